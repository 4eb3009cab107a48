// Stand-in for the learning devices (the T1 listening stick and the T2 smart device), which can't be had here:
// an MQTT client (Paho) with a small state of its own (bound or not, books and tracks on its card, card space,
// firmware, location, location tracking, study records) that answers each command the app sends on the topics
// the app uses: T2 reads dbfactory2/<number>/server and writes dbfactory2/<number>/client (T2MqttService);
// T1 reads dbfactory/<sn>/server and writes dbfactory/<sn>/client (the topics HomeActivity.connectMqtt gives
// MqttService). A T1 is paired first: it listens on a local TCP port (its hotspot's port 6000 side), reads one
// line of SocketBeanStep1 JSON (Wi-Fi and broker) and answers "ok!@#{"uuid":"<sn>"}", then joins the broker given.
package stub.device;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Acts as one learning device on the broker, keeping its state in these fields. Each incoming MQTT
 * message is handled on a new thread, and handle, play, uploadRecords, move, connect and
 * disconnect share the object's lock, so commands apply one at a time to the card map, record list
 * and location fields. Most replies echo the incoming cmd and token. getSycres answers once per
 * track id, and setRecord drops the oldest record and moves the sent counter back. Unknown
 * commands get no reply. Free card space is the number of stored track ids times TRACK_KB.
 */
public class DeviceStandIn {
    /** Card size in KB (the unit the app divides by 1024 for M) and the space one track takes. */
    static final long CARD_KB = 4L * 1024 * 1024, TRACK_KB = 20 * 1024;

    public final String number;
    public final boolean t2;
    public volatile boolean bound;
    public volatile boolean tracking;
    public volatile String firmware = "1.0.1001";
    public volatile String wifi = "";
    public volatile int familySyncs;
    public double latitude = 30.274085, longitude = 120.155070;
    public String address = "浙江省杭州市西湖区文三路";
    /** Books on the card, in the order they came: "bookid_restype" → track ids. */
    public final Map<String, List<String>> books = new LinkedHashMap<>();
    /** Study records not yet taken by the app: {bookid, restype, resid, duration}. */
    public final List<JsonObject> records = new ArrayList<>();
    private int sent;
    public final List<String> received = new ArrayList<>();
    private MqttClient client;
    private ServerSocket pairing;
    /** The server it reports its location to while tracking is on (null: none). */
    public volatile String reportUrl;

    public DeviceStandIn(String number, boolean t2) {
        this.number = number;
        this.t2 = t2;
    }

    private String topic(String side) {
        return (t2 ? "dbfactory2/" : "dbfactory/") + number + "/" + side;
    }

    /** Joins the broker (T2 at start; T1 after pairing), says it is online and sends any records it holds. */
    public synchronized void connect(String host, String port, String user, String password) throws Exception {
        disconnect();
        client = new MqttClient("tcp://" + host + ":" + port, "dev_" + number + "_" + UUID.randomUUID().toString().substring(0, 8), new MemoryPersistence());
        MqttConnectOptions o = new MqttConnectOptions();
        o.setCleanSession(true);
        if (user != null && !user.isEmpty()) o.setUserName(user);
        if (password != null) o.setPassword(password.toCharArray());
        client.setCallback(new MqttCallback() {
            @Override
            public void connectionLost(Throwable cause) {
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                String text = new String(message.getPayload(), StandardCharsets.UTF_8);
                new Thread(() -> handle(text)).start();
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        });
        client.connect(o);
        client.subscribe(topic("server"), 1);
        JsonObject hello = message(t2 ? "setDeviceOnline" : "sendDeviceInfo", null);
        if (t2) hello.addProperty("onlineStatus", "on");
        else hello.add("data", info());
        send(hello);
    }

    public synchronized void disconnect() {
        try {
            if (client != null && client.isConnected()) client.disconnect();
            if (client != null) client.close();
        } catch (Exception ignored) {
            // already gone
        }
        client = null;
    }

    public boolean connected() {
        MqttClient c = client;
        return c != null && c.isConnected();
    }

    /** T1: listens for the app on the pairing port; each pairing joins the broker the app names. */
    public void listenForPairing(int port) throws Exception {
        pairing = new ServerSocket(port, 5, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(() -> {
            while (!pairing.isClosed()) {
                try (Socket s = pairing.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                    PrintWriter out = new PrintWriter(s.getOutputStream(), true);
                    JsonObject step1 = JsonParser.parseString(in.readLine()).getAsJsonObject();
                    if (str(step1, "wifiname").isEmpty() || str(step1, "mqtthost").isEmpty()) {
                        out.println("fail: no wifi");
                        continue;
                    }
                    wifi = str(step1, "wifiname");
                    JsonObject step2 = new JsonObject();
                    step2.addProperty("uuid", number);
                    out.println("ok!@#" + step2);
                    connect(str(step1, "mqtthost"), str(step1, "mqttport"), str(step1, "mqttusername"), str(step1, "mqttpwd"));
                } catch (Exception e) {
                    if (!pairing.isClosed()) System.out.println("[device stand-in] pairing: " + e);
                }
            }
        }, "device-pairing");
        t.setDaemon(true);
        t.start();
    }

    public void stop() {
        try {
            if (pairing != null) pairing.close();
        } catch (Exception ignored) {
            // closed
        }
        disconnect();
    }

    /** The child listens to a track: a record kept until the app takes it. */
    public synchronized void play(String bookid, int restype, String resid, int seconds) {
        JsonObject r = new JsonObject();
        r.addProperty("bookid", bookid);
        r.addProperty("restype", restype);
        r.addProperty("resid", resid);
        r.addProperty("duration", seconds);
        records.add(r);
    }

    /** Sends the records not sent yet as one getRecord; they are dropped as the app acknowledges each (setRecord). */
    public synchronized void uploadRecords() {
        if (sent >= records.size() || !connected()) return;
        JsonObject m = message("getRecord", UUID.randomUUID().toString());
        JsonArray data = new JsonArray();
        for (JsonObject r : records.subList(sent, records.size())) data.add(r);
        sent = records.size();
        m.add("data", data);
        send(m);
    }

    synchronized void handle(String text) {
        received.add(text);
        JsonObject in;
        try {
            in = JsonParser.parseString(text).getAsJsonObject();
        } catch (Exception e) {
            return;
        }
        String cmd = str(in, "cmd");
        String token = in.has("token") && !in.get("token").isJsonNull() ? in.get("token").getAsString() : null;
        JsonObject data = in.has("data") && in.get("data").isJsonObject() ? in.getAsJsonObject("data") : new JsonObject();
        JsonObject out = message(cmd, token);
        switch (cmd) {
            case "getDeviceInfo":
                out.add("data", info());
                send(out);
                uploadRecords();
                return;
            case "getDeviceList": {
                int page = data.has("page") ? data.get("page").getAsInt() : 0;
                List<String> keys = new ArrayList<>(books.keySet());
                JsonArray list = new JsonArray();
                for (int i = page * 10; i < keys.size() && i < page * 10 + 10; i++) {
                    JsonObject b = new JsonObject();
                    b.addProperty("bookid", keys.get(i).split("_")[0]);
                    b.addProperty("restype", Integer.parseInt(keys.get(i).split("_")[1]));
                    list.add(b);
                }
                JsonObject d = new JsonObject();
                d.add("bookinfo", list);
                out.add("data", d);
                break;
            }
            case "getDelres":
                out.addProperty("status", books.remove(str(data, "bookid") + "_" + str(data, "restype")) != null ? 0 : 1);
                break;
            case "getDeviceres": {
                List<String> ids = books.get(str(data, "bookid") + "_" + str(data, "restype"));
                JsonObject d = new JsonObject();
                d.addProperty("bookid", str(data, "bookid"));
                d.addProperty("restype", data.has("restype") ? data.get("restype").getAsInt() : 0);
                d.addProperty("isloading", 0);
                d.add("residlist", new Gson().toJsonTree(ids == null ? new ArrayList<String>() : ids));
                out.add("data", d);
                break;
            }
            case "getSycres": {
                List<String> ids = books.computeIfAbsent(str(data, "bookid") + "_" + str(data, "restype"), k -> new ArrayList<>());
                JsonArray residlist = data.has("residlist") ? data.getAsJsonArray("residlist") : new JsonArray();
                for (JsonElement id : residlist) {
                    JsonObject one = message(cmd, token);
                    boolean fits = used() + TRACK_KB <= CARD_KB;
                    if (fits && !ids.contains(id.getAsString())) ids.add(id.getAsString());
                    one.addProperty("status", fits ? 0 : 1);
                    one.addProperty("data", id.getAsString());
                    send(one);
                }
                if (ids.isEmpty()) books.remove(str(data, "bookid") + "_" + str(data, "restype"));
                return;
            }
            case "getOta":
                out.addProperty("status", fetch(str(data, "url")) ? 0 : 1);
                if (out.get("status").getAsInt() == 0) firmware = str(data, "version");
                break;
            case "setRecord":
                if (!records.isEmpty()) {
                    records.remove(0);
                    sent--;
                }
                return;
            case "setBindDevice":
                bound = md5(str(data, "prove") + number).equals(str(data, "sign"));
                out = message("sendBindDevice", null);
                JsonObject status = new JsonObject();
                status.addProperty("bindStatus", bound ? 1 : 0);
                out.add("data", status);
                break;
            case "setUnbindDevice":
                bound = false;
                return;
            case "setFamilyNumber":
                familySyncs++;
                return;
            case "setDeviceLocation": {
                out = message("sendDeviceLocation", null);
                JsonObject d = new JsonObject();
                d.addProperty("latitude", String.valueOf(latitude));
                d.addProperty("longitude", String.valueOf(longitude));
                d.addProperty("address", address);
                d.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                out.add("data", d);
                break;
            }
            case "sendOpenLocationTrack":
                tracking = true;
                report();
                return;
            case "sendCloseLocationTrack":
                tracking = false;
                return;
            default:
                return;
        }
        send(out);
    }

    /** The child walks somewhere; while tracking, the device reports where it is now. */
    public synchronized void move(double lat, double lng, String where) {
        latitude = lat;
        longitude = lng;
        address = where;
        if (tracking) report();
    }

    private void report() {
        if (reportUrl == null) return;
        JsonObject o = new JsonObject();
        o.addProperty("deviceNumber", number);
        o.addProperty("latitude", String.valueOf(latitude));
        o.addProperty("longitude", String.valueOf(longitude));
        o.addProperty("address", address);
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new URL(reportUrl + "api/device/reportLocation").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.getOutputStream().write(o.toString().getBytes(StandardCharsets.UTF_8));
            c.getInputStream().readAllBytes();
        } catch (Exception e) {
            System.out.println("[device stand-in] report: " + e);
        }
    }

    private JsonObject info() {
        JsonObject d = new JsonObject();
        d.addProperty("cardTotal", CARD_KB);
        d.addProperty("cardAvailable", CARD_KB - used());
        d.addProperty("firmwareVersion", firmware);
        return d;
    }

    private long used() {
        long n = 0;
        for (List<String> ids : books.values()) n += ids.size();
        return n * TRACK_KB;
    }

    private JsonObject message(String cmd, String token) {
        JsonObject m = new JsonObject();
        m.addProperty("cmd", cmd);
        if (token != null) m.addProperty("token", token);
        return m;
    }

    private void send(JsonObject m) {
        try {
            if (connected()) client.publish(topic("client"), m.toString().getBytes(StandardCharsets.UTF_8), 1, false);
        } catch (Exception e) {
            System.out.println("[device stand-in] send: " + e);
        }
    }

    /** Downloads the firmware file the app names; true when it could be read. */
    private static boolean fetch(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes().length > 0;
        } catch (Exception e) {
            return false;
        }
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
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

    /** Runs a T2 and a T1 on their own: java ... stub.device.DeviceStandIn brokerHost brokerPort t2Number t1Sn pairingPort */
    public static void main(String[] args) throws Exception {
        DeviceStandIn t2 = new DeviceStandIn(args[2], true);
        t2.connect(args[0], args[1], "admin", "");
        DeviceStandIn t1 = new DeviceStandIn(args[3], false);
        t1.listenForPairing(Integer.parseInt(args[4]));
        System.out.println("device stand-ins: T2 " + args[2] + " on the broker, T1 " + args[3] + " pairing on port " + args[4]);
        Thread.currentThread().join();
    }
}
