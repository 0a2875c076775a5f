/*
 * Merges a poll reply into the live room on the UI thread. It then always schedules the next fetch
 * ten seconds later, even when parsing fails.
 */
package app.message;

import android.os.Handler;

import com.zentavio.mobile.domain.MessageLiveRoom;

import app.util.JsonHelper;

import java.util.List;

import org.json.JSONObject;

public class MessagePollSuccessTask implements Runnable {
    public final MessagePollCallback owner;
    public final String json;

    public MessagePollSuccessTask(MessagePollCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject root = new JSONObject(this.json);
            if (root.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(root.getString("data"));
                // A reply without message_list adds nothing.
                if (data.has("message_list")) {
                    List<MessageLiveRoom> messages = JsonHelper.parseJsonList(data.getString("message_list"), new MessageLiveRoom());
                    this.owner.activity.messages.addAll(messages);
                    this.owner.activity.adapter.notifyDataSetChanged();
                    this.owner.activity.messageList.setSelection(this.owner.activity.messageList.getCount() - 1);
                    // Read after addAll, so this is the newest message's cid. If messages is still
                    // empty, the get throws and the catch skips it.
                    this.owner.activity.lastCid = this.owner.activity.messages.get(this.owner.activity.messages.size() - 1).getCid();
                }
            }
        } catch (Exception ignored) {
        }

        // Placed after the try, so a bad reply never breaks the chain; fetchNewMessages itself
        // stops the chain once loaded is false.
        new Handler().postDelayed(new MessagePollTask(this), 10000L);
    }
}
