/*
 * Applies one page of knowledge items on the UI thread. On return_code 1000, it appends the page
 * to items, stores the last item's weight in lastId, renumbers every item's pos from 1 and
 * notifies the adapter. The scroll view's refresh is ended on every path.
 */
package app.knowledge.callback;

import com.zentavio.mobile.domain.Knowledge;

import app.util.JsonHelper;
import app.util.ToastUtil;

import java.util.List;

import org.json.JSONObject;

public class KnowledgeListLoadTask implements Runnable {
    public final KnowledgeListLoadListener listener;
    public final String json;

    public KnowledgeListLoadTask(KnowledgeListLoadListener listener, String json) {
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
                List<Knowledge> items = JsonHelper.parseJsonList(dataObj.getString("knowledge_list"), new Knowledge());
                if (items.size() > 0) {
                    listener.activity.items.addAll(items);
                    // lastId takes the weight, not the kid, of the final item; for example, after
                    // appending weights 30, 20 and 10 it becomes 10.
                    listener.activity.lastId = listener.activity.items.get(listener.activity.items.size() - 1).getWeight();
                } else {
                    // An empty page leaves items and lastId unchanged and shows a fixed toast.
                    ToastUtil.showToast(listener.activity.context, "没有更多数据");
                }
                // Renumbers the whole list, not only the new page; with 10 items already present,
                // a new page of 10 gets positions 11 to 20.
                for (int i = 0; i < listener.activity.items.size(); i++) {
                    listener.activity.items.get(i).setPos(i + 1);
                }
                listener.activity.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            ToastUtil.showToast(listener.activity.context, "数据获取失败");
        }
        listener.activity.scrollView.onRefreshComplete();
    }
}
