package app.forum.callback;

import com.zentavio.mobile.domain.SimpleReturn;
import com.zentavio.mobile.page.forum.ForumPublishActivity;

import app.api.ApiCallback;

/**
 * 发布帖子（forumPost/create）的结果
 */
public class PublishCallback implements ApiCallback<SimpleReturn> {
    public final ForumPublishActivity activity;

    public PublishCallback(ForumPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SimpleReturn result) {
        activity.runOnUiThread(new PublishSuccessTask(this, result));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new PublishFailureTask(this, message));
    }
}
