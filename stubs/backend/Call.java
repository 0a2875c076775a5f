// Backend stand-in: one request as a route sees it, the form fields the app posted
// (the blank key "" is a key like any other).
package backend;

import java.util.Map;

public class Call {
    private final Db db;
    private final Map<String, String> params;

    Call(Db db, Map<String, String> params) {
        this.db = db;
        this.params = params;
    }

    public String param(String key) {
        return params.get(key);
    }

    public int intParam(String key, int def) {
        String value = params.get(key);
        try {
            return value == null ? def : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public Map<String, String> params() {
        return params;
    }

    /** The user whose token the app sent, or null. */
    public Map<String, Object> user() {
        String token = params.get("token");
        if (token == null) return null;
        for (Map<String, Object> user : db.users.values()) {
            if (token.equals(user.get("token"))) return user;
        }
        return null;
    }

    /** The signed-in user; without one the app is told to sign out (999). */
    public Map<String, Object> requireUser() {
        Map<String, Object> user = user();
        if (user == null) throw new ApiError(999, "请先登录");
        return user;
    }
}
