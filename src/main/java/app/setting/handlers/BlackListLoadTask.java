package app.setting.handlers;

import android.view.View;

import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.UserBlack;

import app.util.JsonHelper;
import app.util.ToastUtil;

import java.util.List;

import org.json.JSONObject;

public class BlackListLoadTask implements Runnable {

    public final BlackListCallback callback;
    public final String json;

    public BlackListLoadTask(BlackListCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject jObj = new JSONObject(json);
            int code = jObj.getInt("return_code");
            if (code == 1000) {
                JSONObject data = new JSONObject(jObj.getString("data"));
                List<UserBlack> users = JsonHelper.parseJsonList(data.getString("black_list"), new UserBlack());
                // Appends the page (a refresh has already emptied the list in loadUsers), then
                // notifies the adapter so the rows redraw.
                callback.activity.users.addAll(users);
                callback.activity.adapter.notifyDataSetChanged();

                // An empty list shows the empty view and hides the list; lastId then keeps its
                // old value.
                if (callback.activity.users.size() == 0) {
                    callback.activity.emptyView.setVisibility(View.VISIBLE);
                    callback.activity.emptyView.show(R.drawable.icon_empty_list, "暂时没有黑名单");
                    callback.activity.listView.setVisibility(View.GONE);
                } else {
                    // lastId is the bid of the last item; with three users, that is index 2.
                    callback.activity.lastId = callback.activity.users.get(callback.activity.users.size() - 1).getBid();
                }
            } else {
                ToastUtil.showToast(callback.activity.context, jObj.getString("return_info"));
            }
        } catch (Exception e) {
            /*ignore*/
        }
        // Outside the try, so it runs after success, other codes and parse errors alike.
        callback.activity.listView.onRefreshComplete();
    }
}
