/*
 * Shows the forum home with two feeds, square and follow, which share one post list and one paging
 * cursor. Which feed is active is held in url, which loadPosts posts to and the tab styling reads.
 * Switching feeds resets the cursor and the list before loading. HomeResponseCallback,
 * HomeRefreshListener, HomeLikeListener and HomeItemClickListener receive this fragment to handle
 * results and gestures.
 */
package app.forum;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.ForumPost;
import com.zentavio.mobile.page.forum.ForumPublishActivity;
import com.zentavio.mobile.page.forum.ForumTopicListActivity;
import com.zentavio.mobile.view.ExpandableHeightListView;

import app.adapter.ForumPostAdapter;
import app.api.ApiService;
import app.api.ApiServiceImpl;
import app.util.IntentNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ForumIndexFragment extends Fragment implements View.OnClickListener {

	public LinearLayout knowledgeLayout;
	public LinearLayout topicLayout;
	public LinearLayout showLayout;
	public RelativeLayout followLayout;
	public RelativeLayout publishLayout;

	public TextView squareButton;
	public TextView followButton;
	public TextView unreadText;

	public ForumPostAdapter adapter;
	public PullToRefreshScrollView scrollView;
	public ExpandableHeightListView listView;

	/**
	 * The same list object is given to the adapter, so it is cleared in place when the feed
	 * changes and never reassigned.
	 */
	public List<ForumPost> posts = new ArrayList<ForumPost>();

	/**
	 * The endpoint of the active feed, which also marks the selected tab. It is set in initViews
	 * before the first load, so onClick's equals check never sees null.
	 */
	public String url;
	/**
	 * Paging cursor sent with every post request. 0 asks for the first page, and it is reset to 0
	 * whenever a feed restarts.
	 */
	public int lastUpdatedTime = 0;
	public final static int REQUEST_CODE = 1001;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * Sends the cursor and has_video=1 to whichever feed url is active. HomeResponseCallback
	 * handles the reply.
	 */
	private void loadPosts() {
		HashMap<String, String> postBuffer = new HashMap<String, String>();
		ApiService api = new ApiServiceImpl(getActivity());
		postBuffer.put("last_updated_time", lastUpdatedTime + "");
		postBuffer.put("has_video", "1");
		api.postUrl(postBuffer, url, new HomeResponseCallback(this));
	}

	/**
	 * Sends an empty body to the follow-unread endpoint. UnreadResponseCallback handles the reply.
	 */
	private void loadFollowUnread() {
		String url = "http://appserver.example/API/index.php?r=forum/followUnread";
		HashMap<String, String> postBuffer = new HashMap<String, String>();
		ApiService api = new ApiServiceImpl(getActivity());
		api.postUrl(postBuffer, url, new UnreadResponseCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Tapping the tab that is already active does nothing. Otherwise the cursor and list are
		// reset before the load, so the new feed starts from its first page.
		case R.id.btn_square:
			if (!url.equals("http://appserver.example/API/index.php?r=forum/index")) {
				lastUpdatedTime = 0;
				posts.clear();
				url = "http://appserver.example/API/index.php?r=forum/index";
				loadPosts();
				updateTabStyles();
			}
			break;
		case R.id.btn_follow:
			if (!url.equals("http://appserver.example/API/index.php?r=forum/follow")) {
				lastUpdatedTime = 0;
				posts.clear();
				url = "http://appserver.example/API/index.php?r=forum/follow";
				loadPosts();
				updateTabStyles();
			}
			break;
		case R.id.ll_knowledge:
			IntentNavigator.openForumTopic(getActivity(), 5);
			break;
		case R.id.ll_topic:
			startActivity(new Intent(getActivity(),
					ForumTopicListActivity.class));
			break;
		case R.id.ll_follow:
			IntentNavigator.openForumTopic(getActivity(), 1);
			break;
		case R.id.rl_publish:
			startActivity(new Intent(getActivity(), ForumPublishActivity.class)
					.putExtra("is_from_index", true));
			break;
		case R.id.ll_show:
			IntentNavigator.openForumTopic(getActivity(), 4);
			break;
		default:
			break;
		}

	}

	/**
	 * The style is derived only from url. Any url other than the square feed highlights the follow
	 * tab.
	 */
	private void updateTabStyles() {
		if (url.equals("http://appserver.example/API/index.php?r=forum/index")) {
			squareButton.setTextColor(getActivity().getResources().getColor(
					R.color.font));
			squareButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			followButton.setTextColor(getActivity().getResources().getColor(
					R.color.grey));
			followButton
					.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		} else {
			squareButton.setTextColor(getActivity().getResources().getColor(
					R.color.grey));
			squareButton
					.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			followButton.setTextColor(getActivity().getResources().getColor(
					R.color.font));
			followButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_forum_index,
				container, false);
		initViews(rootView);
		return rootView;
	}

	/**
	 * Wires every view and listener, then picks the square feed and starts the first post and
	 * unread loads, so the fragment begins loading as soon as its view is created.
	 */
	private void initViews(View rootView) {
		scrollView = ((PullToRefreshScrollView) rootView
				.findViewById(R.id.scroll_wrap));

		squareButton = (TextView) rootView.findViewById(R.id.btn_square);
		followButton = (TextView) rootView.findViewById(R.id.btn_follow);
		unreadText = (TextView) rootView.findViewById(R.id.tv_unread);

		knowledgeLayout = (LinearLayout) rootView
				.findViewById(R.id.ll_knowledge);
		topicLayout = (LinearLayout) rootView.findViewById(R.id.ll_topic);
		followLayout = (RelativeLayout) rootView.findViewById(R.id.ll_follow);
		publishLayout = (RelativeLayout) rootView.findViewById(R.id.rl_publish);
		showLayout = (LinearLayout) rootView.findViewById(R.id.ll_show);

		scrollView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
		scrollView.setOnRefreshListener(new HomeRefreshListener(this));

		listView = (ExpandableHeightListView) rootView
				.findViewById(R.id.listView);

		listView.setExpanded(true);

		// The third argument is passed as false.
		adapter = new ForumPostAdapter(getActivity(), posts, false,
				new HomeLikeListener(this));

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new HomeItemClickListener(this));

		squareButton.setOnClickListener(this);
		followButton.setOnClickListener(this);
		knowledgeLayout.setOnClickListener(this);
		topicLayout.setOnClickListener(this);
		followLayout.setOnClickListener(this);
		publishLayout.setOnClickListener(this);
		showLayout.setOnClickListener(this);

		url = "http://appserver.example/API/index.php?r=forum/index";
		loadPosts();
		loadFollowUnread();
	}

	/**
	 * Keeps the current cursor, so the same feed continues loading from where it stopped.
	 */
	public static void reload(ForumIndexFragment fragment) {
		fragment.loadPosts();
	}

	/**
	 * Restarts the active feed from its first page.
	 */
	public void refresh() {
		posts.clear();
		lastUpdatedTime = 0;
		loadPosts();
	}
}
