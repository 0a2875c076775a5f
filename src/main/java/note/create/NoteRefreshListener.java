/*
 * Routes pull gestures on the note list to NoteSortListActivity.loadNotesFor. Pull-up passes
 * false; pull-down passes true after stamping the refresh header with the current time. Replies
 * come back through NoteSortCallback and NoteListLoadTask.
 */
package note.create;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zentavio.mobile.page.note.NoteSortListActivity;

public class NoteRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    
    public final NoteSortListActivity activity;
    
    public NoteRefreshListener(NoteSortListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        NoteSortListActivity.loadNotesFor(activity, false);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Formats the date and time, with month and weekday names abbreviated, in the device's
        // locale and clock setting.
        String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

        // Do work to refresh the list here.
        NoteSortListActivity.loadNotesFor(activity, true);
    }
}
