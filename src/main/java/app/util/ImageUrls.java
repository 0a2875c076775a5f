/*
 * Builds image URLs on one static host. Avatars get a path bucketed from the user id, and other
 * images get a size suffix after '!' appended to an id. Only the avatar path reads app state: the
 * logged-in user and a shared version number.
 */
package app.util;

import app.config.AppConfig;

import com.zentavio.mobile.YMApplication;

public class ImageUrls {

    /**
     * Adds the version query only for the signed-in user's own avatar, and only once the profile
     * is complete; every other uid gets the plain thumb URL.
     */
    public static String avatarUrl(int uid) {
        if (YMApplication.getInstance().isProfileComplete() && uid == YMApplication.getInstance().getUserInfo().getUid()) {
            return avatarUrlWithVersion(uid);
        }
        // The folder levels come from integer division, e.g. uid 1234567 gives
        // /avatar/12/1234/avatar_1234567.png!thumb, and any uid below 1000 lands in /0/0/.
        return "http://static.host.example/avatar/" + uid / 100000 + "/" + uid / 1000 + "/avatar_" + uid + ".png!thumb";
    }

    public static String avatarUrlWithVersion(int uid) {
        // The version is set once, to the current Unix seconds, while AppConfig.avatarVersion is 0.
        // Later calls reuse it.
        if (AppConfig.avatarVersion == 0)
            AppConfig.avatarVersion = (int)(System.currentTimeMillis() / 1000);
        return "http://static.host.example/avatar/" + uid / 100000 + "/" + uid / 1000 + "/avatar_" + uid + ".png!thumb?ver=" + AppConfig.avatarVersion;
    }

    /// 缩略图
    public static String thumbUrl(String id) {
        return "http://static.host.example/" + id + "!thumb";
    }

    public static String nodeDetailUrl(String id) {
        return "http://static.host.example/" + id + "!nodeDetail";
    }

    public static String normalUrl(String id) {
        return "http://static.host.example/" + id + "!normal";
    }

    public static String originUrl(String id) {
        return "http://static.host.example/" + id + "!origin";
    }

    public static String iconUrl(String id) {
        return "http://static.host.example/" + id + "!icon";
    }

    public static String thumbnailUrl(String id) {
        return "http://static.host.example/" + id + "!thumb";
    }

    public static String rawUrl(String id) {
        return "http://static.host.example/" + id;
    }

    public static String fourByThreeUrl(String id) {
        return "http://static.host.example/" + id + "!4v3";
    }

    public static String fiveByThreeUrl(String id) {
        return "http://static.host.example/" + id + "!5v3";
    }

}
