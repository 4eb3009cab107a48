/*
 * Lets a user who arrives with a WeChat unionId bind a phone number and log in with an SMS code.
 * Text watchers on the phone and code fields keep mobileNumber and codeNumber in step and call
 * setLoginStatus, which turns the login button on only for an 11-character phone and a 4-character
 * code. The code button calls getCode, which checks the number, posts it and starts a 60-second
 * countdown once a reply arrives, with the getCode flag blocking repeat requests meanwhile. The
 * login button posts phone, code and unionId; a successful reply is saved to GlobalVariable,
 * UserBeanSaveUtil and shared preferences, and the saved status picks the next screen.
 */
package com.welsavel.android.ui.mine;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.GetByPhoneResponse;
import com.welsavel.android.api.response.LoginResponse;
import com.welsavel.android.api.response.SendCodeResponse;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.BindTeacherActivity;
import com.welsavel.android.ui.HomeActivity;
import com.welsavel.android.ui.common.auth.ActiveVipActivity;
import com.welsavel.android.ui.common.auth.CreatePasswordActivity;
import com.welsavel.android.utils.SetParamsUtil;
import com.welsavel.android.utils.UserBeanSaveUtil;
import com.welsavel.android.widget.CountDownTextView;
import com.vondear.rxtool.RxRegTool;
import com.vondear.rxtool.RxSPTool;

import java.util.HashMap;
import java.util.Map;

import me.hz.framework.http.BaseResponse;
import me.hz.framework.http.BaseSubscriber;

public class WeChatBindPhoneActivity extends BaseDbActivity implements View.OnClickListener {

    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.iv_clean_phone)
    ImageView ivCleanPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.get_validate_code_btn)
    CountDownTextView getValidateCodeBtn;
    @BindView(R.id.btn_login)
    TextView btnLogin;

    /**
     * Length of the phone field's text, kept current by its watcher; setLoginStatus needs exactly
     * 11.
     */
    private int mobileNumber = 0;
    /**
     * Length of the code field's text, kept current by its watcher; setLoginStatus needs exactly
     * 4.
     */
    private int codeNumber = 0;
    /**
     * This flag gates code requests. getCode() clears it when it sends a request, and onError or the end
     * of the countdown sets it again. While it is false, further taps on the code button do
     * nothing.
     */
    boolean getCode = true;
    /**
     * WeChat union id taken from the starting Intent's "unionId" extra; getStringExtra gives null
     * when that extra is absent, and that null would then go into the bind request map.
     */
    private String unionId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_we_chat_bind_phone;
    }

    @Override
    public void initViewAndData() {
        setCenterText("绑定关联手机号");
        unionId = getIntent().getStringExtra("unionId");
        // Only the end of the countdown does anything: it re-enables code requests and restores
        // the button label, so no new code can be requested until the full countdown started in
        // getCode has run out.
        getValidateCodeBtn.setTimeViewListener(new CountDownTextView.OnTimeViewListener() {
            @Override
            public void onTimeStart() {

            }

            @Override
            public void onTimeEnd() {
                getCode = true;
                getValidateCodeBtn.setText("获取验证码");
            }
        });
        initUserMobile();

    }


    /**
     * Attaches the listeners that keep the clear button's visibility and the two length counters
     * current; each edit of either field ends in setLoginStatus, so the login button reflects the
     * latest lengths.
     */
    private void initUserMobile() {
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int start1) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int start1) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {

                if (!TextUtils.isEmpty(arg0.toString())) {// 已输入手机号则将清理按钮显示
                    if (ivCleanPhone.getVisibility() == View.GONE) {
                        ivCleanPhone.setVisibility(View.VISIBLE);
                    }
                } else if (TextUtils.isEmpty(arg0)) {// 手机号长度为0则隐藏清理按钮
                    ivCleanPhone.setVisibility(View.GONE);
                }
                // Only the count is recorded; the content of the number is checked only in
                // getCode, never on the login path.
                mobileNumber = arg0.length();
                setLoginStatus();
            }
        });
        // On gaining focus the clear button follows the same empty or non-empty rule as the
        // watcher; losing focus hides it even when text is present.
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
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int start1) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int start1) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any 4 characters count; for example "12a4" enables login as long as the phone
                // field holds 11 characters.
                codeNumber = editable.length();
                setLoginStatus();
            }
        });
    }

    @OnClick({R.id.iv_clean_phone, R.id.get_validate_code_btn, R.id.btn_login})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_clean_phone:
                // Setting empty text fires the phone watcher, which hides the clear button, resets
                // mobileNumber to 0 and greys out the login button.
                etMobile.setText("");
                break;

            case R.id.get_validate_code_btn:
                // getCode() clears the flag once its checks pass, so a second tap during the
                // request is ignored.
                if (getCode) {
                    getCode();
                }
                break;

            case R.id.btn_login:
                // Nothing is validated here; login goes ahead with whatever the fields hold, so
                // the length gate in setLoginStatus is the only check before the request.
                loginBindingWeChat();
                break;
            default:
                break;
        }

    }

    private void setLoginStatus() {
        // Both lengths must match exactly: a 10-character phone with a 4-character code, or 11
        // with 5, takes the else branch and leaves the button grey and unclickable.
        if (mobileNumber == 11 && codeNumber == 4) {
            btnLogin.setBackgroundResource(R.drawable.bg_btn_login_selected);
            btnLogin.setTextColor(getResources().getColor(R.color.white));
            btnLogin.setClickable(true);
        } else {
            btnLogin.setBackgroundResource(R.drawable.bg_btn_login_unclickable);
            btnLogin.setTextColor(getResources().getColor(R.color.black_999));
            btnLogin.setClickable(false);
        }
    }

    private void getCode() {
        // Both checks return before the flag is cleared, so a rejected number leaves code requests
        // enabled for the next tap.
        if (TextUtils.isEmpty(etMobile.getText().toString())) {
            showToast("请输入手机号");
            return;
        }
        if (!RxRegTool.checkPhone(etMobile.getText().toString())) {
            showToast("请输入合法手机号");
            return;
        }
        getCode = false;
        Map<String, String> map = new HashMap<>();
        map.put("phone", etMobile.getText().toString());
        // The body holds only the phone and is built with getRequestBodyfromParamAnon, the same
        // builder the bind request uses; connect uses getRequestBodyfromParam instead.
        request(ApiProvider.getInstance(this).DFService.sendCode(SetParamsUtil.getRequestBodyfromParamAnon(this, map)), new BaseSubscriber<SendCodeResponse>(this) {

            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissDialog();
                getCode = true;
            }

            @Override
            public void onNext(SendCodeResponse sendCodeResponse) {
                super.onNext(sendCodeResponse);
                // The countdown starts only once a reply arrives; for 60 seconds the button shows
                // the seconds left through the format string, and then onTimeEnd re-enables
                // requests.
                getValidateCodeBtn.startTime(60L, "%d秒后获取");
            }
        });

    }

    private void loginBindingWeChat(){
        // The dialog stays up until onCompleted or onError dismisses it.
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("phone", etMobile.getText().toString());
        map.put("code", etCode.getText().toString());
        map.put("unionId",unionId);
        request(ApiProvider.getInstance(this).DFService.loginBindingWeChat(SetParamsUtil.getRequestBodyfromParamAnon(this, map)), new BaseSubscriber<LoginResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissDialog();
               // Every failure, whatever its cause, shows the same message as a reply with a
               // non-success code.
               showToast("手机号未注册，请先完成注册流程");
            }

            @Override
            public void onNext(LoginResponse loginResponse) {
                super.onNext(loginResponse);
                // Only a success code with non-null rows logs the user in; a success code with
                // null rows just lets onCompleted close the dialog.
                if (loginResponse.getCode() == BaseResponse.CODE_SUCCESS) {
                    if (loginResponse.getRows() != null) {
                        GlobalVariable.setLoginUser(WeChatBindPhoneActivity.this, loginResponse.getRows());
                        UserBeanSaveUtil.saveModel(WeChatBindPhoneActivity.this, loginResponse.getRows());
                        // Stores the time the token was saved, in milliseconds since the epoch,
                        // next to the token and key written below.
                        RxSPTool.putLong(WeChatBindPhoneActivity.this, "tokenGetDate", System.currentTimeMillis());
                        RxSPTool.putString(WeChatBindPhoneActivity.this, "access_token", loginResponse.getRows().getToken());
                        RxSPTool.putString(WeChatBindPhoneActivity.this, "key", loginResponse.getRows().getKey());
                        RxSPTool.putString(WeChatBindPhoneActivity.this, "phone", loginResponse.getRows().getPhone());
                        RxSPTool.putString(WeChatBindPhoneActivity.this, "_id", loginResponse.getRows().getId() + "");
                        RxSPTool.putInt(WeChatBindPhoneActivity.this, "authorRole", loginResponse.getRows().getRole());
                        RxSPTool.putInt(WeChatBindPhoneActivity.this, "accountStatusCode", loginResponse.getRows().getStatus());
                        // The salt is saved only when present, keyed by the phone from the
                        // response rather than the phone typed in the field.
                        if (loginResponse.getRows().getSalt() != null) {
                            UserBeanSaveUtil.saveSalt(WeChatBindPhoneActivity.this, loginResponse.getRows().getPhone(), loginResponse.getRows().getSalt());

                        }

                        // Read back from the login user stored a few lines above from these same
                        // rows.
                        int status = GlobalVariable.getLoginUser().getStatus();

                        //0：刚刚注册，未创建密码；1：刚创建完密码，未绑定老师;2：刚绑定完老师，未激活;3：已激活    4：续费后需要重新激活
                        if (status == 0) {
                            //表示用户未创建密码
                            startActivity(new Intent(WeChatBindPhoneActivity.this, CreatePasswordActivity.class));
                        } else if (status == 1) {
                            //表示用户未绑定老师
                            startActivity(new Intent(WeChatBindPhoneActivity.this, BindTeacherActivity.class));
                        } else if (status == 2) {
                            //表示用户未激活
                            startActivity(new Intent(WeChatBindPhoneActivity.this, ActiveVipActivity.class));
                        } else if (status == 3) {
                            // Only status 3 calls connect and finishes this screen; statuses 0, 1,
                            // 2 and 4 open their screen and leave this one on the back stack, and
                            // any other value opens nothing.
                            connect();
                            //表示用户已可使用产品
                            startActivity(new Intent(WeChatBindPhoneActivity.this, HomeActivity.class));
                            finish();
                        } else if (status == 4) {
                            //表示用户需要重新激活
                            startActivity(new Intent(WeChatBindPhoneActivity.this, ActiveVipActivity.class));
                        }

                    }

                } else {
                    showToast("手机号未注册，请先完成注册流程");
                }
            }
        });
    }

    //首登成功，获取手机号查可用状态
    private void connect() {
        // Uses the phone typed in the field rather than the one in the login response, and sends
        // nothing when the field is empty.
        String phone = etMobile.getText().toString();
        if (!TextUtils.isEmpty(phone)) {
            // The phone is passed as its own argument, so the request body is built from this
            // empty map.
            HashMap<String, String> paramsMap = new HashMap<>();
            request(ApiProvider.getInstance(this).DFService.getByPhone
                    (phone, SetParamsUtil.getRequestBodyfromParam(this, paramsMap)), new BaseSubscriber<GetByPhoneResponse>(this) {
                @Override
                public void onCompleted() {
                    super.onCompleted();

                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);

                }

                @Override
                public void onNext(GetByPhoneResponse getByPhoneResponse) {
                    super.onNext(getByPhoneResponse);
                    // canConnect becomes true only for a reply with non-null rows; onError writes
                    // nothing, so any value stored earlier stays in place.
                    if (getByPhoneResponse != null && getByPhoneResponse.getRows() != null) {
                        RxSPTool.putBoolean(WeChatBindPhoneActivity.this, "canConnect", true);
                    } else {
                        RxSPTool.putBoolean(WeChatBindPhoneActivity.this, "canConnect", false);
                    }
                }
            });
        }
    }
}
