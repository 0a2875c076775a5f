/*
 * Receives the report reason picked for one reply and sends it to reportPost, together with the
 * activity's current pid and this reply's rid.
 */
package app.client.core.page.forum;

import com.zentavio.mobile.page.forum.ForumPostInfoActivity;

import app.listener.ValueListener;

/**
 * 举报回复：value 是选中的举报原因
 */
public class PostInfoReplyActionListener implements ValueListener {
    public final ForumPostInfoActivity activity;
    public final int rid;
    public final int uid;

    public PostInfoReplyActionListener(ForumPostInfoActivity activity, int rid, int uid) {
        this.activity = activity;
        this.rid = rid;
        this.uid = uid;
    }

    @Override
    public void onValueChanged(Object value) {
        // value must be a String, or the cast throws.
        ForumPostInfoActivity.reportPost(activity, (String) value, activity.pid, rid);
    }
}
