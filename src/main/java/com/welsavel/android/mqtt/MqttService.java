/*
 * Keeps one MQTT connection through the Paho Android client, built from the host, credentials and
 * two topic names passed in the start Intent. Request beans are sent as UTF-8 JSON to MY_CLIENT_ID
 * and kept in a static map keyed by token. Replies arriving on the subscribed OTHER_CLIENT_ID
 * topic are matched back to their request through that map, parsed by the request's cmd and posted
 * on RxBus; messages with no matching request are routed by their own cmd. Resource-sync requests
 * are also stored per resource through DaoLitepal, and their rows are updated from the replies.
 * Device liveness comes from heartbeat replies and device messages, checked every 3 s by a timer.
 * Failed or lost connections are retried with exponential backoff.
 */
package com.welsavel.android.mqtt;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.blankj.rxbus.RxBus;
import com.welsavel.android.bean.StudyRecordModel;
import com.welsavel.android.bean.SycResModel;
import com.welsavel.android.bean.data.db.DaoLitepal;
import com.welsavel.android.mqtt.request.BaseRequestBean;
import com.welsavel.android.mqtt.request.HeatBeatRequestBean;
import com.welsavel.android.mqtt.request.SendStudyRecordSuccessRequstBean;
import com.welsavel.android.mqtt.request.SycResourceRequestBean;
import com.welsavel.android.mqtt.response.BaseResponseBean;
import com.welsavel.android.mqtt.response.DelResourceResponseBean;
import com.welsavel.android.mqtt.response.GetDeviceInfoResponseBean;
import com.welsavel.android.mqtt.response.GetOtaResponse;
import com.welsavel.android.mqtt.response.HeatBeatResponsetBean;
import com.welsavel.android.mqtt.response.QueryAlumbDetailResponseBean;
import com.welsavel.android.mqtt.response.SendDeviceInfoResponse;
import com.welsavel.android.mqtt.response.SendDeviceOnlineResponse;
import com.welsavel.android.mqtt.response.SendStudyRecordResponse;
import com.welsavel.android.mqtt.response.SycResourceResponseBean;
import com.welsavel.android.msg.ConnectionMsg;
import com.welsavel.android.msg.OnlineChangeMsg;
import com.welsavel.android.ui.device.DeviceStudyRecordUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import me.hz.framework.util.JSONUtils;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * mqtt 长连接
 */
public class MqttService extends Service {

    public final String TAG = "MqttService";
    /**
     * Static so the static publish methods can reach it. init replaces it and onDestroy sets it to
     * null, so publish sees null before the first start and after destroy.
     */
    private static MqttAndroidClient mqttAndroidClient;//mqtt
    private MqttConnectOptions mMqttConnectOptions;
    private Disposable mDisposable;

    public String HOST;// 连接地址
    public String USERNAME;//用户名
    public String PASSWORD;//密码

    /**
     * Topic this service subscribes to for replies; also embedded in the will message.
     */
    public String OTHER_CLIENT_ID;//另一方的topic
    /**
     * Topic every request bean is published to; static because the static publish methods need it.
     */
    public static String MY_CLIENT_ID;//用户端的topic

    /**
     * Pending requests, keyed by token for single publishes and by "<token>$<index>" for list
     * publishes. A later put with the same key overwrites the earlier bean.
     */
    private static Map<String, BaseRequestBean> requestBeanMap = new HashMap<>();
    /**
     * Together with lastReceiveMillis, read by online(); both are written only through setOnline.
     */
    private static boolean isDeviceOnline = false;
    private static long lastReceiveMillis;

    // 重连相关变量
    private static final long RECONNECT_BASE_INTERVAL = 1000L;        // 1秒
    /**
     * Upper bound for the backoff delay computed in scheduleReconnect.
     */
    private static final long RECONNECT_MAX_INTERVAL = 60 * 1000L;    // 60秒
    /**
     * Number of retries scheduled since the last successful connect. It sets the backoff exponent
     * and is reset to 0 in onSuccess.
     */
    private int reconnectRetryCount = 0;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the service, so
     * retries run there. onDestroy removes every pending retry.
     */
    private final Handler reconnectHandler = new Handler();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {//检测intent是否为null，防止被系统异常重启时数据为null
            HOST = intent.getStringExtra("host");
            USERNAME = intent.getStringExtra("username");
            PASSWORD = intent.getStringExtra("password");
            MY_CLIENT_ID = intent.getStringExtra("topic");
            OTHER_CLIENT_ID = intent.getStringExtra("client_id");
            // Each start with a non-null intent rebuilds the client through init, which tears down
            // any previous connection first.
            init();
        }
        // Service's default result asks the system to restart the service after it is killed, with
        // a null intent, which the check above skips.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 外部启动以后启动service
     *
     * @param context 上下文
     * @param host
     * @param userName
     * @param password
     */
    public static void startService(Context context, String host, String userName, String password, String topic, String clientId) {
        Intent intent = new Intent(context, MqttService.class);
        // These extra keys must match the ones read in onStartCommand.
        intent.putExtra("host", host);
        intent.putExtra("username", userName);
        intent.putExtra("password", password);
        intent.putExtra("topic", topic);
        intent.putExtra("client_id", clientId);
        context.startService(intent);
        Log.d("MqttService", "to be start service");
    }


    /**
     * Going online stamps the current time, which opens the two-minute window in online(). Going
     * offline writes 0, which also fails that window. An OnlineChangeMsg is posted even when the
     * state does not change.
     */
    private void setOnline(boolean onLine) {
        if (onLine) {
            lastReceiveMillis = System.currentTimeMillis();
        } else {
            lastReceiveMillis = 0;
        }
        isDeviceOnline = onLine;
        postOnline(onLine);
    }

    public static boolean online() {
        // All four conditions must hold. For example, with the last online mark at t=0 and the
        // client still connected, the call returns true at t=119 s and false at t=121 s, because
        // 2*60*1000 = 120000 ms.
        return mqttAndroidClient != null && mqttAndroidClient.isConnected() && isDeviceOnline && System.currentTimeMillis() - lastReceiveMillis <= 2 * 60 * 1000L;
    }

    /**
     * Receives the asynchronous result of connect() in doClientConnection. init also calls
     * onFailure directly with a null token.
     */
    private IMqttActionListener iMqttActionListener = new IMqttActionListener() {
        @Override
        public void onSuccess(IMqttToken arg0) {
            postConnection(true);
            Log.d(TAG, "连接成功 ");
            // Resets the counter so that the next failure waits only the 1 s base delay again.
            reconnectRetryCount = 0;
            // 连接成功，启动在线状态检测和心跳
            startTime();
            // The first heartbeat goes out at once; the timer sends the next ones every 60 s.
            sendHeartBeat();
            // 连接成功才订阅
            try {
                if (mqttAndroidClient != null && mqttAndroidClient.isConnected()) {
                    // Subscribes with QoS 2 to the reply topic. cleanSession is true, so the
                    // broker keeps no subscription across connections, and it must be repeated on
                    // every successful connect.
                    mqttAndroidClient.subscribe(OTHER_CLIENT_ID, 2);
                }
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(IMqttToken arg0, Throwable arg1) {
            arg1.printStackTrace();
            // Stops the 3 s timer, so no online ticks are posted while connecting keeps failing.
            closeTimer();
            postConnection(false);
            Log.d(TAG, "连接失败 " + arg1.getMessage());
            // 使用指数退避策略重连
            scheduleReconnect();
        }
    };

    /**
     * Publishes to MY_CLIENT_ID with QoS 1, not retained, and records the bean under its token
     * only after publish() returns without throwing.
     */
    public static void publish(BaseRequestBean payload) {
        String topic = MY_CLIENT_ID;
        Integer qos = 1;
        Boolean retained = false;
        try {
            if (mqttAndroidClient != null) {
                mqttAndroidClient.publish(topic, JSONUtils.toJson(payload).getBytes("utf-8"), qos, retained);
                requestBeanMap.put(payload.getToken(), payload);
                // For a sync request, stores one SycResModel row per reslist entry. residlist is
                // read at the same index, so it needs at least as many entries as reslist.
                if (payload.getCmd().equals(Command.CMD_SYC_RES)) {
                    SycResourceRequestBean sycResourceRequestBean = ((SycResourceRequestBean) payload);
                    for (int i = 0; i < sycResourceRequestBean.getData().getReslist().length; i++) {
                        // Re-read on each pass, so rows saved earlier in this loop are seen by
                        // contains(), which relies on SycResModel's equals.
                        List<SycResModel> allSycResModel = DaoLitepal.INSTANCE.getAllSycResModel();
                        SycResModel sycResModel = new SycResModel();
                        sycResModel.setBookid(sycResourceRequestBean.getData().getBookid());
                        sycResModel.setPage(sycResourceRequestBean.getData().getPage());
                        sycResModel.setResId(sycResourceRequestBean.getData().getResidlist()[i]);
                        sycResModel.setResUrl(sycResourceRequestBean.getData().getReslist()[i]);
                        sycResModel.setRespath(sycResourceRequestBean.getData().getRespath());
                        sycResModel.setToken(sycResourceRequestBean.getToken());
                        sycResModel.setTotalpage(sycResourceRequestBean.getData().getTotalpage());
                        sycResModel.setRestype(sycResourceRequestBean.getData().getRestype());
                        if (allSycResModel.contains(sycResModel)) {
                            DaoLitepal.INSTANCE.saveOrUpdateSycResModel(sycResModel);
                        } else {
                            DaoLitepal.INSTANCE.save(sycResModel);
                        }
                    }
                }
            } else {
                // When the client is null, nothing is sent and nothing is recorded in the map.
                android.util.Log.w("MqttService", "publish: mqtt客户端未就绪,丢弃消息 cmd=" + payload.getCmd());
            }
        } catch (Exception e) {
            // Any failure, including serialization or database errors, is only printed. The
            // message and the map entry may already exist at that point.
            e.printStackTrace();
        }
    }

    public static void publish(String deviceID, String payload) {
        // For example, deviceID "abc" gives the topic "dbfactory2/abc/server". The payload is sent
        // as the platform-default encoding of the string and is not recorded, so no reply can be
        // matched to it.
        String topic = "dbfactory2/" + deviceID + "/server";
        Integer qos = 1;
        Boolean retained = false;
        try {
            if (mqttAndroidClient != null)
                mqttAndroidClient.publish(topic, payload.getBytes(), qos, retained);
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Publishes each bean to MY_CLIENT_ID and records it as "<token>$<index>" by list position.
     * For example, three beans with token "t" become "t$0", "t$1" and "t$2". An exception ends the
     * loop, and the items before it stay sent and recorded.
     */
    public static void publish(ArrayList<BaseRequestBean> payList) {
        Integer qos = 1;
        Boolean retained = false;
        try {
            for (int i = 0; i < payList.size(); i++) {
                mqttAndroidClient.publish(MY_CLIENT_ID, JSONUtils.toJson(payList.get(i)).getBytes("utf-8"), qos, retained);
                // The index suffix lets beans that share one token coexist in the map;
                // findIndexedKey later picks among them.
                requestBeanMap.put(payList.get(i).getToken() + "$" + i, payList.get(i));
                if (Command.CMD_SYC_RES.equals(payList.get(i).getCmd())) {
                    SycResourceRequestBean sycResourceRequestBean = ((SycResourceRequestBean) payList.get(i));
                    for (int j = 0; j < sycResourceRequestBean.getData().getReslist().length; j++) {
                        List<SycResModel> allSycResModel = DaoLitepal.INSTANCE.getAllSycResModel();
                        SycResModel sycResModel = new SycResModel();
                        sycResModel.setBookid(sycResourceRequestBean.getData().getBookid());
                        sycResModel.setPage(sycResourceRequestBean.getData().getPage());
                        sycResModel.setResId(sycResourceRequestBean.getData().getResidlist()[j]);
                        sycResModel.setResUrl(sycResourceRequestBean.getData().getReslist()[j]);
                        sycResModel.setRespath(sycResourceRequestBean.getData().getRespath());
                        sycResModel.setToken(sycResourceRequestBean.getToken());
                        sycResModel.setTotalpage(sycResourceRequestBean.getData().getTotalpage());
                        sycResModel.setRestype(sycResourceRequestBean.getData().getRestype());
                        if (allSycResModel.contains(sycResModel)) {
                            DaoLitepal.INSTANCE.saveOrUpdateSycResModel(sycResModel);
                        } else {
                            DaoLitepal.INSTANCE.save(sycResModel);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void response(String payload) {
        String topic = OTHER_CLIENT_ID;
        Integer qos = 1;
        Boolean retained = false;
    }

    /**
     * Must run after the fields are set from the intent, because it reads HOST, USERNAME, PASSWORD
     * and both topics.
     */
    private void init() {

        String serverUri = HOST;

        // Closes and unregisters the old client before replacing it, so its callback stops
        // delivering to this service.
        if (mqttAndroidClient != null) {
            try {
                if (mqttAndroidClient.isConnected()) {
                    mqttAndroidClient.disconnect();
                }
            } catch (MqttException e) {
                e.printStackTrace();
            }
            mqttAndroidClient.close();
            mqttAndroidClient.unregisterResources();
        }
        // A random client id makes each init connect under a new identity.
        mqttAndroidClient = new MqttAndroidClient(this, serverUri, UUID.randomUUID().toString());
        mqttAndroidClient.setCallback(mqttCallback); //设置监听订阅消息的回调
        mMqttConnectOptions = new MqttConnectOptions();
        mMqttConnectOptions.setCleanSession(true); //设置是否清空session,false表示服务器会保留客户端的连接记录，true表示每次连接到服务器都以新的身份连接
        mMqttConnectOptions.setConnectionTimeout(10); //设置连接超时时间，单位：秒
        mMqttConnectOptions.setKeepAliveInterval(20); //设置会话心跳时间 单位：秒
        mMqttConnectOptions.setUserName(USERNAME); //设置连接的用户名
        // PASSWORD must be non-null here, since toCharArray is called on it directly.
        mMqttConnectOptions.setPassword(PASSWORD.toCharArray()); //设置连接的密码

        boolean doConnect = true;
        // The will message: if the connection drops without a clean disconnect, the broker
        // publishes it to MY_CLIENT_ID. For example, OTHER_CLIENT_ID "dev1" gives
        // {"terminal_uid":"dev1"}.
        String message = "{\"terminal_uid\":\"" + OTHER_CLIENT_ID + "\"}";
        String topic = MY_CLIENT_ID;
        Integer qos = 1;
        Boolean retained = false;
        if ((!message.equals("") || !topic.equals(""))) {
            //最后的遗嘱
            try {
                mMqttConnectOptions.setWill(topic, message.getBytes(), qos.intValue(), retained.booleanValue());
            } catch (Exception e) {
                Log.i(TAG, "Exception Occured", e);
                doConnect = false;
                // Routes a setWill error through the normal failure path, which stops the timer,
                // posts a disconnect and schedules a retry.
                iMqttActionListener.onFailure(null, e);
            }
        }

        if (doConnect) {
            doClientConnection();
        }

    }

    /**
     * 连接MQTT服务器
     */
    private void doClientConnection() {
        // Connects only when the client exists and is not already connected. The outcome arrives
        // later in iMqttActionListener. A synchronous MqttException is only logged and schedules
        // no retry.
        if (mqttAndroidClient != null && !mqttAndroidClient.isConnected() && isConnectIsNomarl()) {
            try {
                if (mqttAndroidClient != null && !mqttAndroidClient.isConnected())
                    mqttAndroidClient.connect(mMqttConnectOptions, null, iMqttActionListener);
            } catch (MqttException e) {
                Log.d(TAG, "doClientConnection " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * 安排重连 - 使用指数退避策略
     */
    private void scheduleReconnect() {
        // delay = min(1000 * 2^min(count, 6), 60000). Counts 0 to 5 give 1, 2, 4, 8, 16 and 32 s.
        // Count 6 and above give min(64000, 60000) = 60 s. Capping the shift at 6 also keeps the
        // product small for large counts.
        long delay = Math.min(RECONNECT_BASE_INTERVAL * (1L << Math.min(reconnectRetryCount, 6)), RECONNECT_MAX_INTERVAL);
        // Incremented after the delay is computed, so the first retry uses count 0.
        reconnectRetryCount++;
        Log.d(TAG, "预计" + delay + "ms后重连，第" + reconnectRetryCount + "次");
        reconnectHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reconnects the existing client with the same options; the client is not rebuilt.
                doClientConnection();
            }
        }, delay);
    }

    /**
     * 发送心跳
     */
    private void sendHeartBeat() {
        HeatBeatRequestBean heatBeatRequestBean = new HeatBeatRequestBean();
        heatBeatRequestBean.setCmd(Command.CMD_HEAT_BEAT);
        // A fresh random token per heartbeat means each reply matches exactly one request and hits
        // the CMD_HEAT_BEAT case in messageArrived.
        String token = UUID.randomUUID().toString();
        heatBeatRequestBean.setToken(token);
        // publish puts the same key and bean again, so the map holds one entry per heartbeat.
        requestBeanMap.put(heatBeatRequestBean.getToken(), heatBeatRequestBean);
        MqttService.publish(heatBeatRequestBean);
        Log.d(TAG, "sendHeartBeat ");
    }

    /**
     * 网络状态检查，当前始终返回 true
     */
    private boolean isConnectIsNomarl() {
        return true;
    }

    /**
     * Returns the batch key "<token>$<index>" with the lowest index, or null if there is none.
     */
    private static String findIndexedKey(String token) {
        // Among keys "<token>$<n>", the shorter key wins, and among equal lengths the
        // lexicographically smaller one wins. Since indexes have no leading zeros, this picks the
        // lowest index. For example, with "t$10", "t$2" and "t$3", "t$2" is chosen.
        String prefix = token + "$";
        String found = null;
        for (String key : requestBeanMap.keySet()) {
            if (key.startsWith(prefix) && (found == null || key.length() < found.length()
                    || (key.length() == found.length() && key.compareTo(found) < 0))) {
                found = key;
            }
        }
        return found;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound: a null binder means bindService cannot attach to it.
        return null;
    }

    @Override
    public void onDestroy() {
        try {
            // Stops the timer and drops pending retries before nulling the client, so no tick or
            // retry runs afterwards.
            closeTimer();
            reconnectHandler.removeCallbacksAndMessages(null);
            postConnection(false);
            if (mqttAndroidClient != null && mqttAndroidClient.isConnected()) {
                mqttAndroidClient.disconnect(); //断开连接
            }
        } catch (MqttException e) {
            e.printStackTrace();
        } finally {
            // Runs even when disconnect throws, so the client is always released. The static map
            // and online fields are left as they are, but online() returns false once the client
            // is null.
            if (mqttAndroidClient != null) {
                mqttAndroidClient.close();
                mqttAndroidClient.unregisterResources();
            }
            mqttAndroidClient = null;
        }
        super.onDestroy();

    }

    private MqttCallback mqttCallback = new MqttCallback() {

        @Override
        public void messageArrived(String topic, MqttMessage message) throws Exception {
            Log.d(TAG, "收到消息： " + new String(message.getPayload()));
            // Decoded as UTF-8 to match how publish encodes requests.
            String receive = new String(message.getPayload(), "utf-8");
            BaseResponseBean baseResponseBean = JSONUtils.fromJson(receive, BaseResponseBean.class);
            // Messages without a token can neither be matched nor routed, so they are dropped.
            if (baseResponseBean == null || baseResponseBean.getToken() == null)
                return;
            // Tries the exact token first, then the lowest batch index. For example, a reply with
            // token "t" after a list publish of "t$0" and "t$1" resolves to "t$0".
            String requestKey = requestBeanMap.containsKey(baseResponseBean.getToken()) ? baseResponseBean.getToken() : findIndexedKey(baseResponseBean.getToken());
            if (requestKey != null) {
                BaseRequestBean baseRequestBean = requestBeanMap.get(requestKey);
                boolean syncPending = false;
                // Dispatches on the cmd of the request that was sent, not of the reply. Each known
                // case attaches that request to the typed reply before posting it.
                switch (baseRequestBean.getCmd()) {
                    case Command.CMD_GET_DEVICE_INFO://查询设备列表
                        GetDeviceInfoResponseBean getDeviceInfoResponseBean = JSONUtils.fromJson(receive, GetDeviceInfoResponseBean.class);
                        if (getDeviceInfoResponseBean == null) {
                            break;
                        }
                        getDeviceInfoResponseBean.setRequestBean(baseRequestBean);
                        RxBus.getDefault().post(getDeviceInfoResponseBean);
                        break;
                    case Command.CMD_SYC_RES:
                        SycResourceResponseBean sycResourceResponseBean = JSONUtils.fromJson(receive, SycResourceResponseBean.class);
                        if (sycResourceResponseBean == null) {
                            break;
                        }
                        sycResourceResponseBean.setRequestBean(baseRequestBean);
                        // A reply status of 0 sets the row whose resId equals the reply's data to
                        // status 1. Any other row under this token still at 0 sets syncPending,
                        // which keeps the batch entries. For example, rows A and B at 0 and a
                        // reply naming A give A=1 and keep the entries; a later reply naming B
                        // finds nothing at 0 and lets them be removed.
                        if (sycResourceResponseBean.getStatus() == 0) {
                            List<SycResModel> sycResModels = DaoLitepal.INSTANCE.getAllSycResModel();
                            for (SycResModel sycResModel : sycResModels) {
                                // Rows carry the bean's bare token, without the "$index" suffix,
                                // so every row of the request compares equal here.
                                if (sycResModel.getToken().equals(baseResponseBean.getToken())) {
                                    if (sycResModel.getResId().equals(sycResourceResponseBean.getData())) {
                                        sycResModel.setStatus(1);
                                        DaoLitepal.INSTANCE.saveOrUpdateSycResModel(sycResModel);
                                    } else if (sycResModel.getStatus() == 0) {
                                        syncPending = true;
                                    }
                                }
                            }
                        } else {
                            // A non-zero reply status sets every row under this token to 2, except
                            // rows already at 1.
                            List<SycResModel> sycResModels = DaoLitepal.INSTANCE.getAllSycResModel();
                            for (SycResModel sycResModel : sycResModels) {
                                if (sycResModel.getToken().equals(baseResponseBean.getToken())) {
                                    if (sycResModel.getStatus() != 1) {
                                        sycResModel.setStatus(2);
                                        DaoLitepal.INSTANCE.saveOrUpdateSycResModel(sycResModel);
                                    }
                                }
                            }
                        }
                        RxBus.getDefault().post(sycResourceResponseBean);
                        break;
                    case Command.CMD_HEAT_BEAT:
                        // Marked online before parsing, so even an unparseable heartbeat reply
                        // refreshes the two-minute window.
                        setOnline(true);
                        HeatBeatResponsetBean heatBeatResponsetBean = JSONUtils.fromJson(receive, HeatBeatResponsetBean.class);
                        if (heatBeatResponsetBean == null) {
                            break;
                        }
                        RxBus.getDefault().post(heatBeatResponsetBean);
                        break;
                    case Command.CMD_DEL_RES://删除资源
                        DelResourceResponseBean delResourceResponseBean = JSONUtils.fromJson(receive, DelResourceResponseBean.class);
                        if (delResourceResponseBean == null) {
                            break;
                        }
                        delResourceResponseBean.setRequestBean(baseRequestBean);
                        RxBus.getDefault().post(delResourceResponseBean);
                        break;
                    case Command.CMD_QUERY_ALUMB_RES:
                        QueryAlumbDetailResponseBean queryAlumbDetailResponseBean = JSONUtils.fromJson(receive, QueryAlumbDetailResponseBean.class);
                        if (queryAlumbDetailResponseBean == null) {
                            break;
                        }
                        queryAlumbDetailResponseBean.setRequestBean(baseRequestBean);
                        RxBus.getDefault().post(queryAlumbDetailResponseBean);
                        break;
                    case Command.CMD_GET_OTA:
                        GetOtaResponse getOtaResponse = JSONUtils.fromJson(receive, GetOtaResponse.class);
                        if (getOtaResponse == null) {
                            break;
                        }
                        getOtaResponse.setRequestBean(baseRequestBean);
                        RxBus.getDefault().post(getOtaResponse);
                        break;
                    default:
                        break;
                }
                // After removal, a later message with the same token is treated as unsolicited. The
                // device answers a batch once per resource, so its "<token>$<index>" entries are
                // removed together once no resource sent under the token is still unanswered.
                if (requestKey.equals(baseResponseBean.getToken())) {
                    requestBeanMap.remove(requestKey);
                } else if (!syncPending) {
                    Iterator<String> batchKeys = requestBeanMap.keySet().iterator();
                    while (batchKeys.hasNext()) {
                        if (batchKeys.next().startsWith(baseResponseBean.getToken() + "$")) {
                            batchKeys.remove();
                        }
                    }
                }
            } else {
                // Handles messages with no matching request by their own cmd. A null cmd or an
                // unlisted cmd is ignored.
                if (baseResponseBean.getCmd() != null) {
                    switch (baseResponseBean.getCmd()) {
                        case Command.CMD_RES_DEVICE_SEND_DEVICEINFO:
                            // A device-info message from the device counts as a sign of life and
                            // refreshes the window.
                            setOnline(true);
                            SendDeviceInfoResponse sendDeviceInfoResponse = JSONUtils.fromJson(receive, SendDeviceInfoResponse.class);
                            RxBus.getDefault().post(sendDeviceInfoResponse);
                            break;
                        case Command.CMD_RES_DEVICE_SEND_ONLINE:
                            SendDeviceOnlineResponse sendDeviceOnlineResponse = JSONUtils.fromJson(receive, SendDeviceOnlineResponse.class);
                            // Anything other than exactly "on", including a missing status or an
                            // unparseable message, marks the device offline.
                            if (sendDeviceOnlineResponse != null && sendDeviceOnlineResponse.getOnlineStatus() != null && sendDeviceOnlineResponse.getOnlineStatus().equals("on")) {
                                //在线
                                setOnline(true);
                            } else {
                                setOnline(false);
                            }
                            break;
                        case Command.CMD_UPLOAD_RECORD:
                            final SendStudyRecordResponse sendStudyRecordResponse = JSONUtils.fromJson(receive, SendStudyRecordResponse.class);
                            if (sendStudyRecordResponse == null || sendStudyRecordResponse.getData() == null) {
                                break;
                            }
                            // Each record is saved and acknowledged separately, so n records
                            // produce n setRecord messages, each with a new token. An empty list
                            // saves and sends nothing.
                            for (int i = 0; i < sendStudyRecordResponse.getData().size(); i++) {
                                SendStudyRecordResponse.DataBean dataBean = sendStudyRecordResponse.getData().get(i);
                                StudyRecordModel studyRecordModel = new StudyRecordModel();
                                studyRecordModel.setBookid(dataBean.getBookid());
                                studyRecordModel.setResType(dataBean.getRestype());
                                studyRecordModel.setResId(dataBean.getResid());
                                studyRecordModel.setDuration(dataBean.getDuration());
                                DaoLitepal.INSTANCE.saveStudyRecordModel(studyRecordModel);
                                //上传记录成功
                                BaseRequestBean sendStudyRecordSuccessRequstBean = new SendStudyRecordSuccessRequstBean();
                                sendStudyRecordSuccessRequstBean.setCmd(Command.CMD_UPLOAD_RECORD_RESPONSE);
                                sendStudyRecordSuccessRequstBean.setToken(UUID.randomUUID().toString());
                                MqttService.publish(sendStudyRecordSuccessRequstBean);
                            }
                            Log.d(TAG, "invoke updateStudyRecord");
                            // Called once after the loop, including when the list is empty.
                            DeviceStudyRecordUtil.updateStudyRecord(getApplicationContext());
                            break;
                    }
                }
            }
        }

        @Override
        public void connectionLost(Throwable cause) {
            Log.i(TAG, "连接断开 ");
            // Unlike onFailure, this does not stop the timer. Ticks keep posting, and online()
            // reports false while the client is disconnected.
            postConnection(false);
            // 连接断开时自动重连
            scheduleReconnect();
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
        }
    };


    //启动计时任务
    public void startTime() {
        //关闭上次任务
        closeTimer();
        // The first tick fires immediately, then every 3 s. An online state is posted on every
        // tick, even when it has not changed. Every 20th tick (60 s) asks the connected device for
        // a heartbeat, so its reply keeps online()'s two-minute window open.
        Observable.interval(0, 3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so closeTimer can stop this subscription; each startTime replaces
                        // it after disposing the old one.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Tick 0 is skipped because onSuccess already sent a heartbeat at connect.
                        // Ticks 20, 40 and so on fall 60 s apart.
                        if (aLong > 0 && aLong % 20 == 0 && mqttAndroidClient != null && mqttAndroidClient.isConnected()) {
                            sendHeartBeat();
                        }
                        Log.d(TAG, MqttService.online() + "====online");
                        if (MqttService.online()) {
                            postOnline(true);
                        } else {
                            postOnline(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After an error the stream is already terminated; disposing keeps
                        // mDisposable in the disposed state.
                        closeTimer();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //取消计时任务
    public void closeTimer() {
        // Disposing an already disposed subscription has no effect, so repeated calls are
        // harmless.
        if (mDisposable != null)
            mDisposable.dispose();
    }

    /**
     * 发送连接状态消息
     * 调用者可以通过订阅ConnectionMsg来监听连接状态变化
     */
    private void postConnection(boolean isConnect) {
        try {
            // Any exception from posting is logged and swallowed, so the connection callbacks that
            // call this keep running.
            RxBus.getDefault().post(new ConnectionMsg(isConnect));
        } catch (Exception e) {
            Log.w(TAG, "postConnection err: " + e.getMessage());
        }
    }

    /**
     * 发送在线状态消息
     * 调用者可以通过订阅OnlineChangeMsg来监听在线状态变化
     */
    private void postOnline(boolean isOnline) {
        try {
            // Called from setOnline and from every timer tick, so subscribers can receive the same
            // value repeatedly.
            RxBus.getDefault().post(new OnlineChangeMsg(isOnline));
        } catch (Exception e) {
            Log.w(TAG, "postOnline err: " + e.getMessage());
        }
    }

}
