// Stand-in for Qiniu's ResponseInfo (qiniu-android-sdk): the HTTP status of an upload
// (-1 when it never reached the storage) and the error text, null on success.
package com.qiniu.android.http;

public class ResponseInfo {
    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    @Override
    public String toString() {
        return "ResponseInfo{statusCode=" + statusCode + ", error=" + error + "}";
    }
}
