/*
 * Shows the districts under one parent and returns the picked district's code, city code and name
 * to the caller as an OK result. onCreate reads parent_id from the intent and requests the
 * district list for it. DistrictCallback, DistrictItemClickListener and DistrictRefreshListener
 * receive this activity and use the static helpers to reload or finish. The selection fields
 * default to empty strings, so returning before anything sets them sends empty extras.
 */
package com.zentavio.mobile.page.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.DistrictItem;

import app.adapter.DistrictAdapter;
import app.api.ApiServiceImpl;
import app.my.callback.DistrictCallback;
import app.my.callback.DistrictItemClickListener;
import app.my.callback.DistrictRefreshListener;
import app.page.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商品收货地址选择
 * <br><b>进入方式：</b><br>
 * AddressUpdateActivity进入
 */
public class ChooseDistrictActivity extends BaseActivity {
	
    /** 城市列表、地址类表 */
	public PullToRefreshListView listView;
	public DistrictAdapter districtAdapter;
	public List<DistrictItem> districts = new ArrayList<DistrictItem>();
	
	/** 页面标题和上下文 */
	public Context context;
	public TextView titleText;
	
	/**
	 * The parent whose children are requested. It is 0 when the starting intent has no parent_id
	 * extra.
	 */
	public int parentId = 0;
	public String districtName = "", districtCode = "", cityCode = "";
	public boolean isCity;
	
	/**
	 * 供回调调用：重新请求地区列表
	 */
	public static void reloadDistricts(ChooseDistrictActivity activity){
		// Static so callback classes in another package can trigger the private fetch.
		activity.fetchDistricts();
	}
	
	/**
	 * 供回调调用：返回选中的地区
	 */
	public static void finishWithDistrict(ChooseDistrictActivity activity){
		activity.returnDistrictResult();
	}
	
	/**
	 * 请求城市列表
	 */
	private void fetchDistricts(){
		showProgress(getString(R.string.loading));
		
		HashMap<String, String> params = new HashMap<String, String>();				
		// Sent as a decimal string, e.g. parentId 0 becomes "0".
		params.put("parent_id", String.valueOf(parentId));
		
		ApiServiceImpl apiService = new ApiServiceImpl(this);
		DistrictCallback callback = new DistrictCallback(this);
		apiService.postUrl(params, "http://app.example/API/index.php?r=location/districtList", callback);
		
	}
	
	private void initViews(){
		context = this;
		parentId = getIntent().getIntExtra("parent_id", 0);
		isCity = getIntent().getBooleanExtra("is_city", false);
		titleText = (TextView) findViewById(R.id.tv_page_title);
		
		titleText.setText("选择地区");
		
		listView = (PullToRefreshListView) findViewById(R.id.listView);
		districtAdapter = new DistrictAdapter(context, districts);
		listView.setAdapter(districtAdapter);		
		listView.setOnItemClickListener(new DistrictItemClickListener(this));
		listView.setOnRefreshListener(new DistrictRefreshListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_district);
		initViews();
		fetchDistricts();
	}
	
	/**
	 * 选中的城市或者地区返回
	 */
	private void returnDistrictResult(){
		Intent intent = new Intent();
		// These keys match those that AddressUpdateActivity.onActivityResult reads, so renaming
		// either side breaks the hand-off.
		intent.putExtra("district_code", districtCode);
		intent.putExtra("city_code", cityCode);
		intent.putExtra("district_name", districtName);
		this.setResult(RESULT_OK, intent);
		// Finishing right after setResult delivers the result to the caller's onActivityResult.
		this.finish();
	}
}
