/*
 * Lists system notifications in a list view that can be pulled from either end. onCreate binds the
 * list to the shared notifications list and posts a request with lastId as last_id to
 * NotificationListCallback, which receives this activity. Item clicks go to
 * NotificationItemClickListener and refresh gestures go to NotificationRefreshListener. The static
 * forwarders expose the private request method and the notification manager to code outside the
 * class.
 */
package com.zentavio.mobile.page.message;

import android.app.NotificationManager;
import android.os.Bundle;
import android.content.Context;
import android.widget.TextView;

import app.page.BaseActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.Notification;
import com.zentavio.mobile.view.PageEmptyView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.adapter.NotificationAdapter;
import app.api.ApiServiceImpl;
import app.message.NotificationItemClickListener;
import app.message.NotificationRefreshListener;
import app.message.NotificationListCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NotificationActivity extends BaseActivity {
    /**
     * Integer notification type codes 1 through 11, one constant for each value.
     */
    public static final int NOTIFICATION_TYPE_10 = 10;
    public static final int NOTIFICATION_TYPE_11 = 11;
    public static final int NOTIFICATION_TYPE_1 = 1;
    public static final int NOTIFICATION_TYPE_2 = 2;
    public static final int NOTIFICATION_TYPE_3 = 3;
    public static final int NOTIFICATION_TYPE_4 = 4;
    public static final int NOTIFICATION_TYPE_5 = 5;
    public static final int NOTIFICATION_TYPE_6 = 6;
    public static final int NOTIFICATION_TYPE_7 = 7;
    public static final int NOTIFICATION_TYPE_8 = 8;
    public static final int NOTIFICATION_TYPE_9 = 9;
    public NotificationAdapter adapter;
    public Context context;
    public PageEmptyView emptyView;
    public PullToRefreshListView listView;

    /**
     * Shared by reference with NotificationAdapter, so it must be changed in place.
     */
    public List<Notification> notifications = new ArrayList();
    /**
     * Cursor sent as last_id; it starts at 0 for the first page.
     */
    public int lastId = 0;
    public NotificationManager notificationManager;
    public TextView titleText;

    public static void requestNotifications(NotificationActivity activity) {
        activity.requestNotifications();
    }

    public static NotificationManager getNotificationManager(NotificationActivity activity) {
        return activity.notificationManager;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_notification);
        initViews();
        requestNotifications();
    }

    private void requestNotifications() {
        HashMap params = new HashMap();
        params.put("last_id", this.lastId + "");
        // This activity itself serves as the service context, and it is also the object handed to
        // the callback.
        new ApiServiceImpl(this).postUrl(params, "http://shop.example/API/index.php?r=notification/system", new NotificationListCallback(this));
    }

    private void initViews() {
        this.context = this;
        // getNotificationManager returns this field.
        this.notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        this.titleText = (TextView) findViewById(R.id.tv_title);
        this.emptyView = (PageEmptyView) findViewById(R.id.pg_view);
        this.listView = (PullToRefreshListView) findViewById(R.id.listView);
        this.adapter = new NotificationAdapter(this.context, this.notifications);
        this.listView.setAdapter(this.adapter);
        // BOTH enables the pull-down and pull-up gestures, and each goes to
        // NotificationRefreshListener.
        this.listView.setMode(PullToRefreshBase.Mode.BOTH);
        this.listView.setOnRefreshListener(new NotificationRefreshListener(this));
        this.listView.setOnItemClickListener(new NotificationItemClickListener(this));
    }
}
