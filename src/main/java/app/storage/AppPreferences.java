/*
 * Keeps app settings in one named SharedPreferences file behind a process-wide singleton: a
 * privacy-notice flag, a cache clearing time, location text and a list of node files. init must
 * run before getInstance. Every setter writes through the shared editor and commits synchronously,
 * so a read right after a set sees the new value. The node file list is stored as Gson JSON and
 * read back through JsonHelper.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.zentavio.mobile.domain.NodeFile;

import app.util.JsonHelper;

import com.google.gson.GsonBuilder;

import java.util.List;

/**
 * 应用程序配置类：用于保存用户相关信息及设置
 *
 */
public class AppPreferences {
    public static final String PREFS_NAME = "YouMao";
    public static AppPreferences instance;
    /**
     * Static, so each constructed instance replaces the editor and preferences used by all calls.
     */
    public static SharedPreferences.Editor editor;
    public static SharedPreferences prefs;

    public String keyExit = "is_exit";
    public String keyNodeImage = "node_image";
    public String keyLocationInfo = "location_info";
    public String keyCartList = "cart_list";
    public String keyPrivacyHint = "is_privacy_hint";
    public String keyServiceConfig = "service_config";
    public String keyCacheClearTime = "cache_clear_time";

    public AppPreferences(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * Throws instead of creating lazily, because building the instance needs a Context, and only
     * init receives one.
     */
    public static AppPreferences getInstance() {
        if (instance == null) {
            throw new RuntimeException("please init first!");
        }
        return instance;
    }

    /**
     * Only the first call creates the instance; contexts passed to later calls are ignored.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
    }

    /**
     * 得到缓存被清除的时间
     *
     * @return 缓存被清除的时间
     */
    public int getCacheClearTime() {
        return prefs.getInt(keyCacheClearTime, 0);
    }

    /**
     * 是否显示过隐私声明
     */
    public boolean isPrivacyHint() {
        return prefs.getBoolean(keyPrivacyHint, false);
    }

    public String getLocationInfo() {
        return prefs.getString(keyLocationInfo, "");
    }

    public List<NodeFile> getNodeFiles() {
        String json = prefs.getString(keyNodeImage, "");
        return JsonHelper.parseJsonList(json, new NodeFile());
    }

    public void setPrivacyHint(boolean hint) {
        editor.putBoolean(keyPrivacyHint, hint);
        editor.commit();
    }

    /**
     * 设置缓存清除时间
     */
    public void setCacheClearTime(int ts) {
        editor.putInt(keyCacheClearTime, ts);
        editor.commit();
    }

    public void setLocationInfo(String info) {
        editor.putString(keyLocationInfo, info);
        editor.commit();
    }

    public void setNodeFiles(List<NodeFile> nodeFiles) {
        String json = new GsonBuilder().create().toJson(nodeFiles);
        editor.putString(keyNodeImage, json);
        editor.commit();
    }

    /**
     * Removes every key in this named file, including keys not written by the methods here. It
     * does not touch the default preferences that UserSession uses.
     */
    public void clearAll() {
        editor.clear();
        editor.commit();
    }
}
