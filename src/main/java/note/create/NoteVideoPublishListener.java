/*
 * Reacts to the video preview's delete and play actions for the note activity.
 */
package note.create;

import com.zentavio.mobile.page.note.NoteCreateActivity;
import com.zentavio.mobile.view.video.VideoPublishView;

import app.util.ImageUrls;
import app.util.IntentNavigator;
import app.util.StringUtils;

/**
 * 视频发布监听
 */
public class NoteVideoPublishListener implements VideoPublishView.OnVideoListener {
	public final NoteCreateActivity activity;

	public NoteVideoPublishListener(NoteCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDelete() {
		// mediaType is cleared to 0 before removeVideo runs.
		activity.mediaType = 0;
		NoteCreateActivity.removeVideo(activity);
	}

	@Override
	public void onPlay() {
		// Playback prefers the local file path, falls back to the raw URL of the uploaded key, and
		// does nothing when both are empty.
		if (!StringUtils.isNullOrEmpty(activity.videoPath)) {
			IntentNavigator.openVideoPlayer(activity.context, activity.videoPath);
		} else if (!StringUtils.isNullOrEmpty(activity.videoKey)) {
			IntentNavigator.openVideoPlayer(activity.context, ImageUrls.rawUrl(activity.videoKey));
		}
	}
}
