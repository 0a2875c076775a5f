/*
 * Drives conversation paging from the pull-to-refresh scroll view. Pulling up requests more with
 * the current lastId kept. Pulling down resets lastId to 0 and empties the list before requesting,
 * so results are loaded again from the start.
 */
package app.message;

import android.widget.ScrollView;

import com.zentavio.mobile.page.message.ConversationListActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class ConversationRefreshCallback implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final ConversationListActivity activity;

    public ConversationRefreshCallback(ConversationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {
        ConversationListActivity.requestConversations(activity);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
        activity.lastId = 0;
        activity.conversations.clear();
        ConversationListActivity.requestConversations(activity);
    }
}
