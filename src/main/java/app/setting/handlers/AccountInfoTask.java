/*
 * Parses the account-info JSON on the UI thread and sets the settings activity's bindState from
 * whether the account has a wx uid. It then asks the activity to refresh its bind display. A
 * return_code other than 1000, or any parse failure, leaves bindState as it was.
 */
package app.setting.handlers;

import com.zentavio.mobile.domain.UserAccount;
import com.zentavio.mobile.page.setting.SettingActivity;

import app.util.JsonHelper;
import app.util.StringUtils;

import org.json.JSONObject;

public class AccountInfoTask implements Runnable {

    public final AccountInfoCallback callback;
    public final String json;

    public AccountInfoTask(AccountInfoCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject jObj = new JSONObject(json);
            int code = jObj.getInt("return_code");
            if (code == 1000) {
                // The data field arrives as a JSON string nested inside the outer object, so it is
                // parsed a second time before account is read from it.
                JSONObject data = new JSONObject(jObj.getString("data"));
                UserAccount account = JsonHelper.parseJsonObject(data.getString("account"), new UserAccount());
                // no wx uid means the account is not bound (0), otherwise bound (1)
                if (StringUtils.isNullOrEmpty(account.getWx_uid())) {
                    callback.activity.bindState = 0;
                } else {
                    callback.activity.bindState = 1;
                }
                SettingActivity.updateBindStatusFor(callback.activity);
            }
        } catch (Exception e) {
                /*ignore*/
        }
    }
}
