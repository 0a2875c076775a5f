/*
 * Shows the user's level screen: current and next level, points still needed, a progress bar, a
 * level description and a list of reward points. onCreate binds the views, hands the shared
 * rewardPoints list to RewardAdapter, and posts a reward-point request to a UserLevelCallback
 * built with this activity. updateLevelViews copies the pointNext, progress, levelDesc and
 * userInfo fields into the views and refreshes the adapter, so those fields must be set before it
 * runs. Pulling down from the top passes the activity to UserLevelRefreshListener. The static
 * wrappers let outside code reach the private request and update methods.
 */
package com.zentavio.mobile.page.member;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.page.BaseActivity;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.RewardPoint;
import com.zentavio.mobile.domain.UserInfo;
import com.zentavio.mobile.view.ExpandableHeightListView;

import core.mobile.app.adapter.RewardAdapter;
import app.api.ApiServiceImpl;
import app.wallet.UserLevelCallback;
import app.wallet.UserLevelRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserLevelDesActivity extends BaseActivity {
    public Context context;
    public TextView pointNextText;
    public TextView levelNowText;
    public TextView levelNextText;
    public TextView myLevelText;
    public TextView levelDescText;
    public ProgressBar progressBar;
    public LinearLayout myLevelLayout;
    public PullToRefreshScrollView scrollView;
    public ExpandableHeightListView rewardListView;
    public RewardAdapter rewardAdapter;
    /**
     * RewardAdapter gets this same instance in initViews, so it is cleared and refilled in place
     * and never replaced.
     */
    public List<RewardPoint> rewardPoints = new ArrayList();
    /**
     * Display values read by updateLevelViews; no method in this class assigns them.
     */
    public String levelDesc;
    public int pointNext;
    public int progress;
    /**
     * updateLevelViews dereferences this three times and nothing in this class sets it, so it must
     * be assigned before that method runs.
     */
    public UserInfo userInfo;

    /**
     * Static forwarders so code outside the class, given an activity reference, can trigger the
     * private request and view update.
     */
    public static void requestRewardPoints(UserLevelDesActivity activity) {
        activity.requestRewardPoints();
    }

    public static void updateLevelViews(UserLevelDesActivity activity) {
        activity.updateLevelViews();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_user_level_des);
        // initViews must run first so rewardPoints is already bound to the adapter before the
        // request goes out.
        initViews();
        requestRewardPoints();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void updateLevelViews() {
        this.pointNextText.setText(this.pointNext + "");
        this.levelNowText.setText(this.userInfo.getUser_level() + "");
        // The next level is always the current one plus one, e.g. level 5 shows 5 and 6.
        this.levelNextText.setText((this.userInfo.getUser_level() + 1) + "");
        this.progressBar.setProgress(this.progress);
        this.levelDescText.setText(this.levelDesc);
        // Redraws the reward list from the current contents of the shared rewardPoints list.
        this.rewardAdapter.notifyDataSetChanged();
        // From level 30 upward only myLevelText is shown and the progress layout is hidden; level
        // 29 and below show the progress layout instead.
        if (this.userInfo.getUser_level() > 29) {
            this.myLevelText.setVisibility(View.VISIBLE);
            this.myLevelLayout.setVisibility(View.GONE);
            return;
        }
        this.myLevelText.setVisibility(View.GONE);
        this.myLevelLayout.setVisibility(View.VISIBLE);
    }

    private void requestRewardPoints() {
        // The list is emptied before posting, but the adapter is only notified later, in
        // updateLevelViews.
        this.rewardPoints.clear();
        // An empty parameter map: this screen sends no arguments with the request.
        new ApiServiceImpl(this).postUrl(new HashMap<String, String>(), "http://shop.example/API/index.php?r=userInfo/rewardPoint", new UserLevelCallback(this));
    }

    private void initViews() {
        this.context = this;
        this.rewardListView = (ExpandableHeightListView) findViewById(R.id.lv_reward);
        this.rewardListView.setExpanded(true);
        this.progressBar = (ProgressBar) findViewById(R.id.pb_next);
        this.myLevelText = (TextView) findViewById(R.id.tv_my_level);
        this.myLevelLayout = (LinearLayout) findViewById(R.id.ll_my_level);
        this.levelDescText = (TextView) findViewById(R.id.tv_level_des);
        this.pointNextText = (TextView) findViewById(R.id.tv_point_next);
        this.levelNextText = (TextView) findViewById(R.id.tv_level_next);
        this.levelNowText = (TextView) findViewById(R.id.tv_level_now);
        this.rewardAdapter = new RewardAdapter(this.context, this.rewardPoints);
        this.rewardListView.setAdapter(this.rewardAdapter);
        this.scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // PULL_FROM_START enables only the pull-down gesture, which goes to
        // UserLevelRefreshListener.
        this.scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        this.scrollView.setOnRefreshListener(new UserLevelRefreshListener(this));
    }
}
