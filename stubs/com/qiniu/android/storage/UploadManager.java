// Stand-in for Qiniu's UploadManager (qiniu-android-sdk): posts the file's bytes, the key and the
// upload token to the storage host, which the JVM proxy setting sends to the backend stand-in
// (stubs/backend), and reports on the main looper.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class UploadManager {
    static final String UPLOAD_URL = "http://upload.qiniu.example/upload";

    /**
     * options is never read here, while Qiniu's UploadManager uses it for extra parameters, MIME
     * type, progress and cancelling.
     */
    public void put(final String filePath, final String key, final String token,
                    final UpCompletionHandler handler, UploadOptions options) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ResponseInfo info;
                JSONObject response = null;
                try {
                    String query = "?token=" + URLEncoder.encode(String.valueOf(token), "UTF-8")
                            + (key == null ? "" : "&key=" + URLEncoder.encode(key, "UTF-8"));
                    HttpURLConnection c = (HttpURLConnection) new URL(UPLOAD_URL + query).openConnection();
                    c.setRequestMethod("POST");
                    c.setDoOutput(true);
                    try (OutputStream out = c.getOutputStream()) {
                        Files.copy(Paths.get(filePath), out);
                    }
                    int status = c.getResponseCode();
                    String text;
                    try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
                        text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    }
                    info = new ResponseInfo(status, status == 200 ? null : text);
                    if (status == 200) response = new JSONObject(text);
                } catch (Exception e) {
                    // Every failure gives -1 here, an unreadable file included, where the Qiniu
                    // SDK gives some failures other negative codes.
                    info = new ResponseInfo(-1, String.valueOf(e));
                }
                final ResponseInfo result = info;
                final JSONObject reply = response;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        handler.complete(key, result, reply);
                    }
                });
            }
        }, "qiniu-upload").start();
    }
}
