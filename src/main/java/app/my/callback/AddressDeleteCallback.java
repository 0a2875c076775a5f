/*
 * Receives the result of an address delete request and moves it onto the UI thread. A success body
 * goes to AddressDeleteResponse and a failure goes to AddressDeleteError.
 */
package app.my.callback;

import com.zentavio.mobile.page.my.AddressListActivity;

import app.api.ApiCallback;

public class AddressDeleteCallback implements ApiCallback<String> {
    public final AddressListActivity activity;

    public AddressDeleteCallback(AddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new AddressDeleteResponse(this, data));
    }

    /**
     * Only message is forwarded; the raw response argument is not used.
     */
    @Override
    public void onFailure(String response, String message) {
        activity.runOnUiThread(new AddressDeleteError(this, message));
    }
}
