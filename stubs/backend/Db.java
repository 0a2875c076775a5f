// Backend stand-in: the data every area shares, in memory. A user is a map keyed by the JSON
// field names of the app's UserInfo (uid, nickname, gender, ...) plus "phone", "password", "token".
package backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class Db {
    public final Map<Integer, Map<String, Object>> users = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);

    public int nextId() {
        return ids.incrementAndGet();
    }

    /** A new account: uid and token, profile not filled in yet (gender 0). */
    public Map<String, Object> newUser(String phone) {
        Map<String, Object> user = new LinkedHashMap<>();
        int uid = nextId();
        user.put("uid", uid);
        user.put("phone", phone);
        user.put("token", UUID.randomUUID().toString().replace("-", ""));
        user.put("gender", 0);
        // profile texts not filled in yet are sent as "", as a server does
        user.put("signature", "");
        user.put("resident_city", "");
        users.put(uid, user);
        return user;
    }

    public Map<String, Object> userByPhone(String phone) {
        for (Map<String, Object> user : users.values()) {
            if (phone != null && phone.equals(user.get("phone"))) return user;
        }
        return null;
    }
}
