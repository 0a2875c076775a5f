/*
 * Shows the user's blacklist in a pull-to-refresh list with paging. loadUsers posts the paging
 * cursor lastId and hands the reply to BlackListCallback. The refresh listener calls loadUsersFor,
 * and taps go to BlackListItemClickListener. All three share the users list and the adapter
 * through this activity's public fields.
 */
package com.zentavio.mobile.page.setting;

import android.content.Context;
import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.UserBlack;
import com.zentavio.mobile.view.PageEmptyView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import core.mobile.app.adapter.BlackListAdapter;
import app.api.ApiServiceImpl;
import app.page.BaseActivity;
import app.setting.handlers.BlackListCallback;
import app.setting.handlers.BlackListItemClickListener;
import app.setting.handlers.BlackListRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserBlackListActivity extends BaseActivity {

    public int petId;
    public Context context;
    public PageEmptyView emptyView;
    public PullToRefreshListView listView; // 动态List列表
    /**
     * Paging cursor sent as last_id. 0 requests the first page and is restored on every refresh.
     * Only the refresh path changes it here.
     */
    public int lastId = 0;
    // 累积值
    public List<UserBlack> users = new ArrayList<UserBlack>();
    /**
     * Wraps users, so a change to that list shows once the adapter is notified.
     */
    public BlackListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_black);
        initViews();
        loadUsers(true);
    }

    /**
     * 初始化数据
     */
    private void initViews() {
        context = this;
        petId = getIntent().getIntExtra("pid", 0);
        emptyView = (PageEmptyView) findViewById(R.id.pg_view);
        listView = (PullToRefreshListView) findViewById(R.id.listView);
        adapter = new BlackListAdapter(context, users);
        listView.setAdapter(adapter);
        // Both pull directions are enabled, so the refresh listener can fire from either end of
        // the list.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new BlackListRefreshListener(this));
        listView.setOnItemClickListener(new BlackListItemClickListener(this));
    }

    private void loadUsers(boolean isRefresh) {
        // A refresh empties the list and rewinds lastId before the request. Without a refresh,
        // both are kept and the request continues from the current cursor.
        if (isRefresh) {
            users.clear();
            lastId = 0;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("last_id", lastId + "");
        ApiServiceImpl service = new ApiServiceImpl(this);
        service.postUrl(params, "http://service.example/API/index.php?r=userBlack/list", new BlackListCallback(this));
    }

    /**
     * Static entry point for the refresh listener, since loadUsers is private.
     */
    static public void loadUsersFor(UserBlackListActivity context, boolean isRefresh) {
        context.loadUsers(isRefresh);
    }

}
