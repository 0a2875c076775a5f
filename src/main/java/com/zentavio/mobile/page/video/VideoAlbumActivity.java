/*
 * Shows the device's local videos in a three-column grid and sends a tapped video, based on its
 * duration, to either a trimming screen or a compression screen. onCreate builds the grid and the
 * adapter over videoList, then asks VideoAlbumLoader to load, passing it an AlbumLoadCallback
 * built with this activity. The static accessors expose videoList and adapter to code outside the
 * class. Both child screens are started with VIDEO_REQUEST_CODE, and their successful result,
 * holding video_url and image_url, becomes this activity's own result before it finishes.
 */
package com.zentavio.mobile.page.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zentavio.mobile.R;
import com.zentavio.mobile.domain.LocalVideoModel;

import app.mobile.core.adapter.VideoAlbumAdapter;
import app.page.BaseActivity;
import d.m.a.video.callback.AlbumLoadCallback;
import app.util.ToastUtil;
import app.mobile.core.util.VideoAlbumLoader;
import app.ui.widget.recycler.decoration.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class VideoAlbumActivity extends BaseActivity implements VideoAlbumAdapter.OnVideoSelectedListener {

    /**
     * Request code for both child screens; onActivityResult acts only when this value comes back
     * together with RESULT_OK.
     */
    public static final int VIDEO_REQUEST_CODE = 1103;

    public RecyclerView recyclerView;

    public List<LocalVideoModel> videoList = new ArrayList<>();

    public VideoAlbumAdapter adapter;

    // Accessors used by the album load callback.
    public static List getVideoList(VideoAlbumActivity activity) {
        return activity.videoList;
    }

    public static VideoAlbumAdapter getAdapter(VideoAlbumActivity activity) {
        return activity.adapter;
    }

    /**
     * Replaces the list reference held by the activity and returns that same list, so a caller can
     * assign and use it in one expression.
     */
    public static List setVideoList(VideoAlbumActivity activity, List list) {
        activity.videoList = list;
        return list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_album);
        // initViews runs before loadVideos so that adapter and recyclerView are already set when
        // loading starts.
        initViews();
        loadVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        videoList = null;
    }

    public void loadVideos() {
        VideoAlbumLoader.getInstance(this).load(new AlbumLoadCallback(this));
    }

    public void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new SpacesItemDecoration(this));
        adapter = new VideoAlbumAdapter(this, videoList);
        recyclerView.setAdapter(adapter);
        adapter.setOnVideoSelectedListener(this);
    }

    @Override
    public void onVideoSelected(int position, LocalVideoModel model) {
        // Durations are compared in milliseconds, in this order: over 300000 is rejected, under
        // 3000 is rejected, over 60000 goes to trimming, and the rest goes to compression. For
        // example, 90000 passes the first two checks and opens VideoTrimmerActivity, while 45000
        // and exactly 60000 both open VideoCompressActivity.
        if (model.getDuration() > 5 * 60 * 1000) {
            ToastUtil.showToast(this, "选择的视频不能超过5分钟");
        } else if (model.getDuration() < 3 * 1000) {
            ToastUtil.showToast(this, "选择的视频不能短于3秒");
        } else if (model.getDuration() > 60 * 1000) {
            // Both branches pass the same three extras under the keys the child screens read.
            Intent intent = new Intent(this, VideoTrimmerActivity.class);
            intent.putExtra("video_path", model.getVideoPath());
            intent.putExtra("video_size", model.getVideoSize());
            intent.putExtra("video_duration", model.getDuration());
            startActivityForResult(intent, VIDEO_REQUEST_CODE);
        } else {
            Intent intent = new Intent(this, VideoCompressActivity.class);
            intent.putExtra("video_path", model.getVideoPath());
            intent.putExtra("video_size", model.getVideoSize());
            intent.putExtra("video_duration", model.getDuration());
            startActivityForResult(intent, VIDEO_REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the child screen is cancelled, this activity stays open so another video can be
        // picked.
        if (resultCode == RESULT_OK && requestCode == VIDEO_REQUEST_CODE) {
            Intent intent = new Intent();
            intent.putExtra("video_url", data.getStringExtra("video_url"));
            intent.putExtra("image_url", data.getStringExtra("image_url"));
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
