package app.my.callback;

import com.zentavio.mobile.page.my.ProfilePetActivity;

import app.api.ApiCallback;
import app.util.ToastUtil;

public class PetPostsCallback implements ApiCallback<String> {
    public final ProfilePetActivity activity;

    public PetPostsCallback(ProfilePetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new PetPostsResponse(this, data));
    }

    /**
     * The toast and refreshView.f() run directly on the calling thread, not through runOnUiThread.
     */
    @Override
    public void onFailure(String response, String message) {
        ToastUtil.showMessage(activity.context, message);
        activity.refreshView.f();
    }
}
