// Stand-in for the iFlytek speech-evaluation (ISE) WebSocket service that ui/oraltest/speech/xf/XfEvalImpl speaks to
// (wss://ise-api.xfyun.cn/v2/open-ise): a small WebSocket server on this machine (plain ServerSocket, RFC 6455 framing).
// It checks the HMAC-SHA256 signed query against the keys it was given, reads the ssb frame (app_id, category, text)
// and the auw audio frames (base64 16 kHz mono 16-bit PCM), and on the last frame answers one result frame whose
// data is the base64 result XML (rec_paper, category element, word, syll) that XfEvalImpl's XmlParser reads.
// Scores are derived from the audio received (voiced time, loudness, pauses) against the reference text's words:
// silence is rejected, short or quiet reading scores lower than full, steady reading.
package stub.scoring;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Serves each accepted connection on its own daemon thread. It reads the HTTP upgrade request and
 * answers 401 unless authorize matches the signed query and a Sec-WebSocket-Key is present. After
 * that it answers text frames through a per-connection Evaluation and ping and close frames
 * directly. Evaluation takes audio only after an ssb frame whose app_id matches the key's, buffers
 * the decoded PCM, and on a frame with status 2 hands it to Scorer.xml. Scorer cuts the audio into
 * 20 ms frames and counts those whose RMS reaches VOICED_RMS. It derives integrity from voiced
 * time against 0.45 s per word, fluency from 15-frame gaps, and accuracy from loudness.
 */
public class IseServer {
    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    /** RMS (16-bit) of a 20 ms frame from which it counts as voiced. */
    static final int VOICED_RMS = 800;
    private static final int FRAME = 320;

    /** apiKey -> {appId, apiSecret} */
    private final Map<String, String[]> keys = new HashMap<>();
    private final ServerSocket server;

    public IseServer(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::acceptLoop, "ise-stub");
        t.setDaemon(true);
        t.start();
    }

    public IseServer key(String appId, String apiKey, String apiSecret) {
        keys.put(apiKey, new String[]{appId, apiSecret});
        return this;
    }

    /** The base the app's setting app.xfIseUrl takes (ws://127.0.0.1:port). */
    public String url() {
        return "ws://127.0.0.1:" + server.getLocalPort();
    }

    public void stop() throws IOException {
        server.close();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> session(s), "ise-stub-session");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void session(Socket s) {
        try (Socket socket = s) {
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            Map<String, String> headers = new HashMap<>();
            String requestLine = readLine(in);
            for (String line; !(line = readLine(in)).isEmpty(); ) {
                int i = line.indexOf(':');
                if (i > 0) headers.put(line.substring(0, i).trim().toLowerCase(Locale.ROOT), line.substring(i + 1).trim());
            }
            String target = requestLine.split(" ")[1];
            String[] appKey = authorize(target);
            if (appKey == null || !headers.containsKey("sec-websocket-key")) {
                out.write("HTTP/1.1 401 Unauthorized\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((headers.get("sec-websocket-key") + GUID).getBytes(StandardCharsets.US_ASCII)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                    + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.flush();
            Evaluation eval = new Evaluation();
            while (true) {
                int b0 = in.read();
                if (b0 < 0) return;
                // Only the opcode is read and the FIN bit is ignored, so a fragmented text message
                // is not reassembled: its first frame is passed on by itself and continuation
                // frames (opcode 0) are skipped, whereas an RFC 6455 endpoint joins fragments into
                // one message.
                int opcode = b0 & 0x0F;
                byte[] payload = readPayload(in);
                if (opcode == 0x8) {
                    send(out, 0x8, payload);
                    return;
                } else if (opcode == 0x9) {
                    send(out, 0xA, payload);
                } else if (opcode == 0x1) {
                    String reply = eval.onMessage(new String(payload, StandardCharsets.UTF_8), appKey[0]);
                    if (reply != null) send(out, 0x1, reply.getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            // the client went away
        }
    }

    /** Checks the signed query as the service does; returns {appId, apiSecret} of the key, or null. */
    private String[] authorize(String target) throws Exception {
        int q = target.indexOf('?');
        if (q < 0) return null;
        String path = target.substring(0, q);
        Map<String, String> query = new HashMap<>();
        for (String part : target.substring(q + 1).split("&")) {
            int i = part.indexOf('=');
            if (i > 0) query.put(part.substring(0, i), URLDecoder.decode(part.substring(i + 1), "UTF-8"));
        }
        String auth = query.get("authorization"), date = query.get("date"), host = query.get("host");
        if (auth == null || date == null || host == null) return null;
        SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        if (Math.abs(f.parse(date).getTime() - System.currentTimeMillis()) > 300_000) return null;
        String origin = new String(Base64.getDecoder().decode(auth), StandardCharsets.UTF_8);
        String apiKey = field(origin, "api_key"), signature = field(origin, "signature");
        String[] k = apiKey == null ? null : keys.get(apiKey);
        if (k == null) return null;
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(k[1].getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        String expected = Base64.getEncoder().encodeToString(mac.doFinal(
                ("host: " + host + "\ndate: " + date + "\nGET " + path + " HTTP/1.1").getBytes(StandardCharsets.UTF_8)));
        return expected.equals(signature) ? k : null;
    }

    private static String field(String origin, String name) {
        int i = origin.indexOf(name + "=\"");
        if (i < 0) return null;
        int from = i + name.length() + 2;
        return origin.substring(from, origin.indexOf('"', from));
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int c; (c = in.read()) >= 0 && c != '\n'; ) if (c != '\r') sb.append((char) c);
        return sb.toString();
    }

    private static byte[] readPayload(InputStream in) throws IOException {
        int b1 = in.read();
        long len = b1 & 0x7F;
        if (len == 126) len = (in.read() << 8) | in.read();
        else if (len == 127) {
            len = 0;
            for (int i = 0; i < 8; i++) len = (len << 8) | in.read();
        }
        byte[] mask = new byte[4];
        boolean masked = (b1 & 0x80) != 0;
        if (masked) readFully(in, mask);
        byte[] data = new byte[(int) len];
        readFully(in, data);
        if (masked) for (int i = 0; i < data.length; i++) data[i] ^= mask[i & 3];
        return data;
    }

    private static void readFully(InputStream in, byte[] b) throws IOException {
        for (int off = 0, n; off < b.length; off += n) {
            if ((n = in.read(b, off, b.length - off)) < 0) throw new IOException("eof");
        }
    }

    private static synchronized void send(OutputStream out, int opcode, byte[] data) throws IOException {
        ByteArrayOutputStream f = new ByteArrayOutputStream();
        f.write(0x80 | opcode);
        if (data.length < 126) {
            f.write(data.length);
        } else if (data.length < 65536) {
            f.write(126);
            f.write(data.length >> 8);
            f.write(data.length & 0xFF);
        } else {
            f.write(127);
            for (int i = 7; i >= 0; i--) f.write((int) ((long) data.length >> (8 * i)) & 0xFF);
        }
        f.write(data);
        out.write(f.toByteArray());
        out.flush();
    }

    /** One evaluation session: the ssb settings, the audio so far, the answer at the last frame. */
    static class Evaluation {
        String category = "read_sentence";
        String text = "";
        final ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        boolean started;

        String onMessage(String json, String appId) {
            JsonObject m = JsonParser.parseString(json).getAsJsonObject();
            JsonObject business = m.has("business") ? m.getAsJsonObject("business") : new JsonObject();
            JsonObject data = m.has("data") ? m.getAsJsonObject("data") : new JsonObject();
            if ("ssb".equals(str(business, "cmd"))) {
                JsonObject common = m.getAsJsonObject("common");
                if (common == null || !appId.equals(str(common, "app_id"))) return error(10105, "illegal access: app_id");
                category = str(business, "category") == null ? category : str(business, "category");
                text = str(business, "text") == null ? "" : str(business, "text");
                started = true;
                return null;
            }
            if (!started) return error(10163, "param validate error: ssb first");
            String chunk = str(data, "data");
            if (chunk != null && !chunk.isEmpty()) {
                byte[] b = Base64.getDecoder().decode(chunk);
                pcm.write(b, 0, b.length);
            }
            if (data.has("status") && data.get("status").getAsInt() == 2) {
                JsonObject answer = new JsonObject();
                answer.addProperty("code", 0);
                answer.addProperty("message", "success");
                answer.addProperty("sid", "ise" + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
                JsonObject d = new JsonObject();
                d.addProperty("status", 2);
                d.addProperty("data", Base64.getEncoder().encodeToString(
                        Scorer.xml(category, text, pcm.toByteArray()).getBytes(StandardCharsets.UTF_8)));
                answer.add("data", d);
                return answer.toString();
            }
            return null;
        }

        private static String error(int code, String msg) {
            JsonObject o = new JsonObject();
            o.addProperty("code", code);
            o.addProperty("message", msg);
            return o.toString();
        }

        private static String str(JsonObject o, String k) {
            return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
        }
    }

    /** Scores 16 kHz 16-bit PCM against a reference text. */
    static final class Scorer {
        static String xml(String category, String text, byte[] pcm) {
            List<String> words = words(text);
            int frames = pcm.length / (FRAME * 2);
            double[] rms = new double[frames];
            int voiced = 0, first = -1, last = -1;
            for (int f = 0; f < frames; f++) {
                long sum = 0;
                for (int i = 0; i < FRAME; i++) {
                    int at = (f * FRAME + i) * 2;
                    short s = (short) ((pcm[at] & 0xFF) | (pcm[at + 1] << 8));
                    sum += (long) s * s;
                }
                rms[f] = Math.sqrt(sum / (double) FRAME);
                if (rms[f] >= VOICED_RMS) {
                    voiced++;
                    if (first < 0) first = f;
                    last = f;
                }
            }
            StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><xml_result><")
                    .append(category).append(" lan=\"en\" type=\"study\" version=\"stub\"><rec_paper><").append(category);
            if (voiced == 0 || words.isEmpty()) {
                x.append(" total_score=\"0\" accuracy_score=\"0\" fluency_score=\"0\" integrity_score=\"0\" is_rejected=\"true\" reject_type=\"1\" except_info=\"28673\" content=\"")
                        .append(esc(text)).append("\"/>");
                return x.append("</rec_paper></").append(category).append("></xml_result>").toString();
            }
            // Scores here depend only on how long and how loud the audio is voiced, never on which
            // words were said, unlike the iFlytek service, which evaluates pronunciation against
            // the text; any sound loud enough counts as reading.
            double speech = voiced * 0.02, expected = Math.max(0.6, words.size() * 0.45);
            double coverage = Math.min(1, speech / expected);
            int pauses = 0;
            for (int f = first, gap = 0; f <= last; f++) {
                if (rms[f] < VOICED_RMS) {
                    if (++gap == 15) pauses++;
                } else gap = 0;
            }
            double integrity = 100 * coverage;
            double fluency = clamp(100 - 12 * pauses - (speech > 1.8 * expected ? 20 : 0)) * Math.sqrt(coverage);
            // Words are laid over the voiced frames in order; words past the voiced time are not read.
            int[] voicedFrames = new int[voiced];
            for (int f = 0, n = 0; f < frames; f++) if (rms[f] >= VOICED_RMS) voicedFrames[n++] = f;
            int spoken = Math.max(1, (int) Math.round(words.size() * coverage));
            double accSum = 0;
            StringBuilder w = new StringBuilder();
            int per = Math.max(1, voiced / spoken);
            for (int i = 0; i < words.size(); i++) {
                double score = 0;
                int beg = 0;
                if (i < spoken) {
                    int from = Math.min(voiced - 1, i * per), to = Math.min(voiced, from + per);
                    double e = 0;
                    for (int k = from; k < to; k++) e += rms[voicedFrames[k]];
                    e /= Math.max(1, to - from);
                    score = clamp(35 + 65 * Math.min(1, e / 4000));
                    beg = voicedFrames[from] * 2;
                    accSum += score;
                }
                w.append("<word content=\"").append(esc(words.get(i))).append("\" total_score=\"").append(fmt(score))
                        .append("\" beg_pos=\"").append(beg).append("\"><syll content=\"").append(esc(words.get(i)))
                        .append("\" syll_score=\"").append(fmt(score)).append("\" syll_accent=\"0\" serr_msg=\"0\"/></word>");
            }
            double accuracy = accSum / words.size();
            double total = 0.5 * accuracy + 0.25 * fluency + 0.25 * integrity;
            x.append(" total_score=\"").append(fmt(total)).append("\" accuracy_score=\"").append(fmt(accuracy))
                    .append("\" fluency_score=\"").append(fmt(fluency)).append("\" integrity_score=\"").append(fmt(integrity))
                    .append("\" is_rejected=\"false\" except_info=\"0\" content=\"").append(esc(text)).append("\"><sentence content=\"")
                    .append(esc(text)).append("\">").append(w).append("</sentence></").append(category).append(">");
            return x.append("</rec_paper></").append(category).append("></xml_result>").toString();
        }

        static List<String> words(String text) {
            List<String> out = new ArrayList<>();
            String t = text == null ? "" : text.replaceAll("\\[[a-z_]+\\]", " ");
            for (String s : t.split("[^A-Za-z0-9'\\u4e00-\\u9fa5]+")) {
                if (s.isEmpty()) continue;
                if (s.matches(".*[\\u4e00-\\u9fa5].*")) {
                    for (char c : s.toCharArray()) out.add(String.valueOf(c));
                } else {
                    out.add(s);
                }
            }
            return out;
        }

        private static double clamp(double v) {
            return Math.max(0, Math.min(100, v));
        }

        private static String fmt(double v) {
            return String.format(Locale.US, "%.1f", v);
        }

        private static String esc(String s) {
            return s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", " ");
        }
    }

    /** Runs the stand-in on its own: java ... stub.scoring.IseServer port appId apiKey apiSecret */
    public static void main(String[] args) throws Exception {
        IseServer s = new IseServer(Integer.parseInt(args[0])).key(args[1], args[2], args[3]);
        System.out.println("ISE stand-in at " + s.url() + " (run the app with -Dapp.xfIseUrl=" + s.url() + ")");
        Thread.currentThread().join();
    }
}
