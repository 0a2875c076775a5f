/*
 * Turns an Umeng push message into a system notification. The message comes as a JSON string in
 * the body extra, and its inner body object supplies the title and text. Tapping the notification
 * opens the app's launcher activity.
 */
package com.zentavio.mobile.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.umeng.message.UmengMessageService;
import com.zentavio.mobile.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 友盟推送消息（自定义处理）：在通知栏显示消息的标题和内容，点击打开应用
 */
public class UmengNotificationService extends UmengMessageService {

    @Override
    public void onMessage(Context context, Intent intent) {
        try {
            // Parse errors are only logged, so a malformed message shows nothing. A missing title
            // or text becomes an empty string through optString.
            JSONObject body = new JSONObject(intent.getStringExtra("body")).getJSONObject("body");
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification.Builder builder;
            // From Android O a notification needs a channel. Creating the same channel id again
            // leaves the existing channel in place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel("push", "推送消息", NotificationManager.IMPORTANCE_DEFAULT));
                builder = new Notification.Builder(context, "push");
            } else {
                builder = new Notification.Builder(context);
            }
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            builder.setSmallIcon(R.drawable.ic_launcher)
                    .setContentTitle(body.optString("title"))
                    .setContentText(body.optString("text"))
                    .setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE));
            // The id is the current second, so two messages in the same second replace each other,
            // while later ones stack.
            manager.notify((int) (System.currentTimeMillis() / 1000), builder.build());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
