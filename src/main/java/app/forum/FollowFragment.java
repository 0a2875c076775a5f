/*
 * Shows the followed-posts list inside a pull-to-refresh scroll view and loads pages of posts from
 * the forum follow endpoint. onCreateView inflates the layout and wires the refresh, like and
 * item-click listeners, each of which holds this fragment and reads or writes its public posts,
 * lastId and adapter fields. A fetch posts lastId as last_id, and FollowResponseCallback hands the
 * reply to FollowLoadSuccessTask on the UI thread, which appends posts and moves lastId to the
 * last post's pid. A refresh fetch first empties the list and resets lastId to 0.
 */
package app.forum;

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
import app.api.ApiService;
import app.api.ApiServiceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FollowFragment extends Fragment implements View.OnClickListener {

	public Context context;
	public PullToRefreshScrollView refreshView;
	public ExpandableHeightListView listView;
	public ForumPostAdapter adapter;
	/**
	 * The adapter is built on this same list, and the listeners clear and append it in place, so
	 * notifyDataSetChanged is enough to show their changes.
	 */
	public List<ForumPost> posts = new ArrayList<ForumPost>();
	/**
	 * Pid of the last loaded post, sent as last_id; it is 0 after a refresh.
	 */
	public int lastId = 0;
	public boolean loading = false;

	/**
	 * Lets the refresh listener reach the private fetchPosts.
	 */
	public static void fetchPosts(FollowFragment fragment, boolean refresh) {
		fragment.fetchPosts(refresh);
	}

	public void loadMore() {
		if (!loading) {
            fetchPosts(true);
            loading = true;
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_forum_follow, container,
				false);
		initViews(view);

		return view;
	}

	// 初始化组件
	private void initViews(View root) {
		context = getActivity();
		refreshView = (PullToRefreshScrollView) root
				.findViewById(R.id.scroll_wrap);
		refreshView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshView.setOnRefreshListener(new FollowRefreshListener(this));
		listView = (ExpandableHeightListView) root.findViewById(R.id.lv_post);
		listView.setExpanded(true);

		adapter = new ForumPostAdapter(context, posts, true,
				new FollowLikeListener(this));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new FollowItemClickListener(this));
	}

	/**
	 * A refresh empties the list and redraws it before the request, so old rows vanish at once,
	 * and zeroes lastId so the request carries last_id 0.
	 */
	private void fetchPosts(boolean refresh) {
		if (refresh) {
			posts.clear();
			adapter.notifyDataSetChanged();
			lastId = 0;
		}

        HashMap<String, String> params = new HashMap<>();
        ApiService apiService = new ApiServiceImpl(context);
        params.put("last_id", lastId + "");
        String url = "http://api.example/API/index.php?r=forum/follow";
        apiService.postUrl(params, url, new FollowResponseCallback(this));
	}

	@Override
	public void onClick(View v) {
	}

}
