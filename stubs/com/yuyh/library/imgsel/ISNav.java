// Stand-in for the image selector library (com.yuyh.library.imgsel, served by no registry): instead of its own
// grid it opens the system picker or camera through ISListActivity, which answers with the "result" extra
// (ArrayList<String> of local file paths) as the library does.
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;

import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.ui.ISListActivity;

public class ISNav {
    private static final ISNav INSTANCE = new ISNav();
    private ImageLoader imageLoader;

    public static ISNav getInstance() {
        return INSTANCE;
    }

    public void init(ImageLoader loader) {
        imageLoader = loader;
    }

    public void toListActivity(Object source, ISListConfig config, int requestCode) {
        Activity activity = (Activity) source;
        activity.startActivityForResult(new Intent(activity, ISListActivity.class)
                .putExtra(ISListActivity.EXTRA_MAX, config.multiSelect ? config.maxNum : 1), requestCode);
    }

    /**
     * config is not read here, so needCrop does nothing, unlike the library, which crops the photo
     * when asked.
     */
    public void toCameraActivity(Object source, ISCameraConfig config, int requestCode) {
        Activity activity = (Activity) source;
        activity.startActivityForResult(new Intent(activity, ISListActivity.class)
                .putExtra(ISListActivity.EXTRA_CAMERA, true), requestCode);
    }
}
