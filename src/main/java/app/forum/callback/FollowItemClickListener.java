/*
 * Opens the post detail page for a tapped row in the follow list, passing that post's pid.
 */
package app.forum.callback;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentavio.mobile.page.forum.ForumFollowActivity;
import com.zentavio.mobile.page.forum.ForumPostInfoActivity;

/**
 * 关注列表点击事件
 */
public class FollowItemClickListener implements AdapterView.OnItemClickListener {
    public final ForumFollowActivity activity;

    public FollowItemClickListener(ForumFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes activity.posts directly, so the list must show posts in the same order
        // as that list; the pid goes in the "pid" extra.
        activity.startActivity(new Intent(activity.context, ForumPostInfoActivity.class)
                .putExtra("pid", activity.posts.get(position).getPid()));
    }
}
