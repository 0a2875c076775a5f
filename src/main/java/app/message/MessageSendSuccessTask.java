/*
 * Applies a send reply on the UI thread. On return_code 1000 it appends the local message and
 * scrolls to it; otherwise it shows the server's return_info.
 */
package app.message;

import app.util.ToastUtil;

import org.json.JSONObject;

public class MessageSendSuccessTask implements Runnable {
    public final MessageSendCallback sender;
    public final String json;

    public MessageSendSuccessTask(MessageSendCallback sender, String json) {
        this.sender = sender;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject root = new JSONObject(this.json);
            if (root.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(root.getString("data"));
                // The next poll sends this server-assigned cid as last_cid.
                this.sender.activity.lastCid = data.getInt("cid");
                this.sender.activity.messages.add(this.sender.room);
                this.sender.activity.adapter.notifyDataSetChanged();
                // getCount after notifyDataSetChanged includes the appended row, so the list jumps
                // to the new last item.
                this.sender.activity.messageList.setSelection(this.sender.activity.messageList.getCount() - 1);
            } else {
                ToastUtil.showToast(this.sender.activity.context, root.getString("return_info"));
            }
        } catch (Exception e) {
            ToastUtil.showToast(this.sender.activity.context, "发送失败");
        }

        // Runs on every path, so the sending indicator always closes.
        ToastUtil.hideLoading();
    }
}
