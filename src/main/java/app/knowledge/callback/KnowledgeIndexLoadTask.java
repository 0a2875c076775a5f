/*
 * Applies the category response on the UI thread. On return_code 1000, it replaces the activity's
 * categories with the parsed cate_list and calls updateCategories. The scroll view's refresh is
 * ended on every path.
 */
package app.knowledge.callback;

import com.zentavio.mobile.domain.KnowledgeCategory;
import com.zentavio.mobile.page.knowledge.KnowledgeIndexActivity;

import app.util.JsonHelper;
import app.util.ToastUtil;

import java.util.List;

import org.json.JSONObject;

public class KnowledgeIndexLoadTask implements Runnable {
    public final KnowledgeIndexLoadListener listener;
    public final String json;

    public KnowledgeIndexLoadTask(KnowledgeIndexLoadListener listener, String json) {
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
                List<KnowledgeCategory> items = JsonHelper.parseJsonList(dataObj.getString("cate_list"), new KnowledgeCategory());
                // An empty cate_list keeps the categories already shown; updateCategories still
                // runs.
                if (items.size() > 0) {
                    listener.activity.categories.clear();
                    listener.activity.categories.addAll(items);
                }
                KnowledgeIndexActivity.updateCategories(listener.activity);
            }
        } catch (Exception e) {
            // Any exception during parsing shows a fixed failure toast. A code other than 1000
            // shows nothing.
            ToastUtil.showToast(listener.activity.context, "数据获取失败");
        }
        listener.activity.scrollView.onRefreshComplete();
    }
}
