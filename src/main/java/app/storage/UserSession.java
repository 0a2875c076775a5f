/*
 * Caches the logged-in user's two tokens, profile and four counters in memory, and persists each
 * to the default SharedPreferences of an attached Context. Getters load lazily: null for the
 * strings and the profile, or -1 for a counter, means not yet loaded, and the first get reads the
 * stored value. Setters write and commit first, and update the cache only if the commit succeeds.
 * attachContext must be called before any get or set.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zentavio.mobile.domain.UserInfo;

import app.util.JsonHelper;

import com.google.gson.GsonBuilder;

/**
 * 获取用户数据的单例类
 */
public class UserSession {

    public static final String TAG = "InfoHelper";
    public static final String USERINFO_KEY = "userinfo";
    public static final String TOKEN_KEY = "token";
    public static final String IM_TOKEN_KEY = "im_token";

    public static final String NOTICE_NUM_KEY = "notice_num";
    public static final String STAFF_NUM_KEY = "staff_num";
    public static final String MESSAGE_NUM_KEY = "message_num";
    public static final String CONSULT_NUM_KEY = "consult_num";

    /**
     * Assigned by the constructor, so getInstance returns the most recently built session, or null
     * before any session exists.
     */
    public static UserSession instance;
    public String unusedToken;

    public String token;
    public String imToken;
    public UserInfo userInfo;
    public int noticeNum;
    public int staffNum;
    public int messageNum;
    public int consultNum;
    public Context context;

    public UserSession() {
        context = null;
        unusedToken = null;
        userInfo = null;
        token = null;
        imToken = null;
        noticeNum = -1;
        staffNum = -1;
        messageNum = -1;
        consultNum = -1;
        instance = this;
    }

    public static UserSession getInstance() {
        return instance;
    }

    /**
     * Replaces the context on every call and always returns true.
     */
    public synchronized boolean attachContext(Context context) {
        this.context = context;
        return true;
    }

    /**
     * 设置token，更新缓存
     */
    public void setToken(String token) {
        // A null token is ignored rather than stored, so it cannot clear a saved token.
        if (token == null)
            return;
        if (writeString(TOKEN_KEY, token)) {
            this.token = token;
        }
    }

    public void setStaffNum(int staffNum) {
        if (writeInt(STAFF_NUM_KEY, staffNum))
            this.staffNum = staffNum;
    }

    public int getNoticeNum() {
        // A missing key reads as 0, which is then cached. A stored -1 is read again on every call
        // because it equals the not-loaded marker.
        if (noticeNum == -1)
            noticeNum = readInt(NOTICE_NUM_KEY);
        return noticeNum;
    }

    public int getStaffNum() {
        if (staffNum == -1)
            staffNum = readInt(STAFF_NUM_KEY);
        return staffNum;
    }

    /**
     * 获得token
     */
    public String getToken() {
        if (token == null) {
            // With nothing stored this stays null, so each call reads the preferences again until
            // a token is set.
            token = readString(TOKEN_KEY);
        }
        return token;
    }

    /**
     * 获取当前用户的个人信息
     */
    public UserInfo getUserInfo() {
        if (userInfo == null) {
            // Parses the JSON written by saveUserInfo; before any save, it parses the empty-string
            // default.
            userInfo = readUserInfo();
        }
        return userInfo;
    }

    public void setNoticeNum(int num) {
        if (writeInt(NOTICE_NUM_KEY, num))
            this.noticeNum = num;
    }

    /**
     * 设置登录用户的个人信息，更新缓存
     */
    public void setUserInfo(UserInfo userInfo) {
        // The cache then holds the same object that was passed in, so later changes to it show
        // here without being saved.
        if (saveUserInfo(userInfo)) {
            this.userInfo = userInfo;
        }
    }

    public void setMessageNum(int messageNum) {
        if (writeInt(MESSAGE_NUM_KEY, messageNum))
            this.messageNum = messageNum;
    }

    public int getMessageNum() {
        if (messageNum == -1)
            messageNum = readInt(MESSAGE_NUM_KEY);
        return messageNum;
    }

    /**
     * read int
     */
    private int readInt(String key) {
        SharedPreferences sp = PreferenceManager
                .getDefaultSharedPreferences(context);
        return sp.getInt(key, 0);
    }

    public int getConsultNum() {
        if (consultNum == -1)
            consultNum = readInt(CONSULT_NUM_KEY);
        return consultNum;
    }

    public String getImToken() {
        if (imToken == null) {
            imToken = readString(IM_TOKEN_KEY);
        }
        return imToken;
    }

    /**
     * 获取里面储存的字符串
     */
    private String readString(String key) {
        SharedPreferences sp = PreferenceManager
                .getDefaultSharedPreferences(context);
        return sp.getString(key, null);
    }

    private UserInfo readUserInfo() {
        SharedPreferences sp = PreferenceManager
                .getDefaultSharedPreferences(context);

        String userInfoJson = sp.getString(USERINFO_KEY, "");
        return JsonHelper
                .parseJsonObject(userInfoJson, new UserInfo());
    }

    /**
     * 保存用户信息
     */
    private boolean saveUserInfo(UserInfo userInfo) {
        String userInfoStr = new GsonBuilder().create().toJson(userInfo);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
                .edit();

        // commit writes synchronously and returns whether the value reached storage; the setters
        // use that result to decide whether to update the cache.
        return editor.putString(USERINFO_KEY, userInfoStr).commit();
    }

    public void setConsultNum(int consultNum) {
        if (writeInt(CONSULT_NUM_KEY, consultNum))
            this.consultNum = consultNum;
    }

    public void setImToken(String imToken) {
        if (imToken == null)
            return;
        if (writeString(IM_TOKEN_KEY, imToken)) {
            this.imToken = imToken;
        }
    }

    /**
     * 更新数据到缓存
     */
    private boolean writeString(String key, String value) {
        SharedPreferences sp = PreferenceManager
                .getDefaultSharedPreferences(context);
        // Each write opens a new editor and commits only this one key.
        return sp.edit().putString(key, value).commit();
    }

    private boolean writeInt(String key, int value) {
        SharedPreferences sp = PreferenceManager
                .getDefaultSharedPreferences(context);
        return sp.edit().putInt(key, value).commit();
    }

}
