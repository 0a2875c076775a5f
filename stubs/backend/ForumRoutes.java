// Stand-in for the app's HTTP backend: the forum, posts, replies, likes, collections and reports routes (data in memory, built from what the app sends).
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Stand-in for the app's forum backend (forum/*, forumPost/*, forumReply/*, collect/*,
 * userRelation/follow*, report/create). Data lives in memory and is built from what the app
 * sends; the topics are the server's own configuration, so the three that the app opens by id
 * (1, 4, 5) are there from the start and tests may add more through {@link #addTopic}.
 */
public class ForumRoutes {
    public static ForumRoutes current;
    static final int PAGE = 10;

    final BackendServer server;
    public final Map<Integer, Map<String, Object>> topics = new LinkedHashMap<>();
    public final Map<Integer, Map<String, Object>> posts = new LinkedHashMap<>();
    public final Map<Integer, Map<String, Object>> replies = new LinkedHashMap<>();
    /** lid → {lid, pid, uid, post_uid, created_time} */
    public final List<Map<String, Object>> likes = new ArrayList<>();
    public final Set<String> replyLikes = new HashSet<>();
    /** {uid, node_id, type} */
    public final List<Map<String, Object>> collects = new ArrayList<>();
    /** {rid, uid, f_uid}: uid follows f_uid */
    public final List<Map<String, Object>> relations = new ArrayList<>();
    /** {uid, content, node_id, node_type} */
    public final List<Map<String, Object>> reports = new ArrayList<>();
    /** uid → time the followed posts were last read */
    final Map<Integer, Integer> followRead = new LinkedHashMap<>();
    int lastTime;

    public ForumRoutes(BackendServer s) {
        server = s;
        current = this;
        addTopic(1, "关注", 1);
        addTopic(4, "晒宠", 2);
        addTopic(5, "知识", 4);
        s.route("forum/index", c -> postPage(c, p -> true));
        s.route("forum/follow", c -> {
            Map<String, Object> me = c.requireUser();
            followRead.put(uid(me), now());
            Set<Integer> f = followed(uid(me));
            return postPage(c, p -> f.contains(p.get("uid")));
        });
        s.route("forum/followUnread", c -> {
            int me = uid(c.requireUser());
            Set<Integer> f = followed(me);
            int read = followRead.getOrDefault(me, 0);
            return Map.of("is_unread", (int) posts.values().stream()
                    .filter(p -> f.contains(p.get("uid")) && (int) p.get("created_time") > read && live(p)).count());
        });
        s.route("forum/topicList", c -> {
            int type = c.intParam("type", 0), last = c.intParam("last_id", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            topics.values().stream().filter(t -> (int) t.get("type") == type && (last == 0 || (int) t.get("weight") < last))
                    .sorted(Comparator.comparing(t -> -(int) t.get("weight"))).limit(PAGE).forEach(list::add);
            return Map.of("topic_list", list);
        });
        s.route("forum/topic", c -> {
            Map<String, Object> t = topic(c.intParam("topic_id", 0));
            Map<String, Object> data = postPage(c, p -> t.get("tid").equals(p.get("topic_id")));
            data.put("topic_info", t);
            return data;
        });
        s.route("forumPost/create", this::create);
        s.route("forumPost/info", c -> {
            Map<String, Object> p = post(c), me = c.user();
            int pid = (int) p.get("pid");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("post_info", out(p, me));
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> like : likes) if ((int) like.get("pid") == pid) l.add(like);
            data.put("like_list", l);
            data.put("is_collect", me != null && findCollect(uid(me), pid) != null ? 1 : 0);
            data.put("is_follow", me != null && findRelation(uid(me), (int) p.get("uid")) != null ? 1 : 0);
            if (topics.containsKey(p.get("topic_id"))) data.put("topic_info", topics.get(p.get("topic_id")));
            if (MyRoutes.current != null && MyRoutes.current.pets.containsKey(p.get("pet_id"))) data.put("user_pet", MyRoutes.current.pets.get(p.get("pet_id")));
            return data;
        });
        s.route("forumPost/replyList", c -> {
            int pid = c.intParam("pid", 0), last = c.intParam("last_id", 0);
            return Map.of("reply_list", replyPage(c.user(), r -> (int) r.get("pid") == pid && (int) r.get("rid_floor") == 0
                    && (int) r.get("rid") > last));
        });
        s.route("forumPost/like", c -> like(c, true));
        s.route("forumPost/unLike", c -> like(c, false));
        s.route("forumPost/likeList", c -> {
            int pid = c.intParam("pid", 0), pUid = c.intParam("p_uid", 0), last = c.intParam("last_id", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = likes.size() - 1; i >= 0 && list.size() < PAGE; i--) {
                Map<String, Object> l = likes.get(i);
                if ((last > 0 && (int) l.get("lid") >= last) || (pid > 0 ? (int) l.get("pid") != pid : (int) l.get("post_uid") != pUid)) continue;
                Map<String, Object> o = new LinkedHashMap<>(l);
                o.put("user_info", author((int) l.get("uid")));
                if (pid == 0) o.put("post_content", posts.get(l.get("pid")).get("content"));
                list.add(o);
            }
            return Map.of("like_list", list);
        });
        s.route("forumPost/delete", c -> {
            Map<String, Object> p = post(c);
            if ((int) p.get("uid") != uid(c.requireUser())) throw new ApiError(1001, "只能删除自己的帖子");
            p.put("is_delete", 1);
            return Map.of();
        });
        s.route("forumReply/create", this::reply);
        // 帖子详情页以空键发送回复id，回复详情页用 rid
        s.route("forumReply/delete", c -> {
            Map<String, Object> me = c.requireUser(), r = replies.get(Integer.parseInt(c.param(c.param("rid") != null ? "rid" : "")));
            Map<String, Object> p = posts.get(r.get("pid"));
            if (uid(me) != (int) r.get("uid") && uid(me) != (int) p.get("uid")) throw new ApiError(1001, "无权删除");
            r.put("is_delete", 1);
            return Map.of("reply_num", countReplies(p));
        });
        s.route("forumReply/info", c -> {
            Map<String, Object> r = replies.get(c.intParam("rid", 0)), me = c.user();
            if (r == null) throw new ApiError(1001, "回复不存在");
            int rid = (int) r.get("rid");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("post_info", out(posts.get(r.get("pid")), me));
            data.put("reply_info", outReply(r, me));
            data.put("reply_list", replyPage(me, x -> (int) x.get("rid_floor") == rid));
            return data;
        });
        s.route("forumReply/list", c -> {
            int rid = c.intParam("rid", 0), last = c.intParam("last_id", 0);
            return Map.of("list", replyPage(c.user(), x -> (int) x.get("rid_floor") == rid && (int) x.get("rid") > last));
        });
        s.route("forumReply/like", c -> replyLike(c, true));
        s.route("forumReply/unLike", c -> replyLike(c, false));
        s.route("collect/create", c -> {
            int me = uid(c.requireUser()), pid = (int) post(c.intParam("node_id", 0)).get("pid");
            if (findCollect(me, pid) == null) collects.add(map("uid", me, "node_id", pid, "type", c.intParam("type", 1)));
            return Map.of();
        });
        s.route("collect/delete", c -> {
            collects.remove(findCollect(uid(c.requireUser()), c.intParam("node_id", 0)));
            return Map.of();
        });
        s.route("collect/index", c -> {
            Map<String, Object> me = c.requireUser();
            int last = c.intParam("last_id", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            collects.stream().filter(x -> (int) x.get("uid") == uid(me))
                    .map(x -> posts.get(x.get("node_id"))).filter(p -> live(p) && (last == 0 || (int) p.get("pid") < last))
                    .sorted(Comparator.comparing(p -> -(int) p.get("pid"))).limit(PAGE).forEach(p -> list.add(out(p, me)));
            return Map.of("node_list", list);
        });
        s.route("userRelation/follow", c -> {
            int me = uid(c.requireUser()), f = c.intParam("f_uid", 0);
            if (!server.db.users.containsKey(f) || f == me) throw new ApiError(1001, "无法关注该用户");
            if (findRelation(me, f) == null) {
                relations.add(map("rid", server.db.nextId(), "uid", me, "f_uid", f));
                count(me, "follow_num", 1);
                count(f, "fan_num", 1);
                notice(f, me, 4, "", "", 9, me, 0);
            }
            return Map.of();
        });
        s.route("userRelation/followDelete", c -> {
            int me = uid(c.requireUser()), f = c.intParam("f_uid", 0);
            if (relations.remove(findRelation(me, f))) {
                count(me, "follow_num", -1);
                count(f, "fan_num", -1);
            }
            return Map.of();
        });
        s.route("report/create", c -> {
            reports.add(map("uid", uid(c.requireUser()), "content", c.param("content"),
                    "node_id", c.intParam("node_id", 0), "node_type", c.intParam("node_type", 0)));
            return Map.of();
        });
    }

    /** 通知对方：回复、点赞、关注（自己的动作不通知自己） */
    void notice(int to, int from, int type, String content, Object quote, int nodeType, int nodeId, int nodeIdSel) {
        if (to != from && MessageRoutes.current != null) {
            MessageRoutes.current.notice(to, from, type, content, String.valueOf(quote), nodeType, nodeId, nodeIdSel);
        }
    }

    public Map<String, Object> addTopic(int tid, String name, int type) {
        Map<String, Object> t = map("tid", tid, "topic_name", name, "cover_image", "", "topic_description", "",
                "post_num", 0, "weight", 1000 - tid, "auth_publish", 0);
        t.put("type", type);
        topics.put(tid, t);
        return t;
    }

    /** 发帖: content, topic_id, file_type (1 图片 / 3 视频), file_list (逗号分隔的文件key), video_img_url */
    Object create(Call c) {
        Map<String, Object> me = c.requireUser();
        String content = c.param("content") == null ? "" : c.param("content").trim();
        String files = c.param("file_list") == null ? "" : c.param("file_list");
        if (content.isEmpty() && files.isEmpty()) throw new ApiError(1001, "内容不能为空");
        Map<String, Object> p = addPost(uid(me), c.intParam("topic_id", 0), content);
        p.put("pet_id", c.intParam("pet_id", 0));
        for (String key : files.split(",")) {
            if (key.isEmpty()) continue;
            ((List<Map<String, Object>>) p.get("file_list")).add(map("fid", server.db.nextId(), "node_type", 2, "node_id", p.get("pid"),
                    "uid", uid(me), "file_type", c.intParam("file_type", 1), "file_url", key, "duration", 0,
                    "created_time", p.get("created_time"), "video_img_url", c.param("video_img_url")));
        }
        return Map.of("pid", p.get("pid"));
    }

    /** 一篇新帖子（没有图片） */
    public Map<String, Object> addPost(int uid, int tid, String content) {
        int time = now(), pid = server.db.nextId();
        Map<String, Object> t = topics.get(tid);
        if (t != null) t.put("post_num", (int) t.get("post_num") + 1);
        Map<String, Object> p = map("pid", pid, "uid", uid, "topic_id", t == null ? 0 : tid, "title", "", "content", content,
                "pet_id", 0, "is_delete", 0, "created_time", time, "updated_time", time,
                "like_num", 0, "reply_num", 0, "topic_name", t == null ? "" : t.get("topic_name"));
        p.put("file_list", new ArrayList<Map<String, Object>>());
        posts.put(pid, p);
        return p;
    }

    /** 回复: pid, content, to_rid, to_uid, rid_floor, image_name */
    Object reply(Call c) {
        Map<String, Object> me = c.requireUser(), p = post(c);
        String content = c.param("content") == null ? "" : c.param("content").trim();
        String image = c.param("image_name") == null ? "" : c.param("image_name");
        if (content.isEmpty() && image.isEmpty()) throw new ApiError(1001, "回复内容不能为空");
        int floor = c.intParam("rid_floor", 0), toUid = c.intParam("to_uid", 0);
        while (floor > 0 && replies.containsKey(floor) && (int) replies.get(floor).get("rid_floor") > 0) floor = (int) replies.get(floor).get("rid_floor");
        Map<String, Object> to = server.db.users.get(toUid);
        Map<String, Object> r = map("rid", server.db.nextId(), "pid", p.get("pid"), "uid", uid(me), "content", content,
                "is_delete", 0, "created_time", now(), "to_uid", toUid, "to_rid", c.intParam("to_rid", 0),
                "to_nickname", to == null ? "" : to.get("nickname"), "image_name", image, "rid_floor", floor, "like_num", 0);
        replies.put((int) r.get("rid"), r);
        Map<String, Object> quoted = replies.getOrDefault(c.intParam("to_rid", 0), replies.get(floor));
        if (floor > 0) notice(toUid > 0 ? toUid : (int) quoted.get("uid"), uid(me), 2, content, quoted.get("content"), 4, floor, (int) r.get("rid"));
        else notice((int) p.get("uid"), uid(me), 2, content, p.get("content"), 3, (int) p.get("pid"), (int) r.get("rid"));
        p.put("updated_time", now());
        int n = countReplies(p);
        p.put("reply_num", n);
        return map("reply_info", outReply(r, me), "reply_num", n);
    }

    Object like(Call c, boolean on) {
        Map<String, Object> me = c.requireUser(), p = post(c);
        Map<String, Object> mine = null;
        for (Map<String, Object> l : likes) if (l.get("pid").equals(p.get("pid")) && (int) l.get("uid") == uid(me)) mine = l;
        if (on && mine == null) {
            likes.add(map("lid", server.db.nextId(), "pid", p.get("pid"), "uid", uid(me),
                    "post_uid", p.get("uid"), "status", 0, "created_time", now()));
            notice((int) p.get("uid"), uid(me), 3, "", p.get("content"), 3, (int) p.get("pid"), 0);
        }
        if (!on && mine != null) likes.remove(mine);
        int n = (int) likes.stream().filter(l -> l.get("pid").equals(p.get("pid"))).count();
        p.put("like_num", n);
        return Map.of("like_num", n);
    }

    Object replyLike(Call c, boolean on) {
        int me = uid(c.requireUser()), rid = c.intParam("rid", 0);
        Map<String, Object> r = replies.get(rid);
        if (r == null) throw new ApiError(1001, "回复不存在");
        if (on) replyLikes.add(rid + ":" + me); else replyLikes.remove(rid + ":" + me);
        int n = (int) replyLikes.stream().filter(k -> k.startsWith(rid + ":")).count();
        r.put("like_num", n);
        return Map.of("like_num", n);
    }

    /** 帖子分页: last_updated_time 游标 (0 = 第一页) 或 last_id (pid) 游标 */
    Map<String, Object> postPage(Call c, Predicate<Map<String, Object>> filter) {
        Map<String, Object> me = c.user();
        boolean byTime = c.param("last_updated_time") != null, video = "1".equals(c.param("has_video"));
        int last = byTime ? c.intParam("last_updated_time", 0) : c.intParam("last_id", 0);
        String key = byTime ? "updated_time" : "pid";
        List<Map<String, Object>> list = new ArrayList<>();
        posts.values().stream().filter(p -> live(p) && filter.test(p) && (last == 0 || (int) p.get(key) < last)
                        && (video || ((List<?>) p.get("file_list")).isEmpty() || !isVideo(p)))
                .sorted(Comparator.comparing(p -> -(int) p.get(key))).limit(PAGE).forEach(p -> list.add(out(p, me)));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("post_list", list);
        return data;
    }

    List<Map<String, Object>> replyPage(Map<String, Object> me, Predicate<Map<String, Object>> filter) {
        List<Map<String, Object>> list = new ArrayList<>();
        replies.values().stream().filter(filter).limit(PAGE).forEach(r -> list.add(outReply(r, me)));
        return list;
    }

    Map<String, Object> out(Map<String, Object> p, Map<String, Object> me) {
        Map<String, Object> o = new LinkedHashMap<>(p);
        o.put("author_info", author((int) p.get("uid")));
        o.put("is_like", me != null && likes.stream().anyMatch(l -> l.get("pid").equals(p.get("pid")) && (int) l.get("uid") == uid(me)) ? 1 : 0);
        return o;
    }

    Map<String, Object> outReply(Map<String, Object> r, Map<String, Object> me) {
        Map<String, Object> o = new LinkedHashMap<>(r);
        int rid = (int) r.get("rid");
        o.put("author_info", author((int) r.get("uid")));
        o.put("is_author", r.get("uid").equals(posts.get(r.get("pid")).get("uid")) ? 1 : 0);
        o.put("is_like", me != null && replyLikes.contains(rid + ":" + uid(me)) ? 1 : 0);
        if ((int) r.get("rid_floor") == 0) {
            List<Map<String, Object>> subs = new ArrayList<>();
            replies.values().stream().filter(x -> (int) x.get("rid_floor") == rid).forEach(x -> subs.add(outReply(x, me)));
            o.put("reply_num", subs.size());
            o.put("reply_list", subs.subList(0, Math.min(3, subs.size())));
        }
        return o;
    }

    Map<String, Object> author(int uid) {
        Map<String, Object> u = new LinkedHashMap<>(server.db.users.getOrDefault(uid, Map.of("uid", uid)));
        u.remove("password");
        u.remove("phone");
        u.remove("token");
        return u;
    }

    Map<String, Object> post(Call c) {
        return post(c.intParam("pid", 0));
    }

    Map<String, Object> post(int pid) {
        Map<String, Object> p = posts.get(pid);
        if (p == null) throw new ApiError(1001, "帖子不存在");
        return p;
    }

    Map<String, Object> topic(int tid) {
        Map<String, Object> t = topics.get(tid);
        if (t == null) throw new ApiError(1001, "话题不存在");
        return t;
    }

    int countReplies(Map<String, Object> p) {
        return (int) replies.values().stream().filter(r -> r.get("pid").equals(p.get("pid")) && (int) r.get("is_delete") == 0).count();
    }

    Set<Integer> followed(int uid) {
        Set<Integer> s = new HashSet<>();
        for (Map<String, Object> r : relations) if ((int) r.get("uid") == uid) s.add((int) r.get("f_uid"));
        return s;
    }

    Map<String, Object> findRelation(int uid, int fUid) {
        for (Map<String, Object> r : relations) if ((int) r.get("uid") == uid && (int) r.get("f_uid") == fUid) return r;
        return null;
    }

    Map<String, Object> findCollect(int uid, int pid) {
        for (Map<String, Object> x : collects) if ((int) x.get("uid") == uid && (int) x.get("node_id") == pid) return x;
        return null;
    }

    void count(int uid, String key, int d) {
        Map<String, Object> u = server.db.users.get(uid);
        if (u != null) u.put(key, ((Number) u.getOrDefault(key, 0)).intValue() + d);
    }

    static boolean live(Map<String, Object> p) {
        return p != null && (int) p.get("is_delete") == 0;
    }

    static boolean isVideo(Map<String, Object> p) {
        return (int) ((List<Map<String, Object>>) p.get("file_list")).get(0).get("file_type") == 3;
    }

    static int uid(Map<String, Object> u) {
        return ((Number) u.get("uid")).intValue();
    }

    /** 秒级时间, 严格递增 (分页游标不会重复) */
    synchronized int now() {
        lastTime = Math.max((int) (System.currentTimeMillis() / 1000), lastTime + 1);
        return lastTime;
    }

    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
