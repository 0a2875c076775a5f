/*
 * Creates or edits a note of a given note_type, with text, date, an optional tag, a weight (type
 * 1) or expense (type 4) value, and either up to nine images or one video, then posts it to
 * noteCreate. An edit is prefilled only when AppState.currentNote matches the nid extra. Images
 * are compressed on worker threads and added on the main thread. The grid shows stored keys and
 * new local files through one combined list. Saving first requests upload tokens for pending
 * media, and the static onImagesUploaded and onVideoUploaded entries lead to submitNote.
 */
package com.zentavio.mobile.page.note;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.qiniu.android.storage.UploadManager;
import com.zentavio.mobile.R;
import com.zentavio.mobile.YMApplication;
import com.zentavio.mobile.domain.NodeFile;
import com.zentavio.mobile.domain.NoteDetail;
import com.zentavio.mobile.domain.UserInfo;
import com.zentavio.mobile.page.video.VideoAlbumActivity;
import com.zentavio.mobile.page.video.VideoCameraActivity;
import com.zentavio.mobile.view.video.VideoPublishView;

import app.adapter.ImageGridAdapter;
import app.api.ApiEndpoints;
import app.api.ApiServiceImpl;
import app.config.AppState;
import app.page.BaseActivity;
import app.util.ImageUrls;
import app.util.PhotoPicker;
import app.util.ToastUtil;
import app.widget.dialog.ImageSourceDialog;
import note.create.ImageListAddTask;
import note.create.NoteVideoThumbUploadTask;
import note.create.NoteCompressTask;
import note.create.NoteCreateCallback;
import note.create.NoteDateSetListener;
import note.create.NoteImageCallback;
import note.create.NoteVideoFileUploadTask;
import note.create.NoteMediaCallback;
import note.create.NotePickerListener;
import note.create.NoteImageGridListener;
import note.create.NoteVideoPublishListener;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 添加/修改记录：文字、日期、分类、体重或花费、图片或视频
 */
public class NoteCreateActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the video recorder and video album screens, checked in onActivityResult.
     */
    public static final int REQUEST_VIDEO = 1101;

    public UserInfo user;
    /**
     * noteId comes from nid; 0 means new, and then nid is not sent. noteType picks the title,
     * whether the value field shows and which value key is sent.
     */
    public int noteId, noteType;
    public String noteTag;
    public int year, month, day;

    public TextView titleView, dateText, tagText;
    public EditText contentEdit, valueEdit;
    public GridView imageGrid;
    public ImageGridAdapter imageAdapter;
    public VideoPublishView videoView;

    // 0 未选，1 图片，2 视频
    public int mediaType = 0;
    // 本地压缩后的图片，已提交的图片key，本轮上传完成的key
    public List<String> imagePaths = new ArrayList<String>();
    public List<String> imageKeys = new ArrayList<String>();
    public List<String> uploadedKeys = new ArrayList<String>();
    // 九宫格：先是已存的图片（imageKeys 里本轮上传之前的部分），再是新选的图片
    public List<String> gridImages = new AbstractList<String>() {
        @Override
        public String get(int i) {
            // Example: 2 stored keys and 3 local paths give a size of 5. Index 1 maps to the
            // thumbnail URL of imageKeys[1], and index 3 maps to imagePaths[1].
            return i < storedImageCount() ? ImageUrls.thumbUrl(imageKeys.get(i)) : imagePaths.get(i - storedImageCount());
        }

        @Override
        public int size() {
            // The size is worked out on every call, so the grid follows changes to either list
            // after notifyDataSetChanged.
            return storedImageCount() + imagePaths.size();
        }
    };
    /**
     * Local video and first-frame files from the recorder, and their upload keys. A key with no
     * path means a video loaded from the edited note.
     */
    public String videoPath, thumbPath, videoKey, thumbKey;

    public UploadManager uploadManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_create);
        initViews();
    }

    /**
     * 初始化数据
     */
    private void initViews() {
        user = YMApplication.getInstance().getUserInfo();
        Intent intent = getIntent();
        noteId = intent.getIntExtra("nid", 0);
        noteType = intent.getIntExtra("note_type", 0);
        noteTag = intent.getStringExtra("note_tag");

        titleView = (TextView) findViewById(R.id.tv_page_title);
        dateText = (TextView) findViewById(R.id.tv_date);
        tagText = (TextView) findViewById(R.id.tv_tag);
        contentEdit = (EditText) findViewById(R.id.et_content);
        valueEdit = (EditText) findViewById(R.id.et_value);
        imageGrid = (GridView) findViewById(R.id.gv_image);
        videoView = (VideoPublishView) findViewById(R.id.video_publish);

        // 修改记录：用列表里保存的记录填充
        NoteDetail note = noteId > 0 && AppState.currentNote != null && AppState.currentNote.getNid() == noteId
                ? AppState.currentNote : null;
        if (note != null) {
            noteType = note.getNote_type();
            noteTag = note.getNote_tag();
            contentEdit.setText(note.getContent());
            // Types 1 and 4 carry a number: weight for 1, expense for 4.
            if (noteType == 1 || noteType == 4) {
                valueEdit.setText(noteType == 1 ? note.getWeight() + "" : note.getExpense() + "");
            }
            if (note.getFile_list() != null) {
                for (NodeFile file : note.getFile_list()) {
                    // File type 3 is read as the video with its cover, and anything else as an
                    // image key. mediaType ends as whatever the last file set.
                    if (file.getFile_type() == 3) {
                        videoKey = file.getFile_url();
                        thumbKey = file.getVideo_img_url();
                        mediaType = 2;
                    } else {
                        imageKeys.add(file.getFile_url());
                        mediaType = 1;
                    }
                }
            }
        }

        int[] date = parseDate(note == null ? null : note.getNote_date());
        year = date[0];
        month = date[1];
        day = date[2];

        String[] titles = getResources().getStringArray(R.array.array_note_type);
        // A note type beyond the title array falls back to the first title.
        titleView.setText(titles[noteType < titles.length ? noteType : 0]);
        valueEdit.setVisibility(noteType == 1 || noteType == 4 ? View.VISIBLE : View.GONE);
        valueEdit.setHint(noteType == 1 ? "请输入体重(kg)" : "请输入花费(元)");
        // The tag row is hidden when no note_tag came in or was stored.
        tagText.setVisibility(noteTag == null ? View.GONE : View.VISIBLE);
        tagText.setText(noteTag);
        dateText.setText(year + "/" + month + "/" + day);

        imageAdapter = new ImageGridAdapter(context, gridImages, new NoteImageGridListener(this));
        imageGrid.setAdapter(imageAdapter);
        showVideo();

        dateText.setOnClickListener(this);
        findViewById(R.id.iv_video).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
    }

    // 有视频时显示视频，隐藏图片
    private void showVideo() {
        // Either a new local video or a stored key counts as a video. Images and video are never
        // shown together.
        boolean hasVideo = videoPath != null || videoKey != null;
        videoView.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
        imageGrid.setVisibility(hasVideo ? View.GONE : View.VISIBLE);
        if (hasVideo) {
            // The local thumbnail wins over the stored one, because a freshly recorded video has
            // no key yet.
            videoView.setVideo(thumbPath != null ? thumbPath : ImageUrls.thumbUrl(thumbKey),
                    new NoteVideoPublishListener(this));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tv_date:
            // DatePickerDialog takes a zero-based month, hence month - 1.
            new DatePickerDialog(context, new NoteDateSetListener(this), year, month - 1, day).show();
            break;
        case R.id.iv_video:
            // The video button goes through the same type check as images, which refuses a video
            // while any image exists.
            selectMediaType(this, 2);
            break;
        case R.id.btn_save:
            saveNote();
            break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == PhotoPicker.requestCodeCamera) {
            // The camera writes to PhotoPicker.tempPhotoPath, which openPicker renews just before
            // the camera opens.
            new Thread(new NoteCompressTask(this, PhotoPicker.tempPhotoPath)).start();
        } else if (requestCode == PhotoPicker.requestCodeGallery) {
            for (String path : data.getStringArrayListExtra("result")) {
                new Thread(new NoteCompressTask(this, path)).start();
            }
        } else if (requestCode == REQUEST_VIDEO) {
            // A new video replaces any stored one. The keys are cleared so the next save uploads
            // both files.
            videoPath = data.getStringExtra("video_url");
            thumbPath = data.getStringExtra("image_url");
            videoKey = null;
            thumbKey = null;
            mediaType = 2;
            showVideo();
        }
    }

    private void saveNote() {
        String value = valueEdit.getText().toString().trim();
        // Weight and expense notes need the number.
        if ((noteType == 1 || noteType == 4) && value.length() == 0) {
            ToastUtil.showToast(context, noteType == 1 ? "请输入体重" : "请输入花费");
            return;
        }
        // A note needs at least one of text, value, images or video, whether local or stored.
        if (contentEdit.getText().toString().trim().length() == 0 && value.length() == 0
                && imagePaths.isEmpty() && imageKeys.isEmpty() && videoPath == null && videoKey == null) {
            ToastUtil.showToast(context, "请输入内容");
            return;
        }
        // Images come first: upload starts when local images exist and not all of them have a key
        // from this round. For example, 2 paths with 1 uploaded key uploads both again.
        if (imagePaths.size() > 0 && uploadedKeys.size() != imagePaths.size()) {
            // 图片有变动：去掉上一轮的key，全部重新上传
            imageKeys.removeAll(uploadedKeys);
            uploadedKeys.clear();
            showProgress(getString(R.string.waiting));
            for (String path : imagePaths) {
                new ApiServiceImpl(context).getUploadToken(new HashMap<String, String>(),
                        new NoteImageCallback(this, path));
            }
        } else if (videoPath != null && (videoKey == null || thumbKey == null)) {
            videoKey = null;
            thumbKey = null;
            showProgress(getString(R.string.waiting));
            // The video file and its cover are each started from their own task posted to the main
            // thread.
            runOnUiThread(new NoteVideoFileUploadTask(this));
            runOnUiThread(new NoteVideoThumbUploadTask(this));
        } else {
            submitNote();
        }
    }

    private void submitNote() {
        HashMap<String, String> params = new HashMap<String, String>();
        if (noteId > 0) {
            params.put("nid", noteId + "");
        }
        params.put("note_type", noteType + "");
        // A missing tag is sent as an empty string.
        params.put("note_tag", noteTag == null ? "" : noteTag);
        params.put("content", contentEdit.getText().toString().trim());
        params.put("note_date", year + "-" + month + "-" + day);
        params.put("pid", AppState.currentPet == null ? "0" : AppState.currentPet.getPid() + "");
        String value = valueEdit.getText().toString().trim();
        if (noteType == 1) {
            params.put("weight", value);
        } else if (noteType == 4) {
            params.put("expense", value);
        }
        // With a video key, file_list is not sent, so the request carries either the video or the
        // images.
        if (videoKey != null) {
            params.put("video_url", videoKey);
            params.put("video_img_url", thumbKey);
        } else {
            params.put("file_list", TextUtils.join(",", imageKeys));
        }
        new ApiServiceImpl(context).postUrl(params, ApiEndpoints.noteCreate, new NoteCreateCallback(this));
    }

    /**
     * "2024-05-01" 拆成年、月、日；没有日期时取今天
     */
    static public int[] parseDate(String ymd) {
        // Adding "" turns null into the text null, which does not split into three parts, so a
        // missing date falls back to today. Three parts are parsed as they are; a part that is not
        // a number throws NumberFormatException.
        String[] date = (ymd + "").split("-");
        if (date.length == 3) {
            return new int[]{Integer.parseInt(date[0]), Integer.parseInt(date[1]), Integer.parseInt(date[2])};
        }
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so one is added to match the 1-based month kept in the
        // fields.
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)};
    }

    /**
     * 打开拍摄或相册：mode 3 拍摄，2 相册；视频模式打开视频录制或视频相册
     */
    static public void openPicker(NoteCreateActivity activity, int mode) {
        // In video mode, mode 3 opens the recorder and any other mode opens the album; both return
        // under REQUEST_VIDEO.
        if (activity.mediaType == 2) {
            activity.startActivityForResult(new Intent(activity.context,
                    mode == 3 ? VideoCameraActivity.class : VideoAlbumActivity.class), REQUEST_VIDEO);
        } else if (mode == 3) {
            PhotoPicker.refreshTempPhotoPath();
            PhotoPicker.openCamera(activity);
        } else {
            // The gallery is asked for at most the free slots, counting only local images, so 4
            // picked images leave 5.
            PhotoPicker.openGalleryWithOptions(false, true, false, activity, 9 - activity.imagePaths.size());
        }
    }

    /**
     * 选择添加图片(1)或视频(2)，再选择来源
     */
    static public void selectMediaType(NoteCreateActivity activity, int type) {
        // A video is refused once any local or stored image exists, and images are refused at nine
        // local images. mediaType is set only after these checks pass, before the source dialog
        // opens.
        if (type == 2 && (activity.imagePaths.size() > 0 || activity.imageKeys.size() > 0)) {
            ToastUtil.showToast(activity.context, "图片和视频只能选择一种");
            return;
        }
        if (type == 1 && activity.imagePaths.size() >= 9) {
            ToastUtil.showToast(activity.context, "最多添加9张图片");
            return;
        }
        activity.mediaType = type;
        new ImageSourceDialog(activity.context, new NotePickerListener(activity)).show();
    }

    public int storedImageCount() {
        // Number of keys that came from the stored note rather than this upload round, e.g. 5 keys
        // with 3 uploaded leaves 2. This relies on every key in uploadedKeys also being in
        // imageKeys.
        return imageKeys.size() - uploadedKeys.size();
    }

    /**
     * 点击已选的图片：移除该图片（已存的图片不再随记录保存）
     */
    static public void removeImage(NoteCreateActivity activity, int position) {
        // Positions follow gridImages. With 2 stored images, position 1 drops imageKeys[1] and
        // position 3 drops imagePaths[1].
        if (position < activity.storedImageCount()) {
            activity.imageKeys.remove(position);
        } else {
            activity.imagePaths.remove(position - activity.storedImageCount());
        }
        activity.imageAdapter.notifyDataSetChanged();
    }

    // 压缩在子线程完成，回到主线程加入列表
    static public void onImageCompressed(NoteCreateActivity activity, String path) {
        // imagePaths and the adapter are changed only on the main thread, because compression runs
        // on a worker thread.
        activity.runOnUiThread(new ImageListAddTask(activity.imagePaths, path, activity.imageAdapter));
    }

    static public void uploadMedia(NoteCreateActivity activity, String path, boolean isVideo) {
        // Requests one token per file. The path and the isVideo flag go along with the callback.
        new ApiServiceImpl(activity.context).getUploadToken(new HashMap<String, String>(),
                new NoteMediaCallback(activity, path, isVideo));
    }

    static public void onImagesUploaded(NoteCreateActivity activity) {
        activity.submitNote();
    }

    static public void onVideoUploaded(NoteCreateActivity activity) {
        activity.submitNote();
    }

    static public void removeVideo(NoteCreateActivity activity) {
        // Clears both the local and the stored video, so showVideo brings back the image grid and
        // submitNote sends file_list instead.
        activity.videoPath = null;
        activity.thumbPath = null;
        activity.videoKey = null;
        activity.thumbKey = null;
        activity.showVideo();
    }
}
