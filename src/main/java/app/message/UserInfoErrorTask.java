/*
 * If the peer's profile request fails, shows a network toast and closes the chat screen.
 */
package app.message;

import app.util.ToastUtil;

public class UserInfoErrorTask implements Runnable {
    public final UserInfoCallback owner;

    public UserInfoErrorTask(UserInfoCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ToastUtil.showToast(owner.activity.context, "请检查网络连接");
        owner.activity.finish();
    }
}
