// Stand-in for the app's backend (the real server can't be had here): a small HTTP server on this machine that
// answers the POST paths of DFService from its data files (stubs/server/data/*.json, plus any given) and keeps what
// requests save. Same request envelope and signature as utils/SetParamsUtil, same answer envelope as BaseResponse.
// It also takes presigned uploads (PUT, HEAD) and serves the files it holds under /files/.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class BackendServer {
    public static final String DEFAULT_KEY = "YOUR_SECURITY_KEY";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    public interface Handler {
        JsonObject handle(Request r) throws Exception;
    }

    /** One call: the envelope's param, the query string, the signed-in user (null for anonymous paths). */
    public static class Request {
        public String path;
        public JsonObject body = new JsonObject();
        public JsonElement param = new JsonObject();
        public Map<String, String> query = new LinkedHashMap<>();
        public JsonObject user;
        public String token;

        public JsonObject p() {
            return param != null && param.isJsonObject() ? param.getAsJsonObject() : new JsonObject();
        }

        /** A value from the param, else from the query string. */
        public String str(String name) {
            JsonElement e = p().get(name);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return query.get(name);
        }

        public long num(String name, long def) {
            String s = str(name);
            if (s == null || s.isEmpty()) return def;
            try {
                return (long) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    public final Store store;
    private final HttpServer http;
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());

    public BackendServer(int port, Path... data) throws IOException {
        store = new Store(data);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        AccountApi.register(this);
        HomeApi.register(this);
        ContentApi.register(this);
        OralApi.register(this);
        StudyApi.register(this);
        ToolsApi.register(this);
        TeacherApi.register(this);
        TaskApi.register(this);
        DeviceApi.register(this);
        FamilyApi.register(this);
    }

    /** Starts a server on a free port with the default data (stubs/server/data/*.json) and any further data files given. */
    public static BackendServer start(Path... extra) throws IOException {
        Path[] all = new Path[extra.length + 1];
        all[0] = defaultData();
        System.arraycopy(extra, 0, all, 1, extra.length);
        BackendServer s = new BackendServer(0, all);
        s.http.start();
        return s;
    }

    public static Path defaultData() {
        return Paths.get(System.getProperty("user.dir"), "stubs", "server", "data");
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/service/";
    }

    public String fileUrl(String key) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/files/" + key;
    }

    public void stop() {
        http.stop(0);
    }

    public void on(String path, Handler h) {
        handlers.put(path, h);
    }

    public void putFile(String key, byte[] data) {
        files.put(key, data);
    }

    public byte[] file(String key) {
        return files.get(key);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String uri = ex.getRequestURI().getPath();
            if (uri.startsWith("/files/")) {
                serveFile(ex, uri.substring(7));
                return;
            }
            String path = uri.startsWith("/service/") ? uri.substring(9) : uri.substring(1);
            byte[] raw = readAll(ex.getRequestBody());
            Request r = new Request();
            r.path = path;
            r.query = parseQuery(ex.getRequestURI().getRawQuery());
            String text = new String(raw, StandardCharsets.UTF_8);
            log.add(path + " " + text);
            if (!text.isEmpty()) {
                JsonElement parsed = JsonParser.parseString(text);
                if (parsed.isJsonObject()) {
                    r.body = parsed.getAsJsonObject();
                    r.param = r.body.has("param") ? r.body.get("param") : r.body;
                }
            }
            r.token = ex.getRequestHeaders().getFirst("Authorization");
            JsonObject answer = answer(r, text);
            send(ex, 200, GSON.toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 200, GSON.toJson(error(500, "服务器错误: " + e)).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }
    }

    private JsonObject answer(Request r, String text) throws Exception {
        Handler h = handlers.get(r.path);
        if (h == null) return error(404, "接口不存在: " + r.path);
        if (r.token != null && !r.token.isEmpty()) {
            JsonObject session = store.findOne("sessions", "token", r.token);
            if (session == null) return error(5212, "登陆过期");
            if (session.has("expires") && session.get("expires").getAsLong() < System.currentTimeMillis()) {
                return error(5212, "登陆过期");
            }
            r.user = store.findOne("users", "id", session.get("userId").getAsString());
        }
        if (r.body.has("sign") && !Signature.valid(text, r.body, keyFor(r))) return error(401, "非法请求: 签名错误");
        return h.handle(r);
    }

    private String keyFor(Request r) {
        return r.user != null && r.user.has("key") ? r.user.get("key").getAsString() : null;
    }

    private void serveFile(HttpExchange ex, String key) throws IOException {
        String method = ex.getRequestMethod();
        if ("PUT".equals(method)) {
            files.put(key, readAll(ex.getRequestBody()));
            send(ex, 200, new byte[0], "text/plain");
        } else {
            byte[] data = files.get(key);
            if (data == null) {
                Path onDisk = Paths.get(System.getProperty("user.dir"), "stubs", "server", "files", key);
                if (Files.exists(onDisk)) data = Files.readAllBytes(onDisk);
            }
            if (data == null) {
                send(ex, 404, new byte[0], "text/plain");
            } else if ("HEAD".equals(method)) {
                ex.getResponseHeaders().add("Content-Type", contentType(key));
                ex.sendResponseHeaders(200, -1);
                ex.close();
            } else {
                send(ex, 200, data, contentType(key));
            }
        }
    }

    private static String contentType(String key) {
        if (key.endsWith(".mp3")) return "audio/mpeg";
        if (key.endsWith(".wav")) return "audio/wav";
        if (key.endsWith(".png")) return "image/png";
        if (key.endsWith(".jpg")) return "image/jpeg";
        if (key.endsWith(".zip")) return "application/zip";
        if (key.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, byte[] data, String type) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
        ex.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> parseQuery(String q) {
        Map<String, String> m = new LinkedHashMap<>();
        if (q == null) return m;
        for (String part : q.split("&")) {
            int i = part.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(part.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(part.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    // ---- answers in BaseResponse's envelope ----

    public static JsonObject ok(Object rows) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("status", 200);
        o.addProperty("message", "成功");
        o.add("rows", rows instanceof JsonElement ? (JsonElement) rows : GSON.toJsonTree(rows));
        return o;
    }

    /** One page of a list: rows plus total, as the page and rows (or currentPage and pageSize) of the request ask. */
    public static JsonObject page(Request r, List<JsonObject> all) {
        long page = r.num("page", r.num("currentPage", 1));
        long size = r.num("rows", r.num("pageSize", 20));
        JsonArray rows = new JsonArray();
        int from = (int) Math.max(0, (page - 1) * size);
        for (int i = from; i < all.size() && i < from + size; i++) rows.add(all.get(i));
        JsonObject o = ok(rows);
        o.addProperty("total", all.size());
        return o;
    }

    public static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("status", code);
        o.addProperty("message", message);
        return o;
    }

    public static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b & 255));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonPrimitive str(String s) {
        return new JsonPrimitive(s);
    }

    /** Runs the server on its own: java ... stub.backend.BackendServer [port] [data dir or file] */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        BackendServer s = new BackendServer(port, args.length > 1 ? Paths.get(args[1]) : defaultData());
        s.http.start();
        System.out.println("backend stand-in at " + s.baseUrl());
    }
}
