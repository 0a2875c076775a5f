/*
 * Reads the send response for one message. An accepted reply carries the server's cid and
 * created_time, which updateMessageIds applies to the message identified by its send_time. A
 * rejected reply or any parse error falls back to markMessageSent for that same send_time, the
 * same path as a failed request.
 */
package app.message;

import com.zentavio.mobile.page.message.ChatActivity;

import org.json.JSONObject;

public class SendResultTask implements Runnable {
    public final String json;
    public final SendMessageCallback owner;

    public SendResultTask(SendMessageCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject returned = new JSONObject(json);
            if (returned.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(returned
                        .getString("data"));
                int cid = data.getInt("cid");
                int time = data.getInt("created_time");
                ChatActivity.updateMessageIds(owner.activity, owner.content.getSend_time(),
                        cid, time);
            } else {
                ChatActivity.markMessageSent(owner.activity, owner.content.getSend_time());
            }
        } catch (Exception e) {
            ChatActivity.markMessageSent(owner.activity, owner.content.getSend_time());
        }
    }
}
