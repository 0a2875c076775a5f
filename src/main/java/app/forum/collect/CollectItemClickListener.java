/*
 * Opens the tapped collected post through IntentNavigator.openForumPost with its pid. The position
 * indexes fragment.posts directly, so rows must appear in that list's order.
 */
package app.forum.collect;

import android.view.View;
import android.widget.AdapterView;

import app.util.IntentNavigator;

public class CollectItemClickListener implements AdapterView.OnItemClickListener {

    public final CollectFragment fragment;

    public CollectItemClickListener(CollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        IntentNavigator.openForumPost(fragment.context, fragment.posts.get(position).getPid());
	}
}
