package app.forum.collect;

import app.listener.ValuesListener;

public class CollectLikeListener implements ValuesListener {

    public final CollectFragment fragment;

    public CollectLikeListener(CollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValuesChanged(int position, int isLike, int likeNum) {
        fragment.posts.get(position).setIs_like(isLike);
        fragment.posts.get(position).setLike_num(likeNum);
        fragment.adapter.notifyDataSetChanged();
    }
}
