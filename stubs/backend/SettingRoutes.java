// Stand-in for the app's HTTP backend: the settings, feedback, wallet and user level routes (data in memory, built from what the app sends).
package backend;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the app's settings and wallet backend: the account and its WeChat binding
 * (userInfo/account, accountBind, accountUnBind; the bound id is the user's "wx_uid", which
 * user/loginByThird reads), the version check (setting/version) with the update file served back
 * through {@link BackendServer#files}, feedback, logout, the wallet (wallet/index, wallet/logList)
 * and the user level (userInfo/rewardPoint, points counted from the user's forum posts, replies and
 * likes received). The blacklist (userBlack/list) is MyRoutes'. Data lives in memory; the release
 * and the point rules are the server's own configuration.
 */
public class SettingRoutes {
    public static SettingRoutes current;
    static final int PAGE = 10;
    static final int LEVEL_POINTS = 100;

    final BackendServer server;
    /** the release offered to the app: version_latest, version_lowest, version_name, update_des, download_url, file_size */
    public final Map<String, Object> release = new LinkedHashMap<>();
    /** {uid, fb_content, created_time} */
    public final List<Map<String, Object>> feedbacks = new ArrayList<>();
    /** {lid, uid, created_time, money, description, node_type, node_id, is_pay} */
    public final List<Map<String, Object>> walletLogs = new ArrayList<>();
    /** 积分规则: {name, point} */
    public final List<Map<String, Object>> rules = List.of(ForumRoutes.map("name", "发帖", "point", 5),
            ForumRoutes.map("name", "回复", "point", 2), ForumRoutes.map("name", "帖子被赞", "point", 1));

    public SettingRoutes(BackendServer s) {
        server = s;
        current = this;
        publish(2, "1.1", "修复了一些问题");

        s.route("userInfo/account", c -> {
            Map<String, Object> me = c.requireUser();
            return Map.of("account", ForumRoutes.map("uid", me.get("uid"), "telphone", me.getOrDefault("phone", ""),
                    "wx_uid", me.getOrDefault("wx_uid", "")));
        });
        s.route("userInfo/accountBind", c -> {
            Map<String, Object> me = c.requireUser();
            String thirdUid = c.param("third_uid");
            if (thirdUid == null || thirdUid.isEmpty()) throw new ApiError(1001, "授权失败");
            me.put("wx_uid", thirdUid);
            return "";
        });
        s.route("userInfo/accountUnBind", c -> {
            c.requireUser().remove("wx_uid");
            return "";
        });
        s.route("setting/version", c -> Map.of("android_update", release));
        s.route("setting/feedback", c -> {
            Map<String, Object> me = c.requireUser();
            String content = c.param("fb_content") == null ? "" : c.param("fb_content").trim();
            if (content.isEmpty()) throw new ApiError(1001, "反馈内容不能为空");
            synchronized (feedbacks) {
                feedbacks.add(ForumRoutes.map("uid", me.get("uid"), "fb_content", content, "created_time", now()));
            }
            return "";
        });
        // 退出登录: 旧 token 作废
        s.route("user/logout", c -> {
            c.requireUser().put("token", java.util.UUID.randomUUID().toString().replace("-", ""));
            return "";
        });

        s.route("wallet/index", c -> Map.of("user_info", userInfo(c.requireUser())));
        s.route("wallet/logList", c -> {
            int me = MyRoutes.uid(c.requireUser()), last = c.intParam("last_id", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (walletLogs) {
                walletLogs.stream().filter(l -> (int) l.get("uid") == me && (last == 0 || (int) l.get("lid") < last))
                        .sorted(Comparator.comparing(l -> -(int) l.get("lid"))).limit(PAGE).forEach(list::add);
            }
            return Map.of("log_list", list);
        });
        s.route("userInfo/rewardPoint", c -> {
            Map<String, Object> me = c.requireUser();
            int points = points(MyRoutes.uid(me));
            me.put("user_level", points / LEVEL_POINTS);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("next_point", LEVEL_POINTS - points % LEVEL_POINTS);
            data.put("next_percent", points % LEVEL_POINTS * 100 / LEVEL_POINTS);
            data.put("reward_des", "当前积分" + points + "，每满" + LEVEL_POINTS + "积分升一级");
            data.put("reward_list", rules);
            data.put("user_info", userInfo(me));
            return data;
        });
    }

    /**
     * Publishes a release: its update file (a zip named after the version) is stored in the
     * server's files and offered by setting/version.
     */
    public void publish(int versionCode, String versionName, String description) {
        String key = "release/app-" + versionName + ".apk";
        byte[] file = releaseFile(versionName);
        server.files.put(key, file);
        release.put("version_latest", versionCode);
        release.put("version_lowest", 1);
        release.put("version_name", versionName);
        release.put("update_des", description);
        release.put("download_url", server.fileUrl(key));
        release.put("file_size", String.format("%.1fKB", file.length / 1024.0));
    }

    /** A wallet entry (income, or a payment when isPay is 1); the balance follows the entries. */
    public Map<String, Object> addWalletLog(int uid, double money, String description, int isPay) {
        Map<String, Object> log = ForumRoutes.map("lid", server.db.nextId(), "uid", uid, "created_time", now(),
                "money", money, "description", description, "node_type", 0, "node_id", 0, "is_pay", isPay);
        synchronized (walletLogs) {
            walletLogs.add(log);
        }
        return log;
    }

    /** The user as the app's UserInfo sees it, with the wallet balance summed from the entries. */
    Map<String, Object> userInfo(Map<String, Object> me) {
        int uid = MyRoutes.uid(me);
        double balance = 0;
        synchronized (walletLogs) {
            for (Map<String, Object> l : walletLogs)
                if ((int) l.get("uid") == uid) balance += ((int) l.get("is_pay") == 1 ? -1 : 1) * (double) l.get("money");
        }
        Map<String, Object> info = AuthRoutes.userInfo(me);
        info.put("wallet_balance", Math.round(balance * 100) / 100.0);
        return info;
    }

    /** 积分: 发帖、回复、帖子被赞, 按规则计 */
    int points(int uid) {
        ForumRoutes f = ForumRoutes.current;
        long posts = f.posts.values().stream().filter(p -> ForumRoutes.live(p) && (int) p.get("uid") == uid).count();
        long replies = f.replies.values().stream().filter(r -> (int) r.get("is_delete") == 0 && (int) r.get("uid") == uid).count();
        long liked = f.likes.stream().filter(l -> (int) l.get("post_uid") == uid).count();
        return (int) (posts * (int) rules.get(0).get("point") + replies * (int) rules.get(1).get("point")
                + liked * (int) rules.get(2).get("point"));
    }

    static byte[] releaseFile(String versionName) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("release.txt"));
                zip.write(("version " + versionName + "\n").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return bytes.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }
}
