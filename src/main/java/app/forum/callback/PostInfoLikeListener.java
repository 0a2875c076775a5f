package app.forum.callback;

import com.zentavio.mobile.page.forum.ForumPostInfoActivity;

import app.listener.ValuesListener;

/**
 * 点赞事件监听器
 */
public class PostInfoLikeListener implements ValuesListener {
    /**
     * Like changes reported here leave the page's data and views untouched.
     */
    public final ForumPostInfoActivity activity;

    public PostInfoLikeListener(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValuesChanged(int pos, int isLike, int likeNum) {
    }
}
