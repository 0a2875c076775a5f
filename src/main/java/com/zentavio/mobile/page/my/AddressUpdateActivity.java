/*
 * Collects a delivery address (district, street detail, contact name and phone) and posts it to
 * the address update endpoint, either as a new address or as an edit of AppState.currentAddress.
 * onCreate binds the views, then fills the form from that shared state, which AddressListActivity
 * clears before opening an empty form. The district comes back from ChooseDistrictActivity through
 * onActivityResult. The three text fields are edited in InputDialog instances whose listeners
 * receive this activity. Saving requires all four shown values to be non-empty, and
 * AddressDetailCallback handles the reply.
 */
package com.zentavio.mobile.page.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentavio.mobile.R;

import app.api.ApiServiceImpl;
import app.config.AppState;
import app.my.callback.AddressDetailCallback;
import app.my.callback.AddressTelInputListener;
import app.my.callback.AddressDetailInputListener;
import app.my.callback.AddressContactInputListener;
import app.page.BaseActivity;
import app.util.ToastUtil;
import app.widget.dialog.InputDialog;

import java.util.HashMap;

/**
 * 商品收货地址添加和编辑
 */
public class AddressUpdateActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * onActivityResult matches this code to recognise the reply from ChooseDistrictActivity.
	 */
	public static final int DISTRICT_REQUEST_CODE = 1001;
	public TextView cityText, detailText, contactNameText, contactTelText, saveButton;
    public TextView titleText;
	public RelativeLayout cityLayout, detailLayout, contactNameLayout, contactTelLayout;;
	public Context context;
	/**
	 * Codes sent with the form. In edit mode they start from the stored address; otherwise only a
	 * district choice sets them.
	 */
	public String cityCode, districtCode, districtName;
	
	private void initViews(){
		context = this;
		
		cityLayout = (RelativeLayout) findViewById(R.id.rl_city);
		detailLayout = (RelativeLayout) findViewById(R.id.rl_detail);
		contactNameLayout = (RelativeLayout) findViewById(R.id.rl_ct_name);
		contactTelLayout = (RelativeLayout) findViewById(R.id.rl_ct_tel);
		
		cityText = (TextView) findViewById(R.id.tv_city);
		detailText = (TextView) findViewById(R.id.tv_detail);
		contactNameText = (TextView) findViewById(R.id.tv_ct_name);
		contactTelText = (TextView) findViewById(R.id.tv_ct_tel);
		saveButton = (TextView) findViewById(R.id.btn_save);
		titleText = (TextView) findViewById(R.id.tv_page_title);
		
		cityLayout.setOnClickListener(this);
		detailLayout.setOnClickListener(this);
		contactNameLayout.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		contactTelLayout.setOnClickListener(this);
	}
	
	/**
	 * 判断进入方式，并填充页面
	 */
	private void fillForm(){
		// The mode depends only on whether the shared address is null, so callers must set or
		// clear it before starting this screen. In edit mode the title is left as the layout
		// provides it.
		if ( AppState.currentAddress == null ){
			titleText.setText("添加地址");
		}else {
			cityText.setText(AppState.currentAddress.getDistrict_name());
			detailText.setText(AppState.currentAddress.getAddress_detail());
			contactNameText.setText(AppState.currentAddress.getContact_name());
			contactTelText.setText(AppState.currentAddress.getContact_tel());
			// districtName is not filled here. submitAddress reads the district name from
			// cityText, so edit mode still sends it.
			districtCode = AppState.currentAddress.getDistrict_code();
			cityCode = AppState.currentAddress.getCity_code();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_update);
		initViews();
		fillForm();
	}	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both checks are needed: a cancelled picker does not return RESULT_OK, and other request
		// codes are not district replies.
		if ( resultCode == RESULT_OK && requestCode == DISTRICT_REQUEST_CODE ){
			districtCode = data.getStringExtra("district_code");
			districtName = data.getStringExtra("district_name");
			cityCode = data.getStringExtra("city_code");
			// Only the name is shown; the codes stay in fields until submitAddress sends them.
			cityText.setText(districtName);
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()){
		case R.id.btn_save:
			submitAddress();
			break;
		case R.id.rl_city:
			intent = new Intent(context, ChooseDistrictActivity.class);
			startActivityForResult(intent, DISTRICT_REQUEST_CODE);
			break;
		case R.id.rl_detail:		
			InputDialog addressDialog = new InputDialog(context, new AddressDetailInputListener(this));
			addressDialog.setHint("请填写街道详细地址");
			// Prefills the dialog with the current value so the user edits it instead of retyping
			// it.
			addressDialog.setInputText(detailText.getText().toString());
			addressDialog.show();			
			break;
		case R.id.rl_ct_tel:
			InputDialog telDialog = new InputDialog(context, new AddressTelInputListener(this));
			telDialog.setHint("请填写联系电话");
			// Only the phone dialog switches to phone input.
			telDialog.usePhoneInput();
			telDialog.setInputText(contactTelText.getText().toString());
			telDialog.show();
			break;
		case R.id.rl_ct_name:
			InputDialog nameDialog = new InputDialog(context, new AddressContactInputListener(this));
			nameDialog.setHint("请填写联系人");
			nameDialog.setInputText(contactNameText.getText().toString());
			nameDialog.show();
			break;
		}
	}
	
	private void submitAddress(){
		// Only the shown texts are checked. An empty string in any of the four shows the toast and
		// nothing is sent. The district and city codes are not checked.
		if ( !cityText.getText().toString().equals("") && 
				!detailText.getText().toString().equals("") && !contactNameText.getText().toString().equals("") && !contactTelText.getText().toString().equals("") ){
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("district_name", cityText.getText().toString());
			params.put("district_code", districtCode);
			params.put("city_code", cityCode);
			params.put("address_detail", detailText.getText().toString());
			params.put("contact_name", contactNameText.getText().toString());
			params.put("contact_tel", contactTelText.getText().toString());
			
			// The aid is added only when editing; a new address is posted without it.
			if ( AppState.currentAddress != null ) {
				params.put("aid", AppState.currentAddress.getAid()+"");
			}
			
			ApiServiceImpl apiService = new ApiServiceImpl(this);
			AddressDetailCallback callback = new AddressDetailCallback(this);
			apiService.postUrl(params, "http://app.example/API/index.php?r=location/addressUpdate", callback);			
		}else {
			ToastUtil.show(context, "请填填写完整信息");
		}
		
	}
	
}
