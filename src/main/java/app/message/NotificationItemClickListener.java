/*
 * Opens the target of a tapped notification according to its node_type: 4 opens
 * ForumReplyInfoActivity, 3 opens ForumPostInfoActivity, and 9 opens a follow list for the
 * notification's uid. node_type 0 or below, and any other value, does nothing.
 */
package app.message;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentavio.mobile.page.forum.ForumPostInfoActivity;
import com.zentavio.mobile.page.forum.ForumReplyInfoActivity;
import com.zentavio.mobile.page.message.NotificationActivity;

import app.util.IntentNavigator;

public class NotificationItemClickListener implements AdapterView.OnItemClickListener {
    public final NotificationActivity activity;

    public NotificationItemClickListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is one past the list index, so row 1 reads notifications[0]; every lookup below
        // uses the same offset.
        if (this.activity.notifications.get(position - 1).getNode_type() > 0) {
            int nodeId = this.activity.notifications.get(position - 1).getNode_id();
            int nodeType = this.activity.notifications.get(position - 1).getNode_type();

            Intent intent;
            switch (nodeType) {
                case 4:
                    // Passes the node id as rid, an is_from_noti flag, and node_id_sel as
                    // select_rid.
                    intent = new Intent(this.activity.context, ForumReplyInfoActivity.class)
                            .putExtra("is_from_noti", true)
                            .putExtra("rid", nodeId)
                            .putExtra("select_rid", this.activity.notifications.get(position - 1).getNode_id_sel());
                    this.activity.startActivity(intent);
                    break;
                case 3:
                    // The post screen receives the node id as pid, plus the same select_rid.
                    intent = new Intent(this.activity.context, ForumPostInfoActivity.class)
                            .putExtra("pid", nodeId)
                            .putExtra("select_rid", this.activity.notifications.get(position - 1).getNode_id_sel());
                    this.activity.startActivity(intent);
                    break;
                case 9:
                    // Uses the notification's uid rather than nodeId, with a fixed mode of 2 and a
                    // title string.
                    IntentNavigator.openFollowList(this.activity.context, this.activity.notifications.get(position - 1).getUid(),
                            2, "关注我的人");
                    break;
            }
        }
    }
}
