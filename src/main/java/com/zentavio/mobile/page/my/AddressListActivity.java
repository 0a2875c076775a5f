/*
 * Lists the user's saved delivery addresses in a pull-to-refresh list and lets the user add, pick
 * or delete one. Every resume posts an address-list request, and AddressListCallback handles the
 * reply. The listener and callback classes receive this activity and reach the private request
 * methods through the static helpers to reload or delete. Adding clears AppState.currentAddress so
 * that AddressUpdateActivity opens as an empty form.
 */
package com.zentavio.mobile.page.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.UserAddress;

import app.adapter.AddressAdapter;
import app.api.ApiServiceImpl;
import app.config.AppState;
import app.my.callback.AddressDeleteCallback;
import app.my.callback.AddressItemClickListener;
import app.my.callback.AddressListCallback;
import app.my.callback.AddressLongClickListener;
import app.my.callback.AddressRefreshListener;
import app.my.callback.AddressSelectListener;
import app.page.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddressListActivity extends BaseActivity implements View.OnClickListener{

	public Context context;
	public PullToRefreshListView listView;
	public AddressAdapter adapter;
	public List<UserAddress> addresses = new ArrayList<UserAddress>();
	public TextView addButton, titleView;
	/**
	 * Starts at -1; nothing in this class changes it.
	 */
	public int selectedPosition = -1;
	
	/**
	 * 供回调调用：重新加载地址
	 */
	public static void refreshAddresses(AddressListActivity activity){
		// Static so that callback classes holding only the activity reference can reach the
		// private fetchAddresses.
		activity.fetchAddresses();
	}
	
	/**
	 * 供回调调用：删除地址
	 */
	public static void deleteAddressById(AddressListActivity activity, int aid){
		activity.deleteAddress(aid);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Also covers the first load, since onResume follows onCreate. Returning from
		// AddressUpdateActivity resumes this screen, so a saved address is picked up without extra
		// code.
		fetchAddresses();
	}
	
	/**
	 * 初始化View
	 */
	private void initViews(){
		context = this;
	    
	    titleView = (TextView) findViewById(R.id.tv_page_title);
	    addButton = (TextView) findViewById(R.id.tv_add);
	    
	    titleView.setText("选择地址");
	    addButton.setOnClickListener(this);
	    
		listView = (PullToRefreshListView) findViewById(R.id.listView);
		adapter = new AddressAdapter(context, addresses);	
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AddressItemClickListener(this));
		listView.setOnRefreshListener(new AddressRefreshListener(this));
		listView.setOnItemClickListener(new AddressSelectListener(this));
		listView.getRefreshableView().setOnItemLongClickListener(new AddressLongClickListener(this));
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()){
		case R.id.tv_add:
			// Null tells AddressUpdateActivity to open in add mode rather than edit an existing
			// address.
			AppState.currentAddress = null;
			Intent intent = new Intent(context, AddressUpdateActivity.class);
			context.startActivity(intent);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_address);
		initViews();
	}
	
	/**
	 * 加载用户地址
	 */
	private void fetchAddresses(){
		showLoading();
		HashMap<String, String> params = new HashMap<String, String>();
		ApiServiceImpl apiService = new ApiServiceImpl(this);
		AddressListCallback callback = new AddressListCallback(this);
		// The request carries an empty parameter map.
		apiService.postUrl(params, "http://app.example/API/index.php?r=location/addressList", callback);
	}
	
	/**
	 * 删除地址
	 */
	private void deleteAddress(int aid){
		showProgress("删除中....");
		HashMap<String, String> params = new HashMap<String, String>();
		// The id is sent as a decimal string, e.g. aid 42 becomes "42"; AddressDeleteCallback
		// handles the reply.
		params.put("aid", aid+"");
		ApiServiceImpl apiService = new ApiServiceImpl(this);
		AddressDeleteCallback callback = new AddressDeleteCallback(this);
		apiService.postUrl(params, "http://app.example/API/index.php?r=location/addressDelete", callback);		
	}
}
