/*
 * Runs the phone-and-password login screen: two input fields with clear and show-password icons, a
 * login button that is enabled only for valid lengths, and a consent checkbox whose text links to
 * the service agreement and the privacy policy. A login tap runs three chained server calls. It
 * fetches a per-phone salt, then fetches a server timestamp and stores it in shared preferences
 * under "loginTime", then posts the phone with a password hashed from both. The text watchers
 * write the field lengths into mobileNumber and passwordNumber, and setLoginStatus reads them. On
 * success the returned user is stored in global and preference state, and the account status code
 * picks the next screen.
 */
package com.welsavel.android.ui.common.auth.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.GetByPhoneResponse;
import com.welsavel.android.api.response.GetSaltByPhoneResponse;
import com.welsavel.android.api.response.GetTimeStampResponse;
import com.welsavel.android.api.response.LoginResponse;
import com.welsavel.android.common.CommonState;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.simplemode.TeacherHomeActivity;
import com.welsavel.android.simplemode.UserHomeActivity;
import com.welsavel.android.ui.HomeActivity;
import com.welsavel.android.ui.common.auth.ActiveVipActivity;
import com.welsavel.android.ui.common.auth.CreatePasswordActivity;
import com.welsavel.android.ui.common.auth.ForgetPasswordActivityStep1;
import com.welsavel.android.ui.common.auth.LoginActivity;
import com.welsavel.android.ui.common.auth.UserContractActivity;
import com.welsavel.android.utils.LogUtil;
import com.welsavel.android.utils.SetParamsUtil;
import com.welsavel.android.utils.UserBeanSaveUtil;
import com.vondear.rxtool.RxSPTool;

import java.util.HashMap;
import java.util.Map;

import me.hz.framework.http.BaseResponse;
import me.hz.framework.http.BaseSubscriber;

import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FragmentLoginByPassword extends BaseLoginFragment {

    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.iv_clean_phone)
    ImageView ivCleanPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_show_pwd)
    ImageView ivShowPwd;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.tv_user_contract)
    TextView tvUserContract;
    @BindView(R.id.cb_user_contract)
    CheckBox cb_user_contract;

    //添加清空密码button
    @BindView(R.id.clean_password)
    ImageView cleanPassword;

    /**
     * Current length of the mobile field, written by its text watcher; setLoginStatus needs
     * exactly 11.
     */
    private int mobileNumber = 0;
    /**
     * Current length of the password field, written by its text watcher; setLoginStatus needs 8 to
     * 12 inclusive.
     */
    private int passwordNumber = 0;

    @Override
    public void initViewAndData() {
        initetMobile();
        initetPassword();
        initUserContract();
    }

    @Override
    public int setContent() {
        return R.layout.fragment_login_by_password;
    }

    /**
     * One handler for the five bound clickable views, dispatched on view id; any other id falls
     * through to the no-op default.
     */
    @OnClick({R.id.btn_login, R.id.iv_clean_phone, R.id.iv_show_pwd, R.id.forget_password, R.id.clean_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                loginByPassword();
                break;
            case R.id.iv_clean_phone:
                etMobile.setText("");
                break;
            case R.id.clean_password:
                etPassword.setText("");
                break;
            case R.id.iv_show_pwd:
                // Any input type other than the visible-password variation counts as hidden,
                // including the one set by the layout, so the first tap reveals the text and the
                // next tap masks it again.
                if (etPassword.getInputType() != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivShowPwd.setImageResource(R.drawable.pass_view);

                } else {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivShowPwd.setImageResource(R.drawable.pass_gone);
                }

                // Changing the input type can move the cursor, so it is placed back at the end of
                // any existing text.
                String pwdText = etPassword.getText().toString();
                if (!TextUtils.isEmpty(pwdText)) {
                    etPassword.setSelection(pwdText.length());
                }
                break;
            case R.id.forget_password: //忘记密码
                startActivity(new Intent(getContext(), ForgetPasswordActivityStep1.class));
                break;
            default:
                break;
        }
    }


    //监听mobile输入情况
    private void initetMobile() {
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Shows the clear icon as soon as the field has text and hides it when the field
                // is emptied, then records the new length and re-evaluates the login button.
                if (!TextUtils.isEmpty(s.toString())) {
                    if (ivCleanPhone.getVisibility() == View.GONE)
                        ivCleanPhone.setVisibility(View.VISIBLE);
                } else if (TextUtils.isEmpty(s)) {
                    ivCleanPhone.setVisibility(View.GONE);
                }
                mobileNumber = s.length();
                setLoginStatus();

            }
        });
        // While the field has focus, the clear icon follows its content. When the field loses
        // focus the icon is hidden even if text remains, so only the focused field offers
        // clearing.
        etMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    if (hasFocus) {
                        if (!TextUtils.isEmpty(etMobile.getText().toString())) {
                            if (ivCleanPhone.getVisibility() == View.GONE)
                                ivCleanPhone.setVisibility(View.VISIBLE);
                        } else if (TextUtils.isEmpty(etMobile.getText())) {
                            ivCleanPhone.setVisibility(View.GONE);
                        }

                    } else {
                        ivCleanPhone.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }
        });

    }

    //监听password输入情况
    private void initetPassword() {
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    if (cleanPassword.getVisibility() == View.GONE)
                        cleanPassword.setVisibility(View.VISIBLE);
                } else if (TextUtils.isEmpty(s)) {
                    cleanPassword.setVisibility(View.GONE);
                }
                // The length is recorded before filtering. If characters are removed below, the
                // replace call fires this watcher again and records the filtered length.
                passwordNumber = s.length();
                setLoginStatus();
                // An empty field skips the character check, because the pattern needs at least one
                // character and would otherwise flag a cleared field.
                if (s.toString().isEmpty()) {
                    return;
                }
                // Only ASCII letters and digits are allowed. For input "ab#12" a toast is shown
                // and the content becomes "ab12". The re-entrant watcher call then sees a valid
                // string and stops, and the cursor is moved to the end.
                if (!s.toString().matches("[A-Za-z0-9]+")) {
                    String temp = s.toString();
                    Toast.makeText(getContext(), "请输入数字或字母", Toast.LENGTH_SHORT).show();
                    s.replace(0, temp.length(), temp.replaceAll("[^A-Za-z0-9]", ""));
                    etPassword.setSelection(s.length());
                }
            }
        });
        // Same focus rule as the mobile field: the clear-password icon is shown only while this
        // field is focused and non-empty.
        etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    if (hasFocus) {
                        if (!TextUtils.isEmpty(etPassword.getText())) {
                            if (cleanPassword.getVisibility() == View.GONE)
                                cleanPassword.setVisibility(View.VISIBLE);
                        } else if (TextUtils.isEmpty(etPassword.getText())) {
                            cleanPassword.setVisibility(View.GONE);
                        }

                    } else {
                        cleanPassword.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    //重置按钮样式
    private void setLoginStatus() {
        // Enables the button only for an 11-character phone and a password of 8 to 12 characters.
        // Lengths 11 and 8 enable it; 11 and 13, or 10 and 8, disable it. Clickability is switched
        // together with the look, so a greyed-out button cannot start a login.
        if (mobileNumber == 11 && passwordNumber >= 8 && passwordNumber <= 12) {
            btnLogin.setBackgroundResource(R.drawable.bg_btn_login_selected);
            btnLogin.setTextColor(getResources().getColor(R.color.white));
            btnLogin.setClickable(true);
        } else {
            btnLogin.setBackgroundResource(R.drawable.bg_btn_login_unclickable);
            btnLogin.setTextColor(getResources().getColor(R.color.black_999));
            btnLogin.setClickable(false);
        }
    }

    /**
     * 使用密码登录
     */
    private void loginByPassword() {
        // An empty phone, an empty password and an unticked agreement box are each rejected with a
        // toast before any request is made. Length rules are not checked again here.
        if (TextUtils.isEmpty(etMobile.getText().toString())) {
            showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(etPassword.getText().toString())) {
            showToast("请输入密码");
            return;
        }

        if (!cb_user_contract.isChecked()) {
            showToast("请先阅读并勾选用户服务协议、隐私政策!");
            return;
        }

        // The loading indicator stays up across the salt and timestamp calls. It is dismissed on
        // each failure branch, or when the final login request ends.
        showLoginLoading();

        // 首先获取salt值
        getSaltFromServer(etMobile.getText().toString(), etPassword.getText().toString());
    }

    /**
     * 从服务器获取salt值
     */
    private void getSaltFromServer(final String phone, final String password) {
        // Clears the stored "key" value before a new attempt; a successful login writes the new
        // one from the response.
        RxSPTool.putString(getContext(), "key", "");

        // 添加日志，手机号中间四位隐藏
        String phonePrefix = phone != null && phone.length() >= 7 ? phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4) : phone;
        LogUtil.d("FragmentLoginByPassword", "开始获取salt, phone: " + phonePrefix);

        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        LogUtil.d("FragmentLoginByPassword", "请求参数已封装（含手机号）");
        // The salt request body is built by the anonymous variant of SetParamsUtil from the phone
        // alone.
        request(ApiProvider.getInstance(getContext()).DFService
                        .getSaltByPhone(SetParamsUtil.getRequestBodyfromParamAnon(getContext(), map)),
                new BaseSubscriber<GetSaltByPhoneResponse>(getContext()) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        Log.d("FragmentLoginByPassword", "获取salt请求完成");
                    }

                    // A network or parsing failure ends the flow here: the loading indicator is
                    // removed and the error message is shown to the user.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoginLoading();
                        Log.e("FragmentLoginByPassword", "获取加密盐失败: " + e.getMessage());
                        e.printStackTrace();
                        showToast("获取加密盐失败: " + e.getMessage());
                    }

                    @Override
                    public void onNext(GetSaltByPhoneResponse response) {
                        super.onNext(response);
                        Log.d("FragmentLoginByPassword", "获取加密盐响应: " + (response != null ? "response not null" : "response is null"));

                        if (response != null) {
                            Log.d("FragmentLoginByPassword", "响应code: " + response.getCode());
                            Log.d("FragmentLoginByPassword", "响应message: " + response.getMessage());
                            Log.d("FragmentLoginByPassword", "响应rows: " + (response.getRows() != null ? "rows not null" : "rows is null"));

                            if (response.getRows() != null) {
                                LogUtil.d("FragmentLoginByPassword", "salt值: " + response.getRows().getSalt());
                            }
                        }

                        // Proceeds only when the code is success, rows are present and the salt is
                        // non-empty. Every other case, including a null response, falls through to
                        // the failure handling below.
                        if (response != null && response.getCode() == BaseResponse.CODE_SUCCESS && response.getRows() != null) {
                            String salt = response.getRows().getSalt();
                            if (!TextUtils.isEmpty(salt)) {
                                LogUtil.d("FragmentLoginByPassword", "成功获取到salt: " + salt);
                                // 保存salt到本地
                                UserBeanSaveUtil.saveSalt(getContext(), phone, salt);

                                // 先获取服务器时间
                                getServiceTime(phone, password, salt);
                                // Returning skips the failure handling, and the loading indicator
                                // stays up for the next step.
                                return;
                            }
                        }

                        dismissLoginLoading();
                        Log.e("FragmentLoginByPassword", "获取加密盐失败: 响应数据不符合预期");
                        showToast("获取加密盐失败");
                    }
                });
    }

    /**
     * Second step: fetches a server timestamp with an empty parameter map and stores it under
     * "loginTime", which loginWithEncoding reads back from preferences rather than taking as an
     * argument. A failure or a response without rows dismisses loading and stops the login.
     */
    private void getServiceTime(final String phone, final String password, final String salt) {
        HashMap<String, String> map = new HashMap<>();
        okhttp3.RequestBody requestBodyfromParam = SetParamsUtil.getRequestBodyfromParam(getContext(), map);
        request(ApiProvider.getInstance(getContext()).DFService.getTimeStamp(requestBodyfromParam),
                new BaseSubscriber<GetTimeStampResponse>(getContext()) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoginLoading();
                        showToast("获取服务器时间失败");
                    }

                    @Override
                    public void onNext(GetTimeStampResponse response) {
                        super.onNext(response);
                        // A timestamp without rows is treated like a request failure, so the login
                        // never runs with a missing time.
                        if (response != null && response.getRows() != null) {
                            //保存服务器给的加密时间戳
                            RxSPTool.putString(getContext(), "loginTime", response.getRows().getTime());
                            // 使用获取到的salt加密密码
                            loginWithEncoding(phone, password, salt);
                        } else {
                            dismissLoginLoading();
                            showToast("获取服务器时间失败");
                        }
                    }
                });
    }


    /**
     * 使用加密后的密码登录
     */
    private void loginWithEncoding(String phone, String password, String salt) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);

        // The password is hashed twice: MD5 of password plus salt, then MD5 of that digest plus
        // the stored server time. For password "abc12345", salt S and time T, the value sent is
        // md5(md5("abc12345" + S) + T), so it changes with each timestamp fetched.
        String md5Password = SetParamsUtil.md5(SetParamsUtil.md5(password + salt) + RxSPTool.getString(getContext(), "loginTime"));
        
        // 将加密后的密码放入请求参数
        map.put("password", md5Password);

        // 发送登录请求
        request(ApiProvider.getInstance(getContext()).DFService
                        .loginByPassword(SetParamsUtil.getRequestBodyfromParamAnon(getContext(), map)),
                new BaseSubscriber<LoginResponse>(getContext()) {
                    // Loading is dismissed in both terminal callbacks, so it ends whether the
                    // request completes or fails.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissLoginLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoginLoading();
                    }

                    @Override
                    public void onNext(LoginResponse response) {
                        super.onNext(response);
                        // The response can arrive after the fragment is detached; without this
                        // check, getActivity and getContext would be null in the steps below.
                        if (!FragmentLoginByPassword.this.isAdded() || FragmentLoginByPassword.this.getActivity() == null) {
                            return;
                        }
                        if (response != null) {
                            switch (response.getCode()) {
                                case CommonState.LOGIN_SUCCESS:
                                    // The user from rows is kept in global state and saved. Then
                                    // the token, the time it was fetched, the refresh token,
                                    // phone, id, key, role, status and school mode are written for
                                    // later reads.
                                    GlobalVariable.setLoginUser(getActivity(), response.getRows());
                                    UserBeanSaveUtil.saveModel(getContext(), response.getRows());

                                    RxSPTool.putLong(getContext(), "tokenGetDate", System.currentTimeMillis()); //保存获取token的时间
                                    RxSPTool.putString(getContext(), "access_token", response.getRows().getToken());

                                    // getContext is cast to Activity here, so the fragment must be
                                    // hosted directly by an activity.
                                    GlobalVariable.saveRefreshToken((Activity) getContext(), response.getRows().getRefreshToken()); //保存refreshToken
                                    RxSPTool.putString(getContext(), "phone", response.getRows().getPhone());
                                    RxSPTool.putString(getContext(), "_id", response.getRows().getId() + "");
                                    RxSPTool.putString(getContext(), "key", response.getRows().getKey());
                                    RxSPTool.putInt(getContext(), "authorRole", response.getRows().getRole()); //保存作者角色
                                    RxSPTool.putInt(getContext(), "accountStatusCode", response.getRows().getStatus()); //保存账号状态码
                                    RxSPTool.putInt(getContext(), "schoolMode", response.getRows().getSchoolModel());

                                    // 添加保存salt到本地存储
                                    if (response.getRows().getSalt() != null) {
                                        // When the login response carries its own salt, it
                                        // overwrites the salt saved from the first request for the
                                        // returned phone.
                                        UserBeanSaveUtil.saveSalt(getContext(), response.getRows().getPhone(), response.getRows().getSalt());
                                    }

                                    //获取用户状态码
                                    int statusCode = GlobalVariable.getLoginUser().getStatus();

                                    // Statuses 0 and 1 both open CreatePasswordActivity with the
                                    // whole response as the "data" extra. Statuses 2 and 4 open
                                    // ActiveVipActivity, and 3 opens a home screen. Any other
                                    // status starts nothing and leaves the user on this screen.
                                    if (statusCode == 0) {
                                        Intent intentStatusCode0 = new Intent(getContext(), CreatePasswordActivity.class);
                                        intentStatusCode0.putExtra("data", response);
                                        startActivity(intentStatusCode0);
                                    } else if (statusCode == 1) {
                                        Intent intentStatusCode1 = new Intent(getContext(), CreatePasswordActivity.class);
                                        intentStatusCode1.putExtra("data", response);
                                        startActivity(intentStatusCode1);
                                    } else if (statusCode == 2) {
                                        startActivity(new Intent(getContext(), ActiveVipActivity.class));
                                    } else if (statusCode == 3) {
                                        // For status 3 the connection check starts first. Then
                                        // school mode 1 picks a simplified home by role (role 1
                                        // gets the teacher screen, any other role the student
                                        // screen), and any other mode opens HomeActivity. Only
                                        // this branch finishes the login activity.
                                        connect();
                                        //判断模式为简易模式
                                        if (response.getRows().getSchoolModel() == 1) {
                                            //判断用户角色
                                            if (response.getRows().getRole() == 1) {
                                                //跳转老师简化版
                                                startActivity(new Intent(getContext(), TeacherHomeActivity.class));
                                            } else {
                                                //跳转学生简化版
                                                startActivity(new Intent(getContext(), UserHomeActivity.class));
                                            }

                                        } else {
                                            startActivity(new Intent(getContext(), HomeActivity.class));
                                        }

                                        getActivity().finish();
                                    }
                                    //跳转激活页面
                                    else if (statusCode == 4) {
                                        startActivity(new Intent(getContext(), ActiveVipActivity.class));
                                    }
                                    break;
                                case CommonState.LOGIN_WRONG_PWD:
                                    // A wrong password only shows a toast; both fields keep their
                                    // content so the user can retry.
                                    showToast("密码错误");
                                    break;
                                case CommonState.LOGIN_NOUSER_TEACHER:
                                // Both no-user codes switch the host to tab 1 and prompt
                                // registration. The cast requires the host activity to be
                                // LoginActivity. Unlisted codes fall to the default and show
                                // nothing.
                                case CommonState.LOGIN_NOUSER_STUDENT:
                                    ((LoginActivity) getActivity()).changeTab(1);
                                    showToast("账号不存在，请先注册");
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            // A null response gets a generic failure toast.
                            showToast("登录失败");
                        }
                    }
                });
    }

    //按手机号查询并保存是否可连接
    // The host activity finishes right after this call, so the request is not kept in the
    // fragment's subscriptions (cleared at onDestroy) and the answer is stored through the
    // application context.
    private void connect() {
        // The phone typed in the field is the lookup key. With an empty field nothing is requested
        // and "canConnect" keeps its previous value.
        String id = etMobile.getText().toString();
        if (!TextUtils.isEmpty(id)) {
            HashMap<String, String> map = new HashMap<>();
            RequestBody requestBodyfromParam = SetParamsUtil.getRequestBodyfromParam(getActivity(), map);
            final Context app = getActivity().getApplicationContext();
            ApiProvider.getInstance(getActivity()).DFService.getByPhone(id, requestBodyfromParam)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<GetByPhoneResponse>(app) {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(GetByPhoneResponse response) {
                            super.onNext(response);
                            // "canConnect" becomes true when the lookup returns rows, and false
                            // for a null response or missing rows. On error it is not written at
                            // all.
                            if (response != null && response.getRows() != null) {
                                RxSPTool.putBoolean(app, "canConnect", true);
                            } else {
                                RxSPTool.putBoolean(app, "canConnect", false);
                            }


                        }
                    });
        }
    }

    private void initUserContract() {
        // Character offsets in this string: 《用户服务协议》 covers 8 to 15 and 《隐私政策》 covers 17 to 22, so
        // the end indexes 16 and 23 are exclusive. Any change to the text requires updating these
        // numbers.
        String contract = "登录即代表您同意《用户服务协议》和《隐私政策》";
        SpannableString spannableString = new SpannableString(contract);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Both links open UserContractActivity; the second link adds "type" = true to
                // request the privacy policy.
                Intent intent = new Intent(getActivity(), UserContractActivity.class);
                getActivity().startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link text red and underlined in place of the default link style.
                ds.setColor(getResources().getColor(R.color.text_new_red));
                ds.setUnderlineText(true);
            }
        }, 8, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getActivity(), UserContractActivity.class);
                //隐私政策标识
                intent.putExtra("type", true);
                getActivity().startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.text_new_red));
                ds.setUnderlineText(true);
            }
        }, 17, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvUserContract.setText(spannableString);
        // LinkMovementMethod is what makes the ClickableSpans respond to taps; without it the
        // links would draw but not react.
        tvUserContract.setMovementMethod(LinkMovementMethod.getInstance());

    }
}
