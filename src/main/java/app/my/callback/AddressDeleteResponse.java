/*
 * Applies a delete reply on the UI thread. With return_code 1000 it drops the row at
 * selectedPosition, set earlier by AddressActionListener.onDelete, and refreshes the adapter; any
 * other code toasts return_info.
 */
package app.my.callback;

import org.json.JSONObject;

import app.util.ToastUtil;

public class AddressDeleteResponse implements Runnable {

    public final AddressDeleteCallback owner;
    public final String json;

    public AddressDeleteResponse(AddressDeleteCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        // A body that fails to parse is swallowed, leaving the list unchanged and showing no
        // message.
        try {
            JSONObject result = new JSONObject(json);
            if (result.getInt("return_code") == 1000) {
                ToastUtil.showMessage(owner.activity.context, "删除成功!");
                owner.activity.addresses.remove(owner.activity.selectedPosition);
                owner.activity.adapter.notifyDataSetChanged();
            } else {
                ToastUtil.showMessage(owner.activity.context, result.getString("return_info"));
            }
        } catch (Exception e) {
            // ignored
        }
        // Outside the try, so progress is hidden on every outcome.
        owner.activity.hideProgress();
    }
}
