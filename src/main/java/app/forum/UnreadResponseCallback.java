/*
 * Moves the unread-status reply onto the UI thread as an UnreadCountTask. Failures are ignored, so
 * the badge keeps its last state.
 */
package app.forum;

import app.api.ApiCallback;

public class UnreadResponseCallback implements ApiCallback<String> {

    public final ForumIndexFragment noteFragment;

    public UnreadResponseCallback(ForumIndexFragment noteFragment) {
        this.noteFragment = noteFragment;
    }

    @Override
    public void onSuccess(String json) {
        noteFragment.getActivity().runOnUiThread(new UnreadCountTask(this, json));
    }

    @Override
    public void onFailure(String code, final String msg) {
        // do nothing
    }
}
