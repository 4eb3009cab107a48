// Part of the backend stand-in: sign-in and account paths (salt, time stamp, password and SMS-code login,
// token refresh, logout, passwords, teacher/class binding, VIP activation, WeChat login, user detail).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static stub.backend.BackendServer.error;
import static stub.backend.BackendServer.md5;
import static stub.backend.BackendServer.ok;

final class AccountApi {
    static final long TOKEN_LIFE = 24L * 3600 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The last SMS code sent to each phone (the stand-in has no SMS gateway: it prints the code). */
    static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final Map<String, Long> TIMES = new ConcurrentHashMap<>();

    private AccountApi() {
    }

    static void register(BackendServer s) {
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
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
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
        s.on("api/account/getUserDetail", r -> r.user == null ? error(5212, "登陆过期") : ok(account(r.user)));
        s.on("api/teacher/list", r -> {
            String q = r.str("phoneOrNumber");
            JsonArray rows = new JsonArray();
            for (JsonObject t : db.where("users", u -> u.get("role").getAsInt() == 1 && (Store.is(u, "phone", q) || Store.is(u, "number", q)))) rows.add(account(t));
            return ok(rows);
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
            for (JsonObject c : db.where("classes", c -> Store.is(c, "teacherId", r.str("id")))) rows.add(c);
            return ok(rows);
        });
        s.on("api/account/bandingClass", r -> {
            if (r.user == null) return error(5212, "登陆过期");
            JsonObject c = db.findOne("classes", "id", r.str("classId"));
            if (c == null || !Store.is(c, "teacherId", r.str("teacherId"))) return error(1, "班级不存在");
            r.user.addProperty("classId", c.get("id").getAsLong());
            r.user.addProperty("teacherId", c.get("teacherId").getAsLong());
            r.user.addProperty("name", r.str("studentName"));
            if (r.user.get("status").getAsInt() <= 1) r.user.addProperty("status", 2);
            return login(db, r.user);
        });
        s.on("api/account/vipActivate", r -> error(1, "激活码无效"));
        s.on("api/account/weChatLogin", r -> {
            JsonObject u = db.findOne("users", "unionId", r.str("unionId"));
            if (u == null) return error(1, "该微信未绑定手机号");
            return login(db, u);
        });
        s.on("api/account/loginBindingWeChat", r -> {
            String phone = r.str("phone");
            if (!codeOk(phone, r.str("code"))) return error(5211, "验证码错误");
            JsonObject u = db.findOne("users", "phone", phone);
            if (u == null) u = registerPhone(db, phone);
            u.addProperty("unionId", r.str("unionId"));
            return login(db, u);
        });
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

    /** The user as the app reads it (no password hash). */
    static JsonObject account(JsonObject u) {
        JsonObject a = u.deepCopy();
        a.remove("password");
        return a;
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
        JsonObject rows = account(u);
        rows.addProperty("token", session.get("token").getAsString());
        rows.addProperty("refreshToken", session.get("refreshToken").getAsString());
        return ok(rows);
    }

    static List<JsonObject> users(Store db) {
        return db.list("users");
    }
}
