/*
 * Shows one reply at the top and the replies beneath it in a second list. Pulling down reloads
 * everything and pulling up fetches the next page. Loading, deleting and reporting post to the
 * forum API and pass the responses to listener and callback classes. Row actions go through
 * showReplyMenu, deleteReply, reportReply and replyTo, whose static forms take the activity
 * explicitly so those classes can drive it. replyTo builds one ReplyPopupWindow lazily and reuses
 * it; the popup can also attach a single image picked from the gallery.
 */
package com.zentavio.mobile.page.forum;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zentavio.mobile.R;
import com.zentavio.mobile.YMApplication;
import com.zentavio.mobile.domain.ForumPost;
import com.zentavio.mobile.domain.ForumReply;
import com.zentavio.mobile.domain.UserInfo;
import com.zentavio.mobile.view.ExpandableHeightListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.adapter.ForumReplyAdapter;
import app.api.ApiServiceImpl;
import app.client.core.widget.popup.ReplyPopupWindow;
import app.forum.callback.ForumReplyAddListener;
import app.forum.callback.ReplyInfoActionListener;
import app.forum.callback.ReplyInfoLoadListener;
import app.forum.callback.ReplyInfoResultCallback;
import app.forum.callback.ReplyListMoreListener;
import app.forum.callback.ReplyMenuActionListener;
import app.forum.callback.ReplyPopupDismissListener;
import app.listener.ValueListener;
import app.page.BaseActivity;
import app.util.IntentNavigator;
import app.util.PermissionChecker;
import app.util.PhotoPicker;
import app.util.ToastUtil;
import app.widget.dialog.CommonDialog;

/**
 * 回复详情：一条回复和它下面的全部回复（从通知或回复列表的"查看全部"打开）
 */
public class ForumReplyInfoActivity extends BaseActivity implements View.OnClickListener, ValueListener,
        PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public Context context;
    public ForumPost forumPost;
    // 帖子id（由回复详情得到）
    public int pid;
    // 回复id
    public int rid;
    /**
     * isFromNoti only controls whether bindReplies shows the link back to the original post.
     */
    public boolean isFromNoti;
    // 下面的回复
    public List<ForumReply> replies = new ArrayList<>();
    // 回复本身（头部）
    public List<ForumReply> rootReplies = new ArrayList<>();
    /**
     * There are two adapters over the two lists: headerView renders rootReplies and adapter
     * renders replies. Each has its own ReplyInfoActionListener bound to the same list it
     * displays.
     */
    public ForumReplyAdapter adapter, headerView;
    public PullToRefreshScrollView listView;
    public ExpandableHeightListView rootListView, replyListView;
    public TextView originText;
    // 当前操作的回复
    public ForumReply selectedReply;
    /**
     * reportRid holds the reply being reported from reportReply until the reason arrives in
     * onValueChanged.
     */
    public int reportRid;
    /**
     * The popup is created on the first replyTo and reused after that, so its listeners are
     * attached only once.
     */
    public ReplyPopupWindow replyPopup;
    public UserInfo currentUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_reply_info);
        initViews();
        reloadReplies();
    }

    private void initViews() {
        context = this;
        currentUser = YMApplication.getInstance().getUserInfo();
        rid = getIntent().getIntExtra("rid", 0);
        isFromNoti = getIntent().getBooleanExtra("is_from_noti", false);
        listView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // Mode BOTH enables both pull directions: pulling down goes to onPullDownToRefresh and
        // reloads, pulling up goes to onPullUpToRefresh and loads more.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(this);
        rootListView = (ExpandableHeightListView) findViewById(R.id.lv_root);
        rootListView.setExpanded(true);
        headerView = new ForumReplyAdapter(context, rootReplies, new ReplyInfoActionListener(this, rootReplies));
        rootListView.setAdapter(headerView);
        replyListView = (ExpandableHeightListView) findViewById(R.id.lv_reply);
        replyListView.setExpanded(true);
        adapter = new ForumReplyAdapter(context, replies, new ReplyInfoActionListener(this, replies));
        // select_rid from the intent marks a reply in the lower list as selected; it is 0 when
        // absent.
        adapter.setSelectedRid(getIntent().getIntExtra("select_rid", 0));
        replyListView.setAdapter(adapter);
        originText = (TextView) findViewById(R.id.tv_origin);
        originText.setOnClickListener(this);
        findViewById(R.id.btn_comment).setOnClickListener(this);
    }

    /**
     * Only refreshes the views from lists that are already filled. The origin link shows only when
     * the screen was opened from a notification.
     */
    public static void bindReplies(ForumReplyInfoActivity activity) {
        activity.adapter.notifyDataSetChanged();
        activity.headerView.notifyDataSetChanged();
        activity.originText.setVisibility(activity.isFromNoti ? View.VISIBLE : View.GONE);
    }

    /**
     * A static entry point, so listener classes can trigger a full reload.
     */
    public static void reloadReplies(ForumReplyInfoActivity activity) {
        activity.reloadReplies();
    }

    private void reloadReplies() {
        HashMap<String, String> params = new HashMap<>();
        // Reload asks for the reply by rid alone. ReplyInfoLoadListener handles the response.
        params.put("rid", "" + rid);
        new ApiServiceImpl(this).postUrl(params, "http://forum-api.example/API/index.php?r=forumReply/info", new ReplyInfoLoadListener(this));
    }

    private void loadMore() {
        HashMap<String, String> params = new HashMap<>();
        params.put("rid", "" + rid);
        // Paging uses the rid of the last loaded reply as the cursor: replies ending at rid 57
        // send last_id 57, and an empty list sends 0.
        params.put("last_id", "" + (replies.size() == 0 ? 0 : replies.get(replies.size() - 1).getRid()));
        new ApiServiceImpl(this).postUrl(params, "http://forum-api.example/API/index.php?r=forumReply/list", new ReplyListMoreListener(this));
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        reloadReplies();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        loadMore();
    }

    public static void showReplyMenu(ForumReplyInfoActivity activity) {
        // 回复人本人或楼主可以删除，别人的回复可以举报
        ForumReply reply = activity.selectedReply;
        // Delete is offered when the current user wrote the reply or, once forumPost is set, owns
        // the post. Report is offered only for other users' replies. Until forumPost is set, the
        // post owner can delete only their own replies.
        int me = activity.currentUser.getUid();
        boolean canDelete = reply.getUid() == me || (activity.forumPost != null && activity.forumPost.getUid() == me);
        CommonDialog.createReplyMenu(activity.context, reply.getUid() != me, canDelete, new ReplyMenuActionListener(activity)).show();
    }

    public static void deleteReply(ForumReplyInfoActivity activity, int rid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("rid", "" + rid);
        // pid is never assigned in this class, so the value sent is whatever the field holds, 0 by
        // default.
        params.put("pid", "" + activity.pid);
        new ApiServiceImpl(activity).postUrl(params, "http://forum-api.example/API/index.php?r=forumReply/delete",
                new ReplyInfoResultCallback(activity, R.string.forum_reply_delete_success));
    }

    // 选择举报原因后提交
    public static void reportReply(ForumReplyInfoActivity activity, int pid, int rid) {
        // The pid argument is not used. Only the reply id is kept, for onValueChanged to send once
        // a reason is chosen.
        activity.reportRid = rid;
        CommonDialog.createReportDialog(activity.context, activity).show();
    }

    @Override
    public void onValueChanged(Object value) {
        // Receives the reason chosen in the dialog that reportReply opened, and sends it with
        // node_type 3 and the stored reportRid.
        HashMap<String, String> params = new HashMap<>();
        params.put("content", (String) value);
        params.put("node_id", "" + reportRid);
        params.put("node_type", "3");
        new ApiServiceImpl(this).postUrl(params, "http://forum-api.example/API/index.php?r=report/create",
                new ReplyInfoResultCallback(this, R.string.forum_report_success));
    }

    /**
     * A static entry point, so listener classes can open the reply box for a given user and reply.
     */
    public static void replyTo(ForumReplyInfoActivity activity, int uid, String nickname, int rid) {
        activity.replyTo(uid, nickname, rid);
    }

    /**
     * toRid is the reply being answered and is passed first to bind. The last argument passed to
     * bind is the field rid, the id of the reply this screen shows.
     */
    private void replyTo(int uid, String nickname, int toRid) {
        if (replyPopup == null) {
            replyPopup = new ReplyPopupWindow(context, pid, new ForumReplyAddListener(this));
            // The popup gets a background, focus and outside touch so it can take typed input and
            // close when tapped outside. ReplyPopupDismissListener handles what happens after it
            // closes.
            replyPopup.setBackgroundDrawable(new BitmapDrawable());
            replyPopup.setFocusable(true);
            replyPopup.setOutsideTouchable(true);
            replyPopup.setAnimationStyle(R.style.DialogCartUp);
            replyPopup.setOnDismissListener(new ReplyPopupDismissListener(this));
        }
        // The window is dimmed to half alpha while the popup shows.
        ToastUtil.setWindowAlpha(0.5f, context);
        replyPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        replyPopup.bind(toRid, uid, nickname, rid);
    }

    public static void checkCameraPermission(ForumReplyInfoActivity activity) {
        // The gallery opens for one image only when both camera and storage are granted. Otherwise
        // permission is requested, and onRequestPermissionsResult runs this check again on a
        // grant.
        if (PermissionChecker.hasCameraPermission(activity) && PermissionChecker.hasStoragePermission(activity)) {
            PhotoPicker.openGalleryWithOptions(false, true, true, activity, 1);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PermissionChecker.REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (PermissionChecker.isGranted(grantResults)) {
            checkCameraPermission(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only gallery results that arrive while a popup exists are used, and the first returned
        // path becomes the reply's image.
        if (resultCode == Activity.RESULT_OK && requestCode == PhotoPicker.requestCodeGallery && replyPopup != null) {
            ArrayList<String> path = data.getStringArrayListExtra("result");
            if (path != null && path.size() > 0) {
                replyPopup.setImagePath(path.get(0));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_origin:
                IntentNavigator.openForumPost(context, pid);
                break;
            case R.id.btn_comment:
                // The comment button answers the top reply, and it does nothing until the header
                // list has loaded.
                if (rootReplies.size() > 0) {
                    ForumReply root = rootReplies.get(0);
                    replyTo(root.getUid(), root.getAuthor_info().getNickname(), root.getRid());
                }
                break;
        }
    }
}
