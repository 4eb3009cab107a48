// Part of the backend stand-in: the oral mock test and the listening test (ui/oraltest, ui/listentest).
// Scoring keys (system/secretConfig/appGet), presigned uploads into /files/ (api/obs/presignUpload), oral results
// (api/spokenCurriculumStudent/save, list), listening papers and results (api/course/listenExam/getPage,
// api/learningRecordListen/*), the daily self-study quota and the report colouring (api/learnTimes/*, counted from the
// stored learning records of any area: each carries userId and createTime). api/task/complete is TaskApi's.
// Data: data/oral.json ("xfIse" keys, "learnTimes" limits, "oralPapers", "listenCourses"). A file URL written as
// "/files/..." is answered as this server's address. The speech-scoring stand-in (stub.scoring.IseServer) is started
// once per JVM with the "xfIse" keys; its address goes into the system property app.xfIseUrl unless already set.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import stub.scoring.IseServer;

import static stub.backend.BackendServer.error;
import static stub.backend.BackendServer.ok;

final class OralApi {
    static final String ISE_PROPERTY = "app.xfIseUrl";
    static final String[] LEARNING_LISTS = {"spokenRecords", "listenRecords", "learningRecords", "dubRecords", "phoneticRecords"};

    private OralApi() {
    }

    public static void register(BackendServer s) throws IOException {
        Store db = s.store;
        JsonObject ise = db.settings("xfIse");
        if (System.getProperty(ISE_PROPERTY) == null && ise.has("apiKey")) {
            IseServer server = new IseServer(0).key(str(ise, "appId"), str(ise, "apiKey"), str(ise, "apiSecret"));
            System.setProperty(ISE_PROPERTY, server.url());
        }
        putZipEntries(s);

        s.on("system/secretConfig/appGet", r -> {
            if (r.user == null) return error(5212, "登陆过期");
            if (!"xf_ise".equals(r.str("secretType")) || !ise.has("apiKey")) return error(1, "密钥类型不存在");
            JsonObject rows = new JsonObject();
            rows.add("xf_ise", ise.deepCopy());
            return ok(rows);
        });
        s.on("api/obs/presignUpload", r -> {
            if (r.user == null) return error(5212, "登陆过期");
            String name = r.str("fileName");
            if (name == null || name.isEmpty() || name.contains("/")) return error(1, "文件名不合法");
            String key = "obs/" + lower(r.str("bucket")) + "/" + lower(r.str("type")) + "/" + UUID.randomUUID().toString().substring(0, 8) + "/" + name;
            JsonObject rows = new JsonObject();
            rows.addProperty("uploadUrl", s.fileUrl(key));
            rows.addProperty("url", s.fileUrl(key));
            return ok(rows);
        });
        s.on("api/obs/reportUploadFail", r -> {
            JsonObject o = r.p().deepCopy();
            stamp(o, r);
            db.insert("uploadFails", o);
            return ok(new JsonObject());
        });

        s.on("api/spokenCurriculumStudent/save", r -> {
            if (r.user == null) return error(5212, "登陆过期");
            JsonObject paper = db.findOne("oralPapers", "id", r.str("curriculumId"));
            if (paper == null || !Store.is(paper, "albumId", r.str("albumId"))) return error(1, "试卷不存在");
            String reportUrl = r.str("reportUrl");
            if (reportUrl == null || s.file(fileKey(reportUrl)) == null) return error(1, "报告文件不存在");
            JsonObject answer = JsonParser.parseString(r.str("answerJson")).getAsJsonObject();
            float score = 0;
            for (JsonElement e : answer.getAsJsonArray("answerList")) score += e.getAsJsonObject().get("userScore").getAsFloat();
            JsonObject rec = new JsonObject();
            rec.addProperty("albumId", paper.get("albumId").getAsLong());
            rec.addProperty("albumName", str(paper, "albumName"));
            rec.addProperty("curriculumId", paper.get("id").getAsLong());
            rec.addProperty("curriculumName", str(paper, "curriculumName"));
            rec.addProperty("curriculumUrl", str(paper, "curriculumUrl"));
            rec.addProperty("sectionType", r.str("sectionType"));
            rec.addProperty("type", r.str("type"));
            rec.addProperty("score", new BigDecimal(score).setScale(1, RoundingMode.HALF_UP).toString());
            rec.addProperty("fullScore", answer.get("fullScore").getAsFloat());
            rec.addProperty("report", r.str("report"));
            rec.addProperty("reportUrl", reportUrl);
            rec.addProperty("answerJson", r.str("answerJson"));
            stamp(rec, r);
            rec.addProperty("addTime", str(rec, "createTime"));
            rec.addProperty("id", "sc" + UUID.randomUUID().toString().substring(0, 8));
            db.insert("spokenRecords", rec);
            JsonObject rows = new JsonObject();
            rows.addProperty("id", str(rec, "id"));
            rows.addProperty("curriculumUrl", files(s, str(paper, "curriculumUrl")));
            return ok(rows);
        });
        s.on("api/spokenCurriculumStudent/list", r -> {
            if (r.user == null) return error(5212, "登陆过期");
            List<JsonObject> mine = filter(db.where("spokenRecords", o -> Store.is(o, "userId", str(r.user, "id"))), r);
            mine.sort(Comparator.comparing((JsonObject o) -> str(o, "addTime")).reversed());
            return page(s, r, mine, "albumId", "curriculumId", "curriculumName", "albumName", "curriculumUrl",
                    "addTime", "score", "report", "reportUrl", "type", "id");
        });

        s.on("api/learnTimes/checkSelfStudyTimes", r -> {
            if (r.user == null) return error(5212, "登陆过期");
            JsonObject limits = db.settings("learnTimes");
            int limit = paid(r.user) ? limits.get("vipDaily").getAsInt() : limits.get("freeDaily").getAsInt();
            JsonObject rows = new JsonObject();
            rows.addProperty("status", today(db, r.user, LEARNING_LISTS) < limit);
            rows.addProperty("reportStatus", reportStatus(db, r.user));
            return ok(rows);
        });
        s.on("api/learnTimes/checkReportStatus", r -> {
            if (r.user == null) return error(5212, "登陆过期");
            JsonObject rows = new JsonObject();
            rows.addProperty("reportStatus", reportStatus(db, r.user));
            rows.addProperty("status", reportStatus(db, r.user));
            return ok(rows);
        });

        s.on("api/course/listenExam/getPage", r -> {
            List<JsonObject> courses = filter(db.list("listenCourses"), r);
            courses.sort(Comparator.comparing((JsonObject o) -> o.get("sortNum").getAsInt()));
            if (sortDesc(r)) java.util.Collections.reverse(courses);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : courses) rows.add(listenCourse(s, c));
            return page(s, r, rows);
        });
        s.on("api/learningRecordListen/getListenCourseById", r -> {
            JsonObject c = db.findOne("listenCourses", "id", r.str("courseId"));
            return c == null ? error(1, "课程不存在") : ok(listenCourse(s, c));
        });
        s.on("api/learningRecordListen/saveListenExam", r -> {
            if (r.user == null) return error(5212, "登陆过期");
            JsonObject course = db.findOne("listenCourses", "id", r.str("courseId"));
            if (course == null) return error(1, "课程不存在");
            JsonObject paper = JsonParser.parseString(r.str("answerJson")).getAsJsonObject();
            float[] scores = scoreListening(course.getAsJsonObject("listenExam"), paper);
            JsonObject rec = new JsonObject();
            for (String k : new String[]{"courseId", "courseName", "albumId", "albumName", "learnType", "answerJson"}) rec.addProperty(k, r.str(k));
            rec.addProperty("result", fmt(scores[0]));
            rec.addProperty("totalResult", fmt(scores[1]));
            stamp(rec, r);
            rec.addProperty("id", "ls" + UUID.randomUUID().toString().substring(0, 8));
            db.insert("listenRecords", rec);
            JsonObject rows = new JsonObject();
            rows.addProperty("id", str(rec, "id"));
            rows.addProperty("totalScore", Math.round(scores[0]));
            return ok(rows);
        });
        s.on("api/learningRecordListen/getListenRecordDetail", r -> {
            if (r.user == null) return error(5212, "登陆过期");
            JsonObject rec = db.findOne("listenRecords", "id", r.str("id"));
            if (rec == null || !Store.is(rec, "userId", str(r.user, "id"))) return error(1, "记录不存在");
            return ok(rec.deepCopy());
        });
        s.on("api/learningRecordListen/getListenRecordList", r -> {
            if (r.user == null) return error(5212, "登陆过期");
            List<JsonObject> mine = filter(db.where("listenRecords", o -> Store.is(o, "userId", str(r.user, "id"))), r);
            mine.sort(Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed());
            return page(s, r, mine, "id", "courseId", "courseName", "albumName", "createTime", "result", "totalResult");
        });
    }

    // ---- listening ----

    private static JsonObject listenCourse(BackendServer s, JsonObject c) {
        JsonObject row = c.deepCopy();
        row.remove("listenExam");
        row.addProperty("listenExamJson", files(s, c.getAsJsonObject("listenExam").toString()));
        return row;
    }

    /** {user score, total}: each question of the submitted paper checked against the stored paper's answers. */
    static float[] scoreListening(JsonObject stored, JsonObject submitted) {
        float user = 0, total = 0;
        JsonArray sections = stored.getAsJsonArray("sections");
        for (int i = 0; i < sections.size(); i++) {
            JsonArray groups = sections.get(i).getAsJsonObject().getAsJsonArray("groups");
            for (int j = 0; j < groups.size(); j++) {
                JsonArray qs = groups.get(j).getAsJsonObject().getAsJsonArray("questions");
                for (int k = 0; k < qs.size(); k++) {
                    JsonObject q = qs.get(k).getAsJsonObject();
                    float score = num(str(q, "score"));
                    total += score;
                    JsonObject given = submitted.getAsJsonArray("sections").get(i).getAsJsonObject().getAsJsonArray("groups")
                            .get(j).getAsJsonObject().getAsJsonArray("questions").get(k).getAsJsonObject();
                    List<String> answers = strings(q.getAsJsonArray("answers"));
                    String ua = str(given, "userAnswer");
                    List<String> mine = ua != null && !ua.isEmpty() ? strings(JsonParser.parseString(ua).getAsJsonArray()) : new ArrayList<>();
                    boolean right;
                    if ("SAC".equals(str(q, "type"))) {
                        right = false;
                        for (String a : answers) for (String m : mine) right |= a.equalsIgnoreCase(m.trim());
                    } else {
                        answers.sort(null);
                        mine.sort(null);
                        right = answers.equals(mine);
                    }
                    if (right) user += score;
                }
            }
        }
        return new float[]{user, total};
    }

    // ---- records and quota ----

    static boolean paid(JsonObject user) {
        return user.has("status") && user.get("status").getAsInt() == 3;
    }

    /** Learning records of the user made today in the given lists. */
    static int today(Store db, JsonObject user, String... lists) {
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        int n = 0;
        for (String list : lists) {
            n += db.where(list, o -> Store.is(o, "userId", str(user, "id")) && str(o, "createTime") != null && str(o, "createTime").startsWith(day)).size();
        }
        return n;
    }

    /** Word colouring in reports: always for paid accounts, otherwise for the first reports of the day. */
    static boolean reportStatus(Store db, JsonObject user) {
        return paid(user) || today(db, user, "spokenRecords", "listenRecords", "learningRecords") <= db.settings("learnTimes").get("freeColorReports").getAsInt();
    }

    private static void stamp(JsonObject o, BackendServer.Request r) {
        if (r.user != null) o.addProperty("userId", r.user.get("id").getAsLong());
        o.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
    }

    // ---- paged lists with the app's condition/sort body ----

    /** Keeps the rows matching every condition of the request body ({column, operator eq|like|gte|lte, value}). */
    private static List<JsonObject> filter(List<JsonObject> rows, BackendServer.Request r) {
        JsonElement cond = r.p().get("condition");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) {
            boolean keep = true;
            if (cond != null && cond.isJsonArray()) {
                for (JsonElement c : cond.getAsJsonArray()) {
                    String col = str(c.getAsJsonObject(), "column"), op = str(c.getAsJsonObject(), "operator"), v = str(c.getAsJsonObject(), "value");
                    if (col == null || v == null || v.isEmpty()) continue;
                    String have = o.has(col) && !o.get(col).isJsonNull() ? o.get(col).getAsString() : null;
                    if ("eq".equals(op)) keep &= Store.is(o, col, v);
                    else if ("like".equals(op)) keep &= have != null && have.contains(v);
                    else if ("gte".equals(op)) keep &= have != null && have.compareTo(v) >= 0;
                    else if ("lte".equals(op)) keep &= have != null && have.compareTo(v) <= 0;
                }
            }
            if (keep) out.add(o);
        }
        return out;
    }

    private static boolean sortDesc(BackendServer.Request r) {
        JsonElement sort = r.p().get("sort");
        return sort != null && sort.isJsonArray() && sort.getAsJsonArray().size() > 0
                && "desc".equals(str(sort.getAsJsonArray().get(0).getAsJsonObject(), "direction"));
    }

    /** rows.pageData (+ count) as the app's page responses read them; with fields given, only those are sent. */
    private static JsonObject page(BackendServer s, BackendServer.Request r, List<JsonObject> all, String... fields) {
        int pageNo = (int) Math.max(1, r.num("currentPage", 1)), size = (int) Math.max(1, r.num("pageSize", 10));
        JsonArray data = new JsonArray();
        for (int i = (pageNo - 1) * size; i < all.size() && i < pageNo * size; i++) {
            JsonObject row = all.get(i);
            if (fields.length > 0) {
                JsonObject slim = new JsonObject();
                for (String f : fields) if (row.has(f)) slim.add(f, row.get(f));
                row = slim;
            }
            data.add(JsonParser.parseString(files(s, row.toString())));
        }
        JsonObject rows = new JsonObject();
        rows.addProperty("count", all.size());
        rows.add("pageData", data);
        JsonObject answer = ok(rows);
        answer.addProperty("count", all.size());
        answer.addProperty("countPage", (all.size() + size - 1) / size);
        answer.addProperty("currentPage", pageNo);
        return answer;
    }

    // ---- files ----

    /** Makes "/files/..." in a text (or a JSON text) this server's address. */
    static String files(BackendServer s, String text) {
        return text == null ? null : text.replace("\"/files/", "\"" + s.fileUrl("")).replaceAll("^/files/", s.fileUrl(""));
    }

    private static String fileKey(String url) {
        int i = url.indexOf("/files/");
        return i < 0 ? url : url.substring(i + 7);
    }

    /** Entries of stubs/server/files/oral/*.zip named in "zipFiles" are served on their own (the listening audio). */
    private static void putZipEntries(BackendServer s) throws IOException {
        JsonObject map = s.store.settings("zipFiles");
        for (String key : map.keySet()) {
            String[] from = str(map, key).split("!/");
            Path zip = Paths.get(System.getProperty("user.dir"), "stubs", "server", "files", from[0]);
            if (!Files.exists(zip)) continue;
            try (InputStream in = Files.newInputStream(zip); ZipInputStream z = new ZipInputStream(in)) {
                for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                    if (e.getName().equals(from[1])) {
                        ByteArrayOutputStream b = new ByteArrayOutputStream();
                        z.transferTo(b);
                        s.putFile(key, b.toByteArray());
                    }
                }
            }
        }
    }

    // ---- small helpers ----

    static String str(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    private static String lower(String s) {
        return s == null ? "other" : s.toLowerCase(Locale.ROOT);
    }

    private static float num(String s) {
        try {
            return s == null ? 0 : Float.parseFloat(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String fmt(float v) {
        return new BigDecimal(v).setScale(1, RoundingMode.HALF_UP).toString();
    }

    private static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) out.add(e.getAsString());
        return out;
    }
}
