package app.forum;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.ForumTopic;
import com.zentavio.mobile.page.forum.ForumTopicListActivity;
import com.zentavio.mobile.view.ExpandableHeightListView;

import app.adapter.ForumTopicAdapter;
import app.api.ApiServiceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("ValidFragment")
public class ForumTopicListFragment extends Fragment {

    public ExpandableHeightListView listView;
    public PullToRefreshScrollView scrollView;
    public ForumTopicListActivity.PageLoadCallback listener;

    public ForumTopicAdapter adapter;

    public Context context;
    public int lastId = 0;
    public int type = 0;
    public boolean loading = false;
    public boolean created = false;

    public List<ForumTopic> topics = new ArrayList<ForumTopic>();

    public ForumTopicListFragment() {
        // default
    }

    public ForumTopicListFragment(int type, ForumTopicListActivity.PageLoadCallback callback) {
        this.type = type;
        this.listener = callback;
    }

    private void loadTopics() {
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("last_id", lastId + "");
        data.put("type", type + "");
        new ApiServiceImpl(context).postUrl(data,
                "http://appserver.example/API/index.php?r=forum/topicList",
                new ForumTopicCallback(ForumTopicListFragment.this));
    }

    public void loadIfNeeded() {
        if (!loading && created) {
            loadTopics();
            loading = true;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        created = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_topic_list,
                container, false);
        initViews(rootView);
        if (type == 1) {
            loadIfNeeded();
        }
        return rootView;
    }

    private void initViews(View rootView) {
        context = getActivity();
        context = getActivity();
        scrollView = (PullToRefreshScrollView) rootView
                .findViewById(R.id.scroll_wrap);
        listView = (ExpandableHeightListView) rootView
                .findViewById(R.id.lv_pet);
        listView.setExpanded(true);
        scrollView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new ForumTopicRefreshListener(this));
        adapter = new ForumTopicAdapter(context, topics);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ForumTopicItemClickListener(this));
    }

    public static void reload(ForumTopicListFragment fragment) {
        fragment.loadTopics();
    }

}
