/*
 * Serves as the two-direction refresh listener for the category index scroll view. Only the
 * pull-down direction reaches the activity, through refreshCategories.
 */
package app.knowledge.callback;

import android.widget.ScrollView;

import com.zentavio.mobile.page.knowledge.KnowledgeIndexActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class KnowledgeIndexRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final KnowledgeIndexActivity activity;

    public KnowledgeIndexRefreshListener(KnowledgeIndexActivity activity) {
        this.activity = activity;
    }

    // Loading more is not supported on the category index.
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {
    }

    // Pull-down reloads the category list.
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
        KnowledgeIndexActivity.refreshCategories(activity);
    }
}
