/*
 * Lists likes in a pull-to-refresh list, queried either for a post or for a poster. The intent
 * extras pid and p_uid choose the query, and pid wins when it is positive. onCreate builds the
 * views, then does a refreshing load. The refresh listener and the callback get this activity and
 * call back through the static loadLikes. The likes list is shared with the adapter, and lastId
 * works as the paging cursor.
 */
package com.zentavio.mobile.page.forum;

import android.content.Context;
import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.ForumLike;
import com.zentavio.mobile.view.PageEmptyView;

import app.adapter.ForumLikeListAdapter;
import app.api.ApiServiceImpl;
import app.page.BaseActivity;
import app.client.core.page.forum.ForumLikeItemClickListener;
import app.client.core.page.forum.ForumLikeListCallback;
import app.client.core.page.forum.ForumLikeRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 赞过
 */
public class ForumLikeActivity extends BaseActivity {
    public PageEmptyView pageEmptyView;
    public PullToRefreshListView listView;
    public ForumLikeListAdapter likeListAdapter;
    public Context context;
    // 赞列表
    public List<ForumLike> likes = new ArrayList<>();
    // 帖子id
    public int pid;
    // 帖子发布人uid
    public int posterUid;
    /**
     * Cursor sent as last_id. A refresh resets it to 0, and otherwise it is sent unchanged.
     */
    public int lastId;

    /**
     * Static bridge so the refresh listener can reach the private load and choose whether to clear
     * first.
     */
    public static void loadLikes(ForumLikeActivity activity, boolean refresh) {
        activity.loadLikes(refresh);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_like);
        initViews();
        // Must come after initViews, because a refreshing load calls notifyDataSetChanged on the
        // adapter created there.
        loadLikes(true);
    }

    private void loadLikes(boolean refresh) {
        // A refresh empties the list and tells the adapter before the request, so old rows
        // disappear at once and the cursor starts over.
        if (refresh) {
            likes.clear();
            likeListAdapter.notifyDataSetChanged();
            lastId = 0;
        }
        HashMap<String, String> params = new HashMap<>();
        // Only one filter is sent. For example, pid 12 sends pid=12 and no p_uid, while pid 0
        // sends p_uid instead, even when that value is also 0.
        if (pid > 0) {
            params.put("pid", "" + pid);
        } else {
            params.put("p_uid", "" + posterUid);
        }
        params.put("last_id", "" + lastId);
        new ApiServiceImpl(this).postUrl(params, "http://forum-api.example/API/index.php?r=forumPost/likeList", new ForumLikeListCallback(this));
    }

    private void initViews() {
        context = this;
        // Both values default to 0 when the extra is missing, which sends loadLikes to the p_uid
        // branch.
        pid = getIntent().getIntExtra("pid", 0);
        posterUid = getIntent().getIntExtra("p_uid", 0);
        pageEmptyView = (PageEmptyView) findViewById(R.id.pg_view);
        listView = (PullToRefreshListView) findViewById(R.id.listView);
        likeListAdapter = new ForumLikeListAdapter(context, likes);
        listView.setAdapter(likeListAdapter);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new ForumLikeRefreshListener(this));
        listView.setOnItemClickListener(new ForumLikeItemClickListener(this));
    }

}
