/*
 * Turns pull gestures on the index list into loads. Pull up reloads with the current
 * lastUpdatedTime and appends the result. Pull down first empties the list, redraws it and zeroes
 * lastUpdatedTime, so the reload runs without the earlier cursor.
 */
package app.forum;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class HomeRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final ForumIndexFragment noteFragment;

    public HomeRefreshListener(ForumIndexFragment noteFragment) {
        this.noteFragment = noteFragment;
    }

    @Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        ForumIndexFragment.reload(noteFragment);
	}

    @Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        noteFragment.posts.clear();
        noteFragment.adapter.notifyDataSetChanged();
        noteFragment.lastUpdatedTime = 0;
        ForumIndexFragment.reload(noteFragment);
	}
}
