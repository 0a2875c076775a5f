/*
 * Maps the two pull gestures of the follow list onto fetches. Pulling down refetches with a
 * cleared list and lastId reset to 0, while pulling up sends the current lastId and appends the
 * result.
 */
package app.forum;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class FollowRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final FollowFragment fragment;

    public FollowRefreshListener(FollowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        FollowFragment.fetchPosts(fragment, false);
	}

    @Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        FollowFragment.fetchPosts(fragment, true);
	}
}
