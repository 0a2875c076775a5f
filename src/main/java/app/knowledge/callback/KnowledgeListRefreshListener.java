package app.knowledge.callback;

import android.widget.ScrollView;

import com.zentavio.mobile.page.knowledge.KnowledgeListActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Both hooks call refreshKnowledge; they differ only in whether paging state is reset first.
 */
public class KnowledgeListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final KnowledgeListActivity activity;

    public KnowledgeListRefreshListener(KnowledgeListActivity activity) {
        this.activity = activity;
    }

    // Pull-down: reset paging and reload from the start.
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
        // lastId 0 and an empty items list must both be set before the request, because the load
        // task appends to items and sets lastId from the last one. The list is told at once, so
        // no row stays shown for an item that is gone.
        activity.lastId = 0;
        activity.items.clear();
        activity.adapter.notifyDataSetChanged();
        KnowledgeListActivity.refreshKnowledge(activity);
    }

    // Pull-up: load the next page.
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {
        KnowledgeListActivity.refreshKnowledge(activity);
    }
}
