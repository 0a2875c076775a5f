/*
 * Toasts the failure message for an address detail request; unlike the delete and list errors, it
 * does not hide any progress indicator.
 */
package app.my.callback;

import app.util.ToastUtil;

public class AddressDetailError implements Runnable {
    public final AddressDetailCallback owner;
    public final String message;

    public AddressDetailError(AddressDetailCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showMessage(owner.activity.context, message);
    }
}
