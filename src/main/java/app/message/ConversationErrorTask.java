/*
 * On a failed conversation request, shows a network toast, redraws the list and ends the
 * pull-to-refresh animation, so the list does not stay in its loading state.
 */
package app.message;

import app.util.ToastUtil;

public class ConversationErrorTask implements Runnable {
    public final ConversationCallback owner;

    public ConversationErrorTask(ConversationCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ToastUtil.showToast(owner.activity.context, "请检查网络连接");
        // A pull-down refresh has already cleared the list.
        owner.activity.adapter.notifyDataSetChanged();
        owner.activity.scrollView.onRefreshComplete();
    }
}
