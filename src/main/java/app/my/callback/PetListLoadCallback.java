package app.my.callback;

import app.api.ApiCallback;
import app.util.ToastUtil;

import com.zentavio.mobile.page.my.UserPetListActivity;

public class PetListLoadCallback implements ApiCallback<String> {
    public final UserPetListActivity activity;

    public PetListLoadCallback(UserPetListActivity activity) { this.activity = activity; }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new PetListLoadTask(this, response));
    }

    @Override
    public void onFailure(String code, String message) {
        // Runs on the calling thread, and calls listView.f() just as PetListLoadTask does on every
        // path.
        ToastUtil.show(activity.context32, message);
        activity.listView.f();
    }
}
