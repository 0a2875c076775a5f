/*
 * Shows the user's collected posts in a pull-to-refresh list and loads them from the collect
 * endpoint, sending type 1 and the current lastId. The first load starts as soon as the view is
 * created, and later loads come from CollectRefreshListener. Replies pass through
 * CollectResponseCallback to CollectLoadSuccessTask on the UI thread, which appends posts and
 * moves lastId to the last post's pid. The like and click listeners share this fragment's public
 * posts and adapter.
 */
package app.forum.collect;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.ForumPost;
import com.zentavio.mobile.view.ExpandableHeightListView;

import app.adapter.ForumPostAdapter;
import app.api.ApiServiceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CollectFragment extends Fragment implements View.OnClickListener {

	public Context context;
	public ForumPostAdapter adapter;
	public ExpandableHeightListView listView;
	public PullToRefreshScrollView refreshView;
	public List<ForumPost> posts = new ArrayList<ForumPost>();
	/**
	 * Pid of the last collected post loaded; it is sent as last_id, and a pull-down refresh sets
	 * it back to 0.
	 */
	public int lastId = 0;

	/**
	 * Lets the refresh listener reach the private loadPosts.
	 */
	public static void loadPosts(CollectFragment fragment) {
		fragment.loadPosts();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_collect_post, container,
				false);
		initViews(view);

        // initViews must run first, because the reply handlers use context, adapter and
        // refreshView.
        loadPosts();

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	// 初始化组件
	private void initViews(View root) {
		context = getActivity();
		refreshView = (PullToRefreshScrollView) root
				.findViewById(R.id.scroll_wrap);
		listView = (ExpandableHeightListView) root
				.findViewById(R.id.lv_collect);
        listView.setExpanded(true);
		refreshView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshView.setOnRefreshListener(new CollectRefreshListener(this));

		// 初始化帖子列表视图
		adapter = new ForumPostAdapter(context, posts, true,
				new CollectLikeListener(this));

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CollectItemClickListener(this));
    }

    /**
     * This method never clears the list; only the pull-down listener does that before calling it.
     */
    private void loadPosts() {
        HashMap<String, String> params = new HashMap<>();
        params.put("last_id", lastId + "");
        params.put("type", "1");
        String url = "http://api.example/API/index.php?r=collect/index";
        ApiServiceImpl apiService = new ApiServiceImpl(context);
        apiService.postUrl(params, url, new CollectResponseCallback(this));
    }
}
