// Part of the backend stand-in: checks a request's sign the ways utils/SetParamsUtil makes it
// (sorted map entries, the paging Page form, the ParamsBody form), with the default key or the user's key.
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class Signature {
    private Signature() {
    }

    static boolean valid(String text, JsonObject body, String userKey) {
        String sign = body.get("sign").getAsString();
        String time = body.has("timestamp") ? body.get("timestamp").getAsString() : "";
        JsonElement param = body.get("param");
        for (String key : new String[]{BackendServer.DEFAULT_KEY, userKey}) {
            if (key == null) continue;
            String tail = "securityKey=" + key + "&timestamp=" + time;
            for (String signed : forms(param)) {
                if (BackendServer.md5(signed + tail).equals(sign)) return true;
            }
        }
        return false;
    }

    private static List<String> forms(JsonElement param) {
        List<String> out = new ArrayList<>();
        if (param == null || !param.isJsonObject()) {
            out.add("");
            return out;
        }
        JsonObject p = param.getAsJsonObject();
        out.add(sorted(p, "<>"));
        out.add(sorted(p, "{}"));
        if (p.has("currentPage") && p.has("pageSize")) {
            out.add("condition=[]&currentPage=" + p.get("currentPage").getAsString() + "&pageSize=" + p.get("pageSize").getAsString() + "&sort=[]&");
        }
        if (p.has("page") && p.has("rows")) out.add(pageForm(p));
        return out;
    }

    private static String sorted(JsonObject p, String object) {
        List<String> keys = new ArrayList<>(p.keySet());
        Collections.sort(keys);
        StringBuilder b = new StringBuilder();
        for (String k : keys) {
            JsonElement v = p.get(k);
            if (v.isJsonNull()) continue;
            b.append(k).append('=').append(v.isJsonArray() ? "[]" : v.isJsonObject() ? object : v.getAsString()).append('&');
        }
        return b.toString();
    }

    private static String pageForm(JsonObject p) {
        StringBuilder b = new StringBuilder();
        long authorId = p.has("authorId") ? p.get("authorId").getAsLong() : 0;
        if (authorId > 0) b.append("authorId=").append(authorId).append('&');
        b.append("authorRole=").append(text(p, "authorRole")).append('&');
        optional(b, p, "labelName");
        b.append("order=").append(p.has("order") ? p.get("order").getAsString() : "false").append('&');
        b.append("page=").append(text(p, "page")).append('&');
        optional(b, p, "phone");
        b.append("rows=").append(text(p, "rows")).append('&');
        optional(b, p, "searchType");
        b.append("sort=").append(text(p, "sort")).append('&');
        for (String k : new String[]{"state", "studentId", "teacherId", "status", "type"}) optional(b, p, k);
        return b.toString();
    }

    private static String text(JsonObject p, String k) {
        return p.has(k) && !p.get(k).isJsonNull() ? p.get(k).getAsString() : "null";
    }

    private static void optional(StringBuilder b, JsonObject p, String k) {
        if (p.has(k) && !p.get(k).isJsonNull() && !p.get(k).getAsString().isEmpty()) b.append(k).append('=').append(p.get(k).getAsString()).append('&');
    }
}
