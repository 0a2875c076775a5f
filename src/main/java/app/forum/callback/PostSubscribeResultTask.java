/*
 * Parses the reply to a follow or unfollow request on the post info page. On success it toggles
 * followState and pushes the new state into postAdapter. Otherwise it shows return_info.
 */
package app.forum.callback;

import app.util.ToastUtil;

import org.json.JSONObject;

public class PostSubscribeResultTask implements Runnable {
    public final PostInfoRequestCallback handler;
    public final String returnStr;

    public PostSubscribeResultTask(PostInfoRequestCallback callback, String data) {
        handler = callback;
        returnStr = data;
    }

    @Override
    public void run() {
        try {
            JSONObject returnObj = new JSONObject(returnStr);
            // Only return_code 1000 flips followState. 1 becomes 0, and any other value becomes 1.
            if (returnObj.getInt("return_code") == 1000) {
                if (handler.activity.followState == 1) {
                    handler.activity.followState = 0;
                } else {
                    handler.activity.followState = 1;
                }
                // The adapter keeps its own copy of the state, so it must be set before redrawing.
                handler.activity.postAdapter.setFollowState(handler.activity.followState);
                handler.activity.postAdapter.notifyDataSetChanged();
            } else {
                // A parse failure or a missing field lands in the empty catch, leaving followState
                // unchanged with no message.
                ToastUtil.showToast(handler.activity.context, returnObj.getString("return_info"));
            }
        } catch (Exception e) {
            // nothing
        }
    }
}
