/*
 * Presents four topic tabs (hot, picture, script, tip) over a ViewPager of four
 * ForumTopicListFragment pages. Each page is created with a number from 1 to 4 and the same
 * selection listener. A tab click sets currentIndex, restyles the bar with updateTabs, and moves
 * the pager with showCurrentPage. A swipe is caught in TabPagerAdapter.finishUpdate, which copies
 * the pager's position into currentIndex. Both paths ask the shown fragment to loadIfNeeded.
 * initViews must run before initPager, because the fragments receive topicSelectedListener.
 */
package com.zentavio.mobile.page.forum;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentManager;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentavio.mobile.R;

import app.page.BaseActivity;
import app.forum.callback.TopicSelectListener;
import app.forum.ForumTopicListFragment;

import java.util.ArrayList;
import java.util.List;

public class ForumTopicListActivity extends BaseActivity implements View.OnClickListener
{
  public Context context;
  /**
   * Index of the selected tab and page. In this class it only ever takes values 0 to 3. initPager
   * does not call updateTabs, so the look of the first tab on start comes from the layout.
   */
  public int currentIndex = 0;
  public TextView hotTabText;
  public TextView pictureTabText;
  public TextView scriptTabText;
  public TextView tipTabText;
  public RelativeLayout hotTab;
  public RelativeLayout pictureTab;
  public RelativeLayout scriptTab;
  public RelativeLayout tipTab;
  public View hotIndicator;
  public View pictureIndicator;
  public View scriptIndicator;
  public View tipIndicator;
  /**
   * A fragment's position in this list is both its pager position and its tab index. getItem hands
   * out these same instances.
   */
  public List<ForumTopicListFragment> fragments = new ArrayList();
  public ViewPager viewPager;
  public TabPagerAdapter pagerAdapter;
  /**
   * Built in initViews and given to all four fragments, so a topic chosen on any page goes to one
   * TopicSelectListener.
   */
  public OnTopicSelectedListener topicSelectedListener;
  /**
   * Read from the is_publish extra, or false when the extra is absent.
   */
  public boolean isPublish = false;

  /**
   * TabPagerAdapter.finishUpdate calls this to restyle the tabs after a swipe.
   */
  public static void updateTabs(ForumTopicListActivity activity)
  {
    activity.updateTabs();
  }

  private void initViews()
  {
    this.context = this;
    this.isPublish = getIntent().getBooleanExtra("is_publish", false);
    this.hotTabText = ((TextView)findViewById(R.id.tv_tab_hot));
    this.pictureTabText = ((TextView)findViewById(R.id.tv_tab_picture));
    this.scriptTabText = ((TextView)findViewById(R.id.tv_tab_script));
    this.tipTabText = ((TextView)findViewById(R.id.tv_tab_tip));
    this.hotTab = ((RelativeLayout)findViewById(R.id.rl_tab_hot));
    this.pictureTab = ((RelativeLayout)findViewById(R.id.rl_tab_picture));
    this.scriptTab = ((RelativeLayout)findViewById(R.id.rl_tab_script));
    this.tipTab = ((RelativeLayout)findViewById(R.id.rl_tab_tip));
    this.hotIndicator = findViewById(R.id.view_hot);
    this.pictureIndicator = findViewById(R.id.view_picture);
    this.scriptIndicator = findViewById(R.id.view_script);
    this.tipIndicator = findViewById(R.id.view_tip);
    this.hotTab.setOnClickListener(this);
    this.pictureTab.setOnClickListener(this);
    this.scriptTab.setOnClickListener(this);
    this.tipTab.setOnClickListener(this);
    this.topicSelectedListener = new TopicSelectListener(this);
  }

  private void initPager()
  {
    this.viewPager = ((ViewPager)findViewById(R.id.viewpager));
    // The numbers 1 to 4 follow tab order, so each one is the page index plus one.
    this.fragments.add(new ForumTopicListFragment(1, this.topicSelectedListener));
    this.fragments.add(new ForumTopicListFragment(2, this.topicSelectedListener));
    this.fragments.add(new ForumTopicListFragment(3, this.topicSelectedListener));
    this.fragments.add(new ForumTopicListFragment(4, this.topicSelectedListener));
    this.pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
    // With four pages and a limit of 4, every page stays retained while another page is shown.
    this.viewPager.setOffscreenPageLimit(4);
    this.viewPager.setAdapter(this.pagerAdapter);
    // currentIndex is still 0 here, so the hot page is shown first and its fragment asked to load.
    showCurrentPage();
  }

  /**
   * Resets all four tabs to normal style and hides their indicators. It then
   * bolds and shows only the tab at currentIndex. An index outside 0 to 3 leaves no tab selected.
   */
  private void updateTabs()
  {
    this.hotTabText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
    this.pictureTabText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
    this.scriptTabText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
    this.tipTabText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
    this.hotIndicator.setVisibility(View.GONE);
    this.pictureIndicator.setVisibility(View.GONE);
    this.scriptIndicator.setVisibility(View.GONE);
    this.tipIndicator.setVisibility(View.GONE);
    if (this.currentIndex == 0)
    {
      this.hotTabText.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
      this.hotIndicator.setVisibility(View.VISIBLE);
    }
    else if (this.currentIndex == 1)
    {
      this.pictureTabText.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
      this.pictureIndicator.setVisibility(View.VISIBLE);
    }
    else if (this.currentIndex == 2)
    {
      this.scriptTabText.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
      this.scriptIndicator.setVisibility(View.VISIBLE);
    }
    else if (this.currentIndex == 3)
    {
      this.tipTabText.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
      this.tipIndicator.setVisibility(View.VISIBLE);
    }
  }

  private void showCurrentPage()
  {
    // currentIndex is already updated when this runs. When finishUpdate follows, it sees the pager
    // and the index agree and returns, so the fragment is not asked to load a second time.
    this.viewPager.setCurrentItem(this.currentIndex, true);
    // Safe to index, because currentIndex only holds 0 to 3 and the list has four fragments.
    this.fragments.get(this.currentIndex).loadIfNeeded();
  }

  public void onClick(View view)
  {
    switch (view.getId())
    {
    case R.id.rl_tab_hot:
      // Tapping the tab that is already selected does nothing and triggers no reload. The same
      // holds for the other three cases.
      if (this.currentIndex != 0)
      {
        this.currentIndex = 0;
        updateTabs();
        showCurrentPage();
      }
      break;
    case R.id.rl_tab_picture:
      if (this.currentIndex != 1)
      {
        this.currentIndex = 1;
        updateTabs();
        showCurrentPage();
      }
      break;
    case R.id.rl_tab_script:
      if (this.currentIndex != 2)
      {
        this.currentIndex = 2;
        updateTabs();
        showCurrentPage();
      }
      break;
    case R.id.rl_tab_tip:
      if (this.currentIndex != 3)
      {
        this.currentIndex = 3;
        updateTabs();
        showCurrentPage();
      }
      break;
    default:
      break;
    }
  }

  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_forum_topic_list);
    initViews();
    initPager();
  }

  /**
   * Returns the fragments prebuilt in the activity's list instead of creating new ones, and the
   * page count is that list's size.
   */
  class TabPagerAdapter extends FragmentPagerAdapter
  {
    public TabPagerAdapter(FragmentManager fragmentManager)
    {
      super(fragmentManager);
    }

    public Fragment getItem(int position)
    {
      return ForumTopicListActivity.this.fragments.get(position);
    }

    // Keeps the tab bar in step when the page was changed by swiping
    public void finishUpdate(ViewGroup container)
    {
      super.finishUpdate(container);
      // Example: the user swipes from page 0 to page 1. The pager reports 1 while currentIndex is
      // 0, so the index becomes 1, the tabs are restyled, and fragment 1 gets onActivityResult
      // with zero codes and null data, then loadIfNeeded. After a tab click the two already match,
      // so the method returns here.
      if (ForumTopicListActivity.this.viewPager.getCurrentItem() == ForumTopicListActivity.this.currentIndex)
        return;
      ForumTopicListActivity.this.currentIndex = ForumTopicListActivity.this.viewPager.getCurrentItem();
      ForumTopicListActivity.updateTabs(ForumTopicListActivity.this);
      ForumTopicListActivity.this.fragments.get(ForumTopicListActivity.this.currentIndex).onActivityResult(0, 0, null);
      ForumTopicListActivity.this.fragments.get(ForumTopicListActivity.this.currentIndex).loadIfNeeded();
    }

    public int getCount()
    {
      return ForumTopicListActivity.this.fragments.size();
    }
  }

  /**
   * TopicSelectListener implements this. Each fragment calls it with the chosen topic's id and
   * name.
   */
  public interface OnTopicSelectedListener
  {
    void onResult(int topicId, String topicName);
  }
}
