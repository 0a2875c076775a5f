/*
 * Opens the tapped post's detail screen with startActivityForResult. It passes the post's pid and
 * ProfileActivity.requestCodePost so the returning result can be matched.
 */
package app.my.callback;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentavio.mobile.page.forum.ForumPostInfoActivity;
import com.zentavio.mobile.page.my.ProfileActivity;

public class ProfilePostClickListener implements AdapterView.OnItemClickListener {
    public final ProfileActivity activity;

    public ProfilePostClickListener(ProfileActivity activity) { this.activity = activity; }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Here position indexes postList directly, with no minus-one offset, unlike the pet list
        // listeners.
        activity.startActivityForResult(
                new Intent(activity.context, ForumPostInfoActivity.class)
                        .putExtra("pid", activity.postList.get(position).getPid()),
                ProfileActivity.requestCodePost);
    }
}
