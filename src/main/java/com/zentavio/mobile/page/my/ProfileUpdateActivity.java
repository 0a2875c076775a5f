/*
 * Lets the signed-in user edit their own profile. onCreate lays out the views and fills them from
 * the UserInfo taken from YMApplication. Each row click then opens an input dialog, gender choice,
 * date picker or district picker, and their listeners or results write the new values into that
 * same userInfo object. A picked avatar is not sent with the form: its path is stored and an
 * upload token is requested for a key built from the uid, with AvatarTokenCallback taking over
 * from there. The save button posts the collected fields in one request answered by
 * UserInfoCallback, and initViews must run before bindUserInfo or any click because it assigns
 * context, userInfo and every view field.
 */
package com.zentavio.mobile.page.my;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentavio.mobile.R;
import com.zentavio.mobile.YMApplication;
import com.zentavio.mobile.domain.UserInfo;
import com.zentavio.mobile.view.CircleImageView;

import com.bumptech.glide.Glide;
import com.qiniu.android.storage.UploadManager;
import app.api.ApiService;
import app.api.ApiServiceImpl;
import app.my.callback.BirthdayPickerListener;
import app.my.callback.NicknameInputListener;
import app.my.callback.GenderSelectListener;
import app.my.callback.PetExperienceListener;
import app.my.callback.SignatureInputListener;
import app.my.callback.UserInfoCallback;
import app.my.callback.AvatarTokenCallback;
import app.util.PermissionChecker;
import app.util.PhotoPicker;
import app.util.StringUtils;
import app.util.ImageUrls;
import app.util.ToastUtil;
import app.widget.dialog.InputDialog;
import app.widget.dialog.ExperienceDialog;
import app.widget.dialog.CommonDialog;
import app.page.BaseActivity;

import java.util.HashMap;
import java.util.List;

public class ProfileUpdateActivity extends BaseActivity implements View.OnClickListener{	
	
	/**
	 * Sent with the district picker intent and matched again in onActivityResult to tell the city
	 * result apart from the gallery result.
	 */
	public static final int requestCodeCity=1001;
	
	/**
	 * Assigned from YMApplication in initViews; the city result and the dialog listeners store
	 * edits here, and submitProfile reads every posted field back from it rather than from the
	 * views.
	 */
	public UserInfo 		userInfo;	
	public UploadManager 				uploader;
	
	public RelativeLayout 	nicknameRow	,
							genderRow, 
							signatureRow,
							cityRow,
							birthRow,
							petExperienceRow;
	
	public TextView 		nicknameText,
							signatureText, 
							saveButton, 
							cityText,
							birthText, 
							petExperienceText,
							genderText;
	
	public  CircleImageView avatarView;

	public DatePickerDialog birthPicker;
	/**
	 * Set to the first picked image just before uploadAvatar runs, so it holds the newest choice
	 * when the upload flow starts.
	 */
	public String avatarPath;
	public Context context;
	
	/**
	 * Pet experience is the one field this method checks; the other values go into the request as
	 * userInfo holds them, and gender is turned into its decimal string.
	 */
	private void submitProfile(){				
							
		// A null or empty pet experience stops the save with a toast before any parameters are
		// built or any request is sent.
		if(StringUtils.isNullOrEmpty(userInfo.getPet_experience())){
			ToastUtil.showToast(context, "请选择养狗经验");
			return ;
		}
		
		HashMap<String,String> params=new HashMap<String,String>();
		params.put("gender", String.valueOf(userInfo.getGender()));
		params.put("signature", userInfo.getSignature());		
		params.put("resident_city", userInfo.getResident_city());
		params.put("resident_city_code", userInfo.getResident_city_code());
		params.put("birthday",  userInfo.getBirthday());
		params.put("pet_experience",  userInfo.getPet_experience());		
		params.put("nickname", userInfo.getNickname());		
		
		// The reply is handled by UserInfoCallback, which is built on this activity.
		ApiService apiService=new ApiServiceImpl(this);
		String url = "https://api.backend.example/API/index.php?r=userInfo/update";		
		apiService.postUrl(params, url, new UserInfoCallback(this));
		
	}
	
	/**
	 * Looks up every view, registers this activity as the click listener for each row, the avatar
	 * and the save button, and creates the birthday picker once so later clicks only show it.
	 */
	private void initViews(){
		this.context=this;
		this.userInfo=YMApplication.getInstance().getUserInfo();
		this.avatarView=(CircleImageView)this.findViewById(R.id.iv_avatar);
		
		this.nicknameText =(TextView)findViewById(R.id.tv_nickname);
		
		this.genderText=(TextView)this.findViewById(R.id.tv_gender);
		this.signatureText =(TextView)this.findViewById(R.id.tv_signature);
		this.cityText=(TextView)this.findViewById(R.id.tv_city);
		this.birthText =(TextView)this.findViewById(R.id.tv_birth);
		this.petExperienceText=(TextView)this.findViewById(R.id.tv_pet_experience);
		
		this.nicknameRow =(RelativeLayout)this.findViewById(R.id.rl_nickname);
		this.genderRow=(RelativeLayout)this.findViewById(R.id.rl_gender);
		this.signatureRow=(RelativeLayout)this.findViewById(R.id.rl_signature);
		this.petExperienceRow=(RelativeLayout)this.findViewById(R.id.rl_pet_experience);
		this.saveButton=(TextView)this.findViewById(R.id.btn_save);
		
		
		this.cityRow=(RelativeLayout)this.findViewById(R.id.rl_city);
		this.birthRow =(RelativeLayout)this.findViewById(R.id.rl_birth);
		
		this.nicknameRow.setOnClickListener(this);
		this.genderRow.setOnClickListener(this);
		this.signatureRow.setOnClickListener(this);
		this.cityRow.setOnClickListener(this);
		this.birthRow.setOnClickListener(this);
		this.petExperienceRow.setOnClickListener(this);
		this.avatarView.setOnClickListener(this);
		this.saveButton.setOnClickListener(this);
		
		// DatePickerDialog months are zero-based, so the picker opens on 1 November 1995 (month
		// 10) until the user picks a date.
		this.birthPicker=new DatePickerDialog(context, AlertDialog.THEME_HOLO_LIGHT, new BirthdayPickerListener(this), 1995, 10, 1);		
	}
	
	/**
	 * Opens the gallery when camera permission is already held; otherwise it asks with request
	 * code 1004, and onRequestPermissionsResult calls this method again once the permission is
	 * granted.
	 */
	private void openAvatarPicker() {			
		if(PermissionChecker.hasCameraPermission(this.context)){
			PhotoPicker.openGalleryQuick(true, this.context);
		}	
		else{
			ActivityCompat.requestPermissions(this, new String[]{}, 1004);
		}				
		
	}
	
	
	/**
	 * Copies userInfo into the views; the avatar image is loaded by Glide from a URL that
	 * ImageUrls builds from the uid.
	 */
	private void bindUserInfo(){
		
		this.nicknameText.setText(this.userInfo.getNickname());	
		Glide.with(context)
			.load(ImageUrls.avatarUrlWithVersion(this.userInfo.getUid()))
			.into(avatarView);
		
		this.signatureText.setText(this.userInfo.getSignature());
		
		if(this.userInfo.getGender()==1)
			genderText.setText("");
		else
			genderText.setText("");
		
		if(!StringUtils.isNullOrEmpty(this.userInfo.getSignature()))
			this.signatureText.setText(this.userInfo.getSignature());
		
		if(!StringUtils.isNullOrEmpty(this.userInfo.getPet_experience()))
			this.petExperienceText.setText(this.userInfo.getPet_experience());
		
		this.birthText.setText(this.userInfo.getBirthday());
		
		// A null or empty resident city falls back to the user's city name, so the row still shows
		// a place.
		if(!StringUtils.isNullOrEmpty(this.userInfo.getResident_city()))
			this.cityText.setText(userInfo.getResident_city());
		else
			this.cityText.setText(userInfo.getCity_name());
	}
	
	/**
	 * The two integer divisions spread avatars over nested folders; uid 1234567 gives the key
	 * avatar/12/1234/avatar_1234567.png. The key depends on nothing but the uid, so each new
	 * avatar for a user reuses the same key, and the same key is passed both in the token request
	 * and to the callback.
	 */
	private void uploadAvatar(){

		int uid=userInfo.getUid();
    	String key="avatar/"+uid/100000+"/"+uid / 1000+"/"+"avatar_"+uid+".png";
		
		HashMap<String,String> params=new HashMap<String,String>();
		params.put("key", key);
		
		ApiServiceImpl apiService=new ApiServiceImpl(this.context);
		apiService.getUploadToken(params, new AvatarTokenCallback(this,key));		
	}	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		 
		// Results other than RESULT_OK, such as a cancelled picker, change nothing.
		if(resultCode==RESULT_OK){
			if(requestCode==PhotoPicker.requestCodeGallery){
				List<String> images = data.getStringArrayListExtra("result");
				// An empty selection starts no upload; otherwise the progress message is shown
				// before the token request goes out.
				if(images.size()>0){
					showProgress(this.getString(R.string.waiting));	    		
					this.avatarPath=images.get(0);
					this.uploadAvatar();
				}
			}
			else if(requestCode==requestCodeCity){
				// The district name and code are only stored in userInfo and shown in the row;
				// they reach the server only when the user saves.
				String cityName = data.getStringExtra("district_name");
				cityName=cityName.replace("", "");
				cityName=cityName.replace("", "");
				String cityCode = data.getStringExtra("city_code");				 
				
				this.cityText.setText(cityName);
				this.userInfo.setResident_city(cityName);
				this.userInfo.setResident_city_code(cityCode);
			}
		}
		 
	}

	@Override
	public void onClick(View v) {

		// Dispatches on the clicked view's id; each row opens its own editor, and the save button
		// is the one case that talks to the server.
		switch(v.getId()){
			case R.id.rl_nickname:
				InputDialog inputDialog=new InputDialog(context,new NicknameInputListener(this));
				// The dialog opens with the text currently shown, so confirming it unchanged keeps
				// the value.
				inputDialog.setInputText(this.nicknameText.getText().toString());
				inputDialog.show();
				break;	
			case R.id.rl_gender:
				CommonDialog.createGenderChoice(context,false, new GenderSelectListener(this)).show();
				break;
			case R.id.rl_signature:
				InputDialog signatureDialog=new InputDialog(context,new SignatureInputListener(this));
				signatureDialog.setInputText(this.signatureText.getText().toString());
				signatureDialog.setTitle("");
				// The signature dialog allows up to three lines, where the nickname dialog keeps
				// its default.
				signatureDialog.setMaxLines(3);
				signatureDialog.show();
				break;
			case R.id.rl_city:				 
				// The is_city extra is set to true in the intent for ChooseDistrictActivity, and
				// the chosen district comes back through onActivityResult under requestCodeCity.
				Intent cityIntent=new Intent(context,ChooseDistrictActivity.class).putExtra("is_city", true);
				startActivityForResult(cityIntent, requestCodeCity);								
				break;				
			case R.id.rl_birth:
				birthPicker.show();				
				break;		 
			case R.id.iv_avatar:
				openAvatarPicker();
				break;
			case R.id.rl_pet_experience:
				
				new ExperienceDialog(context,new PetExperienceListener(this)).show();
				break;
			case R.id.btn_save:
				submitProfile();
				break;
			default:
				break;
		}
		
	}

	/**
	 * The views must exist before bindUserInfo writes to them, hence setContentView, then
	 * initViews, then bindUserInfo.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_profile_update);
		initViews();
		bindUserInfo();				
	}
	
	 
	@Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 1004 is the code used by openAvatarPicker; on a grant the picker is re-entered, and it
        // checks the permission again before opening the gallery.
        if(requestCode == 1004) {
			if(PermissionChecker.isGranted(grantResults))
				openAvatarPicker();
			else
				ToastUtil.showToast(this.context, "调用拍摄功能需要授予摄像头权限");
		}
	}
	
}
