/*
 * Shows posts from followed users in a scroll view that can be pulled at both the top and the
 * bottom. initViews connects the adapter to the shared posts list and registers listeners that
 * each get this activity, then sends the first request. FollowListCallback handles the response
 * with the same activity, so it can reach the public fields and the static refresh entry point.
 * Each request sends lastId as its paging cursor.
 */
package com.zentavio.mobile.page.forum;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.ForumPost;
import com.zentavio.mobile.view.ExpandableHeightListView;

import app.adapter.ForumPostAdapter;
import app.api.ApiService;
import app.api.ApiServiceImpl;
import app.page.BaseActivity;
import app.forum.callback.FollowItemClickListener;
import app.forum.callback.FollowLikeListener;
import app.client.core.page.forum.FollowListCallback;
import app.forum.callback.FollowScrollListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 关注
 */
public class ForumFollowActivity extends BaseActivity implements View.OnClickListener {
    public ExpandableHeightListView listView;
    public PullToRefreshScrollView scrollView;
    public ForumPostAdapter adapter;
    public Context context;
    /**
     * This list is given to the adapter in initViews, so it must be changed in place and followed
     * by a notify call, not replaced.
     */
    public List<ForumPost> posts = new ArrayList<>();
    /**
     * Paging cursor sent as last_id, starting at 0. This class only reads it.
     */
    public int lastId = 0;

    private void loadFollowList() {
        HashMap<String, String> params = new HashMap<>();
        ApiService service = new ApiServiceImpl(context);
        params.put("last_id", "" + lastId);
        // Only the cursor is posted. FollowListCallback gets this activity so it can fill posts.
        service.postUrl(params, "http://forum-api.example/API/index.php?r=forum/follow", new FollowListCallback(this));
    }

    /**
     * Static bridge that lets listener classes start the private load.
     */
    public static void refresh(ForumFollowActivity activity) {
        activity.loadFollowList();
    }

    private void initViews() {
        // Must be set before the adapter is built, because the adapter receives this context.
        context = this;
        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // BOTH turns on pull-down and pull-up, and FollowScrollListener receives both.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new FollowScrollListener(this));
        listView = (ExpandableHeightListView) findViewById(R.id.lv_post);
        listView.setExpanded(true);
        adapter = new ForumPostAdapter(context, posts, true, new FollowLikeListener(this));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new FollowItemClickListener(this));
        // The first load runs last, after the adapter and list exist, so the response has a view
        // to fill.
        loadFollowList();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_follow);

        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onClick(View v) {
        v.getId();
    }
}
