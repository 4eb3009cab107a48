/*
 * Runs a login screen where the user logs in with a phone number plus a four-digit SMS code, or
 * through WeChat authorization. Typing updates cached phone and code lengths that enable the login
 * button. The code button opens a captcha dialog, then sends the SMS and starts a 60-second
 * countdown. Every successful login response is written to GlobalVariable, UserBeanSaveUtil and
 * RxSPTool preferences before its status picks the next screen. Status 3 also runs connect() and
 * finishes the host activity. Requests go through the base fragment's request() helper, so their
 * callbacks are tied to the fragment's lifetime.
 */
package com.welsavel.android.ui.common.auth.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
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
import com.welsavel.android.api.response.LoginResponse;
import com.welsavel.android.api.response.SendCodeResponse;
import com.welsavel.android.api.response.SystemConfigResponse;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.simplemode.TeacherHomeActivity;
import com.welsavel.android.simplemode.UserHomeActivity;
import com.welsavel.android.ui.HomeActivity;
import com.welsavel.android.ui.common.auth.ActiveVipActivity;
import com.welsavel.android.ui.common.auth.CreatePasswordActivity;
import com.welsavel.android.ui.common.auth.UserContractActivity;
import com.welsavel.android.ui.mine.WeChatBindPhoneActivity;
import com.welsavel.android.utils.SetParamsUtil;
import com.welsavel.android.utils.UserBeanSaveUtil;
import com.welsavel.android.widget.CountDownTextView;
import com.welsavel.android.widget.dialog.DialogCaptcha;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vondear.rxtool.RxRegTool;
import com.vondear.rxtool.RxSPTool;

import java.util.HashMap;
import java.util.Map;

import me.hz.framework.http.ApiException;
import me.hz.framework.http.BaseSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * View fields are injected by ButterKnife from the layout named in setContent, so they can be
 * touched only after binding, starting in initViewAndData.
 */
public class FragmentLoginByCode extends BaseLoginFragment {

    @BindView(R.id.iv_clean_phone)
    ImageView ivCleanPhone;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.get_validate_code_btn)
    CountDownTextView getValidateCodeBtn;
    @BindView(R.id.et_code_1)
    EditText etCode1;
    @BindView(R.id.et_code_2)
    EditText etCode2;
    @BindView(R.id.et_code_3)
    EditText etCode3;
    @BindView(R.id.et_code_4)
    EditText etCode4;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.tv_user_contract)
    TextView tvUserContract;
    @BindView(R.id.cb_user_contract)
    CheckBox cbUserContract;
    /**
     * Length of the phone box, refreshed on every edit and read by setLoginStatus; 11 is the only
     * value that can enable the button.
     */
    private int mobileNumber = 0;
    /**
     * Combined length of the four code boxes, refreshed by the shared code watcher; the button
     * needs exactly 4.
     */
    private int codeNumber = 0;
    /**
     * Gate for the code button: true lets a click start the captcha and send flow. sendSmsCode
     * sets it false, and it turns true again only when the send fails or the countdown ends.
     */
    boolean getCode = true;

    @Override
    public int setContent() {
        return R.layout.fragment_login_by_code;
    }

    /**
     * Attaches the input listeners first, so typing updates the button state. When the countdown
     * ends, it restores the code gate and the button's prompt text. It also starts the config
     * request, builds the agreement links and wires the WeChat image to the Umeng authorization.
     */
    @Override
    public void initViewAndData() {
        initUserMobile();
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
        getAppConfig();
        initUserContract();
        mainView.findViewById(R.id.img_wx_login).setOnClickListener(v -> authorization(SHARE_MEDIA.WEIXIN));
    }

    /**
     * One handler for the three ButterKnife-bound views. Clicks on the code button are dropped
     * while getCode is false, which blocks a second send during a pending request or a running
     * countdown.
     */
    @OnClick({R.id.btn_login, R.id.get_validate_code_btn, R.id.iv_clean_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clean_phone:
                // Clearing the text fires the phone watcher, which hides this icon and sets
                // mobileNumber to 0, so the login button is disabled again.
                etMobile.setText("");
                break;
            case R.id.get_validate_code_btn:
                if (getCode) {
                    getCode();
                }
                break;
            case R.id.btn_login:
                loginByCode();
                break;
        }
    }

    /**
     * Asks the Umeng share API for the user's profile on the given platform. On success, the
     * returned key/value map goes straight into weChatLogin. Errors and cancels both show the same
     * failure toast, and nothing else changes.
     */
    private void authorization(SHARE_MEDIA platform) {
        UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.i("zgj",share_media.toString());
                // 授权开始的回调
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {//授权完成的回调
                weChatLogin(data);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {//授权失败的回调
                Toast.makeText(getActivity(), "微信登录失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {//授权取消的回调
                Toast.makeText(getActivity(), "微信登录失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Checks the inputs in a fixed order and stops at the first failure with a toast: empty phone,
     * phone format, empty code, then the agreement checkbox. The code test checks only for
     * emptiness, so code boxes holding "1" and "2" give "12" and pass here. Only setLoginStatus
     * requires all four digits.
     */
    private void loginByCode() {
        // Clearing the stored key first means a failed or rejected attempt leaves no key from an
        // earlier session behind.
        RxSPTool.putString(getContext(), "key", "");
        if (TextUtils.isEmpty(etMobile.getText().toString())) {
            showToast("请输入手机号");
            return;
        }
        if (!RxRegTool.checkPhone(etMobile.getText().toString())) {
            showToast("请输入合法手机号");
            return;
        }
        if (TextUtils.isEmpty(getVerificationCode())) {
            showToast("请输入验证码");
            return;
        }
        if (!cbUserContract.isChecked()){
            showToast("请先阅读并勾选用户服务协议、隐私政策!");
            return;
        }
        showLoginLoading();


        // The request body is built from phone, the joined code and a fixed noSalt flag of "1" by
        // the anonymous variant of SetParamsUtil.
        Map<String, String> params = new HashMap<>();
        params.put("phone", etMobile.getText().toString());
        params.put("code", getVerificationCode());
        params.put("noSalt", "1");

        request(ApiProvider.getInstance(getContext()).DFService
                .loginByCode(SetParamsUtil.getRequestBodyfromParamAnon(getContext(), params)), new BaseSubscriber<LoginResponse>(getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                dismissLoginLoading();
            }

            @Override
            public void onNext(LoginResponse loginResponse) {
                super.onNext(loginResponse);
                // The response can arrive after the fragment is detached, and every step below
                // needs a live activity and context.
                if (!isAdded() || getActivity() == null) {
                    return;
                }
                // Null rows is the failure case: the spinner goes away and the server message is
                // shown as a toast.
                if (loginResponse.getRows() != null) {
                    dismissLoginLoading();
                    GlobalVariable.setLoginUser(getActivity(), loginResponse.getRows());
                    UserBeanSaveUtil.saveModel(getContext(),loginResponse.getRows());
                    RxSPTool.putLong(getContext(),"tokenGetDate",System.currentTimeMillis());
                    // These preference keys (access_token, key, phone, _id, authorRole,
                    // accountStatusCode, schoolMode) are written the same way in all three login
                    // paths. A change to one key has to be made in each path.
                    RxSPTool.putString(getContext(), "access_token", loginResponse.getRows().getToken());
                    GlobalVariable.saveRefreshToken(getActivity(), loginResponse.getRows().getRefreshToken());
                    RxSPTool.putString(getContext(), "key", loginResponse.getRows().getKey());
                    RxSPTool.putString(getContext(), "phone", loginResponse.getRows().getPhone());
                    RxSPTool.putString(getContext(), "_id", "" + loginResponse.getRows().getId());
                    RxSPTool.putInt(getContext(), "authorRole", loginResponse.getRows().getRole());
                    RxSPTool.putInt(getContext(), "accountStatusCode", loginResponse.getRows().getStatus());
                    RxSPTool.putInt(getContext(), "schoolMode", loginResponse.getRows().getSchoolModel());
                    // The salt is saved per phone number, and only when the server sends one.
                    if (loginResponse.getRows().getSalt() != null) {
                        UserBeanSaveUtil.saveSalt(getContext(), loginResponse.getRows().getPhone(), loginResponse.getRows().getSalt());
                    }

                    // The status is read back from GlobalVariable's copy, set a few lines above,
                    // not from the response, so it depends on setLoginUser storing these rows.
                    // Statuses 0 and 1 open password creation with the whole response. Statuses 2
                    // and 4 open VIP activation. Status 3 goes home. Any other value stays on this
                    // screen.
                    int status = GlobalVariable.getLoginUser().getStatus();
                    if (status == 0) {
                        Intent intent = new Intent(getContext(), CreatePasswordActivity.class);
                        intent.putExtra("data", loginResponse);
                        startActivity(intent);
                    } else if (status == 1) {
                        Intent intent = new Intent(getContext(), CreatePasswordActivity.class);
                        intent.putExtra("data", loginResponse);
                        startActivity(intent);
                    } else if (status == 2) {
                        startActivity(new Intent(getContext(), ActiveVipActivity.class));
                    } else if (status == 3) {
                        // connect() reads the phone box before finish(), so the lookup uses the
                        // number that was just used to log in.
                        connect();
                        // The home screen comes from two flags: schoolModel 1 with role 1 opens
                        // the teacher home, and schoolModel 1 with any other role opens the user
                        // home. Any other schoolModel opens HomeActivity. For example, schoolModel
                        // 0 and role 1 still gives HomeActivity.
                        if (loginResponse.getRows().getSchoolModel() == 1) {
                            if (loginResponse.getRows().getRole() == 1) {
                                startActivity(new Intent(getContext(), TeacherHomeActivity.class));
                            } else {
                                startActivity(new Intent(getContext(), UserHomeActivity.class));
                            }
                        } else {
                            startActivity(new Intent(getContext(), HomeActivity.class));
                        }
                        // Only the status-3 branch finishes the host activity; the other branches
                        // keep it in the back stack under the next screen.
                        getActivity().finish();
                    } else if (status == 4) {
                        startActivity(new Intent(getContext(), ActiveVipActivity.class));
                    }
                } else {
                    dismissLoginLoading();
                    showToast(loginResponse.getMessage());
                }
            }
        });
    }


    /**
     * Looks up the account by the number typed in the phone box and stores "canConnect" as true
     * only when the lookup returns rows. If the box is empty, as it can be after a WeChat login,
     * no request is made and the stored flag keeps its old value. The host activity finishes
     * right after this call, so the request is not kept in the fragment's subscriptions (cleared
     * at onDestroy) and the answer is stored through the application context.
     */
    private void connect() {
        String id = etMobile.getText().toString();
        if (!TextUtils.isEmpty(id)) {
            Map<String, String> params = new HashMap<>();
            final Context app = getActivity().getApplicationContext();
            ApiProvider.getInstance(getActivity()).DFService
                    .getByPhone(id, SetParamsUtil.getRequestBodyfromParam(getActivity(), params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<GetByPhoneResponse>(app) {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                }

                @Override
                public void onNext(GetByPhoneResponse getByPhoneResponse) {
                    super.onNext(getByPhoneResponse);
                    // onError writes nothing, so a failed request leaves the previous flag as it
                    // was.
                    if (getByPhoneResponse != null && getByPhoneResponse.getRows() != null) {
                        RxSPTool.putBoolean(app, "canConnect", true);
                    } else {
                        RxSPTool.putBoolean(app, "canConnect", false);
                    }
                }
            });
        }
    }

    /**
     * Handles only request code 1001 with RESULT_OK (-1). It stores the LoginResponse returned in
     * the "data" extra the same way the SMS path does, then routes on the status in that response.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1001 && -1 == resultCode) {
            LoginResponse loginResponse = (LoginResponse) data.getSerializableExtra("data");
            if (loginResponse != null) {
                GlobalVariable.setLoginUser(getActivity(), loginResponse.getRows());
                UserBeanSaveUtil.saveModel(getContext(),loginResponse.getRows());
                RxSPTool.putLong(getActivity(),"tokenGetDate",System.currentTimeMillis());
                RxSPTool.putString(getActivity(), "access_token", loginResponse.getRows().getToken());
                GlobalVariable.saveRefreshToken(getActivity(), loginResponse.getRows().getRefreshToken());
                RxSPTool.putString(getActivity(), "phone", loginResponse.getRows().getPhone());
                RxSPTool.putString(getActivity(), "_id", "" + loginResponse.getRows().getId());
                RxSPTool.putString(getContext(), "key", loginResponse.getRows().getKey());
                RxSPTool.putInt(getContext(), "authorRole", loginResponse.getRows().getRole());
                RxSPTool.putInt(getContext(), "accountStatusCode", loginResponse.getRows().getStatus());
                RxSPTool.putInt(getContext(), "schoolMode", loginResponse.getRows().getSchoolModel());
                if (loginResponse.getRows().getSalt() != null) {
                    UserBeanSaveUtil.saveSalt(getContext(), loginResponse.getRows().getPhone(), loginResponse.getRows().getSalt());
                }
            }
            // Without a response there is nothing to route, so it defers to super and returns
            // early. This avoids the second super call at the end of the method.
            if (loginResponse == null) {
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }
            // The status comes from the returned response itself here, not from GlobalVariable. It
            // uses the same branches as the other paths, except that status 3 runs no connect()
            // lookup.
            int status = loginResponse.getRows().getStatus();
            if (status == 0) {
                Intent intent = new Intent(getContext(), CreatePasswordActivity.class);
                intent.putExtra("data", loginResponse);
                startActivity(intent);
            } else if (status == 1) {
                Intent intent = new Intent(getContext(), CreatePasswordActivity.class);
                intent.putExtra("data", loginResponse);
                startActivity(intent);
            } else if (status == 2) {
                startActivity(new Intent(getContext(), ActiveVipActivity.class));
            } else if (status == 3) {
                if (loginResponse.getRows().getSchoolModel() == 1) {
                    if (loginResponse.getRows().getRole() == 1) {
                        startActivity(new Intent(getContext(), TeacherHomeActivity.class));
                    } else {
                        startActivity(new Intent(getContext(), UserHomeActivity.class));
                    }
                } else {
                    startActivity(new Intent(getContext(), HomeActivity.class));
                }
                getActivity().finish();
            } else if (status == 4) {
                startActivity(new Intent(getContext(), ActiveVipActivity.class));
            }
        }
        // Reached both for other request codes and for a handled 1001 result, so super sees every
        // result once.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Repeats the two phone checks from loginByCode before the captcha, so an SMS is never
     * requested for an empty or malformed number. A cancelled captcha does nothing and leaves
     * getCode true, so the button can be pressed again.
     */
    private void getCode() {
        if (TextUtils.isEmpty(etMobile.getText().toString())) {
            showToast("请输入手机号");
            return;
        }
        if (!RxRegTool.checkPhone(etMobile.getText().toString())) {
            showToast("请输入合法手机号");
            return;
        }
        DialogCaptcha dialogCaptcha = new DialogCaptcha(getContext());
        dialogCaptcha.setOnCaptchaListener(new DialogCaptcha.OnCaptchaListener() {
            @Override
            public void onCaptchaSuccess() {
                sendSmsCode();
            }

            @Override
            public void onCaptchaCancel() {
            }
        });
        dialogCaptcha.show();
    }

    /**
     * Runs only after a successful captcha. Setting getCode false before the request prevents a
     * second send while this one is pending.
     */
    private void sendSmsCode() {
        RxSPTool.putString(getContext(), "key", "");
        getCode = false;
        Map<String, String> params = new HashMap<>();
        params.put("phone", etMobile.getText().toString());
        request(ApiProvider.getInstance(getContext()).DFService
                .sendCode(SetParamsUtil.getRequestBodyfromParamAnon(getContext(), params)), new BaseSubscriber<SendCodeResponse>(getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();

                dismissLoginLoading();


            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                dismissLoginLoading();
                getCode = true;
            }

            @Override
            public void onNext(SendCodeResponse sendCodeResponse) {
                super.onNext(sendCodeResponse);
                // The countdown starts only after a successful response. Its end callback, set in
                // initViewAndData, sets getCode back to true. The format string gets the remaining
                // seconds through %d.
                getValidateCodeBtn.startTime(60L, "%d秒后获取");
            }
        });
    }

    /**
     * Wires all input behaviour: the phone box's clear icon and length tracking, and a single
     * watcher and key listener shared by the four code boxes. The code boxes accept only digits.
     * The login button keeps its layout look until the first edit calls setLoginStatus.
     */
    private void initUserMobile() {
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows once there is text and hides when the box is emptied. A
                // non-empty change while the icon is visible leaves it unchanged.
                if (!TextUtils.isEmpty(s.toString()) && ivCleanPhone.getVisibility() == View.GONE) {
                    ivCleanPhone.setVisibility(View.VISIBLE);
                } else if (TextUtils.isEmpty(s)) {
                    ivCleanPhone.setVisibility(View.GONE);
                }
                mobileNumber = s.length();
                setLoginStatus();
            }
        });

        etMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    // The icon is shown only while the phone box has focus, so moving to a code
                    // box hides it even when a number is typed. Any exception thrown here is
                    // swallowed.
                    if (hasFocus) {
                        if (!TextUtils.isEmpty(etMobile.getText().toString()) && ivCleanPhone.getVisibility() == View.GONE) {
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


        // Backspace in an empty code box moves focus back to the previous box and clears it
        View.OnKeyListener onKeyListener = new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only the key-down half of a delete press is handled, so one press moves back one
                // box, not two.
                if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (((EditText) view).getText().length() == 0) {
                        if (view.getId() == R.id.et_code_2) {
                            etCode1.requestFocus();
                            etCode1.setText("");
                        } else if (view.getId() == R.id.et_code_3) {
                            etCode2.requestFocus();
                            etCode2.setText("");
                        } else if (view.getId() == R.id.et_code_4) {
                            etCode3.requestFocus();
                            etCode3.setText("");
                        } else {
                            return false;
                        }
                        // Returning true consumes the delete, so the now-focused box does not lose
                        // another character. The setText("") above fires the shared watcher, which
                        // recomputes codeNumber.
                        return true;
                    }
                }
                return false;
            }
        };


        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // One watcher serves every box, so it recomputes the length from all four instead
                // of trusting the edited one. For example, boxes "1","2","","4" give "124", so
                // codeNumber is 3 and the button stays disabled.
                codeNumber = getVerificationCode().length();
                setLoginStatus();
                // Focus moves forward only when the edited box now holds one character. It picks
                // the target from the box that has focus, so a digit typed in box 2 moves to box
                // 3. Box 4 has no next box.
                if (editable.length() == 1) {
                    if (etCode1.hasFocus()) {
                        etCode2.requestFocus();
                    } else if (etCode2.hasFocus()) {
                        etCode3.requestFocus();
                    } else if (etCode3.hasFocus()) {
                        etCode4.requestFocus();
                    }
                }
            }
        };
        etCode1.addTextChangedListener(textWatcher);
        etCode2.addTextChangedListener(textWatcher);
        etCode3.addTextChangedListener(textWatcher);
        etCode4.addTextChangedListener(textWatcher);
        etCode1.setOnKeyListener(onKeyListener);
        etCode2.setOnKeyListener(onKeyListener);
        etCode3.setOnKeyListener(onKeyListener);
        etCode4.setOnKeyListener(onKeyListener);
        etCode1.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        etCode2.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        etCode3.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        etCode4.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
    }

    /**
     * Builds the agreement text with two clickable spans, both opening UserContractActivity. The
     * first opens it with no extra, and the second passes type=true. The offsets 29–37 and 38–44
     * are character positions in this literal, so any edit to the text must move them.
     */
    private void initUserContract() {
        SpannableString spanStr = new SpannableString("未注册示例应用的手机号，将帮您注册新账号\n登录即代表您同意《用户服务协议》和《隐私政策》");
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getActivity(), UserContractActivity.class);
                getActivity().startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Both links are drawn in the text_new_red colour and underlined, instead of the
                // default link style.
                ds.setColor(FragmentLoginByCode.this.getResources().getColor(R.color.text_new_red));
                ds.setUnderlineText(true);
            }

        }, 29, 37, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getActivity(), UserContractActivity.class);
                intent.putExtra("type", true);
                getActivity().startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(FragmentLoginByCode.this.getResources().getColor(R.color.text_new_red));
                ds.setUnderlineText(true);
            }
        }, 38, 44, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvUserContract.setText(spanStr);
        // The ClickableSpans react to taps only with LinkMovementMethod set on the TextView.
        tvUserContract.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Concatenates the four boxes in order, skipping empty ones. The result can be shorter than 4
     * characters and shift digits left, for example "1","","3","4" gives "134".
     */
    private String getVerificationCode() {
        return etCode1.getText().toString()
                + etCode2.getText().toString()
                + etCode3.getText().toString()
                + etCode4.getText().toString();
    }

    /**
     * Enabled only when the phone length is exactly 11 and the code length exactly 4. For example,
     * 11 and 3 keeps the grey, unclickable style. loginByCode still validates on its own, because
     * the button can be clicked before the first edit calls this method.
     */
    private void setLoginStatus() {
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

    /**
     * 微信登录
     */
    private void weChatLogin(Map<String, String> data) {
        showLoginLoading();
        //微信登录
        Map<String, String> params = new HashMap<>();
        // Each server field is filled from the Umeng map key given here; a missing key puts a null
        // value into the parameter map.
        params.put("accessToken", data.get("accessToken"));
        params.put("city", data.get("city"));
        params.put("country", data.get("country"));
        params.put("headImgUrl", data.get("profile_image_url"));
        params.put("language", data.get("language"));
        params.put("nickname", data.get("screen_name"));
        params.put("openId", data.get("opneid"));
        params.put("refreshToken", data.get("refreshToken"));
        params.put("province", data.get("province"));
        params.put("sex", data.get("gender"));
        params.put("unionId", data.get("unionid"));

        request(ApiProvider.getInstance(getContext()).DFService
                .weChatLogin(SetParamsUtil.getRequestBodyfromParamAnon(getContext(), params)), new BaseSubscriber<LoginResponse>(getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();

                // The spinner is dismissed on completion and on error, covering both ways the
                // request ends.
                dismissLoginLoading();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);

                dismissLoginLoading();


                // Only an ApiException whose message contains the substring tested here sends the
                // user to WeChatBindPhoneActivity. It passes the Umeng unionid and finishes the
                // host activity. Any other error stays on this screen after the base subscriber's
                // handling.
                if (t instanceof ApiException) {
                    ApiException exception = (ApiException) t;
                    if (t.getMessage().contains("微信")) {
                        Intent intent = new Intent(getActivity(), WeChatBindPhoneActivity.class);
                        intent.putExtra("unionId", data.get("unionid"));
                        startActivity(intent);
                        getActivity().finish();
                    }

                }
            }

            @Override
            public void onNext(LoginResponse loginResponse) {
                super.onNext(loginResponse);
                // A response with code 5227 is dropped entirely here, with no storing, navigation
                // or toast.
                if (loginResponse.getCode() != 5227) {
                    if (loginResponse.getRows() != null) {
                        GlobalVariable.setLoginUser(getActivity(), loginResponse.getRows());
                        UserBeanSaveUtil.saveModel(getContext(),loginResponse.getRows());
                        RxSPTool.putLong(getContext(),"tokenGetDate",System.currentTimeMillis());
                        RxSPTool.putString(getContext(), "access_token", loginResponse.getRows().getToken());
                        // The cast assumes the fragment's context is an Activity, the same object
                        // getActivity() returns in the other paths.
                        GlobalVariable.saveRefreshToken((Activity) getContext(), loginResponse.getRows().getRefreshToken());
                        RxSPTool.putString(getContext(), "key", loginResponse.getRows().getKey());
                        RxSPTool.putString(getContext(), "phone", loginResponse.getRows().getPhone());
                        RxSPTool.putString(getContext(), "_id", "" + loginResponse.getRows().getId());
                        RxSPTool.putInt(getContext(), "authorRole", loginResponse.getRows().getRole());
                        RxSPTool.putInt(getContext(), "accountStatusCode", loginResponse.getRows().getStatus());
                        RxSPTool.putInt(getContext(), "schoolMode", loginResponse.getRows().getSchoolModel());
                        if (loginResponse.getRows().getSalt() != null) {
                            UserBeanSaveUtil.saveSalt(getContext(), loginResponse.getRows().getPhone(), loginResponse.getRows().getSalt());
                        }
                        // Same routing as the SMS login, status read back from GlobalVariable.
                        // Status 3 runs connect(), but after a WeChat login the phone box may be
                        // empty, in which case no lookup is made.
                        int status = GlobalVariable.getLoginUser().getStatus();
                        if (status == 0) {
                            Intent intent = new Intent(getContext(), CreatePasswordActivity.class);
                            intent.putExtra("data", loginResponse);
                            startActivity(intent);
                        } else if (status == 1) {
                            Intent intent = new Intent(getContext(), CreatePasswordActivity.class);
                            intent.putExtra("data", loginResponse);
                            startActivity(intent);
                        } else if (status == 2) {
                            startActivity(new Intent(getContext(), ActiveVipActivity.class));
                        } else if (status == 3) {
                            connect();
                            if (loginResponse.getRows().getSchoolModel() == 1) {
                                if (loginResponse.getRows().getRole() == 1) {
                                    startActivity(new Intent(getContext(), TeacherHomeActivity.class));
                                } else {
                                    startActivity(new Intent(getContext(), UserHomeActivity.class));
                                }
                            } else {
                                startActivity(new Intent(getContext(), HomeActivity.class));
                            }
                            getActivity().finish();
                        } else if (status == 4) {
                            startActivity(new Intent(getContext(), ActiveVipActivity.class));
                        }
                    } else {
                        showToast(loginResponse.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Requests the system config with an empty parameter map through the non-anonymous
     * SetParamsUtil body. Every callback only calls the base subscriber.
     */
    private void getAppConfig() {
        Map<String, String> params = new HashMap<>();
        request(ApiProvider.getInstance(getActivity()).DFService
                .getConfig(SetParamsUtil.getRequestBodyfromParam(getActivity(), params)), new BaseSubscriber<SystemConfigResponse>(getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

            @Override
            public void onNext(SystemConfigResponse response) {
                super.onNext(response);
            }
        });
    }
}
