/*
 * Receives the result of submitting the edit-text content and posts its handling to the UI thread.
 * The response goes to EditTextSubmitSuccessRunnable, which checks return_code, and a failure
 * message goes to EditTextSubmitErrorRunnable.
 */
package app.map.search;

import com.zentavio.mobile.page.common.CmEditTextActivity;

import app.api.ApiCallback;

/**
 * 提交内容回调监听
 */
public class EditTextSubmitCallback implements ApiCallback<String> {
    public final CmEditTextActivity activity;

    public EditTextSubmitCallback(CmEditTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new EditTextSubmitSuccessRunnable(this, response));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new EditTextSubmitErrorRunnable(this, message));
    }
}
