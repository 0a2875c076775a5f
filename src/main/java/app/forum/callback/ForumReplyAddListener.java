/*
 * Connects the reply popup to ForumReplyInfoActivity. An image request runs the activity's camera
 * permission check. A sent reply is appended to replies, the adapter is notified, and the list is
 * scrolled.
 */
package app.forum.callback;

import app.client.core.widget.popup.ReplyPopupWindow;

import com.zentavio.mobile.domain.ForumReply;
import com.zentavio.mobile.page.forum.ForumReplyInfoActivity;

public class ForumReplyAddListener implements ReplyPopupWindow.ReplyDialogListener {

    public final ForumReplyInfoActivity activity;

    public ForumReplyAddListener(ForumReplyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPickImage() {
        // 回复框请求选择图片
        ForumReplyInfoActivity.checkCameraPermission(activity);
    }

    @Override
    public void onReplySent(ForumReply reply, int replyNum) {
        activity.replies.add(reply);
        activity.adapter.notifyDataSetChanged();
        // The target y is the measured height minus the current height; for example, 1200 measured
        // and 800 shown gives 400.
        activity.listView.scrollTo(0, activity.listView.getMeasuredHeight() - activity.listView.getHeight());
    }
}
