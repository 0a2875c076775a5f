/*
 * LikeListener bound to a ForumPostInfoActivity, whose reference is stored once by the constructor
 * in a public final field.
 */
package app.forum.callback;

import com.zentavio.mobile.page.forum.ForumPostInfoActivity;

import app.listener.LikeListener;

/**
 * 点赞事件监听器
 */
public class PostInfoLikeListener implements LikeListener {
    public final ForumPostInfoActivity activity;

    public PostInfoLikeListener(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLikeChanged(int pos, int isLike, int likeNum) {
    }
}
