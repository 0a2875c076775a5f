/*
 * Opens the profile of the followed user whose row was tapped. It reads the FollowUser at that
 * position in followList and passes its uid to IntentNavigator.
 */
package app.my.callback;

import android.view.View;
import android.widget.AdapterView;

import app.util.IntentNavigator;
import com.zentavio.mobile.page.my.FollowListActivity;

public class FollowItemClickListener implements AdapterView.OnItemClickListener {
    
    public final FollowListActivity activity;
    
    public FollowItemClickListener(FollowListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        IntentNavigator.openProfile(activity.context, activity.followList.get(position).getF_user_info().getUid());
    }

}
