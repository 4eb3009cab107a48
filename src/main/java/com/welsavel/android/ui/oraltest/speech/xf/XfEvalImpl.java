/*
 * Records 16 kHz mono 16-bit microphone audio to a local PCM file while a WebSocket to a speech
 * evaluation service is opened in parallel. After recording stops, the same thread reads the file
 * back as 1280-byte frames, trims long silent runs after speech, and sends them behind a parameter
 * frame, followed by a closing frame. Base64 result fragments are concatenated until the final
 * status, then decoded to XML and parsed into an EvalResult. Volatile flags shared by the record
 * thread, OkHttp listener threads and the main-thread Handler coordinate the session, and every
 * asynchronous path compares a captured generation with mGen so work from a cancelled or replaced
 * session is dropped. A network, timeout or 10019 failure can trigger one silent re-evaluation
 * from the saved file through retryEvaluate.
 */
package com.welsavel.android.ui.oraltest.speech.xf;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.TeacherBaseResponse;
import com.welsavel.android.ui.oraltest.speech.IEvalCallback;
import com.welsavel.android.ui.oraltest.speech.IEvalInput;
import com.welsavel.android.ui.oraltest.speech.model.EvalParam;
import com.welsavel.android.ui.oraltest.speech.model.EvalResult;
import com.welsavel.android.ui.oraltest.speech.model.EvalType;
import com.welsavel.android.utils.LogUtil;
import com.welsavel.android.utils.SetParamsUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.RandomAccessFile;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 讯飞语音评测引擎实现 (基于自建后端密钥 + WebSocket)
 * 流程：连接评测WS → 录音存本地PCM → 停录后整段上传音频帧 → 结束帧 → 累积分片base64 → 解码XML结果 → 回调
 */
public class XfEvalImpl implements IEvalInput {

    private static final String TAG = "XfEvalImpl";

    // 讯飞伺服器地址
    private static final String WS_HOST = "ise-api.xfyun.cn";
    /**
     * Used both in the signed request line and in the URL path, so the two always match.
     */
    private static final String WS_PATH = "/v2/open-ise";
    /**
     * Default scheme and host, used only when the app.xfIseUrl system property is unset.
     */
    private static final String WS_BASE = "wss://" + WS_HOST;

    // 讯飞密钥 (从自建後端获取, type=xf_ise)
    private static final String XF_SECRET_TYPE = "xf_ise";

    /**
     * Also written into the WAV header; the header's byte rate of 32000 is this rate times 2 bytes
     * per mono 16-bit sample.
     */
    private static final int SAMPLE_RATE = 16000;
    // 每帧 40ms = 1280 字节 (16000 * 2 bytes * 0.04s)
    private static final int FRAME_SIZE = 1280;
    // 评测结果超时
    private static final long TIMEOUT_MS = 40_000;
    // 录音硬超时 240秒
    private static final long RECORD_MAX_MS = 240_000;
    // 麦克风无新数据超过此时长视为卡死
    private static final long MIC_STUCK_MS = 8000L;
    // 单帧RMS>=此值视为有人声
    private static final int VOICE_RMS_THRESHOLD = 200;
    // 语音后连续静音超过此帧数的静音帧不上传
    private static final int SILENT_TAIL_KEEP_FRAMES = 8;
    // 连接失败最多自动重连次数
    private static final int MAX_CONNECT_RETRY = 2;
    // WS未开时预开帧缓冲上限
    private static final int PRE_OPEN_MAX_FRAMES = 500;
    // 整段上传WS就绪等待上限
    private static final long WS_UPLOAD_WAIT_MS = 10000L;
    // 本地错误码 — 评测专用
    private static final int ERR_TIMEOUT = -110;
    /**
     * Also used when the final result carries no data at all; this code is not among those
     * maybeAutoRetry accepts, so it always reaches the callback.
     */
    private static final int ERR_MIC_STUCK = -103; // 录音中断 (麦克风被抢占/异常)
    /**
     * Accepted by maybeAutoRetry, so an error reported with this code can become a silent
     * re-evaluation instead of reaching onError.
     */
    private static final int ERR_NETWORK = -111;

    // 讯飞密钥缓存 (内存有效)
    private static String sAppId;
    /**
     * Static, so one successful fetch serves every instance until isSecretReady treats it as
     * expired.
     */
    private static String sApiKey;
    private static String sApiSecret;
    /**
     * Wall-clock time of the last successful fetch; the cache expires 3,600,000 ms (one hour)
     * after it.
     */
    private static long sSecretFetchTime;

    /**
     * Application context, so this long-lived engine does not hold on to an activity; used for the
     * cache directory and the API call.
     */
    private final Context mContext;
    /**
     * Read timeout 0 disables it, so the socket may stay idle while the user speaks (audio is only
     * sent after stop); the 60 s ping keeps it alive and result waiting is bounded by
     * mTimeoutRunnable instead.
     */
    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .pingInterval(60, TimeUnit.SECONDS)
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(0, TimeUnit.SECONDS)
            .build();
    /**
     * Main-looper handler that runs send drains, the result timeout, the mic watchdog, reconnects,
     * auto-retries and volume updates; cancel removes all of its pending tasks at once.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    // 是否在评测会话中(startRecord~出结果/取消),防连点
    private volatile boolean mSessionActive;

    public XfEvalImpl(Context context) {
        mContext = context.getApplicationContext();
    }

    // 评测会话锁: 防连点 — 从 startRecord 到 onResult/onError/cancel
    public boolean isSessionActive() {
        // Both startRecord and retryEvaluate refuse to start while this is true.
        return mSessionActive;
    }

    // 发送队列
    private final ConcurrentLinkedQueue<String> mSendQueue = new ConcurrentLinkedQueue<>();
    /**
     * Drains the queue on the main thread, so all sends happen from one thread in offer order; the
     * loop ends when the queue is empty or the socket reference is null.
     */
    private final Runnable mSendWorker = new Runnable() {
        @Override
        public void run() {
            String msg;
            while ((msg = mSendQueue.poll()) != null && mWebSocket != null) {
                mWebSocket.send(msg);
            }
        }
    };
    // 预开帧缓冲:WS连接中暂存的帧,open后一次性flush
    private final Deque<String> mPreOpenFrames = new ArrayDeque<>();
    /**
     * Guards mPreOpenFrames together with the mWsOpened check in enqueue, so a frame cannot land
     * in the buffer after flushPreOpenFrames has drained it.
     */
    private final Object mPreOpenLock = new Object();
    /**
     * Set to true only in flushPreOpenFrames; cleared when a session or re-evaluation starts and
     * when the socket fails during recording. While false, enqueue buffers instead of sending and
     * uploadPcmFrames waits.
     */
    private volatile boolean mWsOpened;

    // 录音线程
    private Thread mRecordThread;
    // 录音结束序号快照
    private volatile int mStopGen = -1;
    /**
     * Loop flag of the record thread; cleared by stopRecording, the 240 s cap and the mic
     * watchdog. maybeAutoRetry checks it so no retry reads a file that is still being written.
     */
    private volatile boolean mRecording;
    private AudioRecord mRecorder;
    // 出分超时已触发
    private volatile boolean mTimeoutFired;
    // 会话代号:每次录音/重评自增,异步线程、WS回调都校验此值,
    // 取消或重录后旧代号的回调全部作废
    private volatile int mGen;
    /**
     * Holds only the latest socket: reassigned on every connect and reconnect, nulled by closeWs
     * and cancel. Older listeners are filtered by generation, not by socket identity.
     */
    private WebSocket mWebSocket;

    // WS 结果累积 (分片 base64)
    private final StringBuilder mXmlBuffer = new StringBuilder();
    /**
     * Terminal flag of a session: set on a final result, a service error, the timeout, any
     * notifyError and cancel. Upload loops and listeners stop once it is true.
     */
    private volatile boolean mResultReceived;
    /**
     * Set only by cancel and cleared when a session starts; it keeps the timeout, watchdog and
     * reconnect paths from acting after cancellation.
     */
    private volatile boolean mClosed;

    /**
     * Read when building the parameter frame, parsing results and exporting; retryEvaluate does
     * not replace it, so a re-evaluation uses the values of the last startRecord.
     */
    private EvalParam mParam;
    private String mText;
    /**
     * Replaced by retryEvaluate. Callbacks run on different threads: onVolumeChanged on the main
     * thread, onEvalWaiting and onMp3Saved on the record thread, onStart and onEvalResult on
     * socket threads.
     */
    private IEvalCallback mCallback;
    // 录音原始 PCM 保存 (出分后可重评)
    private String mRecordFilePath;
    // 连接失败自动重连次数
    private int mConnectRetry;
    // 已用自动重评次数
    private int mAutoRetryUsed;
    // 是否为本地录音文件重评
    private boolean mEvaluatingFile;

    // ========== 公共入口 ==========

    /**
     * 开始录音 + 评测
     * 密钥已缓存直接录音; 无缓存则先获取再录
     */
    @Override
    public boolean startRecord(EvalParam param, String text, IEvalCallback callback) {
        // A second session is refused while one is pending; nothing is changed and the caller gets
        // false.
        if (mSessionActive) {
            LogUtil.e(TAG, "上次评测会话未结束,拒绝新评测(录音中=" + mRecording + ")");
            return false;
        }
        // Claimed before the key fetch, so a repeated tap during the network request is refused
        // too.
        mSessionActive = true;
        mStopGen = -1;
        mParam = param;
        mText = text;
        mCallback = callback;
        // 上次会话的录音不属于本次评测
        mRecordFilePath = null;

        // 密钥已就绪直接录音
        if (isSecretReady()) {
            // With cached credentials evaluation starts synchronously on the calling thread: the
            // record thread starts and the socket begins connecting.
            startEvaluate();
            return true;
        }

        // 异步获取密钥, 成功后自动开始录音+评测
        final int genAtCall = mGen;
        // The fetch result arrives on the main thread; the captured generation makes the callback
        // do nothing if cancel ran meanwhile, because cancel increments mGen and clears
        // mSessionActive.
        fetchSecret(new Runnable() {
            @Override
            public void run() {
                if (genAtCall != mGen || !mSessionActive) {
                    return; // 期间已取消或重录
                }
                startEvaluate();
            }
        });
        // True only means the request was accepted; a failed fetch is reported later through
        // onError.
        return true;
    }

    /**
     * 停止录音, 触发整段上传+出分
     */
    @Override
    public boolean stopRecord() {
        // The record thread performs the upload itself after leaving its loop, and that upload can
        // wait up to 10 s for the socket, while the join below gives up after one second; the
        // upload may still be running when this returns.
        stopRecording();
        return true;
    }

    /**
     * 是否正在录音
     */
    public boolean isRecording() {
        return mRecording;
    }

    /**
     * 把本地PCM录音加上WAV头导出到 recordMp3File 路径
     */
    private void exportRecordFile() {
        // Runs on the record thread after the upload: writes a 44-byte RIFF/WAVE header, then
        // copies the raw PCM unchanged to mParam.recordMp3File.
        String pcmPath = mRecordFilePath;
        String outPath = mParam != null ? mParam.recordMp3File : null;
        // No recording or no target path means nothing is exported and onMp3Saved is not called.
        if (pcmPath == null || outPath == null || !new File(pcmPath).exists()) {
            return;
        }
        File parent = new File(outPath).getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (RandomAccessFile out = new RandomAccessFile(outPath, "rw");
             FileInputStream in = new FileInputStream(pcmPath)) {
            // The cast limits data size to int; at 32000 bytes per second the 240 s cap gives
            // about 7,680,000 bytes.
            int dataLen = (int) new File(pcmPath).length();
            // WAV头: 16kHz 单声道 16bit PCM, 小端
            out.writeBytes("RIFF");
            // RandomAccessFile writes big-endian, so each numeric field is byte-reversed to get
            // WAV's little-endian layout; the RIFF size is the data length plus the 36 header
            // bytes that follow this field.
            out.writeInt(Integer.reverseBytes(dataLen + 36));
            out.writeBytes("WAVE");
            out.writeBytes("fmt ");
            // fmt chunk: size 16, format 1 (PCM), 1 channel, the sample rate, byte rate 16000 × 2
            // = 32000, block align 2, 16 bits per sample.
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(SAMPLE_RATE));
            out.writeInt(Integer.reverseBytes(32000));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(dataLen));
            byte[] buf = new byte[8192];
            int read;
            while ((read = in.read(buf)) > 0) {
                out.write(buf, 0, read);
            }
            // Called on the record thread, not the main thread.
            if (mCallback != null) {
                mCallback.onMp3Saved(outPath);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "导出录音失败: " + e.getMessage());
        }
    }

    /**
     * 取消评测: 关WS+停线程+释放麦克风+重置状态
     */
    @Override
    public boolean cancel() {
        // Incrementing the generation first makes every pending listener, key-fetch callback,
        // reconnect and upload loop treat its session as stale.
        mGen++;
        // A null token removes every pending task of this handler: timeout, watchdog, send drains,
        // reconnects, auto-retry and volume updates.
        mMainHandler.removeCallbacksAndMessages(null);
        mTimeoutFired = false;
        // Marked as received so paths that only check this flag, such as the upload after the
        // record loop, also stop.
        mResultReceived = true;
        mClosed = true;
        mSessionActive = false;
        // Joins the record thread for up to a second; since mResultReceived is already set, that
        // thread skips the upload when it leaves its loop, though it still exports the WAV file.
        stopRecording();
        synchronized (mPreOpenLock) {
            mPreOpenFrames.clear();
        }
        mSendQueue.clear();
        if (mWebSocket != null) {
            // 1000 is the normal-closure status code of the WebSocket protocol.
            mWebSocket.close(1000, "cancel");
            mWebSocket = null;
        }
        return true;
    }

    /**
     * 释放评测引擎资源
     */
    @Override
    public void release() {
        cancel();
    }

    // ========== 密钥管理 ==========

    private static boolean isSecretReady() {
        // All three values must be present and fetched less than 3,600,000 ms ago; otherwise
        // startRecord fetches again before recording.
        return sAppId != null && sApiKey != null && sApiSecret != null
                && (System.currentTimeMillis() - sSecretFetchTime < 3600000); // 1小时有效
    }

    /**
     * Requests the config of type xf_ise with an otherwise empty parameter map; the reply's rows
     * must hold an object under that type with appId, apiKey and apiSecret strings.
     */
    private void fetchSecret(final Runnable onSuccess) {
        HashMap<String, String> headData = new HashMap<>();
        ApiProvider.getInstance(mContext).DFService
                .getSecretConfig(XF_SECRET_TYPE, SetParamsUtil.getRequestBodyfromParam(mContext, headData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TeacherBaseResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Reported with ERR_NETWORK; maybeAutoRetry finds no recording path because
                    // startRecord cleared it, so the error reaches the callback.
                    @Override
                    public void onError(Throwable e) {
                        String errStr = e != null ? e.toString() : "null";
                        if (e != null && e.getCause() != null) {
                            errStr += " cause=" + e.getCause();
                        }
                        LogUtil.e(TAG, "获取讯飞密钥失败: " + errStr);
                        String reason = (e != null && e.getMessage() != null) ? e.getMessage() : errStr;
                        notifyError(ERR_NETWORK, "获取评测密钥失败：" + reason);
                    }

                    @Override
                    public void onNext(TeacherBaseResponse response) {
                        try {
                            // A missing key or wrong type throws and becomes a data error;
                            // onSuccess runs only after all three values and the fetch time were
                            // stored.
                            JsonObject rows = new Gson().toJsonTree(response.getRows()).getAsJsonObject();
                            JsonObject cfg = rows.getAsJsonObject(XF_SECRET_TYPE);
                            sAppId = cfg.get("appId").getAsString();
                            sApiKey = cfg.get("apiKey").getAsString();
                            sApiSecret = cfg.get("apiSecret").getAsString();
                            sSecretFetchTime = System.currentTimeMillis();
                            LogUtil.d(TAG, "讯飞密钥获取成功 appId=" + sAppId);
                            // Runs on the main thread because of observeOn.
                            onSuccess.run();
                        } catch (Exception e) {
                            LogUtil.e(TAG, "解析讯飞密钥失败: " + e.getMessage());
                            notifyError(ERR_NETWORK, "评测密钥数据异常");
                        }
                    }
                });
    }

    // ========== WS 鉴权URL ==========

    private String buildAuthUrl() {
        // Builds the signed query-string authentication: a GMT date, an HMAC-SHA256 signature over
        // host, date and request line, wrapped in an authorization string that is base64- and then
        // URL-encoded.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
            // Locale.US and GMT keep the format independent of device settings; the exact same
            // string is both signed and sent.
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            // The date is taken per call, so every reconnect and re-evaluation builds a fresh URL
            // instead of reusing an old one.
            String date = sdf.format(new Date());

            // signature_origin: host/date/request-line 三行
            String signOrigin = "host: " + WS_HOST + "\n"
                    + "date: " + date + "\n"
                    + "GET " + WS_PATH + " HTTP/1.1";

            // HMAC-SHA256 签名
            byte[] sigBytes = hmacSha256(signOrigin, sApiSecret);
            String signature = base64(sigBytes);

            // authorization_origin
            String authOrigin = "api_key=\"" + sApiKey + "\", "
                    + "algorithm=\"hmac-sha256\", "
                    + "headers=\"host date request-line\", "
                    + "signature=\"" + signature + "\"";
            byte[] authBytes = authOrigin.getBytes(StandardCharsets.UTF_8);
            String authorization = base64(authBytes);

            // 最终URL
            String encodedAuth = URLEncoder.encode(authorization, "UTF-8");
            String encodedDate = URLEncoder.encode(date, "UTF-8");

            // The system property replaces only scheme and host of the connection; the host query
            // parameter and the signed host line stay WS_HOST.
            return System.getProperty("app.xfIseUrl", WS_BASE) + WS_PATH + "?authorization=" + encodedAuth
                    + "&host=" + WS_HOST + "&date=" + encodedDate;
        } catch (Exception e) {
            LogUtil.e(TAG, "构建鉴权URL失败: " + e.getMessage());
            // Every caller treats null as a failed session with ERR_NETWORK; an absent secret
            // throws inside hmacSha256 and ends up here.
            return null;
        }
    }

    /**
     * Key and message are both UTF-8 bytes; the result is the raw 32-byte MAC, which the caller
     * base64-encodes.
     */
    private static byte[] hmacSha256(String data, String secret) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        SecretKeySpec keySpec = new SecretKeySpec(
                secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256");
        mac.init(keySpec);
        return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * NO_WRAP keeps the output on one line, so no line break ends up inside the authorization
     * string.
     */
    private static String base64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    // ========== 评测流程 ==========

    private void startEvaluate() {
        mGen++; // 新一轮评测代号 (旧代号的结果回调一律丢弃)
        // The generation is already bumped, so callbacks from the socket closed here are ignored.
        closeWs();
        cancelTimeout();
        mTimeoutFired = false;
        mResultReceived = false;
        mClosed = false;
        mEvaluatingFile = false;
        // Each recording session gets one automatic re-evaluation and up to two reconnects.
        mAutoRetryUsed = 0;
        mConnectRetry = 0;
        mWsOpened = false;
        synchronized (mPreOpenLock) {
            mPreOpenFrames.clear();
        }
        mSendQueue.clear();
        // The buffer holds base64 text of one session only; leftovers would be decoded together
        // with the new result.
        mXmlBuffer.setLength(0);

        // 录音与WS建连同时开始
        startMicCapture();

        // Recording is already running at this point; if the URL cannot be built, notifyError
        // stops it.
        final int gen = mGen;
        String url = buildAuthUrl();
        if (url == null) {
            notifyError(ERR_NETWORK, "鉴权URL构建失败");
            return;
        }

        Request request = new Request.Builder().url(url).build();
        // Connection proceeds asynchronously; since audio is only uploaded after stop, a slow
        // handshake overlaps the user's reading time.
        mWebSocket = mClient.newWebSocket(request, new XfWsListener(gen));
    }

    /**
     * 尝试重连评测WS
     * @return true=已安排重连 false=超上限/已有结果
     */
    private boolean tryReconnect(final int gen) {
        // Reconnecting only applies before any socket opened and while the session is live; after
        // a successful open this returns false.
        if (!mSessionActive || mWsOpened || mResultReceived
                || mClosed) {
            return false;
        }
        if (mConnectRetry >= MAX_CONNECT_RETRY) {
            return false;
        }
        mConnectRetry++;
        // Linear backoff: 1500 ms before the first retry, 3000 ms before the second; a third
        // failure makes this method return false.
        final long delay = 1500L * mConnectRetry;
        LogUtil.d(TAG, "WS建连失败," + delay + "ms后自动重连(第" + mConnectRetry + "/" + MAX_CONNECT_RETRY + "次)");
        closeWs();
        mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Rechecked after the delay, because cancel, a result or a new recording may have
                // happened meanwhile.
                if (gen != mGen || mResultReceived
                         || !mSessionActive || mClosed) {
                    return;
                }
                String url = buildAuthUrl();
                if (url == null) {
                    notifyError(ERR_NETWORK, "鉴权URL构建失败");
                    return;
                }
                Request request = new Request.Builder().url(url).build();
                // The new listener carries the same generation, so its callbacks stay valid for
                // this session.
                mWebSocket = mClient.newWebSocket(request, new XfWsListener(gen));
            }
        }, delay);
        return true;
    }

    /**
     * 处理WS返回消息
     */
    private void handleWsMessage(String text) {
        // Runs on the socket reader thread. A non-zero code ends the session once; status 2 marks
        // the last fragment, after which the concatenated base64 is decoded as a whole.
        try {
            Log.e(TAG, "WS消息: " + text);
            JSONObject json = new JSONObject(text);
            // A missing code counts as -1 and is handled as an error.
            int code = json.optInt("code", -1);
            if (code != 0) {
                String msg = json.optString("message", "评测失败");
                // Only the first error of a live session is reported. The service code is passed
                // on unchanged, so 10019 is stopped and retried in notifyError like a network
                // error.
                if (!mResultReceived && mSessionActive) {
                    mResultReceived = true;
                    mSessionActive = false;
                    cancelTimeout();
                    notifyError(code, msg);
                }
                return;
            }

            JSONObject dataObj = json.optJSONObject("data");
            if (dataObj == null) {
                return;
            }

            int status = dataObj.optInt("status", 0);
            String partData = dataObj.optString("data", "");

            // 累积分片
            if (!partData.isEmpty()) {
                // Fragments are joined as text before decoding, since a fragment boundary need not
                // fall on a base64 group boundary.
                mXmlBuffer.append(partData);
            }

            // status=2 结果结束 → 解码XML → 解析 → 回调
            if (status == 2) {
                // A duplicate final message after the session ended is ignored.
                if (mResultReceived) {
                    return;
                }
                if (mXmlBuffer.length() > 0) {
                    byte[] decoded = Base64.decode(mXmlBuffer.toString(), Base64.DEFAULT);
                    String evalXml = new String(decoded, StandardCharsets.UTF_8);
                    mXmlBuffer.setLength(0);
                    // 从XML开头截取，去掉前面的多余数据
                    int startIdx = evalXml.indexOf("<?xml");
                    // Falls back to the xml_result tag when no declaration is found; text before
                    // the first match is cut, and with neither found the text is parsed as is.
                    if (startIdx < 0) startIdx = evalXml.indexOf("<xml_result");
                    if (startIdx > 0) evalXml = evalXml.substring(startIdx);
                    LogUtil.d(TAG, "结果XML: " + evalXml);

                    // The parser receives re-encoded UTF-8 bytes plus the session parameters; a
                    // null result is reported as error -102.
                    EvalResult result = XmlParser.parse(evalXml.getBytes(StandardCharsets.UTF_8), mParam);
                    // State is finished before the callback, so a startRecord called from
                    // onEvalResult is accepted.
                    mResultReceived = true;
                    mSessionActive = false;
                    cancelTimeout();
                    closeWs();
                    if (result != null) {
                        if (mCallback != null) {
                            mCallback.onEvalResult(result);
                        }
                    } else {
                        notifyError(-102, "评测结果解析失败");
                    }
                } else if (!mResultReceived) {
                    // 没检测到说话内容
                    mResultReceived = true;
                    mSessionActive = false;
                    cancelTimeout();
                    closeWs();
                    // A final message with no data at all means nothing was scored; the mic code
                    // used here is never auto-retried.
                    notifyError(ERR_MIC_STUCK, "未检测到朗读声，请对着麦克风大声朗读");
                }
            }
        } catch (Exception e) {
            // Malformed JSON or decode errors are only logged; the session then ends by the result
            // timeout unless a valid final message follows.
            LogUtil.e(TAG, "解析讯飞结果失败: " + e.getMessage());
        }
    }

    /**
     * Tolerates a null socket and swallows close errors; the reference is cleared either way,
     * which stops mSendWorker from sending.
     */
    private void closeWs() {
        try {
            if (mWebSocket != null) {
                mWebSocket.close(1000, "done");
            }
        } catch (Exception ignored) {
        }
        mWebSocket = null;
    }

    // ========== 麦克风录音 ==========

    private void startMicCapture() {
        // Set before the thread starts, so isRecording and maybeAutoRetry see an active recording
        // immediately.
        mRecording = true;
        mRecordThread = new Thread(new Runnable() {
            @Override
            public void run() {
                recordLoop();
            }
        }, "xf-ise-record");
        mRecordThread.start();
    }

    private void recordLoop() {
        Log.e(TAG, "录音开始");
        AudioRecord recorder = null;
        RandomAccessFile fileWriter = null;
        try {
            // If the minimum size is a negative error code, the max with FRAME_SIZE × 8 (10240
            // bytes) still gives a positive record buffer.
            int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            int recordBufSize = Math.max(bufferSize * 2, FRAME_SIZE * 8);

            // VOICE_RECOGNITION 音源
            recorder = new AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION,
                    SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, recordBufSize);
            // Published so the mic watchdog on the main thread can stop and release it while this
            // thread waits in read.
            mRecorder = recorder;

            // PCM 写入文件
            mRecordFilePath = mContext.getCacheDir() + "/xf_ise_record_" + System.currentTimeMillis() + ".pcm";

            // A new timestamped file in the cache directory for each recording; rw mode creates
            // it.
            fileWriter = new RandomAccessFile(new File(mRecordFilePath), "rw");

            recorder.startRecording();
            // Armed right after start; each non-empty read rearms it, so 8,000 ms without data
            // ends the recording.
            armMicWatchdog();

            // Reads up to 10240 bytes (8 frames, 320 ms) per call.
            byte[] buffer = new byte[FRAME_SIZE * 8];
            int totalFrames = 0;
            long recordStart = System.currentTimeMillis();
            while (mRecording) {
                // 录音硬超时兜底
                if (System.currentTimeMillis() - recordStart > RECORD_MAX_MS) {
                    LogUtil.e(TAG, "录音超过" + (RECORD_MAX_MS / 1000) + "s硬超时,引擎强制停止(页面倒计时/手动停均未生效!)");
                    mRecording = false;
                    break;
                }
                // Non-positive results are skipped without rearming the watchdog, so a microphone
                // that keeps returning errors is caught by it.
                int readCount = recorder.read(buffer, 0, buffer.length);
                if (readCount > 0) {
                    armMicWatchdog(); // 麦克风有数据,重新计时卡死看门狗
                    // Volume is measured before gain, so the meter reflects the raw input.
                    notifyVolume(buffer, readCount);
                    // Gain is applied before writing, so the saved PCM, the upload and the WAV
                    // export all carry the amplified signal.
                    applyAutoGain(buffer, readCount);
                    // 存全部PCM到文件(供重评)
                    fileWriter.write(buffer, 0, readCount);
                    // Ceiling division per read: a full 10240-byte read counts 8 frames, a
                    // 2000-byte read counts 2.
                    totalFrames += (readCount + FRAME_SIZE - 1) / FRAME_SIZE;
                }
            }
            Log.e(TAG, "录音结束,本地帧数=" + totalFrames + ",整段上传模式");

            // 关闭文件
            fileWriter.close();
            // Nulled so the finally block does not close it a second time.
            fileWriter = null;

            // 整段上传: 已出结果时不再上传
            if (!mResultReceived) {
                // Blocks this thread up to 10 s waiting for the socket; -1 means nothing was sent,
                // and then no waiting callback or result timeout is started.
                int segSent = uploadPcmFrames(mGen);
                if (segSent >= 0) {
                    if (mCallback != null) {
                        mCallback.onEvalWaiting(); // 结果等待态提示
                    }
                    // 出分超时
                    mMainHandler.postDelayed(mTimeoutRunnable, TIMEOUT_MS);
                }
            }

            // 导出录音为WAV文件
            exportRecordFile();

        } catch (Exception e) {
            // Covers failures to create the recorder or file and write errors; reported only if no
            // result has already ended the session.
            LogUtil.e(TAG, "录音失败: " + e.getMessage());
            if (!mResultReceived) {
                notifyError(ERR_NETWORK, "录音失败");
            }
        } finally {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (Exception ignored) {
                }
            }
            // 卡死看门狗只在录音期间有效,录音线程结束即移除
            mMainHandler.removeCallbacks(mMicStuckWatchdog);
            // The watchdog may already have stopped and released the recorder; errors from a
            // second stop or release are swallowed.
            if (recorder != null) {
                try {
                    if (recorder.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                        recorder.stop();
                    }
                    recorder.release();
                } catch (Exception ignored) {
                }
            }
            mRecorder = null;
        }
    }

    // ========== 麦克风卡死看门狗 ==========
    // 录音中超过8s无新音频(麦克风卡死/被系统抢占)则强制结束本次录音并报错
    private final Runnable mMicStuckWatchdog = new Runnable() {
        @Override
        public void run() {
            // Runs on the main thread; clearing mRecording makes the loop exit at its next check,
            // and stopping the recorder ends capture even if that thread is still waiting in read.
            if (mRecording && !mResultReceived && !mClosed) {
                LogUtil.e(TAG, "麦克风超8s无新数据(卡死/被系统抢占),强制结束本次录音");
                mRecording = false;
                AudioRecord recorder = mRecorder;
                if (recorder != null) {
                    try {
                        if (recorder.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                            recorder.stop();
                        }
                    } catch (Exception ignored) {
                    }
                    try {
                        recorder.release();
                    } catch (Exception ignored) {
                    }
                }
                // notifyError sets mResultReceived, so the record thread skips the upload; code
                // -103 is not auto-retried.
                notifyError(ERR_MIC_STUCK, "录音被中断，请重新朗读");
            }
        }
    };

    /**
     * Remove-then-post keeps one pending watchdog, pushed 8,000 ms ahead on each call; it is
     * called from the record thread, which posting to a Handler allows.
     */
    private void armMicWatchdog() {
        mMainHandler.removeCallbacks(mMicStuckWatchdog);
        mMainHandler.postDelayed(mMicStuckWatchdog, MIC_STUCK_MS);
    }

    /**
     * 整段上传:等WS就绪后读本地录音文件分帧发送,剪除尾部静音,最后发结束帧
     * WS未开→等待连接,超时则评测失败
     * @return 发送帧数, -1=未发送
     */
    private int uploadPcmFrames(int gen) {
        // WS已开→立即发;未开→短暂等连接
        long waitStart = System.currentTimeMillis();
        // Polls every 50 ms for up to 10,000 ms and leaves early if the socket opens, the session
        // is replaced or a result arrived.
        while (!mWsOpened && gen == mGen && !mResultReceived
                && System.currentTimeMillis() - waitStart < WS_UPLOAD_WAIT_MS) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt only ends the wait; the checks below decide what happens next.
                break;
            }
        }
        if (gen != mGen || mResultReceived) {
            return -1; // 等待期间已重录/出结果,不发旧会话数据
        }
        if (!mWsOpened) {
            notifyError(ERR_NETWORK, "连接评测引擎超时");
            return -1;
        }

        int count = 0;
        FileInputStream fis = null;
        try {
            // Read back from the file, so apart from trimmed silence the upload matches what is
            // kept for re-evaluation.
            fis = new FileInputStream(mRecordFilePath);
            byte[] frameBuf = new byte[FRAME_SIZE];
            int bytesRead;
            int silentRun = 0;
            boolean speechStarted = false;
            boolean first = true;
            while ((bytesRead = fis.read(frameBuf)) > 0) {
                if (gen != mGen || mResultReceived) {
                    return -1;
                }
                // 有人声→重置静音计数;出现人声后连续静音超过保留帧数的静音帧跳过
                boolean skipFrame;
                // Silence before the first voiced frame is always sent. After speech starts, the
                // first 8 quiet frames of each quiet run are kept and the rest dropped until voice
                // returns: a 20-frame pause keeps 8 frames (320 ms) and skips 12.
                if (frameRms(frameBuf, 0) >= VOICE_RMS_THRESHOLD) {
                    speechStarted = true;
                    skipFrame = false;
                    silentRun = 0;
                } else {
                    skipFrame = speechStarted && ++silentRun > SILENT_TAIL_KEEP_FRAMES;
                }
                if (skipFrame) {
                    continue;
                }
                String auwJson;
                // The last partial read is copied to its exact length, so no bytes from the
                // previous frame are sent.
                if (bytesRead < FRAME_SIZE) {
                    byte[] tail = new byte[bytesRead];
                    System.arraycopy(frameBuf, 0, tail, 0, bytesRead);
                    // The first frame sent gets status 1 and the rest 2; the closing frame below
                    // carries 4.
                    auwJson = JsonUtils.buildAuw(tail, first ? 1 : 2, false);
                } else {
                    // A copy is passed because frameBuf is overwritten by the next read.
                    auwJson = JsonUtils.buildAuw(frameBuf.clone(), first ? 1 : 2, false);
                }
                // Goes through enqueue, so frames are buffered if the socket dropped meanwhile, or
                // else sent in order on the main thread.
                enqueue(auwJson);
                count++;
                first = false;
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "整段上传读音频失败: " + e.getMessage());
            notifyError(ERR_NETWORK, "读取本地录音失败");
            return -1;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception ignored) {
                }
            }
        }

        // 结束帧 (status=4)
        enqueue(JsonUtils.buildAuw(null, 4, true));
        Log.e(TAG, "整段上传完成,发送帧数=" + count);
        // The count excludes the closing frame and skipped silence; it is 0 for an empty file,
        // which still counts as sent.
        return count;
    }

    /**
     * 停止录音:置停止标志并等待录音线程退出(最多1s)
     */
    private void stopRecording() {
        mStopGen = mGen;
        // Clearing the flag lets the loop exit at its next check; the join waits at most 1000 ms,
        // so a long upload continues after this returns.
        mRecording = false;
        if (mRecordThread != null) {
            try {
                mRecordThread.join(1000);
            } catch (InterruptedException ignored) {
            }
            mRecordThread = null;
        }
    }

    /**
     * 按评测类型添加类型标签(讯飞要求)
     */
    private String wrapEvalText(EvalType type, String text) {
        // Sanitizes first, then prefixes [word] for word tasks and [content] for chapter reading
        // in languages other than cn and cn_vip; an existing tag is not doubled.
        text = sanitizeEvalText(text, type);
        if (type == EvalType.word && text != null && !text.startsWith("[word]")) {
            text = "[word]\n" + text;
        }
        // 中文篇章不加[content]; 其他语言加段落标签
        boolean isChinese = mParam != null && ("cn".equals(mParam.language) || "cn_vip".equals(mParam.language));
        if (type == EvalType.read_chapter && !isChinese && text != null && !text.startsWith("[content]")) {
            text = "[content]\n" + text;
        }
        // 日志: 发送给评测的文本(换行显示为␊,最多400字)
        String dump = text == null ? "null" : text.replace("\n", "\u240A");
        // Newlines are shown as U+240A and the log is cut to 400 characters; the returned text is
        // not affected.
        Log.e(TAG, "评测文本(len=" + (text == null ? -1 : text.length()) + "): " + dump.substring(0, Math.min(dump.length(), 400)));
        return text;
    }

    /**
     * 评测文本清洗
     */
    private String sanitizeEvalText(String text, EvalType type) {
        // Only simple_expression keeps its line breaks; a null mParam passes a null language.
        boolean preserveLines = (type == EvalType.simple_expression);
        return EvalTextSanitizer.sanitize(text, mParam != null ? mParam.language : null, preserveLines);
    }

    // 加入发送队列 (WS已开直接发, 未开时缓冲)
    private void enqueue(String msg) {
        // The open check and buffer insert share the lock with flushPreOpenFrames, so each frame
        // is either buffered before the flush drains it or queued after the parameter frame.
        synchronized (mPreOpenLock) {
            if (!mWsOpened) {
                // The cap of 500 frames equals 20 s at 40 ms each; the oldest frame is dropped
                // first, so an overflow loses the start of the audio.
                if (mPreOpenFrames.size() >= PRE_OPEN_MAX_FRAMES) {
                    mPreOpenFrames.pollFirst(); // 防OOM
                }
                mPreOpenFrames.offerLast(msg); // 预开帧缓冲,open后一次性flush
                return;
            }
        }
        mSendQueue.offer(msg);
        // Each post drains the whole queue, so posts that find it empty do nothing.
        mMainHandler.post(mSendWorker); // 主线程串行顺序发送
    }

    /** WS open后调用: 把参数帧和预开帧缓冲一次性入队发出 */
    private void flushPreOpenFrames(String startJson) {
        // Opens the gate and moves the parameter frame, then the buffered frames, into the send
        // queue under one lock, so no audio can be sent ahead of the parameter frame.
        synchronized (mPreOpenLock) {
            mWsOpened = true;
            // 先发参数帧，再发缓冲的音频
            mSendQueue.offer(startJson);
            String msg;
            while ((msg = mPreOpenFrames.pollFirst()) != null) {
                mSendQueue.offer(msg);
            }
        }
        mMainHandler.post(mSendWorker);
    }

    /**
     * 简单自动增益:本段RMS偏低时放大到合理电平
     */
    private void applyAutoGain(byte[] data, int len) {
        // 算RMS,过低(底噪级)不放大免放噪
        long sum = 0;
        // Little-endian 16-bit samples; an odd trailing byte is ignored. With len 1 there are no
        // samples, rms becomes NaN, every comparison fails and nothing is changed.
        int samples = len / 2;
        for (int i = 0; i < samples; i++) {
            int lo = data[i * 2] & 0xFF;
            // hi keeps its sign, so the reassembled short is signed.
            int hi = data[i * 2 + 1];
            short s = (short) (lo | (hi << 8));
            sum += (long) s * s;
        }
        double rms = Math.sqrt((double) sum / samples);
        if (rms < 100) return; // 近静音不增益
        // 目标RMS~6000,最多4倍,防过载削顶
        double gain = Math.min(4.0, 6000.0 / rms);
        if (gain < 1.1) return;
        for (int i = 0; i < samples; i++) {
            int lo = data[i * 2] & 0xFF;
            int hi = data[i * 2 + 1];
            short s = (short) (lo | (hi << 8));
            int amp = (int) (s * gain);
            // Clipped to the 16-bit range, so loud peaks saturate instead of wrapping around.
            if (amp > 32767) amp = 32767;
            if (amp < -32768) amp = -32768;
            data[i * 2] = (byte) (amp & 0xFF);
            data[i * 2 + 1] = (byte) ((amp >> 8) & 0xFF);
        }
    }

    /** 单帧RMS(640采样) */
    private int frameRms(byte[] data, int start) {
        // Always reads a whole frame, 640 samples or 1280 bytes, from start, so the buffer must
        // hold start plus 1280 bytes; the integer result is compared with the threshold of 200.
        long energy = 0;
        int samples = FRAME_SIZE / 2;
        for (int i = start; i < start + samples * 2; i += 2) {
            short s = (short) ((data[i] & 0xFF) | (data[i + 1] << 8));
            energy += (long) s * s;
        }
        return (int) Math.sqrt((double) energy / samples);
    }

    private void notifyVolume(byte[] data, int len) {
        if (mCallback == null || data == null || len <= 0) return;
        int samples = len / 2;
        if (samples <= 0) return;
        long sum = 0;
        int maxAmp = 0;
        for (int i = 0; i < samples; i++) {
            int lo = data[i * 2] & 0xFF;
            int hi = data[i * 2 + 1];
            short s = (short) (lo | (hi << 8));
            sum += (long) s * s;
            if (Math.abs(s) > maxAmp) maxAmp = Math.abs(s);
        }
        double rms = Math.sqrt((double) sum / samples);
        // dB relative to full scale 32767; the 1e-10 avoids the log of zero, so pure silence gives
        // about -200 dB.
        double db = 20.0 * Math.log10(rms / 32767.0 + 1e-10);
        // -40dB~-15dB 线性映射为 0~100
        final int finalLevel = (int) Math.max(0.0, Math.min(100.0, (40.0 + db) / 25.0 * 100.0));
        Log.e(TAG, "notifyVolume rms=" + (int) rms + " max=" + maxAmp + " db=" + (int) db + " level=" + finalLevel);
        // Posted so onVolumeChanged runs on the main thread; cancel's handler clear drops pending
        // updates.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.onVolumeChanged(finalLevel);
                }
            }
        });
    }

    // 评测超时回调
    private final Runnable mTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // Fires on the main thread 40,000 ms after the upload finished or a re-evaluation
            // started; a result, an error or cancel removes it first.
            if (!mResultReceived && !mClosed) {
                mTimeoutFired = true;
                mResultReceived = true;
                mSessionActive = false;
                closeWs();
                // 超时也先尝试自动重评一次
                if (maybeAutoRetry(ERR_TIMEOUT)) {
                    return;
                }
                if (mCallback != null) {
                    mCallback.onError(ERR_TIMEOUT, "评分超时，无法获取评分引擎的反馈");
                }
            }
        }
    };

    private void cancelTimeout() {
        mMainHandler.removeCallbacks(mTimeoutRunnable);
    }

    /**
     * 本地重新评测: 复用上次录音PCM,不重新录音
     */
    public boolean retryEvaluate(IEvalCallback callback) {
        // Serves both manual retries and maybeAutoRetry; refused while any session is active.
        if (mSessionActive) {
            LogUtil.e(TAG, "评测会话进行中,拒绝本地重评");
            return false;
        }
        // Bumped before the file is checked, so even a refused retry makes callbacks of the old
        // attempt stale.
        mGen++; // 本地重评自增代号,作废旧会话回调
        closeWs();
        mSendQueue.clear();
        mCallback = callback;
        if (mRecordFilePath == null || !new File(mRecordFilePath).exists()) {
            // 无本地录音可重评
            return false;
        }

        // 连接新WS发送本地录音
        mEvaluatingFile = true;
        // mAutoRetryUsed is not reset here, so an automatic retry cannot chain into another.
        mResultReceived = false;
        mClosed = false;
        mConnectRetry = 0;
        mWsOpened = false;
        mSessionActive = true; // 出结果前一直拒绝连发重评
        mXmlBuffer.setLength(0);
        cancelTimeout();
        // 留出结果超时
        mMainHandler.postDelayed(mTimeoutRunnable, TIMEOUT_MS);

        String url = buildAuthUrl();
        if (url == null) {
            notifyError(ERR_NETWORK, "鉴权URL构建失败");
            return false;
        }
        Request request = new Request.Builder().url(url).build();
        // No audio is sent yet: onOpen sees mEvaluatingFile and starts uploadFileFrames with this
        // generation.
        mWebSocket = mClient.newWebSocket(request, new XfWsListener(mGen));
        // 通知进入等待出分
        if (mCallback != null) {
            // Called on the caller's thread; for an automatic retry that is the main thread.
            mCallback.onEvalWaiting();
        }
        return true;
    }

    /**
     * 读取本地录音文件,发 ssb 后分帧发送
     */
    private void uploadFileFrames(final String filePath, final int gen) {
        // A separate thread reads the whole saved PCM without silence trimming and enqueues it
        // behind the parameter frame, ending with the closing frame.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    FileInputStream fis = new FileInputStream(filePath);
                    byte[] buf = new byte[FRAME_SIZE];
                    int bytesRead;
                    boolean first = true;
                    while ((bytesRead = fis.read(buf)) > 0) {
                        // Only the generation is checked here, so a newer session stops this loop
                        // quietly.
                        if (gen != mGen) {
                            fis.close();
                            return;
                        }
                        String json;
                        if (bytesRead < FRAME_SIZE) {
                            byte[] tail = new byte[bytesRead];
                            System.arraycopy(buf, 0, tail, 0, bytesRead);
                            json = JsonUtils.buildAuw(tail, first ? 1 : 2, false);
                        } else {
                            json = JsonUtils.buildAuw(buf.clone(), first ? 1 : 2, false);
                        }
                        enqueue(json);
                        first = false;
                    }
                    fis.close();
                    // 发 end 帧
                    String endJson = JsonUtils.buildAuw(null, 4, true);
                    enqueue(endJson);
                } catch (Exception e) {
                    LogUtil.e(TAG, "重评读本地音频失败: " + e.getMessage());
                    notifyError(ERR_NETWORK, "读取本地录音失败");
                }
            }
        }, "xf-ise-retry").start();
    }

    /**
     * 尝试本地自动重评: 网络/超时失败且本地录音完整时切主线程重连(静默,不弹UI)
     * @return true=已安排重评 false=不适用(需用户手动重试)
     */
    private boolean maybeAutoRetry(int code) {
        // One automatic retry per recording session, and only for ERR_NETWORK, ERR_TIMEOUT or
        // service code 10019; startEvaluate is the only place that resets the counter.
        if (mAutoRetryUsed >= 1) {
            return false;
        }
        // 仅网络断开/超时可本地重评 (非录音问题)
        if (code != ERR_NETWORK && code != ERR_TIMEOUT && code != 10019) {
            return false;
        }
        // 已是本地录音重评则不再自动重评
        if (mEvaluatingFile) {
            return false;
        }
        if (mRecording) {
            return false; // 录音尚未结束
        }
        // Requires the saved PCM; startRecord clears the path, so failures before recording began
        // are never retried.
        if (mRecordFilePath == null
                || !new File(mRecordFilePath).exists()) {
            return false;
        }
        mAutoRetryUsed++;
        final int gen = mGen;
        LogUtil.e(TAG, "网络/超时失败且本地录音完整,切主线程自动重评(第" + mAutoRetryUsed + "次)");
        // Deferred 100 ms to the main thread so the caller finishes marking the session ended
        // first; notifyError clears mSessionActive only after this check, and retryEvaluate would
        // refuse while it is still true.
        mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (gen != mGen) {
                    return; // 期间已重录
                }
                // Reuses the current callback; retryEvaluate bumps the generation, which
                // invalidates listeners of the failed attempt.
                retryEvaluate(mCallback);
            }
        }, 100);
        return true;
    }

    /** 统一错误出口: 已安排自动重评时不回调错误 */
    private void notifyError(final int code, final String msg) {
        // 10019 先停麦克风(保证录音文件完整可重评)
        if (code == 10019) {
            // Recording must be stopped before the retry check, because maybeAutoRetry refuses
            // while mRecording is set.
            stopRecording();
        }
        // Decided before the state reset below; the reset still runs, and the deferred retry
        // starts a fresh attempt afterwards.
        boolean retrying = maybeAutoRetry(code);
        mResultReceived = true;
        mSessionActive = false;
        cancelTimeout();
        closeWs();
        // Every error also stops the microphone, so an error during recording ends the recording.
        stopRecording();
        // onError runs on whichever thread reported the error: record thread, main thread or a
        // socket thread.
        if (!retrying && mCallback != null) {
            mCallback.onError(code, msg);
        }
    }

    // ========== WebSocket 回调 ==========

    private class XfWsListener extends WebSocketListener {
        /**
         * Generation captured at connect time; each callback compares it with mGen, so a listener
         * of a replaced or cancelled session does nothing.
         */
        private final int gen;

        XfWsListener(int g) {
            gen = g;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            if (gen != mGen) {
                return; // 旧会话(已重录/已取消)回调作废
            }
            if (mResultReceived || mClosed) {
                return;
            }
            LogUtil.d(TAG, "讯飞评测WS连接成功");
            if (mCallback != null) {
                // Runs on the socket thread, once per successful open, including a
                // re-evaluation's.
                mCallback.onStart();
            }

            // 参数帧(含评测文本)
            String appJson = JsonUtils.buildSsb(
                    sAppId, mParam.evalType, mParam.language, mParam.group,
                    mParam.checkType, wrapEvalText(mParam.evalType, mText));
            // 先发参数帧,再发已缓冲的音频
            flushPreOpenFrames(appJson);
            // 重评: 用本地录音重新评测
            if (mEvaluatingFile) {
                // Started only after the parameter frame is queued, so its frames go straight into
                // the send queue behind it.
                uploadFileFrames(mRecordFilePath, gen);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            if (gen != mGen) {
                return;
            }
            handleWsMessage(text);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            if (gen != mGen) {
                return;
            }
            LogUtil.e(TAG, "讯飞评测WS失败: " + (t != null ? t.getMessage() : "unknown"));
            if (mResultReceived) {
                return;
            }
            // 录音中WS断线: 不重连,只标记未连接,录音结束后由整段上传处理
            if (mRecording && mWsOpened) {
                // Recording continues; uploadPcmFrames later waits up to 10 s for mWsOpened and
                // then reports ERR_NETWORK, which maybeAutoRetry can turn into a re-evaluation
                // from the file.
                mWsOpened = false;
                return;
            }
            // 建连失败: 自动重连最多MAX_CONNECT_RETRY次
            if (tryReconnect(gen)) {
                return;
            }
            // A failure after the socket had opened, outside recording, also ends here, since
            // tryReconnect refuses once a socket had opened.
            notifyError(ERR_NETWORK, "网络异常，无法获取评分");
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            // Only logged; a close does not end the session, which still ends by a result, an
            // error or the timeout.
            LogUtil.d(TAG, "讯飞评测WS关闭: " + code);
        }
    }
}
