/*
 * Handles one last-read poll on the UI thread. It applies the peer's last read message id and
 * appends any new messages, then schedules the next poll three seconds later.
 */
package app.message;

import android.os.Handler;

import com.zentavio.mobile.domain.MessageContent;
import com.zentavio.mobile.page.message.ChatActivity;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonHelper;

public class LastReadTask implements Runnable {
    public final String json;
    public final LastReadCallback owner;

    public LastReadTask(LastReadCallback owner, String json) {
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
                // last_read_cid is required: if it is absent, getInt throws and the rest of the
                // block is skipped, though the next poll is still scheduled.
                int lastReadId = data.getInt("last_read_cid");
                ChatActivity.applyReadReceipt(owner.activity, lastReadId);
                // 滚动到底部
                if (data.has("message_list")) {
                    List<MessageContent> messageList = JsonHelper
                            .parseJsonList(data.getString("message_list"),
                                    new MessageContent());
                    // New messages are appended after those already shown, matching the scroll to
                    // the last row below.
                    owner.activity.messages.addAll(messageList);
                    owner.activity.messageAdapter.notifyDataSetChanged();
                    owner.activity.messageList.setSelection(owner.activity.messageList.getCount() - 1);
                }
            }
        } catch (Exception e) {
        }
        // Sits outside the try, so a bad or rejected response never stops the polling loop; each
        // run queues exactly one DelayedRefreshTask.
        new Handler().postDelayed(new DelayedRefreshTask(this), 3000);
    }
}
