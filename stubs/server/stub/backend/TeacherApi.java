// Part of the backend stand-in: the teacher console (system/*, task/*, courseVideo/page, album/getTagList) and the
// dedicated teacher login. A teacher's classes are the "classes" whose teacherId is theirs plus the links of
// "teacherClasses"; groups are "classGroups" with members in "groupStudents"; resources are the shared "albums",
// "albumTypes", "tags" and "courses". Tasks are written to the store TaskApi serves to students, and every count,
// score and summary here is computed from the students' "taskRecords". Completion methods per album type come from
// the settings "completionMethods". The exam preview (exam/previewExamPaper) reads a stored oral-test paper zip.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import static stub.backend.BackendServer.error;
import static stub.backend.BackendServer.md5;
import static stub.backend.BackendServer.ok;
import static stub.backend.TaskApi.contents;
import static stub.backend.TaskApi.dbl;
import static stub.backend.TaskApi.ms;
import static stub.backend.TaskApi.num;
import static stub.backend.TaskApi.passed;
import static stub.backend.TaskApi.records;
import static stub.backend.TaskApi.str;
import static stub.backend.TaskApi.uid;

final class TeacherApi {
    /** Summary blocks of exportRecordListByTeacher: task type and key prefix. */
    private static final String[][] DIMS = {{"3", "spoken"}, {"2", "spokenTest"}, {"5", "listen"}, {"1", "audio"}, {"4", "video"}, {"6", "dub"}};

    private TeacherApi() {
    }

    interface TeacherHandler {
        JsonObject handle(BackendServer.Request r, long teacherId) throws Exception;
    }

    /** Paths only a signed-in teacher (role 1) may call. */
    private static void teacher(BackendServer s, String path, TeacherHandler h) {
        TaskApi.on(s, path, r -> {
            if (r.user == null) return error(5212, "登陆过期");
            if (r.user.get("role").getAsInt() != 1) return error(403, "仅教师可用");
            return h.handle(r, uid(r.user));
        });
    }

    public static void register(BackendServer s) {
        Store db = s.store;
        // ---- login ----
        s.on("system/account/teacherLoginByPassword", r -> {
            JsonObject u = db.findOne("users", "phone", r.str("phone"));
            if (u == null || u.get("role").getAsInt() != 1) return error(-9, "教师账号不存在");
            for (String time : issuedTimes().keySet()) {
                if (md5(u.get("password").getAsString() + time).equals(r.str("password"))) return AccountApi.login(db, u);
            }
            return error(5210, "密码错误");
        });
        s.on("system/account/teacherLoginByCode", r -> {
            JsonObject u = db.findOne("users", "phone", r.str("phone"));
            if (!AccountApi.codeOk(r.str("phone"), r.str("code"))) return error(5211, "验证码错误");
            if (u == null || u.get("role").getAsInt() != 1) return error(-9, "教师账号不存在");
            return AccountApi.login(db, u);
        });

        // ---- classes, students, groups ----
        teacher(s, "system/teacher/myClasses", (r, t) -> {
            JsonArray rows = new JsonArray();
            for (JsonObject c : myClasses(db, t)) rows.add(classRow(db, c));
            return ok(rows);
        });
        teacher(s, "system/teacher/myClassesDetail", (r, t) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : myClasses(db, t)) rows.add(classRow(db, c));
            return pageOf(r, rows);
        });
        teacher(s, "system/classes/getStudentsByClassId", (r, t) -> {
            JsonArray rows = new JsonArray();
            for (JsonObject c : myClasses(db, t)) {
                if (Store.is(c, "id", r.str("classId"))) for (JsonObject u : studentsOf(db, c)) rows.add(student(db, c, u));
            }
            return ok(rows);
        });
        teacher(s, "api/teacher/studentList", (r, t) -> {
            JsonArray rows = new JsonArray();
            String only = r.str("classId");
            for (JsonObject c : myClasses(db, t)) {
                if (only != null && !only.isEmpty() && !Store.is(c, "id", only)) continue;
                for (JsonObject u : studentsOf(db, c)) rows.add(student(db, c, u));
            }
            return ok(rows);
        });
        teacher(s, "system/classGroups/getPage", (r, t) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : db.where("classGroups", g -> Store.is(g, "creatorId", String.valueOf(t)))) {
                JsonObject o = g.deepCopy();
                JsonObject c = db.findOne("classes", "id", str(g, "classId"));
                o.addProperty("className", c != null ? str(c, "name") : "");
                o.addProperty("countNum", db.where("groupStudents", m -> Store.is(m, "groupId", str(g, "id"))).size());
                rows.add(o);
            }
            return pageOf(r, rows);
        });
        teacher(s, "system/classGroups/add", (r, t) -> {
            if (blank(r.str("groupName"))) return error(1, "请输入分组名称");
            JsonObject g = new JsonObject();
            g.addProperty("groupName", r.str("groupName"));
            if (!blank(r.str("classId"))) g.addProperty("classId", (long) dbl(r.str("classId")));
            g.addProperty("creatorId", t);
            return ok(db.insert("classGroups", g));
        });
        teacher(s, "system/classGroups/updateClassGroupsById", (r, t) -> {
            JsonObject g = ownGroup(db, r.str("id"), t);
            if (g == null) return error(1, "分组不存在");
            if (!blank(r.str("groupName"))) g.addProperty("groupName", r.str("groupName"));
            if (!blank(r.str("classId"))) g.addProperty("classId", (long) dbl(r.str("classId")));
            return ok(g);
        });
        teacher(s, "system/classGroups/deleteClassGroupsById", (r, t) -> {
            JsonObject g = ownGroup(db, r.str("id"), t);
            if (g == null) return error(1, "分组不存在");
            db.remove("groupStudents", m -> Store.is(m, "groupId", str(g, "id")));
            db.remove("classGroups", o -> o == g);
            return ok(new JsonObject());
        });
        teacher(s, "system/classGroups/getGroupStudentList", (r, t) -> {
            JsonArray rows = new JsonArray();
            for (JsonObject m : db.where("groupStudents", m -> Store.is(m, "groupId", r.str("groupId")))) {
                JsonObject u = db.findOne("users", "id", str(m, "studentId"));
                if (u == null) continue;
                JsonObject o = student(db, db.findOne("classes", "id", str(u, "classId")), u);
                o.add("id", m.get("id"));
                o.add("studentId", u.get("id"));
                rows.add(o);
            }
            return ok(rows);
        });
        teacher(s, "system/classGroups/addStudentToGroupByGroupId", (r, t) -> {
            JsonObject g = ownGroup(db, r.str("groupId"), t);
            if (g == null) return error(1, "分组不存在");
            for (String id : String.valueOf(r.str("studentIds")).split(",")) {
                if (blank(id) || db.findOne("users", "id", id.trim()) == null) continue;
                if (!db.where("groupStudents", m -> Store.is(m, "groupId", str(g, "id")) && Store.is(m, "studentId", id.trim())).isEmpty()) continue;
                JsonObject m = new JsonObject();
                m.add("groupId", g.get("id"));
                m.addProperty("studentId", (long) dbl(id.trim()));
                db.insert("groupStudents", m);
            }
            return ok(new JsonObject());
        });
        teacher(s, "system/classGroups/deleteStudentById", (r, t) -> {
            JsonElement ids = r.p().get("ids");
            Set<String> gone = new LinkedHashSet<>();
            if (ids != null && ids.isJsonArray()) for (JsonElement e : ids.getAsJsonArray()) gone.add(String.valueOf((long) e.getAsDouble()));
            db.remove("groupStudents", m -> gone.contains(String.valueOf((long) num(m, "id"))) && ownGroup(db, str(m, "groupId"), t) != null);
            return ok(new JsonObject());
        });

        // ---- resources ----
        teacher(s, "system/type/getAudioAll", (r, t) -> ok(types(db, "1", "4")));
        teacher(s, "system/type/getTestAll", (r, t) -> ok(types(db, "2", "5")));
        teacher(s, "system/type/getSpokenAll", (r, t) -> ok(types(db, "3")));
        teacher(s, "system/type/getDubAll", (r, t) -> ok(types(db, "6")));
        teacher(s, "system/tag/getSchoolTagList", (r, t) -> {
            JsonArray rows = new JsonArray();
            for (JsonObject tag : db.where("tags", g -> num(g, "isSchoolTag") == 1)) rows.add(tag);
            return ok(rows);
        });
        teacher(s, "album/getTagList", (r, t) -> {
            JsonArray rows = new JsonArray();
            for (JsonObject tag : db.where("tags", g -> Store.is(g, "sonTypeId", r.str("sonTypeId")))) rows.add(tag);
            return ok(rows);
        });
        teacher(s, "system/album/getPage", (r, t) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : db.list("albums")) if (matches(a, r)) rows.add(album(db, a));
            rows.sort(Comparator.comparingDouble((JsonObject a) -> num(a, "id")).reversed());
            return pageOf(r, rows);
        });
        teacher(s, "system/album/myAudioCollection", (r, t) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : db.where("collections", c -> Store.is(c, "authorId", String.valueOf(t)))) {
                JsonObject a = db.findOne("albums", "id", str(c, "albumId"));
                if (a != null) rows.add(album(db, a));
            }
            return pageOf(r, rows);
        });
        for (String path : new String[]{"system/curriculum/getPage", "system/courseSpoken/page", "courseVideo/page",
                "system/courseListenExam/page", "system/courseDub/page", "system/coursePhoneticSymbol/page"}) {
            teacher(s, path, (r, t) -> {
                String albumId = TaskApi.condition(r, "albumId");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject c : db.where("courses", c -> Store.is(c, "albumId", albumId))) {
                    JsonObject o = c.deepCopy();
                    // lyrics: an audio course's lrcFile, or the files a spoken course lists in spokenLrcs (JSON text)
                    o.addProperty("lrcStatus", blank(str(c, "lrcFile")) && blank(str(c, "spokenLrcs").replaceAll("[\\[\\]\",]", "")) ? 0 : 1);
                    rows.add(o);
                }
                rows.sort(Comparator.comparingDouble(c -> num(c, "sortNum")));
                if (String.valueOf(r.p().get("sort")).toUpperCase(Locale.US).contains("DESC")) java.util.Collections.reverse(rows);
                return pageOf(r, rows);
            });
        }

        teacher(s, "exam/previewExamPaper", (r, t) -> {
            String url = String.valueOf(r.str("zipUrl")), key = url.substring(url.indexOf("/files/") + 7);
            byte[] zip = s.file(key);
            Path disk = Paths.get(System.getProperty("user.dir"), "stubs", "server", "files", key);
            if (zip == null && !key.contains("..") && Files.isRegularFile(disk)) zip = Files.readAllBytes(disk);
            Map<String, byte[]> entries = zip == null ? Map.of() : unzip(zip);
            if (!entries.containsKey("paper.xml")) return error(1, "试卷不存在");
            return ok(preview(s, key, entries).toString());
        });

        // ---- publishing ----
        teacher(s, "task/getCompletionMethod", (r, t) -> {
            JsonObject a = db.findOne("albums", "id", r.str("albumId"));
            JsonObject rows = new JsonObject();
            JsonElement options = a == null ? null : db.settings("completionMethods").get(str(a, "type"));
            rows.add("options", options != null ? options : new JsonArray());
            return ok(rows);
        });
        teacher(s, "task/arrangeRecord", (r, t) -> {
            Set<Long> ids = new LinkedHashSet<>();
            for (JsonObject task : db.where("tasks", x -> Store.is(x, "creatorId", String.valueOf(t)))) {
                for (JsonObject c : contents(db, task)) if (Store.is(c, "albumId", r.str("albumId"))) ids.add((long) num(c, "courseId"));
            }
            JsonArray rows = new JsonArray();
            ids.forEach(rows::add);
            return ok(rows);
        });
        teacher(s, "task/addTask", (r, t) -> {
            JsonElement cs = r.p().get("contents");
            if (cs == null || !cs.isJsonArray() || cs.getAsJsonArray().isEmpty()) return error(1, "请选择课程");
            JsonObject task = new JsonObject();
            for (String k : new String[]{"title", "type", "coverImageUrl", "detail", "scoreLimit", "enableSubmit", "remarks", "recite"}) {
                if (r.p().has(k)) task.add(k, r.p().get(k));
            }
            JsonObject first = cs.getAsJsonArray().get(0).getAsJsonObject();
            task.add("albumId", first.get("albumId"));
            task.add("completionMethod", first.get("completionMethod"));
            task.add("completionMethodDepict", first.get("completionMethodDepict"));
            task.addProperty("creatorId", t);
            task.addProperty("createTime", System.currentTimeMillis());
            db.insert("tasks", task);
            int sort = 0;
            for (JsonElement e : cs.getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.add("taskId", task.get("id"));
                c.addProperty("sortNum", ++sort);
                db.insert("taskContents", c);
            }
            JsonObject rows = new JsonObject();
            rows.add("id", task.get("id"));
            return ok(rows);
        });
        teacher(s, "task/assignments", (r, t) -> {
            JsonObject task = own(db, r.str("taskId"), t);
            if (task == null) return error(1, "任务不存在");
            JsonElement ex = r.p().get("executors");
            if (ex == null || !ex.isJsonArray() || ex.getAsJsonArray().isEmpty()) return error(1, "请选择学生");
            task.addProperty("startTime", (long) dbl(r.str("startTime")));
            task.addProperty("endTime", (long) dbl(r.str("endTime")));
            task.addProperty("canTimeoutLearn", (int) r.num("canTimeoutLearn", 0));
            for (JsonElement e : ex.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                String sid = str(o, "executorId");
                if (db.findOne("users", "id", sid) == null) continue;
                db.remove("taskExecutors", x -> Store.is(x, "taskId", str(task, "id")) && Store.is(x, "executorId", sid));
                JsonObject x = new JsonObject();
                x.add("taskId", task.get("id"));
                x.addProperty("executorId", (long) dbl(sid));
                x.addProperty("classId", (long) num(o, "classId"));
                db.insert("taskExecutors", x);
            }
            return ok(new JsonObject());
        });

        // ---- checking homework ----
        teacher(s, "task/pageByTeacherClasses", (r, t) -> {
            Set<String> mine = classIds(db, t);
            String status = TaskApi.condition(r, "status");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject task : db.list("tasks")) {
                boolean seen = Store.is(task, "creatorId", String.valueOf(t))
                        || db.where("taskExecutors", x -> Store.is(x, "taskId", str(task, "id")) && mine.contains(str(x, "classId"))).size() > 0;
                if (seen && (blank(status) || status.equals(String.valueOf(TaskApi.status(task))))) rows.add(taskView(db, task));
            }
            rows.sort(Comparator.comparingLong((JsonObject o) -> ms(o, "createTime")).reversed());
            return pageOf(r, rows);
        });
        teacher(s, "task/page", (r, t) -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject task = db.findOne("tasks", "id", TaskApi.condition(r, "id"));
            if (task != null) rows.add(taskView(db, task));
            return pageOf(r, rows);
        });
        teacher(s, "task/getTaskContentList", (r, t) -> {
            JsonObject task = db.findOne("tasks", "id", r.str("taskId"));
            JsonArray rows = new JsonArray();
            if (task != null) {
                for (JsonObject c : contents(db, task)) {
                    JsonObject o = c.deepCopy();
                    o.addProperty("taskContentName", str(c, "contentTitle"));
                    rows.add(o);
                }
            }
            return ok(rows);
        });
        teacher(s, "task/getTaskMyClasses", (r, t) -> {
            Set<String> mine = classIds(db, t);
            Map<String, JsonObject> classes = new LinkedHashMap<>();
            for (JsonObject x : db.where("taskExecutors", x -> Store.is(x, "taskId", r.str("taskId")))) {
                JsonObject c = db.findOne("classes", "id", str(x, "classId"));
                if (c != null && mine.contains(str(c, "id"))) classes.put(str(c, "id"), classRow(db, c));
            }
            JsonArray rows = new JsonArray();
            classes.values().forEach(rows::add);
            return ok(rows);
        });
        teacher(s, "task/getUserTaskContentDetail", (r, t) -> {
            JsonObject c = db.findOne("taskContents", "id", r.str("taskContentId"));
            JsonArray rows = new JsonArray();
            if (c == null) return ok(rows);
            JsonObject task = db.findOne("tasks", "id", str(c, "taskId"));
            for (JsonObject x : db.where("taskExecutors", x -> Store.is(x, "taskId", str(c, "taskId")))) {
                JsonObject u = db.findOne("users", "id", str(x, "executorId"));
                if (u == null) continue;
                JsonObject o = student(db, db.findOne("classes", "id", str(x, "classId")), u);
                o.add("userId", u.get("id"));
                List<JsonObject> recs = records(db, c, uid(u));
                o.addProperty("completeStatus", passed(recs) != null ? "完成" : "未完成");
                if (!recs.isEmpty()) {
                    JsonObject first = recs.get(0), latest = recs.get(recs.size() - 1);
                    double best = 0;
                    for (JsonObject rec : recs) best = Math.max(best, dbl(str(rec, "score")));
                    o.addProperty("result", dbl(str(latest, "score")));
                    o.addProperty("firstRecord", dbl(str(first, "score")));
                    o.addProperty("totalResult", dbl(str(latest, "totalScore")));
                    if (recs.size() > 1) o.addProperty("highestScore", best);
                    o.addProperty("isPass", (int) num(latest, "isPass"));
                    o.addProperty("firstAnswer", str(first, "answerJson"));
                    o.addProperty("carryOutTime", str(latest, "createTime"));
                }
                o.addProperty("taskTitle", task != null ? str(task, "title") : "");
                rows.add(o);
            }
            return ok(rows);
        });
        teacher(s, "task/getRecordList", (r, t) -> {
            JsonArray rows = new JsonArray();
            List<JsonObject> recs = db.where("taskRecords", x -> Store.is(x, "taskId", r.str("taskId"))
                    && Store.is(x, "taskContentId", r.str("contentId")) && (blank(r.str("userId")) || Store.is(x, "userId", r.str("userId"))));
            recs.sort(Comparator.comparing((JsonObject x) -> str(x, "createTime")).reversed());
            for (JsonObject x : recs) {
                JsonObject o = new JsonObject();
                o.add("id", x.get("id"));
                o.add("userId", x.get("userId"));
                o.addProperty("result", dbl(str(x, "score")));
                o.addProperty("totalResult", dbl(str(x, "totalScore")));
                o.addProperty("isPass", (int) num(x, "isPass"));
                o.addProperty("carryOutTime", str(x, "createTime"));
                o.addProperty("createTime", str(x, "createTime"));
                o.addProperty("answer", str(x, "answerJson"));
                o.addProperty("detail", str(x, "detail"));
                rows.add(o);
            }
            return ok(rows);
        });
        teacher(s, "task/close", (r, t) -> close(db, r.str("taskId"), t) ? ok(new JsonObject()) : error(1, "只能关闭本人布置的任务"));
        teacher(s, "task/closeByTaskIds", (r, t) -> {
            for (String id : String.valueOf(r.str("taskIds")).split(",")) {
                if (!blank(id) && !close(db, id.trim(), t)) return error(1, "只能关闭本人布置的任务");
            }
            return ok(new JsonObject());
        });
        teacher(s, "task/exportRecordListByTeacher", (r, t) -> {
            long from = parse(r.str("startTime")), to = parse(r.str("endTime"));
            JsonArray rows = new JsonArray();
            for (JsonObject c : myClasses(db, t)) {
                if (!blank(r.str("classId")) && !Store.is(c, "id", r.str("classId"))) continue;
                for (JsonObject u : studentsOf(db, c)) rows.add(summary(db, c, u, from, to));
            }
            return ok(rows);
        });
    }

    // ---- views ----

    /** A task with its classes' counts (taskObjectVOS) as the teacher's list and detail read it. */
    private static JsonObject taskView(Store db, JsonObject task) {
        JsonObject o = task.deepCopy();
        o.addProperty("status", TaskApi.status(task));
        Map<String, int[]> byClass = new LinkedHashMap<>();
        List<JsonObject> cs = contents(db, task);
        for (JsonObject x : db.where("taskExecutors", x -> Store.is(x, "taskId", str(task, "id")))) {
            int[] n = byClass.computeIfAbsent(str(x, "classId"), k -> new int[2]);
            n[0]++;
            boolean all = !cs.isEmpty();
            for (JsonObject c : cs) all &= passed(records(db, c, (long) num(x, "executorId"))) != null;
            if (all) n[1]++;
        }
        JsonArray vos = new JsonArray();
        int total = 0, done = 0;
        for (Map.Entry<String, int[]> e : byClass.entrySet()) {
            JsonObject c = db.findOne("classes", "id", e.getKey());
            JsonObject vo = new JsonObject();
            vo.addProperty("classId", (long) dbl(e.getKey()));
            vo.addProperty("className", c != null ? str(c, "name") : "");
            vo.addProperty("countNum", e.getValue()[0]);
            vo.addProperty("carryOutNum", e.getValue()[1]);
            vos.add(vo);
            total += e.getValue()[0];
            done += e.getValue()[1];
        }
        o.add("taskObjectVOS", vos);
        o.addProperty("realTotalNum", total);
        o.addProperty("realCompleteNum", done);
        return o;
    }

    /** One student's tasks in the period, per task type: assigned, finished, average best score (minutes for audio and video). */
    private static JsonObject summary(Store db, JsonObject c, JsonObject u, long from, long to) {
        JsonObject o = student(db, c, u);
        for (String[] dim : DIMS) {
            int n = 0, finish = 0;
            double sum = 0;
            for (JsonObject x : db.where("taskExecutors", x -> Store.is(x, "executorId", str(u, "id")))) {
                JsonObject task = db.findOne("tasks", "id", str(x, "taskId"));
                if (task == null || !Store.is(task, "type", dim[0]) || ms(task, "createTime") < from || ms(task, "createTime") > to) continue;
                n++;
                List<JsonObject> cs = contents(db, task);
                boolean all = !cs.isEmpty();
                double best = 0;
                for (JsonObject content : cs) {
                    List<JsonObject> recs = records(db, content, uid(u));
                    all &= passed(recs) != null;
                    for (JsonObject rec : recs) best = Math.max(best, dbl(str(rec, "score")));
                }
                if (all) {
                    finish++;
                    sum += "1".equals(dim[0]) || "4".equals(dim[0]) ? best / 60 : best;
                }
            }
            o.addProperty(dim[1] + "Num", n);
            o.addProperty(dim[1] + "Finish", finish);
            if (finish > 0) o.addProperty(dim[1] + "ResultAvg", sum / finish);
        }
        return o;
    }

    private static JsonObject classRow(Store db, JsonObject c) {
        JsonObject o = c.deepCopy();
        o.add("classId", c.get("id"));
        o.addProperty("className", str(c, "name"));
        if (!o.has("alias")) o.addProperty("alias", str(c, "name"));
        if (!o.has("subjectName")) o.addProperty("subjectName", "");
        List<JsonObject> students = studentsOf(db, c);
        o.addProperty("countNum", students.size());
        int t1 = 0, t2 = 0;
        for (JsonObject u : students) for (JsonObject d : devicesOf(db, u)) if (num(d, "deviceType") == 0) t1++; else t2++;
        o.addProperty("t1Num", t1);
        o.addProperty("t2Num", t2);
        return o;
    }

    /** A student as the teacher's screens read one (UserBean and the maps of the class pages). */
    private static JsonObject student(Store db, JsonObject c, JsonObject u) {
        JsonObject o = new JsonObject();
        o.add("id", u.get("id"));
        o.addProperty("name", str(u, "name"));
        o.addProperty("studentName", str(u, "name"));
        o.addProperty("phone", str(u, "phone"));
        o.addProperty("classId", c != null ? (long) num(c, "id") : 0);
        o.addProperty("className", c != null ? str(c, "name") : "");
        o.addProperty("isBind", devicesOf(db, u).isEmpty() ? 0 : 1);
        String end = str(u, "vipEndTime");
        if (num(u, "status") == 3 && !end.isEmpty()) {
            o.addProperty("vipType", u.has("vipType") ? str(u, "vipType") : "1");
            o.addProperty("vipEndTime", end.length() == 10 ? end + " 23:59:59" : end);
        }
        return o;
    }

    private static JsonObject album(Store db, JsonObject a) {
        JsonObject o = a.deepCopy();
        o.addProperty("curriculumAmount", db.where("courses", c -> Store.is(c, "albumId", str(a, "id"))).size());
        return o;
    }

    /** The album types that hold albums of the given kinds, each with only those sub-types. */
    private static JsonArray types(Store db, String... kinds) {
        JsonArray out = new JsonArray();
        for (JsonObject type : db.list("albumTypes")) {
            JsonArray sons = new JsonArray();
            JsonElement all = type.get("sonTypes");
            if (all == null || !all.isJsonArray()) continue;
            for (JsonElement e : all.getAsJsonArray()) {
                String son = str(e.getAsJsonObject(), "id");
                boolean used = false;
                for (String k : kinds) used |= !db.where("albums", a -> Store.is(a, "typeId", son) && Store.is(a, "type", k)).isEmpty();
                if (used) sons.add(e);
            }
            if (sons.isEmpty()) continue;
            JsonObject o = type.deepCopy();
            o.add("sonTypes", sons);
            out.add(o);
        }
        return out;
    }

    /** An oral-test paper zip (paper.xml, the scripts under common/, each section's item.xml) as the exam preview reads it:
     *  part1.. {title, score, type, content, questionGroup [{groupQuestionString, groupAudio, questions [{question, options,
     *  answerFileName, listenAudio, questionAudio}]}]}; the audio it names is served under the zip's key. */
    private static JsonObject preview(BackendServer s, String key, Map<String, byte[]> zip) {
        JsonObject paper = new JsonObject();
        for (MatchResult sec : tags("section", text(zip, "paper.xml"))) {
            Map<String, String> a = attrs(sec.group(2)), data = new LinkedHashMap<>();
            String dir = a.get("id");
            for (MatchResult d : tags("data", text(zip, dir + "/item.xml"))) data.put(attrs(d.group(2)).get("name"), d.group(4));
            JsonObject part = new JsonObject();
            for (String k : new String[]{"title", "score", "type"}) part.addProperty(k, a.get(k));
            JsonArray groups = new JsonArray();
            for (MatchResult page : tags("page", sec.group(4))) {
                boolean title = "TitleScriptView".equals(attrs(page.group(2)).get("name"));
                JsonObject group = new JsonObject();
                Map<String, JsonObject> qs = new LinkedHashMap<>();
                for (MatchResult m : tags("method", text(zip, "common/" + attrs(page.group(2)).get("script")))) {
                    List<String> v = new ArrayList<>();
                    for (MatchResult p : tags("param", m.group(4))) v.add(p.group(4) != null && !p.group(4).isEmpty() ? p.group(4) : data.getOrDefault(attrs(p.group(2)).get("dataName"), ""));
                    String name = attrs(m.group(2)).get("name"), first = v.isEmpty() ? "" : v.get(0), second = v.size() > 1 ? v.get(1) : "";
                    JsonObject q = name.startsWith("setQuestion") ? qs.computeIfAbsent(first, k -> new JsonObject()) : null;
                    if ("showContent".equals(name)) (title ? part : group).addProperty(title ? "content" : "groupQuestionString", first);
                    else if ("play".equals(name) && !title) group.addProperty("groupAudio", audio(s, key, zip, dir, first));
                    else if ("setQuestionContent".equals(name)) q.addProperty("question", second);
                    else if ("setQuestionStandardAnswer".equals(name)) q.addProperty("answerFileName", second);
                    else if ("setQuestionListeningAudio".equals(name)) q.addProperty("listenAudio", audio(s, key, zip, dir, second));
                    else if ("setQuestionAudio".equals(name)) q.addProperty("questionAudio", audio(s, key, zip, dir, second));
                    else if ("showChoiceQuesList".equals(name)) {
                        for (JsonElement e : JsonParser.parseString(first).getAsJsonArray()) {
                            JsonObject c = e.getAsJsonObject(), to = qs.computeIfAbsent(str(c, "quesNo"), k -> new JsonObject());
                            to.add("question", c.get("question"));
                            to.add("options", c.get("options"));
                        }
                    } else if ("sort".equals(name)) {
                        for (int i = 0; i < dbl(second); i++) qs.computeIfAbsent(String.valueOf((int) dbl(first) + i), k -> new JsonObject()).add("options", JsonParser.parseString(v.get(2)));
                    }
                }
                if (title) continue;
                JsonArray questions = new JsonArray();
                qs.values().forEach(questions::add);
                group.add("questions", questions);
                groups.add(group);
            }
            part.add("questionGroup", groups);
            paper.add("part" + (paper.size() + 1), part);
        }
        return paper;
    }

    /** Each <tag attrs/> or <tag attrs>body</tag> of an XML text: group 2 the attributes, group 4 the body. */
    private static List<MatchResult> tags(String tag, String xml) {
        List<MatchResult> out = new ArrayList<>();
        Matcher m = Pattern.compile("<(" + tag + ")\\b([^>]*?)(/>|>(.*?)</" + tag + ">)", Pattern.DOTALL).matcher(xml);
        while (m.find()) out.add(m.toMatchResult());
        return out;
    }

    private static Map<String, String> attrs(String text) {
        Map<String, String> out = new LinkedHashMap<>();
        for (Matcher m = Pattern.compile("(\\w+)=\"([^\"]*)\"").matcher(text); m.find(); ) out.put(m.group(1), m.group(2));
        return out;
    }

    private static String text(Map<String, byte[]> zip, String name) {
        return zip.containsKey(name) ? new String(zip.get(name), StandardCharsets.UTF_8) : "";
    }

    /** The address of an audio file the paper names (its section's folder, else common/), served from the zip. */
    private static String audio(BackendServer s, String key, Map<String, byte[]> zip, String dir, String name) {
        String entry = zip.containsKey(dir + "/" + name) ? dir + "/" + name : "common/" + name;
        if (!zip.containsKey(entry)) return "";
        s.putFile(key + "/" + entry, zip.get(entry));
        return s.fileUrl(key + "/" + entry);
    }

    private static Map<String, byte[]> unzip(byte[] data) throws IOException {
        Map<String, byte[]> out = new LinkedHashMap<>();
        try (ZipInputStream z = new ZipInputStream(new ByteArrayInputStream(data))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) if (!e.isDirectory()) out.put(e.getName(), z.readAllBytes());
        }
        return out;
    }

    // ---- helpers ----
    // ---- helpers ----

    static List<JsonObject> myClasses(Store db, long teacherId) {
        Set<String> ids = classIds(db, teacherId);
        return db.where("classes", c -> ids.contains(str(c, "id")));
    }

    static Set<String> classIds(Store db, long teacherId) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject c : db.where("classes", c -> Store.is(c, "teacherId", String.valueOf(teacherId)))) ids.add(str(c, "id"));
        for (JsonObject l : db.where("teacherClasses", l -> Store.is(l, "teacherId", String.valueOf(teacherId)))) ids.add(str(l, "classId"));
        return ids;
    }

    private static List<JsonObject> studentsOf(Store db, JsonObject c) {
        return db.where("users", u -> num(u, "role") == 2 && Store.is(u, "classId", str(c, "id")));
    }

    /** The devices bound to the user (DeviceApi keeps them in "devices"). */
    private static List<JsonObject> devicesOf(Store db, JsonObject u) {
        return db.where("devices", d -> Store.is(d, "userId", str(u, "id")));
    }

    private static JsonObject ownGroup(Store db, String id, long teacherId) {
        JsonObject g = db.findOne("classGroups", "id", id);
        return g != null && Store.is(g, "creatorId", String.valueOf(teacherId)) ? g : null;
    }

    private static JsonObject own(Store db, String taskId, long teacherId) {
        JsonObject task = db.findOne("tasks", "id", taskId);
        return task != null && Store.is(task, "creatorId", String.valueOf(teacherId)) ? task : null;
    }

    private static boolean close(Store db, String taskId, long teacherId) {
        JsonObject task = own(db, taskId, teacherId);
        if (task == null) return false;
        task.addProperty("closed", 1);
        return true;
    }

    /** Every condition ({column, operator eq|like, value}) of the request holds for the row; tag lists match by member. */
    private static boolean matches(JsonObject row, BackendServer.Request r) {
        JsonElement cond = r.p().get("condition");
        if (cond == null || !cond.isJsonArray()) return true;
        for (JsonElement e : cond.getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            String col = str(c, "column"), v = str(c, "value");
            if (blank(col) || blank(v)) continue;
            if ("like".equalsIgnoreCase(str(c, "operator"))) {
                if (!("," + str(row, col) + ",").contains(v.startsWith(",") ? v : "," + v + ",")) return false;
            } else if (!Store.is(row, col, v)) {
                return false;
            }
        }
        return true;
    }

    /** rows {pageData, count} for one page of the request (currentPage from 0). */
    private static JsonObject pageOf(BackendServer.Request r, List<JsonObject> all) {
        JsonObject rows = new JsonObject();
        rows.add("pageData", TaskApi.slice(r, all));
        rows.addProperty("count", all.size());
        return ok(rows);
    }

    private static long parse(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            return text == null || text.isEmpty() ? 0 : (long) dbl(text);
        }
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The time stamps AccountApi has handed out for password hashing (the same check as its loginByPassword). */
    @SuppressWarnings("unchecked")
    private static Map<String, Long> issuedTimes() throws ReflectiveOperationException {
        Field f = AccountApi.class.getDeclaredField("TIMES");
        f.setAccessible(true);
        return (Map<String, Long>) f.get(null);
    }
}
