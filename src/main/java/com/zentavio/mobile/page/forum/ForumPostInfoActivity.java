/*
 * Shows one post in detail: the post, its replies, its likes, the linked pet and the linked topic.
 * It also offers like, follow, collect, report, delete and reply actions. Each request goes
 * through ApiServiceImpl with a callback or listener class that gets this activity. Those classes
 * come back through the public static wrappers and the public fields, for example refreshPostView
 * after data arrives. The loaded post is kept at posts index 0 and most actions read it from
 * there. The three lists are given to their adapters in initViews, so they must be changed in
 * place and then followed by a refresh.
 */
package com.zentavio.mobile.page.forum;

import android.support.v4.app.ActivityCompat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zentavio.mobile.R;
import com.zentavio.mobile.YMApplication;
import com.zentavio.mobile.domain.ForumLike;
import com.zentavio.mobile.domain.ForumPost;
import com.zentavio.mobile.domain.ForumReply;
import com.zentavio.mobile.domain.ForumTopic;
import com.zentavio.mobile.domain.UserInfo;
import com.zentavio.mobile.domain.UserPet;
import com.zentavio.mobile.view.CircleImageView;
import com.zentavio.mobile.view.ExpandGridView;
import com.zentavio.mobile.view.ExpandableHeightListView;
import com.zentavio.mobile.view.TopicInfoView;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import app.adapter.ForumLikeAdapter;
import app.adapter.ForumPostAdapter;
import app.adapter.ForumReplyAdapter;
import app.api.ApiService;
import app.api.ApiServiceImpl;
import app.page.BaseActivity;
import app.forum.callback.ForumPostLikeListener;
import app.forum.callback.ForumReplyDeleteListener;
import app.forum.callback.ForumPostReportListener;
import app.forum.callback.PostInfoActionListener;
import app.client.core.page.forum.PostInfoCallback;
import app.client.core.page.forum.PostInfoDeleteCallback;
import app.forum.callback.PostInfoDialogListener;
import app.forum.callback.PostInfoDismissListener;
import app.forum.callback.PostInfoItemClickListener;
import app.forum.callback.PostInfoLikeListener;
import app.forum.callback.PostInfoFavoriteCallback;
import app.forum.callback.PostInfoMenuActionListener;
import app.forum.callback.PostInfoUnfollowListener;
import app.forum.callback.ForumPostUnlikeListener;
import app.forum.callback.PostInfoFollowListener;
import app.client.core.page.forum.PostInfoReplyActionListener;
import app.forum.callback.PostInfoReplyListener;
import app.client.core.page.forum.PostInfoReplyMenuListener;
import app.forum.callback.PostInfoRequestCallback;
import app.forum.callback.PostInfoScrollListener;
import app.client.core.page.forum.ReplyListCallback;
import app.storage.AppPreferences;
import app.util.ImageUrls;
import app.util.IntentNavigator;
import app.util.PermissionChecker;
import app.util.PhotoPicker;
import app.util.ToastUtil;
import app.widget.dialog.ConfirmDialog;
import app.widget.dialog.CommonDialog;
import app.client.core.widget.popup.ReplyPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 详情
 */
public class ForumPostInfoActivity extends BaseActivity implements View.OnClickListener {
    public TopicInfoView topicInfoView;
    public ImageView moreButton, likeIcon;
    public TextView replyNumText, likeDesText, commentButton, catNameText;
    public CircleImageView catAvatar;
    public ExpandableHeightListView infoListView, replyListView;
    public ExpandGridView likeGridView;
    public ForumPostAdapter postAdapter;
    public ForumReplyAdapter replyAdapter;
    public ForumLikeAdapter likeAdapter;
    public LinearLayout likeLayout, catInfoLayout;
    public RelativeLayout likeListWrap;
    public Context context;
    // 帖子详情
    public List<ForumPost> posts = new ArrayList<>();
    public List<ForumReply> replies = new ArrayList<>();
    public List<ForumLike> likes = new ArrayList<>();
    /**
     * Chooses between the collect create and delete endpoints, and is passed to the post menu.
     */
    public boolean isCollected = false;
    /**
     * Reply id from the select_rid extra, 0 when missing, passed to the reply adapter.
     */
    public int selectRid = 0;
    /**
     * When null, refreshPostView hides the topic view and does not make it clickable.
     */
    public ForumTopic topic;
    // 当前选择的回复下标
    public int replyIndex;
    /**
     * Created on first use and reused after that. A picked gallery image is passed to it only if
     * it already exists.
     */
    public ReplyPopupWindow replyPopup;
    // 帖子id
    public int pid;
    // 关注状态
    public int followState;
    /**
     * Its uid is compared with the post and reply authors to decide the owner-only options.
     */
    public UserInfo currentUser;
    // 宠物
    public UserPet userPet;
    public PullToRefreshScrollView scrollWrap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_post_info);
        // initViews reads the pid extra, and loadPostInfo sends it, so this order matters.
        initViews();
        loadPostInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Like the other static methods here, this only forwards to the private instance method, so
     * outside listener and callback classes can call it.
     */
    public static void confirmFollow(ForumPostInfoActivity activity) {
        activity.confirmFollow();
    }

    public static void deletePost(ForumPostInfoActivity activity) {
        activity.deletePost();
    }

    public static void refreshPostView(ForumPostInfoActivity activity) {
        activity.refreshPostView();
    }

    public static void addSelfLike(ForumPostInfoActivity activity) {
        activity.addSelfLike();
    }

    public static void refreshLikeView(ForumPostInfoActivity activity) {
        activity.refreshLikeView();
    }

    public static void removeSelfLike(ForumPostInfoActivity activity) {
        activity.removeSelfLike();
    }

    public static void requestFollow(ForumPostInfoActivity activity) {
        activity.requestFollow();
    }

    public static void showReplyMenu(ForumPostInfoActivity activity) {
        activity.showReplyMenu();
    }

    public static void loadPostInfo(ForumPostInfoActivity activity) {
        activity.loadPostInfo();
    }

    public static void loadReplies(ForumPostInfoActivity activity) {
        activity.loadReplies();
    }

    public static void checkCameraPermission(ForumPostInfoActivity activity) {
        activity.checkCameraPermission();
    }

    public static void showDeleteDialog(ForumPostInfoActivity activity) {
        activity.showDeleteDialog();
    }

    public static void requestCollect(ForumPostInfoActivity activity) {
        activity.requestCollect();
    }

    /**
     * Appends a like for the current user without checking for duplicates. The views change only
     * when refreshLikeView is called afterwards.
     */
    private void addSelfLike() {
        ForumLike forumLike = new ForumLike(currentUser.getUid());
        likes.add(forumLike);
    }


    private void initViews() {
        context = this;
        // Read once here. All later ownership checks use this object.
        currentUser = YMApplication.getInstance().getUserInfo();
        AppPreferences.init(this);
        // 获取帖子id
        pid = getIntent().getIntExtra("pid", 0);
        selectRid = getIntent().getIntExtra("select_rid", 0);

        moreButton = (ImageView) findViewById(R.id.btn_more);
        moreButton.setOnTouchListener(ToastUtil.touchListener);
        moreButton.setOnClickListener(this);
        topicInfoView = (TopicInfoView) findViewById(R.id.ti_view);
        infoListView = (ExpandableHeightListView) findViewById(R.id.listview_info);
        replyNumText = (TextView) findViewById(R.id.tv_comment_num);
        likeIcon = (ImageView) findViewById(R.id.iv_like);
        likeLayout = (LinearLayout) findViewById(R.id.ll_like);
        catInfoLayout = (LinearLayout) findViewById(R.id.rl_cat_info);
        catNameText = (TextView) findViewById(R.id.tv_cat_name);
        catAvatar = (CircleImageView) findViewById(R.id.iv_cat);
        // Each clickable view registered here uses this activity as its listener, and onClick
        // dispatches by view id.
        likeLayout.setOnClickListener(this);

        infoListView.setExpanded(true);
        postAdapter = new ForumPostAdapter(context, posts, true, new PostInfoLikeListener(this));
        postAdapter.setReloadListener(new PostInfoFollowListener(this));
        infoListView.setAdapter(postAdapter);
        // 回复列表
        replyListView = (ExpandableHeightListView) findViewById(R.id.listview_reply);
        replyListView.setExpanded(true);
        replyAdapter = new ForumReplyAdapter(context, replies, new PostInfoActionListener(this));
        replyAdapter.setSelectedRid(selectRid);
        replyListView.setAdapter(replyAdapter);
        replyListView.setOnItemClickListener(new PostInfoItemClickListener(this));
        // 赞列表
        likeGridView = (ExpandGridView) findViewById(R.id.ev_gridview);
        likeAdapter = new ForumLikeAdapter(context, likes);
        likeGridView.setAdapter(likeAdapter);
        likeListWrap = (RelativeLayout) findViewById(R.id.wrap_like_list);
        likeListWrap.setOnClickListener(this);
        likeDesText = (TextView) findViewById(R.id.tv_like_des);
        commentButton = (TextView) findViewById(R.id.btn_comment);
        commentButton.setOnClickListener(this);
        catInfoLayout.setOnClickListener(this);
        scrollWrap = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // Pulls at both ends go to PostInfoScrollListener.
        scrollWrap.setMode(PullToRefreshBase.Mode.BOTH);
        scrollWrap.setOnRefreshListener(new PostInfoScrollListener(this));
    }

    private void confirmFollow() {
        // 已经关注了，取消关注需要提示
        if (followState == 1) {
            // The confirmation goes to PostInfoUnfollowListener, which can call back through the
            // static requestFollow.
            ConfirmDialog dialog = new ConfirmDialog(context, new PostInfoUnfollowListener(this));
            dialog.setMessage("是否要取消关注", View.VISIBLE);
            dialog.show();
        } else {
            // Following needs no confirmation, so the request is sent right away.
            requestFollow();
        }
    }

    /**
     * Sends only the post id, and PostInfoDeleteCallback handles the result.
     */
    private void deletePost() {
        // 删除帖子
        HashMap<String, String> params = new HashMap<>();
        ApiService service = new ApiServiceImpl(this);
        params.put("pid", "" + pid);
        service.postUrl(params, "http://forum-api.example/API/index.php?r=forumPost/delete", new PostInfoDeleteCallback(this));
    }

    private void showDeleteDialog() {
        // The user's answer goes to PostInfoDialogListener, which can reach the static deletePost.
        ConfirmDialog dialog = new ConfirmDialog(context, new PostInfoDialogListener(this));
        dialog.setMessage("确定要删除此帖子？", View.VISIBLE);
        dialog.show();
    }

    // 点赞
    private void likePost() {
        HashMap<String, String> params = new HashMap<>();
        ApiService service = new ApiServiceImpl(context);
        // Uses the id from the loaded post rather than the pid field, so posts must not be empty.
        // onClick checks this before calling.
        params.put("pid", "" + posts.get(0).getPid());
        service.postUrl(params, "http://forum-api.example/API/index.php?r=forumPost/like", new ForumPostLikeListener(this));
    }

    // 取消点赞
    private void unlikePost() {
        HashMap<String, String> params = new HashMap<>();
        ApiService service = new ApiServiceImpl(context);
        // Same rule as likePost: the id comes from posts index 0.
        params.put("pid", "" + posts.get(0).getPid());
        service.postUrl(params, "http://forum-api.example/API/index.php?r=forumPost/unLike", new ForumPostUnlikeListener(this));
    }

    private void removeSelfLike() {
        // Removes only the first like with the current user's uid, then stops, which also avoids
        // stepping over shifted indices. For example, uids [5, 9, 9] with current uid 9 become [5,
        // 9].
        for (int i = 0; i < likes.size(); i++) {
            if (likes.get(i).getUid() == currentUser.getUid()) {
                likes.remove(i);
                break;
            }
        }
    }

    /**
     * Camera permission is checked first and storage second, and the picker opens only when both
     * are held. Each missing permission is requested with its own code, and a grant runs this
     * method again. A user missing both therefore sees code 1004 first and then 1002.
     */
    private void checkCameraPermission() {
        // 打开相机
        if (PermissionChecker.hasCameraPermission(context)) {
            if (PermissionChecker.hasStoragePermission(context)) {
                PhotoPicker.openGalleryWithOptions(false, true, true, context, 1);
            } else {
                ActivityCompat.requestPermissions(ForumPostInfoActivity.this, new String[]{}, 1002);
            }
        } else {
            ActivityCompat.requestPermissions(ForumPostInfoActivity.this, new String[]{}, 1004);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @android.support.annotation.NonNull String[] permissions, @android.support.annotation.NonNull int[] grantResults) {
        // These codes match the ones used in checkCameraPermission. A grant runs the check again,
        // so it either asks for the next permission or opens the picker. A denial only shows a
        // toast, and other codes are ignored.
        switch (requestCode) {
            case 1002:
                if (PermissionChecker.isGranted(grantResults)) {
                    checkCameraPermission();
                } else {
                    ToastUtil.showToast(context, "调用拍照需要授予存储权限");
                }
                break;
            case 1004:
                if (PermissionChecker.isGranted(grantResults)) {
                    checkCameraPermission();
                } else {
                    ToastUtil.showToast(context, "调用拍照需要授予摄像机权限");
                }
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for the gallery request code are handled. The first path goes to
        // the reply popup and any extra paths are ignored. If the popup was never created, the
        // result is dropped.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PhotoPicker.requestCodeGallery) {
                ArrayList<String> path = data.getStringArrayListExtra("result");
                if (path.size() > 0) {
                    if (replyPopup != null) {
                        replyPopup.setImagePath(path.get(0));
                    }
                }
            }
        }
    }

    /**
     * Both endpoints receive the same node_id and type. This method does not change isCollected.
     */
    private void requestCollect() {
        HashMap<String, String> params = new HashMap<>();
        params.put("node_id", "" + pid);
        // 帖子
        params.put("type", "1");
        // 默认收藏
        String url = "http://forum-api.example/API/index.php?r=collect/create";
        if (isCollected) {
            url = "http://forum-api.example/API/index.php?r=collect/delete";
        }
        ApiService service = new ApiServiceImpl(context);
        service.postUrl(params, url, new PostInfoFavoriteCallback(this));
    }


    private void requestFollow() {
        HashMap<String, String> params = new HashMap<>();
        // The target is the post author from posts index 0, so the detail must already be loaded.
        params.put("f_uid", "" + posts.get(0).getUid());
        // 默认关注
        String url = "http://forum-api.example/API/index.php?r=userRelation/follow";
        // followState is read here but not changed, so a later call picks the same endpoint until
        // something else updates it.
        if (followState == 1) {
            url = "http://forum-api.example/API/index.php?r=userRelation/followDelete";
        }
        ApiService service = new ApiServiceImpl(this);
        service.postUrl(params, url, new PostInfoRequestCallback(this));
    }

    private void loadPostInfo() {
        HashMap<String, String> params = new HashMap<>();
        ApiService service = new ApiServiceImpl(this);
        params.put("pid", "" + pid);
        // PostInfoCallback handles the response and can fill the lists and fields, then call
        // refreshPostView.
        service.postUrl(params, "http://forum-api.example/API/index.php?r=forumPost/info", new PostInfoCallback(this));
    }

    private void loadReplies() {
        HashMap<String, String> params = new HashMap<>();
        ApiService service = new ApiServiceImpl(this);
        params.put("pid", "" + pid);
        // The cursor is the rid of the last reply held, or 0 when the list is empty. For example,
        // replies with rids 30, 25, 21 send last_id=21. Clearing replies therefore restarts from
        // the beginning.
        if (replies.size() == 0) {
            params.put("last_id", "" + 0);
        } else {
            params.put("last_id", "" + replies.get(replies.size() - 1).getRid());
        }

        service.postUrl(params, "http://forum-api.example/API/index.php?r=forumPost/replyList", new ReplyListCallback(this));
    }

    @Override
    public void onClick(View v) {
        // The more, comment and like branches check posts.size() first, because they read posts
        // index 0.
        switch (v.getId()) {
            case R.id.btn_more:
                if (posts.size() > 0) {
                    // The menu gets the collected state and whether the current user wrote the
                    // post. Its choice goes to PostInfoMenuActionListener.
                    CommonDialog.createPostMenu(context, isCollected, posts.get(0).getUid() == currentUser.getUid(), new PostInfoMenuActionListener(this)).show();
                }
                break;
            case R.id.btn_comment:
                if (posts.size() > 0) {
                    // Passes rid 0, so the popup is bound with no reply id and with the post
                    // author's uid and nickname.
                    showReplyPopup(0, posts.get(0).getUid(), posts.get(0).getAuthor_info().getNickname());
                }
                break;
            case R.id.wrap_like_list:
                // 跳转到赞列表
                startActivity(new Intent(context, ForumLikeActivity.class).putExtra("pid", pid));
                break;
            case R.id.ti_view:
                // This listener is attached only in refreshPostView when topic is non-null.
                startActivity(new Intent(context, ForumTopicActivity.class).putExtra("topic_id", topic.getTid()));
                break;
            case R.id.ll_like:
                if (posts.size() > 0) {
                    // is_like 1 leads to unlike. Any other value leads to like.
                    if (posts.get(0).getIs_like() == 1) {
                        unlikePost();
                    } else {
                        likePost();
                    }
                }
                break;
            case R.id.rl_cat_info:
                IntentNavigator.openPetProfile(context, userPet.getPid());
                break;
        }
    }

    public static void showReplyActions(ForumPostInfoActivity activity, int rid, int uid) {
        activity.showReplyActions(rid, uid);
    }

    private void showReplyActions(int rid, int uid) {
        // The reply id and uid are stored in the listener that handles the dialog's choice.
        CommonDialog.createReportDialog(context, new PostInfoReplyActionListener(this, rid, uid)).show();
    }

    private void refreshLikeView() {
        // The like list is shown only when both likes and posts are non-empty. The count text
        // comes from the post's like_num, not from likes.size(), so the two can differ.
        if (likes.size() > 0 && posts.size() > 0) {
            likeListWrap.setVisibility(View.VISIBLE);
            likeDesText.setText(posts.get(0).getLike_num() + "");
        } else {
            likeListWrap.setVisibility(View.GONE);
        }
        // The adapter is notified in both branches, so the grid matches likes even when it is
        // hidden.
        likeAdapter.notifyDataSetChanged();
        // The icon follows is_like of posts index 0, and a value of 1 shows the liked image.
        if (posts.get(0).getIs_like() == 1) {
            likeIcon.setImageResource(R.drawable.icon_forum_like);
        } else {
            likeIcon.setImageResource(R.drawable.icon_forum_like_un);
        }
    }

    private void refreshPostView() {
        // A post with is_delete 1 shows a toast and closes the screen without touching any views.
        if (posts.get(0).getIs_delete() == 1) {
            ToastUtil.showToast(context, "帖子已经删除，无法查看");
            finish();
        } else {
            // All three adapters and the count views are refreshed from the lists and fields that
            // the loading callbacks filled.
            postAdapter.notifyDataSetChanged();
            replyAdapter.notifyDataSetChanged();
            refreshLikeView();
            refreshReplyCount();
            // 关联的宠物
            if (userPet != null && userPet.getPid() > 0) {
                catInfoLayout.setVisibility(View.VISIBLE);
                catNameText.setText(userPet.getPet_name());
                // The thumbnail URL comes from the pet avatar through ImageUrls and is loaded by
                // Glide into the round view.
                Glide.with(context).load(ImageUrls.thumbnailUrl(userPet.getPet_avatar())).into(catAvatar);
            }
            // 关联的话题
            if (topic != null) {
                topicInfoView.setVisibility(View.VISIBLE);
                topicInfoView.bindTopic(topic, true, false);
                // The topic view gets this activity as its click listener only here, when a topic
                // exists.
                topicInfoView.setOnClickListener(this);
            } else {
                topicInfoView.setVisibility(View.GONE);
            }
        }
    }

    public static void showReplyPopup(ForumPostInfoActivity activity, int rid, int uid, String replyName) {
        activity.showReplyPopup(rid, uid, replyName);
    }

    private void showReplyPopup(int rid, int uid, String nickname) {
        // The popup is created once per activity with this post's id and PostInfoReplyListener.
        // Each call then reapplies the window settings and the dismiss listener.
        if (replyPopup == null) {
            replyPopup = new ReplyPopupWindow(context, pid, new PostInfoReplyListener(this));
        }
        replyPopup.setBackgroundDrawable(new BitmapDrawable());
        replyPopup.setFocusable(true);
        replyPopup.setOutsideTouchable(true);
        replyPopup.setAnimationStyle(R.style.DialogCartUp);
        replyPopup.setOnDismissListener(new PostInfoDismissListener(this));
        // The window is dimmed to half alpha before the popup is shown at the bottom of the decor
        // view.
        ToastUtil.setWindowAlpha(0.5f, context);
        replyPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // The target is bound after showing, so one reused popup can address a different reply
        // each time.
        replyPopup.bind(rid, uid, nickname, rid);
    }

    private void showReplyMenu() {
        // Reads the reply chosen through replyIndex. The null check covers a null entry, not an
        // index outside the list.
        ForumReply reply = replies.get(replyIndex);
        if (reply != null) {
            // 是回复人或再回复人本人或楼主显示删除按钮
            boolean isDelete = false;
            // Delete is allowed for the reply author or the post author. For example, with current
            // uid 7, a reply by 7 allows it, a reply by 3 on a post by 7 allows it, and a reply by
            // 3 on a post by 5 does not.
            if (reply.getUid() == currentUser.getUid() || posts.get(0).getUid() == currentUser.getUid()) {
                isDelete = true;
            }
            // The first flag is true only for replies by other users.
            CommonDialog.createReplyMenu(context, reply.getUid() != currentUser.getUid(), isDelete, new PostInfoReplyMenuListener(this, reply)).show();
        }
    }

    private void deleteReply(int rid) {
        // 删除回复
        HashMap<String, String> params = new HashMap<>();
        // Sends the reply id and post id, and ForumReplyDeleteListener handles the result.
        ApiService service = new ApiServiceImpl(this);
        params.put("", "" + rid);
        params.put("pid", "" + pid);
        service.postUrl(params, "http://forum-api.example/API/index.php?r=forumReply/delete", new ForumReplyDeleteListener(this));
    }

    public static void deleteReply(ForumPostInfoActivity activity, int rid) {
        activity.deleteReply(rid);
    }

    public static void reportPost(ForumPostInfoActivity activity, String content, int pid, int rid) {
        activity.reportPost(content, pid, rid);
    }

    /**
     * The pid parameter shadows the field, so the caller's value is reported.
     */
    private void reportPost(String content, int pid, int rid) {
        HashMap<String, String> params = new HashMap<>();
        ApiService service = new ApiServiceImpl(this);
        params.put("content", content);
        // A positive rid reports the reply as node type 3. Otherwise the post is reported as type
        // 2. For example, rid 0 with pid 88 sends node_id=88 and node_type=2.
        if (rid > 0) {
            params.put("node_id", "" + rid);
            params.put("node_type", "3");
        } else {
            params.put("node_id", "" + pid);
            params.put("node_type", "2");
        }
        service.postUrl(params, "http://forum-api.example/API/index.php?r=report/create", new ForumPostReportListener(this));
    }

    public static void refreshReplyCount(ForumPostInfoActivity activity) {
        activity.refreshReplyCount();
    }

    private void refreshReplyCount() {
        // Uses the reply_num from the loaded post, not replies.size(), so posts must not be empty.
        replyNumText.setText("" + posts.get(0).getReply_num());
    }
}
