// Part of the backend stand-in: the composition records (api/essay/add, getById, page) and a stand-in for Youdao's
// writing-correction service (youdao/CompositionDetailActivity posts a signed form to it). The correction service runs
// as its own small HTTP server on this machine, started once per JVM; its URL goes into the system property
// "app.youdaoCorrectUrl" (unless already set), which CompositionDetailActivity reads instead of the Youdao URL.
// It checks the v3 sign with the secret data/tools.json gives for the appKey, and scores the text it gets: words not in
// the Youdao stand-in's word list (stubs/lib/com/youdao/sdk/ydtranslate/words.txt), sentence starts and ends, sentence
// count and length. Full marks by grade: elementary 15, junior 20, high 25, default 100.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.youdao.sdk.ydtranslate.WordList;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stub.backend.BackendServer.error;
import static stub.backend.BackendServer.ok;

/**
 * Loads the appKey-to-secret map from the store's youdaoApps settings into the shared apps field,
 * starts the correction server once behind the synchronized guard, and binds the three essay
 * routes on the essays table. The page route walks records from the end, so currentPage 0 yields
 * the newest pageSize essays, newest first. serveCorrection parses the URL-encoded form and checks
 * in order: an empty q gives errorCode 101, an unlisted appKey 108, a sign mismatch 202. Otherwise
 * it returns 0 with correct's result, whose total weights the word, grammar, structure and topic
 * scores 35/25/20/20 percent of the grade's full mark.
 */
final class ToolsApi {
    static final String URL_PROPERTY = "app.youdaoCorrectUrl";
    private static final Pattern WORD = Pattern.compile("[A-Za-z]+(?:'[A-Za-z]+)?");
    private static final Pattern SENTENCE = Pattern.compile("[^.!?]+[.!?]*");
    private static HttpServer correction;
    private static volatile JsonObject apps = new JsonObject();

    private ToolsApi() {
    }

    public static void register(BackendServer s) throws IOException {
        Store db = s.store;
        apps = db.settings("youdaoApps");
        startCorrection();
        s.on("api/essay/add", r -> {
            if (r.user == null) return error(5212, "登陆过期");
            String text = r.str("originalText");
            if (text == null || text.trim().isEmpty()) return error(1, "作文内容不能为空");
            JsonObject e = new JsonObject();
            for (String k : new String[]{"originalText", "detail", "totalScore", "fullScore", "wordScore", "grammarScore",
                    "structureScore", "topicScore", "garden", "essayAdvice", "originalImage"}) {
                e.addProperty(k, r.str(k) == null ? "" : r.str(k));
            }
            e.addProperty("authorId", r.user.get("id").getAsString());
            e.addProperty("createTime", Instant.now().truncatedTo(ChronoUnit.MILLIS).toString());
            db.insert("essays", e);
            e.addProperty("id", e.get("id").getAsString());
            return ok(e);
        });
        s.on("api/essay/getById", r -> {
            JsonObject e = db.findOne("essays", "id", r.str("id"));
            return e == null ? error(1, "作文不存在") : ok(e);
        });
        s.on("api/essay/page", r -> {
            if (r.user == null) return error(5212, "登陆过期");
            String me = r.user.get("id").getAsString();
            List<JsonObject> mine = db.where("essays", e -> Store.is(e, "authorId", me));
            int size = (int) Math.max(1, r.num("pageSize", 10));
            int from = (int) Math.max(0, r.num("currentPage", 0)) * size;
            JsonArray pageData = new JsonArray();
            for (int i = mine.size() - 1 - from; i >= 0 && i > mine.size() - 1 - from - size; i--) pageData.add(mine.get(i));
            JsonObject rows = new JsonObject();
            rows.addProperty("count", mine.size());
            rows.add("pageData", pageData);
            return ok(rows);
        });
    }

    private static synchronized void startCorrection() throws IOException {
        if (correction != null) return;
        correction = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        correction.createContext("/correct_writing_text", ToolsApi::serveCorrection);
        correction.start();
        String url = "http://127.0.0.1:" + correction.getAddress().getPort() + "/correct_writing_text";
        if (System.getProperty(URL_PROPERTY) == null) System.setProperty(URL_PROPERTY, url);
        System.out.println("[backend stand-in] writing correction at " + url);
    }

    private static void serveCorrection(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String part : body.split("&")) {
            int i = part.indexOf('=');
            if (i > 0) form.put(URLDecoder.decode(part.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(part.substring(i + 1), StandardCharsets.UTF_8));
        }
        JsonObject answer;
        String q = form.get("q");
        String secret = form.get("appKey") == null || !apps.has(form.get("appKey")) ? null : apps.get(form.get("appKey")).getAsString();
        if (q == null || q.trim().isEmpty()) answer = code("101");
        else if (secret == null) answer = code("108");
        else if (!signed(form, q, secret)) answer = code("202");
        else {
            answer = code("0");
            answer.add("result", correct(q, form.getOrDefault("grade", "default")));
        }
        byte[] out = BackendServer.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }

    private static JsonObject code(String c) {
        JsonObject o = new JsonObject();
        o.addProperty("errorCode", c);
        return o;
    }

    /** sha256(appKey + truncate(q) + salt + curtime + secret), the app hashing in its platform charset. */
    private static boolean signed(Map<String, String> f, String q, String secret) throws IOException {
        String input = q.length() <= 20 ? q : q.substring(0, 10) + q.length() + q.substring(q.length() - 10);
        String text = f.get("appKey") + input + f.get("salt") + f.get("curtime") + secret;
        for (Charset cs : new Charset[]{StandardCharsets.UTF_8, Charset.defaultCharset()}) {
            try {
                StringBuilder hex = new StringBuilder();
                for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(cs))) hex.append(String.format("%02X", b & 255));
                if (hex.toString().equals(f.get("sign"))) return true;
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
        return false;
    }

    /** The correction of one text, in the form of youdao.bean.YoudaoResult.Result. */
    static JsonObject correct(String q, String grade) {
        int words = 0, unknown = 0, sentences = 0, mechanics = 0;
        List<String> unknownWords = new ArrayList<>();
        JsonArray feedback = new JsonArray();
        Matcher sm = SENTENCE.matcher(q);
        while (sm.find()) {
            String sent = sm.group();
            int lead = sent.length() - sent.stripLeading().length();
            sent = sent.trim();
            if (!WORD.matcher(sent).find()) continue;
            int start = sm.start() + lead;
            sentences++;
            JsonArray errors = new JsonArray();
            Matcher wm = WORD.matcher(sent);
            while (wm.find()) {
                words++;
                if (WordList.lookup(wm.group()) == null) {
                    unknown++;
                    if (!unknownWords.contains(wm.group())) unknownWords.add(wm.group());
                    errors.add(mistake(wm.start(), wm.end(), wm.group(), "【" + wm.group() + "】不在词表中，请检查拼写或换用常见词"));
                }
            }
            if (Character.isLowerCase(sent.charAt(0))) {
                mechanics++;
                errors.add(mistake(0, 1, sent.substring(0, 1), "句首字母应【大写】"));
            }
            if (".!?".indexOf(sent.charAt(sent.length() - 1)) < 0) {
                mechanics++;
                errors.add(mistake(sent.length() - 1, sent.length(), sent.substring(sent.length() - 1), "句末缺少【标点】"));
            }
            JsonObject s = new JsonObject();
            s.addProperty("sentStartPos", String.valueOf(start));
            s.add("errorPosInfos", errors);
            feedback.add(s);
        }
        int full = switch (grade) {
            case "elementary" -> 15;
            case "junior" -> 20;
            case "high" -> 25;
            default -> 100;
        };
        long word = words == 0 ? 0 : Math.round(100.0 * (words - unknown) / words);
        long grammar = sentences == 0 ? 0 : Math.round(100.0 * (1 - mechanics / (2.0 * sentences)));
        long structure = Math.min(100, 20L * sentences);
        long topic = Math.min(100, Math.round(100.0 * words / 120));
        double total = full * (0.35 * word + 0.25 * grammar + 0.2 * structure + 0.2 * topic) / 100;
        StringBuilder advice = new StringBuilder(String.format(Locale.ROOT, "全文%d词、%d句。", words, sentences));
        if (unknown > 0) advice.append("有").append(unknown).append("个词不在词表中（").append(String.join("、", unknownWords)).append("），请检查拼写。");
        else advice.append("用词规范。");
        if (mechanics > 0) advice.append("有").append(mechanics).append("处句首大写或句末标点问题。");
        if (sentences < 5) advice.append("可以再多写几句，使结构更完整。");
        JsonObject major = new JsonObject();
        major.addProperty("wordScore", String.valueOf(word));
        major.addProperty("grammarScore", String.valueOf(grammar));
        major.addProperty("structureScore", String.valueOf(structure));
        major.addProperty("topicScore", String.valueOf(topic));
        JsonObject essayFeedback = new JsonObject();
        essayFeedback.add("sentsFeedback", feedback);
        JsonObject result = new JsonObject();
        result.addProperty("totalScore", String.format(Locale.ROOT, "%.1f", total));
        result.addProperty("fullScore", String.valueOf(full));
        result.addProperty("essayAdvice", advice.toString());
        result.add("majorScore", major);
        result.add("essayFeedback", essayFeedback);
        return result;
    }

    private static JsonObject mistake(int start, int end, String chunk, String reason) {
        JsonObject e = new JsonObject();
        e.addProperty("startPos", String.valueOf(start));
        e.addProperty("endPos", String.valueOf(end));
        e.addProperty("orgChunk", chunk);
        e.addProperty("reason", reason);
        return e;
    }
}
