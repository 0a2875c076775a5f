/*
 * Receives the result of an address detail request and moves it onto the UI thread. Success goes
 * to AddressDetailResponse and failure goes to AddressDetailError.
 */
package app.my.callback;

import com.zentavio.mobile.page.my.AddressUpdateActivity;

import app.api.ApiCallback;

public class AddressDetailCallback implements ApiCallback<String> {

    public final AddressUpdateActivity activity;

    public AddressDetailCallback(AddressUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new AddressDetailResponse(this, data));
    }

    @Override
    public void onFailure(String response, String message) {
        activity.runOnUiThread(new AddressDetailError(this, message));
    }
}
