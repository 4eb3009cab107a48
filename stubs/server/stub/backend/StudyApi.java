// Part of the backend stand-in: the discovery learning paths (menu, course albums, spoken courses, follow-up reading
// and text reading records, phonetics, dubbing, study records) and the report lookup page.
// Data: data/study.json ("findMenu", "albums"/"tags"/"courses" shared with ContentApi, courses of kind "spoken" and
// "dub", "phoneticSymbols"); an album's catalogue (currencyList) holds its "oralPapers" (data/oral.json). Saved records go to "learningRecords", "phoneticRecords" and "dubRecords" (each with
// userId and createTime, so OralApi's daily quota counts them); reports and lists are answered from them.
// A dubbing clip's video (an MP4 container of its length) and subtitles (its "lrc") are served under /files/study/,
// as is the lookup page; the page's address goes into the system property app.lookUpUrl unless set.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static stub.backend.BackendServer.error;
import static stub.backend.BackendServer.ok;

final class StudyApi {
    static final String LOOKUP_PROPERTY = "app.lookUpUrl";
    private static final String[] SCORES = {"totalScore", "accuracyScore", "doneScore", "fluentScore"};

    private StudyApi() {
    }

    public static void register(BackendServer s) {
        Store db = s.store;
        s.putFile("study/chafen.html", lookUpPage(db).getBytes(StandardCharsets.UTF_8));
        for (JsonObject c : db.where("courses", c -> str(c, "dubVideo").startsWith("/files/study/"))) {
            s.putFile(str(c, "dubVideo").substring(7), mp4((long) (num(str(c, "videoDuration")) * 1000)));
            s.putFile(str(c, "spokenLrcs").substring(7), str(c, "lrc").getBytes(StandardCharsets.UTF_8));
        }
        if (System.getProperty(LOOKUP_PROPERTY) == null) System.setProperty(LOOKUP_PROPERTY, s.fileUrl("study/chafen.html"));

        s.on("api/menu/appFindMenu", r -> ok(db.array("findMenu")));
        s.on("api/albumType/getTagList", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject t : db.where("tags", t -> Store.is(t, "sonTypeId", r.str("sonTypeId")))) rows.add(t);
            return ok(rows);
        });
        s.on("api/album/getById", r -> {
            JsonObject a = db.findOne("albums", "id", r.str("id"));
            if (a == null) return error(1, "专辑不存在");
            JsonObject o = urls(s, a.deepCopy());
            String id = a.get("id").getAsString();
            o.addProperty("curriculumAmount", db.where("courses", c -> Store.is(c, "albumId", id)).size());
            o.addProperty("collectionAmount", db.where("collections", c -> Store.is(c, "albumId", id)).size());
            JsonObject answer = ok(o);
            JsonArray papers = new JsonArray(); // an oral-test album's catalogue: its papers
            for (JsonObject p : db.where("oralPapers", p -> Store.is(p, "albumId", id))) papers.add(urls(s, p.deepCopy()));
            answer.add("currencyList", papers);
            return answer;
        });
        s.on("api/course/spoken/list", r -> page(s, r, query(db.where("courses", c -> Store.is(c, "kind", "spoken")), r)));
        s.on("api/course/dub/list", r -> page(s, r, query(db.where("courses", c -> Store.is(c, "kind", "dub")), r)));
        s.on("api/course/spoken/getById", r -> {
            JsonObject c = db.findOne("courses", "id", r.str("id"));
            return c == null ? error(1, "课程不存在") : ok(urls(s, c.deepCopy()));
        });

        s.on("api/learning/saveSpokenLearning", r -> save(db, r, "learningRecords", "courseType", "subscript", "spokenType", "words", "audioUrl"));
        s.on("api/learning/get", r -> report(s, db, r, "learningRecords"));
        s.on("api/learning/getPageByCourseId", r -> {
            if (r.user == null) return error(5212, "登陆过期");
            List<JsonObject> all = newestFirst(mine(db, r, "learningRecords"));
            long size = Math.max(1, r.num("pageSize", 10)), from = Math.max(0, r.num("currentPage", 0)) * size;
            JsonArray rows = new JsonArray();
            for (long i = from; i < all.size() && i < from + size; i++) rows.add(all.get((int) i));
            return ok(rows);
        });
        s.on("api/learning/getAllByCourseId", r -> {
            if (r.user == null) return error(5212, "登陆过期");
            JsonArray rows = new JsonArray();
            for (JsonObject o : newestFirst(mine(db, r, "learningRecords"))) if (Store.is(o, "courseId", r.str("courseId"))) rows.add(o);
            return ok(rows);
        });

        s.on("api/course/phoneticSymbol/list", r -> page(s, r, query(db.list("phoneticSymbols"), r)));
        s.on("api/learningRecordPhoneticSymbol/getPhoneticSymbolCourseById", r -> {
            JsonObject c = db.findOne("phoneticSymbols", "id", r.str("courseId"));
            return c == null ? error(1, "课程不存在") : ok(urls(s, c.deepCopy()));
        });
        s.on("api/learningRecordPhoneticSymbol/savePhoneticSymbolLearningRecord", r -> save(db, r, "phoneticRecords", "courseType",
                "courseSonType", "phoneticSymbol", "phoneticSymbolScore", "phoneticSymbolAudioUrl", "subscript", "words"));
        s.on("api/learningRecordPhoneticSymbol/getPhoneticSymbolRecordDetail", r -> report(s, db, r, "phoneticRecords"));
        s.on("api/learningRecordPhoneticSymbol/getPhoneticSymbolRecordList", r -> page(s, r, newestFirst(mine(db, r, "phoneticRecords"))));

        s.on("api/learningRecordDub/saveDubLearningRecord", r -> save(db, r, "dubRecords", "courseType", "subscript", "spokenType",
                "words", "userAudioUrl", "userVideoUrl", "duration"));
        s.on("api/learningRecordDub/getDubRecordDetail", r -> {
            JsonObject rec = own(db, r, "dubRecords");
            if (rec == null) return error(1, "记录不存在");
            JsonObject o = rec.deepCopy();
            JsonObject c = db.findOne("courses", "id", str(rec, "courseId"));
            if (c != null) {
                c = urls(s, c.deepCopy());
                o.addProperty("videoUrl", str(c, "dubVideo"));
                o.addProperty("sound", str(c, "sound"));
                o.addProperty("spokenLrcs", str(c, "spokenLrcs"));
            }
            return ok(o);
        });
        s.on("api/learningRecordDub/getDubRecordList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject rec : newestFirst(mine(db, r, "dubRecords"))) {
                JsonObject o = rec.deepCopy();
                JsonObject c = db.findOne("courses", "id", str(rec, "courseId"));
                if (c != null) o.addProperty("videoImage", str(c, "videoImage"));
                rows.add(o);
            }
            return page(s, r, rows);
        });
    }

    /** Stores a learning record of the signed-in user; the answer's rows carry its id and total score. */
    private static JsonObject save(Store db, BackendServer.Request r, String list, String... fields) {
        if (r.user == null) return error(5212, "登陆过期");
        JsonObject course = db.findOne("courses", "id", r.str("courseId"));
        if (course == null && "phoneticRecords".equals(list)) course = db.findOne("phoneticSymbols", "id", r.str("courseId"));
        if (course == null) return error(1, "课程不存在");
        for (String k : SCORES) {
            float v = num(r.str(k));
            if (v < 0 || v > 100) return error(1, "分数不合法");
        }
        JsonObject rec = new JsonObject();
        rec.addProperty("id", list.substring(0, 2) + Long.toString(System.nanoTime(), 36));
        for (String k : new String[]{"albumId", "albumName", "courseId", "courseName"}) rec.addProperty(k, r.str(k) == null ? str(course, k) : r.str(k));
        for (String k : SCORES) rec.addProperty(k, String.valueOf(Math.round(num(r.str(k)))));
        for (String k : fields) {
            if ("subscript".equals(k) || "spokenType".equals(k)) rec.addProperty(k, (int) num(r.str(k)));
            else rec.addProperty(k, r.str(k) == null ? "" : r.str(k));
        }
        rec.addProperty("userId", r.user.get("id").getAsLong());
        rec.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        db.insert(list, rec);
        JsonObject rows = new JsonObject();
        rows.addProperty("id", str(rec, "id"));
        rows.addProperty("totalScore", Integer.parseInt(str(rec, "totalScore")));
        return ok(rows);
    }

    /** A stored record of the signed-in user with the text, audio and lyrics of its course. */
    private static JsonObject report(BackendServer s, Store db, BackendServer.Request r, String list) {
        JsonObject rec = own(db, r, list);
        if (rec == null) return error(1, "报告不存在");
        JsonObject o = rec.deepCopy();
        o.addProperty("totalScore", Math.round(num(str(rec, "totalScore"))));
        JsonObject c = db.findOne("phoneticRecords".equals(list) ? "phoneticSymbols" : "courses", "id", str(rec, "courseId"));
        if (c != null) {
            c = urls(s, c.deepCopy());
            for (String k : new String[]{"sound", "spokenLrcs", "original", "author", "audioUrl", "wordJson"}) {
                if (!o.has(k) || str(o, k).isEmpty()) o.addProperty(k, str(c, k));
            }
        }
        return ok(o);
    }

    private static JsonObject own(Store db, BackendServer.Request r, String list) {
        if (r.user == null) return null;
        JsonObject rec = db.findOne(list, "id", r.str("id"));
        return rec != null && Store.is(rec, "userId", str(r.user, "id")) ? rec : null;
    }

    private static List<JsonObject> mine(Store db, BackendServer.Request r, String list) {
        String me = r.user == null ? "" : str(r.user, "id");
        return db.where(list, o -> Store.is(o, "userId", me));
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed());
        return rows;
    }

    /** Rows meeting each condition (eq, like) of the request, ordered by its sort. */
    private static List<JsonObject> query(List<JsonObject> rows, BackendServer.Request r) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement cond = r.p().get("condition");
        for (JsonObject row : rows) {
            boolean keep = true;
            if (cond != null && cond.isJsonArray()) {
                for (JsonElement e : cond.getAsJsonArray()) {
                    JsonObject c = e.getAsJsonObject();
                    String column = str(c, "column"), value = str(c, "value");
                    keep &= "like".equalsIgnoreCase(str(c, "operator")) ? str(row, column).contains(value) : Store.is(row, column, value);
                }
            }
            if (keep) out.add(row);
        }
        JsonElement sort = r.p().get("sort");
        if (sort != null && sort.isJsonArray()) {
            for (JsonElement e : sort.getAsJsonArray()) {
                String column = str(e.getAsJsonObject(), "column");
                Comparator<JsonObject> by = Comparator.comparingDouble(o -> num(str(o, column)));
                out.sort("desc".equalsIgnoreCase(str(e.getAsJsonObject(), "direction")) ? by.reversed() : by);
            }
        }
        return out;
    }

    /** One page as {count, pageData}; currentPage counts from 0 as the app sends it. */
    private static JsonObject page(BackendServer s, BackendServer.Request r, List<JsonObject> all) {
        long size = Math.max(1, r.num("pageSize", 10)), from = Math.max(0, r.num("currentPage", 0)) * size;
        JsonArray data = new JsonArray();
        for (long i = from; i < all.size() && i < from + size; i++) data.add(urls(s, all.get((int) i).deepCopy()));
        JsonObject rows = new JsonObject();
        rows.addProperty("count", all.size());
        rows.add("pageData", data);
        return ok(rows);
    }

    /** A dubbing clip's video: an MP4 container (ftyp, moov with its mvhd header) of the given length, without frames. */
    private static byte[] mp4(long ms) {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(24 + 116);
        b.putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(512).put("isommp41".getBytes(StandardCharsets.US_ASCII));
        b.putInt(116).put("moov".getBytes(StandardCharsets.US_ASCII)).putInt(108).put("mvhd".getBytes(StandardCharsets.US_ASCII));
        b.putInt(0).putInt(0).putInt(0).putInt(1000).putInt((int) ms).putInt(0x10000).putShort((short) 0x100).put(new byte[10]);
        int[] matrix = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};
        for (int m : matrix) b.putInt(m);
        b.put(new byte[24]).putInt(2);
        return b.array();
    }

    /** The report lookup page (a query form), its texts from the "lookUp" settings. */
    private static String lookUpPage(Store db) {
        JsonObject page = db.settings("lookUp");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + str(page, "title") + "</title></head><body><h3>"
                + str(page, "title") + "</h3><form method=\"get\"><input name=\"name\" placeholder=\"" + str(page, "hint")
                + "\"><button type=\"submit\">" + str(page, "button") + "</button></form></body></html>";
    }

    /** The object with each "/files/…" value, also those inside JSON text (sound, spokenLrcs), made a URL of this server. */
    private static JsonObject urls(BackendServer s, JsonObject o) {
        ContentApi.files(s, o);
        for (String k : new ArrayList<>(o.keySet())) {
            JsonElement e = o.get(k);
            if (e.isJsonPrimitive() && e.getAsString().contains("\"/files/")) o.addProperty(k, e.getAsString().replace("\"/files/", "\"" + s.fileUrl("")));
        }
        return o;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static float num(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : Float.parseFloat(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
