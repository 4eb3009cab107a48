/*
 * Form for adding a family phone number: the user enters a phone number, requests an SMS code,
 * picks a name from SelectPhoneNameActivity and submits all four values. The getCode flag gates
 * code requests. It is cleared when a code request is sent and set back on a request error or when
 * the countdown button finishes. Every button click arrives through onClick, and the name comes
 * back through onActivityResult.
 */
package com.welsavel.android.ui.account;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.SendCodeResponse;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.utils.SetParamsUtil;
import com.welsavel.android.widget.CountDownTextView;
import com.vondear.rxtool.RxRegTool;

import java.util.HashMap;
import java.util.Map;

import me.hz.framework.http.BaseResponse;
import me.hz.framework.http.BaseSubscriber;

public class AddFamilyPhoneActivity extends BaseDbActivity implements View.OnClickListener {

    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.get_validate_code_btn)
    CountDownTextView getValidateCodeBtn;
    /**
     * True means the code button may start a new request. It is shared by the click handler, both
     * request callbacks and the countdown listener.
     */
    boolean getCode = true;
    /**
     * Request code for SelectPhoneNameActivity, matched in onActivityResult.
     */
    private static final int REQUESTCODE = 1;

    @Override
    public void initViewAndData() {
        setTitle("新增亲情电话");
        getValidateCodeBtn.setTimeViewListener(new CountDownTextView.OnTimeViewListener() {
            @Override
            public void onTimeStart() {

            }

            @Override
            public void onTimeEnd() {
                // When the countdown ends, the flag is reset and the button label is restored,
                // allowing another request.
                getCode = true;
                getValidateCodeBtn.setText("获取验证码");
            }
        });
    }

    @OnClick({R.id.get_validate_code_btn, R.id.btn_add_phone, R.id.rl_select_name})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_validate_code_btn:
                // getCode() clears the flag once its checks pass, so repeated taps during the request
                // are ignored.
                if (getCode) {
                    getCode();
                }

                break;
            case R.id.btn_add_phone:
                addPhoneToBook();
                break;
            case R.id.rl_select_name:
                startActivityForResult(new Intent(this, SelectPhoneNameActivity.class), REQUESTCODE);
                break;
        }
    }

    private void getCode() {
        if (TextUtils.isEmpty(ed_phone.getText().toString())) {
            showToast("请输入手机号");
            return;
        }
        // Failing either check returns before the flag is cleared, so the user can correct the
        // number and tap again.
        if (!RxRegTool.checkPhone(ed_phone.getText().toString())) {
            showToast("请输入合法手机号");
            return;
        }
        getCode = false;
        Map<String, String> map = new HashMap<>();
        map.put("phone", ed_phone.getText().toString());
        // The code request body is built with getRequestBodyfromParamAnon, while the submit path
        // uses getRequestBodyfromParam.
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
                // On error the flag goes back to true at once; after a response it stays false
                // until the countdown ends.
                getCode = true;
            }

            @Override
            public void onNext(SendCodeResponse response) {
                super.onNext(response);

                // Starts a 60-second countdown whenever a response is delivered; %d is filled with
                // the seconds remaining.
                getValidateCodeBtn.startTime(60, "%d秒后获取");
            }
        });


    }


    private void addPhoneToBook() {
        // Checks run in order: phone present, phone format, code present, name chosen. The first
        // failure shows a toast and stops.
        if (TextUtils.isEmpty(ed_phone.getText().toString())) {
            showToast("请输入手机号");
            return;
        }
        if (!RxRegTool.checkPhone(ed_phone.getText().toString())) {
            showToast("请输入合法手机号");
            return;
        }
        if (TextUtils.isEmpty(et_code.getText().toString())) {
            showToast("请输入验证码");
            return;
        }
        // A name label still showing the literal default text counts as no name chosen.
        if (tv_name.getText().toString().equals("选择名称")) {
            showToast("请选择名称");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("code", et_code.getText().toString());
        map.put("phone", ed_phone.getText().toString());
        // picUrl is always sent as an empty string.
        map.put("picUrl", "");
        map.put("name", tv_name.getText().toString());
        request(ApiProvider.getInstance(this).DFService.addPhoneToBook(SetParamsUtil.getRequestBodyfromParam(this, map)), new BaseSubscriber<BaseResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissDialog();
                // A failed submit also re-enables the code button.
                getCode = true;

            }

            @Override
            public void onNext(BaseResponse response) {
                super.onNext(response);
                // Only a success code closes the screen; any other code shows the server's message
                // and keeps the form.
                if (response.getCode() == BaseResponse.CODE_SUCCESS) {
                    finish();
                } else showToast(response.getMessage());
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker is expected to return result code 1, not RESULT_OK, with a "name" extra. Data
        // must be non-null in that case, or getStringExtra throws.
        if (resultCode == 1) {
            if (requestCode == REQUESTCODE) {
                String string = data.getStringExtra("name");
                tv_name.setText(string);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_family_phone;
    }

}
