/*
 * Sets the window alpha back to 1.0 when a popup on the post info page closes, so the page is
 * drawn fully opaque again.
 */
package app.forum.callback;

import android.widget.PopupWindow;

import com.zentavio.mobile.page.forum.ForumPostInfoActivity;

import app.util.ToastUtil;

/**
 * 弹出窗口关闭监听器
 */
public class PostInfoDismissListener implements PopupWindow.OnDismissListener {
    public final ForumPostInfoActivity activity;

    public PostInfoDismissListener(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        ToastUtil.setWindowAlpha(1.0f, activity.context);
    }
}
