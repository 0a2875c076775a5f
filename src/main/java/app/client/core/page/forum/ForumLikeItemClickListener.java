/*
 * Opens the target of a tapped row in the like list. Rows are found by subtracting the header rows
 * from the click position.
 */
package app.client.core.page.forum;

import android.view.View;
import android.widget.AdapterView;

import com.zentavio.mobile.domain.ForumLike;
import com.zentavio.mobile.page.forum.ForumLikeActivity;

import app.util.IntentNavigator;

/**
 * 赞列表点击：某个帖子的赞 → 点赞人主页；某人收到的赞 → 被赞的帖子。
 * PullToRefreshListView 在列表前加了头部，位置要减去头部的行数。
 */
public class ForumLikeItemClickListener implements AdapterView.OnItemClickListener {
    public final ForumLikeActivity activity;

    public ForumLikeItemClickListener(ForumLikeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // For example, with one header view, click position 1 becomes index 0.
        int index = position - activity.listView.getRefreshableView().getHeaderViewsCount();
        // Taps on header or footer rows fall outside the list and are ignored.
        if (index < 0 || index >= activity.likes.size()) {
            return;
        }
        ForumLike like = activity.likes.get(index);
        // When pid is above 0, the page lists the likes of one post, so a tap opens the liker's
        // profile. Otherwise it opens the liked post.
        if (activity.pid > 0) {
            IntentNavigator.openProfile(activity.context, like.getUid());
        } else {
            IntentNavigator.openForumPost(activity.context, like.getPid());
        }
    }
}
