/*
 * Passes the image source choice to ForumPublishActivity.startMediaAction: camera sends 3 and
 * gallery sends 2.
 */
package app.forum.callback;

import com.zentavio.mobile.page.forum.ForumPublishActivity;

import app.widget.dialog.ImageSourceDialog;

/**
 * 选择图片来源类型
 */
public class PublishPickerListener implements ImageSourceDialog.ImageSourceListener {
    public final ForumPublishActivity activity;

    public PublishPickerListener(ForumPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraSelected() {
        ForumPublishActivity.startMediaAction(activity, 3);
    }

    @Override
    public void onGallerySelected() {
        ForumPublishActivity.startMediaAction(activity, 2);
    }
}
