/*
 * Main screen that keeps a home fragment and a forum fragment in main_content, shows unread
 * message and notice badges, and wires entry views to other screens. onCreate runs in a fixed
 * order: find views and create fragments, bind entries, show the first tab, open any detail page
 * named by the launch intent, then request unread counts from the server. onResume redraws the
 * badges from counts cached in YMApplication. The static instance lets other screens reach
 * refreshUi and setForumNewVisible while this activity is alive.
 */
package com.zentavio.mobile.page;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.zentavio.mobile.R;
import com.zentavio.mobile.YMApplication;
import com.zentavio.mobile.page.common.SearchActivity;
import com.zentavio.mobile.page.forum.ForumFollowActivity;
import com.zentavio.mobile.page.forum.ForumPostInfoActivity;
import com.zentavio.mobile.page.forum.ForumReplyInfoActivity;
import com.zentavio.mobile.page.knowledge.KnowledgeIndexActivity;
import com.zentavio.mobile.page.member.UserLevelDesActivity;
import com.zentavio.mobile.page.member.WalletActivity;
import com.zentavio.mobile.page.message.ConversationListActivity;
import com.zentavio.mobile.page.message.NotificationActivity;
import com.zentavio.mobile.page.my.AboutYouMaoActivity;
import com.zentavio.mobile.page.my.AddressListActivity;
import com.zentavio.mobile.page.my.CollectIndexActivity;
import com.zentavio.mobile.page.my.ProfileActivity;
import com.zentavio.mobile.page.my.ProfileUpdateActivity;
import com.zentavio.mobile.page.my.UserPetListActivity;
import com.zentavio.mobile.page.note.NoteCreateChooseActivity;
import com.zentavio.mobile.page.note.NoteSortListActivity;
import com.zentavio.mobile.page.setting.FeedbackActivity;
import com.zentavio.mobile.page.setting.SettingActivity;

import app.api.ApiEndpoints;
import app.api.ApiServiceImpl;
import app.forum.ForumHomeFragment;
import app.fragment.MainHomeFragment;
import app.main.UnreadNumCallback;
import app.message.LiveRoomActivity;
import app.page.BaseActivity;
import d.m.a.welfare.WelfareIndexActivity;

import java.util.HashMap;

/**
 * 主界面：首页、社区两个标签，未读私信/通知数，以及各页面的入口
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /*主界面存活期间可用，供其他页面刷新未读数*/
    public static MainActivity instance;

    public Fragment homeFragment;
    public Fragment forumFragment;
    /**
     * The fragment currently shown, or null before the first showTab. showTab compares against it
     * to skip redundant transactions and hides it when switching.
     */
    public Fragment currentFragment;

    public TextView homeTab, forumTab;
    public TextView forumNewView;
    public TextView messageNumView, noticeNumView;

    // H5 跳转参数（WxJumpBridgeActivity）
    public boolean isFromH5;
    /**
     * Decides which page openJumpNode opens: 3 opens a post, 4 opens a reply, and any other value,
     * including the default 0, opens nothing.
     */
    public int nodeType;
    public int nodeId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Set before anything can trigger a callback, so code that reaches this screen through
        // instance finds it from the start.
        instance = this;

        initViews();
        initEntries();
        // Both fragments were just created in initViews, so the home tab is shown first and its
        // label drawn bold.
        showTab(homeFragment != null ? homeFragment : forumFragment);
        // Runs after the first tab is committed, so a post or reply page opens on top of the
        // already built main screen.
        openJumpNode();
        loadUnreadMessageNum();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Badges are redrawn from the cached counts on every resume. Returning from a message or
        // notice screen updates them without a network call.
        refreshUi();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A newer MainActivity may already have replaced instance; clearing it only when it still
        // points here keeps the newer one reachable.
        if (instance == this) {
            instance = null;
        }
    }

    private void initViews() {
        homeTab = (TextView) findViewById(R.id.tab_home);
        forumTab = (TextView) findViewById(R.id.tab_forum);
        forumNewView = (TextView) findViewById(R.id.tv_forum_new);
        messageNumView = (TextView) findViewById(R.id.tv_msg_num);
        noticeNumView = (TextView) findViewById(R.id.tv_noti_num);

        homeTab.setOnClickListener(this);
        forumTab.setOnClickListener(this);

        // One instance of each fragment is created per activity. Neither is added here; showTab
        // adds each one the first time it is shown.
        homeFragment = new MainHomeFragment();
        forumFragment = new ForumHomeFragment();
    }

    /*各页面入口，一页一行*/
    private void initEntries() {
        findViewById(R.id.entry_search).setOnClickListener(v -> startActivity(new Intent(context, SearchActivity.class)));
        findViewById(R.id.entry_knowledge).setOnClickListener(v -> startActivity(new Intent(context, KnowledgeIndexActivity.class)));
        findViewById(R.id.entry_welfare).setOnClickListener(v -> startActivity(new Intent(context, WelfareIndexActivity.class)));
        findViewById(R.id.entry_conversation).setOnClickListener(v -> startActivity(new Intent(context, ConversationListActivity.class)));
        findViewById(R.id.entry_notification).setOnClickListener(v -> startActivity(new Intent(context, NotificationActivity.class)));
        // The live room is always opened with the fixed extra lid = 1.
        findViewById(R.id.entry_live_room).setOnClickListener(v -> startActivity(new Intent(context, LiveRoomActivity.class).putExtra("lid", 1)));
        findViewById(R.id.entry_forum_follow).setOnClickListener(v -> startActivity(new Intent(context, ForumFollowActivity.class)));
        findViewById(R.id.entry_collect).setOnClickListener(v -> startActivity(new Intent(context, CollectIndexActivity.class)));
        findViewById(R.id.entry_wallet).setOnClickListener(v -> startActivity(new Intent(context, WalletActivity.class)));
        findViewById(R.id.entry_user_level).setOnClickListener(v -> startActivity(new Intent(context, UserLevelDesActivity.class)));
        findViewById(R.id.entry_feedback).setOnClickListener(v -> startActivity(new Intent(context, FeedbackActivity.class)));
        findViewById(R.id.entry_setting).setOnClickListener(v -> startActivity(new Intent(context, SettingActivity.class)));
        findViewById(R.id.entry_about).setOnClickListener(v -> startActivity(new Intent(context, AboutYouMaoActivity.class)));
        findViewById(R.id.entry_profile).setOnClickListener(v -> startActivity(new Intent(context, ProfileActivity.class)));
        findViewById(R.id.entry_profile_update).setOnClickListener(v -> startActivity(new Intent(context, ProfileUpdateActivity.class)));
        findViewById(R.id.entry_pet_list).setOnClickListener(v -> startActivity(new Intent(context, UserPetListActivity.class)));
        findViewById(R.id.entry_address).setOnClickListener(v -> startActivity(new Intent(context, AddressListActivity.class)));
        findViewById(R.id.entry_note_create).setOnClickListener(v -> startActivity(new Intent(context, NoteCreateChooseActivity.class)));
        findViewById(R.id.entry_note_sort).setOnClickListener(v -> startActivity(new Intent(context, NoteSortListActivity.class)));
        // The pet family entry goes through MainHomeFragment's static helper instead of a direct
        // activity intent.
        findViewById(R.id.entry_pet_family).setOnClickListener(v -> MainHomeFragment.openPetFamily(context));
    }

    /*读取 H5 跳转参数（WxJumpBridgeActivity 传入），帖子(3)、回复(4)打开对应页面，同通知列表*/
    private void openJumpNode() {
        isFromH5 = getIntent().getBooleanExtra("is_from_h5", false);
        nodeType = getIntent().getIntExtra("node_type", 0);
        nodeId = getIntent().getIntExtra("node_id", 0);
        // For example, node_type = 3 with node_id = 57 opens ForumPostInfoActivity with pid = 57,
        // and node_type = 4 would pass 57 as rid instead.
        if (nodeType == 3) {
            startActivity(new Intent(context, ForumPostInfoActivity.class).putExtra("pid", nodeId));
        } else if (nodeType == 4) {
            startActivity(new Intent(context, ForumReplyInfoActivity.class).putExtra("rid", nodeId));
        }
    }

    private void showTab(Fragment fragment) {
        // A null fragment, or a tap on the tab already showing, returns before any transaction is
        // built.
        if (fragment == null || fragment == currentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        // The first display adds the fragment; later ones only show it again. Switching tabs
        // therefore hides fragments instead of replacing them, and each keeps its views and state.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.main_content, fragment);
        }
        // This commit is allowed even after the activity's state has been saved. If the activity
        // is later restored from saved state, the change may be missing.
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;

        // The label of the shown tab turns bold and the other turns normal, so the two labels
        // always reflect currentFragment.
        homeTab.setTypeface(Typeface.SANS_SERIF, fragment == homeFragment ? Typeface.BOLD : Typeface.NORMAL);
        forumTab.setTypeface(Typeface.SANS_SERIF, fragment == forumFragment ? Typeface.BOLD : Typeface.NORMAL);
    }

    /**
     * 刷新未读数：私信数存于 setMessageNum/getMessageNum，通知数存于 setNoticeNum/getNoticeNum
     */
    public void refreshUi() {
        showNum(messageNumView, YMApplication.getInstance().getMessageNum());
        showNum(noticeNumView, YMApplication.getInstance().getNoticeNum());
    }

    /**
     * The number is always written, but the badge is visible only for a positive count; zero or
     * negative hides it.
     */
    private void showNum(TextView view, int num) {
        view.setText(String.valueOf(num));
        view.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }

    /*从服务器取未读私信数、通知数，回来后刷新*/
    public void loadUnreadMessageNum() {
        // Sent with empty parameters. UnreadNumCallback gets this activity so it can act on the
        // screen when the response arrives.
        new ApiServiceImpl(context).postUrl(new HashMap<String, String>(), ApiEndpoints.messageUnreadNum,
                new UnreadNumCallback(this));
    }

    /*社区标签的新帖标记*/
    public void setForumNewVisible(int num) {
        // Only the presence of new posts is shown; the count itself is never displayed, and zero
        // or less hides the marker.
        forumNewView.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Only the two tab views are registered with this listener, so other ids never reach the
        // switch.
        switch (v.getId()) {
            case R.id.tab_home:
                showTab(homeFragment);
                break;
            case R.id.tab_forum:
                showTab(forumFragment);
                break;
        }
    }
}
