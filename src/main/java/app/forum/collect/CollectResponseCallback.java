/*
 * Receives the collect-list API reply and runs the matching success or failure task on the UI
 * thread, because both update views. The fragment's context is cast to Activity to reach
 * runOnUiThread.
 */
package app.forum.collect;

import android.app.Activity;

import app.api.ApiCallback;

public class CollectResponseCallback implements ApiCallback<String> {

    public final CollectFragment fragment;

    public CollectResponseCallback(CollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String json) {
        ((Activity) fragment.context).runOnUiThread(new CollectLoadSuccessTask(
                this, json));
    }

    @Override
    public void onFailure(String code, String msg) {
        ((Activity) fragment.context)
                .runOnUiThread(new CollectLoadFailureTask(this, msg));
    }
}
