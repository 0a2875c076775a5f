/*
 * Handles the publish page's video preview: deleting clears the chosen media, and playing opens
 * the player on the local file.
 */
package app.forum.callback;

import com.zentavio.mobile.page.forum.ForumPublishActivity;
import com.zentavio.mobile.view.video.VideoPublishView;

import app.util.IntentNavigator;

/**
 * 发布动态事件监听类
 */
public class PublishVideoListener implements VideoPublishView.OnVideoListener {
    public final ForumPublishActivity activity;

    public PublishVideoListener(ForumPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete() {
        // mediaType is zeroed before resetMedia runs, so the reset sees no media chosen.
        activity.mediaType = 0;
        ForumPublishActivity.resetMedia(activity);
    }

    @Override
    public void onPlay() {
        IntentNavigator.openVideoPlayer(
                activity.context,
                activity.localVideoPath
        );
    }
}
