/*
 * Lets a user type a new password twice, checks the pair locally and sends its salted MD5 hash to
 * the server. Clicks on the submit button and on two eye icons all enter onViewClicked, which
 * either toggles one field's visibility or runs submitPassword. On a reply with rows, the returned
 * status, token, key, school mode and salt are saved to shared preferences. The status then picks
 * the next screen, and this one finishes. For an active account, connect() also records whether a
 * lookup by phone returned data.
 */
package com.welsavel.android.ui.common.auth;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.GetByPhoneResponse;
import com.welsavel.android.api.response.LoginResponse;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.simplemode.TeacherHomeActivity;
import com.welsavel.android.simplemode.UserHomeActivity;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.BindTeacherActivity;
import com.welsavel.android.ui.HomeActivity;
import com.welsavel.android.utils.SetParamsUtil;
import com.welsavel.android.utils.UserBeanSaveUtil;
import com.vondear.rxtool.RxSPTool;

import java.util.HashMap;
import java.util.Map;

import me.hz.framework.http.BaseSubscriber;

public class CreatePasswordActivity extends BaseDbActivity {

    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.ok)
    Button ok;
    @BindView(R.id.iv_show_pwd1)
    ImageView ivShowPwd1;
    @BindView(R.id.iv_show_pwd2)
    ImageView ivShowPwd2;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    /**
     * Read from the "data" intent extra in initViewAndData; it is null when the starter passed
     * none.
     */
    LoginResponse data;
    /**
     * Each eye icon has its own flag, so the two fields toggle independently; both start hidden.
     */
    private boolean isPasswordVisible1 = false; // 是否显示明文
    private boolean isPasswordVisible2 = false; // 是否显示明文


    @Override
    public void initViewAndData() {
        inVisableDbTitleBar();
        // Teachers get a different submit button background; other users keep the layout default.
        if (isTeacher()) {
            ok.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_btn_teacher));
        }
        data = (LoginResponse) getIntent().getSerializableExtra("data");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_password;
    }

    /**
     * All three bound views share this handler, and the view id selects the action.
     */
    @OnClick({R.id.ok, R.id.iv_show_pwd1, R.id.iv_show_pwd2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ok:
                submitPassword();
                break;
            case R.id.iv_show_pwd1:
                togglePasswordVisibility(etPassword, ivShowPwd1,1);
                break;
            case R.id.iv_show_pwd2:
                togglePasswordVisibility(etConfirmPassword, ivShowPwd2,2);
                break;
        }
    }

    /**
     * i chooses which flag to flip: 1 uses the first field's flag and any other value uses the
     * second's. The editText and imageView passed in must belong to the same field as that flag.
     */
    private void togglePasswordVisibility(EditText editText, ImageView imageView,int i) {
        if(i==1){
            isPasswordVisible1=!isPasswordVisible1;
            if (isPasswordVisible1) {
                // 切换为明文显示状态
                editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                imageView.setImageResource(R.drawable.pass_view); // 设置为显示图标的 Drawable 资源
            } else {
                // 切换为密文显示状态
                editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                imageView.setImageResource(R.drawable.pass_gone); // 设置为隐藏图标的 Drawable 资源
            }
        }else{
            isPasswordVisible2=!isPasswordVisible2;
            if (isPasswordVisible2) {
                // 切换为明文显示状态
                editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                imageView.setImageResource(R.drawable.pass_view); // 设置为显示图标的 Drawable 资源
            } else {
                // 切换为密文显示状态
                editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                imageView.setImageResource(R.drawable.pass_gone); // 设置为隐藏图标的 Drawable 资源
            }
        }
        // Changing the input type can move the cursor, so it is put back after the last character
        // and typing continues at the end.
        editText.setSelection(editText.getText().length()); // 将光标移动到文本末尾

    }
    /**
     * Runs four local checks in order and stops at the first failure with a toast. No request is
     * sent unless both fields are non-empty, equal and pass rexCheckPassword.
     */
    private void submitPassword() {
        if (TextUtils.isEmpty(etPassword.getText().toString())) {
            showToast("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(etConfirmPassword.getText().toString())) {
            showToast("请输入确认密码");
            return;
        }
        if (!etPassword.getText().toString().equals(etConfirmPassword.getText().toString())) {
            showToast("两次输入的密码不一致");
            return;
        }
        if (!rexCheckPassword(etPassword.getText().toString())) {
            showToast("密码需由8-20位大小写字母、数字组成，至少两种");
            return;
        }

        Map<String, String> map = new HashMap<>();
        // The plain password is not sent. It is joined with the salt stored for the phone saved
        // under "phone" and then MD5-hashed: password "Passw0rd" with salt s becomes
        // md5("Passw0rd" + s).
        map.put("password", SetParamsUtil.md5(etPassword.getText().toString()+UserBeanSaveUtil.readSalt(this, RxSPTool.getString(this,"phone"))));
        // The same map is passed both directly and as a request body built by SetParamsUtil.
        request(ApiProvider.getInstance(this).DFService.setPassword(map, SetParamsUtil.getRequestBodyfromParam(this, map)), new BaseSubscriber<LoginResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                // The progress dialog is dismissed on both completion and error, so it closes
                // whichever way the request ends.
                CreatePasswordActivity.this.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                CreatePasswordActivity.this.dismissDialog();
            }

            @Override
            public void onNext(LoginResponse response) {
                super.onNext(response);
                // With no body or no rows, nothing is saved and the activity stays open, so the
                // user can retry.
                if (response == null || response.getRows() == null) {
                    return;
                }
                RxSPTool.putInt(getApplicationContext(), "accountStatusCode", response.getRows().getStatus());
                RxSPTool.putString(getApplicationContext(), "access_token", response.getRows().getToken());
                RxSPTool.putString(getApplicationContext(), "key", response.getRows().getKey());
                RxSPTool.putInt(getApplicationContext(), "schoolMode", response.getRows().getSchoolModel());
                // The salt is stored with the phone number as its key, and only when the server
                // sends one, so an existing salt is not replaced by null.
                if (response.getRows().getSalt() != null) {
                    RxSPTool.putString(getApplicationContext(), response.getRows().getPhone(), response.getRows().getSalt());
                }

                // Status picks the next screen. 0 reopens this activity, 1 opens the teacher
                // binding screen, and 2 and 4 open the activation screen. 3 opens the home screen
                // chosen by school mode and role. Any other value opens nothing.
                int status = response.getRows().getStatus();
                if (status == 0) {
                    // 未设置密码，跳转设置密码页面
                    startActivity(new Intent(getApplicationContext(), CreatePasswordActivity.class));
                } else if (status == 1) {
                    // 未绑老师，跳转绑老师页面
                    startActivity(new Intent(getApplicationContext(), BindTeacherActivity.class));
                } else if (status == 2) {
                    // 未开
                    startActivity(new Intent(getApplicationContext(), ActiveVipActivity.class));
                } else if (status == 3) {
                    // Starts the phone lookup before leaving; its result only sets the canConnect
                    // flag.
                    connect();
                    // 正常使用
                    if (response.getRows().getSchoolModel() == 1) {
                        // In school mode 1, role 1 goes to the teacher home and every other role
                        // to the user home. Any other school mode goes to HomeActivity.
                        if (response.getRows().getRole() == 1) {
                            startActivity(new Intent(getApplicationContext(), TeacherHomeActivity.class));
                        } else {
                            startActivity(new Intent(getApplicationContext(), UserHomeActivity.class));
                        }
                    } else {
                        startActivity(new Intent(getApplicationContext(), HomeActivity.class));
                    }
                } else if (status == 4) {
                    // 到期
                    startActivity(new Intent(getApplicationContext(), ActiveVipActivity.class));
                }
                // Runs for every status once rows were present, so this screen closes after any
                // saved reply.
                finish();
            }
        });
    }
    /**
     * Does nothing when no phone is stored. Otherwise it sends the phone with an empty parameter
     * map. canConnect becomes true if the reply has rows and false if not; on error the flag keeps
     * its previous value.
     */
    private void connect(){
        String phone= GlobalVariable.getPhone(this);
        if(!TextUtils.isEmpty(phone)){
            HashMap<String, String> map = new HashMap<>();
            request(ApiProvider.getInstance(this).DFService.getByPhone(phone,SetParamsUtil.getRequestBodyfromParam(this, map)), new BaseSubscriber<GetByPhoneResponse>(this){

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
                    if(response!=null&&response.getRows()!=null)
                    {
                        RxSPTool.putBoolean(getApplicationContext(),"canConnect",true);
                    }
                    else
                    {
                        RxSPTool.putBoolean(getApplicationContext(),"canConnect",false);
                    }
                }
            });
        }
    }

     /**
      * Requires at least one digit, at least one ASCII letter, and a total length of 8 to 20
      * characters of any kind except line breaks. "Passw0rd" passes; "password" fails for lack of
      * a digit, "12345678" for lack of a letter, and "ab1" for length.
      */
     boolean rexCheckPassword(String password) {
        String regex = "^(?=.*[0-9])(?=.*[a-zA-Z])(.{8,20})$";
        return password.matches(regex);
    }
}
