// Part of the backend stand-in: content paths (album types and tags, albums filtered/sorted/paged as the
// request's condition and sort ask, album detail, audio and video courses, search, school, recommended
// categories, collect / is-collected / cancel). Data: stubs/server/data/content.json;
// paths in it that start with "/files/" are answered as this server's file URLs.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static stub.backend.BackendServer.error;
import static stub.backend.BackendServer.ok;

final class ContentApi {
    private ContentApi() {
    }

    public static void register(BackendServer s) {
        Store db = s.store;
        s.on("api/album/getTypeList", r -> ok(s.store.array("albumTypes")));
        s.on("api/album/getTagList", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject t : db.where("tags", t -> Store.is(t, "sonTypeId", r.str("sonTypeId")))) rows.add(t);
            return ok(rows);
        });
        s.on("api/album/getAlbumByTypeIdAndTagId", r -> page(s, r, albums(db, r)));
        s.on("api/album/getAlbumList", r -> page(s, r, albums(db, r)));
        s.on("api/album/getAlbumById", r -> {
            JsonObject a = db.findOne("albums", "id", r.str("albumId"));
            if (a == null) return error(1, "专辑不存在");
            a.addProperty("openAmount", a.has("openAmount") ? a.get("openAmount").getAsInt() + 1 : 1);
            return ok(files(s, album(db, a)));
        });
        s.on("api/course/audio/list", r -> page(s, r, courses(db, r, "audio")));
        s.on("api/course/video/page", r -> page(s, r, courses(db, r, "video")));
        s.on("api/student/getSchoolById", r -> {
            JsonObject school = db.findOne("schools", "id", r.str("id"));
            if (school == null) return error(1, "学校不存在");
            JsonObject rows = new JsonObject();
            rows.addProperty("schoolName", school.get("name").getAsString());
            rows.addProperty("logoUrl", school.has("logoUrl") ? school.get("logoUrl").getAsString() : "");
            return ok(rows);
        });
        s.on("api/recommendAppStart/getByRecommendTypeGroupId", r -> {
            JsonObject g = db.findOne("recommendGroups", "id", r.str("id"));
            return g == null ? error(1, "推荐分类不存在") : ok(g);
        });
        s.on("api/recommendAppStart/getByRecommendTypeId", r -> {
            List<JsonObject> list = db.where("albums", a -> Store.is(a, "typeId", r.str("id")));
            JsonArray rows = new JsonArray();
            long size = r.num("pageSize", 10), from = r.num("currentPage", 0) * size;
            for (long i = from; i < list.size() && i < from + size; i++) rows.add(files(s, album(db, list.get((int) i))));
            return ok(rows);
        });
        s.on("api/collection/isCollection", r -> {
            JsonObject c = collection(db, r);
            JsonObject o = ok(new JsonObject());
            o.addProperty("isCollection", c == null ? "-1" : c.get("collectionId").getAsString());
            return o;
        });
        s.on("api/collection/save", r -> {
            if (r.user == null) return error(5212, "登陆过期");
            JsonObject a = db.findOne("albums", "id", r.str("albumId"));
            if (a == null) return error(1, "专辑不存在");
            if (collection(db, r) != null) return error(1, "已收藏");
            JsonObject c = files(s, album(db, a));
            c.addProperty("albumId", a.get("id").getAsLong());
            c.addProperty("authorId", r.user.get("id").getAsLong());
            c.addProperty("authorRole", r.user.get("role").getAsInt());
            c.addProperty("collectionId", System.nanoTime());
            c.addProperty("collectTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            db.insert("collections", c);
            return ok(new JsonObject());
        });
        s.on("api/collection/delete", r -> {
            if (r.user == null) return error(5212, "登陆过期");
            JsonObject c = collection(db, r);
            if (c == null) return error(1, "未收藏");
            db.remove("collections", o -> o == c);
            return ok(new JsonObject());
        });
    }

    /** The signed-in user's collection of the album asked for, or null. */
    private static JsonObject collection(Store db, BackendServer.Request r) {
        String author = r.user != null ? r.user.get("id").getAsString() : r.str("authorId");
        for (JsonObject c : db.where("collections", c -> Store.is(c, "albumId", r.str("albumId")) && Store.is(c, "authorId", author))) return c;
        return null;
    }

    /** An album with its counts taken from the stored courses and collections. */
    private static JsonObject album(Store db, JsonObject a) {
        JsonObject o = a.deepCopy();
        String id = a.get("id").getAsString();
        o.addProperty("curriculumAmount", db.where("courses", c -> Store.is(c, "albumId", id)).size());
        o.addProperty("collectionAmount", db.where("collections", c -> Store.is(c, "albumId", id)).size());
        return o;
    }

    private static List<JsonObject> albums(Store db, BackendServer.Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : filter(db.list("albums"), r)) out.add(album(db, a));
        return out;
    }

    private static List<JsonObject> courses(Store db, BackendServer.Request r, String kind) {
        return filter(db.where("courses", c -> Store.is(c, "kind", kind)), r);
    }

    /** Rows meeting every condition (eq, ne, like, gt, lt) of the request, ordered by its sort. */
    private static List<JsonObject> filter(List<JsonObject> rows, BackendServer.Request r) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray conditions = array(r, "condition");
        for (JsonObject row : rows) {
            boolean keep = true;
            for (JsonElement e : conditions) keep &= matches(row, e.getAsJsonObject());
            if (keep) out.add(row);
        }
        Comparator<JsonObject> order = null;
        for (JsonElement e : array(r, "sort")) {
            String column = text(e.getAsJsonObject(), "column");
            if (column.isEmpty()) continue;
            Comparator<JsonObject> c = Comparator.comparing(o -> text(o, column), ContentApi::compare);
            if ("desc".equalsIgnoreCase(text(e.getAsJsonObject(), "direction"))) c = c.reversed();
            order = order == null ? c : order.thenComparing(c);
        }
        if (order != null) out.sort(order);
        return out;
    }

    private static boolean matches(JsonObject row, JsonObject cond) {
        String column = text(cond, "column"), value = text(cond, "value"), op = text(cond, "operator").toLowerCase();
        if (column.equals("typeId") && value.equals("-1")) return Store.is(row, "isSchoolAlbum", "1");
        String have = text(row, column);
        switch (op) {
            case "like":
                if (column.endsWith("Array")) return ("," + have + ",").contains("," + value + ",");
                return have.toLowerCase().contains(value.toLowerCase());
            case "ne":
                return !Store.is(row, column, value);
            case "gt":
                return compare(have, value) > 0;
            case "lt":
                return compare(have, value) < 0;
            default:
                return Store.is(row, column, value);
        }
    }

    private static int compare(String a, String b) {
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    private static JsonArray array(BackendServer.Request r, String name) {
        JsonElement e = r.p().get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** One page of rows as {count, pageData}; currentPage counts from 0 as the app sends it. */
    private static JsonObject page(BackendServer s, BackendServer.Request r, List<JsonObject> all) {
        long size = Math.max(1, r.num("pageSize", 10)), from = Math.max(0, r.num("currentPage", 0)) * size;
        JsonArray data = new JsonArray();
        for (long i = from; i < all.size() && i < from + size; i++) data.add(files(s, all.get((int) i).deepCopy()));
        JsonObject rows = new JsonObject();
        rows.addProperty("count", all.size());
        rows.add("pageData", data);
        return ok(rows);
    }

    /** The object with each "/files/…" value (or comma list of them) made URLs of this server. */
    static JsonObject files(BackendServer s, JsonObject o) {
        for (String k : new ArrayList<>(o.keySet())) {
            JsonElement e = o.get(k);
            if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/files/")) {
                List<String> urls = new ArrayList<>();
                for (String part : e.getAsString().split(",")) urls.add(part.startsWith("/files/") ? s.fileUrl(part.substring(7)) : part);
                o.add(k, new JsonPrimitive(String.join(",", urls)));
            }
        }
        return o;
    }
}
