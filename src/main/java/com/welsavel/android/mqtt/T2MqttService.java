/*
 * Keeps one MQTT connection per bound T2 device inside an Android Service and carries messages
 * both ways. startService records the target number and starts the service; onStartCommand finds
 * the number and connect builds an MqttAsyncClient, retrying failed first connects with a capped
 * backoff. Outgoing payloads go through the static publish, which queues them in pending until
 * connectComplete subscribes and flushes the queue. Incoming messages are moved to the main
 * thread, parsed, and turned into online state and bus events, while a 3 s tick on the main Looper
 * posts that state. Most shared static state changes under the class lock.
 */
package com.welsavel.android.mqtt;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.rxbus.RxBus;
import com.google.gson.Gson;
import com.welsavel.android.bean.StudyRecordModel;
import com.welsavel.android.bean.data.db.DaoLitepal;
import com.welsavel.android.common.GlobalConfig;
import com.welsavel.android.event.DeviceLocationEvent;
import com.welsavel.android.model.SocketBeanStep1;
import com.welsavel.android.mqtt.request.BaseRequestBean;
import com.welsavel.android.mqtt.request.HeatBeatRequestBean;
import com.welsavel.android.mqtt.request.SendStudyRecordSuccessRequstBean;
import com.welsavel.android.mqtt.response.BaseResponseBean;
import com.welsavel.android.mqtt.response.SendDeviceOnlineResponse;
import com.welsavel.android.mqtt.response.SendStudyRecordResponse;
import com.welsavel.android.msg.OnT2Msg;
import com.welsavel.android.msg.OnlineChangeMsgT2;
import com.welsavel.android.ui.device.DeviceStudyRecordUtil;
import com.vondear.rxtool.RxSPTool;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * T2 设备长连接。Broker: tcp://GlobalConfig.getMQTTHost():1883 with the credentials the app gives
 * T1 devices (SocketBeanStep1). App → device on "dbfactory2/&lt;deviceNumber&gt;/server" (the topic
 * MqttService.publish(deviceID, payload) uses), device → app on "dbfactory2/&lt;deviceNumber&gt;/client".
 * Every device message with a cmd is posted as OnT2Msg; sendDeviceLocation also as DeviceLocationEvent;
 * getRecord is stored and acknowledged as MqttService does for T1. The device counts as online while it
 * answered within 2 min (heartbeat getDeviceInfo every 30 s; setDeviceOnline "on"/other), posted as
 * OnlineChangeMsgT2 every 3 s.
 */
public class T2MqttService extends Service {

    private static final String TAG = "T2MqttService";
    /**
     * Period of the tick runnable; ten ticks make the 30 s heartbeat interval.
     */
    private static final long TICK = 3000L;
    /**
     * Two minutes: the device stays online this long after its last message that marked it online.
     */
    private static final long ONLINE_WINDOW = 2 * 60 * 1000L;

    /**
     * Each callback and retry compares its own client to this one to ignore events from a client
     * already replaced.
     */
    private static MqttAsyncClient client;
    /**
     * The device the current client serves; null before the first connect and after onDestroy.
     */
    private static String deviceNumber;
    /** Set by startService before the service runs, so commands sent meanwhile are queued. */
    private static volatile String targetNumber;
    /** Messages published before the connection is up, sent once it is. */
    private static final List<String> pending = new ArrayList<>();
    /**
     * Now when a message marks the device online, 0 when it goes offline.
     */
    private static volatile long lastReceiveMillis;
    private static volatile boolean deviceOnline;

    /**
     * Tick, retries and device-message handling all run here, so onDeviceMessage runs on the main
     * thread one message at a time.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Never reset, so heartbeats fall on every tenth tick counted from service start.
     */
    private int tickCount;
    /**
     * Exponent of the connect backoff; reset for a new device and after a successful connect.
     */
    private int retryCount;

    public static void startService(Context context, String deviceNumber) {
        synchronized (T2MqttService.class) {
            // Switching to a different device drops commands queued for the old one; on the first
            // start deviceNumber is null, so the queue is kept.
            if (T2MqttService.deviceNumber != null && !TextUtils.isEmpty(deviceNumber)
                    && !deviceNumber.trim().equals(T2MqttService.deviceNumber)) {
                pending.clear();
            }
            // Set before the service starts so publish queues commands instead of sending them to
            // the old device while the switch is under way.
            targetNumber = deviceNumber;
        }
        Intent intent = new Intent(context, T2MqttService.class);
        intent.putExtra("deviceNumber", deviceNumber);
        context.startService(intent);
    }

    public static void stopServices(Context context) {
        // Once onDestroy has also cleared deviceNumber, publish drops messages instead of queueing
        // them.
        targetNumber = null;
        context.stopService(new Intent(context, T2MqttService.class));
    }

    public static boolean online() {
        MqttAsyncClient c = client;
        // Needs a live connection, an online verdict from the device, and that verdict no older
        // than two minutes: a message 119 s ago counts, one 121 s ago does not.
        return c != null && c.isConnected() && deviceOnline
                && System.currentTimeMillis() - lastReceiveMillis <= ONLINE_WINDOW;
    }

    /**
     * Sends a JSON command to the device; queued while the connection is not up yet.
     */
    public static synchronized void publish(String payload) {
        // With neither a current nor a target device there is nowhere to send, so the payload is
        // dropped rather than queued.
        if (TextUtils.isEmpty(deviceNumber) && TextUtils.isEmpty(targetNumber)) {
            Log.w(TAG, "publish: 未绑定T2设备，丢弃消息 " + payload);
            return;
        }
        // Sends at once only when connected and no other device is pending: with a target of "B"
        // while connected to "A", the payload is queued for B.
        if (client != null && client.isConnected()
                && (TextUtils.isEmpty(targetNumber) || targetNumber.trim().equals(deviceNumber))) {
            try {
                // QoS 1, not retained, encoded as UTF-8.
                client.publish(serverTopic(deviceNumber), payload.getBytes(StandardCharsets.UTF_8), 1, false);
                return;
            } catch (Exception e) {
                Log.w(TAG, "publish failed, queued: " + e.getMessage());
            }
        }
        // Reached when disconnected, when another device is pending, or when the send threw.
        pending.add(payload);
    }

    private static String serverTopic(String number) {
        return "dbfactory2/" + number + "/server";
    }

    private static String clientTopic(String number) {
        return "dbfactory2/" + number + "/client";
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // super.onStartCommand returns START_STICKY for current targets, so a restarted service
        // may get a null intent; the number saved under "deviceNO" is used then.
        String number = intent != null ? intent.getStringExtra("deviceNumber") : null;
        if (TextUtils.isEmpty(number)) {
            number = RxSPTool.getString(this, "deviceNO");
        }
        // Without any number the service stays idle: no client and no tick.
        if (!TextUtils.isEmpty(number)) {
            connect(number.trim());
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void connect(String number) {
        synchronized (T2MqttService.class) {
            // Same device with a client already: the connection is kept and the tick is left
            // running.
            if (number.equals(deviceNumber) && client != null) {
                return;
            }
            // Queued messages are dropped only when moving to a device other than the one
            // startService asked for, so messages queued for the new target survive the switch.
            if (deviceNumber != null && !number.equals(deviceNumber)
                    && !(targetNumber != null && number.equals(targetNumber.trim()))) {
                pending.clear();
            }
            deviceNumber = number;
            // Offline until the new device speaks.
            deviceOnline = false;
            retryCount = 0;
            createClient();
        }
        // Removing before posting keeps a single tick loop even when connect runs again.
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    private void createClient() {
        // The previous client is shut down on a background thread before the new one replaces it.
        closeClient();
        try {
            SocketBeanStep1 cfg = new SocketBeanStep1("", "");
            // A random client id is made for each attempt, and the port and credentials are read
            // from SocketBeanStep1.
            final MqttAsyncClient c = new MqttAsyncClient("tcp://" + GlobalConfig.getMQTTHost() + ":" + cfg.getMqttport(),
                    "app_" + UUID.randomUUID().toString().replace("-", ""), new MemoryPersistence());
            // Made current before connect so the callbacks and the retry check see this client as
            // theirs.
            client = c;
            c.setCallback(newCallback(c));
            MqttConnectOptions options = new MqttConnectOptions();
            options.setCleanSession(true);
            options.setAutomaticReconnect(true);
            // Gives up a connect attempt after 10 s; keep-alive pings every 20 s.
            options.setConnectionTimeout(10);
            options.setKeepAliveInterval(20);
            options.setUserName(cfg.getMqttusername());
            options.setPassword(cfg.getMqttpwd().toCharArray());
            c.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken token) {
                    retryCount = 0;
                }

                @Override
                public void onFailure(IMqttToken token, Throwable e) {
                    Log.d(TAG, "连接失败 " + e);
                    // Automatic reconnect only covers connections that once succeeded.
                    long delay = Math.min(1000L << Math.min(retryCount++, 6), 60000L);
                    handler.postDelayed(() -> {
                        synchronized (T2MqttService.class) {
                            // Retries only if no newer client has replaced this one, for example
                            // after a device switch.
                            if (client == c) {
                                createClient();
                            }
                        }
                    }, delay);
                }
            });
        } catch (Exception e) {
            // Errors while building the client are only logged; no retry is scheduled for them.
            Log.w(TAG, "connect: " + e);
        }
    }

    private MqttCallbackExtended newCallback(final MqttAsyncClient c) {
        return new MqttCallbackExtended() {
            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                Log.d(TAG, "连接成功 " + serverURI);
                List<String> toSend;
                synchronized (T2MqttService.class) {
                    // Callbacks from a replaced client are ignored.
                    if (client != c) {
                        return;
                    }
                    try {
                        // Subscribes on every connect and reconnect, since a clean session keeps
                        // no subscriptions.
                        c.subscribe(clientTopic(deviceNumber), 1);
                    } catch (Exception e) {
                        Log.w(TAG, "subscribe: " + e);
                    }
                    // Copied and cleared under the lock, then sent outside it through publish,
                    // which queues a payload again if the link drops meanwhile.
                    toSend = new ArrayList<>(pending);
                    pending.clear();
                }
                // The heartbeat goes out before the queued commands.
                sendHeartBeat();
                for (String payload : toSend) {
                    publish(payload);
                }
            }

            @Override
            public void connectionLost(Throwable cause) {
                Log.i(TAG, "连接断开 " + cause);
                // Only the current client's loss marks the device offline.
                if (client == c) {
                    deviceOnline = false;
                }
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                String receive = new String(message.getPayload(), StandardCharsets.UTF_8);
                Log.d(TAG, "收到消息： " + receive);
                // Handling moves to the main thread; the current-client check runs there, so a
                // message that arrives just before a switch is dropped.
                handler.post(() -> {
                    if (client == c) {
                        onDeviceMessage(receive);
                    }
                });
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        };
    }

    private void onDeviceMessage(String receive) {
        BaseResponseBean bean;
        try {
            // Gson throws on malformed JSON, and such text is logged and skipped.
            bean = new Gson().fromJson(receive, BaseResponseBean.class);
        } catch (Exception e) {
            Log.w(TAG, "not json: " + receive);
            return;
        }
        // Messages without a cmd change nothing: no online update and no event.
        if (bean == null || bean.getCmd() == null) {
            return;
        }
        if (Command.CMD_RES_DEVICE_SEND_ONLINE.equals(bean.getCmd())) {
            SendDeviceOnlineResponse online = new Gson().fromJson(receive, SendDeviceOnlineResponse.class);
            // Only the literal "on" marks the device online; any other status, or none, marks it
            // offline and clears the timestamp.
            setOnline("on".equals(online.getOnlineStatus()));
        } else {
            // Any other command counts as proof the device is alive.
            setOnline(true);
        }
        if (Command.CMD_DEVICE_LOCATION.equals(bean.getCmd())) {
            RxBus.getDefault().post(new DeviceLocationEvent(receive));
        } else if (Command.CMD_UPLOAD_RECORD.equals(bean.getCmd())) {
            saveStudyRecords(receive);
        }
        // Every message with a cmd is also posted raw, after the specific handling above.
        RxBus.getDefault().post(new OnT2Msg(receive));
    }

    /** 设备上传学习记录：保存、逐条回执，再上传到服务器 */
    private void saveStudyRecords(String receive) {
        SendStudyRecordResponse response = new Gson().fromJson(receive, SendStudyRecordResponse.class);
        // With no data list nothing is stored or acknowledged, and no upload starts.
        if (response.getData() == null) {
            return;
        }
        for (SendStudyRecordResponse.DataBean dataBean : response.getData()) {
            StudyRecordModel model = new StudyRecordModel();
            model.setBookid(dataBean.getBookid());
            model.setResType(dataBean.getRestype());
            model.setResId(dataBean.getResid());
            model.setDuration(dataBean.getDuration());
            DaoLitepal.INSTANCE.saveStudyRecordModel(model);
            BaseRequestBean ack = new SendStudyRecordSuccessRequstBean();
            ack.setCmd(Command.CMD_UPLOAD_RECORD_RESPONSE);
            ack.setToken(UUID.randomUUID().toString());
            // One acknowledgement per record, each with a fresh token: three records publish three
            // acks.
            publish(new Gson().toJson(ack));
        }
        // Runs once after the whole batch is saved.
        DeviceStudyRecordUtil.updateStudyRecord(getApplicationContext());
    }

    private void setOnline(boolean on) {
        deviceOnline = on;
        // A timestamp of 0 makes the two-minute test in online() fail at once.
        lastReceiveMillis = on ? System.currentTimeMillis() : 0;
    }

    private void sendHeartBeat() {
        HeatBeatRequestBean heartBeat = new HeatBeatRequestBean();
        heartBeat.setCmd(Command.CMD_HEAT_BEAT);
        heartBeat.setToken(UUID.randomUUID().toString());
        publish(new Gson().toJson(heartBeat));
    }

    /** Posts the online state every 3 s; asks the device for a heartbeat every 30 s. */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Pre-increment means ticks 10, 20, 30 send, one heartbeat per 30 s; skipped while
            // disconnected.
            if (++tickCount % 10 == 0 && client != null && client.isConnected()) {
                sendHeartBeat();
            }
            RxBus.getDefault().post(new OnlineChangeMsgT2(online()));
            // Re-posts itself; onDestroy stops it with removeCallbacksAndMessages.
            handler.postDelayed(this, TICK);
        }
    };

    private static void closeClient() {
        final MqttAsyncClient old = client;
        // Cleared at once so the old client's callbacks fail their current-client checks.
        client = null;
        if (old == null) {
            return;
        }
        // Disconnect can wait up to 2 s, so it runs off the calling thread, which is often the
        // main one.
        new Thread(() -> {
            try {
                if (old.isConnected()) {
                    old.disconnect().waitForCompletion(2000);
                }
                old.close();
            } catch (Exception e) {
                Log.w(TAG, "close: " + e);
            }
        }).start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    @Override
    public void onDestroy() {
        // Stops the tick, pending retries and queued message handling before the client is closed.
        handler.removeCallbacksAndMessages(null);
        synchronized (T2MqttService.class) {
            closeClient();
            deviceNumber = null;
            pending.clear();
        }
        deviceOnline = false;
        // A last offline post, since the tick no longer runs to report it.
        RxBus.getDefault().post(new OnlineChangeMsgT2(false));
        super.onDestroy();
    }
}
