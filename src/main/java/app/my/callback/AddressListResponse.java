/*
 * Applies a list reply on the UI thread. With return_code 1000 and a non-empty address_list, the
 * activity's addresses are replaced and the adapter is notified; other codes toast return_info.
 */
package app.my.callback;

import com.zentavio.mobile.domain.UserAddress;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonHelper;
import app.util.ToastUtil;

public class AddressListResponse implements Runnable {

    public final AddressListCallback owner;
    public final String json;

    public AddressListResponse(AddressListCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        // Parse failures are swallowed without a message.
        try {
            JSONObject result = new JSONObject(json);
            if (result.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(result.getString("data"));
                List<UserAddress> addresses = JsonHelper.parseJsonList(data.getString("address_list"), new UserAddress());
                // An empty list leaves the current entries in place instead of clearing them.
                if (addresses.size() > 0) {
                    owner.activity.addresses.clear();
                    owner.activity.listView.onRefreshComplete();
                    owner.activity.addresses.addAll(addresses);
                    owner.activity.adapter.notifyDataSetChanged();
                }
            } else {
                ToastUtil.showMessage(owner.activity.context, result.getString("return_info"));
            }
        } catch (Exception e) {
            // ignored
        }
        // Ends the pull-to-refresh animation and hides progress after every outcome, including an
        // empty list or a parse error.
        owner.activity.listView.onRefreshComplete();
        owner.activity.hideProgress();
    }
}
