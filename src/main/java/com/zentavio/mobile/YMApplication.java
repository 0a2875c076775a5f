/*
 * Sets up process-wide state when the app starts, then acts as a thin front for one static
 * UserSession. onCreate does four things in order. It publishes the instance and context through
 * static fields. It attaches the session to that context. It starts push, share-platform keys and
 * crash reporting. Finally it registers activity tracking. Every getter and setter below the init
 * code forwards straight to userSession, so a value written through one setter is read back by its
 * matching getter, and so is any other code holding the same static session.
 */
package com.zentavio.mobile;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.socialize.PlatformConfig;
import com.zentavio.mobile.domain.UserInfo;
import com.zentavio.mobile.service.UmengNotificationService;

import app.mobile.common.ActivityTracker;
import app.mobile.common.PushRegisterCallback;
import app.config.AppState;
import app.storage.UserSession;
import app.toolkit.common.ContextInitializer;

public class YMApplication extends Application {

	public static final String TAG = "YMApplication";
    /**
     * Set in onCreate; until then getInstance() returns null.
     */
    public static YMApplication instance;
    public static Context appContext;
    public static boolean initialized;

    public static YMApplication getInstance() {
        return instance;
    }

    public int activeCount = 0;

    private void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityTracker(this));
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Installs the secondary dex files before any of the init calls below run.
        android.support.multidex.MultiDex.install(this);
        // Must stay ahead of attachContext below, which passes appContext; moved after it, that
        // call would receive null.
        appContext = this;
        AppState.context = this;
        instance = this;
        ContextInitializer.init(this);
        userSession.attachContext(appContext);
        initPushAndShare();
        initCrashReport();
        registerLifecycleCallbacks();
        setupContext(this);
    }

    private void initCrashReport(){
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    private void setupContext(Context context) {
    }

    private void initPushAndShare(){
        // Runs first so the SDK is configured before the push agent is fetched and registered
        // below.
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");

        PushAgent mPushAgent = PushAgent.getInstance(this);
        //注册推送服务
        mPushAgent.register(new PushRegisterCallback(this));
        //使用完全自定义处理
        mPushAgent.setPushIntentServiceClass(UmengNotificationService.class);

        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    public void saveUserInfo(UserInfo userInfo) {
        userSession.setUserInfo(userInfo);
    }

    public void setToken(String token){
        userSession.setToken(token);
    }

    public void setStaffNum(int staffNum){
        userSession.setStaffNum(staffNum);
    }

    /**
     * Reads the noticeNum slot, which setNoticeNum writes.
     */
    public int getNoticeNum() {
        return userSession.getNoticeNum();
    }

    /**
     * Reads the messageNum slot, which setMessageNum writes.
     */
    public int getMessageNum() {
        return userSession.getMessageNum();
    }

    public String getToken() {
        return userSession.getToken();
    }

    public UserInfo getUserInfo() {
        return userSession.getUserInfo();
    }

    /**
     * True only when a profile is stored and its gender is non-zero. A stored user with gender 0
     * yields false, as does no user at all. getUserInfo() is read twice, each time from the
     * session.
     */
    public boolean isProfileComplete(){
        return getUserInfo() != null && getUserInfo().getGender() != 0;
    }

    /**
     * Static, so it is created when the class initialises, before onCreate runs, even though it is
     * declared below the code that uses it. Every instance and caller shares this one session.
     */
    public static UserSession userSession = new UserSession();

    public void setConsultNum(int consultNum){
        userSession.setConsultNum(consultNum);
    }

    public void setMessageNum(int messageNum){
        userSession.setMessageNum(messageNum);
    }

    public void setNoticeNum(int noticeNum){
        userSession.setNoticeNum(noticeNum);
    }

    /**
     * Reads the staffNum slot, which setStaffNum writes.
     */
    public int getStaffNum(){
        return userSession.getStaffNum();
    }

    public int getConsultNum(){
        return userSession.getConsultNum();
    }

    /**
     * Reads the imToken slot, which setImToken writes.
     */
    public String getImToken(){
        return userSession.getImToken();
    }

    public void setImToken(String imToken){
        userSession.setImToken(imToken);
    }

    /**
     * Scans the running processes for the entry whose pid equals this process's pid and returns
     * its name, or null when no entry matches.
     */
    private String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

}
