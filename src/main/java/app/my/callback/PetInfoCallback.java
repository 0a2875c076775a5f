package app.my.callback;

import com.zentavio.mobile.page.my.ProfilePetActivity;

import app.api.ApiCallback;
import app.util.ToastUtil;

public class PetInfoCallback implements ApiCallback<String> {
    public final ProfilePetActivity activity;

    public PetInfoCallback(ProfilePetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new PetInfoResponse(this, data));
    }

    /**
     * The failure toast runs directly on the calling thread, not through runOnUiThread.
     */
    @Override
    public void onFailure(String response, String message) {
        ToastUtil.showMessage(activity.context, message);
    }
}
