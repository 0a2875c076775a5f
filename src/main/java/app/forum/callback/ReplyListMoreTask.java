/*
 * Appends the next page of replies on the UI thread. On return_code 1000, it parses data.list into
 * ForumReply objects and adds them to the activity's replies. An empty page shows a no-more-data
 * toast instead. Other codes toast return_info and close the activity.
 */
package app.forum.callback;

import app.util.JsonHelper;
import app.util.ToastUtil;

import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.ForumReply;

import java.util.List;

import org.json.JSONObject;

public class ReplyListMoreTask implements Runnable {
    public final ReplyListMoreListener listener;
    public final String json;

    public ReplyListMoreTask(ReplyListMoreListener listener, String json) {
        this.listener = listener;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(json);
            int returnCode = jsonObject.getInt("return_code");
            if (returnCode == 1000) {
                JSONObject dataObj = new JSONObject(jsonObject.getString("data"));
                List<ForumReply> items = JsonHelper.parseJsonList(dataObj.getString("list"), new ForumReply());
                // An empty page leaves replies untouched and does not notify the adapter.
                if (items.size() > 0) {
                    listener.activity.replies.addAll(items);
                    listener.activity.adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToastRes(listener.activity.context, R.string.no_more_data);
                }
            } else {
                ToastUtil.showToast(listener.activity.context, jsonObject.getString("return_info"));
                listener.activity.finish();
            }
        } catch (Exception e) {
        }
        // Reached on every path so the load-more indicator stops, even after an exception.
        listener.activity.listView.onRefreshComplete();
    }
}
