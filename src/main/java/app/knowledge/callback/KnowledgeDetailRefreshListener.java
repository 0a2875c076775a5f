package app.knowledge.callback;

import android.widget.ScrollView;

import com.zentavio.mobile.page.knowledge.KnowledgeDetailActivity;

import d.h.a.a.m;

/**
 * Every a callback reloads the detail through refreshDetail; no paging state is kept here.
 */
public class KnowledgeDetailRefreshListener implements m.f_2<ScrollView> {
    public final KnowledgeDetailActivity activity;

    public KnowledgeDetailRefreshListener(KnowledgeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m<ScrollView> view) {
        KnowledgeDetailActivity.refreshDetail(activity);
    }
}
