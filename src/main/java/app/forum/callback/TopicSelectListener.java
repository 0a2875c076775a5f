package app.forum.callback;

import android.app.Activity;
import android.content.Intent;

import com.zentavio.mobile.page.forum.ForumTopicActivity;
import com.zentavio.mobile.page.forum.ForumTopicListActivity;

/**
 * 话题列表选择监听器
 */
public class TopicSelectListener implements ForumTopicListActivity.OnTopicSelectedListener {
    public final ForumTopicListActivity activity;

    public TopicSelectListener(ForumTopicListActivity activity) {
        this.activity = activity;
    }

    /**
     * In publish mode the id and name go back to the caller with RESULT_OK and this page closes.
     * Otherwise the topic page opens with only the id.
     */
    @Override
    public void onResult(int topicId, String topicName) {
        if (activity.isPublish) {
            Intent data = new Intent();
            data.putExtra("topic_id", topicId);
            data.putExtra("topic_name", topicName);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        } else {
            activity.startActivity(
                    new Intent(activity.context, ForumTopicActivity.class)
                            .putExtra("topic_id", topicId)
            );
        }
    }
}
