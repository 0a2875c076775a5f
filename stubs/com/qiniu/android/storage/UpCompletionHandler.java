// Stand-in for Qiniu's UpCompletionHandler (qiniu-android-sdk): told on the main thread when an
// upload ends; response is the storage's JSON reply, null when the upload failed.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
