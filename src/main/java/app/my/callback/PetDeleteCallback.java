package app.my.callback;

import app.api.ApiCallback;
import app.util.ToastUtil;

import com.zentavio.mobile.page.my.UserPetListActivity;

public class PetDeleteCallback implements ApiCallback<String> {
    public final UserPetListActivity activity;

    public PetDeleteCallback(UserPetListActivity activity) { this.activity = activity; }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new PetDeleteTask(this, response));
    }

    @Override
    public void onFailure(String code, String message) {
        // The failure toast is not posted to the UI thread; pets stays unchanged.
        ToastUtil.show(activity.context32, message);
    }
}
