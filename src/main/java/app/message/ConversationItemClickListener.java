/*
 * Opens the chat screen for a tapped conversation, passing the peer's uid and nickname as the
 * to_uid and to_nickname extras.
 */
package app.message;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentavio.mobile.page.message.ChatActivity;
import com.zentavio.mobile.page.message.ConversationListActivity;

public class ConversationItemClickListener implements AdapterView.OnItemClickListener {
    public final ConversationListActivity activity;

    public ConversationItemClickListener(ConversationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos,
                            long id) {
        Intent intent = new Intent(activity.context, ChatActivity.class);
        // pos is used directly as an index into activity.conversations, so this relies on the
        // adapter showing that list in the same order.
        intent.putExtra("to_uid", activity.conversations.get(pos).getUid());
        intent.putExtra("to_nickname",
                activity.conversations.get(pos).getUser_info().getNickname());
        activity.startActivity(intent);
    }
}
