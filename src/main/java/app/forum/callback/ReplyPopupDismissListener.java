/*
 * Each time the reply popup is dismissed, passes alpha 1.0 and the activity context to
 * ToastUtil.setWindowAlpha.
 */
package app.forum.callback;

import android.widget.PopupWindow;

import app.util.ToastUtil;

import com.zentavio.mobile.page.forum.ForumReplyInfoActivity;

public class ReplyPopupDismissListener implements PopupWindow.OnDismissListener {

    public final ForumReplyInfoActivity activity;

    public ReplyPopupDismissListener(ForumReplyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        ToastUtil.setWindowAlpha(1.0f, activity.context);
    }
}
