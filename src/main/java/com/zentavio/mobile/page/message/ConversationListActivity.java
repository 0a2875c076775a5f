/*
 * Lists the user's conversations inside a pull-to-refresh scroll view and keeps the application's
 * unread-message count in step. onCreate binds the list to the shared conversations list, cancels
 * notification id 3, and posts a request with lastId to ConversationCallback. markConversationRead
 * zeroes the unread count of matching conversations, subtracts it from YMApplication's message
 * count, and asks MainActivity's instance to redraw. The static instance field is set in initViews
 * and cleared in onDestroy, so it points at the open screen or is null.
 */
package com.zentavio.mobile.page.message;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import app.page.BaseActivity;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zentavio.mobile.R;
import com.zentavio.mobile.YMApplication;
import com.zentavio.mobile.domain.Conversation;
import com.zentavio.mobile.page.MainActivity;
import com.zentavio.mobile.view.ExpandableHeightListView;

import app.adapter.ConversationAdapter;
import app.api.ApiServiceImpl;
import app.message.ConversationCallback;
import app.message.ConversationItemClickListener;
import app.message.ConversationRefreshCallback;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConversationListActivity extends BaseActivity {
    public static final String TAG = "ConversationListActivity";
    public static ConversationListActivity instance;

    public ExpandableHeightListView conversationList;
    /**
     * Shared by reference with ConversationAdapter, so it is changed in place.
     */
    public List<Conversation> conversations = new ArrayList();
    public ConversationAdapter adapter;

    public Context context;
    /**
     * Paging cursor sent as last_id; no method in this class changes it from 0.
     */
    public int lastId = 0;
    public NotificationManager notificationManager;
    public PullToRefreshScrollView scrollView;

    public static void requestConversations(ConversationListActivity activity) {
        activity.requestConversations();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_conversation_list);
        initViews();
        requestConversations();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On return the list redraws only when it has rows, picking up changes made to the
        // conversation objects while the screen was away.
        if (this.conversations.size() > 0) {
            if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    public void markConversationRead(int uid) {
        // uid 0 is ignored and leaves every count untouched.
        if (uid != 0) {
            int unreadCount = YMApplication.getInstance().getMessageNum();
            // Each conversation with that uid is zeroed and its count subtracted, e.g. a total of
            // 7 with one matching conversation at 3 becomes 4.
            for (int i = 0; i < this.conversations.size(); i++) {
                if (this.conversations.get(i).getUid() == uid) {
                    unreadCount -= this.conversations.get(i).getUnread_num();
                    this.conversations.get(i).setUnread_num(0);
                }
            }
            if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }
            // The badge is written even when nothing matched, storing the unchanged total.
            updateUnreadBadge(unreadCount);
        }
    }

    private void updateUnreadBadge(int unreadCount) {
        YMApplication.getInstance().setMessageNum(unreadCount);
        // The new total is stored on the application object before MainActivity's instance is
        // asked to redraw.
        MainActivity.instance.refreshUi();
    }

    private void requestConversations() {
        HashMap params = new HashMap();
        params.put("last_id", this.lastId + "");
        new ApiServiceImpl(this.context).postUrl(params, "http://shop.example/API/index.php?r=conversation/index", new ConversationCallback(this));
    }

    private void initViews() {
        this.context = this;
        instance = this;
        this.notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        this.scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_view);
        this.conversationList = (ExpandableHeightListView) findViewById(R.id.lv_conversation);
        this.conversationList.setExpanded(true);
        this.adapter = new ConversationAdapter(this.context, this.conversations);
        this.conversationList.setAdapter(this.adapter);
        // BOTH allows the pull-down and pull-up gestures, and both go to
        // ConversationRefreshCallback.
        this.scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        this.scrollView.setOnRefreshListener(new ConversationRefreshCallback(this));
        this.conversationList.setOnItemClickListener(new ConversationItemClickListener(this));
        this.notificationManager.cancel(3);
    }
}
