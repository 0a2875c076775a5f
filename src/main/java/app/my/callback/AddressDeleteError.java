/*
 * Shows a failed delete's message as a toast on the UI thread, then hides the activity's progress
 * indicator so the screen stops waiting.
 */
package app.my.callback;

import app.util.ToastUtil;

public class AddressDeleteError implements Runnable {
    public final AddressDeleteCallback owner;
    public final String message;

    public AddressDeleteError(AddressDeleteCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showMessage(owner.activity.context, message);
        owner.activity.hideProgress();
    }
}
