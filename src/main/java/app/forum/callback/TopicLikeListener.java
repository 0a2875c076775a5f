/*
 * Writes a like change back into the topic page's post list and redraws it.
 */
package app.forum.callback;

import com.zentavio.mobile.page.forum.ForumTopicActivity;

import app.listener.LikeListener;

/**
 * 列表点赞事件
 */
public class TopicLikeListener implements LikeListener {
    public final ForumTopicActivity activity;

    public TopicLikeListener(ForumTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLikeChanged(int pos, int isLike, int likeNum) {
        // pos must be a valid index into posts.
        activity.posts.get(pos).setIs_like(isLike);
        activity.posts.get(pos).setLike_num(likeNum);
        activity.postAdapter.notifyDataSetChanged();
    }
}
