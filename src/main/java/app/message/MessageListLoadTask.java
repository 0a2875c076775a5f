/*
 * Merges a page of older chat messages in front of those already shown and finishes opening the
 * chat screen. lastId becomes the oldest message's cid for the next request, and a short page ends
 * paging. Afterwards, whether or not parsing succeeded, it starts read polling once and marks the
 * conversation read in the list screen if that screen exists. It then handles the intent's node
 * message and hides the progress indicator.
 */
package app.message;

import com.zentavio.mobile.domain.MessageContent;
import com.zentavio.mobile.page.message.ChatActivity;
import com.zentavio.mobile.page.message.ConversationListActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.util.JsonHelper;
import app.util.ToastUtil;

public class MessageListLoadTask implements Runnable {
    public final String json;
    public final MessageListCallback owner;

    public MessageListLoadTask(MessageListCallback owner, String json) {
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

                List<MessageContent> messageList = JsonHelper
                        .parseJsonList(data.getString("message_list"),
                                new MessageContent());

                if (messageList.size() > 0) {
                    // The shown messages are copied out first so the list can be rebuilt as new
                    // page then old. For example, shown [c5,c6] and page [c3,c4] become
                    // [c3,c4,c5,c6], and lastId becomes c3's cid.
                    List<MessageContent> shownMessages = new ArrayList<MessageContent>();
                    shownMessages.addAll(owner.activity.messages);
                    owner.activity.messages.clear();
                    owner.activity.messages.addAll(messageList);
                    owner.activity.messages.addAll(shownMessages);
                    owner.activity.lastId = owner.activity.messages.get(0)
                            .getCid();
                    // A page smaller than MESSAGE_PAGE_SIZE means no older messages remain.
                    if (messageList.size() < ChatActivity.MESSAGE_PAGE_SIZE) {
                        owner.activity.hasMore = false;
                    }
                    owner.activity.messageAdapter.notifyDataSetChanged();
                    // Selects the last row of the new page, the one just above the previously top
                    // message, so the view stays near where it was.
                    owner.activity.messageList.setSelection(messageList.size() - 1);
                }
            }
        } catch (Exception e) {
        }
        // The active flag makes markMessagesRead start only on the first load, not again on each
        // further page.
        if (!owner.activity.active) {
            owner.activity.active = true;
            ChatActivity.markMessagesRead(owner.activity);
        }
        ConversationListActivity conversationList = ConversationListActivity.instance;
        if (conversationList != null)
            conversationList.markConversationRead(owner.activity.toUid);

        ChatActivity.handleIntentNodeMessage(owner.activity);
        ToastUtil.hideProgress();
    }
}
