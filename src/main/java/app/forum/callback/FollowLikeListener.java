package app.forum.callback;

import com.zentavio.mobile.page.forum.ForumFollowActivity;

import app.listener.LikeListener;

public class FollowLikeListener implements LikeListener {
    public final ForumFollowActivity require;

    public FollowLikeListener(ForumFollowActivity req) {
        require = req;
    }

    /**
     * pos must be a valid index into posts. Only that item changes, then adapter redraws.
     */
    @Override
    public void onLikeChanged(int pos, int isLike, int Num) {
        require.posts.get(pos).setIs_like(isLike);
        require.posts.get(pos).setLike_num(Num);
        require.adapter.notifyDataSetChanged();
    }
}
