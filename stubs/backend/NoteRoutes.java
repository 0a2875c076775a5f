// Stand-in for the app's HTTP backend: the notes, the account book and pet family routes (data in memory, built from what the app sends).
package backend;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for the app's notes backend (note/*, accountBook/*, userPet/owner*): the signed-in
 * user's notes and account entries, and the family members of a pet, in memory, built from what
 * the app sends. Pets themselves are MyRoutes'.
 */
public class NoteRoutes {
    public static NoteRoutes current;
    static final int PAGE = 10;

    final BackendServer server;
    public final Map<Integer, Map<String, Object>> notes = new LinkedHashMap<>();
    public final Map<Integer, Map<String, Object>> accounts = new LinkedHashMap<>();
    /** pid → uids added to the pet's family (the pet's creator is always a member) */
    public final Map<Integer, List<Integer>> family = new LinkedHashMap<>();

    public NoteRoutes(BackendServer s) {
        server = s;
        current = this;
        // 记录：note_type 0 为全部；按日期倒序，last_date 之前的一页
        s.route("note/index", c -> {
            int me = uid(c.requireUser()), type = c.intParam("note_type", 0);
            return map("note_list", page(notes, "note_date_stamp", c.intParam("last_date", 0),
                    n -> (int) n.get("uid") == me && (type == 0 || (int) n.get("note_type") == type)));
        });
        s.route("note/create", c -> {
            Map<String, Object> me = c.requireUser();
            Map<String, Object> n = mine(notes, c.intParam("nid", 0), me, "nid");
            LocalDate date = date(c.param("note_date"));
            n.put("note_type", c.intParam("note_type", 0));
            n.put("note_tag", text(c, "note_tag"));
            n.put("content", text(c, "content"));
            n.put("pid", c.intParam("pid", 0));
            n.put("weight", amount(c, "weight", false));
            n.put("expense", amount(c, "expense", false));
            n.put("note_date", date.toString());
            n.put("note_date_stamp", stamp(date));
            n.put("author_info", author(uid(me)));
            n.put("file_list", files(c, (int) n.get("nid"), uid(me)));
            notes.put((int) n.get("nid"), n);
            return map("nid", n.get("nid"));
        });
        s.route("note/delete", c -> {
            notes.remove(mine(notes, c.intParam("nid", -1), c.requireUser(), "nid").get("nid"));
            return map();
        });

        // 记账：date_year 为 -1 时不限月份
        s.route("accountBook/index", c -> {
            Predicate<Map<String, Object>> month = inMonth(c);
            return map("account_list", page(accounts, "happen_date_stamp", c.intParam("last_date_stamp", 0), month));
        });
        s.route("accountBook/Statistics", c -> {
            Predicate<Map<String, Object>> month = inMonth(c);
            Map<Integer, Double> byType = new LinkedHashMap<>();
            double total = 0;
            for (Map<String, Object> a : accounts.values()) {
                if (!month.test(a)) continue;
                byType.merge((int) a.get("type"), (double) a.get("expense"), Double::sum);
                total += (double) a.get("expense");
            }
            List<Map<String, Object>> types = new ArrayList<>();
            for (Map.Entry<Integer, Double> e : byType.entrySet()) {
                types.add(map("type", e.getKey(), "total_expense", e.getValue(),
                        "percent", String.format(Locale.ROOT, "%.1f%%", total == 0 ? 0 : e.getValue() * 100 / total)));
            }
            types.sort(Comparator.comparing(t -> -(double) t.get("total_expense")));
            return map("total_expense", total, "type_list", types);
        });
        s.route("accountBook/create", c -> {
            Map<String, Object> me = c.requireUser();
            double expense = amount(c, "expense", true);
            Map<String, Object> a = mine(accounts, c.intParam("aid", 0), me, "aid");
            LocalDate date = date(c.param("happen_date"));
            a.put("type", c.intParam("type", 0));
            a.put("expense", expense);
            a.put("remark", text(c, "remark"));
            a.put("pet_id", c.intParam("pet_id", 0));
            a.put("happen_date", date.toString());
            a.put("happen_date_stamp", stamp(date));
            a.put("file_list", files(c, (int) a.get("aid"), uid(me)));
            accounts.put((int) a.get("aid"), a);
            return map("aid", a.get("aid"));
        });
        s.route("accountBook/delete", c -> {
            accounts.remove(mine(accounts, c.intParam("aid", -1), c.requireUser(), "aid").get("aid"));
            return map();
        });

        // 宠物亲友：创建者和添加的亲友
        s.route("userPet/ownerList", c -> {
            c.requireUser();
            List<Map<String, Object>> owners = new ArrayList<>();
            for (int uid : members(c.intParam("pid", 0))) owners.add(author(uid));
            return map("pet_owner_list", owners);
        });
        s.route("userPet/ownerAdd", c -> {
            int pid = creatorOnly(c);
            Map<String, Object> user = server.db.userByPhone(c.param("telphone"));
            if (user == null) throw new ApiError(1001, "该手机号还没有注册");
            if (members(pid).contains(uid(user))) throw new ApiError(1001, "已经是亲友了");
            family.computeIfAbsent(pid, k -> new ArrayList<>()).add(uid(user));
            return map("pet_owner", author(uid(user)));
        });
        s.route("userPet/ownerDelete", c -> {
            int pid = creatorOnly(c);
            Integer del = c.intParam("del_uid", 0);
            if (del == creator(pid) || !family.getOrDefault(pid, List.of()).contains(del)) throw new ApiError(1001, "不能删除该亲友");
            family.get(pid).remove(del);
            return map();
        });
    }

    /** The pet's creator (from MyRoutes' pets), then the family members added to it. */
    public List<Integer> members(int pid) {
        List<Integer> uids = new ArrayList<>();
        uids.add(creator(pid));
        uids.addAll(family.getOrDefault(pid, List.of()));
        return uids;
    }

    int creator(int pid) {
        Map<String, Object> pet = MyRoutes.current == null ? null : MyRoutes.current.pets.get(pid);
        if (pet == null) throw new ApiError(1001, "狗狗不存在");
        return uid(pet);
    }

    int creatorOnly(Call c) {
        int pid = c.intParam("pid", 0);
        if (creator(pid) != uid(c.requireUser())) throw new ApiError(1001, "只有狗咪创建者才能管理亲友");
        return pid;
    }

    /** The user's own entry under id (ApiError if someone else's or gone), or a new one when id is 0. */
    Map<String, Object> mine(Map<Integer, Map<String, Object>> table, int id, Map<String, Object> me, String idKey) {
        if (id == 0) {
            id = server.db.nextId();
            return map(idKey, id, "uid", uid(me), "created_time", (int) (System.currentTimeMillis() / 1000));
        }
        Map<String, Object> entry = table.get(id);
        if (entry == null || (int) entry.get("uid") != uid(me)) throw new ApiError(1001, "记录不存在");
        return entry;
    }

    /** Newest first by the date stamp; a page ends where the stamp changes so the cursor skips nothing. */
    static List<Map<String, Object>> page(Map<Integer, Map<String, Object>> table, String stampKey, int last,
                                          Predicate<Map<String, Object>> filter) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> e : table.values()) {
            if (filter.test(e) && (last == 0 || (int) e.get(stampKey) < last)) all.add(e);
        }
        all.sort(Comparator.comparing((Map<String, Object> e) -> -(int) e.get(stampKey)));
        int end = Math.min(PAGE, all.size());
        while (end < all.size() && all.get(end).get(stampKey).equals(all.get(end - 1).get(stampKey))) end++;
        return all.subList(0, end);
    }

    Predicate<Map<String, Object>> inMonth(Call c) {
        int me = uid(c.requireUser()), year = c.intParam("date_year", -1), month = c.intParam("date_month", 0);
        return a -> (int) a.get("uid") == me && (year == -1
                || ((String) a.get("happen_date")).startsWith(String.format("%04d-%02d-", year, month)));
    }

    /** The image keys (comma-joined file_list) or the video and its cover; each must have been uploaded. */
    List<Map<String, Object>> files(Call c, int nodeId, int uid) {
        List<Map<String, Object>> files = new ArrayList<>();
        String video = text(c, "video_url");
        String[] keys = video.isEmpty() ? text(c, "file_list").split(",") : new String[]{video};
        for (String key : keys) {
            if (key.isEmpty()) continue;
            if (!server.files.containsKey(key)) throw new ApiError(1001, "文件未上传");
            files.add(map("fid", server.db.nextId(), "node_id", nodeId, "uid", uid, "file_type", video.isEmpty() ? 1 : 3,
                    "file_url", key, "video_img_url", text(c, "video_img_url"), "created_time", (int) (System.currentTimeMillis() / 1000)));
        }
        return files;
    }

    static LocalDate date(String ymd) {
        try {
            String[] p = ymd.split("-");
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (RuntimeException e) {
            throw new ApiError(1001, "请选择日期");
        }
    }

    static int stamp(LocalDate date) {
        return (int) date.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    static double amount(Call c, String key, boolean required) {
        String value = text(c, key).trim();
        if (value.isEmpty() && !required) return 0;
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new ApiError(1001, "请输入金额");
        }
    }

    static String text(Call c, String key) {
        return c.param(key) == null ? "" : c.param(key);
    }

    Map<String, Object> author(int uid) {
        Map<String, Object> u = new LinkedHashMap<>(server.db.users.getOrDefault(uid, Map.of("uid", uid)));
        u.remove("password");
        u.remove("phone");
        u.remove("token");
        return u;
    }

    static int uid(Map<String, Object> u) {
        return ((Number) u.get("uid")).intValue();
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
