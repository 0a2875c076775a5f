package app.forum.callback;

import com.zentavio.mobile.page.forum.ForumTopicActivity;

import app.listener.LikeListener;

/**
 * 列表点赞事件
 */
public class TopicLikeListener implements LikeListener {
    public final ForumTopicActivity require;

    public TopicLikeListener(ForumTopicActivity req) {
        require = req;
    }

    /**
     * pos must be a valid index into posts. Only that item changes, then the list redraws.
     */
    @Override
    public void onLikeChanged(int pos, int isLike, int Num) {
        require.posts.get(pos).setIs_like(isLike);
        require.posts.get(pos).setLike_num(Num);
        require.postAdapter.notifyDataSetChanged();
    }
}
