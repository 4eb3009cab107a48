/*
 * Signs a teacher in by phone number, with either a password or a verification code, and on
 * success stores the returned tokens and closes the screen. The tab labels flip isCodeMode and
 * which input group is shown, and login() checks the phone and then branches on that flag. The
 * password path is a chain of requests: a salt (cached per phone or fetched), then md5(password +
 * salt), then a server timestamp, then md5(hash + timestamp), then the login call. Every failing
 * step calls setLoginLoading(false) so the form can be used again. codeTime is shared by the
 * countdown and setLoginLoading, so the code button stays disabled while a countdown runs.
 */
package com.welsavel.android.ui.teacher;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.TeacherBaseResponse;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.utils.SetParamsUtil;
import com.vondear.rxtool.RxSPTool;

import java.util.HashMap;
import java.util.Map;

import me.hz.framework.http.BaseSubscriber;

public class TeacherLoginActivity extends BaseDbActivity {

    private EditText etPhone;
    private EditText etPassword;
    private EditText etCode;
    private Button btnCode;
    private Button btnLogin;
    private TextView tvTabPassword;
    private TextView tvTabCode;
    private View llPassword;
    private View llCode;

    // 当前是否为验证码模式（true = 验证码登录，false = 密码登录）
    private boolean isCodeMode = false;

    // 倒计时相关
    private CountDownTimer countDownTimer;
    /**
     * A value of 60 means no countdown is running. onTick overwrites it with the remaining whole
     * seconds, for example 42500 ms left gives 42, and setLoginLoading only re-enables the code
     * button when it is back at 60.
     */
    private int codeTime = 60;

    // SP 盐缓存 key 前缀
    private static final String SP_SALT_PREFIX = "FBTeacherSalt_";

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_login;
    }

    @Override
    public void initViewAndData() {
        // switchTab is not called here, so the starting visibility and tab styles come from the
        // layout, while isCodeMode starts as false, which is password mode.
        setTitle("教师登录");

        etPhone = findViewById(R.id.et_phone);
        etPassword = findViewById(R.id.et_password);
        etCode = findViewById(R.id.et_code);
        btnCode = findViewById(R.id.btn_code);
        btnLogin = findViewById(R.id.btn_login);
        tvTabPassword = findViewById(R.id.tv_tab_password);
        tvTabCode = findViewById(R.id.tv_tab_code);
        llPassword = findViewById(R.id.ll_password);
        llCode = findViewById(R.id.ll_code);

        // Tab 切换
        tvTabPassword.setOnClickListener(v -> switchTab(false));
        tvTabCode.setOnClickListener(v -> switchTab(true));

        // 获取验证码
        btnCode.setOnClickListener(v -> sendCode());

        // 登录
        btnLogin.setOnClickListener(v -> login());
    }

    /**
     * 切换登录方式 Tab
     */
    private void switchTab(boolean toCodeMode) {
        // Only the flag, visibility and styles change. Text already typed in the hidden field is
        // kept, but login() reads only the field of the active mode.
        isCodeMode = toCodeMode;
        llPassword.setVisibility(toCodeMode ? View.GONE : View.VISIBLE);
        llCode.setVisibility(toCodeMode ? View.VISIBLE : View.GONE);

        // 更新 Tab 样式
        tvTabPassword.setTextColor(toCodeMode ? getResources().getColor(R.color.teacher_text_secondary) : getResources().getColor(R.color.teacher_brand));
        tvTabPassword.setTypeface(null, toCodeMode ? android.graphics.Typeface.NORMAL : android.graphics.Typeface.BOLD);
        tvTabCode.setTextColor(toCodeMode ? getResources().getColor(R.color.teacher_brand) : getResources().getColor(R.color.teacher_text_secondary));
        tvTabCode.setTypeface(null, toCodeMode ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        String phone = etPhone.getText().toString().trim();
        // Only the trimmed length is checked, so any 11 characters pass, digits or not.
        if (phone.length() != 11) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        // The stored "key" is blanked before each code request, as both login paths also do before
        // logging in.
        RxSPTool.putString(this, "key", "");
        // The button is disabled before the request so repeated taps cannot send again. It is
        // re-enabled in onError on failure, or by the countdown's onFinish on success.
        btnCode.setEnabled(false);

        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);

        // The response is serialized to JSON with Gson and parsed back as TeacherBaseResponse, so
        // whatever type sendCode emits is read through getRows() like the other responses.
        request(ApiProvider.getInstance(this).DFService
                        .sendCode(SetParamsUtil.getRequestBodyfromParamAnon(this, params)).map(r -> new Gson().fromJson(new Gson().toJson(r), TeacherBaseResponse.class)),
                new BaseSubscriber<TeacherBaseResponse>(this) {
                    @Override
                    public void onNext(TeacherBaseResponse response) {
                        Toast.makeText(TeacherLoginActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                        startCountDown();
                    }

                    @Override
                    public void onError(Throwable e) {
                        btnCode.setEnabled(true);
                        super.onError(e);
                    }
                });
    }

    /**
     * 启动倒计时
     */
    private void startCountDown() {
        // Any earlier timer is cancelled first, so two timers never write the button text at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        codeTime = 60;
        btnCode.setEnabled(false);
        // The timer runs 60 seconds in total and ticks every second, which updates the label with
        // the seconds left.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 记录剩余秒数，倒计时期间不允许重新获取
                codeTime = (int) (millisUntilFinished / 1000);
                btnCode.setText("重新获取 " + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                btnCode.setText("获取验证码");
                btnCode.setEnabled(true);
                // Resetting to 60 marks the countdown as over, which setLoginLoading relies on.
                codeTime = 60;
            }
        };
        countDownTimer.start();
    }

    /**
     * 执行登录
     */
    private void login() {
        String phone = etPhone.getText().toString().trim();
        if (phone.length() != 11) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        // The mode is read at click time, so the active tab decides which request is sent.
        if (isCodeMode) {
            loginByCode(phone);
        } else {
            loginByPassword(phone);
        }
    }

    /**
     * 验证码登录
     */
    private void loginByCode(String phone) {
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // 清空缓存
        RxSPTool.putString(this, "key", "");
        // From here every path must end in setLoginLoading(false). Failures call it in onError,
        // and success calls it in handleLoginSuccess.
        setLoginLoading(true);

        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);

        request(ApiProvider.getInstance(this).DFService
                        .teacherLoginByCode(SetParamsUtil.getRequestBodyfromMapAnon(this, params)),
                new BaseSubscriber<TeacherBaseResponse>(this) {
                    @Override
                    public void onNext(TeacherBaseResponse response) {
                        handleLoginSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        setLoginLoading(false);
                        super.onError(e);
                    }
                });
    }

    /**
     * 密码登录
     */
    private void loginByPassword(String phone) {
        String password = etPassword.getText().toString().trim();
        // The range is inclusive and applies to the trimmed text: 7 characters are rejected, while
        // 8 and 24 are accepted.
        if (password.length() < 8 || password.length() > 24) {
            Toast.makeText(this, "密码为8-24位", Toast.LENGTH_SHORT).show();
            return;
        }

        // 清空缓存
        RxSPTool.putString(this, "key", "");
        setLoginLoading(true);

        // Step 1: 获取加密盐
        String cachedSalt = RxSPTool.getString(this, SP_SALT_PREFIX + phone);
        if (!TextUtils.isEmpty(cachedSalt)) {
            doPasswordLogin(phone, password, cachedSalt);
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);

        request(ApiProvider.getInstance(this).DFService
                        .getSaltByPhone(SetParamsUtil.getRequestBodyfromParamAnon(this, params)).map(r -> new Gson().fromJson(new Gson().toJson(r), TeacherBaseResponse.class)),
                new BaseSubscriber<TeacherBaseResponse>(this) {
                    @Override
                    public void onNext(TeacherBaseResponse response) {
                        String salt = "";
                        // A salt is only accepted when rows is a Map holding a "salt" value.
                        // Anything else leaves it empty and ends with a failure toast.
                        if (response.getRows() instanceof Map) {
                            Map rows = (Map) response.getRows();
                            if (rows.get("salt") != null) {
                                salt = rows.get("salt").toString();
                            }
                        }

                        if (TextUtils.isEmpty(salt)) {
                            setLoginLoading(false);
                            Toast.makeText(TeacherLoginActivity.this, "获取加密盐失败", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The salt is cached only after it has been checked as non-empty, so an
                        // empty salt is never stored.
                        RxSPTool.putString(TeacherLoginActivity.this, SP_SALT_PREFIX + phone, salt);
                        doPasswordLogin(phone, password, salt);
                    }

                    @Override
                    public void onError(Throwable e) {
                        setLoginLoading(false);
                        super.onError(e);
                    }
                });
    }

    /**
     * 加盐加密 -> 获取时间戳 -> 再次加密 -> 登录
     */
    private void doPasswordLogin(String phone, String password, String salt) {
        // Step 2: 计算 MD5(password + salt)
        final String hashedPassword = SetParamsUtil.md5(password + salt);

        // Step 3: 获取服务器时间戳
        HashMap<String, String> emptyParams = new HashMap<>();
        // hashedPassword is computed once before the timestamp request and captured by the
        // callback. The timestamp request itself carries an empty parameter map.
        request(ApiProvider.getInstance(this).DFService
                        .getTimeStamp(SetParamsUtil.getRequestBodyfromParamAnon(this, emptyParams)).map(r -> new Gson().fromJson(new Gson().toJson(r), TeacherBaseResponse.class)),
                new BaseSubscriber<TeacherBaseResponse>(this) {
                    @Override
                    public void onNext(TeacherBaseResponse response) {
                        String timeStamp = "";
                        if (response.getRows() instanceof Map) {
                            Map rows = (Map) response.getRows();
                            if (rows.get("time") != null) {
                                timeStamp = rows.get("time").toString();
                            }
                        }

                        if (TextUtils.isEmpty(timeStamp)) {
                            setLoginLoading(false);
                            Toast.makeText(TeacherLoginActivity.this, "获取时间戳失败", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Step 4: 计算 MD5(hashedPassword + timestamp)
                        String finalPassword = SetParamsUtil.md5(hashedPassword + timeStamp);

                        // Step 5: 发送登录请求
                        Map<String, Object> params = new HashMap<>();
                        params.put("phone", phone);
                        params.put("password", finalPassword);

                        // The login request is nested inside the timestamp callback because
                        // finalPassword depends on the timestamp, so the value sent differs per
                        // attempt. TeacherLoginActivity.this is needed here because this refers to
                        // the anonymous subscriber.
                        TeacherLoginActivity.this.request(ApiProvider.getInstance(TeacherLoginActivity.this).DFService
                                        .teacherLoginByPassword(SetParamsUtil.getRequestBodyfromMapAnon(TeacherLoginActivity.this, params)),
                                new BaseSubscriber<TeacherBaseResponse>(TeacherLoginActivity.this) {
                                    @Override
                                    public void onNext(TeacherBaseResponse response) {
                                        handleLoginSuccess(response);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        setLoginLoading(false);
                                        super.onError(e);
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This handler covers only the timestamp request. A failure of the nested
                        // login call is handled by the inner subscriber.
                        setLoginLoading(false);
                        super.onError(e);
                    }
                });
    }

    /**
     * 处理登录成功
     */
    private void handleLoginSuccess(TeacherBaseResponse response) {
        // The loading state is cleared first, even though the screen is closed just below.
        setLoginLoading(false);
        if (response.getRows() instanceof Map) {
            Map rows = (Map) response.getRows();
            // Each value is stored only when it is non-empty. A missing token leaves whatever
            // access_token was stored before, while a missing key stays blank because it was
            // cleared before the request.
            String accessToken = rows.get("token") != null ? rows.get("token").toString() : "";
            String refreshToken = rows.get("refreshToken") != null ? rows.get("refreshToken").toString() : "";
            String key = rows.get("key") != null ? rows.get("key").toString() : "";

            if (!TextUtils.isEmpty(accessToken)) {
                RxSPTool.putString(this, "access_token", accessToken);
            }
            if (!TextUtils.isEmpty(refreshToken)) {
                GlobalVariable.saveRefreshToken(this, refreshToken);
            }
            if (!TextUtils.isEmpty(key)) {
                RxSPTool.putString(this, "key", key);
            }
        }

        Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
        // The screen closes even when rows is not a Map and nothing was stored.
        finish();
    }

    /**
     * 设置登录按钮加载状态
     */
    private void setLoginLoading(boolean loading) {
        btnLogin.setEnabled(!loading);
        // The button label is blanked while loading and restored when loading ends.
        btnLogin.setText(loading ? "" : "登录");
        etPhone.setEnabled(!loading);
        etPassword.setEnabled(!loading);
        etCode.setEnabled(!loading);
        // The code button needs both no loading and no running countdown. For example, if loading
        // ends with codeTime at 42, the button stays disabled until onFinish.
        btnCode.setEnabled(!loading && codeTime == 60);
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled so its callbacks stop touching the button after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
