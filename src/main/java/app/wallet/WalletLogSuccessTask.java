/*
 * Applies one wallet-log page on the UI thread and always ends the refresh. A non-empty page is
 * appended, and its last lid becomes lastId for the next page. An empty page shows the empty view
 * if nothing is loaded at all, or a no-more-data toast otherwise.
 */
package app.wallet;

import android.view.View;

import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.WalletLog;

import app.util.JsonHelper;
import app.util.ToastUtil;

import java.util.List;

import org.json.JSONObject;

public class WalletLogSuccessTask implements Runnable {
    public final WalletLogCallback callback;
    public final String json;

    public WalletLogSuccessTask(WalletLogCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject root = new JSONObject(this.json);
            if (root.getInt("return_code") != 1000) {
                ToastUtil.showToast(this.callback.activity.context, root.getString("return_info"));
            } else {
                JSONObject data = new JSONObject(root.getString("data"));
                List<WalletLog> logs = JsonHelper.parseJsonList(data.getString("log_list"), new WalletLog());

                if (logs.size() > 0) {
                    this.callback.activity.logs.addAll(logs);
                    // lastId comes from the page just read; for example, a page ending in lid 57
                    // sets lastId to 57.
                    this.callback.activity.lastId = logs.get(logs.size() - 1).getLid();
                    this.callback.activity.adapter.notifyDataSetChanged();
                } else if (this.callback.activity.logs.size() == 0) {
                    // Swaps the list for the empty view only when no rows exist, so an empty later
                    // page never hides records already loaded.
                    this.callback.activity.emptyView.setVisibility(View.VISIBLE);
                    this.callback.activity.listView.setVisibility(View.GONE);

                    this.callback.activity.emptyView.show(R.drawable.icon_empty_list, "暂无账单记录");
                } else {
                    ToastUtil.showToast(this.callback.activity.context, R.string.no_more_data);
                }
            }
        } catch (Exception ignored) {
        }
        this.callback.activity.listView.onRefreshComplete();
    }
}
