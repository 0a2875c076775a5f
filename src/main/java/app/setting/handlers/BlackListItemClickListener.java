/*
 * Opens the profile of the blacklisted user whose row was tapped, using the getB_uid value of the
 * matching entry in the activity's users list.
 */
package app.setting.handlers;

import android.view.View;
import android.widget.AdapterView;

import app.util.IntentNavigator;
import com.zentavio.mobile.page.setting.UserBlackListActivity;

public class BlackListItemClickListener implements AdapterView.OnItemClickListener {

    public final UserBlackListActivity activity;

    public BlackListItemClickListener(UserBlackListActivity activity) {
        this.activity = activity;
    }

    /**
     * Tapping position 1 maps to users.get(0), position 2 to users.get(1), and so on, and that
     * entry's uid is what is passed to IntentNavigator.openProfile.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // list positions are shifted by one relative to the data
        IntentNavigator.openProfile(activity.context, activity.users.get(position - 1).getB_uid());
    }
}
