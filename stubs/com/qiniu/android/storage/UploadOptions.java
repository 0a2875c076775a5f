// Stand-in for Qiniu's UploadOptions (qiniu-android-sdk): the type of put's last argument. The app
// always passes null (default options), so it has no members.
package com.qiniu.android.storage;

public final class UploadOptions {
}
