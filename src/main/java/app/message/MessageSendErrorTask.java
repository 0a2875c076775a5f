/*
 * On a send failure, shows a network toast and hides the sending indicator opened by sendMessage.
 */
package app.message;

import app.util.ToastUtil;

public class MessageSendErrorTask implements Runnable {
    public final MessageSendCallback sender;

    public MessageSendErrorTask(MessageSendCallback sender) {
        this.sender = sender;
    }

    @Override
    public void run() {
        ToastUtil.showToast(this.sender.activity.context, "发送失败，请检查网络连接状况");
        ToastUtil.hideLoading();
    }
}
