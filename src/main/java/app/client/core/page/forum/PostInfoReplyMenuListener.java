/*
 * Turns the action picked from a reply's menu into a call on ForumPostInfoActivity for that reply.
 */
package app.client.core.page.forum;

import com.zentavio.mobile.domain.ForumReply;
import com.zentavio.mobile.page.forum.ForumPostInfoActivity;

import app.listener.ValueListener;

/**
 * 回复的菜单："delete" 删除、"report" 选择举报原因、"reply" 回复该条
 */
public class PostInfoReplyMenuListener implements ValueListener {
    public final ForumPostInfoActivity activity;
    public final ForumReply reply;

    public PostInfoReplyMenuListener(ForumPostInfoActivity activity, ForumReply reply) {
        this.activity = activity;
        this.reply = reply;
    }

    @Override
    public void onValueChanged(Object value) {
        // value must be a String. Any action other than the three listed does nothing.
        String action = (String) value;
        if (action.equals("delete")) {
            ForumPostInfoActivity.deleteReply(activity, reply.getRid());
        } else if (action.equals("report")) {
            // The rid and the author uid are passed on so the reason picker can target this reply.
            ForumPostInfoActivity.showReplyActions(activity, reply.getRid(), reply.getUid());
        } else if (action.equals("reply")) {
            // The author's nickname is passed so the reply popup can address that user. It needs
            // getAuthor_info() to be non-null.
            ForumPostInfoActivity.showReplyPopup(activity, reply.getRid(), reply.getUid(), reply.getAuthor_info().getNickname());
        }
    }
}
