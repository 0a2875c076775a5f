/*
 * Parses one page of account records on the UI thread and merges it into the fragment's list. It
 * advances the paging cursor, toggles the empty-state layout and always ends the pull-to-refresh
 * animation.
 */
package app.accountbook;

import android.view.View;

import com.zentavio.mobile.domain.AccountBook;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonHelper;
import app.util.ToastUtil;

public class AccountBookListRunnable implements Runnable {

    public final AccountBookListCallback callback;
    public final String responseBody;

    public AccountBookListRunnable(
            AccountBookListCallback callback,
            String responseBody) {
        this.callback = callback;
        this.responseBody = responseBody;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(responseBody);
            // Any return_code other than 1000 only shows return_info. The list and the cursor stay
            // unchanged.
            if (json.getInt("return_code") != 1000) {
                ToastUtil.showToast(callback.fragment.context, json.getString("return_info"));
            } else {
                // The data field holds JSON as a string, so it is parsed a second time.
                JSONObject data = new JSONObject(json.getString("data"));
                List<AccountBook> items = JsonHelper.parseJsonList(data.getString("account_list"), new AccountBook());
                // A cursor of 0 marks a first-page reply, so the list is cleared again and the
                // reply replaces the list instead of adding to it.
                if (callback.fragment.lastDateStamp == 0) {
                    callback.fragment.accounts.clear();
                }
                if (items.size() > 0) {
                    callback.fragment.accounts.addAll(items);
                    // The next request continues from the last record received. For example, a
                    // page whose final record has stamp 1500 sets the cursor to 1500. An empty
                    // page leaves the cursor unchanged.
                    callback.fragment.lastDateStamp = items.get(items.size() - 1).getHappen_date_stamp();
                }
                // The empty layout appears only when all three hold: no cursor, no month picked
                // and no records. After any month is picked it stays hidden even for an empty
                // month.
                if (callback.fragment.lastDateStamp == 0
                        && callback.fragment.year == -1
                        && callback.fragment.accounts.size() == 0) {
                    callback.fragment.emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    callback.fragment.emptyLayout.setVisibility(View.GONE);
                }
                callback.fragment.accountAdapter.notifyDataSetChanged();
            }
        } catch (Exception ignored) {}
        // This sits outside the try, so the refresh indicator also stops after an error code or a
        // parse failure.
        callback.fragment.scrollView.onRefreshComplete();
    }

}
