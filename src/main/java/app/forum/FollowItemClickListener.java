/*
 * Opens the post detail screen when a row of the follow list is tapped, passing that post's pid as
 * the "pid" extra. The position indexes fragment.posts directly, so rows must appear in that
 * list's order.
 */
package app.forum;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentavio.mobile.page.forum.ForumPostInfoActivity;

public class FollowItemClickListener implements AdapterView.OnItemClickListener {

    public final FollowFragment fragment;

    public FollowItemClickListener(FollowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
        fragment.startActivity(new Intent(fragment.context,
                        ForumPostInfoActivity.class).putExtra("pid",
                        fragment.posts.get(position).getPid()));
    }
}
