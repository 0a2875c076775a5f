/*
 * Builds a forum post from text, an optional topic, and either up to nine images or one video,
 * then uploads the media and submits the post. startMediaAction opens source dialogs, pickers and
 * permission requests. Their results come back in onActivityResult, which records the paths or the
 * video and calls resetMedia to bring mediaType and the visible widgets into line. publish
 * requests an upload token per file through callback objects. Image uploads report back in
 * onImageUploaded, which submits only once every slot in imageKeys is filled. The static methods
 * take the activity explicitly, so the separate listener and callback classes it creates can drive
 * it.
 */
package com.zentavio.mobile.page.forum;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qiniu.android.storage.UploadManager;
import com.zentavio.mobile.R;
import com.zentavio.mobile.YMApplication;
import com.zentavio.mobile.domain.UserInfo;
import com.zentavio.mobile.page.video.VideoAlbumActivity;
import com.zentavio.mobile.page.video.VideoCameraActivity;
import com.zentavio.mobile.view.ExpandGridView;
import com.zentavio.mobile.view.video.VideoPublishView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.adapter.ImageGridAdapter;
import app.api.ApiEndpoints;
import app.api.ApiServiceImpl;
import app.forum.callback.PublishCallback;
import app.forum.callback.PublishFinishListener;
import app.forum.callback.PublishImageCallback;
import app.forum.callback.PublishImageListener;
import app.forum.callback.PublishPickerListener;
import app.forum.callback.PublishUploadCallback;
import app.forum.callback.PublishVideoListener;
import app.page.BaseActivity;
import app.util.PermissionChecker;
import app.util.PhotoPicker;
import app.util.ToastUtil;
import app.widget.dialog.ConfirmDialog;
import app.widget.dialog.ImageSourceDialog;

/**
 * 发布帖子：文字、话题、最多 9 张图片或一段视频
 */
public class ForumPublishActivity extends BaseActivity implements View.OnClickListener {
    /**
     * onActivityResult tells results apart by these codes and by PhotoPicker's own gallery and
     * camera codes.
     */
    public static final int REQUEST_TOPIC = 1001;
    public static final int REQUEST_VIDEO = 1003;
    public Context context;
    // 从首页发布，成功后刷新首页列表
    public boolean refreshHomeOnPublish;
    public UploadManager fileUploader;
    public UserInfo currentUser;
    // 上传后的视频和封面key
    public String videoUrl, thumbUrl;
    public ProgressDialog loadingDialog;
    // 0 无，1 图片，3 视频
    public int mediaType = 0;
    // 选择视频（否则选择图片）
    public boolean pickVideo;
    /**
     * These are the local files of the chosen video and its cover. resetMedia clears both whenever
     * mediaType is not 3.
     */
    public String localVideoPath, localThumbPath;
    public int topicId;
    public String topicName;
    /**
     * imagePaths holds local image paths in pick order and is handed to the grid adapter; it is
     * only changed in place here. imageKeys is rebuilt on every publish, with one slot per path,
     * and each slot stays null until that image's upload reports a key.
     */
    public List<String> imagePaths = new ArrayList<>();
    public List<String> imageKeys = new ArrayList<>();
    public EditText contentEdit;
    public TextView topicText, videoButton;
    public ExpandGridView imageGrid;
    public ImageGridAdapter imageAdapter;
    public VideoPublishView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_publish);
        context = this;
        currentUser = YMApplication.getInstance().getUserInfo();
        refreshHomeOnPublish = getIntent().getBooleanExtra("is_from_index", false);
        topicId = getIntent().getIntExtra("topic_id", 0);
        topicName = getIntent().getStringExtra("topic_name");
        contentEdit = (EditText) findViewById(R.id.et_content);
        topicText = (TextView) findViewById(R.id.tv_topic);
        topicText.setOnClickListener(this);
        videoButton = (TextView) findViewById(R.id.tv_video);
        videoButton.setOnClickListener(this);
        findViewById(R.id.btn_publish).setOnClickListener(this);
        imageGrid = (ExpandGridView) findViewById(R.id.gv_image);
        // The adapter is given imagePaths itself, and resetMedia calls notifyDataSetChanged after
        // every change to it.
        imageAdapter = new ImageGridAdapter(context, imagePaths, new PublishImageListener(this));
        imageGrid.setAdapter(imageAdapter);
        videoView = (VideoPublishView) findViewById(R.id.video_publish);
        showTopic();
        // With nothing picked yet, resetMedia sets mediaType to 0 and shows the empty grid and the
        // video button.
        resetMedia(this);
    }

    private void showTopic() {
        // A topicId of 0 means no topic, and the label keeps its layout text until a topic is
        // chosen.
        if (topicId > 0) {
            topicText.setText(getString(R.string.forum_topic_tag, topicName));
        }
    }

    /**
     * 1 选择图片来源，4 选择视频来源，2 相册，3 拍摄
     */
    public static void startMediaAction(ForumPublishActivity activity, int action) {
        // Actions 1 and 4 only record whether the next pick is a video and show the source dialog.
        // The later source choice, 2 or 3, reaches the branches below, which act on the remembered
        // pickVideo.
        if (action == 1 || action == 4) {
            activity.pickVideo = action == 4;
            new ImageSourceDialog(activity.context, new PublishPickerListener(activity)).show();
        } else if (!PermissionChecker.hasCameraPermission(activity) || !PermissionChecker.hasStoragePermission(activity)) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PermissionChecker.REQUEST_CAMERA);
        } else if (activity.pickVideo) {
            activity.startActivityForResult(new Intent(activity.context, action == 2 ? VideoAlbumActivity.class : VideoCameraActivity.class), REQUEST_VIDEO);
        } else if (action == 2) {
            // The gallery limit is the remaining capacity. With 4 images already picked it allows
            // 9 - 4 = 5 more, which keeps the total at nine.
            PhotoPicker.openGalleryWithOptions(false, true, false, activity.context, 9 - activity.imagePaths.size());
        } else {
            // A fresh temp path is prepared before the camera opens. onActivityResult later adds
            // PhotoPicker.tempPhotoPath as the new image.
            PhotoPicker.refreshTempPhotoPath();
            PhotoPicker.openCamera(activity.context);
        }
    }

    // 点击已选图片：移除
    public static void removeImage(ForumPublishActivity activity, int pos) {
        // pos is the grid position of a picked image. Removing the last image lets resetMedia drop
        // mediaType back to 0 and show the video button again.
        activity.imagePaths.remove(pos);
        resetMedia(activity);
    }

    // 按已选内容显示图片九宫格或视频
    public static void resetMedia(ForumPublishActivity activity) {
        // Only outside video mode is mediaType recomputed from the image count (2 paths give 1,
        // none give 0) and are the local video paths cleared. Mode 3 is kept as it is.
        if (activity.mediaType != 3) {
            activity.localVideoPath = null;
            activity.localThumbPath = null;
            activity.mediaType = activity.imagePaths.size() > 0 ? 1 : 0;
        }
        activity.videoView.setVisibility(activity.mediaType == 3 ? View.VISIBLE : View.GONE);
        activity.imageGrid.setVisibility(activity.mediaType == 3 ? View.GONE : View.VISIBLE);
        // The video button shows only when no media is picked, so images and a video are never
        // mixed in one post.
        activity.videoButton.setVisibility(activity.mediaType == 0 ? View.VISIBLE : View.GONE);
        activity.imageAdapter.notifyDataSetChanged();
    }

    // 第 index 张图片上传完成，key 按选图顺序放
    public static void onImageUploaded(ForumPublishActivity activity, int index, String key) {
        // index is the position given when the upload started, so the keys stay in pick order
        // whatever order the uploads finish in. set needs the slot that publish added first.
        activity.imageKeys.set(index, key);
        // Submission waits until no null slot remains. With 3 images, whichever key arrives last
        // dismisses the dialog and submits.
        if (!activity.imageKeys.contains(null)) {
            activity.loadingDialog.dismiss();
            submitPost(activity);
        }
    }

    public static void submitPost(ForumPublishActivity activity) {
        HashMap<String, String> params = new HashMap<>();
        params.put("content", activity.contentEdit.getText().toString().trim());
        params.put("topic_id", "" + activity.topicId);
        // A video post sends type 3 with the video key and the cover key. Every other post,
        // text-only ones included, is sent as type 1 with the image keys joined by commas, so
        // ["a","b"] becomes "a,b".
        params.put("file_type", activity.mediaType == 3 ? "3" : "1");
        params.put("file_list", activity.mediaType == 3 ? activity.videoUrl : TextUtils.join(",", activity.imageKeys));
        if (activity.mediaType == 3) {
            params.put("video_img_url", activity.thumbUrl);
        }
        new ApiServiceImpl(activity.context).postWithDialog(params, ApiEndpoints.forumPostCreate, new PublishCallback(activity));
    }

    private void publish() {
        // A post needs either non-blank text or some media. Whitespace-only text with no media is
        // rejected with a toast.
        if (contentEdit.getText().toString().trim().length() == 0 && mediaType == 0) {
            ToastUtil.showToast(context, R.string.forum_publish_empty);
            return;
        }
        ApiServiceImpl service = new ApiServiceImpl(context);
        // Text-only posts skip the loading dialog and the uploads and go straight to submitPost.
        if (mediaType == 0) {
            submitPost(this);
            return;
        }
        // loadingDialog is created before any upload starts, because onImageUploaded dismisses it.
        loadingDialog = ProgressDialog.show(context, null, getString(R.string.waiting));
        if (mediaType == 3) {
            // Both keys are cleared before two separate token requests. The video path is passed
            // with true and the cover path with false.
            videoUrl = null;
            thumbUrl = null;
            service.getUploadToken(new HashMap<String, String>(), new PublishUploadCallback(this, localVideoPath, true));
            service.getUploadToken(new HashMap<String, String>(), new PublishUploadCallback(this, localThumbPath, false));
        } else {
            // Each image gets a null placeholder before its token request, so onImageUploaded can
            // set that index and count what is still missing.
            imageKeys.clear();
            for (int i = 0; i < imagePaths.size(); i++) {
                imageKeys.add(null);
                service.getUploadToken(new HashMap<String, String>(), new PublishImageCallback(this, imagePaths.get(i), i));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_topic:
                // The topic list opens in picking mode, and its choice comes back under
                // REQUEST_TOPIC.
                startActivityForResult(new Intent(context, ForumTopicListActivity.class).putExtra("is_publish", true), REQUEST_TOPIC);
                break;
            case R.id.tv_video:
                startMediaAction(this, 4);
                break;
            case R.id.btn_publish:
                publish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or topic list changes nothing; a missing data intent is only read
        // after this check.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_TOPIC) {
            topicId = data.getIntExtra("topic_id", 0);
            topicName = data.getStringExtra("topic_name");
            showTopic();
        } else if (requestCode == REQUEST_VIDEO) {
            // A returned video sets mode 3 before resetMedia runs, so resetMedia keeps the local
            // paths, shows the video view and hides the grid.
            mediaType = 3;
            localVideoPath = data.getStringExtra("video_url");
            localThumbPath = data.getStringExtra("image_url");
            videoView.setVideo(localThumbPath, new PublishVideoListener(this));
            resetMedia(this);
        } else if (requestCode == PhotoPicker.requestCodeGallery) {
            // Gallery results are appended, so repeated picks add up. The limit passed when the
            // gallery opened keeps the total at nine.
            imagePaths.addAll(data.getStringArrayListExtra("result"));
            resetMedia(this);
        } else if (requestCode == PhotoPicker.requestCodeCamera) {
            imagePaths.add(PhotoPicker.tempPhotoPath);
            resetMedia(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a denial is reported. A grant does not reopen the source that was chosen.
        if (!PermissionChecker.isGranted(grantResults)) {
            ToastUtil.showToast(context, R.string.forum_permission_denied);
        }
    }

    // 已有内容时确认后再离开
    @Override
    public void back(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Asks for confirmation when typed text or picked media would be lost. The dialog's
        // listener decides what confirming does.
        if (contentEdit.getText().toString().trim().length() > 0 || mediaType != 0) {
            ConfirmDialog dialog = new ConfirmDialog(context, new PublishFinishListener(this));
            dialog.setMessage(getString(R.string.forum_publish_leave), View.VISIBLE);
            dialog.show();
        } else {
            finish();
        }
    }
}
