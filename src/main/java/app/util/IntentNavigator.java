/*
 * Gathers the app's screen launches in static helpers. Each one builds an explicit Intent to one
 * screen, packs its inputs as extras under fixed string keys, and starts it from the given
 * context. The chat launches share one key set: to_uid, to_nickname, and optionally is_send_node
 * with a JSON message. Web pages all go through one web screen, keyed by web_title and web_url.
 * The helpers hold no state; only openTextEdit expects a result back, and installApk also ends the
 * app's own process after starting the installer.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.FileProvider;

import com.zentavio.mobile.YMApplication;
import com.zentavio.mobile.domain.NodeMsg;
import com.zentavio.mobile.page.auth.LoginActivity;
import com.zentavio.mobile.page.auth.RegInfoActivity;
import com.zentavio.mobile.page.common.CmEditTextActivity;
import com.zentavio.mobile.page.common.MapShowActivity;
import com.zentavio.mobile.page.common.WebCommonActivity;
import com.zentavio.mobile.page.forum.ForumPostInfoActivity;
import com.zentavio.mobile.page.forum.ForumTopicActivity;
import com.zentavio.mobile.page.message.ChatActivity;
import com.zentavio.mobile.page.my.FollowListActivity;
import com.zentavio.mobile.page.my.ProfileActivity;
import com.zentavio.mobile.page.my.ProfilePetActivity;
import com.zentavio.mobile.page.video.VideoPlayerActivity;

import com.google.gson.Gson;

import java.io.File;
import java.util.List;

public class IntentNavigator {

    /**
     * 打开与指定用户的聊天界面
     *
     * @param context
     * @param toUid    对方用户ID
     * @param nickname 对方用户昵称
     */
    public static void openChat(Context context, int toUid, String nickname){

        // These extra keys are what the chat screen receives, so renaming one here changes what
        // arrives there.
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("to_uid",toUid);
        intent.putExtra("to_nickname",nickname);
        context.startActivity(intent);
    }

    /**
     * 打开养狗知识
     *
     * @param context
     */

    public static void openPetKnowledge(Context context) {
        Intent intent = new Intent(context, WebCommonActivity.class);
        intent.putExtra("web_title", "养狗新手必读知识");
        intent.putExtra("web_url", "http://host.example/index.php/Index/mobile/applyKnowledge");
        context.startActivity(intent);
    }

    /**
     * 未登录时打开登录页，性别未填写时打开资料填写页
     *
     * @param context
     */
    public static void openLoginOrRegister(Context context) {

        // A null user info means nobody is logged in, and a user with gender 0 has not finished
        // sign-up; any other user is left where they are, with nothing started.
        if(YMApplication.getInstance().getUserInfo() == null){

            context.startActivity(new Intent(context, LoginActivity.class));
        }else if(YMApplication.getInstance().getUserInfo().getGender() == 0){

            context.startActivity(new Intent(context, RegInfoActivity.class));
        }
    }

    /**
     * 送养=》送养说明 webview
     *
     * @param context
     */
    public static void openAdoptSendDesc(Context context){
        Intent intent = new Intent(context, WebCommonActivity.class);
        intent.putExtra("web_title","送养说明");
        intent.putExtra("web_url", "http://host.example/index.php/Index/mobile/adoptSendDesc");
        context.startActivity(intent);
    }

    public static void openVideoPlayer(Context context, String videoPath) {
        context.startActivity(new Intent(context, VideoPlayerActivity.class)
                .putExtra("video_path", videoPath));
    }
    public static void openForumTopic(Context context, int topicId) {
        context.startActivity(new Intent(context, ForumTopicActivity.class)
                .putExtra("topic_id", topicId));
    }
    public static void openProfile(Context context, int pUid) {
        context.startActivity(new Intent(context, ProfileActivity.class).putExtra("p_uid", pUid));
    }
    public static void openPetProfile(Context context, int petId) {
        context.startActivity(new Intent(context, ProfilePetActivity.class).putExtra("pet_id", petId));
    }
    /**
     * 打开聊天界面并发送消息；
     *
     * @param context
     * @param toUid      对方用户ID
     * @param nodeMsg    要发送的消息
     */
    public static void openChatWithNode(Context context, int toUid, NodeMsg nodeMsg){
        // The NodeMsg travels as a Gson JSON string because the extra holds a plain String, and
        // is_send_node marks this launch as one that sends that message.
        context.startActivity(new Intent(context, ChatActivity.class)
                .putExtra("to_uid", toUid)
                .putExtra("is_send_node", true)
                .putExtra("node_msg", new Gson().toJson(nodeMsg))
        );
    }

    /**
     * 打开客服聊天界面；
     *
     * @param context
     */
    public static void openCustomerService(Context context){

        // Customer service is reached as uid 0, with a fixed display name in place of a real user
        // id.
        context.startActivity(new Intent(context, ChatActivity.class)
                .putExtra("to_uid", 0)
                .putExtra("to_nickname", "示例客服")
        );
    }

    /**
     * 打开客服聊天界面并发送消息；
     *
     * @param context
     * @param nodeMsg    要发送的消息
     */
    public static void openCustomerServiceWithNode(Context context, NodeMsg nodeMsg){
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("to_uid", 0);
        intent.putExtra("to_nickname", "示例客服");
        intent.putExtra("is_send_node", true);
        // This is the same JSON hand-off as openChatWithNode, aimed at uid 0.
        intent.putExtra("node_msg",  new Gson().toJson(nodeMsg));
        context.startActivity(intent);
    }

    /**
     * 打开文本编辑界面
     *
     * @param activity
     * @param iName
     * @param iId
     * @param cName
     * @param dcValue
     * @param hint  提示信息
     * @param url
     * @param pTitle
     * @param requestCode  请求码
     */
    public static void openTextEdit(Activity activity,String iName,int iId,String cName, String dcValue,String hint,String url, String pTitle, int requestCode) {
        // Needs an Activity, not just a Context, because the edited value comes back through that
        // activity's onActivityResult under requestCode.
        Intent intent = new Intent(activity, CmEditTextActivity.class);
        intent.putExtra("iname", iName);
        intent.putExtra("idvalue", iId);
        intent.putExtra("cname", cName);
        intent.putExtra("dcvalue", dcValue);
        intent.putExtra("url", url);
        intent.putExtra("ptitle", pTitle);
        intent.putExtra("hint", hint);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openMap(Context context,String title, String longitude, String latitude){
        // The parameters come longitude first, while the extras are written title, latitude,
        // longitude. Each value still goes under its own key, so callers must pass longitude
        // before latitude.
        context.startActivity(new Intent(context, MapShowActivity.class)
                .putExtra("loc_title",title)
                .putExtra("loc_latitude", latitude)
                .putExtra("loc_longitude",longitude));
    }

    /**
     * 领养 =》领养说明
     * @param context
     * @param webTitle  webview 显示的标题
     * @param page  webview 显示页面中的标签编号
     */
    public static void openAdoptDesc(Context context, String webTitle, int page) {
        // page picks the tab through the URL fragment, e.g. page 2 opens
        // .../adoptDesc#parentHorizontalTab2.
        context.startActivity(new Intent(context, WebCommonActivity.class)
                .putExtra("web_title", webTitle)
                .putExtra("web_url", "http://host.example/index.php/Index/mobile/adoptDesc#parentHorizontalTab" + page)
        );
    }

    /**
     * 利用WebView 打开一个url
     * @param context
     * @param webTitle
     * @param url
     */
    public static void openWebPage(Context context,String webTitle,String url){
        context.startActivity(new Intent(context, WebCommonActivity.class)
                .putExtra("web_title", webTitle)
                .putExtra("web_url", url)
        );
    }
    /*
        查看关注列表
         */
    public static void openFollowList(Context context, int pUid, int index, String name) {
        // index is passed under the key relation, and name becomes the screen title.
        context.startActivity(new Intent(context, FollowListActivity.class)
                .putExtra("p_uid", pUid).putExtra("relation", index).putExtra("title_name", name));
    }

    public static void openForumPost(Context context, int pid) {
        context.startActivity(new Intent(context, ForumPostInfoActivity.class)
                .putExtra("pid", pid)
        );
    }

    public static void installApk(Context context, File apk) {
        // NEW_TASK is set so the installer can be started from a non-Activity context, such as the
        // application context.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
             /*7.0以上要通过FileProvider将File转化为Uri*/
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName()+".fileprovider",apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri,"application/vnd.android.package-archive");
            // Every activity that can handle the install intent gets read and write access to the
            // URI, so whichever one the user picks can open the file.
            List<ResolveInfo> resInfoList = context.getPackageManager()
                    .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        } else {
            // Older versions still accept a plain file path URI.
            intent.setDataAndType(Uri.parse("file://" + apk.toString()), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
        // On Android 8.0 and later, a KillProcessTask is posted to run 1000 ms later on the
        // calling thread's Looper, so this must be called on a thread that has one. Earlier
        // versions kill the app's own process at once, so code after the call does not get to run.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            new Handler().postDelayed(new KillProcessTask(), 1000);
        else {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
