package app.forum.callback;

import com.zentavio.mobile.page.forum.ForumPostInfoActivity;

import app.listener.ValueListener;

public class PostInfoMenuActionListener implements ValueListener {
    public final ForumPostInfoActivity require;

    public PostInfoMenuActionListener(ForumPostInfoActivity req) {
        require = req;
    }

    /**
     * value must be a non-null String. Anything other than "delete" or "collect" reports the post
     * with 0.
     */
    @Override
    public void onValue(Object value) {
        String action = (String) value;
        if (action.equals("delete")) {
            ForumPostInfoActivity.requestDelete(require);
        } else if (action.equals("collect")) {
            ForumPostInfoActivity.requestCollect(require);
        } else {
            ForumPostInfoActivity.reportPost(require, require.pid, 0);
        }
    }
}
