package app.my.callback;

import app.util.ToastUtil;

public class AddressListError implements Runnable {

    public final AddressListCallback owner;
    public final String message;

    public AddressListError(AddressListCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        // Same cleanup as the success path: listView.onRefreshComplete() and hideProgress run after the toast.
        ToastUtil.showMessage(owner.activity.context, message);
        owner.activity.listView.onRefreshComplete();
        owner.activity.hideProgress();
    }
}
