/*
 * Parses a successful address reply on the UI thread and stores the address in
 * AppState.selectedAddress for other screens to read, then closes the update activity. A
 * return_code other than 1000 toasts return_info and keeps the screen open.
 */
package app.my.callback;

import com.zentavio.mobile.domain.UserAddress;

import org.json.JSONObject;

import app.config.AppState;
import app.util.JsonHelper;
import app.util.ToastUtil;

public class AddressDetailResponse implements Runnable {

    public final AddressDetailCallback owner;
    public final String json;

    public AddressDetailResponse(AddressDetailCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        // Parse errors are swallowed, so the activity stays open and no message appears.
        try {
            JSONObject result = new JSONObject(json);
            if (result.getInt("return_code") == 1000) {
                // data arrives as a JSON string, so it is parsed a second time before address is
                // read.
                JSONObject data = new JSONObject(result.getString("data"));
                AppState.selectedAddress = JsonHelper.parseJsonObject(data.getString("address"), new UserAddress());
                owner.activity.finish();
            } else {
                ToastUtil.showMessage(owner.activity.context, result.getString("return_info"));
            }
        } catch (Exception e) {
            // ignored
        }
    }
}
