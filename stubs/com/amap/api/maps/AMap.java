// Stand-in for AMap's map controller: keeps the camera (start: system properties amap.latitude /
// amap.longitude, default central Beijing), tells the listeners on the main thread when the map
// has loaded and when the camera moved, and takes a screenshot of its view.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class AMap {
    private final View view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private CameraPosition camera = new CameraPosition(new LatLng(
            Double.parseDouble(System.getProperty("amap.latitude", "39.9087")),
            Double.parseDouble(System.getProperty("amap.longitude", "116.3975"))), 10f);
    private OnCameraChangeListener cameraListener;

    AMap(View view) {
        this.view = view;
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }

    /**
     * Fires on the next main-loop turn after registration because there is no map to load, whereas
     * AMap calls it when the map has finished loading.
     */
    public void setOnMapLoadedListener(final OnMapLoadedListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onMapLoaded();
            }
        });
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
        final CameraPosition moved = camera;
        final OnCameraChangeListener listener = cameraListener;
        if (listener == null) return;
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onCameraChange(moved);
                listener.onCameraChangeFinish(moved);
            }
        });
    }

    /**
     * Draws the plain view into a bitmap at least 1 by 1, with no map tiles, whereas AMap captures
     * the rendered map.
     */
    public void getMapScreenShot(final OnMapScreenShotListener listener) {
        final Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onMapScreenShot(bitmap);
                // status 1: the map was fully drawn
                listener.onMapScreenShot(bitmap, 1);
            }
        });
    }
}
