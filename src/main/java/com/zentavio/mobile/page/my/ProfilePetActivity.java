/*
 * Shows one pet's profile page: the pet's info list on top and its forum posts below, both inside
 * one pull-to-refresh scroll view. onCreate finds the views, then starts the pet-info request and
 * a first-page post request, each answered through a callback object that holds this activity. The
 * static loadPosts and fetchPetInfo helpers let those objects rerun the private requests. Post
 * paging uses the last_id cursor kept in lastPostId.
 */
package com.zentavio.mobile.page.my;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.ForumPost;
import com.zentavio.mobile.domain.UserPet;
import com.zentavio.mobile.view.ExpandableHeightListView;
import com.zentavio.mobile.view.PageEmptyView;

import app.adapter.ForumPostAdapter;
import app.adapter.PetListAdapter;
import app.api.ApiEndpoints;
import app.api.ApiServiceImpl;
import app.my.callback.PetInfoCallback;
import app.my.callback.PetLikeListener;
import app.my.callback.PetPostsCallback;
import app.my.callback.PetRefreshListener;
import app.page.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 狗狗主页：狗狗信息和相关帖子
 * <br><b>进入方式：</b> IntentNavigator.openPetProfile（pet_id）
 */
public class ProfilePetActivity extends BaseActivity {

	public Context context;
	/**
	 * petId comes from the pet_id extra and is 0 when that extra is missing. lastPostId is the
	 * paging cursor sent as last_id, and a refresh resets it to 0.
	 */
	public int petId, lastPostId;
	public UserPet pet;
	public TextView nameText;

	/**
	 * Backing list for petAdapter. The adapter holds this same list, so changes are made in place
	 * and followed by a notify, not by replacing the list.
	 */
	public List<UserPet> pets = new ArrayList<UserPet>();
	public PetListAdapter petAdapter;
	public List<ForumPost> posts = new ArrayList<ForumPost>();
	public ForumPostAdapter postAdapter;

	public PullToRefreshScrollView refreshView;
	public ExpandableHeightListView petListView, postListView;
	public PageEmptyView emptyView;

	/**
	 * 供回调调用：加载帖子，isRefresh 为 true 时从第一页开始
	 */
	public static void loadPosts(ProfilePetActivity activity, boolean isRefresh) {
		activity.requestPosts(isRefresh);
	}

	/**
	 * 供回调调用：加载狗狗信息
	 */
	public static void fetchPetInfo(ProfilePetActivity activity) {
		activity.requestPetInfo();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profile_pet);
		initViews();
		requestPetInfo();
		requestPosts(true);
	}

	private void initViews() {
		context = this;
		petId = getIntent().getIntExtra("pet_id", 0);

		nameText = (TextView) findViewById(R.id.tv_page_title);
		emptyView = (PageEmptyView) findViewById(R.id.pg_view);

		refreshView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
		// BOTH turns on pull-down and pull-up, and both go to PetRefreshListener.
		refreshView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshView.setOnRefreshListener(new PetRefreshListener(this));

		petListView = (ExpandableHeightListView) findViewById(R.id.lv_pet);
		// Expanded before the adapter is set, so the list measures every row and the outer scroll
		// view does the scrolling.
		petListView.setExpanded(true);
		petAdapter = new PetListAdapter(context, pets, false);
		petListView.setAdapter(petAdapter);

		postListView = (ExpandableHeightListView) findViewById(R.id.lv_post);
		postListView.setExpanded(true);
		postAdapter = new ForumPostAdapter(context, posts, true, new PetLikeListener(this));
		postListView.setAdapter(postAdapter);
	}

	private void requestPetInfo() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("pid", "" + petId);
		new ApiServiceImpl(this).postUrl(params, ApiEndpoints.userPetInfo, new PetInfoCallback(this));
	}

	private void requestPosts(boolean isRefresh) {
		// A refresh drops the loaded posts and the cursor. It also shows the list again in case
		// the empty view had replaced it.
		if (isRefresh) {
			posts.clear();
			lastPostId = 0;
			postAdapter.notifyDataSetChanged();
			emptyView.setVisibility(View.GONE);
			postListView.setVisibility(View.VISIBLE);
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("pet_id", "" + petId);
		// With lastPostId 0 this asks for the first page; otherwise the request continues after
		// the post id held there.
		params.put("last_id", "" + lastPostId);
		new ApiServiceImpl(this).postUrl(params, ApiEndpoints.forumUserPet, new PetPostsCallback(this));
	}
}
