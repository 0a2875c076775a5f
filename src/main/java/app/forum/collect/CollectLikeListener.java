package app.forum.collect;

import app.listener.LikeListener;

public class CollectLikeListener implements LikeListener {

    public final CollectFragment fragment;

    public CollectLikeListener(CollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLikeChanged(int position, int codeLive, int num) {
        fragment.posts.get(position).setIs_like(codeLive);
        fragment.posts.get(position).setLike_num(num);
        fragment.adapter.notifyDataSetChanged();
    }
}
