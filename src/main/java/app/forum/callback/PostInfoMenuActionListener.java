package app.forum.callback;

import com.zentavio.mobile.page.forum.ForumPostInfoActivity;

import app.listener.ValueListener;

public class PostInfoMenuActionListener implements ValueListener {
    public final ForumPostInfoActivity activity;

    public PostInfoMenuActionListener(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * value must be a non-null String. Anything other than "delete" or "collect" opens the report
     * reasons for the post (rid 0).
     */
    @Override
    public void onValueChanged(Object value) {
        String action = (String) value;
        if (action.equals("delete")) {
            ForumPostInfoActivity.showDeleteDialog(activity);
        } else if (action.equals("collect")) {
            ForumPostInfoActivity.requestCollect(activity);
        } else {
            ForumPostInfoActivity.showReplyActions(activity, 0, activity.posts.get(0).getUid());
        }
    }
}
