/*
 * Lets the user add a second, "family" number for the device. The first number is the stored
 * "phone" preference; the second is typed in, checked and verified by an SMS code. getCode asks
 * the server to send a code and starts a 60-second countdown on tv_code once a response arrives,
 * and addPhoneBook then submits the number with the code. On a success code it publishes a
 * setFamilyNumber command over MQTT and closes the screen. Views come from @BindView fields, and
 * clicks arrive through @OnClick on onClick.
 */
package com.welsavel.android.ui.device;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.SendCodeResponse;
import com.welsavel.android.bean.BindDevice;
import com.welsavel.android.bean.DeviceData;
import com.welsavel.android.mqtt.T2MqttService;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.utils.SetParamsUtil;
import com.welsavel.android.widget.CountDownTextView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.vondear.rxtool.RxRegTool;
import com.vondear.rxtool.RxSPTool;

import java.util.HashMap;
import java.util.Map;

import me.hz.framework.http.BaseResponse;
import me.hz.framework.http.BaseSubscriber;

/**
 * 设置亲情号码
 */
public class DeviceFamilyPhoneActivity extends BaseDbActivity implements View.OnClickListener {

    @BindView(R.id.tv_phone1)
    TextView tv_phone1;

    @BindView(R.id.ed_phone2)
    EditText ed_phone2;

    @BindView(R.id.ed_msgcode)
    TextView ed_msgcode;

    @BindView(R.id.tv_code)
    CountDownTextView tv_code;

    @BindView(R.id.btn_bind)
    Button btn_bind;

    @BindView(R.id.tv_quit)
    TextView tv_quit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_family_phone;
    }

    @Override
    public void initViewAndData() {
        setCenterText("设备管理");
        // tv_phone1 is filled from the locally stored "phone" preference, and the checks below
        // compare the new number against this text.
        tv_phone1.setText(RxSPTool.getString(this, "phone"));

        // While counting down, tv_code gets the bg_device_cancle background. At the end its label
        // goes back to the get-code text and its background to bg_tran, marking it ready for
        // another request.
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
    }


    @OnClick({R.id.tv_quit, R.id.tv_code, R.id.btn_bind})
    @Override
    public void onClick(View v) {
        // Ids outside the three cases fall through the switch with no effect.
        switch (v.getId()) {
            case R.id.btn_bind:
                addPhoneBook();
                break;
            case R.id.tv_code:
                getCode();
                break;
            case R.id.tv_quit:
                finish();
                break;
        }
    }



    /**
     * Checks run in order: empty, phone format, then equal to the first number. The first failure
     * shows a toast and returns before any request; for example, if ed_phone2 holds the same
     * digits tv_phone1 shows, the third check stops the send.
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
        // The body here is built by getRequestBodyfromParamAnon, whereas addPhoneBook builds its
        // body with getRequestBodyfromParam.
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

                        // The countdown runs from 60 seconds, with %d filled by the seconds left.
                        // Since it starts only in onNext, a failed request leaves tv_code as it
                        // was and the user may tap again.
                        tv_code.startTime(60, "%d秒后获取");
                    }
                });
    }

    /**
     * Repeats getCode's three checks and also requires a non-empty code; it does not check that a
     * code was requested first.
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

        // The progress dialog opened here is closed in both onCompleted and onError, so the screen
        // is usable again either way.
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
                        // Any other code leaves the screen open; this method takes no further
                        // action on it.
                        if (s.getCode() == BaseResponse.CODE_SUCCESS) {
                            showToast("设置亲情号码成功");

                            // The command carries an empty DeviceData. Gson with HTML escaping
                            // disabled writes characters such as < or = literally instead of as
                            // unicode escapes.
                            BindDevice bind = new BindDevice();
                            DeviceData deviceData = new DeviceData();
                            bind.setCmd("setFamilyNumber");
                            bind.setData(deviceData);
                            Gson gsonb = new GsonBuilder().disableHtmlEscaping().create();
                            String jsonb = gsonb.toJson(bind);
                            T2MqttService.publish(jsonb);

                            // finish runs only after the MQTT publish call returns.
                            finish();
                        }
                    }
                });
    }


}
