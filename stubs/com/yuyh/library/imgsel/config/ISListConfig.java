// Stand-in for the image selector library (com.yuyh.library.imgsel): list options. The system picker that
// stands in for the library's grid uses multiSelect and maxNum only; the other options are accepted and unused.
package com.yuyh.library.imgsel.config;

public class ISListConfig {
    public boolean multiSelect = true;
    public int maxNum = 9;

    public static class Builder {
        private final ISListConfig config = new ISListConfig();

        public Builder multiSelect(boolean multiSelect) {
            config.multiSelect = multiSelect;
            return this;
        }

        public Builder maxNum(int maxNum) {
            config.maxNum = maxNum;
            return this;
        }

        public Builder rememberSelected(boolean value) {
            return this;
        }

        public Builder needCrop(boolean value) {
            return this;
        }

        public Builder needCamera(boolean value) {
            return this;
        }

        public Builder backResId(int value) {
            return this;
        }

        public Builder title(String value) {
            return this;
        }

        public Builder btnText(String value) {
            return this;
        }

        public Builder titleColor(int value) {
            return this;
        }

        public Builder titleBgColor(int value) {
            return this;
        }

        public Builder btnTextColor(int value) {
            return this;
        }

        public Builder btnBgColor(int value) {
            return this;
        }

        public Builder statusBarColor(int value) {
            return this;
        }

        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            return this;
        }

        public ISListConfig build() {
            return config;
        }
    }
}
