// Stand-in for the app's HTTP backend: the start and sign-in routes (data in memory, built from what the app sends).
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the app's sign-in backend (user/login*, sms/login*, user/downloadLog,
 * location/userInfoUpdate, userInfo/regUpdate) and the main screen's message/unreadNum. SMS codes
 * are made up per phone and remembered in {@link #sentCodes} (where a test reads the code the user
 * would get); a third-party id is bound to an account under "wx_uid".
 */
public class AuthRoutes {
    public static AuthRoutes current;

    final BackendServer server;
    /** phone → the last code "sent" to it */
    public final Map<String, String> sentCodes = new LinkedHashMap<>();
    /** the device logs the app posted */
    public final List<Map<String, String>> downloadLogs = new ArrayList<>();
    final Random random = new Random();

    public AuthRoutes(BackendServer s) {
        server = s;
        current = this;
        s.route("user/login", c -> {
            Map<String, Object> user = s.db.userByPhone(c.param("telphone"));
            if (user == null || !String.valueOf(c.param("password")).equals(user.get("password")))
                throw new ApiError(1001, "手机号或密码错误");
            return login(user);
        });
        s.route("sms/loginVerify", this::sendCode);
        s.route("sms/loginBind", this::sendCode);
        s.route("user/loginBySms", c -> login(account(c)));
        s.route("user/loginByThird", c -> {
            String thirdUid = c.param("third_uid");
            for (Map<String, Object> user : s.db.users.values())
                if (thirdUid != null && thirdUid.equals(user.get("wx_uid"))) return login(user);
            throw new ApiError(992, "请先绑定手机号");
        });
        s.route("user/loginBind", c -> {
            Map<String, Object> user = account(c);
            user.put("wx_uid", c.param("third_uid"));
            return login(user);
        });
        s.route("user/downloadLog", c -> {
            synchronized (downloadLogs) {
                downloadLogs.add(c.params());
            }
            return "";
        });
        s.route("location/userInfoUpdate", c -> {
            Map<String, Object> user = c.requireUser();
            for (String key : new String[]{"city_code", "city_name", "district_code"}) user.put(key, c.param(key));
            return "";
        });
        s.route("userInfo/regUpdate", c -> {
            Map<String, Object> user = c.requireUser();
            user.put("nickname", c.param("nickname"));
            user.put("pet_experience", c.param("pet_experience"));
            user.put("gender", c.intParam("gender", 0));
            return Map.of("user_info", userInfo(user));
        });
        // the main screen's unread counts, kept on the user by the routes that make messages and notices
        s.route("message/unreadNum", c -> {
            Map<String, Object> user = c.requireUser();
            return Map.of("message_num", user.getOrDefault("new_message_num", 0), "noti_num", user.getOrDefault("new_noti_num", 0));
        });
    }

    Object sendCode(Call c) {
        String phone = c.param("telphone");
        if (phone == null || !phone.matches("1\\d{10}")) throw new ApiError(1001, "手机号格式不正确");
        String code = String.valueOf(1000 + random.nextInt(9000));
        synchronized (sentCodes) {
            sentCodes.put(phone, code);
        }
        return "";
    }

    /** The account of the phone whose sent code the app echoes back; a new phone gets a new account. */
    Map<String, Object> account(Call c) {
        String phone = c.param("telphone");
        synchronized (sentCodes) {
            String code = sentCodes.get(phone);
            if (code == null || !code.equals(c.param("code"))) throw new ApiError(1002, "验证码错误");
            sentCodes.remove(phone);
        }
        synchronized (server.db) {
            Map<String, Object> user = server.db.userByPhone(phone);
            return user != null ? user : server.db.newUser(phone);
        }
    }

    static Map<String, Object> login(Map<String, Object> user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user_info", userInfo(user));
        data.put("token", user.get("token"));
        data.put("im_token", "im_" + user.get("token"));
        return data;
    }

    /** The user as the app's UserInfo sees it: without the sign-in secrets. */
    static Map<String, Object> userInfo(Map<String, Object> user) {
        Map<String, Object> info = new LinkedHashMap<>(user);
        info.remove("password");
        info.remove("token");
        return info;
    }
}
