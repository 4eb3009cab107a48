// Part of the backend stand-in: the home screens' paths. Banners, the start-up ad, buttons and home sections come
// from data/home.json; album rows are the stored albums (content data); rankings and "classmates listen" are counted
// from the stored study records; the message badge counts stored messages; the version check answers the stored
// "appVersion" setting; study-time uploads (learningRecordDetails/save, taskDetails/save) are stored; special columns
// count their reads.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stub.backend.BackendServer.error;
import static stub.backend.BackendServer.ok;

final class HomeApi {
    static final long WEEK = 7L * 24 * 3600 * 1000;

    private HomeApi() {
    }

    public static void register(BackendServer s) {
        Store db = s.store;
        s.on("api/recommendAppStart/getBanner", r -> ok(banners(s, r, "banner")));
        s.on("api/recommendAppStart/getRecommend", r -> ok(banners(s, r, "recommend")));
        s.on("api/recommendAppStart/getAppStart", r -> ok(banners(s, r, "start")));
        s.on("api/home/buttonList", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject b : db.list("homeButtons")) rows.add(files(s, b));
            return ok(rows);
        });
        s.on("api/home/homeTypePage", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject t : db.list("homeTypes")) {
                JsonObject o = new JsonObject();
                o.addProperty("id", t.get("id").getAsString());
                o.addProperty("name", t.get("name").getAsString());
                rows.add(o);
            }
            return ok(rows);
        });
        s.on("api/home/typePageDetail", r -> {
            JsonObject t = db.findOne("homeTypes", "id", r.str("typeId"));
            if (t == null) return error(1, "分类不存在");
            Set<String> sons = new LinkedHashSet<>();
            for (JsonElement e : t.getAsJsonArray("sonTypeIds")) sons.add(e.getAsString());
            List<JsonObject> rows = db.where("albums", a -> a.has("typeId") && sons.contains(a.get("typeId").getAsString()));
            rows.sort(byOpen());
            return ok(albums(s, rows, t.has("size") ? t.get("size").getAsInt() : 6));
        });
        s.on("api/home/weekRanking", r -> ok(albums(s, ranked(db, weekPlays(db)), 15)));
        s.on("api/album/getByOpenAmountAndRows", r -> {
            List<JsonObject> all = db.list("albums");
            all.sort(byOpen());
            return pageData(s, all, 0, (int) r.num("rows", 20));
        });
        s.on("api/album/getByIsBoutiqueAndRows", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : db.list("boutiqueAlbums")) {
                JsonObject a = db.findOne("albums", "id", b.get("albumId").getAsString());
                if (a != null) rows.add(a);
            }
            return ok(albums(s, rows, (int) r.num("rows", 10)));
        });
        s.on("api/home/classmateAllListen", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject a : classmates(db, r)) {
                if (rows.size() == 6) break;
                JsonObject o = new JsonObject();
                o.addProperty("id", a.get("id").getAsInt());
                o.addProperty("type", a.has("type") ? a.get("type").getAsString() : "1");
                o.addProperty("title", a.get("title").getAsString());
                o.add("coverUrl", files(s, a).get("coverUrl"));
                rows.add(o);
            }
            return ok(rows);
        });
        s.on("api/home/classmateAllListenDetail", r ->
                pageData(s, classmates(db, r), (int) r.num("currentPage", 0), (int) r.num("pageSize", 10)));
        s.on("api/message/countByState", r -> {
            String author = r.user != null ? r.user.get("id").getAsString() : r.str("authorId");
            JsonObject o = ok(new JsonObject());
            o.addProperty("total", db.where("messages", m -> Store.is(m, "userId", author) && Store.is(m, "status", r.str("state"))).size());
            return o;
        });
        s.on("api/appVersionManage/getVersionByDevice", r -> ok(db.settings("appVersion")));
        s.on("api/learningRecordDetails/save", r -> {
            if (r.user == null) return error(5212, "登陆过期");
            if (r.str("albumId") == null || r.num("taskTimes", -1) < 0) return error(1, "参数错误");
            return save(db, "learningRecordDetails", r, "authorRole", "authorId", "albumId", "curriculumId", "rate", "taskTimes");
        });
        s.on("api/taskDetails/save", r -> {
            if (r.user == null) return error(5212, "登陆过期");
            if (r.str("taskDetailsId") == null || r.num("taskTime", -1) < 0) return error(1, "参数错误");
            return save(db, "taskDetails", r, "studentId", "taskDetailsId", "rate", "taskTime", "state");
        });
        s.on("api/albumColumn/get", r -> {
            JsonObject c = db.findOne("albumColumns", "id", r.str("id"));
            if (c == null) return error(1, "专栏不存在");
            c.addProperty("readNum", c.has("readNum") ? c.get("readNum").getAsInt() + 1 : 1);
            JsonObject rows = files(s, c);
            rows.remove("albumIds");
            return ok(rows);
        });
        s.on("api/albumColumn/getAlbumListById", r -> {
            JsonObject c = db.findOne("albumColumns", "id", condition(r, "albumColumnId"));
            if (c == null) return error(1, "专栏不存在");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement id : c.getAsJsonArray("albumIds")) {
                JsonObject a = db.findOne("albums", "id", id.getAsString());
                if (a != null) rows.add(a);
            }
            return pageData(s, rows, (int) r.num("currentPage", 0), (int) r.num("pageSize", 10));
        });
    }

    /** Banners of one place ("banner", "recommend", "start") for the school asked for, or for every school. */
    private static JsonArray banners(BackendServer s, BackendServer.Request r, String place) {
        String school = r.str("schoolId");
        JsonArray rows = new JsonArray();
        for (JsonObject b : s.store.where("banners", b -> Store.is(b, "place", place)
                && (!b.has("schoolId") || Store.is(b, "schoolId", school)))) {
            rows.add(files(s, b));
        }
        return rows;
    }

    /** Plays of each album in the last week, from the stored study records. */
    private static Map<String, Integer> weekPlays(Store db) {
        Map<String, Integer> plays = new HashMap<>();
        long since = System.currentTimeMillis() - WEEK;
        for (JsonObject d : db.list("learningRecordDetails")) {
            if (d.has("albumId") && (!d.has("time") || d.get("time").getAsLong() >= since)) plays.merge(d.get("albumId").getAsString(), 1, Integer::sum);
        }
        return plays;
    }

    /** The albums listened to by the user's classmates (most played first), then the most opened albums. */
    private static List<JsonObject> classmates(Store db, BackendServer.Request r) {
        Map<String, Integer> plays = new HashMap<>();
        if (r.user != null && r.user.has("classId")) {
            String clazz = r.user.get("classId").getAsString(), self = r.user.get("id").getAsString();
            Set<String> mates = new LinkedHashSet<>();
            for (JsonObject u : db.where("users", u -> Store.is(u, "classId", clazz) && !Store.is(u, "id", self))) mates.add(u.get("id").getAsString());
            for (JsonObject d : db.list("learningRecordDetails")) {
                if (d.has("albumId") && d.has("authorId") && mates.contains(d.get("authorId").getAsString())) plays.merge(d.get("albumId").getAsString(), 1, Integer::sum);
            }
        }
        return ranked(db, plays);
    }

    private static List<JsonObject> ranked(Store db, Map<String, Integer> plays) {
        List<JsonObject> all = db.list("albums");
        all.sort(Comparator.<JsonObject>comparingInt(a -> -plays.getOrDefault(a.get("id").getAsString(), 0)).thenComparing(byOpen()));
        return all;
    }

    private static Comparator<JsonObject> byOpen() {
        return Comparator.comparingInt(a -> -(a.has("openAmount") ? a.get("openAmount").getAsInt() : 0));
    }

    private static JsonArray albums(BackendServer s, List<JsonObject> rows, int max) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < rows.size() && i < max; i++) out.add(album(s, rows.get(i)));
        return out;
    }

    /** An album with its counts taken from the stored courses and collections. */
    private static JsonObject album(BackendServer s, JsonObject a) {
        JsonObject o = files(s, a);
        String id = a.get("id").getAsString();
        o.addProperty("curriculumAmount", s.store.where("courses", c -> Store.is(c, "albumId", id)).size());
        o.addProperty("collectionAmount", s.store.where("collections", c -> Store.is(c, "albumId", id)).size());
        return o;
    }

    /** One page of albums as {count, pageData}; pages count from 0 as the app sends them. */
    private static JsonObject pageData(BackendServer s, List<JsonObject> all, int page, int size) {
        JsonArray data = new JsonArray();
        for (int i = Math.max(0, page) * size; i < all.size() && i < (Math.max(0, page) + 1) * size; i++) data.add(album(s, all.get(i)));
        JsonObject rows = new JsonObject();
        rows.addProperty("count", all.size());
        rows.add("pageData", data);
        return ok(rows);
    }

    /** The value of the request's "condition" entry for a column, or null. */
    private static String condition(BackendServer.Request r, String column) {
        JsonElement list = r.p().get("condition");
        if (list == null || !list.isJsonArray()) return r.str(column);
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            if (c.has("column") && column.equals(c.get("column").getAsString()) && c.has("value")) return c.get("value").getAsString();
        }
        return null;
    }

    private static JsonObject save(Store db, String list, BackendServer.Request r, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) if (r.str(f) != null) o.addProperty(f, r.str(f));
        o.addProperty("userId", r.user.get("id").getAsLong());
        o.addProperty("time", System.currentTimeMillis());
        o.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        db.insert(list, o);
        return ok(new JsonObject());
    }

    /** A copy with each "/files/…" value made a URL of this server. */
    private static JsonObject files(BackendServer s, JsonObject o) {
        JsonObject c = o.deepCopy();
        for (String k : o.keySet()) {
            JsonElement e = o.get(k);
            if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/files/")) {
                c.add(k, new JsonPrimitive(s.fileUrl(e.getAsString().substring(7))));
            }
        }
        return c;
    }
}
