/*
 * Runs the settings screen: blacklist, version check with in-app update, WeChat binding, a cache
 * entry and logout. All rows and the logout button share this activity as their click listener.
 * Each network action posts to the server with a handler from app.setting.handlers that receives
 * this activity and calls back through the static wrappers and getters, since the worker methods
 * are private. An update runs checkVersion, showUpdateDialog, showDownloadDialog and downloadApk,
 * and ends in installApk, which opens the installer only for a file signed like the running app.
 */
package com.zentavio.mobile.page.setting;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.VersionInfo;

import com.liulishuo.filedownloader.FileDownloader;
import app.api.ApiServiceImpl;
import app.config.AppConfig;
import app.page.BaseActivity;
import app.setting.handlers.AccountInfoCallback;
import app.setting.handlers.BindCallback;
import app.setting.handlers.DownloadCallback;
import app.setting.handlers.LogoutCallback;
import app.setting.handlers.SettingDialogListener;
import app.setting.handlers.ThirdPartyAuthListener;
import app.setting.handlers.UnbindCallback;
import app.setting.handlers.UpdateDownloadListener;
import app.setting.handlers.VersionCheckCallback;
import app.util.AppUtils;
import app.util.IntentNavigator;
import app.util.ToastUtil;
import app.widget.dialog.ConfirmDialog;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    public RelativeLayout versionLayout;
    public RelativeLayout wxBindLayout;
    public RelativeLayout cacheLayout;
    public RelativeLayout userBlackLayout;

    public Button logoutButton;

    public TextView bindStatusText;
    public TextView versionText;

    public Context context;
    
    /**
     * Created anew in showDownloadDialog and exposed through getDownloadDialog for the download
     * handling. It stays null until a download starts.
     */
    public Dialog downloadDialog;
    /**
     * Inflated together with the download dialog and exposed through getProgressBar so progress
     * can be shown. It is null until then.
     */
    public ProgressBar progressBar;

    /**
     * 0 means no WeChat account is bound. Any other value counts as bound, both for the label and
     * for what tapping the bind row does. It stays 0 until the account handling changes it.
     */
    public int bindState = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initViews();
        loadAccount();
    }

    /**
     * The request carries no parameters. AccountInfoCallback gets the reply, so the bind state and
     * its label depend on what that handler sets.
     */
    private void loadAccount() {
        HashMap<String, String> paramMap = new HashMap<String, String>();
        ApiServiceImpl service = new ApiServiceImpl(this);
        service.postUrl(paramMap, "http://service.example/API/index.php?r=userInfo/account", new AccountInfoCallback(this));
    }

    /**
     * Shows the loading indicator before posting. third_platform carries the platform code, and
     * UnbindCallback takes over from there.
     */
    private void unbindAccount(int platform) {
        showLoading();
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("third_platform", platform + "");
        ApiServiceImpl service = new ApiServiceImpl(this);
        service.postUrl(paramMap, "http://service.example/API/index.php?r=userInfo/accountUnBind", new UnbindCallback(this));
    }

    /**
     * Called through bindAccountFrom with a uid obtained from the third-party platform. It shows
     * loading before posting, like unbind does.
     */
    private void bindAccount(String third_uid, int platform) {
        showLoading();
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("third_platform", platform + "");
        paramMap.put("third_uid", third_uid);
        ApiServiceImpl service = new ApiServiceImpl(this);
        service.postUrl(paramMap, "http://service.example/API/index.php?r=userInfo/accountBind", new BindCallback(this));
    }

    private void checkVersion() {
        HashMap<String, String> paramMap = new HashMap<String, String>();
        ApiServiceImpl service = new ApiServiceImpl(this);
        service.postUrl(paramMap, "http://service.example/API/index.php?r=setting/version", new VersionCheckCallback(this));
    }

    /**
     * 初始化数据
     */
    private void initViews() {
        context = this;

        userBlackLayout = (RelativeLayout) findViewById(R.id.rl_user_black);
        userBlackLayout.setOnClickListener(this);

        // 设置状态
        userBlackLayout.setOnTouchListener(ToastUtil.touchListener);

        versionLayout = (RelativeLayout) findViewById(R.id.rl_version);
        versionLayout.setOnClickListener(this);

        // 设置状态
        versionLayout.setOnTouchListener(ToastUtil.touchListener);

        wxBindLayout = (RelativeLayout) findViewById(R.id.rl_wx_bind);
        wxBindLayout.setOnClickListener(this);

        // 设置状态
        wxBindLayout.setOnTouchListener(ToastUtil.touchListener);

        cacheLayout = (RelativeLayout) findViewById(R.id.rl_cache);
        cacheLayout.setOnClickListener(this);

        // 设置状态
        cacheLayout.setOnTouchListener(ToastUtil.touchListener);

        logoutButton = (Button) findViewById(R.id.btn_logout);
        // 设置状态
        logoutButton.setOnTouchListener(ToastUtil.touchListener);
        logoutButton.setOnClickListener(this);

        versionText = (TextView) findViewById(R.id.tv_version);
        bindStatusText = (TextView) findViewById(R.id.tv_bind_status);
        versionText.setText("v" + AppUtils.getVersionName(context));
    }

    private void updateBindStatus(){
        if(bindState == 0){
            bindStatusText.setText("未绑定");
        }else{
            bindStatusText.setText("已绑定");
        }
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.rl_user_black:
            startActivity(new Intent(context, UserBlackListActivity.class));
            break;
        case R.id.rl_version:
            checkVersion();
            break;
        case R.id.rl_wx_bind:
            // Unbound: ask WeChat for the user's platform info through UMShareAPI, with
            // authListener receiving the result. Bound: confirm first, and SettingDialogListener
            // handles the answer.
            if (bindState == 0) {
                UMShareAPI.get(context).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
            } else {
                ConfirmDialog dialog = new ConfirmDialog(context, new SettingDialogListener(this));
                dialog.setTitle("确定要解绑微信账号？", 0);
                dialog.show();
            }
            break;
        case R.id.rl_cache:
            ToastUtil.showToast(context, "缓存清理完毕");
            break;
        case R.id.btn_logout:
            HashMap<String, String> paramMap = new HashMap<String, String>();
            ApiServiceImpl service = new ApiServiceImpl(context);
            service.postUrl(paramMap, "http://service.example/API/index.php?r=user/logout", new LogoutCallback(this));
            break;
        }
    }

    /**
     * Initialized with this during construction, so it exists before any click can pass it to
     * getPlatformInfo.
     */
    public UMAuthListener authListener = new ThirdPartyAuthListener(this);

    /**
     * Shows the server's update description. UpdateDownloadListener receives the VersionInfo so
     * that a positive answer can lead to the download.
     */
    private void showUpdateDialog(VersionInfo info) {
        ConfirmDialog dialog = new ConfirmDialog(context, new UpdateDownloadListener(
                SettingActivity.this, info));
        dialog.setTitle("有新版本可更新", 0);
        dialog.setMessage(info.getUpdate_des(), 0);
        dialog.setPositiveButton("更新", 0);
        dialog.show();
    }

    private void showDownloadDialog(String downloadUrl) {
        Log.e("download", "url = " + downloadUrl);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the progress dialog stays up until code dismisses it.
        builder.setTitle("下载最新版本").setCancelable(false);

        final LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.softupdate_progress, null);
        progressBar = (ProgressBar) v.findViewById(R.id.update_progress);
        builder.setView(v);
        downloadDialog = builder.create();
        downloadDialog.show();

        downloadApk(downloadUrl);
    }

    private void downloadApk(String url) {
        // Every download targets this same fixed file in the cache directory. DownloadCallback is
        // given the path so the install step can find the file.
        final String path = AppConfig.CACHE_DIR + "/update.apk";
        FileDownloader.getImpl().create(url).setPath(path)
                .setListener(new DownloadCallback(this, path)).start();
    }

    private void installApk(String path) {
        File file = new File(path);
        // Returns without opening an installer when the file is missing or fails the signature
        // check.
        if (!file.exists())
            return;
        if (!isSignedLikeThisApp(file))
            return;
        IntentNavigator.installApk(context, file);
    }

    /**
     * Compares the archive's package name and signatures with those of the installed app. It
     * passes only when the names are equal and both signature arrays hold equal entries in the
     * same order.
     */
    private boolean isSignedLikeThisApp(File file) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
        // A file that cannot be parsed, or that carries no signatures, fails at once.
        if (archive == null || archive.signatures == null || archive.signatures.length == 0)
            return false;
        try {
            PackageInfo own = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return context.getPackageName().equals(archive.packageName)
                    && Arrays.equals(own.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    
    /**
     * These static wrappers and getters let the handler classes reach private methods and fields
     * of a given SettingActivity.
     */
    static public void showUpdateDialogFrom(SettingActivity context, VersionInfo info){
        context.showUpdateDialog(info);
    }

    static public void showDownloadDialogFor(SettingActivity context, String downloadUrl){
        context.showDownloadDialog(downloadUrl);
    }
    
    static public void installApkFrom(SettingActivity context, String path){
        context.installApk(path);
    }

    static public void bindAccountFrom(SettingActivity context, String third_uid, int platform){
        context.bindAccount(third_uid, platform);
    }
    
    static public void unbindAccountFrom(SettingActivity context, int platform){
        context.unbindAccount(platform);
    }
    
    static public void updateBindStatusFor(SettingActivity context){
        context.updateBindStatus();
    }
    
    static public ProgressBar getProgressBar(SettingActivity context){
        return context.progressBar;
    }
    
    static public Dialog getDownloadDialog(SettingActivity context){
        return context.downloadDialog;
    }
}
