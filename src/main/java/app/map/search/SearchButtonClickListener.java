/*
 * Runs the search screen's submit when the search button is clicked, using the same
 * SearchActivity.submitSearch as the keyboard search action.
 */
package app.map.search;

import android.view.View;

import com.zentavio.mobile.page.common.SearchActivity;

/**
 * 搜索按钮按下监听
 */
public class SearchButtonClickListener implements View.OnClickListener {
    public final SearchActivity activity;

    public SearchButtonClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SearchActivity.submitSearch(activity);
    }
}
