/*
 * Creates a new pet or edits an existing one, chosen by the pid intent extra: 0 starts an empty
 * form with a default avatar, while any other value fetches the pet and lets PetEditLoadCallback
 * handle the reply. Once the pet field is set, refreshPetView runs bindPetInfo, which fills the
 * views and copies the pet's values into the gender, birth and avatar fields that submitPet later
 * posts. Edit dialogs and the photo flow report back through separate callback classes, and the
 * static helpers give those classes access to bindPetInfo, the uploader and the local avatar path.
 * A loaded pet whose uid differs from the signed-in uid is shown read-only: the submit button is
 * hidden and the edit clicks return early.
 */
package com.zentavio.mobile.page.my;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentavio.mobile.R;
import com.zentavio.mobile.YMApplication;
import com.zentavio.mobile.domain.UserInfo;
import com.zentavio.mobile.domain.UserPet;
import com.zentavio.mobile.view.CircleImageView;

import com.bumptech.glide.Glide;
import com.qiniu.android.storage.UploadManager;
import app.api.ApiService;
import app.api.ApiServiceImpl;
import app.my.callback.PetSubmitCallback;
import app.my.callback.PetEditUploadCallback;
import app.my.callback.PetBirthdayListener;
import app.my.callback.PetNameCallback;
import app.my.callback.PetSpeciesCallback;
import app.my.callback.PetGenderCallback;
import app.my.callback.PetEditLoadCallback;
import app.util.PermissionChecker;
import app.util.PhotoPicker;
import app.util.ImageUrls;
import app.util.ToastUtil;
import app.widget.dialog.InputDialog;
import app.widget.dialog.CommonDialog;
import app.page.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class UserPetEditActivity extends BaseActivity implements View.OnClickListener{

	public Context context;

	public DatePickerDialog birthPicker;
	
	public CircleImageView avatarView;
	public ProgressDialog avatarProgressDialog;

	public RelativeLayout nicknameRow,birthWrap,speciesRow,genderWrap;
	public TextView speciesText,titleText,nicknameText, submitButton, birthText, genderText;

	/**
	 * localAvatarPath is the compressed picked file, or the original path if compression fails;
	 * avatarUrl is what submitPet sends and must be non-null before a submit can go out.
	 */
	public String localAvatarPath,avatarUrl;
	/**
	 * Zero marks an unset value: petId 0 means a new pet, and petGender 0 or birthYear 0 blocks
	 * submitPet.
	 */
	public int petGender,birthYear,birthMonth,birthDay,petId,currentUid;
	public UserPet pet;
	public UserInfo userInfo;
	public UploadManager uploader;


	/**
	 * Checks run before the loading indicator appears, so a refused submit leaves the screen as it
	 * was and only shows a toast.
	 */
	private void submitPet(){

		String petName=nicknameText.getText().toString();	
	
		if(avatarUrl==null){
			ToastUtil.showToast(context, "");
			return ;
		}			
		
		// The name comes from the displayed text, so a name never entered is the empty string and
		// fails here, as does an unpicked gender or birth year.
		if(petName.equals("")||petGender==0||birthYear==0){
			ToastUtil.showToast(context, "");
			return ;
		}
	
		this.showLoading();
		

		String url = "https://api.backend.example/API/index.php?r=userPet/create";
		HashMap<String, String> params = new HashMap<String,String>();
		
		// A positive petId switches the request from create to update and adds the pid, so both
		// paths share the same parameter building.
		if(petId>0){
			params.put("pid", String.valueOf(petId));
			url="https://api.backend.example/API/index.php?r=userPet/update";
		}
		
		params.put("name", petName);
		// Species is read from the displayed text rather than from a field, so whatever the
		// species dialog last wrote there is sent.
		params.put("species",speciesText.getText().toString());
		params.put("gender", String.valueOf(petGender));
		params.put("avatar_url",avatarUrl);
		// The int fields are concatenated into decimal strings, for example birthMonth 6 becomes
		// "6".
		params.put("birth_year", ""+birthYear);
		params.put("birth_month", ""+birthMonth);
		params.put("birth_day", ""+birthDay);
		
		ApiService apiService = new ApiServiceImpl(this.context);
    	apiService.postUrl(params, url, new PetSubmitCallback(this));    
	}
	
	/**
	 * Posts the pid from the intent; filling the views is left to PetEditLoadCallback.
	 */
	private void loadPetInfo(){
		
		HashMap<String,String> params=new HashMap<String,String>();
		params.put("pid", String.valueOf(petId));				
		
		ApiService apiService=new ApiServiceImpl(context);
		String url="https://api.backend.example/API/index.php?r=userPet/info";
			
		apiService.postUrl(params, url, new PetEditLoadCallback(this));
	}
	
	/**
	 * Must run after initViews, as it writes to titleText, submitButton and avatarView and uses
	 * context; it also sets userInfo, which uploadAvatar later needs.
	 */
	private void initPetFromIntent(){
		
		this.petId=this.getIntent().getIntExtra("pid", 0);	
		this.userInfo=YMApplication.getInstance().getUserInfo();
		
		if(this.petId==0){
			this.titleText.setText("");
			this.submitButton.setVisibility(View.VISIBLE);
			Glide.with(context).load(R.drawable.icon_userpet_default).into(avatarView);
		}				
		else
			loadPetInfo();
	}
	
	private void initViews() {
		
		this.context=this;
		// Captured once here and compared with the pet's uid in bindPetInfo and in every guarded
		// click.
		this.currentUid =YMApplication.getInstance().getUserInfo().getUid();
		
		this.avatarView=(CircleImageView)this.findViewById(R.id.iv_avatar);
		this.titleText=(TextView)this.findViewById(R.id.tv_page_title);
		this.nicknameRow =(RelativeLayout)this.findViewById(R.id.rl_nickname);				
		this.speciesRow =(RelativeLayout)this.findViewById(R.id.rl_species);	
		this.submitButton=(TextView)this.findViewById(R.id.btn_submit);
		this.birthText =(TextView)this.findViewById(R.id.tv_birth);
		
	
		this.avatarView.setOnClickListener(this);
		this.genderWrap =(RelativeLayout)this.findViewById(R.id.gender_wrap);		
		this.birthWrap =(RelativeLayout)this.findViewById(R.id.birth_wrap);		
		
		this.genderWrap.setOnClickListener(this);		
		this.birthWrap.setOnClickListener(this);
		
		this.submitButton.setOnClickListener(this);

		this.nicknameRow.setOnClickListener(this);
		this.speciesRow.setOnClickListener(this);
		
		this.genderText=(TextView)this.findViewById(R.id.tv_gender);
		this.speciesText=(TextView)this.findViewById(R.id.tv_species);
		this.nicknameText=(TextView)this.findViewById(R.id.tv_nickname);
		
		// Months are zero-based in DatePickerDialog, so the picker opens on 10 June 2019 (month
		// 5).
		this.birthPicker=new DatePickerDialog(context, AlertDialog.THEME_HOLO_LIGHT, 
						new PetBirthdayListener(this), 
						2019, 5, 10);		
	}
	
	/**
	 * Permissions are checked in a fixed order: camera first with code 1004, then storage with
	 * code 1002. Each grant re-enters this method, so a user missing both is asked twice before
	 * the gallery opens.
	 */
	private void openAvatarPicker() {
		
		if(PermissionChecker.hasCameraPermission(this.context)){
			if(PermissionChecker.hasStoragePermission(this.context))
				PhotoPicker.openGalleryQuick(true, this.context);
			else
				ActivityCompat.requestPermissions(this, new String[]{}, 1002);
		}
		else{
			ActivityCompat.requestPermissions(this, new String[]{}, 1004);
		}
		
	}
	
	/**
	 * Besides showing the pet, this copies its gender, birth date and avatar URL into fields, so a
	 * submit without changes resends the loaded values.
	 */
	private void bindPetInfo(){
				
		// only the pet's owner may edit it
		if(this.pet!=null&&this.pet.getUid()==currentUid){
			this.titleText.setText("");
			submitButton.setVisibility(View.VISIBLE);
		}
		else{			
			submitButton.setVisibility(View.GONE);
			this.titleText.setText("");
		}
		this.nicknameText.setText(this.pet.getPet_name());
		this.speciesText.setText(this.pet.getPet_species());
		
		// A gender of 1 takes one label and any other value the second.
		this.petGender=pet.getPet_gender();
		if(this.petGender==1)
			genderText.setText("");
		else
			genderText.setText("");
		
		this.avatarUrl=this.pet.getPet_avatar();		
		this.birthYear=this.pet.getBirth_year();
		this.birthMonth=this.pet.getBirth_month();
		this.birthDay=this.pet.getBirth_day();
		
		// The date is shown without zero padding, for example 2019/6/10.
		this.birthText.setText(this.birthYear+"/"+this.birthMonth+"/"+this.birthDay);
		// The avatar is loaded as a thumbnail URL that ImageUrls derives from the stored avatar
		// URL.
		Glide.with(context).load(ImageUrls.thumbnailUrl(this.avatarUrl)).into(avatarView);
		
	}
	
	/**
	 * Unlike the profile avatar, the key adds the current time in milliseconds, so every upload
	 * gets a new key; uid 1234567 gives userpet/12/1234/1234567_<millis>.png. It reads userInfo,
	 * which initPetFromIntent sets.
	 */
	private void uploadAvatar(){

    	long current = System.currentTimeMillis();
    	String key="userpet/"+this.userInfo.getUid()/100000+"/"+this.userInfo.getUid() / 1000+"/"+this.userInfo.getUid()+"_"+current+".png";
		
		HashMap<String,String> params=new HashMap<String,String>();
		params.put("key", key);
		
		ApiServiceImpl apiService=new ApiServiceImpl(this.context);
		apiService.getUploadToken(params, new PetEditUploadCallback(this,key));		
	}	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Calls super first, then handles only successful gallery results; any other request code
		// or result code is ignored here.
		super.onActivityResult(requestCode, resultCode, data);
				 
		if(resultCode==RESULT_OK)
		{
			if(requestCode==PhotoPicker.requestCodeGallery)
			{
				List<String> images = data.getStringArrayListExtra("result");
				if(images.size()>0){
					
					try{						
						// Compressor writes a smaller copy of the first picked image; if it throws
						// IOException the original path is used so the upload still goes ahead.
						File file= new id.zelory.compressor.Compressor(this).compressToFile(new File(images.get(0)));
						this.localAvatarPath=file.getPath();
					}catch(IOException e){
						this.localAvatarPath=images.get(0);
					}
					
					// The progress dialog is kept in a field rather than a local, so it can still
					// be reached after this method returns while the upload goes on.
					avatarProgressDialog = new ProgressDialog(this.context, ProgressDialog.THEME_HOLO_LIGHT);
		    		avatarProgressDialog.setMessage(this.getString(R.string.waiting));
		    		avatarProgressDialog.show();
		    		
					this.uploadAvatar();
				}
			}
		}
		 
	}

	@Override
	public void onClick(View v) {

		switch(v.getId()){
			case R.id.gender_wrap:
				// Each edit case repeats this guard: a loaded pet owned by someone else makes the
				// click do nothing, while a null pet (a new one) passes.
				if(this.pet!=null&&this.pet.getUid()!=currentUid){					 
					return ;
				}
				CommonDialog.createGenderChoice(context,true, new PetGenderCallback(this)).show();
				break;
			case R.id.birth_wrap:
				if(this.pet!=null&&this.pet.getUid()!=currentUid){					 
					return ;
				}
				this.birthPicker.show();
				break;		 
			case R.id.iv_avatar:
				// For someone else's pet, tapping the avatar shows a preview dialog instead of the
				// picker.
				if(this.pet!=null&&this.pet.getUid()!=currentUid)
					CommonDialog.createWithAvatar(this.context,this.pet.getPet_avatar()).show();
				else
					this.openAvatarPicker();
				break;
			case R.id.rl_nickname:
				if(this.pet!=null&&this.pet.getUid()!=currentUid) return ;
				InputDialog inputDialog=new InputDialog(context,new PetNameCallback(this));
				inputDialog.setInputText(this.nicknameText.getText().toString());
				inputDialog.setHint("");
				inputDialog.show();
			break;
			case R.id.rl_species:
				if(this.pet!=null&&this.pet.getUid()!=currentUid) return ;
				InputDialog speciesDialog=new InputDialog(context,new PetSpeciesCallback(this));
				speciesDialog.setInputText(this.speciesText.getText().toString());
				speciesDialog.setTitle("");
				speciesDialog.setHint("");
				speciesDialog.show();
			break;
			case R.id.btn_submit:
				if(this.pet!=null&&this.pet.getUid()!=currentUid) return ;
				submitPet();
				break;
			default:break;
		}
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_userpet_edit);
		initViews();
		initPetFromIntent();
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {		
        // The codes match those used in openAvatarPicker; a grant re-enters the picker so the next
        // permission check or the gallery follows.
        switch(requestCode){
	
			case 1002:
				if(PermissionChecker.isGranted(grantResults))
					openAvatarPicker();
				else
					ToastUtil.showToast(this.context, "调用拍照需要授予存储权限");
				break;
			case 1004:
				if(PermissionChecker.isGranted(grantResults))
					openAvatarPicker();
				else
					ToastUtil.showToast(this.context, "调用拍照需要授予摄像机权限");
				break;
			default:break;				
		}	
    }
	
	@Override
	public void onResume(){
		super.onResume();
	}

	/**
	 * Static entry that lets other classes run the private bindPetInfo once the pet field has been
	 * set.
	 */
	public static void refreshPetView(UserPetEditActivity activity) {
		activity.bindPetInfo();
	}

	/**
	 * Stores the uploader on the activity and returns the same instance, so a caller can assign
	 * and use it in one expression.
	 */
	public static UploadManager setUploader(UserPetEditActivity activity, UploadManager uploader) {
		return activity.uploader=uploader;
	}

	public static UploadManager getUploader(UserPetEditActivity activity) {
		return activity.uploader;
	}

	/**
	 * Exposes the file path chosen in onActivityResult, compressed or original, to classes outside
	 * this activity.
	 */
	public static String getLocalAvatarPath(UserPetEditActivity activity) {
		return activity.localAvatarPath;
	}

}
