// Part of the backend stand-in: the family paths of the user's T2 device: its phone book (numbers added with an
// SMS code), its call and SMS records, its locations (reported by the device) and location-tracking rules.
// Everything is kept per device number in "phoneBooks", "callRecords", "smsRecords", "locations", "locationRules".
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static stub.backend.BackendServer.error;
import static stub.backend.BackendServer.ok;

public final class FamilyApi {
    private FamilyApi() {
    }

    /** The SMS code last sent to a phone (the stand-in has no SMS gateway; a test reads the code as a person reads the SMS). */
    public static String smsCode(String phone) {
        return AccountApi.CODES.get(phone);
    }

    public static void register(BackendServer s) {
        Store db = s.store;
        s.on("api/device/getPhoneBook", r -> {
            JsonObject d = DeviceApi.t2(db, r);
            if (d == null) return error(1, "未绑定设备");
            JsonArray rows = new JsonArray();
            for (JsonObject p : of(db, "phoneBooks", d)) rows.add(p);
            return ok(rows);
        });
        s.on("api/device/addPhoneToBook", r -> addNumber(db, r));
        s.on("api/device/addPhoneBook", r -> addNumber(db, r));
        s.on("api/device/updatePhoneBook", r -> {
            JsonObject p = number(db, r);
            if (p == null) return error(1, "号码不存在");
            if (r.str("name") == null || r.str("name").isEmpty()) return error(1, "请输入名称");
            p.addProperty("phoneName", r.str("name"));
            return ok(new JsonObject());
        });
        s.on("api/device/deletePhoneBook", r -> {
            JsonObject p = number(db, r);
            if (p == null) return error(1, "号码不存在");
            db.remove("phoneBooks", o -> o == p);
            return ok(new JsonObject());
        });
        s.on("api/device/getUserPhoneRecord", r -> records(db, r, "callRecords", "callTime"));
        s.on("api/device/getUserMessageRecord", r -> records(db, r, "smsRecords", "messageTime"));
        s.on("api/device/reportLocation", r -> {
            JsonObject d = db.findOne("devices", "deviceNumber", r.str("deviceNumber"));
            if (d == null) return error(1, "设备未绑定");
            JsonObject l = new JsonObject();
            long now = System.currentTimeMillis();
            l.addProperty("deviceNumber", r.str("deviceNumber"));
            l.addProperty("latitude", r.str("latitude"));
            l.addProperty("longitude", r.str("longitude"));
            l.addProperty("address", r.str("address"));
            l.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now)));
            l.addProperty("timestamp", now);
            db.insert("locations", l);
            return ok(new JsonObject());
        });
        s.on("api/device/nowLocation", r -> {
            JsonObject d = DeviceApi.t2(db, r);
            if (d == null) return error(1, "未绑定设备");
            List<JsonObject> all = locations(db, d, 0, Long.MAX_VALUE);
            return ok(all.isEmpty() ? null : all.get(all.size() - 1));
        });
        s.on("api/device/getLocationBetween", r -> {
            JsonObject d = DeviceApi.t2(db, r);
            if (d == null) return error(1, "未绑定设备");
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            long from = f.parse(r.str("startTime")).getTime(), to = f.parse(r.str("endTime")).getTime() + 59_999;
            if (from > to) return error(1, "起始时间不能高于结束时间");
            List<JsonObject> all = locations(db, d, from, to);
            return ok(all.isEmpty() ? null : all);
        });
        s.on("api/device/addLocationRule", r -> {
            JsonObject d = DeviceApi.t2(db, r);
            if (d == null) return error(1, "未绑定设备");
            db.remove("locationRules", o -> Store.is(o, "deviceNumber", d.get("deviceNumber").getAsString()));
            JsonObject rule = new JsonObject();
            rule.addProperty("deviceNumber", d.get("deviceNumber").getAsString());
            rule.addProperty("type", r.str("type"));
            rule.addProperty("startTime", System.currentTimeMillis());
            db.insert("locationRules", rule);
            rule.addProperty("id", rule.get("id").getAsString());
            return ok(rule);
        });
        s.on("api/device/getLocationRule", r -> {
            JsonObject d = DeviceApi.t2(db, r);
            if (d == null) return error(1, "未绑定设备");
            return ok(db.findOne("locationRules", "deviceNumber", d.get("deviceNumber").getAsString()));
        });
        s.on("api/device/getLocationByRuleId", r -> {
            JsonObject rule = db.findOne("locationRules", "id", r.str("id"));
            JsonObject d = DeviceApi.t2(db, r);
            if (rule == null || d == null || !Store.is(rule, "deviceNumber", d.get("deviceNumber").getAsString())) return error(1, "定位规则不存在");
            List<JsonObject> all = locations(db, d, rule.get("startTime").getAsLong(), Long.MAX_VALUE);
            if (all.isEmpty()) return error(1, "暂无轨迹");
            JsonArray rows = new JsonArray();
            all.forEach(rows::add);
            return ok(rows);
        });
        s.on("api/device/closeLocationRule", r -> {
            JsonObject d = DeviceApi.t2(db, r);
            boolean gone = d != null && db.remove("locationRules", o -> Store.is(o, "id", r.str("id"))
                    && Store.is(o, "deviceNumber", d.get("deviceNumber").getAsString()));
            return gone ? ok(new JsonObject()) : error(1, "定位规则不存在");
        });
    }

    private static JsonObject addNumber(Store db, BackendServer.Request r) {
        JsonObject d = DeviceApi.t2(db, r);
        if (d == null) return error(1, "未绑定设备");
        String phone = r.str("phone");
        if (phone == null || !phone.matches("1\\d{10}")) return error(1, "请输入合法手机号");
        if (!AccountApi.codeOk(phone, r.str("code"))) return error(5211, "验证码错误");
        if (number(db, r) != null) return error(1, "亲情号码已存在");
        JsonObject p = new JsonObject();
        p.addProperty("deviceNumber", d.get("deviceNumber").getAsString());
        p.addProperty("phone", phone);
        p.addProperty("phoneName", r.str("name") == null ? "" : r.str("name"));
        p.addProperty("picUrl", r.str("picUrl") == null ? "" : r.str("picUrl"));
        db.insert("phoneBooks", p);
        return ok(new JsonObject());
    }

    private static JsonObject number(Store db, BackendServer.Request r) {
        JsonObject d = DeviceApi.t2(db, r);
        if (d == null) return null;
        for (JsonObject p : of(db, "phoneBooks", d)) if (Store.is(p, "phone", r.str("phone"))) return p;
        return null;
    }

    private static List<JsonObject> of(Store db, String list, JsonObject device) {
        return db.where(list, o -> Store.is(o, "deviceNumber", device.get("deviceNumber").getAsString()));
    }

    /** One page (currentPage from 0) of the device's records, newest first unless ASC is asked. */
    private static JsonObject records(Store db, BackendServer.Request r, String list, String timeField) {
        JsonObject d = DeviceApi.t2(db, r);
        if (d == null) return error(1, "未绑定设备");
        List<JsonObject> all = new ArrayList<>(of(db, list, d));
        all.sort(Comparator.comparing(o -> o.get(timeField).getAsString()));
        boolean asc = r.p().has("sort") && r.p().get("sort").toString().contains("ASC");
        if (!asc) java.util.Collections.reverse(all);
        int page = (int) r.num("currentPage", 0), size = (int) r.num("pageSize", 10);
        JsonArray rows = new JsonArray();
        for (int i = page * size; i < all.size() && i < (page + 1) * size; i++) rows.add(all.get(i));
        JsonObject out = new JsonObject();
        out.add("pageData", rows);
        out.addProperty("total", all.size());
        return ok(out);
    }

    /** The device's locations between two times, oldest first. */
    private static List<JsonObject> locations(Store db, JsonObject device, long from, long to) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject l : of(db, "locations", device)) {
            long t = l.get("timestamp").getAsLong();
            if (t >= from && t <= to) all.add(l);
        }
        all.sort(Comparator.comparingLong(o -> o.get("timestamp").getAsLong()));
        return all;
    }
}
