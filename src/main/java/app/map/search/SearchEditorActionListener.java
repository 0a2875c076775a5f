/*
 * Submits the search when the keyboard's search action is pressed, using the same
 * SearchActivity.submitSearch as the search button.
 */
package app.map.search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zentavio.mobile.page.common.SearchActivity;

/**
 * 搜索文本框事件监听
 */
public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                SearchActivity.submitSearch(activity);
                break;
        }
        // Returning false leaves the event unconsumed, so the default editor handling still runs,
        // even after a search.
        return false;
    }
}
