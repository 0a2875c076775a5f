/*
 * ApiCallback for RegInfoActivity whose success and failure methods both do nothing, so a request
 * using it has its response and any error discarded.
 */
package app.auth.callback;

import app.api.ApiCallback;

import com.zentavio.mobile.page.auth.RegInfoActivity;

public class EmptyRegInfoUploadCallback implements ApiCallback<String> {
    public final RegInfoActivity activity;

    public EmptyRegInfoUploadCallback(RegInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
    }

    @Override
    public void onFailure(String code, String error) {
    }
}
