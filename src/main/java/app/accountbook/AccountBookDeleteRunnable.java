/*
 * Reads a delete response on the UI thread. When the server accepts the delete, it drops the
 * matching row from the fragment's record list and redraws the list.
 */
package app.accountbook;

import org.json.JSONObject;

import app.util.ToastUtil;

public class AccountBookDeleteRunnable implements  Runnable {

    public final AccountBookDeleteCallback callback;
    public final String responseBody;

    public AccountBookDeleteRunnable(
            AccountBookDeleteCallback callback,
            String responseBody) {
        this.callback = callback;
        this.responseBody = responseBody;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(responseBody);
            // Any return_code other than 1000 shows the server's return_info and leaves the list
            // as it is.
            if (json.getInt("return_code") != 1000) {
                ToastUtil.showToast(
                        callback.fragment.context,
                        json.getString("return_info"));
            } else {
                ToastUtil.showToast(callback.fragment.context, "删除成功");
                // remove(int) removes by index, not by object. The index is the one captured when
                // the row was long-pressed.
                callback.fragment.accounts.remove(callback.position);
                callback.fragment.accountAdapter.notifyDataSetChanged();
            }
        } catch (Exception ignored) {}
    }

}
