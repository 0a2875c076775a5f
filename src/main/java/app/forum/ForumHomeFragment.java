/*
 * Hosts the forum home screen: a two-page ViewPager holding a ForumIndexFragment and a
 * FollowFragment, with tab headers, a publish button and an unread badge. Tab state lives in
 * currentPage. Tab clicks and pager swipes both end in updateTabStyles, which bolds the active
 * tab, shows the view paired with it and, for the follow tab, clears the unread badge. The static
 * instance is set while a view exists and cleared in onDestroy, so UnreadCountTask can push unread
 * counts to it. Landing on the follow page asks the FollowFragment to load.
 */
package app.forum;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentavio.mobile.R;
import com.zentavio.mobile.page.MainActivity;
import com.zentavio.mobile.page.forum.ForumPublishActivity;

import java.util.ArrayList;
import java.util.List;

public class ForumHomeFragment extends Fragment implements View.OnClickListener {

	public Context context;
	/**
	 * The order sets the page positions: index 0 is noteFragment and 1 is followFragment, matching
	 * the currentPage values the tabs use.
	 */
	public List<Fragment> fragments = new ArrayList<Fragment>();
	public HomePagerAdapter pagerAdapter;
	public ForumIndexFragment noteFragment;
	public FollowFragment followFragment;
	public ViewPager viewPager;
	/**
	 * Index of the page the tabs mark as active; onClick and HomePagerAdapter.finishUpdate keep it
	 * in step with the pager.
	 */
	public int currentPage = 0;
	public TextView unreadBadge;
	public TextView noteTab, accountTab, forumTab;
	public RelativeLayout publishButton;
	public RelativeLayout noteTabLayout, accountTabLayout, forumTabLayout;
	public View noteView, accountView, forumView;
	/**
	 * Set in initViews and cleared in onDestroy, so it is null before the first view is built and
	 * after destruction.
	 */
	public static ForumHomeFragment instance;

	/**
	 * Acts only when the current page is the follow page; loadMore itself skips the call while its
	 * loading flag is set.
	 */
	private void loadFollowPosts() {
		Fragment fg = fragments.get(currentPage);
		if (fg instanceof FollowFragment && followFragment != null) {
			followFragment.loadMore();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_publish:
			// The extra is_from_index is set to true for the publish screen.
			startActivity(new Intent(getActivity(), ForumPublishActivity.class)
                    .putExtra("is_from_index", true));
			break;
		case R.id.wrap_tab_note:
			// Clicking the tab that is already active does nothing; otherwise the tabs are
			// restyled before the pager moves.
			if (currentPage != 0) {
				currentPage = 0;
				updateTabStyles();
				viewPager.setCurrentItem(currentPage, true);
                // Because currentPage is set before setCurrentItem, finishUpdate finds the two
                // equal and does not restyle or load a second time.
                loadFollowPosts();
			}
			break;
		case R.id.wrap_tab_account:
			if (currentPage != 1) {
				currentPage = 1;
				updateTabStyles();
				viewPager.setCurrentItem(currentPage, true);
                // Page 1 holds the FollowFragment, so this call reaches its loadMore.
                loadFollowPosts();
			}
			break;
		case R.id.wrap_tab_forum:
			// The forum tab has no action.
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_forum_home, container,
				false);
		initViews(view);
		initPager();

		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops the static reference so UnreadCountTask stops updating this destroyed fragment.
		instance = null;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void initPager() {
		// 视图重建（返回栈、detach/attach）时沿用已有的两页
		if (fragments.isEmpty()) {
			noteFragment = new ForumIndexFragment();
			followFragment = new FollowFragment();
			fragments.add(noteFragment);
			fragments.add(followFragment);
		}
		// A new adapter is made for each new ViewPager, and getChildFragmentManager ties the pages
		// to this fragment's lifecycle.
		pagerAdapter = new HomePagerAdapter(getChildFragmentManager());
		// A limit of 2 keeps both pages alive when they are off screen, so a swipe does not
		// destroy either one.
		viewPager.setOffscreenPageLimit(2);
		viewPager.setAdapter(pagerAdapter);
		// Restores the remembered page, for example 1 when the view is rebuilt after the follow
		// tab was active.
		viewPager.setCurrentItem(currentPage, true);
	}

	// 初始化组件
	private void initViews(View root) {

		context = getActivity();
		instance = this;
		noteTab = (TextView) root.findViewById(R.id.tv_tab_note);
		accountTab = (TextView) root.findViewById(R.id.tv_tab_account);
		forumTab = (TextView) root.findViewById(R.id.tv_tab_forum);
		noteTabLayout = (RelativeLayout) root.findViewById(R.id.wrap_tab_note);
		accountTabLayout = (RelativeLayout) root
				.findViewById(R.id.wrap_tab_account);
		forumTabLayout = (RelativeLayout) root.findViewById(R.id.wrap_tab_forum);
		noteView = root.findViewById(R.id.view_note);
		accountView = root.findViewById(R.id.view_account);
		forumView = root.findViewById(R.id.view_forum);
		viewPager = (ViewPager) root.findViewById(R.id.viewpager);
		publishButton = (RelativeLayout) root.findViewById(R.id.rl_publish);
		unreadBadge = (TextView) root.findViewById(R.id.tv_unread);

		noteTabLayout.setOnClickListener(this);
		accountTabLayout.setOnClickListener(this);
		forumTabLayout.setOnClickListener(this);
		publishButton.setOnClickListener(this);
	}

	/**
	 * Resets all three tabs to plain text with their paired views gone, then highlights only the
	 * tab matching currentPage; any other value leaves all three plain.
	 */
	private void updateTabStyles() {
		noteTab.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
		accountTab.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
		forumTab.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
		noteView.setVisibility(View.GONE);
		accountView.setVisibility(View.GONE);
		forumView.setVisibility(View.GONE);
		if (currentPage == 0) {
			noteTab.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
			noteView.setVisibility(View.VISIBLE);
		} else if (currentPage == 1) {
			accountTab.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
			accountView.setVisibility(View.VISIBLE);
			// Entering the follow page hides the badge and reports 0 to MainActivity, as
			// setUnreadCount(0) would.
			unreadBadge.setVisibility(View.GONE);
			MainActivity mainActivity = MainActivity.instance;
			if (mainActivity != null) {
				mainActivity.setForumNewVisible(0);
			}
		}
	}

	public void refreshNotePosts() {
		if (noteFragment != null) {
			noteFragment.refresh();
		}
	}

	public void setUnreadCount(int unread) {
		// Any positive count shows the badge, and 0 or a negative count hides it; the raw count
		// goes to MainActivity either way.
		if (unread > 0) {
			unreadBadge.setVisibility(View.VISIBLE);
		} else {
			unreadBadge.setVisibility(View.GONE);
		}
		MainActivity mainActivity = MainActivity.instance;
		if (mainActivity != null) {
			mainActivity.setForumNewVisible(unread);
		}
	}

	/**
	 * Serves pages straight from the fragments list, so its count and order follow that list.
	 */
	class HomePagerAdapter extends FragmentPagerAdapter {

		public HomePagerAdapter(FragmentManager fm) {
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
			// finishUpdate runs after each pager transaction, including swipes, and this is where
			// a swipe is noticed.
			super.finishUpdate(container);

			int ci = viewPager.getCurrentItem();
			// Equal values mean the change came from a tab click, which already restyled, or that
			// no page change happened.
			if (ci == currentPage) {
				return;
			}

			currentPage = viewPager.getCurrentItem();
			updateTabStyles();
			Fragment f = fragments.get(currentPage);
			// The newly shown page receives onActivityResult with request code 0, result code 0
			// and no data.
			f.onActivityResult(0, 0, null);
            // Has an effect only when the swipe landed on the follow page.
            loadFollowPosts();
		}
	}
}
