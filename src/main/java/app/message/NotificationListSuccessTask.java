/*
 * Applies a notification-page reply on the UI thread. It appends the page, advances lastId for the
 * next page, clears the unread count, shows the empty view when nothing is loaded, and cancels the
 * system notification with id 1. The refresh spinner is closed on every path.
 */
package app.message;

import android.view.View;

import com.zentavio.mobile.R;
import com.zentavio.mobile.YMApplication;
import com.zentavio.mobile.domain.Notification;
import com.zentavio.mobile.page.MainActivity;
import com.zentavio.mobile.page.message.NotificationActivity;

import app.util.JsonHelper;
import app.util.ToastUtil;

import java.util.List;

import org.json.JSONObject;

public class NotificationListSuccessTask implements Runnable {
    public final NotificationListCallback callback;
    public final String json;

    public NotificationListSuccessTask(NotificationListCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject resp = new JSONObject(this.json);
            if (resp.getInt("return_code") != 1000) {
                ToastUtil.showToast(this.callback.activity.context, resp.getString("return_info"));
            } else {
                JSONObject data = new JSONObject(resp.getString("data"));
                List<Notification> list = JsonHelper.parseJsonList(data.getString("noti_list"), new Notification());
                // An empty or null page leaves lastId unchanged, so pulling up again requests from
                // the same point.
                if (list != null && list.size() > 0) {
                    this.callback.activity.notifications.addAll(list);
                    this.callback.activity.adapter.notifyDataSetChanged();
                    // lastId becomes the nid of the last row in the whole list, which is where the
                    // next page continues.
                    this.callback.activity.lastId = this.callback.activity.notifications.get(this.callback.activity.notifications.size() - 1).getNid();
                }

                // The count is reset, and MainActivity redrawn, only when the count was positive.
                if (YMApplication.getInstance().getNoticeNum() > 0) {
                    YMApplication.getInstance().setNoticeNum(0);
                    MainActivity.instance.refreshUi();
                }
                // Checks the whole list rather than the page, so an empty later page leaves the
                // existing rows visible.
                if (this.callback.activity.notifications.size() == 0) {
                    this.callback.activity.emptyView.setVisibility(View.VISIBLE);
                    this.callback.activity.emptyView.show(R.drawable.icon_empty_list, "暂时还没有系统通知");
                    this.callback.activity.listView.setVisibility(View.GONE);
                }
                NotificationActivity.getNotificationManager(this.callback.activity).cancel(1);
            }
        } catch (Exception e) {
            ToastUtil.showToast(this.callback.activity.context, "数据获取失败");
        }
        this.callback.activity.listView.onRefreshComplete();
    }
}
