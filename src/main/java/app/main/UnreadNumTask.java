package app.main;

import com.zentavio.mobile.YMApplication;

import org.json.JSONObject;

/**
 * 保存未读私信数（setMessageNum）和未读通知数（setNoticeNum），再刷新主界面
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
                YMApplication.getInstance().setMessageNum(data.getInt("message_num"));
                YMApplication.getInstance().setNoticeNum(data.getInt("noti_num"));
                callback.activity.refreshUi();
            }
        } catch (Exception e) {
        }
    }
}
