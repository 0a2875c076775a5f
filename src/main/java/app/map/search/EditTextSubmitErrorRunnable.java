/*
 * Shows the failure message from a content submission as a toast on the UI thread, and leaves the
 * edit screen open.
 */
package app.map.search;

import app.util.ToastUtil;

/**
 * 提交内容失败Runnable
 */
public class EditTextSubmitErrorRunnable implements Runnable {
    public final EditTextSubmitCallback owner;
    public final String message;

    public EditTextSubmitErrorRunnable(EditTextSubmitCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.show(owner.activity.context, message);
    }
}
