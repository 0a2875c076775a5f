package app.forum.callback;

import android.widget.ScrollView;

import com.zentavio.mobile.page.forum.ForumPostInfoActivity;

import d.h.a.a.m;

/**
 * 帖子刷新回调
 */
public class PostInfoScrollListener implements m.e_2<ScrollView> {
    public final ForumPostInfoActivity require;

    public PostInfoScrollListener(ForumPostInfoActivity req) {
        require = req;
    }

    /**
     * a reloads the post info and b loads more replies.
     */
    @Override
    public void a(m<ScrollView> view) {
        ForumPostInfoActivity.refreshPostInfo(require);
    }

    @Override
    public void b(m<ScrollView> view) {
        ForumPostInfoActivity.loadMoreReplies(require);
    }
}
