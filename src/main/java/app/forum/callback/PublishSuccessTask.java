/*
 * Handles the publish result on the publish page. Code 1000 returns RESULT_OK, refreshes the home
 * feed if asked, and closes the page. Any other code shows return_info and keeps the page open.
 */
package app.forum.callback;

import android.app.Activity;
import android.content.Intent;

import com.zentavio.mobile.domain.SimpleReturn;
import com.zentavio.mobile.page.forum.ForumTopicActivity;

import app.forum.ForumHomeFragment;
import app.util.ToastUtil;

/**
 * 发布成功回调
 */
public class PublishSuccessTask implements Runnable {
    public final PublishCallback owner;
    public final SimpleReturn result;

    public PublishSuccessTask(PublishCallback callback, SimpleReturn ret) {
        owner = callback;
        result = ret;
    }

    @Override
    public void run() {
        if (result.getReturn_code() == 1000) {
            ToastUtil.showToast(
                    owner.activity.context,
                    "发布成功"
            );
            // The result intent names ForumTopicActivity but carries no extras.
            Intent data = new Intent(owner.activity.context, ForumTopicActivity.class);
            owner.activity.setResult(Activity.RESULT_OK, data);

            // The home fragment is reached through its static instance, so the refresh is skipped
            // when none exists or when refreshHomeOnPublish is false.
            if (ForumHomeFragment.instance != null && owner.activity.refreshHomeOnPublish) {
                ForumHomeFragment.instance.refreshNotePosts();
            }
            // setResult must come before finish, or the caller won't get the RESULT_OK.
            owner.activity.finish();
        } else {
            ToastUtil.showToast(owner.activity.context, result.getReturn_info());
        }
    }
}
