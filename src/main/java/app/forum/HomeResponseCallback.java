/*
 * Hands the index-list API reply to the UI thread as a HomeLoadSuccessTask or HomeLoadFailureTask,
 * because both update views. It reaches the activity through getActivity(), so it needs the
 * fragment to be attached.
 */
package app.forum;

import app.api.ApiCallback;

public class HomeResponseCallback implements ApiCallback<String> {

    public final ForumIndexFragment noteFragment;

    public HomeResponseCallback(ForumIndexFragment noteFragment) {
        this.noteFragment = noteFragment;
    }

    @Override
	public void onSuccess(String json) {
        noteFragment.getActivity().runOnUiThread(new HomeLoadSuccessTask(
                this, json));
    }

    @Override
	public void onFailure(String code, String msg) {
        noteFragment.getActivity().runOnUiThread(
                new HomeLoadFailureTask(this, msg));
    }
}
