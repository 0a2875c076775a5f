/*
 * Parses an index-list reply on the UI thread and appends its posts to ForumIndexFragment. When
 * return_code is 1000, data.post_list becomes ForumPost objects and the cursor advances; any other
 * code shows return_info as a toast.
 */
package app.forum;

import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.ForumPost;

import app.util.JsonHelper;
import app.util.ToastUtil;

import java.util.List;

import org.json.JSONObject;

public class HomeLoadSuccessTask implements Runnable {

    public final HomeResponseCallback callback;
    public final String json;

    public HomeLoadSuccessTask(HomeResponseCallback callback, String json) {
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
                String nodeList = data.getString("post_list");
                List<ForumPost> list = JsonHelper.parseJsonList(
                        nodeList, new ForumPost());
                if (list.size() > 0) {
                    callback.noteFragment.posts.addAll(list);
                    // The paging cursor here is a time taken from the last post of this batch. For
                    // example, a batch whose last post has updated_time 1700 sets lastUpdatedTime
                    // to 1700.
                    callback.noteFragment.lastUpdatedTime = list.get(list.size() - 1)
                            .getUpdated_time();
                } else {
                    // An empty page keeps the list and lastUpdatedTime as they were.
                    ToastUtil.showToast(callback.noteFragment.getActivity(), R.string.no_more_data);
                }
                callback.noteFragment.adapter.notifyDataSetChanged();
            } else {
                ToastUtil.showToast(callback.noteFragment.getActivity(), jobj.getString("return_info"));
            }
        } catch (Exception e) {
            // do nothing
        }
        // The spinner stops on every path, including a parse error, which here shows no toast.
        callback.noteFragment.scrollView.onRefreshComplete();
    }
}
