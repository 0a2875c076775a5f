/*
 * Applies the detail response on the UI thread. On return_code 1000, it replaces the activity's
 * nodeDetails with the parsed detail_list and notifies the adapter. The scroll view's refresh is
 * ended on every path.
 */
package app.knowledge.callback;

import com.zentavio.mobile.domain.NodeDetail;

import app.util.JsonHelper;
import app.util.ToastUtil;

import java.util.List;

import org.json.JSONObject;

public class KnowledgeDetailLoadTask implements Runnable {
    public final KnowledgeDetailLoadListener listener;
    public final String json;

    public KnowledgeDetailLoadTask(KnowledgeDetailLoadListener listener, String json) {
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
                List<NodeDetail> items = JsonHelper.parseJsonList(dataObj.getString("detail_list"), new NodeDetail());
                // An empty detail_list keeps the previous details rather than clearing them; the
                // adapter is still notified.
                if (items.size() > 0) {
                    listener.activity.nodeDetails.clear();
                    listener.activity.nodeDetails.addAll(items);
                }
                listener.activity.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Any exception, such as a missing key or bad JSON, shows a fixed failure toast. A
            // code other than 1000 shows nothing.
            ToastUtil.showToast(listener.activity.context, "数据获取失败");
        }
        listener.activity.scrollView.onRefreshComplete();
    }
}
