/*
 * Edits the device's second, "family" number. On start it shows the stored "phone" preference as
 * the first number, and getPhoneBook loads the saved family number from the server into ed_phone2.
 * Tapping img_edit reveals rl_bottom. getCode then has the server send an SMS code and starts a
 * 60-second countdown, and addPhoneBook submits the new number with that code and closes on
 * success. Unlike DeviceFamilyPhoneActivity, a successful save publishes no MQTT command. Clicks
 * come through @OnClick on onClick.
 */
package com.welsavel.android.ui.device;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.PhoneBookResponse;
import com.welsavel.android.api.response.SendCodeResponse;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.utils.SetParamsUtil;
import com.welsavel.android.widget.CountDownTextView;
import com.vondear.rxtool.RxRegTool;
import com.vondear.rxtool.RxSPTool;

import java.util.HashMap;
import java.util.Map;

import me.hz.framework.http.BaseResponse;
import me.hz.framework.http.BaseSubscriber;

/**
 * 编辑亲情号码
 */
public class DeviceFamilyPhoneEditActivity extends BaseDbActivity implements View.OnClickListener {

    @BindView(R.id.tv_phone1)
    TextView tv_phone1;

    @BindView(R.id.ed_phone2)
    EditText ed_phone2;

    @BindView(R.id.ed_msgcode)
    TextView ed_msgcode;

    @BindView(R.id.tv_code)
    CountDownTextView tv_code;

    /**
     * The panel that img_edit reveals; nothing in this class hides it again.
     */
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_family_phone_edit;
    }

    @Override
    public void initViewAndData() {
        setCenterText("设备管理");
        tv_phone1.setText(RxSPTool.getString(this, "phone"));
        // Same countdown styling as the add screen: bg_device_cancle while counting, then the
        // label and bg_tran restored at the end.
        tv_code.setTimeViewListener(new CountDownTextView.OnTimeViewListener() {
            @Override
            public void onTimeStart() {
                tv_code.setBackgroundResource(R.drawable.bg_device_cancle);
            }

            @Override
            public void onTimeEnd() {
                tv_code.setText("获取验证码");
                tv_code.setBackgroundResource(R.drawable.bg_tran);

            }
        });

        // Runs after the listener setup. Its result overwrites ed_phone2 whenever it arrives, even
        // if the user has already started typing.
        getPhoneBook();
    }

    /**
     * img_edit, btn_ok and btn_cancle have no fields here and are reached only through this click
     * binding.
     */
    @OnClick({R.id.img_edit, R.id.tv_code,R.id.btn_ok,R.id.btn_cancle})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_edit:
                rl_bottom.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_code:
                getCode();
                break;
            case R.id.btn_ok:
                addPhoneBook();
                break;
            case R.id.btn_cancle:
                finish();
                break;
        }
    }

    /**
     * Same checks, in the same order, as the first three in addPhoneBook: empty, format, then
     * equal to the first number. The first failure toasts and returns without a request.
     */
    private void getCode() {
        if (TextUtils.isEmpty(ed_phone2.getText().toString())) {
            showToast("请输入手机号");
            return;
        } else if (!RxRegTool.checkPhone(ed_phone2.getText().toString())) {
            showToast("请输入合法手机号");
            return;
        } else if (tv_phone1.getText().toString().equals(ed_phone2.getText().toString())) {
            showToast("亲情号码已存在,请重新设置");
            return;
        }

        Map<String, String> maps = new HashMap<>();
        maps.put("phone", ed_phone2.getText().toString());
        request(ApiProvider.getInstance(this).DFService.sendCode(SetParamsUtil.getRequestBodyfromParamAnon(this, maps)),
                new BaseSubscriber<SendCodeResponse>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissDialog();
                    }

                    @Override
                    public void onNext(SendCodeResponse sendCodeResponse) {
                        super.onNext(sendCodeResponse);

                        // Started only in onNext, so on error tv_code keeps its label and can be
                        // tapped again.
                        tv_code.startTime(60,"%d秒后获取");
                    }
                });
    }

    /**
     * Posts phone and code to the same addPhoneBook endpoint as the add screen; an empty code is
     * rejected before any request.
     */
    private void addPhoneBook() {
        if (TextUtils.isEmpty(ed_phone2.getText().toString())) {
            showToast("请输入手机号");
            return;
        } else if (!RxRegTool.checkPhone(ed_phone2.getText().toString())) {
            showToast("请输入合法手机号");
            return;
        } else if (tv_phone1.getText().toString().equals(ed_phone2.getText().toString())) {
            showToast("亲情号码已存在,请重新设置");
            return;
        } else if (TextUtils.isEmpty(ed_msgcode.getText().toString())) {
            showToast("验证码");
            return;
        }


        // Closed again in onCompleted or onError.
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("phone", ed_phone2.getText().toString());
        map.put("code", ed_msgcode.getText().toString());
        request(ApiProvider.getInstance(this).DFService.addPhoneBook(SetParamsUtil.getRequestBodyfromParam(this, map)),
                new BaseSubscriber<BaseResponse>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse s) {
                        super.onNext(s);
                        if (s.getCode() == BaseResponse.CODE_SUCCESS) {
                            // finish only asks the activity to close, so the toast call after it
                            // still runs.
                            finish();
                            showToast("修改亲情号码成功");
                        }
                    }
                });
    }

    /**
     * The parameter map is left empty; the dialog shown first is closed in onCompleted or onError.
     */
    private void getPhoneBook() {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        request(ApiProvider.getInstance(this).DFService.getPhoneBook(SetParamsUtil.getRequestBodyfromParam(this, map)),
                new BaseSubscriber<PhoneBookResponse>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissDialog();
                    }

                    @Override
                    public void onNext(PhoneBookResponse phoneBookResponse) {
                        super.onNext(phoneBookResponse);

                        // Null or empty rows leave ed_phone2 unchanged. Otherwise only the first
                        // row is used, so rows [A, B] fill the field with A's phone.
                        if (phoneBookResponse.getRows() != null && !phoneBookResponse.getRows().isEmpty()) {
                            ed_phone2.setText(phoneBookResponse.getRows().get(0).getPhone());
                        }
                    }
                });
    }


}
