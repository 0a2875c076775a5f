package app.knowledge.callback;

import app.util.ToastUtil;

public class KnowledgeListErrorTask implements Runnable {
    public final KnowledgeListLoadListener listener;
    public final String message;

    public KnowledgeListErrorTask(KnowledgeListLoadListener listener, String message) {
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
