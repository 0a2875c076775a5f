/*
 * Hosts the user's collections in a ViewPager with product and post tabs and keeps the tab styling
 * in step with the visible page. currentTab is shared by the click handler and the pager adapter.
 * A tab click sets it first and then moves the pager. A swipe is detected in finishUpdate, which
 * copies the pager position into currentTab, restyles the tabs and signals the newly shown
 * fragment. The fragments list is filled in setupViewPager and is the adapter's only source of
 * pages.
 */
package com.zentavio.mobile.page.my;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentavio.mobile.R;

import app.forum.collect.CollectFragment;
import app.page.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户收藏
 * 商品、话题收藏列表切换
 */
public class CollectIndexActivity extends BaseActivity implements View.OnClickListener{
	
	public Context context;
	public RelativeLayout postTab, productTab;
	public View postIndicator, productIndicator;
	public TextView productTabText, postTabText;	

	public List<Fragment> fragments = new ArrayList<Fragment>();
	public CollectFragment productFragment;
	public ViewPager viewPager;
	public TabPagerAdapter pagerAdapter;
	/**
	 * 0 is the product tab and 1 the post tab; updateTabs styles the tabs from this value.
	 */
	public int currentTab = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collect_index);
		bindViews();
		
		setupViewPager();
	}
	
	/**
	 * 绑定控件以及事件监听
	 */
	private void bindViews() {
		context = this;
		productTabText = (TextView) findViewById(R.id.tv_tab_product);		
		postTabText = (TextView) findViewById(R.id.tv_tab_post);	
		
		productTab = (RelativeLayout) findViewById(R.id.wrap_tab_product);
		postTab = (RelativeLayout) findViewById(R.id.wrap_tab_post);
		
		productIndicator = (View) findViewById(R.id.view_product);
		postIndicator = (View) findViewById(R.id.view_post);
		
		productTab.setOnClickListener(this);
		postTab.setOnClickListener(this);
	}
	
	/**
	 * 初始化ViewPager
	 */
	private void setupViewPager() {
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		
		productFragment = new CollectFragment();		
		
		fragments.add(productFragment);

		pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
		viewPager.setOffscreenPageLimit(1);
		viewPager.setAdapter(pagerAdapter);
		// updateTabs is not called here, so the first tab styling comes from the layout.
		viewPager.setCurrentItem(currentTab, true);
	}
	
	/**
	 * 类型切换Tab样式修改
	 */
	private void updateTabs(){
		// Both tabs are reset to normal text with hidden indicators first, then the current one is
		// highlighted, so only one tab looks selected. A value other than 0 or 1 leaves both
		// plain.
		productTabText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
		postTabText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
		productIndicator.setVisibility(View.GONE);
		postIndicator.setVisibility(View.GONE);
		if (currentTab == 0){
			productTabText.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
			productIndicator.setVisibility(View.VISIBLE);
		}else if (currentTab == 1){
			postTabText.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
			postIndicator.setVisibility(View.VISIBLE);
		}		
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.wrap_tab_product:
			// Because currentTab is set before setCurrentItem, finishUpdate sees matching values
			// and returns early, so a tab click restyles here and skips the fragment signal.
			if ( currentTab != 0 ){
				currentTab = 0;
				updateTabs();
				viewPager.setCurrentItem(currentTab, true);
			}
			break;
		case R.id.wrap_tab_post:
			if ( currentTab != 1 ){
				currentTab = 1;
				updateTabs();
				viewPager.setCurrentItem(currentTab, true);
			}
			break;
		}
	}
	
	class TabPagerAdapter extends FragmentPagerAdapter {

		public TabPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}
		
        @Override
        public void finishUpdate(ViewGroup container) {
            super.finishUpdate(container);
            int currentItem = viewPager.getCurrentItem();
            // finishUpdate runs after every pager update, not only after page changes, so it
            // returns early when the page is unchanged.
            if (currentItem == currentTab) return;
            currentTab = viewPager.getCurrentItem();
            
            updateTabs();
            // The call with zero codes and null data signals the newly shown fragment; the
            // fragment decides what it does.
            fragments.get(currentTab).onActivityResult(0, 0, null);
        }	
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
