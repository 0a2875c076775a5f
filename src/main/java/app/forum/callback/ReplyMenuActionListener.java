/*
 * Acts on a menu choice for the activity's selectedReply. The string delete, report or reply calls
 * the matching static activity method with the reply's rid. Report also passes the post pid, and
 * reply also passes the author uid and nickname. Any other string does nothing.
 */
package app.forum.callback;

import app.listener.ValueListener;

import com.zentavio.mobile.page.forum.ForumReplyInfoActivity;

public class ReplyMenuActionListener implements ValueListener {
    public final ForumReplyInfoActivity activity;

    public ReplyMenuActionListener(ForumReplyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(Object value) {
        // The value must be a String, or the cast throws.
        final String action = (String) value;
        if (action.equals("delete")) {
            ForumReplyInfoActivity.deleteReply(activity, activity.selectedReply.getRid());
        } else if (action.equals("report")) {
            ForumReplyInfoActivity.reportReply(activity, activity.pid, activity.selectedReply.getRid());
        } else if (action.equals("reply")) {
            ForumReplyInfoActivity.replyTo(activity, activity.selectedReply.getUid(), activity.selectedReply.getAuthor_info().getNickname(), activity.selectedReply.getRid());
        }
    }
}
