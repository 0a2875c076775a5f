/*
 * Shows a user's profile: header counts, follow and blacklist buttons, and a paged list of their
 * posts. The user comes from p_uid, or is the current user when p_uid is 0 or missing. onCreate
 * wires the views, draws the button state and starts loadProfile. The static methods take the
 * activity explicitly, so the callback and listener classes it creates can bind the loaded
 * profile, refresh the buttons, page posts or act on menu choices. isFollow and isUserBlack drive
 * the buttons: for a blacklisted user the follow button removes the block, and one's own profile
 * shows only the edit button.
 */
package com.zentavio.mobile.page.my;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zentavio.mobile.R;
import com.zentavio.mobile.YMApplication;
import com.zentavio.mobile.domain.ForumPost;
import com.zentavio.mobile.domain.UserInfo;
import com.zentavio.mobile.page.forum.ForumLikeActivity;
import com.zentavio.mobile.view.CircleImageView;
import com.zentavio.mobile.view.ExpandableHeightListView;

import app.adapter.ForumPostAdapter;
import app.api.ApiEndpoints;
import app.api.ApiServiceImpl;
import app.my.callback.BlacklistAddCallback;
import app.my.callback.BlacklistRemoveCallback;
import app.my.callback.ProfileActionListener;
import app.my.callback.ProfilePostsCallback;
import app.my.callback.ProfileBlacklistDialogListener;
import app.my.callback.ProfileEditDialogListener;
import app.my.callback.ProfileFollowCallback;
import app.my.callback.ProfileLikeListener;
import app.my.callback.ProfileLoadCallback;
import app.my.callback.ProfileMenuClickListener;
import app.my.callback.ProfileNoOpClickListener;
import app.my.callback.ProfileReportListener;
import app.my.callback.ProfilePostClickListener;
import app.my.callback.ProfileRefreshListener;
import app.my.callback.ReportCallback;
import app.page.BaseActivity;
import app.util.ImageUrls;
import app.util.IntentNavigator;
import app.util.StringUtils;
import app.widget.dialog.ConfirmDialog;
import app.widget.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 用户主页：资料、帖子、关注、黑名单、举报
 * <br><b>进入方式：</b> IntentNavigator.openProfile（p_uid），主页面进入自己的主页
 */
public class ProfileActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * onActivityResult reloads on requestCodePost whatever the result code, but on requestCodeEdit
	 * only when the result is RESULT_OK.
	 */
	public static final int requestCodePost = 1001, requestCodeEdit = 1002;

	public Context context;
	public UserInfo userInfo;
	public int pUid, currentUid;
	/**
	 * isFollow and isUserBlack use 1 for yes; any other value counts as no.
	 */
	public int isFollow, isUserBlack, fosterId, isMating;
	/**
	 * lastPostId is the paging cursor: loadProfile resets it to 0, and loadPosts sends it as
	 * last_id.
	 */
	public int lastPostId;

	public List<ForumPost> postList = new ArrayList<ForumPost>();
	public ForumPostAdapter postAdapter;
	public PullToRefreshScrollView refreshView;
	public ExpandableHeightListView postListView;

	public CircleImageView avatarView;
	public TextView titleText, nicknameText, signatureText, followNumText, fanNumText, likeNumText, petNumText;
	public TextView followButton, chatButton, moreButton, editButton;

	/**
	 * 供回调调用：刷新关注、拉黑按钮
	 */
	public static void refreshFollowState(ProfileActivity activity) {
		activity.bindFollowState();
	}

	/**
	 * 供回调调用：拉黑确认（已拉黑时直接取消拉黑）
	 */
	public static void showBlacklistDialog(ProfileActivity activity) {
		if (activity.isUserBlack == 1) {
			activity.requestBlacklist(false);
			return;
		}
		ConfirmDialog dialog = new ConfirmDialog(activity.context, new ProfileBlacklistDialogListener(activity));
		dialog.setMessage("确定将TA加入黑名单？", View.VISIBLE);
		dialog.show();
	}

	/**
	 * 供回调调用：举报原因菜单
	 */
	public static void showReportDialog(ProfileActivity activity) {
		CommonDialog.createReportDialog(activity.context, new ProfileReportListener(activity)).show();
	}

	public static void addToBlacklist(ProfileActivity activity) {
		activity.requestBlacklist(true);
	}

	/**
	 * 供回调调用：打开资料编辑
	 */
	public static void openProfileEdit(ProfileActivity activity) {
		// The edit screen returns under requestCodeEdit, and the profile reloads only when it
		// reports RESULT_OK.
		activity.startActivityForResult(new Intent(activity.context, ProfileUpdateActivity.class), requestCodeEdit);
	}

	/**
	 * 供回调调用：资料加载后刷新页面
	 */
	public static void refreshProfile(ProfileActivity activity) {
		activity.bindProfile();
	}

	/**
	 * 供回调调用：提交举报
	 */
	public static void submitReport(ProfileActivity activity, String reason) {
		activity.report(reason);
	}

	public static void reloadProfile(ProfileActivity activity) {
		activity.loadProfile();
	}

	public static void loadMorePosts(ProfileActivity activity) {
		activity.loadPosts();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profile);
		initViews();
		loadProfile();

		// 自己的资料不完整时提示完善
		if (pUid == currentUid && StringUtils.isNullOrEmpty(YMApplication.getInstance().getUserInfo().getPet_experience())) {
			// Reached only on one's own profile when the application's cached user info has a null
			// or empty pet experience. The check reads that cached copy, not the profile being
			// loaded.
			ConfirmDialog dialog = new ConfirmDialog(context, new ProfileEditDialogListener(this));
			dialog.setMessage("完善资料?", View.VISIBLE);
			dialog.show();
		}
	}

	private void initViews() {
		context = this;
		// The current uid comes from the application's user info. A p_uid of 0 or a missing one
		// falls back to it, and the page then shows one's own profile.
		currentUid = YMApplication.getInstance().getUserInfo().getUid();
		pUid = getIntent().getIntExtra("p_uid", 0);
		if (pUid == 0)
			pUid = currentUid;

		titleText = (TextView) findViewById(R.id.tv_page_title);
		avatarView = (CircleImageView) findViewById(R.id.iv_avatar);
		nicknameText = (TextView) findViewById(R.id.tv_nickname);
		signatureText = (TextView) findViewById(R.id.tv_signature);
		followNumText = (TextView) findViewById(R.id.tv_follow_num);
		fanNumText = (TextView) findViewById(R.id.tv_fan_num);
		likeNumText = (TextView) findViewById(R.id.tv_like_num);
		petNumText = (TextView) findViewById(R.id.tv_pet_num);
		followButton = (TextView) findViewById(R.id.btn_follow);
		chatButton = (TextView) findViewById(R.id.btn_chat);
		moreButton = (TextView) findViewById(R.id.btn_more);
		editButton = (TextView) findViewById(R.id.btn_edit);

		// Taps on the header go to their own listener instead of this onClick.
		findViewById(R.id.rl_header).setOnClickListener(new ProfileNoOpClickListener(this));
		findViewById(R.id.ll_follow).setOnClickListener(this);
		findViewById(R.id.ll_fan).setOnClickListener(this);
		findViewById(R.id.ll_like).setOnClickListener(this);
		findViewById(R.id.ll_pet).setOnClickListener(this);
		followButton.setOnClickListener(this);
		chatButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		editButton.setOnClickListener(this);

		refreshView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
		// Both pull directions are enabled, and ProfileRefreshListener handles both.
		refreshView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshView.setOnRefreshListener(new ProfileRefreshListener(this));

		postListView = (ExpandableHeightListView) findViewById(R.id.lv_post);
		postListView.setExpanded(true);
		// postList is given to the adapter, and bindProfile's notifyDataSetChanged redraws the
		// list after it changes.
		postAdapter = new ForumPostAdapter(context, postList, true, new ProfileLikeListener(this));
		postListView.setAdapter(postAdapter);
		postListView.setOnItemClickListener(new ProfilePostClickListener(this));

		// Runs before any data loads, so the button visibility is right from the start. isFollow
		// and isUserBlack are still 0 then, so another user's page first shows "+关注".
		bindFollowState();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_follow:
				// The follow list opens with type 1 for users followed and type 2 for fans, both
				// for pUid.
				IntentNavigator.openFollowList(context, pUid, 1, "关注");
				break;
			case R.id.ll_fan:
				IntentNavigator.openFollowList(context, pUid, 2, "粉丝");
				break;
			case R.id.ll_like:
				startActivity(new Intent(context, ForumLikeActivity.class).putExtra("p_uid", pUid));
				break;
			case R.id.ll_pet:
				startActivity(new Intent(context, UserPetListActivity.class).putExtra("p_uid", pUid));
				break;
			case R.id.btn_chat:
				// Before the profile has loaded, chat opens with an empty nickname.
				IntentNavigator.openChat(context, pUid, userInfo == null ? "" : userInfo.getNickname());
				break;
			case R.id.btn_follow:
				// While the user is blacklisted, this button removes the block instead of toggling
				// follow.
				if (isUserBlack == 1)
					requestBlacklist(false);
				else
					toggleFollow();
				break;
			case R.id.btn_more:
				// Labels and keys line up by index: position 0 is the blacklist toggle ("black")
				// and position 1 is report ("report"). The label text follows isUserBlack.
				String[] labels = {isUserBlack == 1 ? "移出黑名单" : "加入黑名单", "举报"};
				new AlertDialog.Builder(context)
						.setItems(labels, new ProfileMenuClickListener(new String[]{"black", "report"}, new ProfileActionListener(this)))
						.show();
				break;
			case R.id.btn_edit:
				openProfileEdit(this);
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result from the post screen triggers a reload; an edit triggers one only when it was
		// saved.
		if (requestCode == requestCodePost || (requestCode == requestCodeEdit && resultCode == RESULT_OK))
			loadProfile();
	}

	/**
	 * 加载用户资料和第一页帖子
	 */
	private void loadProfile() {
		// The cursor is reset first, so paging starts again from the beginning after every full
		// reload.
		lastPostId = 0;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("p_uid", "" + pUid);
		new ApiServiceImpl(this).postUrl(params, ApiEndpoints.userInfoProfile, new ProfileLoadCallback(this));
	}

	/**
	 * 加载更多帖子
	 */
	private void loadPosts() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("p_uid", "" + pUid);
		params.put("last_id", "" + lastPostId);
		new ApiServiceImpl(this).postUrl(params, ApiEndpoints.forumUser, new ProfilePostsCallback(this));
	}

	private void toggleFollow() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("f_uid", "" + pUid);
		// Follow state picks the endpoint: isFollow 1 sends an unfollow, anything else a follow.
		// Both send pUid as f_uid.
		String url = isFollow == 1 ? ApiEndpoints.userRelationFollowDelete : ApiEndpoints.userRelationFollow;
		new ApiServiceImpl(this).postUrl(params, url, new ProfileFollowCallback(this));
	}

	/**
	 * 加入或移出黑名单
	 */
	private void requestBlacklist(boolean add) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("b_uid", "" + pUid);
		ApiServiceImpl apiService = new ApiServiceImpl(this);
		// The endpoint and its callback are chosen together, so the add and remove responses go to
		// different callbacks.
		if (add)
			apiService.postUrl(params, ApiEndpoints.userBlackCreate, new BlacklistAddCallback(this));
		else
			apiService.postUrl(params, ApiEndpoints.userBlackDelete, new BlacklistRemoveCallback(this));
	}

	private void report(String content) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("content", content);
		params.put("node_id", "" + pUid);
		// User reports send node_type 1 with the profile's uid as node_id, while
		// ForumReplyInfoActivity sends 3 for replies.
		params.put("node_type", "1");
		new ApiServiceImpl(this).postUrl(params, ApiEndpoints.reportCreate, new ReportCallback(this));
	}

	private void bindProfile() {
		// The text fields are filled only once userInfo is set, but the buttons and the post list
		// refresh either way. The avatar URL is built from pUid, not from userInfo.
		if (userInfo != null) {
			titleText.setText(userInfo.getNickname());
			nicknameText.setText(userInfo.getNickname());
			signatureText.setText(userInfo.getSignature());
			followNumText.setText(userInfo.getFollow_num() + "");
			fanNumText.setText(userInfo.getFan_num() + "");
			likeNumText.setText(userInfo.getLike_num() + "");
			petNumText.setText(userInfo.getCat_num() + "");
			Glide.with(context).load(ImageUrls.avatarUrl(pUid)).into(avatarView);
		}
		bindFollowState();
		postAdapter.notifyDataSetChanged();
	}

	private void bindFollowState() {
		// On one's own page the follow, chat and more buttons are hidden and only edit shows.
		boolean own = pUid == currentUid;
		followButton.setVisibility(own ? View.GONE : View.VISIBLE);
		chatButton.setVisibility(own ? View.GONE : View.VISIBLE);
		moreButton.setVisibility(own ? View.GONE : View.VISIBLE);
		editButton.setVisibility(own ? View.VISIBLE : View.GONE);
		// Blacklist state takes precedence over follow state for the button label.
		if (isUserBlack == 1)
			followButton.setText("取消拉黑");
		else
			followButton.setText(isFollow == 1 ? "已关注" : "+关注");
	}
}
