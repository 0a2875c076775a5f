/*
 * A page of forum topics for one numeric type, listed in ForumTopicListActivity. The type travels
 * in the fragment arguments so that a page rebuilt by the system recovers it. The page then
 * fetches its selection listener from the activity and registers itself in the activity's fragment
 * list. Topics load once through loadIfNeeded, and pull gestures either page on or restart.
 * Results arrive through ForumTopicCallback, which fills topics and moves lastId.
 */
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
    /**
     * Receives the selected topic. The constructor sets it, and onActivityCreated replaces it with
     * the activity's listener.
     */
    public ForumTopicListActivity.OnTopicSelectedListener listener;

    public ForumTopicAdapter adapter;

    public Context context;
    /**
     * Paging cursor sent as last_id. 0 asks for the first page, and after each non-empty page it
     * is set to the last topic's weight.
     */
    public int lastId = 0;
    public int type = 0;
    /**
     * Becomes true after the first load is sent, so loadIfNeeded fires at most once per instance.
     */
    public boolean loading = false;
    /**
     * Set in onCreate. Until then loadIfNeeded does nothing, because the context is not ready.
     */
    public boolean created = false;

    public List<ForumTopic> topics = new ArrayList<ForumTopic>();

    /**
     * Used when the system rebuilds the page. Type and listener are then recovered in onCreate and
     * onActivityCreated.
     */
    public ForumTopicListFragment() {
        // default
    }

    public ForumTopicListFragment(int type, ForumTopicListActivity.OnTopicSelectedListener listener) {
        this.type = type;
        this.listener = listener;
        // 旋转或进程恢复时系统用默认构造重建本页，类型从参数里取回
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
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
        // 系统重建的页面：取回页面的回调，并放回列表里它的位置（type 1 到 4 即下标 0 到 3）
        ForumTopicListActivity activity = (ForumTopicListActivity) getActivity();
        listener = activity.topicSelectedListener;
        // set() requires the fragments list to already hold four entries; a type outside 1 to 4
        // would be out of range.
        activity.fragments.set(type - 1, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The type is restored here, before onCreateView and onActivityCreated read it.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        created = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_topic_list,
                container, false);
        initViews(rootView);
        // Only the type-1 page loads as soon as its view exists; other types load only when
        // loadIfNeeded is called.
        if (type == 1) {
            loadIfNeeded();
        }
        return rootView;
    }

    private void initViews(View rootView) {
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

    /**
     * Fetches from the current cursor, so it serves both paging and restarting once the cursor has
     * been reset.
     */
    public static void reload(ForumTopicListFragment fragment) {
        fragment.loadTopics();
    }

}
