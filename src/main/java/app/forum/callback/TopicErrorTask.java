package app.forum.callback;

import app.util.ToastUtil;

/**
 * 帖子列表加载失败处理UI
 */
public class TopicErrorTask implements Runnable {
    public final TopicLoadCallback handler;
    public final String message;

    public TopicErrorTask(TopicLoadCallback callback, String message) {
        handler = callback;
        this.message = message;
    }

    /**
     * Shows the failure and makes the same scrollView.onRefreshComplete() call as the success path.
     */
    @Override
    public void run() {
        ToastUtil.showToast(handler.activity.context, message);
        handler.activity.scrollView.onRefreshComplete();
    }
}
