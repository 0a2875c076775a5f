/*
 * Receives the result of an address list request and moves it onto the UI thread. Success goes to
 * AddressListResponse and failure goes to AddressListError.
 */
package app.my.callback;

import com.zentavio.mobile.page.my.AddressListActivity;

import app.api.ApiCallback;

public class AddressListCallback implements ApiCallback<String> {

    public final AddressListActivity activity;

    public AddressListCallback(AddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new AddressListResponse(this, data));
    }

    @Override
    public void onFailure(String response, String message) {
        activity.runOnUiThread(new AddressListError(this, message));
    }
}
