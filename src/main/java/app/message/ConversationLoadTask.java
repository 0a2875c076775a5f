package app.message;

import com.zentavio.mobile.domain.Conversation;
import com.zentavio.mobile.page.MainActivity;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonHelper;

public class ConversationLoadTask implements Runnable {
    public final String json;
    public final ConversationCallback owner;

    public ConversationLoadTask(ConversationCallback owner, String json) {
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
                List<Conversation> conversationList = JsonHelper
                        .parseJsonList(data.getString("conversation_list"), new Conversation());
                if (conversationList.size() > 0) {
                    owner.activity.conversations.addAll(conversationList);
                    // lastId becomes the final item's last_send_time, the cursor for the next
                    // page. An empty page leaves it unchanged.
                    owner.activity.lastId = owner.activity.conversations.get(owner.activity.conversations.size() - 1).getLast_send_time();
                }
                // The adapter refresh and unread count run for any accepted response, even an
                // empty page.
                owner.activity.adapter.notifyDataSetChanged();
                MainActivity.instance.loadUnreadMessageNum();
            }
        } catch (Exception e) {
        }
        // Sits outside the try, so it runs whether or not the response was accepted or parsed. A
        // pull-down refresh has already cleared the list, so the adapter hears of it either way.
        owner.activity.adapter.notifyDataSetChanged();
        owner.activity.scrollView.onRefreshComplete();
    }
}
