/*
 * Two-tab screen whose tabs sit above a ViewPager of fragments. currentPage is shared by the click
 * handler, updateTabStyle and the adapter's finishUpdate. A tap sets currentPage and moves the
 * pager, a swipe is picked up in finishUpdate, and updateTabStyle reads currentPage to restyle
 * both tabs. onCreate inflates the layout, binds the tab views, then builds the pager.
 */
package d.m.a.welfare;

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

import app.page.BaseActivity;

import com.zentavio.mobile.R;

import java.util.ArrayList;
import java.util.List;

public class WelfareIndexActivity extends BaseActivity implements View.OnClickListener {

    public Context context;

    public TextView introTabText;
    public TextView volunteerTabText;
    public RelativeLayout introTabWrap;
    public RelativeLayout volunteerTabWrap;
    public View introView;
    public View volunteerView;
    public ViewPager viewPager;

    public WelfarePagerAdapter pagerAdapter;
    /**
     * The pager's pages. getCount and getItem read this list directly, so its size is the page
     * count.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the selected tab and page: 0 for the intro tab, 1 for the volunteer tab.
     */
    public int currentPage = 0;


    /**
     * 刷新tabs状态
     */
    private void updateTabStyle() {
        // Both tabs are reset to normal weight with hidden indicators first, so only the current
        // tab ends up bold. A value other than 0 or 1 leaves neither tab highlighted.
        introTabText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        volunteerTabText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        introView.setVisibility(View.GONE);
        volunteerView.setVisibility(View.GONE);

        if(currentPage == 0) {
            introTabText.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            introView.setVisibility(View.VISIBLE);
        } else if(currentPage == 1) {
            volunteerTabText.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            volunteerView.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {
        context = this;
        introTabText = findViewById(R.id.tv_tab_intro);
        volunteerTabText = findViewById(R.id.tv_tab_volunter);
        introTabWrap = findViewById(R.id.wrap_tab_intro);
        volunteerTabWrap = findViewById(R.id.wrap_tab_volunter);
        introView = findViewById(R.id.view_intro);
        volunteerView = findViewById(R.id.view_volunter);

        introTabWrap.setOnClickListener(this);
        volunteerTabWrap.setOnClickListener(this);
    }

    private void initViewPager() {
        viewPager = findViewById(R.id.viewpager);

        pagerAdapter = new WelfarePagerAdapter(getSupportFragmentManager());
        // Keeps one page on each side of the current one attached.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(this.currentPage, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wrap_tab_intro: {
                // Tapping the active tab does nothing. currentPage is updated before
                // setCurrentItem, so the adapter's finishUpdate sees the same index and skips its
                // own sync.
                if(this.currentPage != 0) {
                    this.currentPage = 0;
                    this.updateTabStyle();
                    viewPager.setCurrentItem(this.currentPage, true);
                }
                break;
            }
            case R.id.wrap_tab_volunter: {
                if(this.currentPage != 1) {
                    this.currentPage = 1;
                    this.updateTabStyle();
                    viewPager.setCurrentItem(this.currentPage, true);
                }
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_welfare_index);
        // finishUpdate calls updateTabStyle, which needs the views bound by initViews, so
        // initViews must run before the pager is built.
        this.initViews();
        this.initViewPager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * 内容pager
     */
    class WelfarePagerAdapter extends FragmentPagerAdapter {
        public WelfarePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // position must be below fragments.size(), or List.get throws.
            return fragments.get(position);
        }

        /**
         * Runs after each pager update. When a swipe changed the page, it syncs currentPage and
         * the tab styles; a pager with no pages has no page to sync to.
         */
        @Override
        public void finishUpdate(ViewGroup container) {
            super.finishUpdate(container);
            int position = viewPager.getCurrentItem();
            if (position == currentPage || fragments.isEmpty()) {
                return;
            }
            currentPage = viewPager.getCurrentItem();
            updateTabStyle();
            // The newly shown fragment gets onActivityResult with code 0, result 0 and no data.
            // For example, with currentPage 0, a swipe to page 1 sets currentPage to 1, bolds the
            // volunteer tab and notifies fragment 1. Tab taps never reach this call.
            fragments.get(currentPage).onActivityResult(0, 0, null);
        }
    }
}
