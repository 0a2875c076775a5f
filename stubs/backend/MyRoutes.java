// Stand-in for the app's HTTP backend: the profiles, pets, addresses, follows and the blacklist routes (data in memory, built from what the app sends).
package backend;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for the app's "my" backend: profiles (userInfo/profile, userInfo/update), pets
 * (userPet/create, update, info, list, delete, chooseCat), addresses and districts (location/*),
 * follow and fan lists (userRelation/followList, fanList, on the forum's relations), the blacklist
 * (userBlack/*) and a user's or a pet's posts (forum/user, forum/userPet, on the forum's posts).
 * Data lives in memory and is built from what the app sends; the district table is the server's
 * own configuration.
 */
public class MyRoutes {
    public static MyRoutes current;
    static final int PAGE = 10;

    final BackendServer server;
    public final Map<Integer, Map<String, Object>> pets = new LinkedHashMap<>();
    public final Map<Integer, Map<String, Object>> addresses = new LinkedHashMap<>();
    /** {bid, uid, b_uid, created_time}: uid blacklisted b_uid */
    public final List<Map<String, Object>> blacks = new ArrayList<>();
    /** id, parent_id, name, city_code, district_code */
    public final List<Map<String, Object>> districts = new ArrayList<>();

    public MyRoutes(BackendServer s) {
        server = s;
        current = this;
        district(1, 0, "浙江省", "", "");
        district(11, 1, "杭州市", "330100", "");
        district(111, 11, "西湖区", "330100", "330106");
        district(112, 11, "上城区", "330100", "330102");
        district(2, 0, "北京市", "110100", "");
        district(21, 2, "朝阳区", "110100", "110105");

        s.route("userInfo/profile", c -> {
            int me = uid(c.requireUser()), pUid = c.intParam("p_uid", 0);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("user_info", userOut(user(pUid)));
            data.put("post_list", forum().postPage(c, p -> (int) p.get("uid") == pUid).get("post_list"));
            data.put("is_follow", forum().findRelation(me, pUid) != null ? 1 : 0);
            data.put("is_user_black", findBlack(me, pUid) != null ? 1 : 0);
            data.put("foster_id", 0);
            data.put("is_mating", 0);
            return data;
        });
        s.route("userInfo/update", c -> {
            Map<String, Object> me = c.requireUser();
            for (String key : new String[]{"gender", "signature", "resident_city", "resident_city_code", "birthday", "pet_experience", "nickname"}) {
                if (c.param(key) == null) continue;
                me.put(key, key.equals("gender") ? (Object) c.intParam(key, 0) : c.param(key));
            }
            return Map.of("user_info", userOut(me));
        });

        s.route("userPet/create", c -> {
            Map<String, Object> me = c.requireUser();
            int pid = server.db.nextId();
            Map<String, Object> pet = new LinkedHashMap<>();
            pet.put("pid", pid);
            pet.put("uid", uid(me));
            savePet(pet, c);
            pets.put(pid, pet);
            me.put("default_pid", pid);
            return Map.of("user_pet", petOut(pet), "user_info", userOut(me));
        });
        s.route("userPet/update", c -> {
            Map<String, Object> pet = ownPet(c);
            savePet(pet, c);
            return Map.of("user_pet", petOut(pet));
        });
        s.route("userPet/info", c -> Map.of("user_pet", petOut(pet(c.intParam("pid", 0)))));
        s.route("userPet/list", c -> {
            int pUid = c.intParam("p_uid", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            // 自己创建的狗狗, 以及作为亲友加入的狗狗 (uid 仍是创建者)
            pets.values().stream().filter(p -> (int) p.get("uid") == pUid || (NoteRoutes.current != null
                    && NoteRoutes.current.family.getOrDefault((int) p.get("pid"), List.of()).contains(pUid))).forEach(p -> list.add(petOut(p)));
            return Map.of("user_pet_list", list);
        });
        s.route("userPet/delete", c -> {
            Map<String, Object> me = c.requireUser(), pet = ownPet(c);
            if (!String.valueOf(me.get("phone")).equals(c.param("telphone"))) throw new ApiError(1001, "手机号不正确");
            pets.remove(pet.get("pid"));
            if (pet.get("pid").equals(me.get("default_pid"))) me.put("default_pid", 0);
            return Map.of();
        });
        s.route("userPet/chooseCat", c -> {
            Map<String, Object> me = c.requireUser();
            me.put("default_pid", pet(c.intParam("pid", 0)).get("pid"));
            return Map.of();
        });

        s.route("location/districtList", c -> {
            int parent = c.intParam("parent_id", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            districts.stream().filter(d -> (int) d.get("parent_id") == parent).forEach(list::add);
            return Map.of("district_list", list);
        });
        s.route("location/addressList", c -> {
            int me = uid(c.requireUser());
            List<Map<String, Object>> list = new ArrayList<>();
            addresses.values().stream().filter(a -> (int) a.get("uid") == me).forEach(list::add);
            return Map.of("address_list", list);
        });
        s.route("location/addressUpdate", c -> {
            int me = uid(c.requireUser());
            Map<String, Object> a;
            if (c.param("aid") != null) {
                a = addresses.get(c.intParam("aid", 0));
                if (a == null || (int) a.get("uid") != me) throw new ApiError(1001, "地址不存在");
            } else {
                a = new LinkedHashMap<>();
                a.put("aid", server.db.nextId());
                a.put("uid", me);
            }
            for (String key : new String[]{"contact_name", "contact_tel", "address_detail", "city_code", "district_name", "district_code"}) {
                String v = c.param(key) == null ? "" : c.param(key).trim();
                if (v.isEmpty() && !key.endsWith("_code")) throw new ApiError(1001, "请填写完整信息");
                a.put(key, v);
            }
            addresses.put((int) a.get("aid"), a);
            return Map.of("address", a);
        });
        s.route("location/addressDelete", c -> {
            int me = uid(c.requireUser());
            Map<String, Object> a = addresses.get(c.intParam("aid", 0));
            if (a == null || (int) a.get("uid") != me) throw new ApiError(1001, "地址不存在");
            addresses.remove(a.get("aid"));
            return Map.of();
        });

        // 关注列表、粉丝列表: 关系由社区的 userRelation/follow 建立
        s.route("userRelation/followList", c -> relationPage(c, "uid", "f_uid"));
        s.route("userRelation/fanList", c -> relationPage(c, "f_uid", "uid"));

        s.route("userBlack/create", c -> {
            int me = uid(c.requireUser()), b = c.intParam("b_uid", 0);
            if (!server.db.users.containsKey(b) || b == me) throw new ApiError(1001, "无法拉黑该用户");
            if (findBlack(me, b) == null)
                blacks.add(ForumRoutes.map("bid", server.db.nextId(), "uid", me, "b_uid", b, "created_time", forum().now()));
            return Map.of();
        });
        s.route("userBlack/delete", c -> {
            blacks.remove(findBlack(uid(c.requireUser()), c.intParam("b_uid", 0)));
            return Map.of();
        });
        s.route("userBlack/list", c -> {
            int me = uid(c.requireUser()), last = c.intParam("last_id", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            blacks.stream().filter(b -> (int) b.get("uid") == me && (last == 0 || (int) b.get("bid") < last))
                    .sorted(Comparator.comparing(b -> -(int) b.get("bid"))).limit(PAGE).forEach(b -> {
                        Map<String, Object> o = new LinkedHashMap<>(b);
                        o.put("b_user_info", userOut(user((int) b.get("b_uid"))));
                        list.add(o);
                    });
            return Map.of("black_list", list);
        });

        s.route("forum/user", c -> {
            int pUid = c.intParam("p_uid", 0);
            return forum().postPage(c, p -> (int) p.get("uid") == pUid);
        });
        s.route("forum/userPet", c -> {
            int petId = c.intParam("pet_id", 0);
            return forum().postPage(c, p -> (int) p.get("pet_id") == petId);
        });
    }

    /** 名字、品种、性别、头像、生日 */
    void savePet(Map<String, Object> pet, Call c) {
        String name = c.param("name") == null ? "" : c.param("name").trim();
        if (name.isEmpty()) throw new ApiError(1001, "请填写狗狗名字");
        int y = c.intParam("birth_year", 0), m = c.intParam("birth_month", 0), d = c.intParam("birth_day", 0);
        if (y == 0 || m == 0 || d == 0) throw new ApiError(1001, "请选择狗狗生日");
        pet.put("pet_name", name);
        pet.put("pet_species", c.param("species") == null ? "" : c.param("species"));
        pet.put("pet_gender", c.intParam("gender", 0));
        pet.put("pet_avatar", c.param("avatar_url") == null ? "" : c.param("avatar_url"));
        pet.put("birth_year", y);
        pet.put("birth_month", m);
        pet.put("birth_day", d);
    }

    Map<String, Object> petOut(Map<String, Object> pet) {
        Map<String, Object> o = new LinkedHashMap<>(pet);
        Period age = Period.between(LocalDate.of((int) pet.get("birth_year"), (int) pet.get("birth_month"), (int) pet.get("birth_day")), LocalDate.now());
        o.put("pet_age", age.getYears() > 0 ? age.getYears() + "岁" : age.getMonths() + "个月");
        o.put("post_num", (int) forum().posts.values().stream().filter(p -> ForumRoutes.live(p) && pet.get("pid").equals(p.get("pet_id"))).count());
        return o;
    }

    Map<String, Object> pet(int pid) {
        Map<String, Object> pet = pets.get(pid);
        if (pet == null) throw new ApiError(1001, "狗狗不存在");
        return pet;
    }

    Map<String, Object> ownPet(Call c) {
        Map<String, Object> pet = pet(c.intParam("pid", 0));
        if ((int) pet.get("uid") != uid(c.requireUser())) throw new ApiError(1001, "只有狗咪创建者才能做此操作");
        return pet;
    }

    Map<String, Object> user(int uid) {
        Map<String, Object> u = server.db.users.get(uid);
        if (u == null) throw new ApiError(1001, "用户不存在");
        return u;
    }

    /** 对外的用户资料: 不含手机号、密码、token; 狗狗数和获赞数按现有数据计算 */
    Map<String, Object> userOut(Map<String, Object> user) {
        Map<String, Object> o = new LinkedHashMap<>(user);
        o.remove("password");
        o.remove("phone");
        o.remove("token");
        int uid = uid(user);
        o.put("cat_num", (int) pets.values().stream().filter(p -> (int) p.get("uid") == uid).count());
        o.put("like_num", (int) forum().likes.stream().filter(l -> (int) l.get("post_uid") == uid).count());
        return o;
    }

    /** 按 rid 顺序分页 (last_rid 之后), 每项 {rid, f_user_info} */
    Object relationPage(Call c, String self, String other) {
        int pUid = c.intParam("p_uid", 0), last = c.intParam("last_rid", 0);
        Predicate<Map<String, Object>> mine = r -> (int) r.get(self) == pUid;
        List<Map<String, Object>> list = new ArrayList<>();
        boolean after = last == 0;
        for (Map<String, Object> r : forum().relations) {
            if (!mine.test(r)) continue;
            if (after && list.size() < PAGE) list.add(ForumRoutes.map("rid", r.get("rid"), "f_user_info", userOut(user((int) r.get(other)))));
            if ((int) r.get("rid") == last) after = true;
        }
        return Map.of("user_list", list);
    }

    Map<String, Object> findBlack(int uid, int bUid) {
        for (Map<String, Object> b : blacks) if ((int) b.get("uid") == uid && (int) b.get("b_uid") == bUid) return b;
        return null;
    }

    void district(int id, int parent, String name, String cityCode, String districtCode) {
        districts.add(ForumRoutes.map("id", id, "parent_id", parent, "name", name, "city_code", cityCode, "district_code", districtCode));
    }

    static ForumRoutes forum() {
        return ForumRoutes.current;
    }

    static int uid(Map<String, Object> u) {
        return ((Number) u.get("uid")).intValue();
    }
}
