/*
 * Opens the post detail screen for a tapped row of the index list, passing that post's pid as the
 * "pid" extra. It takes its context from getActivity(), so it needs the fragment to be attached.
 */
package app.forum;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentavio.mobile.page.forum.ForumPostInfoActivity;

public class HomeItemClickListener implements AdapterView.OnItemClickListener {

    public final ForumIndexFragment noteFragment;

    public HomeItemClickListener(ForumIndexFragment noteFragment) {
        this.noteFragment = noteFragment;
    }

    @Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
        noteFragment.startActivity(new Intent(noteFragment
                        .getActivity(), ForumPostInfoActivity.class).putExtra("pid",
                        noteFragment.posts.get(position).getPid()));
    }
}
