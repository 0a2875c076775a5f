// Stand-in for the camera view library (com.cjt2325.cameralibrary, served by no registry).
package com.cjt2325.cameralibrary.listener;

public interface ErrorListener {
    void onError();

    void AudioPermissionError();
}
