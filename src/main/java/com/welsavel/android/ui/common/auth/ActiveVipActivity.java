/*
 * Lets the user redeem a VIP code as either a first activation or a renewal, with isRenew choosing
 * the layout and what happens after success. pasteCode and activate are static and package-visible
 * so that ActiveVipCommitActivity can reuse the same paste and submit path. activate cleans the
 * code and posts it, and on a reply with rows it hands over to onActivated. onActivated stores the
 * account data, broadcasts the new VIP end time, and shows a full-screen popup whose dismissal
 * finishes the activity.
 */
package com.welsavel.android.ui.common.auth;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.rxbus.RxBus;
import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.LoginResponse;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.msg.VipTimeUpdateBean;
import com.welsavel.android.simplemode.TeacherHomeActivity;
import com.welsavel.android.simplemode.UserHomeActivity;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.HomeActivity;
import com.welsavel.android.ui.mine.BuyCardActivity;
import com.welsavel.android.ui.mine.MemberOrderActivity;
import com.welsavel.android.utils.SetParamsUtil;
import com.welsavel.android.utils.UserBeanSaveUtil;
import com.welsavel.android.widget.SpaceEditText;
import com.vondear.rxtool.RxSPTool;

import java.util.HashMap;
import java.util.Map;

import me.hz.framework.http.BaseSubscriber;

/**
 * 激活/续费会员：激活码提交到 api/account/vipActivate，成功与否以服务器的回答为准。
 * Extras: isRenew (opened from inside the app), isOrderPaste + vipCode (handed over by MemberOrderActivity).
 */
public class ActiveVipActivity extends BaseDbActivity {

    @BindView(R.id.ll_active_vip)
    LinearLayout llActiveVip;
    @BindView(R.id.tv_active)
    TextView tvActivie;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_quit)
    TextView tv_quit;
    @BindView(R.id.ll_jihuo)
    LinearLayout ll_jihuo;
    @BindView(R.id.ll_xufei)
    LinearLayout ll_xufei;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.img_vip_back)
    ImageView img_vip_back;
    @BindView(R.id.et_vip_code)
    SpaceEditText etVipCode;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.btn_get_vipcode)
    Button btn_get_vipcode;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.btn_paste)
    Button btn_paste;
    @BindView(R.id.sc_bg)
    ScrollView sc_bg;
    @BindView(R.id.ll_intro)
    LinearLayout ll_intro;

    /**
     * Read once from the intent in initViewAndData and then captured by the commit click handler.
     */
    private boolean isRenew;

    @Override
    public int getLayoutId() {
        return R.layout.activity_active_vip;
    }

    @Override
    public void initViewAndData() {
        inVisableDbTitleBar();
        isRenew = getIntent().getBooleanExtra("isRenew", false);
        // 续费(应用内打开)显示续费说明；登录时账号未开通/到期显示激活说明并可退出
        ll_xufei.setVisibility(isRenew ? View.VISIBLE : View.GONE);
        ll_jihuo.setVisibility(isRenew ? View.GONE : View.VISIBLE);
        tv_quit.setVisibility(isRenew ? View.GONE : View.VISIBLE);
        tvActivie.setText(isRenew ? "续费会员" : "激活会员");
        // Only teachers get the teacher button background here; ActiveVipCommitActivity applies it
        // to every user.
        if (isTeacher()) {
            teacherBtnBg(btnCommit);
        }
        // A code passed in from the order screen is pre-filled after trimming; an empty or missing
        // vipCode leaves the field blank.
        if (getIntent().getBooleanExtra("isOrderPaste", false)) {
            String vipCode = getIntent().getStringExtra("vipCode");
            if (!TextUtils.isEmpty(vipCode)) {
                etVipCode.setText(vipCode.trim());
            }
        }

        img_vip_back.setOnClickListener(v -> finish());
        tv_quit.setOnClickListener(v -> finish());
        btn_paste.setOnClickListener(v -> pasteCode(this, etVipCode));
        btnCommit.setOnClickListener(v -> activate(this, etVipCode, isRenew));
        // One listener is shared by the buy text and the get-code button, so both open
        // BuyCardActivity.
        View.OnClickListener buy = v -> startActivity(new Intent(this, BuyCardActivity.class));
        tvBuy.setOnClickListener(buy);
        btn_get_vipcode.setOnClickListener(buy);
        tv_right.setText("会员订单");
        tv_right.setOnClickListener(v -> startActivity(new Intent(this, MemberOrderActivity.class)));
    }

    /**
     * Fills the field with the first clipboard item, trimmed, and moves the cursor to its end.
     */
    static void pasteCode(Context context, SpaceEditText editText) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm == null ? null : cm.getPrimaryClip();
        // A missing clipboard service, an empty clip, or a first item with no text all lead to the
        // same toast, and the field is left unchanged.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            Toast.makeText(context, "剪贴板中没有激活码", Toast.LENGTH_SHORT).show();
            return;
        }
        editText.setText(clip.getItemAt(0).getText().toString().trim());
        editText.setSelection(editText.getText().length());
    }

    /**
     * Sends the code (spaces removed) as {vipCode}. A refusal comes back as ApiException and
     * BaseSubscriber shows the server's message.
     */
    static void activate(BaseDbActivity act, SpaceEditText editText, boolean isRenew) {
        // Every space is removed, not only the outer ones, so "AB CD EF" is sent as "ABCDEF".
        String code = editText.getText().toString().replace(" ", "").trim();
        if (TextUtils.isEmpty(code)) {
            act.showToast("请输入激活码");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("vipCode", code);
        // The dialog is dismissed in onNext, onError and onCompleted, so it closes on whichever
        // path the request ends.
        act.showDialog("正在激活...");
        act.request(ApiProvider.getInstance(act).DFService.ActiveteVip(SetParamsUtil.getRequestBodyfromParam(act, map)),
                new BaseSubscriber<LoginResponse>(act) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        act.dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        act.dismissDialog();
                    }

                    @Override
                    public void onNext(LoginResponse response) {
                        // super.onNext runs first, and the reply is then checked here.
                        super.onNext(response);
                        act.dismissDialog();
                        // A reply without rows counts as a failure: the server's message is shown
                        // if there is one, and the fixed failure text otherwise.
                        if (response == null || response.getRows() == null) {
                            act.showToast(response != null && !TextUtils.isEmpty(response.getMessage()) ? response.getMessage() : "激活失败");
                            return;
                        }
                        onActivated(act, response.getRows(), isRenew);
                    }
                });
    }

    /**
     * Saves what the activation returned and then shows the success popup.
     */
    private static void onActivated(BaseDbActivity act, LoginResponse.RowsBean rows, boolean isRenew) {
        // The status code is always stored, even when neither of the branches below runs.
        RxSPTool.putInt(act, "accountStatusCode", rows.getStatus());
        // When a token comes back, the whole session is replaced: token, its timestamp, refresh
        // token, key and login user. Without a token, only the VIP end time of an already
        // logged-in user is updated; with no such user, nothing else is saved.
        if (!TextUtils.isEmpty(rows.getToken())) {
            RxSPTool.putString(act, "access_token", rows.getToken());
            RxSPTool.putLong(act, "tokenGetDate", System.currentTimeMillis());
            GlobalVariable.saveRefreshToken(act, rows.getRefreshToken());
            RxSPTool.putString(act, "key", rows.getKey());
            GlobalVariable.setLoginUser(act, rows);
            UserBeanSaveUtil.saveModel(act, rows);
        } else if (GlobalVariable.getLoginUser() != null) {
            GlobalVariable.getLoginUser().setVipEndTime(rows.getVipEndTime());
            UserBeanSaveUtil.saveModel(act, GlobalVariable.getLoginUser());
        }
        // Posted in both cases so that other screens can refresh the VIP end time they show.
        RxBus.getDefault().post(new VipTimeUpdateBean(rows.getVipEndTime()));

        View view = act.getLayoutInflater().inflate(R.layout.pop_activevip_success, null);
        // The popup fills the screen, and the true argument makes it focusable.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // The suffix is empty when there is no end time, so the tip then reads just "激活成功" or
        // "续费成功"; otherwise it reads, for example, "激活成功，有效期至<end>".
        String end = TextUtils.isEmpty(rows.getVipEndTime()) ? "" : "，有效期至" + rows.getVipEndTime();
        ((TextView) view.findViewById(R.id.tv_tips)).setText((isRenew ? "续费成功" : "激活成功") + end);
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> popupWindow.dismiss());
        popupWindow.setOnDismissListener(() -> {
            // 应用内续费直接返回；登录流程中激活成功后进入首页
            if (!isRenew && rows.getStatus() == 3) {
                Intent intent;
                // When getSchoolModel() is 1, the role picks between the two simple-mode homes
                // (role 1 opens TeacherHomeActivity); any other value opens HomeActivity.
                if (rows.getSchoolModel() == 1) {
                    intent = new Intent(act, rows.getRole() == 1 ? TeacherHomeActivity.class : UserHomeActivity.class);
                } else {
                    intent = new Intent(act, HomeActivity.class);
                }
                act.startActivity(intent);
            }
            // This runs on every dismissal, whether from tv_ok or any other way the popup closes,
            // so the activity always finishes after success.
            act.finish();
        });
        popupWindow.showAtLocation(act.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
