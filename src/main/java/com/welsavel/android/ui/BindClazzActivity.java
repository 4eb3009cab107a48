/*
 * Lets a user join a teacher's class. The teacher row arrives as the "data" intent extra, and the
 * class list for that teacher is fetched into the spinner. The submit button is enabled only when
 * a real class and a student name are present. Submitting opens a confirmation popup whose confirm
 * button stays locked during a countdown driven by a Timer and handled in handleMessage.
 * Confirming posts teacherId, classId and studentName; on success the returned account and tokens
 * are stored and the user is routed by account status. selectedClazz and classId are shared
 * between the spinner callback, the popup and the request.
 */
package com.welsavel.android.ui;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.GetClassNameResponse;
import com.welsavel.android.api.response.GetTeacherListResponse;
import com.welsavel.android.api.response.LoginResponse;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.msg.VipTimeUpdateBean;
import com.welsavel.android.simplemode.TeacherHomeActivity;
import com.welsavel.android.simplemode.UserHomeActivity;
import com.welsavel.android.ui.common.auth.ActiveVipActivity;
import com.welsavel.android.ui.common.auth.LoginActivity;
import com.welsavel.android.ui.common.auth.UserContractActivity;
import com.welsavel.android.utils.LogUtil;
import com.welsavel.android.utils.SetParamsUtil;
import com.welsavel.android.utils.TextSetUtil;
import com.welsavel.android.utils.UserBeanSaveUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.vondear.rxtool.RxSPTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.hz.framework.base.BaseActivity;
import me.hz.framework.http.BaseSubscriber;

public class BindClazzActivity extends BaseActivity {

    @BindView(R.id.et_teacher_mobile)
    EditText etTeacherMobile;
    @BindView(R.id.clazz_name)
    MaterialSpinner clazzName;
    /**
     * 学生姓名输入框
     */
    @BindView(R.id.et_stu_name)
    EditText etStuName;
    /**
     * 11-确认并登入按钮点击处理
     */
    @BindView(R.id.submit)
    Button submit;
    /**
     * Teacher row passed in by the caller; later steps read its id, name, school and phone from
     * it.
     */
    private GetTeacherListResponse.RowsBean data = null;

    /**
     * 选择的班级名字
     */
    String selectedClazz;

    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.school_name)
    TextView schoolName;
    @BindView(R.id.tv_bindTeacher)
    TextView tvBindTeacher;
    @BindView(R.id.iv_back)
    ImageView tvBack;

    PopupWindow popupWindow;

    /**
     * Countdown value shown on the confirm button; reset to 5 each time the popup is built and
     * decremented on the timer thread.
     */
    int mCount = 5;

    /**
     * Server id of the chosen class, set only when a non-placeholder spinner item is picked; sent
     * as classId in the bind request.
     */
    String classId;

    /**
     * Timer and task behind the confirm countdown; stopTime cancels and nulls both, so the next
     * popup creates a fresh Timer.
     */
    private TimerTask timerTask = null;
    private Timer timer = null;

    /**
     * Confirm button of the current popup, replaced each time setPopupListener runs; the countdown
     * and stopTime write to it.
     */
    TextView sure;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_clazz;
    }


    @Override
    public void initViewAndData() {
        showToolBar(false);
        // The extra must be a serialized RowsBean; without it there is no teacher id to load
        // classes or bind with, so the activity finishes before touching any view.
        data = (GetTeacherListResponse.RowsBean) getIntent().getSerializableExtra("data");
        if (data == null) {
            finish();
            return;
        }

        tvTeacherName.setText(data.getName());
        schoolName.setText(data.getSchoolName());
        etTeacherMobile.setText(data.getPhone());

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        etStuName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-evaluated on every keystroke so clearing the name disables submit again.
                updateSubmitButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        initUserContract();
        // Loads classes asynchronously; until it returns selectedClazz stays null and submit
        // cannot be enabled.
        getClassArrayByTeacherId();

    }

    /**
     * 根据班级名字和学生名字的有效性启用禁用提交按钮
     */
    private void updateSubmitButtonState() {
        // 1. 检查班级是否选择
        boolean isClazzSelected = (selectedClazz != null && !selectedClazz.equals("请选择班级"));

        // 2. 检查学生名字是否输入
        boolean isStuNameEntered = !TextUtils.isEmpty(etStuName.getText().toString().trim());

        // 3. 综合判断按钮状态
        if (isClazzSelected && isStuNameEntered) {
            // Example: a real class chosen but a name of only spaces trims to empty, so the else
            // branch greys the button out; enabled, clickable and the background drawable are
            // always switched together.
            submit.setEnabled(true);
            submit.setClickable(true);
            submit.setBackgroundResource(R.drawable.bg_btn_login_selected);
        } else {
            submit.setEnabled(false);
            submit.setClickable(false);
            submit.setBackgroundResource(R.drawable.bg_btn_login_unclickable);
        }
    }


    /**
     * Guard run on submit click before the popup; it checks the raw name text, not the trimmed
     * text used by updateSubmitButtonState.
     */
    private void bindClazz() {
        if (TextUtils.isEmpty(etStuName.getText().toString())) {
            showToast("请输入学生姓名");
            return;
        }

        // The placeholder item at spinner position 0 counts as no selection.
        if (selectedClazz == null || selectedClazz.equals("请选择班级")) {
            showToast("请选择班级");
            return;
        }
        showPopup();
    }


    /**
     * Builds the consent notice with two tappable spans; setMovementMethod is what lets the
     * ClickableSpans receive taps.
     */
    private void initUserContract() {
        SpannableString spannableString = new SpannableString("为了方便老师对学生的教学管理，请选择输入真实的\n班级和学生姓名，我们会遵循《用户服务协议》和《隐私政策》对您的个人信息进行保密。");
        // Spans are placed by fixed character offsets into the literal (37 to 45 and 46 to 52, end
        // exclusive), so any change to the wording must move these offsets too.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The first span opens UserContractActivity with no extra.
                Intent intent = new Intent(BindClazzActivity.this, UserContractActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Both spans are drawn in text_new_red with an underline instead of the default
                // link style.
                ds.setColor(getResources().getColor(R.color.text_new_red));
                ds.setUnderlineText(true);
            }
        }, 37, 45, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(BindClazzActivity.this, UserContractActivity.class);
                // The second span differs only by passing type=true to UserContractActivity.
                intent.putExtra("type", true);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.text_new_red));
                ds.setUnderlineText(true);
            }
        }, 46, 52, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvBindTeacher.setText(spannableString);
        tvBindTeacher.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        bindClazz();
    }

    /**
     * 弹窗
     */
    private void showPopup() {
        // Inflated with a null parent, so its size comes from the PopupWindow constructor: a fixed
        // px937 width and wrap-content height.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_sure_info, null, false);
        // Fills the popup's text, then wires its buttons and starts the confirm countdown; both
        // need the inflated view before the window is shown.
        setView(view);
        setPopupListener(view);
        int width = getResources().getDimensionPixelSize(R.dimen.px937);

        popupWindow = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background is what lets setOutsideTouchable dismiss the popup on a touch
        // outside it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(true);
        //设置背景半透明
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity behind the popup. Any dismissal sets alpha back to 1.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(() -> {
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        });
        // Centred over the ll_bind_clazz view of this screen's layout.
        popupWindow.showAtLocation((View) findViewById(R.id.ll_bind_clazz), Gravity.CENTER, 0, 0);

    }

    /**
     * Copies the current form into the confirmation popup: trimmed student name, the teacher's
     * school and name, and the selected class label.
     */
    private void setView(View view) {
        //设置名字
        TextView tv_info_name = view.findViewById(R.id.tv_info_name);
        tv_info_name.setText(etStuName.getText().toString().trim());
        // 学校
        TextView tv_info_school = view.findViewById(R.id.tv_info_school);
        tv_info_school.setText(data.getSchoolName());
        TextView tv_info_clazz = view.findViewById(R.id.tv_info_clazz);
        tv_info_clazz.setText(selectedClazz);

        TextView tv_info_teacher_name = view.findViewById(R.id.tv_info_teacher_name);
        tv_info_teacher_name.setText(data.getName());

        // The phone row is optional in the popup layout; when present the number is shown masked
        // by TextSetUtil.hidePhoneNum.
        if (view.findViewById(R.id.tv_info_teacher_phone) != null) {
            TextView tv_info_teacher_phone = view.findViewById(R.id.tv_info_teacher_phone);
            tv_info_teacher_phone.setText(
                    TextSetUtil.hidePhoneNum(data.getPhone().trim())
            );
        }

    }

    private void setPopupListener(View view) {
        //取消
        view.findViewById(R.id.tv_cancel_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Also resets the window alpha, which the dismiss listener set in showPopup does
                // as well.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f;
                    getWindow().setAttributes(lp);
                }
            }
        });
        //确认
        sure = view.findViewById(R.id.tv_popup_sure_info);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap sends a request; the countdown only delays when taps become possible.
                requestHttp();
            }
        });

        // Reuses an existing Timer; stopTime nulls it after a finished countdown, so normally a
        // new one is made here.
        if (timer == null) {
            timer = new Timer();
        }
        mCount = 5;
        // Runs on the Timer thread: with mCount reset to 5 and a 1000 ms period starting at once,
        // it posts 5, 4, 3, 2, 1, 0 about one second apart, then on the seventh run (mCount -1)
        // calls stopTime.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (mCount >= 0) {
                    Message msg = Message.obtain();
                    msg.obj = mCount;
                    mHandler.sendMessage(msg);
                    mCount--;
                } else {
                    stopTime();
                }
            }
        };
        timer.schedule(timerTask, 0, 1000);

    }

    //网络请求
    private void requestHttp() {
        // The dialog is closed in onCompleted or onError.
        showDialog();
        Map param = new HashMap();
        // All values are sent as strings; classId is whatever the last non-placeholder spinner
        // pick set, and the student name is sent untrimmed.
        param.put("teacherId", data.getId() + "");
        param.put("classId", classId);
        param.put("studentName", etStuName.getText().toString());

        // The param map is passed as-is and also turned into a request body by SetParamsUtil.
        request(ApiProvider.getInstance(this).DFService.bindTeacher(param, SetParamsUtil.getRequestBodyfromParam(this, param)),
                new BaseSubscriber<LoginResponse>(this) {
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
                    public void onNext(LoginResponse loginResponse) {
                        super.onNext(loginResponse);

                        LogUtil.e("cbc", "bindTeacher success");
                        showToast("绑定成功");
                        // These setters act on the login user held before setLoginUser is given
                        // the response rows.
                        GlobalVariable.getLoginUser().setClassName(selectedClazz);
                        GlobalVariable.getLoginUser().setName(etStuName.getText().toString());
                        GlobalVariable.getLoginUser().setSchoolName(data.getSchoolName());
                        GlobalVariable.setLoginUser(BindClazzActivity.this
                                , loginResponse.getRows());
                        UserBeanSaveUtil.saveModel(BindClazzActivity.this, loginResponse.getRows());
                        //存储上次获取token时的时间毫秒数
                        RxSPTool.putLong(BindClazzActivity.this, "tokenGetDate", System.currentTimeMillis());
                        RxSPTool.putString(BindClazzActivity.this, "access_token", loginResponse.getRows().getToken());
                        GlobalVariable.saveRefreshToken(BindClazzActivity.this, loginResponse.getRows().getRefreshToken());
                        RxSPTool.putString(BindClazzActivity.this, "key", loginResponse.getRows().getKey());
                        RxSPTool.putString(BindClazzActivity.this, "phone", loginResponse.getRows().getPhone());
                        RxSPTool.putString(BindClazzActivity.this, "_id", loginResponse.getRows().getId() + "");
                        RxSPTool.putInt(BindClazzActivity.this, "authorRole", loginResponse.getRows().getRole());
                        // Salt is saved against the phone only when the server sent one.
                        if (loginResponse.getRows().getSalt() != null) {
                            UserBeanSaveUtil.saveSalt(BindClazzActivity.this, loginResponse.getRows().getPhone(), loginResponse.getRows().getSalt());
                        }
                        RxSPTool.putInt(BindClazzActivity.this, "accountStatusCode", loginResponse.getRows().getStatus());
                        RxSPTool.putInt(BindClazzActivity.this, "schoolMode", loginResponse.getRows().getSchoolModel());
                        GlobalVariable.getLoginUser().setVipEndTime(loginResponse.getRows().getVipEndTime());
                        UserBeanSaveUtil.saveModel(getApplicationContext(), (GlobalVariable.getLoginUser()));
                        // Notifies RxBus subscribers of the new VIP end time.
                        RxBus.getDefault().post(new VipTimeUpdateBean(loginResponse.getRows().getVipEndTime()));
                        // RESULT_OK is set before navigation so a caller started for a result sees
                        // a successful bind.
                        setResult(RESULT_OK);
                        int accountStatusCode = loginResponse.getRows().getStatus();
                        // Routing by account status: 2 and 4 open ActiveVipActivity; 3 opens
                        // TeacherHomeActivity when schoolModel is 1 and role is 1,
                        // UserHomeActivity when schoolModel is 1 with another role, otherwise
                        // HomeActivity; any other status opens LoginActivity. Example: status 3
                        // with schoolModel 0 opens HomeActivity.
                        if (accountStatusCode == 2) {
                            startActivity(new Intent(getApplicationContext(), ActiveVipActivity.class));

                        } else if (accountStatusCode == 3) {
                            if (loginResponse.getRows().getSchoolModel() == 1) {
                                if (loginResponse.getRows().getRole() == 1) {
                                    startActivity(new Intent(getApplicationContext(), TeacherHomeActivity.class));
                                } else {
                                    startActivity(new Intent(getApplicationContext(), UserHomeActivity.class));
                                }
                            } else {
                                startActivity(new Intent(getApplicationContext(), HomeActivity.class));
                            }

                        } else if (accountStatusCode == 4) {
                            startActivity(new Intent(getApplicationContext(), ActiveVipActivity.class));
                        } else {
                            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        }

                        // Closes this screen after starting the next one, whichever branch ran.
                        finish();
                    }
                });
    }


    /**
     * Fetches the classes for the teacher's id and fills the spinner; the selection listener keeps
     * selectedClazz and classId in step with it.
     */
    private void getClassArrayByTeacherId() {
        Map param = new HashMap();
        param.put("id",data.getId()+"");

        request(ApiProvider.getInstance(this).DFService.getClassArrayByTeacherId(param, SetParamsUtil.getRequestBodyfromParam(this, param)),
                new BaseSubscriber<GetClassNameResponse>(this) {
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
                    public void onNext(GetClassNameResponse response) {
                        super.onNext(response);
                        List<String> clazz = new ArrayList<>();
                        // The placeholder at index 0 shifts every class by one: spinner position p
                        // maps to rows index p - 1, so position 2 takes the second row's id.
                        clazz.add("请选择班级");
                        for (int i = 0; i < response.getRows().size(); i++) {
                            clazz.add(response.getRows().get(i).getAlias());
                        }
                        clazzName.setItems(clazz);
                        // Starts on the placeholder, so the button stays disabled until a real
                        // class is chosen.
                        selectedClazz = clazz.get(0);
                        clazzName.setOnItemSelectedListener((view, position, id, item) -> {
                            clazzName.setText(clazz.get(position));
                            selectedClazz = clazz.get(position);
                            // Picking the placeholder again updates selectedClazz but leaves
                            // classId and the button state unchanged.
                            if (position != 0) {
                                classId = response.getRows().get(position - 1).getId();
                                updateSubmitButtonState();
                            }

                        });
                    }
                });

    }


    /**
     * Cancels the countdown task and Timer and unlocks the confirm button; called from the timer
     * task once mCount drops below zero. Any exception is swallowed.
     */
    private void stopTime() {
        try {
            if (this.timerTask != null) {
                this.timerTask.cancel();
                this.timerTask = null;
            }

            if (this.timer != null) {
                this.timer.cancel();
                this.timer = null;
            }
            sure.setText("确认");
            sure.setClickable(true);
        } catch (Exception e) {

        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // msg.obj carries the Integer countdown from the timer task; it is parsed through its
        // string form.
        int count = Integer.parseInt(String.valueOf(msg.obj));
        // Counts 5 down to 1 show "Ns 确认" and block taps; 0 restores the plain label and allows
        // taps.
        if (count > 0) {
            sure.setText(count + "s 确认");
            sure.setClickable(false);
        } else {
            sure.setText("确认");
            sure.setClickable(true);
        }
        return super.handleMessage(msg);
    }

}
