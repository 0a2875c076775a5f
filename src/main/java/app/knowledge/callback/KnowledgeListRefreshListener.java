package app.knowledge.callback;

import android.widget.ScrollView;

import com.zentavio.mobile.page.knowledge.KnowledgeListActivity;

import d.h.a.a.m;

/**
 * Both hooks call refreshKnowledge; they differ only in whether paging state is reset first.
 */
public class KnowledgeListRefreshListener implements m.e_2<ScrollView> {
    public final KnowledgeListActivity activity;

    public KnowledgeListRefreshListener(KnowledgeListActivity activity) {
        this.activity = activity;
    }

    // Pull-down: reset paging and reload from the start.
    @Override
    public void b(m<ScrollView> view) {
        // lastId 0 and an empty items list must both be set before the request, because the load
        // task appends to items and sets lastId from the last one.
        activity.lastId = 0;
        activity.items.clear();
        KnowledgeListActivity.refreshKnowledge(activity);
    }

    // Pull-up: load the next page.
    @Override
    public void a(m<ScrollView> view) {
        KnowledgeListActivity.refreshKnowledge(activity);
    }
}
