package app.knowledge.callback;

import android.widget.ScrollView;

import com.zentavio.mobile.page.knowledge.KnowledgeDetailActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Every onRefresh callback reloads the detail through refreshDetail; no paging state is kept here.
 */
public class KnowledgeDetailRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    public final KnowledgeDetailActivity activity;

    public KnowledgeDetailRefreshListener(KnowledgeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> view) {
        KnowledgeDetailActivity.refreshDetail(activity);
    }
}
