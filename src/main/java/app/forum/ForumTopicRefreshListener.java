package app.forum;

import android.widget.ScrollView;

public class ForumTopicRefreshListener implements d.h.a.a.m.e_2<ScrollView> {

    public final ForumTopicListFragment fragment;

    public ForumTopicRefreshListener(ForumTopicListFragment fragment) {
        this.fragment = fragment;
    }

    // Loads the next page.
    @Override
    public void a(d.h.a.a.m<ScrollView> refreshView) {
        ForumTopicListFragment.reload(fragment);
    }

    // Reloads from the first page.
    @Override
    public void b(d.h.a.a.m<ScrollView> refreshView) {
        fragment.topics.clear();
        fragment.lastId = 0;
        ForumTopicListFragment.reload(fragment);
    }

}
