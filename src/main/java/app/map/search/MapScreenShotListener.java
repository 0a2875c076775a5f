/*
 * Saves a map screenshot as a PNG in the app cache directory and reports the outcome to the map
 * picker. A saved file's path goes to onScreenShotSaved, while a failed compress or a file that
 * cannot be opened dismisses the loading indicator. A null bitmap returns early without either
 * call.
 */
package app.map.search;

import android.graphics.Bitmap;

import com.amap.api.maps.AMap;
import com.zentavio.mobile.page.common.MapChooseActivity;

import app.config.AppConfig;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 地图截屏回调
 */
public class MapScreenShotListener implements AMap.OnMapScreenShotListener {
    public final MapChooseActivity activity;

    public MapScreenShotListener(MapChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap) {
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap, int status) {
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        if(bitmap == null){
            return;
        }
        try {
            // The timestamp has one-second resolution, so two screenshots taken in the same second
            // write to the same file name.
            String path = AppConfig.CACHE_DIR + "/map_" + dateFormat.format(new Date()) + ".png";
            FileOutputStream fos = new FileOutputStream(path);
            boolean saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            try {
                // Flush and close failures are only logged; the reported outcome depends only on
                // the value returned by compress.
                fos.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (saved)
                MapChooseActivity.onScreenShotSaved(activity, path);
            else
                MapChooseActivity.dismissLoading(activity);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            MapChooseActivity.dismissLoading(activity);
        }
    }
}
