// Stand-in for the app's HTTP backend: the knowledge and the city page routes (data in memory, built from what the app sends).
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's knowledge backend (knowledge/index, list, detail) and the city page's
 * location/serviceCity. The knowledge articles are the server's own content, in memory (a few are
 * there from the start; category/add/detail put more); the cities come from MyRoutes' district
 * table and the signed-in user's city.
 */
public class KnowledgeRoutes {
    public static KnowledgeRoutes current;
    static final int PAGE = 10;

    /** cid, name */
    public final List<Map<String, Object>> categories = new ArrayList<>();
    /** kid, cate_id, title, description, weight, created_time */
    public final List<Map<String, Object>> knowledge = new ArrayList<>();
    /** did, node_id (= kid), type (0 图文, 1 文字), weight, img_url, video_length, video_url, content */
    public final List<Map<String, Object>> details = new ArrayList<>();
    final BackendServer server;

    public KnowledgeRoutes(BackendServer s) {
        server = s;
        current = this;
        int feed = category("喂养"), health = category("健康");
        int k = add(feed, "幼犬怎么喂", "幼犬一天喂几次、喂多少");
        detail(k, 1, "三个月以内的幼犬一天喂四次，之后改为三次，定时定量。", null, null);
        detail(k, 0, "幼犬粮用温水泡软再喂。", "knowledge/puppy_food.png", null);
        k = add(health, "疫苗接种", "幼犬要打哪几针疫苗");
        detail(k, 0, "疫苗接种的过程", "knowledge/vaccine.png", "knowledge/vaccine.mp4");

        s.route("knowledge/index", c -> ForumRoutes.map("cate_list", categories));
        // 按 weight 升序，last_id（上一页最后一条的 weight）之后的一页
        s.route("knowledge/list", c -> {
            int cate = c.intParam("cate_id", 0), last = c.intParam("last_id", 0);
            List<Map<String, Object>> page = new ArrayList<>();
            for (Map<String, Object> item : knowledge) {
                if ((int) item.get("cate_id") == cate && (int) item.get("weight") > last && page.size() < PAGE) page.add(item);
            }
            return ForumRoutes.map("knowledge_list", page);
        });
        s.route("knowledge/detail", c -> {
            int kid = c.intParam("kid", 0);
            if (knowledge.stream().noneMatch(item -> (int) item.get("kid") == kid)) throw new ApiError(1001, "知识不存在");
            List<Map<String, Object>> list = new ArrayList<>();
            details.stream().filter(d -> (int) d.get("node_id") == kid).forEach(list::add);
            return ForumRoutes.map("detail_list", list);
        });

        // 服务城市：省份、热门城市（有城市编码、没有区县编码的）、用户所在城市
        s.route("location/serviceCity", c -> {
            List<Map<String, Object>> provinces = new ArrayList<>(), hot = new ArrayList<>();
            for (Map<String, Object> d : MyRoutes.current.districts) {
                if ((int) d.get("parent_id") == 0) provinces.add(d);
                if (!"".equals(d.get("city_code")) && "".equals(d.get("district_code"))) hot.add(d);
            }
            Map<String, Object> me = c.user();
            Map<String, Object> loc = hot.isEmpty() ? ForumRoutes.map() : hot.get(0);
            if (me != null && me.get("city_code") != null) {
                loc = ForumRoutes.map("id", 0, "name", me.get("city_name"), "city_code", me.get("city_code"), "district_code", "");
                for (Map<String, Object> d : hot) if (d.get("city_code").equals(me.get("city_code"))) loc = d;
            }
            return ForumRoutes.map("province_list", provinces, "hot_list", hot, "loc_city", loc);
        });
    }

    public int category(String name) {
        int cid = server.db.nextId();
        categories.add(ForumRoutes.map("cid", cid, "name", name));
        return cid;
    }

    /** A new article at the end of its category (its weight is one more than any before). */
    public int add(int cateId, String title, String description) {
        int kid = server.db.nextId();
        knowledge.add(ForumRoutes.map("kid", kid, "cate_id", cateId, "title", title, "description", description,
                "weight", knowledge.size() + 1, "created_time", (int) (System.currentTimeMillis() / 1000)));
        return kid;
    }

    public void detail(int kid, int type, String content, String imgKey, String videoKey) {
        details.add(ForumRoutes.map("did", server.db.nextId(), "node_id", kid, "type", type, "weight", details.size(),
                "img_url", imgKey == null ? "" : imgKey, "video_length", videoKey == null ? 0 : 60,
                "video_url", videoKey == null ? "" : server.fileUrl(videoKey), "content", content));
    }
}
