/*
 * Closes the search screen when the back button is clicked, by finishing the activity this
 * listener was created with.
 */
package app.map.search;

import android.view.View;

import com.zentavio.mobile.page.common.SearchActivity;

/**
 * 搜索页返回按钮监听
 */
public class SearchBackClickListener implements View.OnClickListener {
    public final SearchActivity activity;

    public SearchBackClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
