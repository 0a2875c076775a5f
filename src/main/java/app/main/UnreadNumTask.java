package app.main;

import com.zentavio.mobile.YMApplication;

import org.json.JSONObject;

/**
 * 保存未读私信数（setSessionRole）和未读通知数（setSessionLevel），再刷新主界面
 */
public class UnreadNumTask implements Runnable {
    public final UnreadNumCallback callback;
    public final String json;

    public UnreadNumTask(UnreadNumCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(jsonObject.getString("data"));
                YMApplication.getInstance().setSessionRole(data.getInt("message_num"));
                YMApplication.getInstance().setSessionLevel(data.getInt("noti_num"));
                callback.activity.refreshUi();
            }
        } catch (Exception e) {
        }
    }
}
