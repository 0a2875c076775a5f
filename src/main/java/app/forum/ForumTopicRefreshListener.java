/*
 * Connects pull gestures on a topic page to its loader. Pull-up continues from the cursor, while
 * pull-down clears the list and resets the cursor first.
 */
package app.forum;

import android.widget.ScrollView;

public class ForumTopicRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final ForumTopicListFragment fragment;

    public ForumTopicRefreshListener(ForumTopicListFragment fragment) {
        this.fragment = fragment;
    }

    // Loads the next page.
    @Override
    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> refreshView) {
        ForumTopicListFragment.reload(fragment);
    }

    // Reloads from the first page.
    @Override
    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> refreshView) {
        // Clearing and notifying before the request empties the view right away. The cursor must
        // be 0 before reload so that the first page is requested.
        fragment.topics.clear();
        fragment.adapter.notifyDataSetChanged();
        fragment.lastId = 0;
        ForumTopicListFragment.reload(fragment);
    }

}
