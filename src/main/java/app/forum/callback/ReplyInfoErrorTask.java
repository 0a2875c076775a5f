package app.forum.callback;

import app.util.ToastUtil;

import com.zentavio.mobile.page.forum.ForumReplyInfoActivity;

/**
 * 回复详情加载失败处理UI
 */
public class ReplyInfoErrorTask implements Runnable {
    public final ForumReplyInfoActivity activity;
    public final String message;

    public ReplyInfoErrorTask(ForumReplyInfoActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    /**
     * Shows the failure and makes the same listView.onRefreshComplete() call as the success path.
     */
    @Override
    public void run() {
        ToastUtil.showToast(activity.context, message);
        activity.listView.onRefreshComplete();
    }
}
