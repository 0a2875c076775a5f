// Stand-in for the image selector library (com.yuyh.library.imgsel): asks the system picker (or the camera)
// for images, copies each into the cache dir and finishes with RESULT_OK and the "result" extra
// (ArrayList<String> of file paths), as the library's own screens do.
package com.yuyh.library.imgsel.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Unlike the library, which shows its own image grid, this stub opens only once (not again when
 * recreated) and hands the choice to the system picker or camera. With the camera it keeps only
 * the small preview bitmap, saved as a cache JPEG. Picks beyond max are dropped, and any error or
 * empty pick gives RESULT_CANCELED.
 */
public class ISListActivity extends Activity {
    public static final String EXTRA_MAX = "max_num";
    public static final String EXTRA_CAMERA = "camera";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Intent intent;
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX, 1) > 1);
        }
        try {
            startActivityForResult(intent, 1);
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<String> paths = new ArrayList<>();
        try {
            if (resultCode == RESULT_OK && data != null) {
                File dir = new File(getCacheDir(), "imgsel");
                dir.mkdirs();
                Bitmap thumbnail = data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
                if (thumbnail != null) {
                    File file = new File(dir, System.currentTimeMillis() + ".jpg");
                    try (OutputStream out = new FileOutputStream(file)) {
                        thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    }
                    paths.add(file.getPath());
                }
                ArrayList<Uri> uris = new ArrayList<>();
                ClipData clip = data.getClipData();
                for (int i = 0; clip != null && i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
                if (clip == null && data.getData() != null) uris.add(data.getData());
                int max = getIntent().getIntExtra(EXTRA_MAX, 1);
                for (int i = 0; i < uris.size() && i < max; i++) {
                    paths.add(copyToFile(uris.get(i), new File(dir, System.currentTimeMillis() + "_" + i + ".jpg")));
                }
            }
        } catch (Exception e) {
            paths.clear();
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
        }
        finish();
    }

    private String copyToFile(Uri uri, File file) throws Exception {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return file.getPath();
    }
}
