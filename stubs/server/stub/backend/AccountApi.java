// Part of the backend stand-in: sign-in and account paths (salt, time stamp, password and SMS-code login,
// token refresh, logout, passwords, teacher/class binding, VIP activation, WeChat login, user detail), and the account
// screens' paths (system config, profile update, messages, favourites list, listening records by teacher).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static stub.backend.BackendServer.error;
import static stub.backend.BackendServer.md5;
import static stub.backend.BackendServer.ok;

public final class AccountApi {
    static final long TOKEN_LIFE = 24L * 3600 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The last SMS code sent to each phone (the stand-in has no SMS gateway: it prints the code). */
    public static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final Map<String, Long> TIMES = new ConcurrentHashMap<>();

    private AccountApi() {
    }

    static void register(BackendServer s) {
        registerScreens(s);
        Store db = s.store;
        s.on("system/account/getSlatByPhoneCode", r -> {
            JsonObject u = db.findOne("users", "phone", r.str("phone"));
            if (u == null) return error(-9, "账号不存在，请先注册");
            JsonObject rows = new JsonObject();
            rows.addProperty("salt", u.get("salt").getAsString());
            return ok(rows);
        });
        s.on("api/account/getTimeStamp", r -> {
            String time = String.valueOf(System.currentTimeMillis());
            TIMES.put(time, System.currentTimeMillis());
            JsonObject rows = new JsonObject();
            rows.addProperty("time", time);
            return ok(rows);
        });
        s.on("api/account/loginByPassword", r -> {
            JsonObject u = db.findOne("users", "phone", r.str("phone"));
            if (u == null) return error(-9, "账号不存在，请先注册");
            String given = r.str("password");
            TIMES.values().removeIf(t -> t < System.currentTimeMillis() - 600_000);
            for (String time : TIMES.keySet()) {
                if (md5(u.get("password").getAsString() + time).equals(given)) return login(db, u);
            }
            return error(5210, "密码错误");
        });
        s.on("api/account/sendCode", r -> {
            String phone = r.str("phone");
            if (phone == null || !phone.matches("1\\d{10}")) return error(1, "手机号格式错误");
            String code = String.format("%04d", RANDOM.nextInt(10_000));
            CODES.put(phone, code);
            System.out.println("[backend stand-in] SMS code for " + phone + ": " + code);
            return ok(new JsonObject());
        });
        s.on("api/account/loginByCode", r -> {
            String phone = r.str("phone");
            if (!codeOk(phone, r.str("code"))) return error(5211, "验证码错误");
            JsonObject u = db.findOne("users", "phone", phone);
            if (u == null) u = registerPhone(db, phone);
            return login(db, u);
        });
        s.on("api/account/refreshToken", r -> {
            JsonObject session = db.findOne("sessions", "refreshToken", r.str("refreshToken"));
            if (session == null) return error(5213, "登陆过期，请重新登录");
            db.remove("sessions", o -> o == session);
            return login(db, db.findOne("users", "id", session.get("userId").getAsString()));
        });
        s.on("api/account/logout", r -> {
            if (r.token != null) db.remove("sessions", o -> Store.is(o, "token", r.token));
            return ok(new JsonObject());
        });
        s.on("api/account/setPassword", r -> {
            if (r.user == null) return error(5212, "登陆过期");
            r.user.addProperty("password", r.str("password"));
            if (r.user.get("status").getAsInt() == 0) r.user.addProperty("status", r.user.has("classId") ? 2 : 1);
            return login(db, r.user);
        });
        s.on("api/account/updatePassword", r -> {
            JsonObject u = db.findOne("users", "phone", r.str("phone"));
            if (u == null) return error(-9, "账号不存在，请先注册");
            if (!codeOk(r.str("phone"), r.str("code"))) return error(5211, "验证码错误");
            u.addProperty("password", r.str("password"));
            return login(db, u);
        });
        s.on("api/account/updatePasswordByOldPassword", r -> {
            JsonObject u = r.user != null ? r.user : db.findOne("users", "phone", r.str("phone"));
            if (u == null) return error(-9, "账号不存在");
            if (!u.get("password").getAsString().equals(r.str("oldPassword"))) return error(5210, "原密码错误");
            u.addProperty("password", r.str("password"));
            return ok(new JsonObject());
        });
        s.on("api/account/getUserDetail", r -> r.user == null ? error(5212, "登陆过期") : ok(account(db, r.user)));
        s.on("api/teacher/list", r -> {
            String q = r.str("phoneOrNumber");
            for (JsonObject t : db.where("users", u -> u.get("role").getAsInt() == 1 && (Store.is(u, "phone", q) || Store.is(u, "number", q)))) {
                JsonObject row = account(db, t);
                JsonObject school = t.has("schoolId") ? db.findOne("schools", "id", t.get("schoolId").getAsString()) : null;
                if (school != null) row.addProperty("schoolName", school.get("name").getAsString());
                return ok(row);
            }
            return error(1, "未找到该老师");
        });
        s.on("api/account/checkTeacherSchoolSignupStatus", r -> {
            JsonObject t = db.findOne("users", "id", r.str("id"));
            JsonObject school = t == null ? null : db.findOne("schools", "id", t.has("schoolId") ? t.get("schoolId").getAsString() : "");
            JsonObject rows = new JsonObject();
            rows.addProperty("status", school != null && school.has("signup") ? school.get("signup").getAsInt() : 0);
            return ok(rows);
        });
        s.on("api/teacher/getClassByTeacherId", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject c : db.where("classes", c -> Store.is(c, "teacherId", r.str("id")))) {
                JsonObject row = c.deepCopy();
                row.add("alias", c.get("name"));
                rows.add(row);
            }
            return ok(rows);
        });
        s.on("api/account/bandingClass", r -> {
            if (r.user == null) return error(5212, "登陆过期");
            JsonObject c = db.findOne("classes", "id", r.str("classId"));
            if (c == null || !Store.is(c, "teacherId", r.str("teacherId"))) return error(1, "班级不存在");
            r.user.addProperty("classId", c.get("id").getAsLong());
            r.user.addProperty("teacherId", c.get("teacherId").getAsLong());
            r.user.add("schoolId", c.get("schoolId"));
            r.user.addProperty("name", r.str("studentName"));
            if (r.user.get("status").getAsInt() <= 1) r.user.addProperty("status", 2);
            return login(db, r.user);
        });
        s.on("api/account/vipActivate", r -> error(1, "激活码无效"));
        // No exchange with WeChat takes place here: the unionId the request carries is looked up
        // as it is and trusted.
        s.on("api/account/weChatLogin", r -> {
            JsonObject u = db.findOne("users", "unionId", r.str("unionId"));
            if (u == null) return error(1, "该微信未绑定手机号");
            return login(db, u);
        });
        s.on("api/account/loginBindingWeChat", r -> {
            String phone = r.str("phone");
            if (!codeOk(phone, r.str("code"))) return error(5211, "验证码错误");
            JsonObject u = db.findOne("users", "phone", phone);
            if (u == null) return error(-9, "手机号未注册");
            u.addProperty("unionId", r.str("unionId"));
            return login(db, u);
        });
    }

    /** The account screens: settings (system config), profile, messages, favourites, listening records. */
    static void registerScreens(BackendServer s) {
        Store db = s.store;
        s.on("api/sys/getConfig", r -> {
            JsonObject c = db.settings("sysConfig").deepCopy();
            for (String page : new String[]{"about", "question", "buyVip", "privacyPolicy", "userAgreement"}) {
                if (c.has(page)) c.addProperty(page, s.fileUrl(c.get(page).getAsString()));
            }
            JsonObject bucket = new JsonObject();
            bucket.add("bucketName", c.remove("bucket"));
            bucket.addProperty("DNS", s.fileUrl("").replaceAll("/$", ""));
            JsonArray buckets = new JsonArray();
            buckets.add(bucket);
            c.addProperty("bucketConfig", buckets.toString());
            return ok(c);
        });
        s.on("api/student/update", r -> update(r, false));
        s.on("api/teacher/update", r -> update(r, true));
        s.on("api/message/getSystemRecommend", r -> {
            if (r.user == null) return error(5212, "登陆过期");
            List<JsonObject> all = messages(db, r.user);
            all.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
            JsonObject data = new JsonObject();
            data.addProperty("count", all.size());
            data.add("pageData", slice(r, all));
            JsonObject o = ok(new JsonObject());
            o.add("data", data);
            return o;
        });
        s.on("api/message/systemMessageRead", r -> {
            if (r.user == null) return error(5212, "登陆过期");
            for (JsonObject m : messages(db, r.user)) if (Store.is(m, "id", r.str("id"))) m.addProperty("status", 2);
            return ok(new JsonObject());
        });
        s.on("api/message/systemMessageAllRead", r -> {
            if (r.user == null) return error(5212, "登陆过期");
            for (JsonObject m : messages(db, r.user)) m.addProperty("status", 2);
            return ok(new JsonObject());
        });
        s.on("api/message/deleteSystemMessage", r -> {
            if (r.user == null) return error(5212, "登陆过期");
            String uid = r.user.get("id").getAsString();
            if (!db.remove("messages", m -> Store.is(m, "userId", uid) && Store.is(m, "id", r.str("id")))) return error(1, "消息不存在");
            return ok(new JsonObject());
        });
        s.on("api/collection/getCollectionList", r -> {
            if (r.user == null) return error(5212, "登陆过期");
            String uid = r.user.get("id").getAsString();
            List<JsonObject> all = db.where("collections", c -> Store.is(c, "authorId", uid));
            all.sort((a, b) -> str(b, "collectTime").compareTo(str(a, "collectTime")));
            JsonArray rows = slice(r, all);
            for (int i = 0; i < rows.size(); i++) {
                JsonObject c = rows.get(i).getAsJsonObject().deepCopy();
                for (String k : c.keySet()) if (str(c, k).startsWith("/files/")) c.addProperty(k, s.fileUrl(str(c, k).substring(7)));
                rows.set(i, c);
            }
            return ok(rows);
        });
        s.on("api/learningRecord/getListByTeacher", r -> {
            String teacher = r.str("teacherId");
            List<String> classes = new ArrayList<>();
            for (JsonObject c : db.where("classes", c -> Store.is(c, "teacherId", teacher))) classes.add(c.get("id").getAsString());
            for (JsonObject c : db.where("teacherClasses", c -> Store.is(c, "teacherId", teacher))) classes.add(c.get("classId").getAsString());
            JsonArray rows = new JsonArray();
            for (JsonObject u : db.where("users", u -> u.has("classId") && classes.contains(u.get("classId").getAsString()))) {
                String uid = u.get("id").getAsString();
                List<JsonObject> records = db.where("learningRecordDetails", d -> Store.is(d, "userId", uid));
                Set<String> albums = new HashSet<>();
                String last = "";
                for (JsonObject d : records) {
                    albums.add(str(d, "albumId"));
                    if (str(d, "createTime").compareTo(last) > 0) last = str(d, "createTime");
                }
                JsonObject a = account(db, u);
                JsonObject row = new JsonObject();
                row.add("id", u.get("id"));
                row.addProperty("studentName", str(u, "name"));
                row.addProperty("className", str(a, "className"));
                row.addProperty("portraitUrl", str(u, "portraitUrl"));
                row.addProperty("addTime", last);
                row.addProperty("albumNum", String.valueOf(albums.size()));
                rows.add(row);
            }
            long size = r.num("rows", 10), from = r.num("page", 0) * size;
            JsonArray page = new JsonArray();
            for (long i = from; i < rows.size() && i < from + size; i++) page.add(rows.get((int) i));
            return ok(page);
        });
    }

    /** Saves the profile fields the request carries on the signed-in user (students and teachers each by their own path). */
    private static JsonObject update(BackendServer.Request r, boolean teacher) {
        if (r.user == null) return error(5212, "登陆过期");
        if ((r.user.get("role").getAsInt() == 1) != teacher) return error(1, "账号角色不符");
        for (String f : new String[]{"portraitUrl", "devicePortraitUrl", "nickName", "sex", "birthday"}) {
            if (r.str(f) != null) r.user.addProperty(f, r.str(f));
        }
        return ok(new JsonObject());
    }

    /** The signed-in user's messages (status 1 unread, 2 read). */
    private static List<JsonObject> messages(Store db, JsonObject user) {
        String uid = user.get("id").getAsString();
        return db.where("messages", m -> Store.is(m, "userId", uid));
    }

    /** One page of a list, as currentPage (counted from 0) and pageSize ask. */
    private static JsonArray slice(BackendServer.Request r, List<JsonObject> all) {
        long size = r.num("pageSize", 10), from = r.num("currentPage", 0) * size;
        JsonArray rows = new JsonArray();
        for (long i = from; i < all.size() && i < from + size; i++) rows.add(all.get((int) i));
        return rows;
    }

    private static String str(JsonObject o, String field) {
        return o.has(field) && o.get(field).isJsonPrimitive() ? o.get(field).getAsString() : "";
    }

    static boolean codeOk(String phone, String code) {
        return phone != null && code != null && code.equals(CODES.get(phone));
    }

    static JsonObject registerPhone(Store db, String phone) {
        JsonObject u = new JsonObject();
        u.addProperty("phone", phone);
        u.addProperty("salt", UUID.randomUUID().toString().substring(0, 8));
        u.addProperty("password", "");
        u.addProperty("role", 2);
        u.addProperty("status", 0);
        u.addProperty("schoolModel", 0);
        u.addProperty("name", phone.substring(phone.length() - 4));
        return db.insert("users", u);
    }

    /** The user as the app reads it (no password hash), with the names of its class, school and teacher. */
    static JsonObject account(Store db, JsonObject u) {
        JsonObject a = u.deepCopy();
        a.remove("password");
        name(a, "className", db, "classes", "classId");
        name(a, "schoolName", db, "schools", "schoolId");
        name(a, "teacherName", db, "users", "teacherId");
        return a;
    }

    private static void name(JsonObject a, String field, Store db, String list, String idField) {
        JsonObject o = a.has(idField) ? db.findOne(list, "id", a.get(idField).getAsString()) : null;
        if (o != null && o.has("name")) a.addProperty(field, o.get("name").getAsString());
    }

    /** A new session for the user: the login answer with token, refresh token and signing key. */
    static JsonObject login(Store db, JsonObject u) {
        if (!u.has("key")) u.addProperty("key", md5(UUID.randomUUID().toString()).substring(0, 16));
        JsonObject session = new JsonObject();
        session.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        session.addProperty("refreshToken", UUID.randomUUID().toString().replace("-", ""));
        session.addProperty("userId", u.get("id").getAsString());
        session.addProperty("expires", System.currentTimeMillis() + TOKEN_LIFE);
        db.insert("sessions", session);
        JsonObject rows = account(db, u);
        rows.addProperty("token", session.get("token").getAsString());
        rows.addProperty("refreshToken", session.get("refreshToken").getAsString());
        return ok(rows);
    }

    static List<JsonObject> users(Store db) {
        return db.list("users");
    }
}
