/*
 * Handles pull-to-refresh for the notification list. Pulling up requests the next page after
 * lastId. Pulling down updates the last-updated label, resets lastId to 0 and clears the list,
 * then requests again.
 */
package app.message;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zentavio.mobile.page.message.NotificationActivity;

public class NotificationRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    public final NotificationActivity activity;

    public NotificationRefreshListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> view) {
        NotificationActivity.requestNotifications(this.activity);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> view) {
        String text = DateUtils.formatDateTime(this.activity.getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        view.getLoadingLayoutProxy().setLastUpdatedLabel(text);
        // Both resets happen before the request, so the reply fills an empty list starting at id
        // 0.
        this.activity.lastId = 0;
        this.activity.notifications.clear();
        NotificationActivity.requestNotifications(this.activity);
    }
}
