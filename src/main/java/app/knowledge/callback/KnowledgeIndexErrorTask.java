package app.knowledge.callback;

import app.util.ToastUtil;

public class KnowledgeIndexErrorTask implements Runnable {
    public final KnowledgeIndexLoadListener listener;
    public final String message;

    public KnowledgeIndexErrorTask(KnowledgeIndexLoadListener listener, String message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(listener.activity.context, message);
        // Shows the failure message, then makes the same scrollView call as the load task.
        listener.activity.scrollView.onRefreshComplete();
    }
}
