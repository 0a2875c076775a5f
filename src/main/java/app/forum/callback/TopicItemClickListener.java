package app.forum.callback;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentavio.mobile.page.forum.ForumPostInfoActivity;
import com.zentavio.mobile.page.forum.ForumTopicActivity;

/**
 * 帖子列表点击事件
 */
public class TopicItemClickListener implements AdapterView.OnItemClickListener {
    public final ForumTopicActivity require;

    public TopicItemClickListener(ForumTopicActivity req) {
        require = req;
    }

    /**
     * position is used directly as an index into posts, so list rows and posts must line up.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the post id travels in the Intent as "pid".
        require.startActivity(new Intent(require.context, ForumPostInfoActivity.class)
                .putExtra("pid", require.posts.get(position).getPid()));
    }
}
