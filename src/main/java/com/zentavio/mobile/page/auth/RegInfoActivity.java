/*
 * Collects a profile on a screen the login screens open when the cached gender is 0. The profile
 * covers avatar, gender, nickname and experience, plus the device's city from a single AMap
 * location fix. Gender, nickname and experience are chosen in dialogs whose listeners are built
 * with this activity. submitInfo then reads gender and the nickname and experience text views. A
 * picked avatar is compressed, and then an upload token is requested for an object key derived
 * from the uid. Location starts in onCreate once permission allows; its result is written into the
 * cached UserInfo and posted to the server.
 */
package com.zentavio.mobile.page.auth;

import android.support.v4.app.ActivityCompat;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zentavio.mobile.R;
import com.zentavio.mobile.YMApplication;
import com.zentavio.mobile.domain.UserInfo;
import com.zentavio.mobile.view.CircleImageView;

import app.api.ApiServiceImpl;
import app.auth.callback.EmptyRegInfoUploadCallback;
import app.auth.callback.GenderSelectListener;
import app.auth.callback.ExperienceSelectListener;
import app.auth.callback.RegInfoLocationListener;
import app.auth.callback.NicknameInputListener;
import app.auth.callback.RegInfoUploadCallback;
import app.auth.callback.UserInfoUpdateCallback;
import app.widget.dialog.ExperienceDialog;
import app.widget.dialog.CommonDialog;
import app.widget.dialog.InputDialog;
import app.page.BaseActivity;
import app.storage.AppPreferences;
import app.util.PermissionChecker;
import app.util.PhotoPicker;
import app.util.ToastUtil;

import id.zelory.compressor.Compressor;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class RegInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Loaded from the YMApplication cache in initViews. updateLocation changes and re-saves it,
     * and uploadAvatar derives the object key from its uid.
     */
    public UserInfo userInfo;

    // 性别
    public int gender = 0;
    public TextView tvGender;
    // 用户昵称
    public TextView tvNickname;
    public TextView tvExperience;
    public RelativeLayout rlGender;
    public RelativeLayout rlNickname;
    public RelativeLayout rlExperience;

    // 是否已经上传头像
    public int avatarSelected = 0;
    // 头像文件目录
    public String storageDir;
    // 头像图片
    public CircleImageView avatarView;
    // 头像本地路径
    public String avatarPath;

    // 提交按钮
    public Button btnSubmit;
    // 上下文
    public Context context;

    /**
     * Created in initViews, then replaced with a new dialog for each picked image in
     * onActivityResult.
     */
    public ProgressDialog uploadDialog;

    public UploadManager fileUploader;

    /**
     * Null until startLocation runs, which happens only with location permission.
     */
    public AMapLocationClient locationClient = null;

    public AMapLocationListener locationListener = new RegInfoLocationListener(this);

    /**
     * Static forwarder so outside code can hand a fix to the private updateLocation.
     */
    public static void onLocationResult(RegInfoActivity activity, AMapLocation location) {
        activity.updateLocation(location);
    }


    private void startLocation() {


        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationListener(locationListener);
        AMapLocationClientOption locationOption = new AMapLocationClientOption();

        //只定位一次。
        locationOption.setOnceLocation(true);
        // Once-location mode: each startLocation call delivers a single fix to the listener.
        locationClient.setLocationOption(locationOption);
        // 开始定位
        locationClient.startLocation();

    }

    private void requestLocation() {

        // With permission already granted, location starts now. Otherwise permission is requested
        // with REQUEST_LOCATION, and onRequestPermissionsResult calls this method again on grant.
        if (PermissionChecker.hasLocationPermission(this)) {
            startLocation();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{}, PermissionChecker.REQUEST_LOCATION);
        }

    }


    private void initViews() {
        // Must be set before the dialogs and click handlers that use context.
        context = this;
        AppPreferences.init(this);
        // 性别选择区域
        rlGender = (RelativeLayout) findViewById(R.id.rl_gender);

        // 昵称设置区域
        rlNickname = (RelativeLayout) findViewById(R.id.rl_nickname);
        rlExperience = (RelativeLayout) findViewById(R.id.rl_experience);


        tvGender = (TextView) findViewById(R.id.tv_gender);

        tvNickname = (TextView) findViewById(R.id.tv_nickname);

        tvExperience = (TextView) findViewById(R.id.tv_experience);

        setTheme(android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);

        // Cached by the login screens' reply parsing before they open this activity.
        // updateLocation writes into this same object.
        userInfo = YMApplication.getInstance().getUserInfo();

        storageDir = Environment.getExternalStorageDirectory() + File.separator + "";

        avatarView = (CircleImageView) findViewById(R.id.avatar);

        // 提交按钮
        btnSubmit = (Button) findViewById(R.id.btn_submit);

        // 绑定点击事件
        rlGender.setOnClickListener(this);
        rlNickname.setOnClickListener(this);
        rlExperience.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);


        // Built here, but onActivityResult shows a fresh dialog of its own.
        uploadDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
        uploadDialog.setMessage(getString(R.string.avatar_uploading));

    }


    private void pickAvatar() {

        // Camera is checked first, then storage. A missing permission is requested with 1004 for
        // camera or 1002 for storage, and a grant re-enters this method, so both checks run again
        // before the gallery opens.
        if (PermissionChecker.hasCameraPermission(context)) {

            if (PermissionChecker.hasStoragePermission(context)) {
                PhotoPicker.openGalleryQuick(true, context);

            } else {
                ActivityCompat.requestPermissions(this, new String[]{}, 1002);

            }

        } else {
            ActivityCompat.requestPermissions(this, new String[]{}, 1004);
        }


    }


    private void uploadAvatar() {

        // 构建头像地址
        String objectKey = "avatar/" + userInfo.getUid() / 100000
                + "/" + userInfo.getUid() / 1000 + "/" + "avatar_" + userInfo.getUid() + ".png";

        // The key is bucketed by integer division of the uid. For example, an integer uid of
        // 1234567 gives avatar/12/1234/avatar_1234567.png, while any uid below 1000 lands in
        // avatar/0/0/.
        HashMap<String, String> params = new HashMap<>();

        // Only the key is sent to get a token. RegInfoUploadCallback is also given the key.
        params.put("key", objectKey);

        // 发送请求
        new ApiServiceImpl(context)
                .getUploadToken(params, new RegInfoUploadCallback(this, objectKey));

    }


    @Override
    public void back(View view) {
        // Opens a fresh RegInfoActivity and finishes this one, so the new instance runs onCreate
        // and the location request again.
        startActivity(new Intent(context,
                RegInfoActivity.class));
        finish();
    }


    /**
     * Checks run in order: avatar chosen, gender nonzero, nickname non-empty, experience
     * non-empty. The first failure shows a toast and stops. Avatar and location travel in their
     * own requests, so this one carries only nickname, pet_experience and gender.
     */
    public void submitInfo() {
        // 取昵称
        String nickname = tvNickname.getText().toString();
        String experience = tvExperience.getText().toString();
        // 校验数据
        if (avatarSelected == 0) {
            ToastUtil.showToast(context, R.string.please_upload_avatar);
            return;
        }
        if (gender == 0) {
            ToastUtil.showTextToast(context, "");
            return;
        }
        if (nickname.equals("")) {
            ToastUtil.showToast(context, R.string.nickname_not_empty);
            return;
        }
        if (experience.equals("")) {
            ToastUtil.showTextToast(context, "\u8bf7\u9009\u62e9\u517b\u72d7\u7ecf\u9a8c");
            return;
        }

        HashMap<String, String> params = new HashMap<>();

        params.put("nickname", nickname);
        params.put("pet_experience", experience);
        params.put("gender", String.valueOf(gender));

        // 发送请求
        new ApiServiceImpl(context)
                .postUrl(params, "http://app.example/API/index.php?r=userInfo/regUpdate",
                        new UserInfoUpdateCallback(this));

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result from the gallery picker is handled. An empty path list leaves
        // avatarPath unchanged and uploads nothing.
        if (resultCode == RESULT_OK) {
            //选择头像
            if (requestCode == PhotoPicker.requestCodeGallery) {

                List<String> paths = data.getStringArrayListExtra("result");

                if (paths.size() > 0) {
                    try {
                        // Only the first picked image is used. If compression throws IOException,
                        // the original file path is used and the upload still goes ahead.
                        avatarPath = new Compressor(this).compressToFile(new File(paths.get(0))).getPath();
                    } catch (IOException e) {
                        avatarPath = paths.get(0);
                    }

                    // A new dialog replaces the one built in initViews and is shown until the
                    // upload flow ends.
                    uploadDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
                    uploadDialog.setMessage(getString(R.string.waiting));
                    uploadDialog.show();

                    uploadAvatar();
                }

            }

        }
    }


    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Gender, nickname and experience each open a dialog whose listener is built with this
            // activity. The nickname dialog starts with empty text.
            case R.id.rl_gender:

                // 创建性别选择对话框
                CommonDialog.createGenderChoice(context, false, new GenderSelectListener(this)).show();

                break;
            case R.id.rl_nickname:
                InputDialog nicknameEditDialog = new InputDialog(context, new NicknameInputListener(this));
                nicknameEditDialog.setInputText("");
                nicknameEditDialog.show();
                break;
            case R.id.rl_experience:
                ExperienceDialog experienceDialog = new ExperienceDialog(context, new ExperienceSelectListener(this));
                experienceDialog.show();
                break;
            case R.id.avatar:
                this.pickAvatar();
                break;
            case R.id.btn_submit:
                this.submitInfo();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_info);
        initViews();

        // Must follow initViews, because updateLocation writes into userInfo, which initViews
        // loads.
        this.requestLocation();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key presses return false without calling the superclass, so the default back
        // handling in super.onKeyDown never runs for them.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @android.support.annotation.NonNull String[] permissions, @android.support.annotation.NonNull int[] grantResults) {
        // Each request code re-runs the method that asked for it once permission is granted. A
        // denied location request does nothing, while a denied camera or storage request shows a
        // toast.
        switch (requestCode) {
            case PermissionChecker.REQUEST_LOCATION:

                if (PermissionChecker.isGranted(grantResults)) {
                    this.requestLocation();
                }

                break;

            case 1004:

                if (PermissionChecker.isGranted(grantResults)) {
                    this.pickAvatar();
                } else {
                    // 无权限
                    ToastUtil.showTextToast(context, "\u8c03\u7528\u62cd\u7167\u9700\u8981\u6388\u4e88\u6444\u50cf\u673a\u6743\u9650");
                }

                break;
            case 1002:


                if (PermissionChecker.isGranted(grantResults)) {
                    // 如果同意权限
                    this.pickAvatar();
                } else {
                    // 无权限
                    ToastUtil.showTextToast(context, "\u8c03\u7528\u62cd\u7167\u9700\u8981\u6388\u4e88\u5b58\u50a8\u6743\u9650");
                }
                break;

        }
    }

    private void updateLocation(AMapLocation location) {

        // A fix with a null or empty city code is ignored, leaving both the cached UserInfo and
        // the server unchanged.
        if (location.getCityCode() == null || location.getCityCode().equals("")) {
            return;
        }

        // The cached copy is updated and saved first, then the same three values are posted to the
        // server.
        userInfo.setCity_code(location.getCityCode());
        userInfo.setDistrict_code(location.getAdCode());
        userInfo.setCity_name(location.getCity());
        YMApplication.getInstance().saveUserInfo(userInfo);

        HashMap<String, String> params = new HashMap<>();

        params.put("city_code", location.getCityCode());
        params.put("city_name", location.getCity());
        params.put("district_code", location.getAdCode());

        // 发送请求
        new ApiServiceImpl(this)
                .postUrl(params, "http://app.example/API/index.php?r=location/userInfoUpdate",
                        new EmptyRegInfoUploadCallback(this));

    }

}
