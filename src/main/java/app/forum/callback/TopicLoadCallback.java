/*
 * Receives a topic post list response and posts it to the UI thread: success goes to TopicLoadTask
 * and failure goes to TopicErrorTask.
 */
package app.forum.callback;

import com.zentavio.mobile.page.forum.ForumTopicActivity;

import app.api.ApiCallback;

/**
 * 帖子列表加载完成
 */
public class TopicLoadCallback implements ApiCallback<String> {
    public final ForumTopicActivity activity;

    public TopicLoadCallback(ForumTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new TopicLoadTask(this, data));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new TopicErrorTask(this, message));
    }
}
