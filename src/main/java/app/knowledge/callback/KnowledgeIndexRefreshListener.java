package app.knowledge.callback;

import android.widget.ScrollView;

import com.zentavio.mobile.page.knowledge.KnowledgeIndexActivity;

import d.h.a.a.m;

public class KnowledgeIndexRefreshListener implements m.e_2<ScrollView> {
    public final KnowledgeIndexActivity activity;

    public KnowledgeIndexRefreshListener(KnowledgeIndexActivity activity) {
        this.activity = activity;
    }

    // Loading more is not supported on the category index.
    @Override
    public void a(m<ScrollView> view) {
    }

    // Pull-down reloads the category list.
    @Override
    public void b(m<ScrollView> view) {
        // The load task replaces categories rather than appending, so repeated pulls do not
        // duplicate rows.
        KnowledgeIndexActivity.refreshCategories(activity);
    }
}
