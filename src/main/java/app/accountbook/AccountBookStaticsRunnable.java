/*
 * Parses a statistics response on the UI thread. It shows the formatted total expense and replaces
 * the per-type statistics list, showing a generic failure toast when parsing throws.
 */
package app.accountbook;

import com.zentavio.mobile.domain.AccountBookStatics;

import java.util.List;

import org.json.JSONObject;

import app.storage.PriceFormatter;
import app.util.JsonHelper;
import app.util.ToastUtil;

public class AccountBookStaticsRunnable implements Runnable {

    public final AccountBookStaticsCallback callback;
    public final String responseBody;

    public AccountBookStaticsRunnable(
            AccountBookStaticsCallback callback,
            String responseBody) {
        this.callback = callback;
        this.responseBody = responseBody;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(responseBody);
            // Any return_code other than 1000 shows return_info and leaves the total and the list
            // as they are.
            if (json.getInt("return_code") != 1000) {
                ToastUtil.showToast(callback.fragment.context, json.getString("return_info"));
            } else {
                // The data field is JSON held in a string, so it is parsed again.
                JSONObject data = new JSONObject(json.getString("data"));

                // Show total expense.
                callback.fragment.accountTotalText.setText(
                        PriceFormatter.formatYuan(data.getDouble("total_expense")));

                // Show statics.
                List<AccountBookStatics> items = JsonHelper.parseJsonList(data.getString("type_list"), new AccountBookStatics());
                // Clearing first means a null or empty type_list ends with an empty statistics tab
                // instead of keeping the old rows. If type_list itself fails to parse, the new
                // total is already shown while the old rows remain.
                callback.fragment.statics.clear();
                if (items != null && items.size() > 0) {
                    callback.fragment.statics.addAll(items);
                }
                callback.fragment.staticsAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Any exception, including a missing key or a bad number, ends up in this single
            // failure toast.
            ToastUtil.showToast(callback.fragment.context, "数据获取失败");
        }
    }

}
