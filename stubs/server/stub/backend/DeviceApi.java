// Part of the backend stand-in: the learning device paths: the user's devices (bind by scan, QR or Wi-Fi pairing,
// unbind), parental disable, device firmware versions, device use time, and the batch saves of the study records
// the device sends. Bindings are kept in "devices"; the devices that exist are listed in "deviceCatalog".
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import static stub.backend.BackendServer.error;
import static stub.backend.BackendServer.md5;
import static stub.backend.BackendServer.ok;

final class DeviceApi {
    private DeviceApi() {
    }

    public static void register(BackendServer s) {
        Store db = s.store;
        for (JsonObject f : db.list("firmware")) {
            s.putFile(f.get("file").getAsString(), ("firmware " + f.get("versionNumber").getAsString()).getBytes(StandardCharsets.UTF_8));
        }
        s.on("api/device/getDevice", r -> {
            if (r.user == null) return error(5212, "登陆过期");
            JsonArray rows = new JsonArray();
            for (JsonObject d : db.where("devices", d -> Store.is(d, "userId", r.user.get("id").getAsString()))) rows.add(d);
            return ok(rows);
        });
        s.on("api/device/scan", r -> {
            JsonObject known = db.findOne("deviceCatalog", "deviceNumber", r.str("deviceNumber"));
            JsonObject refused = bindCheck(db, r, known);
            if (refused != null) return refused;
            bind(db, r.user, known);
            String prove = UUID.randomUUID().toString().replace("-", "");
            JsonObject proveDTO = new JsonObject();
            proveDTO.addProperty("prove", prove);
            proveDTO.addProperty("sign", md5(prove + known.get("deviceNumber").getAsString()));
            JsonObject rows = new JsonObject();
            rows.add("proveDTO", proveDTO);
            return ok(rows);
        });
        s.on("api/device/scanBinding", r -> {
            JsonObject known = db.findOne("deviceCatalog", "qr", r.str("qr"));
            JsonObject refused = bindCheck(db, r, known);
            if (refused != null) return refused;
            bind(db, r.user, known);
            JsonObject rows = new JsonObject();
            rows.addProperty("deviceNum", known.get("deviceNumber").getAsString());
            return ok(rows);
        });
        s.on("api/equipment/save", r -> {
            if (r.user == null) return error(5212, "登陆过期");
            JsonObject e = new JsonObject();
            e.addProperty("phone", r.str("phone"));
            e.addProperty("sn", r.str("sn"));
            e.addProperty("name", r.str("name"));
            db.remove("equipment", o -> Store.is(o, "sn", r.str("sn")));
            db.insert("equipment", e);
            return ok(new JsonObject());
        });
        s.on("api/device/bandingDevice", r -> {
            JsonObject paired = db.findOne("equipment", "sn", r.str("deviceNumber"));
            if (paired == null) return error(1, "设备未配网");
            JsonObject known = new JsonObject();
            known.addProperty("deviceNumber", r.str("deviceNumber"));
            known.addProperty("deviceType", 0);
            JsonObject refused = bindCheck(db, r, known);
            if (refused != null) return refused;
            bind(db, r.user, known);
            return ok(new JsonObject());
        });
        s.on("api/device/unbind", r -> {
            if (r.user == null) return error(5212, "登陆过期");
            boolean gone = db.remove("devices", d -> Store.is(d, "id", r.str("deviceId")) && Store.is(d, "userId", r.user.get("id").getAsString()));
            return gone ? ok(new JsonObject()) : error(1, "设备不存在");
        });
        s.on("api/device/getParentalDisableStatus", r -> {
            JsonObject d = t2(db, r);
            if (d == null) return error(1, "未绑定设备");
            JsonObject rows = new JsonObject();
            rows.addProperty("status", d.has("disabled") ? d.get("disabled").getAsInt() : 0);
            return ok(rows);
        });
        s.on("api/device/parentalDisableDevice", r -> {
            JsonObject d = t2(db, r);
            if (d == null) return error(1, "未绑定设备");
            d.addProperty("disabled", "1".equals(r.str("status")) ? 1 : 0);
            return ok(new JsonObject());
        });
        s.on("api/version/getVersion", r -> {
            JsonObject answer = ok(null);
            String newest = r.str("versionNumber");
            for (JsonObject f : db.list("firmware")) {
                if (newer(f.get("versionNumber").getAsString(), newest)) {
                    newest = f.get("versionNumber").getAsString();
                    JsonObject data = new JsonObject();
                    data.addProperty("versionNumber", newest);
                    data.addProperty("fileUrl", s.fileUrl(f.get("file").getAsString()));
                    answer.add("data", data);
                }
            }
            return answer;
        });
        s.on("api/device/getUserUseDuration", r -> {
            JsonObject d = t2(db, r);
            if (d == null) return error(1, "未绑定设备");
            String from = r.str("startTime"), to = r.str("endTime") + " 23:59:59";
            Map<String, JsonObject> days = new TreeMap<>();
            for (JsonObject u : db.where("useSessions", u -> Store.is(u, "deviceNumber", d.get("deviceNumber").getAsString()))) {
                String start = u.get("startTime").getAsString();
                if (start.compareTo(from) < 0 || start.compareTo(to) > 0) continue;
                JsonObject day = days.computeIfAbsent(start.substring(0, 10), k -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("date", k);
                    o.addProperty("totalDuration", 0);
                    o.add("pageData", new JsonArray());
                    return o;
                });
                day.addProperty("totalDuration", day.get("totalDuration").getAsInt() + u.get("duration").getAsInt());
                day.getAsJsonArray("pageData").add(u);
            }
            JsonArray rows = new JsonArray();
            days.values().forEach(rows::add);
            return ok(rows);
        });
        // The device's resources screen: what the ids on the card are (1 album, 2 teacher task, 3 student task)
        // and the album categories to filter them (albumTypes and their sonTypes).
        s.on("api/album/getByIds", r -> {
            String type = r.str("type");
            JsonArray rows = new JsonArray();
            for (String id : (r.str("ids") == null ? "" : r.str("ids")).split(",")) {
                if (id.isEmpty()) continue;
                JsonObject o = db.findOne("1".equals(type) ? "albums" : "2".equals(type) ? "tasks" : "taskExecutors", "id", id);
                if (o != null && "3".equals(type)) o = db.findOne("tasks", "id", o.get("taskId").getAsString()); // a student's task shows as its task
                if (o == null) continue;
                o = o.deepCopy();
                o.addProperty("2".equals(type) ? "taskId" : "taskStudentId", Integer.parseInt(id));
                if (!o.has("title") && o.has("name")) o.add("title", o.get("name"));
                for (JsonObject t : db.list("albumTypes")) {
                    for (JsonElement son : t.getAsJsonArray("sonTypes")) {
                        if (o.has("typeId") && Store.is(son.getAsJsonObject(), "id", o.get("typeId").getAsString())) {
                            o.add("classificationName", t.get("name"));
                            o.add("subClassificationNameArray", son.getAsJsonObject().get("name"));
                        }
                    }
                }
                rows.add(o);
            }
            JsonObject answer = ok(rows);
            answer.addProperty("total", rows.size());
            answer.addProperty("type", type == null ? 0 : Integer.parseInt(type));
            return answer;
        });
        s.on("api/classification/list", r -> ok(categories(db.list("albumTypes"))));
        s.on("api/classification/getByParentId", r -> {
            JsonObject t = db.findOne("albumTypes", "id", r.str("parentId"));
            List<JsonObject> sons = new java.util.ArrayList<>();
            if (t != null) t.getAsJsonArray("sonTypes").forEach(e -> sons.add(e.getAsJsonObject()));
            return ok(categories(sons));
        });
        s.on("api/learningRecordDetails/batchSave", r -> batchSave(db, r, "learningRecordDetails"));
        s.on("api/taskDetails/batchSave", r -> batchSave(db, r, "taskDetails"));
    }

    /** Null when the user may bind this device; else the refusal. */
    private static JsonObject bindCheck(Store db, BackendServer.Request r, JsonObject known) {
        if (r.user == null) return error(5212, "登陆过期");
        if (known == null) return error(1, "设备不存在");
        int type = known.get("deviceType").getAsInt();
        String number = known.get("deviceNumber").getAsString();
        JsonObject other = db.findOne("devices", "deviceNumber", number);
        if (other != null && !Store.is(other, "userId", r.user.get("id").getAsString())) return error(1, "设备已被其他账号绑定");
        List<JsonObject> same = db.where("devices", d -> Store.is(d, "userId", r.user.get("id").getAsString())
                && (d.get("deviceType").getAsInt() != 0) == (type != 0) && !Store.is(d, "deviceNumber", number));
        if (!same.isEmpty()) return error(1, "已绑定相同类型设备");
        return null;
    }

    private static void bind(Store db, JsonObject user, JsonObject known) {
        String number = known.get("deviceNumber").getAsString();
        if (db.findOne("devices", "deviceNumber", number) != null) return;
        JsonObject d = new JsonObject();
        d.addProperty("userId", user.get("id").getAsLong());
        d.addProperty("phone", user.get("phone").getAsString());
        d.addProperty("deviceNumber", number);
        d.addProperty("deviceType", known.get("deviceType").getAsInt());
        db.insert("devices", d);
    }

    /** The user's T2 device (the last bound one whose type is not 0), as the app picks it. */
    static JsonObject t2(Store db, BackendServer.Request r) {
        if (r.user == null) return null;
        JsonObject found = null;
        for (JsonObject d : db.where("devices", d -> Store.is(d, "userId", r.user.get("id").getAsString()))) {
            if (d.get("deviceType").getAsInt() != 0) found = d;
        }
        return found;
    }

    private static JsonArray categories(List<JsonObject> types) {
        JsonArray rows = new JsonArray();
        for (JsonObject t : types) {
            JsonObject c = new JsonObject();
            c.add("id", t.get("id"));
            c.add("classificationName", t.get("name"));
            rows.add(c);
        }
        return rows;
    }

    private static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = (b == null ? "" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return p > q;
        }
        return false;
    }

    private static JsonObject batchSave(Store db, BackendServer.Request r, String list) {
        if (r.user == null) return error(5212, "登陆过期");
        JsonElement all = JsonParser.parseString(r.str("batchDetails") == null ? "[]" : r.str("batchDetails"));
        if (!all.isJsonArray() || all.getAsJsonArray().size() == 0) return error(1, "记录为空");
        for (JsonElement e : all.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty("userId", r.user.get("id").getAsLong());
            db.insert(list, o);
        }
        return ok(new JsonObject());
    }
}
