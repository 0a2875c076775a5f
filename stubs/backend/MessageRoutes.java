// Stand-in for the app's HTTP backend: the conversations, chat, notifications and the live room routes (data in memory, built from what the app sends).
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's message backend: private messages (conversation/index, message/history,
 * message/create, message/readNew, userInfo/chat), system notifications (notification/system) and
 * the live rooms (liveRoom/index, messageRefresh, messageCreate). Data lives in memory and is
 * built from what the app sends. A notification is made by the route that causes it, through
 * {@link #notice}; the live rooms are the server's own configuration (room 1 from the start, tests
 * may add more through {@link #addRoom}). The unread counts the main screen reads
 * (message/unreadNum) are kept on the user as "new_message_num" and "new_noti_num".
 */
public class MessageRoutes {
    public static MessageRoutes current;
    static final int PAGE = 20;

    final BackendServer server;
    /** {cid, uid, to_uid, type, txt_content, file_url, node_*, created_time, is_read} */
    public final List<Map<String, Object>> messages = new ArrayList<>();
    /** {nid, uid, from_uid, type, content, quote, node_type, node_id, node_id_sel, created_time} */
    public final List<Map<String, Object>> notices = new ArrayList<>();
    /** lid → {lid, uid (the host, whose messages are is_authority 1), created_time} */
    public final Map<Integer, Map<String, Object>> rooms = new LinkedHashMap<>();
    /** {cid, lid, uid, nickname, type, txt_content, ..., is_authority, created_time} */
    public final List<Map<String, Object>> roomMessages = new ArrayList<>();

    public MessageRoutes(BackendServer s) {
        server = s;
        current = this;
        addRoom(1, 0);

        s.route("conversation/index", c -> {
            int me = uid(c.requireUser()), last = c.intParam("last_id", 0);
            Map<Integer, Map<String, Object>> byPeer = new LinkedHashMap<>();
            synchronized (messages) {
                for (Map<String, Object> m : messages) {
                    if ((int) m.get("uid") != me && (int) m.get("to_uid") != me) continue;
                    int peer = (int) m.get("uid") == me ? (int) m.get("to_uid") : (int) m.get("uid");
                    Map<String, Object> conv = byPeer.computeIfAbsent(peer, p -> ForumRoutes.map("rid", p, "uid", p,
                            "user_info", peerInfo(p), "unread_num", 0));
                    conv.put("last_send_message", (int) m.get("type") == 0 ? m.get("txt_content") : (int) m.get("type") == 1 ? "[图片]" : m.get("node_title"));
                    conv.put("last_send_time", m.get("created_time"));
                    if ((int) m.get("to_uid") == me && (int) m.get("is_read") == 0)
                        conv.put("unread_num", (int) conv.get("unread_num") + 1);
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            byPeer.values().stream().filter(v -> last == 0 || (int) v.get("last_send_time") < last)
                    .sorted(Comparator.comparing(v -> -(int) v.get("last_send_time"))).limit(PAGE).forEach(list::add);
            return Map.of("conversation_list", list);
        });
        s.route("userInfo/chat", c -> {
            int me = uid(c.requireUser()), peer = c.intParam("p_uid", 0);
            if (peer != 0 && !server.db.users.containsKey(peer)) throw new ApiError(1001, "用户不存在");
            MyRoutes my = MyRoutes.current;
            return ForumRoutes.map("user_info", peerInfo(peer), "is_user_black", my != null && my.findBlack(peer, me) != null ? 1 : 0);
        });
        s.route("message/history", c -> {
            int me = uid(c.requireUser()), peer = c.intParam("to_uid", 0), last = c.intParam("last_id", 0);
            List<Map<String, Object>> page = new ArrayList<>();
            synchronized (messages) {
                for (int i = messages.size() - 1; i >= 0 && page.size() < PAGE; i--) {
                    Map<String, Object> m = messages.get(i);
                    if (between(m, me, peer) && (last == 0 || (int) m.get("cid") < last)) page.add(0, m);
                }
            }
            return Map.of("message_list", page);
        });
        s.route("message/create", c -> {
            Map<String, Object> user = c.requireUser();
            int me = uid(user), peer = c.intParam("to_uid", 0), type = c.intParam("type", 0);
            if (type == 0 && (c.param("txt_content") == null || c.param("txt_content").trim().isEmpty()))
                throw new ApiError(1001, "请输入内容");
            if (peer != 0 && !server.db.users.containsKey(peer)) throw new ApiError(1001, "用户不存在");
            if (MyRoutes.current != null && MyRoutes.current.findBlack(peer, me) != null)
                throw new ApiError(1001, "已经被对方拉黑，不能发送消息");
            Map<String, Object> m = content(c, ForumRoutes.map("cid", server.db.nextId(), "uid", me, "to_uid", peer));
            m.put("is_read", 0);
            synchronized (messages) {
                messages.add(m);
                recount(peer);
            }
            return ForumRoutes.map("cid", m.get("cid"), "created_time", m.get("created_time"));
        });
        // 已读标记: the app sends the cid of the peer's last message it shows (under a blank key);
        // the peer's messages up to it are read, later unread ones come back as new
        s.route("message/readNew", c -> {
            int me = uid(c.requireUser()), peer = c.intParam("to_uid", 0), seen = c.intParam("", 0);
            int lastRead = 0;
            List<Map<String, Object>> fresh = new ArrayList<>();
            synchronized (messages) {
                for (Map<String, Object> m : messages) {
                    if (!between(m, me, peer)) continue;
                    int cid = (int) m.get("cid");
                    if ((int) m.get("uid") == me) {
                        if ((int) m.get("is_read") == 1) lastRead = cid;
                    } else if ((int) m.get("is_read") == 0) {
                        if (cid > seen) fresh.add(new LinkedHashMap<>(m));
                        m.put("is_read", 1);
                    }
                }
                recount(me);
            }
            Map<String, Object> data = ForumRoutes.map("last_read_cid", lastRead);
            if (!fresh.isEmpty()) data.put("message_list", fresh);
            return data;
        });
        s.route("notification/system", c -> {
            Map<String, Object> user = c.requireUser();
            int me = uid(user), last = c.intParam("last_id", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (notices) {
                for (int i = notices.size() - 1; i >= 0 && list.size() < PAGE; i--) {
                    Map<String, Object> n = notices.get(i);
                    if ((int) n.get("uid") == me && (last == 0 || (int) n.get("nid") < last)) {
                        Map<String, Object> out = new LinkedHashMap<>(n);
                        if ((int) n.get("from_uid") != 0) out.put("from_user_info", peerInfo((int) n.get("from_uid")));
                        list.add(out);
                    }
                }
            }
            user.put("new_noti_num", 0);
            return Map.of("noti_list", list);
        });
        s.route("liveRoom/index", c -> {
            c.requireUser();
            Map<String, Object> room = room(c);
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (roomMessages) {
                for (int i = roomMessages.size() - 1; i >= 0 && list.size() < PAGE; i--)
                    if (roomMessages.get(i).get("lid").equals(room.get("lid"))) list.add(0, roomMessages.get(i));
            }
            return Map.of("live_room", room, "message_list", list);
        });
        s.route("liveRoom/messageRefresh", c -> {
            Map<String, Object> room = room(c);
            int last = c.intParam("last_cid", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (roomMessages) {
                for (Map<String, Object> m : roomMessages)
                    if (m.get("lid").equals(room.get("lid")) && (int) m.get("cid") > last) list.add(m);
            }
            return list.isEmpty() ? Map.of() : Map.of("message_list", list);
        });
        s.route("liveRoom/messageCreate", c -> {
            Map<String, Object> user = c.requireUser();
            Map<String, Object> room = room(c);
            if (c.intParam("type", 0) == 0 && (c.param("txt_content") == null || c.param("txt_content").trim().isEmpty()))
                throw new ApiError(1001, "请输入内容");
            Map<String, Object> m = content(c, ForumRoutes.map("cid", server.db.nextId(), "lid", room.get("lid"), "uid", uid(user),
                    "nickname", user.get("nickname"), "is_authority", room.get("uid").equals(user.get("uid")) ? 1 : 0));
            synchronized (roomMessages) {
                roomMessages.add(m);
            }
            return Map.of("cid", m.get("cid"));
        });
    }

    /** A notification for uid (type 1 喜欢 2 评论 3 点赞 4 被关注; node_type 3 post, 4 reply, 9 follow), counted as new. */
    public void notice(int uid, int fromUid, int type, String content, String quote, int nodeType, int nodeId, int nodeIdSel) {
        synchronized (notices) {
            notices.add(ForumRoutes.map("nid", server.db.nextId(), "uid", uid, "from_uid", fromUid, "type", type,
                    "content", content, "quote", quote, "node_type", nodeType, "node_id", nodeId, "node_id_sel", nodeIdSel,
                    "created_time", ForumRoutes.current.now()));
        }
        Map<String, Object> u = server.db.users.get(uid);
        if (u != null) u.put("new_noti_num", ((Number) u.getOrDefault("new_noti_num", 0)).intValue() + 1);
    }

    /** A live room with its host (0: nobody hosts it). */
    public void addRoom(int lid, int hostUid) {
        rooms.put(lid, ForumRoutes.map("lid", lid, "uid", hostUid, "created_time", (int) (System.currentTimeMillis() / 1000)));
    }

    Map<String, Object> room(Call c) {
        Map<String, Object> room = rooms.get(c.intParam("lid", 0));
        if (room == null) throw new ApiError(1001, "直播室不存在");
        return room;
    }

    /** The message fields the app posts (type, text, image key, node card), with the time it was made. */
    Map<String, Object> content(Call c, Map<String, Object> m) {
        m.put("type", c.intParam("type", 0));
        m.put("txt_content", c.param("txt_content"));
        m.put("file_url", c.param("file_url"));
        m.put("node_id", c.intParam("node_id", 0));
        m.put("node_type", c.intParam("node_type", 0));
        m.put("node_title", c.param("node_title"));
        m.put("node_price", c.param("node_price"));
        m.put("created_time", ForumRoutes.current.now());
        return m;
    }

    /** The other side of a chat; uid 0 is the customer service. */
    Map<String, Object> peerInfo(int uid) {
        Map<String, Object> user = server.db.users.get(uid);
        return user == null ? ForumRoutes.map("uid", uid, "nickname", "示例客服") : AuthRoutes.userInfo(user);
    }

    /** The unread messages to uid, for the main screen's count. */
    void recount(int uid) {
        Map<String, Object> user = server.db.users.get(uid);
        if (user != null)
            user.put("new_message_num", (int) messages.stream().filter(m -> (int) m.get("to_uid") == uid && (int) m.get("is_read") == 0).count());
    }

    static boolean between(Map<String, Object> m, int a, int b) {
        return ((int) m.get("uid") == a && (int) m.get("to_uid") == b) || ((int) m.get("uid") == b && (int) m.get("to_uid") == a);
    }

    static int uid(Map<String, Object> u) {
        return ((Number) u.get("uid")).intValue();
    }
}
