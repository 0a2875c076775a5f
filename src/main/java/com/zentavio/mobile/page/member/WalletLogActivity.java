/*
 * Lists wallet log entries in a list that can be pulled from either end. The logs list is shared
 * by reference with WalletLogAdapter. loadLogs posts a request carrying lastId as last_id to a
 * WalletLogCallback that receives this activity. A refresh clears the list and resets lastId to 0
 * before the request is sent.
 */
package com.zentavio.mobile.page.member;

import android.content.Context;
import android.os.Bundle;

import app.page.BaseActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.WalletLog;
import com.zentavio.mobile.view.PageEmptyView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import core.mobile.app.adapter.WalletLogAdapter;
import app.api.ApiServiceImpl;
import app.wallet.WalletLogCallback;
import app.wallet.WalletLogRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WalletLogActivity extends BaseActivity {
    public Context context;
    public PageEmptyView emptyView;
    public WalletLogAdapter adapter;
    public PullToRefreshListView listView;
    /**
     * The adapter holds this same instance, so it must be changed in place.
     */
    public List<WalletLog> logs = new ArrayList();
    /**
     * Paging cursor sent as last_id; it is 0 on the first load and after every refresh.
     */
    public int lastId = 0;

    /**
     * Static forwarder so outside code can call loadLogs: true restarts the list, false keeps the
     * current rows and cursor.
     */
    public static void loadLogs(WalletLogActivity activity, boolean refresh) {
        activity.loadLogs(refresh);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_wallet_log);
        initViews();
        loadLogs(true);
    }

    private void initViews() {
        this.context = this;
        this.emptyView = (PageEmptyView) findViewById(R.id.pg_view);
        this.listView = (PullToRefreshListView) findViewById(R.id.listView);
        this.adapter = new WalletLogAdapter(this.context, this.logs);
        this.listView.setAdapter(this.adapter);
        // BOTH enables the pull-down and pull-up gestures, and both go to
        // WalletLogRefreshListener.
        this.listView.setMode(PullToRefreshBase.Mode.BOTH);
        this.listView.setOnRefreshListener(new WalletLogRefreshListener(this));
    }

    private void loadLogs(boolean refresh) {
        // Without this reset a refresh would append to the old rows and send a stale cursor.
        if (refresh) {
            this.logs.clear();
            this.lastId = 0;
        }
        HashMap params = new HashMap();
        params.put("last_id", this.lastId + "");
        new ApiServiceImpl(this).postUrl(params, "http://shop.example/API/index.php?r=wallet/logList", new WalletLogCallback(this));
    }
}
