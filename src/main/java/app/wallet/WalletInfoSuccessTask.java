/*
 * Applies the wallet-info reply on the UI thread. On return_code 1000 it replaces the activity's
 * user info, saves it through YMApplication and redraws the balance; any other code shows
 * return_info as a toast.
 */
package app.wallet;

import com.zentavio.mobile.YMApplication;
import com.zentavio.mobile.domain.UserInfo;

import app.util.JsonHelper;
import app.util.ToastUtil;

import org.json.JSONObject;

public class WalletInfoSuccessTask implements Runnable {
    public final WalletCallback callback;
    public final String json;

    public WalletInfoSuccessTask(WalletCallback callback, String json) {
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
                this.callback.activity.userInfo = JsonHelper.parseJsonObject(data.getString("user_info"), new UserInfo());
                YMApplication.getInstance().saveUserInfo(this.callback.activity.userInfo);
                this.callback.activity.refreshBalance();
            }
        } catch (Exception ignored) {
        }

        // Parse errors are swallowed without a toast, and the progress indicator is hidden on
        // every path.
        this.callback.activity.hideProgress();
    }
}
