// Stand-in for the image selector library (com.yuyh.library.imgsel): camera options (accepted, unused).
package com.yuyh.library.imgsel.config;

public class ISCameraConfig {

    public static class Builder {
        public Builder needCrop(boolean needCrop) {
            return this;
        }

        public ISCameraConfig build() {
            return new ISCameraConfig();
        }
    }
}
