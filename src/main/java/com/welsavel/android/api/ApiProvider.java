/*
 * Builds one shared Retrofit client and DFService whose every call passes an OkHttp interceptor:
 * it checks connectivity, adds JSON headers, attaches the stored token to endpoints outside the
 * login, code and refresh set, and recovers from expired tokens. When a response body carries code
 * 5212, getNewToken posts the stored refresh token on a separate client, saves the returned login
 * data, and the request is retried once with the new token. A request sent 20 minutes or more
 * after the previous one also triggers a refresh ahead of time. When no refresh token is stored or
 * the server rejects it, logOut clears local login state and opens LoginActivity on the main
 * thread, run once per burst of failures.
 */
package com.welsavel.android.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.welsavel.android.DFApplication;
import com.welsavel.android.api.response.LoginResponse;
import com.welsavel.android.api.service.DFService;
import com.welsavel.android.common.GlobalConfig;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.mqtt.T2MqttService;
import com.welsavel.android.ui.common.auth.LoginActivity;
import com.welsavel.android.utils.SetParamsUtil;
import com.welsavel.android.utils.UserBeanSaveUtil;
import com.google.gson.Gson;
import com.vondear.rxtool.RxSPTool;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import me.hz.framework.base.AppManager;
import me.hz.framework.http.BaseResponse;
import me.hz.framework.http.CustomGsonConverterFactory;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiProvider {

    public static final String BASE_URL = GlobalConfig.getBaseUrl();
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile ApiProvider instance;
    LiveNetworkMonitor networkMonitor;
    public Retrofit retrofit;
    public DFService DFService;
    /**
     * Cleared at the start of getNewToken and set back to true on a successful refresh, on an
     * exception, or by logOut; the time-based refresh runs only while it is true.
     */
    volatile boolean refreshToken = true;
    //用于防止并发调用多次登出流程
    private final AtomicBoolean loggingOut = new AtomicBoolean(false);

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static ApiProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (ApiProvider.class) {
                if (instance == null) {
                    instance = new ApiProvider(context);
                }
            }
        }
        return instance;
    }

    private ApiProvider(final Context context) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.e("RetrofitLog", "zgj = " + message);
            }
        });
        // Level NONE means the logging interceptor prints nothing; raising the level sends each
        // line to Log.e.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        networkMonitor = new LiveNetworkMonitor(DFApplication.app);
        //构建OKHttpBuilder
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient().newBuilder();
        okHttpClientBuilder.retryOnConnectionFailure(true);
        okHttpClientBuilder.readTimeout(30, TimeUnit.SECONDS);
        okHttpClientBuilder.connectTimeout(30, TimeUnit.SECONDS);
        okHttpClientBuilder.pingInterval(20, TimeUnit.SECONDS);
        okHttpClientBuilder.addInterceptor(logging);
        //请求拦截器
        okHttpClientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                boolean isNetNeed = false;
                // The connectivity check runs before the request is built, so nothing is sent and
                // no token is read while offline.
                if (!networkMonitor.isConnected()) {
                    throw new RuntimeException("网络出错，请检查网络连接");
                }
                Request request = chain.request();
                // Matching uses the lowercased path with contains, so any path that includes one
                // of these words, in any case, is sent without the Authorization header.
                String requestUrl = request.url().encodedPath().toLowerCase();

                isNetNeed = requestUrl.contains("loginbypassword")
                        || requestUrl.contains("getslatbyphone")
                        || requestUrl.contains("refreshtoken")
                        || requestUrl.contains("gettimestamp")
                        || requestUrl.contains("loginbycode")
                        || requestUrl.contains("sendcode")
                        || requestUrl.contains("validatecode")
                        || requestUrl.contains("wechatlogin")
                        || requestUrl.contains("loginbindingwechat");
                Request.Builder builder = request.newBuilder()
                        .addHeader("Content-Type", "application/json")
                        .addHeader("Accept", "application/json");
                // Stays null for the login and refresh endpoints, which makes getNewToken skip its
                // check for a token already renewed by another thread.
                String oldToken = null;
                if (!isNetNeed) {
                    // 非登录/刷新/验证码等免鉴权接口，在发送前读取一次 oldToken
                    oldToken = GlobalVariable.getToken(context);
                    if (!TextUtils.isEmpty(oldToken)) {
                        builder.addHeader("Authorization", oldToken);
                    }
                }

                // Proceed with the original request
                Response originalResponse = chain.proceed(builder.build());
                // isTokenExpired reads a clone of the buffered body, so originalResponse can still
                // be returned and parsed by Retrofit.
                if (isTokenExpired(originalResponse)) {
                    // 先刷新并在成功后重试一次
                    if (getNewToken(context, oldToken)) {
                        // The retry starts again from chain.request(), so the headers are not
                        // doubled, and it takes the token saved by the refresh; it is sent once,
                        // and its response is returned even if it also reports 5212.
                        Request newRequest = chain.request().newBuilder()
                                .addHeader("Content-Type", "application/json")
                                .addHeader("Accept", "application/json")
                                .addHeader("Authorization", GlobalVariable.getToken(context))
                                .build();
                        return chain.proceed(newRequest);
                    } else {
                        // 刷新失败，返回原响应（getNewToken 内部负责统一登出并避免重复）
                        return originalResponse;
                    }
                }
                // 上次请求获取token 要间隔 x分钟 提前 重新获取token
                String lastApiTimeStr = RxSPTool.getString(context, "lastApiTime");
                if (!TextUtils.isEmpty(lastApiTimeStr)) {
                    long lastApiTime = Long.parseLong(lastApiTimeStr);
                    long nowTime = System.currentTimeMillis();
                    // Example: lastApiTime 1,000,000 and now 2,300,000 give 1,300,000 ms, which is
                    // at least 1,200,000, so a refresh runs; 1,100,000 ms would skip it.
                    long deltaTime = nowTime - lastApiTime;
                    // 1200000 ms is 20 minutes. The request has already completed once at this
                    // point. After a refresh the token is renewed for later requests, and the
                    // original response is returned.
                    if (deltaTime >= 1200000 && refreshToken) {//距离上次请求超过20分钟
                        if (getNewToken(context, oldToken)) {
                            // The timestamp moves only after a successful refresh; after a failed
                            // one it stays old, so the next request tries again.
                            RxSPTool.putString(context, "lastApiTime", "" + System.currentTimeMillis());
                            return originalResponse;
                        } else {
                            // 刷新失败，保留原始响应，登出逻辑已在 getNewToken 内处理
                            return originalResponse;
                        }
                    }
                }
                // Reached when no refresh was due or none could run, including the first request
                // when no time is stored yet, and it records this request's time.
                RxSPTool.putString(context, "lastApiTime", "" + System.currentTimeMillis());
                return originalResponse;
            }
        });
        OkHttpClient client = okHttpClientBuilder.build();
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(CustomGsonConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        DFService = retrofit.create(DFService.class);
    }

    /**
     * 判断响应体中的code值是否表示 token 过期
     */
    private boolean isTokenExpired(Response response) {
        try {
            ResponseBody responseBody = response.body();
            if (responseBody == null) {
                return false;
            }

            BufferedSource source = responseBody.source();
            // Buffers the whole body in memory so it can be inspected without consuming the stream
            // that Retrofit reads later.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            Charset UTF8 = Charset.forName("UTF-8");
            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                // The charset comes from Content-Type when that names one, otherwise UTF-8.
                charset = contentType.charset(UTF8);
            }
            // Reading a clone leaves the buffered bytes in place for the real consumer.
            String responseString = buffer.clone().readString(charset);
            JSONObject jsonObject = new JSONObject(responseString);
            // A body with no code field gives -1, and a body that is not a JSON object throws
            // JSONException; both count as not expired.
            int code = jsonObject.optInt("code", -1);
            // 业务错误码：token 过期（5212）
            return code == 5212;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * token过期后重新获取
     *
     * @param oldToken 发起请求时携带的旧 token
     */
    private synchronized boolean getNewToken(Context context, String oldToken) {
        // double-check：如果其他线程已经刷新成功，直接复用新 token 重试
        if (!TextUtils.isEmpty(oldToken)) {
            // Example: a request went out with token A while another thread refreshed to B; since
            // getNewToken is synchronized, this thread sees B after the wait and returns true
            // without calling the server again.
            String currentToken = GlobalVariable.getToken(context);
            if (!TextUtils.isEmpty(currentToken) && !currentToken.equals(oldToken)) {
                return true;
            }
        }
        refreshToken = false;
        Map<String, String> param = new ConcurrentHashMap<>();
        String currentRefreshToken = GlobalVariable.getRefreshToken(context);
        // An empty refresh token cannot be exchanged, so the session ends here through logOut.
        if (!TextUtils.isEmpty(currentRefreshToken)) {
            param.put("refreshToken", currentRefreshToken);
        } else {
            // 已无 refreshToken，触发统一登出
            logOut(context);
            return false;
        }
        RequestBody requestBody = SetParamsUtil.getRequestBodyfromParamRefreshToken(context, param);
        // A separate client without the interceptor, so the refresh call is not checked for
        // connectivity, given the Authorization header or tested for expiry itself.
        OkHttpClient client1 = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        Call call1 = client1.newCall(
                new Request.Builder()
                        .url(BASE_URL + "api/account/refreshToken")
                        .post(requestBody)
                        .build()
        );

        try {
            // Runs synchronously on the interceptor's thread while this method's lock is held, so
            // other threads needing a refresh wait for the result.
            Response response = call1.execute();
            String resultString = response.body().string();
            LoginResponse loginResponse = new Gson().fromJson(resultString, LoginResponse.class);
            // A reply the server rejects logs the user out; a reply with the success code
            // overwrites the stored user, token, key, phone, id, role, status and refresh token.
            if (loginResponse.getCode() != BaseResponse.CODE_SUCCESS) {//刷新 refreshToken
                // 刷新失败，统一登出并跳转登录
                logOut(context);
                return false;
            } else {
                //作用类似于token刷新，刷新后覆盖本地用户信息
                GlobalVariable.setLoginUser(context, loginResponse.getRows());
                UserBeanSaveUtil.saveModel(context, loginResponse.getRows());
                RxSPTool.putLong(context, "tokenGetDate", System.currentTimeMillis());
                RxSPTool.putString(context, "access_token", loginResponse.getRows().getToken());
                RxSPTool.putString(context, "key", loginResponse.getRows().getKey());
                RxSPTool.putString(context, "phone", loginResponse.getRows().getPhone());
                RxSPTool.putString(context, "_id", loginResponse.getRows().getId() + "");
                RxSPTool.putInt(context,"authorRole", loginResponse.getRows().getRole());
                RxSPTool.putInt(context, "accountStatusCode", loginResponse.getRows().getStatus());
                GlobalVariable.saveRefreshToken(context, loginResponse.getRows().getRefreshToken());
                refreshToken = true;
                return true;
            }
        } catch (Exception e) {
            refreshToken = true;
            return false;
        }
    }

    /**
     * 统一登出并跳转登录界面，避免重复触发
     */
    private void logOut(Context context) {
        // compareAndSet lets only the first caller through; later calls return until the posted
        // runnable resets the flag.
        if (!loggingOut.compareAndSet(false, true)) {
            return;
        }
        // 清理本地登录态
        RxSPTool.putString(context, "access_token", "");
        RxSPTool.putString(context, "phone", "");
        RxSPTool.putString(context, "key", "");
        GlobalVariable.saveRefreshToken(context, "");
        UserBeanSaveUtil.clear(context);
        T2MqttService.stopServices(context);
        // 清理设备与开关状态
        SPUtils.getInstance().put("SP_KEY_SN", "");
        RxSPTool.putBoolean(context, "canConnect", false);
        RxSPTool.putInt(context, "accountStatusCode", -1);

        // 重置刷新标记，避免阻塞后续刷新
        refreshToken = true;

        // 在主线程跳转登录界面
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    // 如果当前已是 LoginActivity，则不重复跳转
                    Activity current = AppManager.getAppManager().currentActivity();
                    // If the login screen is already in front, the activity stack is left as it
                    // is.
                    if (current instanceof LoginActivity) {
                        return;
                    }
                    AppManager.getAppManager().finishAllActivity();
                    Intent intent = new Intent(context, LoginActivity.class);
                    // Starting an activity from a context that is not an Activity needs
                    // FLAG_ACTIVITY_NEW_TASK.
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                } catch (Exception e) {
                    // 跳转失败时忽略
                } finally {
                    // 解除登出中的标志，允许后续再次触发
                    loggingOut.set(false);
                }
            }
        });
    }
}
