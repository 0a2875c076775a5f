/*
 * Reports the tapped topic's tid and name to the fragment's selection listener, if one is set.
 */
package app.forum;

import android.view.View;
import android.widget.AdapterView;

public class ForumTopicItemClickListener implements AdapterView.OnItemClickListener {

    public final ForumTopicListFragment fragment;

    public ForumTopicItemClickListener(ForumTopicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The listener can be null until onActivityCreated fetches it from the activity, and taps
        // in that window are ignored.
        if (fragment.listener != null) {
            fragment.listener.onResult(fragment.topics.get(position).getTid(),
                    fragment.topics.get(position).getTopic_name());
        }
    }

}
