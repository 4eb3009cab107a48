// Part of the backend stand-in: study tasks as the student sees and does them (api/task/*, api/taskStudent/getById, api/learnTimes/checkTaskTimes),
// from the store the teacher console (TeacherApi) writes: "tasks", "taskContents", "taskExecutors", and the
// student's "taskRecords" (one per api/task/complete). Progress, pass marks, the daily quota (settings "taskTimes")
// and the timing checks are computed from them. Paged bodies count currentPage from 0. Also Mine's audio/video history,
// from the stored study-time uploads ("learningRecordDetails").
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static stub.backend.BackendServer.error;
import static stub.backend.BackendServer.ok;

final class TaskApi {
    private TaskApi() {
    }

    public static void register(BackendServer s) {
        Store db = s.store;
        on(s, "api/task/myPage", r -> myTasks(db, r, false));
        on(s, "api/task/closeTaskPage", r -> myTasks(db, r, true));
        on(s, "api/task/getRecord", r -> {
            if (r.user == null) return error(5212, "登陆过期");
            JsonObject task = db.findOne("tasks", "id", r.str("taskId"));
            if (task == null) return error(1, "任务不存在");
            JsonArray rows = new JsonArray();
            for (JsonObject c : contents(db, task)) rows.add(recordRow(db, task, c, records(db, c, uid(r.user)), null));
            return ok(rows);
        });
        on(s, "api/task/getRecordList", r -> {
            if (r.user == null) return error(5212, "登陆过期");
            JsonObject task = db.findOne("tasks", "id", r.str("taskId"));
            JsonObject c = db.findOne("taskContents", "id", r.str("contentId"));
            if (task == null || c == null) return error(1, "任务不存在");
            JsonArray rows = new JsonArray();
            List<JsonObject> mine = records(db, c, uid(r.user));
            for (int i = mine.size() - 1; i >= 0; i--) rows.add(recordRow(db, task, c, List.of(mine.get(i)), mine.get(i)));
            return ok(rows);
        });
        on(s, "api/task/getTaskContents", r -> {
            JsonObject task = db.findOne("tasks", "id", condition(r, "taskId"));
            if (task == null) return error(1, "任务不存在");
            JsonArray list = new JsonArray();
            for (JsonObject c : contents(db, task)) list.add(contentRow(db, task, c));
            JsonObject rows = new JsonObject();
            rows.add("list", list);
            return ok(rows);
        });
        on(s, "api/task/getTimingStatus", r -> {
            JsonObject task = db.findOne("tasks", "id", r.str("taskId"));
            if (task == null) return error(1, "任务不存在");
            long now = System.currentTimeMillis();
            if (status(task) == 3) return error(1, "该任务已被关闭");
            if (ms(task, "startTime") > now) return error(1, "任务尚未开始!");
            if (ms(task, "endTime") > 0 && ms(task, "endTime") < now && num(task, "canTimeoutLearn") == 0) return error(1, "任务已截止，无法继续学习");
            return ok(new JsonArray());
        });
        // A student's task (its "taskExecutors" row) as the device screen opens it: the album, and each content's course
        // with the study time the student saved on it (api/taskDetails/save, whose taskDetailsId is the content's id).
        on(s, "api/taskStudent/getById", r -> {
            if (r.user == null) return error(5212, "登陆过期");
            JsonObject x = db.findOne("taskExecutors", "id", r.str("taskStudentId"));
            JsonObject task = x == null || !Store.is(x, "executorId", String.valueOf(uid(r.user))) ? null : db.findOne("tasks", "id", str(x, "taskId"));
            JsonObject album = task == null ? null : db.findOne("albums", "id", str(task, "albumId"));
            if (album == null) return error(1, "任务不存在");
            return taskDetail(db, task, album, executorRow(db, task, x), x, uid(r.user));
        });
        // A task as a teacher's task on the device card opens it: the album, every executor's row, and the courses with the
        // caller's own study time (when the caller is one of the executors).
        on(s, "api/task/getById", r -> {
            if (r.user == null) return error(5212, "登陆过期");
            JsonObject task = db.findOne("tasks", "id", r.str("taskId"));
            JsonObject album = task == null ? null : db.findOne("albums", "id", str(task, "albumId"));
            if (album == null) return error(1, "任务不存在");
            JsonArray rows = new JsonArray();
            JsonObject mine = null;
            for (JsonObject x : db.where("taskExecutors", e -> Store.is(e, "taskId", str(task, "id")))) {
                rows.add(executorRow(db, task, x));
                if (Store.is(x, "executorId", String.valueOf(uid(r.user)))) mine = x;
            }
            return taskDetail(db, task, album, rows, mine, uid(r.user));
        });
        on(s, "api/learnTimes/checkTaskTimes", r -> {
            if (r.user == null) return error(5212, "登陆过期");
            JsonObject c = db.findOne("taskContents", "id", r.str("contentId"));
            String today = day(System.currentTimeMillis());
            int used = 0;
            if (c != null) for (JsonObject rec : records(db, c, uid(r.user))) if (str(rec, "createTime").startsWith(today)) used++;
            JsonObject limit = db.settings("taskTimes");
            JsonObject rows = new JsonObject();
            rows.addProperty("status", c != null && used < (limit.has("daily") ? limit.get("daily").getAsInt() : 3));
            rows.addProperty("reportStatus", true);
            return ok(rows);
        });
        on(s, "api/task/complete", r -> {
            if (r.user == null) return error(5212, "登陆过期");
            JsonObject task = db.findOne("tasks", "id", r.str("taskId"));
            if (task == null || db.findOne("taskContents", "id", r.str("taskContentId")) == null) return error(1, "任务不存在");
            JsonObject rec = new JsonObject();
            for (String k : new String[]{"taskId", "taskContentId", "completionMethod", "type", "answerJson", "detail"}) rec.addProperty(k, r.str(k));
            String score = r.str("score") != null ? r.str("score") : r.str("time");
            String total = r.str("totalScore") != null ? r.str("totalScore") : r.str("totalTime");
            rec.addProperty("score", score);
            rec.addProperty("totalScore", total);
            double sc = dbl(score), tot = dbl(total), limit = num(task, "scoreLimit");
            boolean byPoints = String.valueOf(str(task, "completionMethod")).matches("READ|RECITE|REPEAT");
            int pass = limit <= 0 ? (r.str("isPass") != null && r.num("isPass", 1) == 0 ? 0 : 1)
                    : ((byPoints ? sc : (tot > 0 ? sc * 100 / tot : 0)) >= limit ? 1 : 0);
            rec.addProperty("isPass", pass);
            rec.addProperty("userId", uid(r.user));
            rec.addProperty("createTime", time(System.currentTimeMillis()));
            db.insert("taskRecords", rec);
            return ok(new JsonObject());
        });

        // ---- the older teacher screens (StudyManageActivity, StudyCompleteDetailActivity) ----
        on(s, "api/task/list", r -> {
            if (r.user == null) return error(5212, "登陆过期");
            String state = r.str("state");
            java.util.Map<String, JsonArray> byDay = new java.util.TreeMap<>(java.util.Comparator.reverseOrder());
            for (JsonObject task : db.where("tasks", t -> Store.is(t, "creatorId", String.valueOf(uid(r.user))))) {
                if (state != null && !"-1".equals(state) && !state.equals(String.valueOf(status(task) - 1))) continue;
                byDay.computeIfAbsent(day(ms(task, "createTime")), d -> new JsonArray()).add(studentTask(db, task, 0));
            }
            JsonArray rows = new JsonArray();
            byDay.forEach((d, list) -> {
                JsonObject o = new JsonObject();
                o.addProperty("date", d);
                o.add("list", list);
                rows.add(o);
            });
            return ok(rows);
        });
        on(s, "api/task/close", r -> {
            JsonObject task = db.findOne("tasks", "id", r.str("id"));
            if (r.user == null || task == null || !Store.is(task, "creatorId", String.valueOf(uid(r.user)))) return error(1, "只能关闭本人布置的任务");
            task.addProperty("closed", 1);
            return ok(new JsonObject());
        });
        on(s, "api/task/getTaskListById", r -> {
            JsonObject task = db.findOne("tasks", "id", r.str("taskId"));
            if (task == null) return error(1, "任务不存在");
            JsonArray rows = new JsonArray();
            for (JsonObject x : db.where("taskExecutors", x -> Store.is(x, "taskId", str(task, "id")))) {
                JsonObject u = db.findOne("users", "id", str(x, "executorId"));
                if (u == null) continue;
                JsonObject row = executorRow(db, task, x);
                int attempts = 0;
                for (JsonObject c : contents(db, task)) attempts += records(db, c, uid(u)).size();
                JsonObject o = new JsonObject();
                o.add("studentId", u.get("id"));
                o.addProperty("studentName", str(u, "name"));
                o.add("rate", row.get("rate"));
                o.addProperty("taskTime", attempts);
                rows.add(o);
            }
            return ok(rows);
        });
        on(s, "api/task/sendTaskMessage", r -> {
            if (db.findOne("tasks", "id", r.str("taskId")) == null || db.findOne("users", "id", r.str("studentId")) == null) return error(1, "任务不存在");
            JsonObject m = new JsonObject();
            m.addProperty("taskId", r.str("taskId"));
            m.addProperty("studentId", r.str("studentId"));
            m.addProperty("createTime", time(System.currentTimeMillis()));
            db.insert("taskMessages", m);
            return ok(new JsonObject());
        });

        // ---- Mine's audio/video history (ListenStudyRecordActivity): the stored "learningRecordDetails", by day and album ----
        on(s, "api/learningRecord/getBrowseHistory", r -> {
            if (r.user == null) return error(5212, "登陆过期");
            List<JsonObject> mine = db.where("learningRecordDetails", d -> Store.is(d, "userId", String.valueOf(uid(r.user))) && str(d, "createTime") != null);
            mine.sort(Comparator.comparing((JsonObject d) -> str(d, "createTime")).reversed());
            java.util.Map<String, java.util.Map<String, JsonObject>> byDay = new java.util.LinkedHashMap<>();
            for (JsonObject d : mine) {
                JsonObject a = db.findOne("albums", "id", str(d, "albumId"));
                if (a == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", str(d, "id"));
                o.addProperty("albumTitle", str(a, "title"));
                o.addProperty("albumType", str(a, "type"));
                o.addProperty("albumUrl", String.valueOf(str(a, "coverUrl")).replaceAll("^/files/", s.fileUrl("")));
                o.addProperty("useType", d.has("time") ? "0" : "1");
                byDay.computeIfAbsent(str(d, "createTime").substring(0, 10), k -> new java.util.LinkedHashMap<>()).putIfAbsent(str(a, "id"), o);
            }
            List<JsonObject> days = new ArrayList<>();
            byDay.forEach((day, albums) -> {
                JsonObject o = new JsonObject();
                o.addProperty("date", day);
                JsonArray list = new JsonArray();
                albums.values().forEach(list::add);
                o.add("list", list);
                days.add(o);
            });
            return ok(slice(r, days));
        });
        on(s, "api/learningRecord/deleteHistoryById", r -> {
            JsonObject d = db.findOne("learningRecordDetails", "id", r.str("id"));
            if (r.user == null || d == null || !Store.is(d, "userId", String.valueOf(uid(r.user)))) return error(1, "记录不存在");
            String day = String.valueOf(str(d, "createTime")).substring(0, 10);
            db.remove("learningRecordDetails", x -> Store.is(x, "userId", str(d, "userId")) && Store.is(x, "albumId", str(d, "albumId"))
                    && String.valueOf(str(x, "createTime")).startsWith(day));
            return ok(new JsonObject());
        });
    }

    // ---- the student's task list ----

    private static JsonObject myTasks(Store db, BackendServer.Request r, boolean closed) {
        if (r.user == null) return error(5212, "登陆过期");
        String want = condition(r, "status");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject e : db.where("taskExecutors", e -> Store.is(e, "executorId", String.valueOf(uid(r.user))))) {
            JsonObject task = db.findOne("tasks", "id", str(e, "taskId"));
            if (task == null || (status(task) == 3) != closed) continue;
            JsonObject row = studentTask(db, task, uid(r.user));
            boolean done = "10000".equals(str(row, "progress"));
            if (!closed && want != null && !want.equals(done ? "1" : "0")) continue;
            all.add(row);
        }
        all.sort(Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed());
        JsonObject rows = new JsonObject();
        rows.addProperty("count", all.size());
        rows.add("list", slice(r, all));
        return ok(rows);
    }

    /** A task as the student's beans (StudentTaskBean) read it: times as text, progress in hundredths of a percent. */
    static JsonObject studentTask(Store db, JsonObject task, long userId) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "albumId", "type", "title", "coverImageUrl", "completionMethod", "completionMethodDepict",
                "detail", "remarks", "scoreLimit", "enableSubmit", "recite", "canTimeoutLearn"}) {
            if (task.has(k)) o.add(k, task.get(k));
        }
        o.add("taskId", task.get("id"));
        o.addProperty("createTime", time(ms(task, "createTime")));
        o.addProperty("startTime", ms(task, "startTime") > 0 ? time(ms(task, "startTime")) : "");
        o.addProperty("endTime", ms(task, "endTime") > 0 ? time(ms(task, "endTime")) : "");
        o.addProperty("startStatus", ms(task, "startTime") > System.currentTimeMillis() ? 1 : 0);
        List<JsonObject> cs = contents(db, task);
        int done = 0;
        String last = "";
        for (JsonObject c : cs) {
            JsonObject passed = passed(records(db, c, userId));
            if (passed != null) {
                done++;
                if (str(passed, "createTime").compareTo(last) > 0) last = str(passed, "createTime");
            }
        }
        o.addProperty("progress", String.valueOf(cs.isEmpty() ? 0 : done * 10000 / cs.size()));
        o.addProperty("isTimeoutFulfill", ms(task, "endTime") > 0 && !last.isEmpty() && last.compareTo(time(ms(task, "endTime"))) > 0 ? 1 : 0);
        return o;
    }

    /** One executor's row on a task: the task as the student sees it, with the row's id and the progress in percent. */
    static JsonObject executorRow(Store db, JsonObject task, JsonObject x) {
        JsonObject row = studentTask(db, task, Long.parseLong(str(x, "executorId")));
        row.add("taskStudentId", x.get("id"));
        row.addProperty("rate", (int) num(row, "progress") / 100);
        return row;
    }

    /** A task's detail (GetStudentTaskDetailResponse / GetTeacherTaskDetailResponse): the album, the given taskStudent,
     *  and each content's course with the user's saved study time on it (x: the user's executor row, or null). */
    static JsonObject taskDetail(Store db, JsonObject task, JsonObject album, JsonElement taskStudent, JsonObject x, long userId) {
        JsonObject taskAlbum = album.deepCopy();
        taskAlbum.addProperty("collectionAmount", db.where("collections", c -> Store.is(c, "albumId", str(album, "id"))).size());
        JsonArray details = new JsonArray();
        for (JsonObject c : contents(db, task)) {
            JsonObject course = db.findOne("courses", "id", str(c, "courseId"));
            if (course == null) continue;
            JsonObject d = course.deepCopy(), time = new JsonObject();
            d.add("taskId", task.get("id"));
            if (x != null) d.add("taskStudentId", x.get("id"));
            d.addProperty("orderNumber", (int) num(c, "sortNum"));
            List<JsonObject> saved = db.where("taskDetails", t -> Store.is(t, "taskDetailsId", str(c, "id")) && Store.is(t, "studentId", String.valueOf(userId)));
            time.add("id", c.get("id"));
            time.addProperty("openAmount", saved.size());
            time.addProperty("taskTime", saved.stream().mapToLong(t -> (long) num(t, "taskTime")).sum());
            d.add("taskDetails", time);
            details.add(d);
        }
        JsonObject answer = ok(null);
        answer.add("taskStudent", taskStudent);
        answer.add("taskAlbum", taskAlbum);
        answer.add("taskDetailsList", details);
        return answer;
    }

    /** One content with the user's records on it (TaskRecordBean): latest result, first and best score, attempts. */
    static JsonObject recordRow(Store db, JsonObject task, JsonObject c, List<JsonObject> recs, JsonObject only) {
        JsonObject o = new JsonObject();
        o.addProperty("taskId", str(task, "id"));
        o.addProperty("contentId", str(c, "id"));
        o.addProperty("courseId", str(c, "courseId"));
        o.addProperty("title", str(c, "contentTitle"));
        o.add("type", only != null && only.has("type") && !only.get("type").isJsonNull() ? only.get("type") : task.get("type"));
        o.addProperty("status", passed(recs) != null ? 1 : 0);
        o.addProperty("totalTime", recs.size());
        if (!recs.isEmpty()) {
            JsonObject latest = recs.get(recs.size() - 1), best = latest;
            for (JsonObject x : recs) if (dbl(str(x, "score")) > dbl(str(best, "score"))) best = x;
            o.addProperty("detail", str(latest, "detail"));
            o.addProperty("result", str(latest, "score"));
            o.addProperty("totalResult", str(latest, "totalScore"));
            o.addProperty("firstRecord", str(recs.get(0), "score"));
            if (recs.size() > 1) o.addProperty("highestScore", str(best, "score"));
            o.addProperty("isPass", num(latest, "isPass"));
            o.addProperty("carryOutTime", str(latest, "createTime"));
        }
        return o;
    }

    /** A content with its course, as StudentTaskListDetailBean reads it (type 5 plays audio, 7 video). */
    static JsonObject contentRow(Store db, JsonObject task, JsonObject c) {
        JsonObject course = db.findOne("courses", "id", str(c, "courseId"));
        if (course == null) course = db.findOne("oralPapers", "id", str(c, "courseId")); // an oral test's paper
        JsonObject o = new JsonObject();
        o.addProperty("taskId", str(task, "id"));
        o.addProperty("taskContentId", str(c, "id"));
        o.addProperty("albumId", str(c, "albumId"));
        o.addProperty("courseId", str(c, "courseId"));
        o.addProperty("title", str(task, "title"));
        int type = (int) num(task, "type");
        o.addProperty("type", String.valueOf(type == 1 ? 5 : type == 4 ? 7 : type));
        o.addProperty("completionMethod", str(c, "completionMethod"));
        o.addProperty("completionMethodDepict", str(c, "completionMethodDepict"));
        o.addProperty("enableSubmit", (int) num(task, "enableSubmit"));
        o.addProperty("sortNum", String.valueOf(course != null ? (int) num(course, "sortNum") : (int) num(c, "sortNum")));
        o.addProperty("curriculumName", course != null ? str(course, "curriculumName") : str(c, "contentTitle"));
        for (String k : new String[]{"curriculumUrl", "lrcFile", "material", "materialType"}) o.addProperty(k, course != null ? str(course, k) : "");
        return o;
    }

    // ---- shared with TeacherApi ----

    /** Registers a path whose answer gives each "/files/…" value as a URL of this server. */
    static void on(BackendServer s, String path, BackendServer.Handler h) {
        s.on(path, r -> JsonParser.parseString(h.handle(r).toString().replace("\"/files/", "\"" + s.fileUrl(""))).getAsJsonObject());
    }

    static List<JsonObject> contents(Store db, JsonObject task) {
        List<JsonObject> cs = db.where("taskContents", c -> Store.is(c, "taskId", str(task, "id")));
        cs.sort(Comparator.comparingDouble(c -> num(c, "sortNum")));
        return cs;
    }

    /** The user's records on a content, oldest first. */
    static List<JsonObject> records(Store db, JsonObject c, long userId) {
        List<JsonObject> out = db.where("taskRecords", x -> Store.is(x, "taskContentId", str(c, "id")) && Store.is(x, "userId", String.valueOf(userId)));
        out.sort(Comparator.comparing(x -> str(x, "createTime")));
        return out;
    }

    /** The first record that counts (passed, or no pass mark), or null. */
    static JsonObject passed(List<JsonObject> recs) {
        for (JsonObject x : recs) if (num(x, "isPass") != 0) return x;
        return null;
    }

    /** 1 in progress, 2 past its deadline, 3 closed. */
    static int status(JsonObject task) {
        if (num(task, "closed") == 1) return 3;
        return ms(task, "endTime") > 0 && ms(task, "endTime") < System.currentTimeMillis() ? 2 : 1;
    }

    /** The value of the request's condition on a column (the app's {condition:[{column,operator,value}]} bodies). */
    static String condition(BackendServer.Request r, String column) {
        JsonElement cond = r.p().get("condition");
        if (cond != null && cond.isJsonArray()) {
            for (JsonElement e : cond.getAsJsonArray()) {
                if (e.isJsonObject() && column.equals(str(e.getAsJsonObject(), "column"))) return str(e.getAsJsonObject(), "value");
            }
        }
        return r.str(column);
    }

    /** One page of rows; currentPage counts from 0. */
    static JsonArray slice(BackendServer.Request r, List<JsonObject> all) {
        long page = Math.max(0, r.num("currentPage", 0)), size = Math.max(1, r.num("pageSize", 10));
        JsonArray out = new JsonArray();
        for (long i = page * size; i < all.size() && i < (page + 1) * size; i++) out.add(all.get((int) i));
        return out;
    }

    static long uid(JsonObject user) {
        return user.get("id").getAsLong();
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String k) {
        return dbl(str(o, k));
    }

    static double dbl(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long ms(JsonObject o, String k) {
        return (long) num(o, k);
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(ms));
    }

    static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(ms));
    }
}
