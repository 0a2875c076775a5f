/*
 * Maps pull gestures on the collected list. Pull up loads with the current lastId and appends the
 * result. Pull down empties the list, redraws it, zeroes lastId and loads again.
 */
package app.forum.collect;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class CollectRefreshListener implements
        PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final CollectFragment fragment;

    public CollectRefreshListener(CollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        CollectFragment.loadPosts(fragment);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        fragment.posts.clear();
        fragment.adapter.notifyDataSetChanged();
        fragment.lastId = 0;
        CollectFragment.loadPosts(fragment);
    }
}
