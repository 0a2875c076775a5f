/*
 * Backs a topic list in which each row is a TopicInfoView bound with the topic at that position. A
 * recycled view is reused, and the header flag set by prepare() is passed on every bind.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zentavio.mobile.domain.ForumTopic;
import com.zentavio.mobile.view.TopicInfoView;

import java.util.List;

/**
 * 话题列表适配器，每行一个 TopicInfoView。
 * prepare() 之后作为话题页的头部使用：显示话题描述。
 */
public class ForumTopicAdapter extends BaseAdapter {
    public Context context;
    public List<ForumTopic> topics;
    public boolean header = false;

    public ForumTopicAdapter(Context context, List<ForumTopic> topics) {
        this.context = context;
        this.topics = topics;
    }

    public void prepare() {
        // Call this before the list first binds rows. Rows already bound stay out of header mode
        // until they are bound again.
        header = true;
    }

    @Override
    public int getCount() {
        return topics.size();
    }

    @Override
    public Object getItem(int position) {
        return topics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TopicInfoView view = convertView == null ? new TopicInfoView(context, null) : (TopicInfoView) convertView;
        view.bindTopic(topics.get(position), true, header);
        return view;
    }
}
