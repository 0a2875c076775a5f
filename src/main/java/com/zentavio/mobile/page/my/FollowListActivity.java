/*
 * Shows either the users someone follows or that user's fans, chosen by the relation extra, in a
 * list inside a scroll view that refreshes when pulled at either end. initViews reads the intent
 * extras, wires the adapter and listeners, then sends the first request. FollowListLoadCallback,
 * FollowItemClickListener and FollowRefreshListener receive this activity, and reloads go through
 * the static helper. Each request sends lastRid and pUid.
 */
package com.zentavio.mobile.page.my;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.FollowUser;
import com.zentavio.mobile.view.ExpandableHeightListView;

import app.adapter.FollowUserAdapter;
import app.api.ApiServiceImpl;
import app.my.callback.FollowItemClickListener;
import app.my.callback.FollowListLoadCallback;
import app.my.callback.FollowRefreshListener;
import app.page.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 粉丝关注列表
 */
public class FollowListActivity extends BaseActivity {

	public Context context;
	public PullToRefreshScrollView scrollView;
	public ExpandableHeightListView listView;
	public FollowUserAdapter followAdapter;
	public List<FollowUser> followList = new ArrayList<FollowUser>();
	public TextView titleText;
	/**
	 * 1 selects the follow list and 2 the fan list; the intent extra defaults to 1.
	 */
	public int relation = 1;
	public int pUid;
	
	/**
	 * Starts at 0 and is sent as last_rid; this class never changes it.
	 */
	public int lastRid;
	
	/**
	 * 供回调调用：重新加载列表
	 */
	public static void reloadFollowList(FollowListActivity activity){
		activity.loadFollowList();
	}
	
	private void initViews(){
		context = this;		
		titleText = (TextView) findViewById(R.id.page_title);	
		
		relation = getIntent().getIntExtra("relation", 1); 
		pUid = getIntent().getIntExtra("p_uid", 0); 
		String titleName = getIntent().getStringExtra("title_name");
		
		titleText.setText(titleName); 
		
		listView = (ExpandableHeightListView) findViewById(R.id.listview);
		listView.setExpanded(true);
		followAdapter = new FollowUserAdapter(this, followList);
		listView.setAdapter(followAdapter);				
		listView.setOnItemClickListener(new FollowItemClickListener(this));
		
		scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);		
		// Mode.BOTH enables pulls at the top and at the bottom, both reported to
		// FollowRefreshListener.
		scrollView.setMode(PullToRefreshBase.Mode.BOTH);
		scrollView.setOnRefreshListener(new FollowRefreshListener(this));
		
		// The first load comes last, after the adapter and listeners that handle its response
		// exist.
		loadFollowList();
	}
	
	/**
	 * 加载关注列表
	 */
	private void loadFollowList(){
		
		String apiUrl = "";
		// Any relation other than 1 or 2 leaves apiUrl as an empty string.
		if ( relation == 1 ) {
			apiUrl = "http://app.example/API/index.php?r=userRelation/followList";
		}else if ( relation == 2 ){
			apiUrl = "http://app.example/API/index.php?r=userRelation/fanList";
		}
		
		HashMap<String, String> params = new HashMap<String, String>();
		// Both ints are sent as decimal strings; e.g. pUid is 0 without a p_uid extra and is sent
		// as "0".
		params.put("last_rid", "" + lastRid);
		params.put("p_uid", "" + pUid);
  	
		
		ApiServiceImpl apiService = new ApiServiceImpl(this);
		FollowListLoadCallback callback = new FollowListLoadCallback(this);
		apiService.postUrl(params, apiUrl, callback);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_follow);
		initViews();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
    /** 返回按钮点击事件 */
    @Override
    public void back(View view){
    	// Overrides back so the back button just finishes this screen.
    	finish();
    }	
}
