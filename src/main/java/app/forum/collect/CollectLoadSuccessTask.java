/*
 * Parses a collect-list reply on the UI thread and appends its posts to CollectFragment. Posts
 * come from data.node_list rather than post_list as in the forum tasks, and any code other than
 * 1000 shows return_info as a toast.
 */
package app.forum.collect;

import com.zentavio.mobile.domain.ForumPost;

import app.util.JsonHelper;
import app.util.ToastUtil;

import java.util.List;

import org.json.JSONObject;

public class CollectLoadSuccessTask implements Runnable {

    public final CollectResponseCallback callback;
    public final String json;

    public CollectLoadSuccessTask(CollectResponseCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject jobj = new JSONObject(json);
            int ret = jobj.getInt("return_code");
            if (ret == 1000) {
                JSONObject data = new JSONObject(jobj.getString("data"));
                String nodeList = data.getString("node_list");
                List<ForumPost> list = JsonHelper.parseJsonList(
                        nodeList, new ForumPost());
                if (list.size() > 0) {
                    callback.fragment.posts.addAll(list);
                    // lastId takes the pid of the last post in the whole list; for example, it
                    // becomes 12 when the batch ends with pid 12.
                    callback.fragment.lastId = callback.fragment.posts.get(callback.fragment.posts.size() - 1).getPid();
                } 
                // The list is redrawn even for an empty page, which adds nothing and shows no
                // toast here.
                callback.fragment.adapter.notifyDataSetChanged();
            } else {
                ToastUtil.showToast(callback.fragment.context, jobj.getString("return_info"));
            }
        } catch (Exception e) {
            // Any parse failure, including a missing key, ends here with a fixed toast.
            ToastUtil.showToast(callback.fragment.context, "数据获取失败");
        }
        // This line is reached on every path, so the spinner always stops.
        callback.fragment.refreshView.onRefreshComplete();
    }
}
