/*
 * Runs the account ("mine") tab. On setup it picks a teacher or student layout from the login
 * user's role, fills the name, phone and school text, and requests the user detail; that response
 * stores the account, loads the avatar and then asks for the unread message count. Every menu row
 * and button goes through one ButterKnife click handler, which mostly launches plain activities
 * but gates some entries on VIP status, device binding and storage/audio permissions. The
 * isBindDevice flag is written by the RxBus handlers and by getByPhone and read by getBindDevice,
 * so its value depends on which of these ran last. Popups for permission tips, VIP offers and
 * family-phone hints are built on each use and shown centered over a bound view.
 */
package com.welsavel.android.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.BucketConfig;
import com.welsavel.android.api.response.AccountInfoResponse;
import com.welsavel.android.api.response.GetByPhoneResponse;
import com.welsavel.android.api.response.GetMessageCountResponse;
import com.welsavel.android.api.response.SystemConfigResponse;
import com.welsavel.android.common.GlobalConfig;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.impush.ImUnreadCount;
import com.welsavel.android.msg.OnlineBindT2Finish;
import com.welsavel.android.msg.UnBindT2;
import com.welsavel.android.msg.VipTimeUpdateBean;
import com.welsavel.android.ui.account.EditUserDataActivity;
import com.welsavel.android.ui.account.ListenRecordActivity;
import com.welsavel.android.ui.account.MessageManageActivity;
import com.welsavel.android.ui.account.MineCollActivity;
import com.welsavel.android.ui.account.QuestionActivity;
import com.welsavel.android.ui.account.SafeActivity;
import com.welsavel.android.ui.account.SettingsActivity;
import com.welsavel.android.ui.common.auth.ActiveVipActivity;
import com.welsavel.android.ui.device.DeviceManageListActivity;
import com.welsavel.android.ui.device.FamilyPhoneActivity;
import com.welsavel.android.ui.mine.BuyCardActivity;
import com.welsavel.android.ui.mine.FeedBackActivity;
import com.welsavel.android.ui.mine.ListenStudyRecordActivity;
import com.welsavel.android.ui.mine.MemberOrderActivity;
import com.welsavel.android.ui.mine.OfflineCacheActivity;
import com.welsavel.android.ui.mine.ReleaseTaskActivity;
import com.welsavel.android.ui.mine.ShoppingMallActivity;
import com.welsavel.android.ui.mine.StudyMissionActivity;
import com.welsavel.android.ui.mine.UnifiedStudyRecordActivity;
import com.welsavel.android.ui.teacher.MyStudentActivity;
import com.welsavel.android.ui.teacher.StudyManageActivity;
import com.welsavel.android.utils.GlideUtils;
import com.welsavel.android.utils.ObsUpLoadUtils;
import com.welsavel.android.utils.SetParamsUtil;
import com.welsavel.android.utils.UserBeanSaveUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.vondear.rxtool.RxSPTool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.base.BaseFragment;
import me.hz.framework.http.BaseSubscriber;
import me.hz.framework.picasso.CircleTransform;

/**
 * 我的 Fragment 页面
 */
public class FragmentMine extends BaseFragment {

    @Override
    public int setContent() {
        return R.layout.fragment_account;
    }

    /*控件 start*/

    @BindView(R.id.rl_account_head)
    RelativeLayout rlAccountHead;
    /**
     * Clicking the avatar opens the profile editor. initUserHead fills it with either a network
     * portrait or the default drawable.
     */
    @BindView(R.id.iv_account_userhead)
    ImageView ivAccountUserhead;


    @BindView(R.id.tv_account_username)
    TextView tvAccountUsername;
    /**
     * Shown only on the teacher path, where it holds the prefixed, zero-padded id built by
     * getTeacherId.
     */
    @BindView(R.id.tv_account_id)
    TextView tv_account_id;
    @BindView(R.id.tv_teacher)
    TextView tv_teacher;


    @BindView(R.id.tv_account_phone)
    TextView tvAccountPhone;
    @BindView(R.id.tv_account_userclass)
    TextView tvAccountUserclass;
    @BindView(R.id.tv_account_teachername)
    TextView tvAccountTeachername;
    /**
     * The teacher menu sets this divider to GONE and the student menu sets it to INVISIBLE, so
     * only on the student path does it still take up layout space.
     */
    @BindView(R.id.line_my_student)
    View lineMyStudent;


    @BindView(R.id.tv_account_messagecenter)
    TextView tvAccountMessagecenter;
    @BindView(R.id.rl_account_messagecenter)
    RelativeLayout rlAccountMessagecenter;
    @BindView(R.id.tv_account_activevip)
    TextView tvAccountActivevip;
    @BindView(R.id.rl_account_activevip)
    RelativeLayout rlAccountActivevip;

    @BindView(R.id.tv_account_setting)
    TextView tvAccountSetting;
    @BindView(R.id.rl_account_setting)
    RelativeLayout rlAccountSetting;

    /**
     * getMessageCnt toggles this unread dot between VISIBLE and INVISIBLE, so its space in the
     * layout is kept either way.
     */
    @BindView(R.id.tv_message_dot)
    TextView tvMessageDot;


    /*我的学生 start*/
    @BindView(R.id.rl_my_student)
    RelativeLayout rlMyStudent;
    /**
     * A second entry point to the same student list as rlMyStudent; both click cases call
     * gotoMyStudent.
     */
    @BindView(R.id.rl_my_student_teacher)
    RelativeLayout rlMyStudentTeacher;

    //教师界面
    @BindView(R.id.ll_mine_buttons_teacher)
    LinearLayout llMineButtonsTeacher;
    @BindView(R.id.pnl_mine_coll_teacher)
    RelativeLayout pnlMineCollTeacher;
    @BindView(R.id.pnl_mine_msg_teacher)
    RelativeLayout pnlMineMsgTeacher;
    @BindView(R.id.pnl_mine_offline_teacher)
    RelativeLayout pnlMineOfflineTeacher;
    @BindView(R.id.pnl_release_task_teacher)
    RelativeLayout pnlReleaseTaskTeacher;

    //功能区
    @BindView(R.id.ll_mine_function_row1)
    LinearLayout llMineFunctionRow1;
    /**
     * Together with row 1, this is the student function grid. The teacher menu hides both rows and
     * shows llMineButtonsTeacher instead.
     */
    @BindView(R.id.ll_mine_function_row2)
    LinearLayout llMineFunctionRow2;
    /**
     * Hidden by the teacher menu. For other roles, a click goes through the notVip check before
     * opening the device list.
     */
    @BindView(R.id.pnl_mine_device_res)
    RelativeLayout pnlMineDeviceRes;
    @BindView(R.id.pnl_mine_history)
    RelativeLayout pnlMineHistory;
    @BindView(R.id.pnl_mine_offline)
    RelativeLayout pnlMineOffline;
    /**
     * initRoleView shows this panel only for role 2. Its click also requires the storage and audio
     * permissions.
     */
    @BindView(R.id.pnl_mine_study_mission)
    RelativeLayout pnlMineStudyMission;
    @BindView(R.id.pnl_mine_study_record)
    RelativeLayout pnlMineStudyRecord;
    /**
     * These four icons, plus the message and collection icons, are swapped to teacher drawables by
     * initRoleView for every role other than 2.
     */
    @BindView(R.id.iv_mine_device_res)
    ImageView ivMineDeviceRes;
    @BindView(R.id.iv_mine_offline)
    ImageView ivMineOffline;
    @BindView(R.id.iv_mine_study_mission)
    ImageView ivMineStudyMission;
    @BindView(R.id.iv_mine_study_record)
    ImageView ivMineStudyRecord;

    @BindView(R.id.rl_normal_question)
    RelativeLayout reNormalQuestion;
    /**
     * Besides opening the security screen, this row serves as the anchor view whose window the
     * VIP-offer popup is shown in.
     */
    @BindView(R.id.rl_safe)
    RelativeLayout rlSafe;
    /**
     * Visible only on the student path. A click starts the getByPhone device lookup rather than
     * opening a screen directly.
     */
    @BindView(R.id.rl_family_phone)
    RelativeLayout rl_family_phone;


    //学生界面
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    /**
     * Student-only VIP area. initStudentInfo sets the title to the expiry-date label in both the
     * VIP and the non-VIP branch.
     */
    @BindView(R.id.tv_vip_title)
    TextView tvVipTitle;//权益标题
    /**
     * Shows only the date part of the VIP end time, cut at the first "T" or space. Non-VIP users
     * see the not-opened text instead.
     */
    @BindView(R.id.tv_vip_time)
    TextView tvVipTime;//日期
    /**
     * Both this button and the VIP row open ActiveVipActivity with isRenew set. Its label is
     * changed to the activate text when the user is not a VIP and on every non-empty VIP time
     * update.
     */
    @BindView(R.id.btn_renew)
    Button btnRenew;//续费
    @BindView(R.id.btn_buy)
    Button btn_buy;//购买套餐

    @BindView(R.id.pnl_listen)
    RelativeLayout pnl_listen;
    @BindView(R.id.iv_mine_coll)
    ImageView iv_mine_coll;
    @BindView(R.id.iv_mine_msg)
    ImageView iv_mine_msg;

    /**
     * The family-phone unread dot. It is hidden on an UnBindT2 event and otherwise toggled by
     * getBindDevice, and only while a device counts as bound.
     */
    @BindView(R.id.tv_familyphone_dot)
    TextView tv_familyphone_dot;


    /*控件 end*/

    public static final int EDITDATA_REQUEST_CODE = 0;
    //常量 Const

    private boolean isBindDevice = true; //是否绑定设备
    private boolean imLoginSuccess = false;


    /**
     * Role 1 takes the teacher branch and every other value takes the student branch. initRoleView
     * instead splits on role 2, so a role that is neither 1 nor 2 gets the student menu with
     * teacher icons and hidden study panels.
     */
    @Override
    public void initViewAndData() {
        if (GlobalVariable.getLoginUser().getRole() == 1) {
            initTeacherInfo();
            initTeacherMenu();
        } else {
            initStudentInfo();
            initStudentMenu();
        }
        // Runs after the menu setup so that its study-panel visibility wins. For role 2 this
        // re-shows the record and mission panels that the student menu leaves untouched.
        initRoleView();
        // Asynchronous. The avatar and the message dot stay at their layout defaults until this
        // response arrives.
        getUserDetail();

        // Each RxBus subscription uses this fragment as its subscriber tag, and the callbacks
        // touch the bound views and the isBindDevice flag directly.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<UnBindT2>() {
            @Override
            public void onEvent(UnBindT2 unBindT2) {
                // Clearing the flag also stops getBindDevice from showing the dot or posting
                // counts until an OnlineBindT2Finish event or a later getByPhone lookup sets it
                // again.
                tv_familyphone_dot.setVisibility(View.GONE);
                isBindDevice = false;
            }
        });
        RxBus.getDefault().subscribe(this, new RxBus.Callback<OnlineBindT2Finish>() {
            @Override
            public void onEvent(OnlineBindT2Finish t2Finish) {
                isBindDevice = true;
            }
        });
        RxBus.getDefault().subscribe(this, new RxBus.Callback<VipTimeUpdateBean>() {
            @Override
            public void onEvent(VipTimeUpdateBean vipTimeUpdateBean) {
                // A value like "yyyy-MM-ddTHH:mm:ss" is split on "T" and keeps "yyyy-MM-dd". A
                // space-separated value keeps the text before the first space, and a value with
                // neither keeps the whole string.
                String vip = vipTimeUpdateBean.vipTime;
                // A null or empty time leaves both the date text and the button label unchanged.
                if (!TextUtils.isEmpty(vip)) {
                    if (vip.contains("T")) {
                        String s[] = vip.split("T");
                        tvVipTime.setText(s[0]);
                    } else {
                        String s[] = vip.split(" ");
                        tvVipTime.setText(s[0]);
                    }
                    btnRenew.setText("激活会员");
                }
            }
        });
    }

    /**
     * 获取用户信息
     */
    private void getUserDetail() {
        // No request parameters are sent. SetParamsUtil builds the request body from the empty
        // map.
        Map<String, String> map = new HashMap<>();
        request(ApiProvider.getInstance(getActivity()).DFService
                        .getUserDetail(SetParamsUtil.getRequestBodyfromParam(getActivity(), map)),
                new BaseSubscriber<AccountInfoResponse>(getActivity()) {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(AccountInfoResponse response) {
                        super.onNext(response);
                        // Assumes getRows() is non-null. Everything after this line works on the
                        // same row object.
                        Log.i("userdetail", response.getRows().getId() + "");
                        // The account is persisted and then set globally before initUserHead runs,
                        // because initUserHead reads the portrait from
                        // GlobalVariable.getAccountUser().
                        UserBeanSaveUtil.saveModel(getActivity(), response.getRows());
                        GlobalVariable.setAccountUser(getActivity(), response.getRows());
                        initUserHead();
                        // The message count is requested only after a successful detail response.
                        // A failed detail request leaves the unread dot in its layout state.
                        getMessageCnt();

                        //保存IM登录信息
                        RxSPTool.putString(getActivity(), "SP_KEY_IM_ID", response.getRows().getId() + "");
                        // The IM id and signature are stored under the same preference keys that
                        // famliyPhoneIm reads back.
                        RxSPTool.putString(getActivity(), "SP_KEY_IM_SIGN", response.getRows().getImSign());

                    }

                });
    }

    /**
     * 已绑定设备时根据未读数显示红点，并广播未读数
     */
    public void getBindDevice(int cnt) {
        // Public so code outside this fragment can push counts in. The null check skips updates
        // before the views are bound. For example, cnt 3 shows the dot and posts ImUnreadCount(3),
        // and cnt 0 hides it and posts ImUnreadCount(0).
        if (isBindDevice && tv_familyphone_dot != null) {
            if (cnt > 0) {
                tv_familyphone_dot.setVisibility(View.VISIBLE);
            } else {
                tv_familyphone_dot.setVisibility(View.GONE);
            }
            // The unread count is broadcast only inside the bound-device branch, so nothing is
            // posted while isBindDevice is false.
            RxBus.getDefault().post(new ImUnreadCount(cnt));
        }

    }

    public void unLineMessage() {

    }

    /*显示家庭手机的小弹窗*/
    public void showPopFamilyPhoneTips() {
        // Inflated with a null parent, so the popup's size comes from the WRAP_CONTENT arguments.
        // The final true makes the popup focusable, so back presses and outside touches reach it.
        View view = getLayoutInflater().inflate(R.layout.pop_familyphone_tips, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setOutsideTouchable(true);
        // A non-null background is what lets setOutsideTouchable dismiss the popup on older
        // platform versions. The color itself is fully transparent.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        popupWindow.setTouchable(true);
        // Whatever closes the popup (an outside touch, back, or dismiss), the listener restores
        // the window alpha to 1.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                popupWindow.dismiss();
            }
        });
        // Dims the whole activity window to half opacity before showing the popup. The dismiss
        // listener above is the only place that undoes this.
        setBackgroundAlpha(0.5f);
        // The anchor view only supplies the window token. The popup is centered in that window
        // with no offset.
        popupWindow.showAtLocation(rlAccountHead, Gravity.CENTER, 0, 0);

    }

    /**
     * 教师用户
     */
    private void initTeacherInfo() {
        tvAccountUsername.setText(GlobalVariable.getLoginUser().getName());
        tvAccountPhone.setText(GlobalVariable.getLoginUser().getPhone());
        tvAccountUserclass.setText("学校: " + GlobalVariable.getLoginUser().getSchoolName());
        tv_teacher.setVisibility(View.VISIBLE);

        tv_account_id.setVisibility(View.VISIBLE);
        // The id is turned into a Long through its string form and then prefixed. For example, id
        // 42 becomes "0000042" and is shown as "10000042".
        tv_account_id.setText("账号:" + getTeacherId(Long.valueOf("" + GlobalVariable.getLoginUser().getId())));
    }

    /**
     * 教师账号：前缀1加上补足7位的用户id
     */
    public String getTeacherId(Long id) {
        // %07d left-pads with zeros to seven digits but never truncates. For example, 12345678
        // gives "112345678", with nine digits in total.
        return "1" + String.format("%07d", id);
    }

    /**
     * 学生用户
     */
    private void initStudentInfo() {
        // The VIP check reads a stored status code, not the login user object.
        if (notVip()) {
            btnRenew.setText("激活会员");
            tvVipTitle.setText("会员到期日:");
            tvVipTime.setText("未开通");
        } else {
            // The date part is extracted with the same "T"-or-space rule as the VipTimeUpdateBean
            // handler. An empty end time shows an empty date.
            String dateTime = GlobalVariable.getLoginUser().getVipEndTime();
            String realTime = "";
            if (!TextUtils.isEmpty(dateTime)) {
                if (dateTime.contains("T")) {
                    String s[] = dateTime.split("T");
                    realTime = s[0];
                } else {
                    String s[] = dateTime.split(" ");
                    realTime = s[0];
                }
            }

            tvVipTitle.setText("会员到期日:");
            tvVipTime.setText(realTime);
        }

        tvAccountUsername.setText(GlobalVariable.getLoginUser().getName());
        tvAccountPhone.setText(GlobalVariable.getLoginUser().getPhone());
        String school = "";
        // With no school name, only the class name is shown. Otherwise the text is "school class",
        // joined by a space.
        if (TextUtils.isEmpty(GlobalVariable.getLoginUser().getSchoolName())) {
            school = GlobalVariable.getLoginUser().getClassName();
        } else {
            school = GlobalVariable.getLoginUser().getSchoolName() + " " + GlobalVariable.getLoginUser().getClassName();
        }
        tvAccountUserclass.setText("学校: " + school);

    }


    /**
     * 学生版菜单
     */
    private void initStudentMenu() {
        // Student layout: the student list is hidden, the VIP row and family phone are shown, and
        // the two function rows replace the teacher button grid.
        rlMyStudent.setVisibility(View.GONE);
        lineMyStudent.setVisibility(View.INVISIBLE);
        llVip.setVisibility(View.VISIBLE);
        rl_family_phone.setVisibility(View.VISIBLE);


        llMineButtonsTeacher.setVisibility(View.GONE);
        llMineFunctionRow1.setVisibility(View.VISIBLE);
        llMineFunctionRow2.setVisibility(View.VISIBLE);

        // The system config is fetched only on the student path, so on the teacher path the mall
        // row keeps the GONE state set by initTeacherMenu.
        getAppConfig();

    }

    protected void getAppConfig() {
        Map<String, String> params = new HashMap<>();
        request(ApiProvider.getInstance(getContext()).DFService
                        .getConfig(SetParamsUtil.getRequestBodyfromParam(getContext(), params)),
                new BaseSubscriber<SystemConfigResponse>(getContext()) {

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
                        // Stored globally first, because the openMall check below reads the value
                        // back through GlobalVariable.getSystemConfig().
                        GlobalVariable.setSystemConfig(response.getRows());
                        Gson gson = new Gson();
                        // bucketConfig arrives as a JSON array string. Gson parses it into a
                        // List<BucketConfig>, and only the first element is kept. An empty array
                        // makes get(0) throw, and the mall visibility below is then not updated.
                        GlobalVariable.setBucket_CONFIG((BucketConfig) ((List) gson.fromJson(response.getRows().getBucketConfig(), new TypeToken<List<BucketConfig>>() {
                        }.getType())).get(0));

                        // When the configured base URL contains "api.core", the static
                        // MOKAO_OBJECT_USERID used by the upload helper is cleared to an empty
                        // string.
                        if (GlobalConfig.getBaseUrl().contains("api.core")) {
                            ObsUpLoadUtils.MOKAO_OBJECT_USERID = "";
                        }
                        // An openMall value of 1 hides the mall row, and any other value shows it.
                        if (GlobalVariable.getSystemConfig().getOpenMall() == 1) {
                            ll_shopping_mall.setVisibility(View.GONE);
                        } else {
                            ll_shopping_mall.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * 教师版本菜单
     */
    private void initTeacherMenu() {

        // Teacher layout: the student-list entry is shown and its divider removed entirely.
        rlMyStudent.setVisibility(View.VISIBLE);
        lineMyStudent.setVisibility(View.GONE);

        llVip.setVisibility(View.GONE);//不显示会员的信息
        rl_family_phone.setVisibility(View.GONE);
        rl_member_order.setVisibility(View.GONE);
        ll_shopping_mall.setVisibility(View.GONE);

        // Task publishing is enabled only here. Its click id is handled in onViewClick together
        // with the teacher-grid copy of the same action.
        pnl_release_task.setVisibility(View.VISIBLE);

        pnlMineHistory.setVisibility(View.GONE); //听课历史
        pnlMineDeviceRes.setVisibility(View.GONE); //设备资源
        pnlMineStudyMission.setVisibility(View.GONE); //学习任务
        pnlMineStudyRecord.setVisibility(View.GONE); //学习记录


        // The teacher button grid replaces both student function rows.
        llMineButtonsTeacher.setVisibility(View.VISIBLE);
        llMineFunctionRow1.setVisibility(View.GONE);
        llMineFunctionRow2.setVisibility(View.GONE);

    }

    /*根据账户身份不同显示不同的账户信息 end*/

    /*
     * 用户头像
     * */
    private void initUserHead() {
        // The account user stays null until getUserDetail succeeds. Until then, the default
        // drawable is loaded and cropped to a circle, skipping both the memory and the network
        // cache.
        if (GlobalVariable.getAccountUser() == null) {
            Picasso.with(getActivity())
                    .load(R.drawable.ic_default_userhead)
                    .error(R.drawable.ic_default_userhead)
                    .transform(new CircleTransform())
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(ivAccountUserhead);
        } else {
            // An empty portrait URL falls back to the same default drawable as a missing account.
            // A non-empty one is handed to GlideUtils.
            String portraitUrl = GlobalVariable.getAccountUser().getPortraitUrl();
            if (TextUtils.isEmpty(portraitUrl)) {
                Picasso.with(getActivity())
                        .load(R.drawable.ic_default_userhead)
                        .error(R.drawable.ic_default_userhead)
                        .transform(new CircleTransform())
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .into(ivAccountUserhead);
            } else {
                GlideUtils.displayHeadImage(getActivity(), ivAccountUserhead, portraitUrl);

            }
        }

    }


    /*根据角色不同显示不同的界面 start*/
    private void initRoleView() {
        // Only role 2 counts as a student here, which differs from the role == 1 test used in
        // initViewAndData and onActivityResult.
        if (GlobalVariable.getLoginUser().getRole() == 2) {//学生界面
            pnlMineStudyRecord.setVisibility(View.VISIBLE); //学习记录
            pnlMineStudyMission.setVisibility(View.VISIBLE); //学习任务
            // The history panel is hidden for every role, since both branches set it to GONE.
            pnlMineHistory.setVisibility(View.GONE); //学习历史都不显示了
        } else {//教师及其他角色界面

            pnlMineStudyRecord.setVisibility(View.GONE); //学习记录
            pnlMineStudyMission.setVisibility(View.GONE); //学习任务
            pnlMineHistory.setVisibility(View.GONE); //听课历史都不显示了

            // Any role other than 2 gets the teacher icon set, including on panels that the
            // teacher menu hides.
            ivMineDeviceRes.setImageResource(R.drawable.ic_device_res_teacher);
            ivMineOffline.setImageResource(R.drawable.ic_offline_teacher);
            ivMineStudyMission.setImageResource(R.drawable.ic_study_mission_teacher);
            ivMineStudyRecord.setImageResource(R.drawable.ic_study_record_teacher);
            iv_mine_msg.setImageResource(R.drawable.ic_msg_teahcer);
            iv_mine_coll.setImageResource(R.drawable.ic_coll_teahcer);
            //个人中心的图标是不同的
        }
    }


    /**
     * 发布任务
     */
    private void gotoReleaseTaks() {
        // Reached from both the student-grid and the teacher-grid task entries.
        Intent i = new Intent(getActivity(), ReleaseTaskActivity.class);
        startActivity(i);
    }

    /**
     * 在线商城
     */
    private void gotoShoppingMall() {
        Intent i = new Intent(getActivity(), ShoppingMallActivity.class);
        startActivity(i);
    }

    @BindView(R.id.ll_shopping_mall)
    LinearLayout ll_shopping_mall;

    /**
     * 意见反馈
     */
    private void gotoFeedback() {
        Intent i = new Intent(getActivity(), FeedBackActivity.class);
        startActivity(i);

    }

    /**
     * 离线缓存
     */
    private void gotoOfflineCache() {
        Intent i = new Intent(getActivity(), OfflineCacheActivity.class);
        startActivity(i);
    }

    /**
     * 学习记录
     */
    private void gotoStudyRecord() {
        // Opens the unified record screen. The older listen-history screen is reached separately
        // through gotoStudyHistory.
        Intent i = new Intent(getActivity(), UnifiedStudyRecordActivity.class);
        startActivity(i);
    }

    /**
     * 学习任务，需先获得存储和录音权限
     */

    private void gotoStudyMission() {
        // Both the all-files and the audio-recording permission must already be granted to go
        // straight in. Otherwise the explanation popup runs first, and the activity opens only
        // when its callback reports true.
        if (!XXPermissions.isGranted(getActivity(), Permission.MANAGE_EXTERNAL_STORAGE, Permission.RECORD_AUDIO)) {
            showQuanXianTips(new QuanXianCallBack() {
                @Override
                public void onResult(boolean quanxian) {
                    if (quanxian) {
                        // This launch happens only when the callback reports true. A cancel or a
                        // denial just closes the flow without opening anything.
                        Intent i = new Intent(getActivity(), StudyMissionActivity.class);
                        startActivity(i);
                    }
                }
            });


        } else {
            Intent i = new Intent(getActivity(), StudyMissionActivity.class);
            startActivity(i);
        }
    }

    /**
     * 购买点播卡
     */
    private void gotoBuyCard() {
        Intent i = new Intent(getActivity(), BuyCardActivity.class);
        startActivity(i);
    }

    /**
     * 会员订单
     */
    private void gotoMemberOrder() {
        Intent i = new Intent(getActivity(), MemberOrderActivity.class);
        startActivity(i);
    }

    @BindView(R.id.pnl_release_task)
    RelativeLayout pnl_release_task;

    @BindView(R.id.rl_member_order)
    RelativeLayout rl_member_order;

    /**
     * 设备资源，非会员时弹出开通会员提示
     */
    private void gotoDeviceRes() {
        // Non-VIP users get the full-screen offer popup instead of the device list.
        if (notVip()) {
            openVip();
        } else {
            Intent i = new Intent(getActivity(), DeviceManageListActivity.class);
            startActivity(i);
        }
    }

    /**
     * Status codes 2 and 4 count as non-VIP. Every other stored value, including 0, counts as VIP.
     */
    public boolean notVip() {
        int accountStatusCode = RxSPTool.getInt(getActivity(), "accountStatusCode");
        if (accountStatusCode == 2) {
            return true;
        } else if (accountStatusCode == 4) {
            return true;
        }
        return false;
    }

    /**
     * The offer popup fills the screen and is focusable. Its close image only dismisses it, and
     * its open image launches activation and then dismisses it.
     */
    public void openVip() {
        View view = getLayoutInflater().inflate(R.layout.pop_open_vip, null);

        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        View img_open_vip = view.findViewById(R.id.img_open_vip);
        View img_close_open_vip = view.findViewById(R.id.img_close_open_vip);
        img_close_open_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        img_open_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), ActiveVipActivity.class);
                // Passes the same isRenew flag as activateVIP, so both paths open the activation
                // screen the same way.
                i.putExtra("isRenew", true);
                startActivity(i);
                popupWindow.dismiss();
            }
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        // Uses the security row only for its window token, and the popup is centered. Unlike the
        // family-phone tip, this popup does not change the window alpha.
        popupWindow.showAtLocation(rlSafe, Gravity.CENTER, 0, 0);
    }

    /**
     * 听课历史
     */
    private void gotoStudyHistory() {
        Intent i = new Intent(getActivity(), ListenStudyRecordActivity.class);
        startActivity(i);
    }

    /**
     * 跳转到教学管理
     */
    private void gotoStudyManage() {
        Intent i = new Intent(getActivity(), StudyManageActivity.class);
        startActivity(i);
    }

    /**
     * 普通答疑，跳转到问答列表
     */
    private void normalQuestion() {
        Intent i = new Intent(getActivity(), QuestionActivity.class);
        startActivity(i);
    }

    /**
     * Only delegates to the base class. The RxBus subscriptions made in initViewAndData are not
     * unregistered here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * A single click handler for every row and button. The mall click is bound to
     * pnl_shopping_mall, while visibility is controlled through the bound ll_shopping_mall
     * container.
     */
    @OnClick({R.id.rl_normal_question, R.id.iv_account_userhead, R.id.rl_account_messagecenter, R.id.rl_account_activevip,
            R.id.rl_account_setting, R.id.ll_vip, R.id.btn_renew, R.id.btn_buy, R.id.pnl_listen,
            R.id.rl_safe,

            R.id.pnl_shopping_mall,//在线商城
            R.id.rl_family_phone,//家庭手机
            R.id.rl_member_order,//会员订单

            //home
            R.id.pnl_mine_history,
            R.id.pnl_mine_study_record,
            R.id.pnl_mine_study_mission,
            R.id.pnl_mine_device_res,

            //老师
            R.id.rl_my_student, R.id.rl_my_student_teacher, R.id.pnl_mine_offline_teacher, R.id.pnl_mine_coll_teacher,
            R.id.pnl_mine_msg_teacher, R.id.pnl_release_task, R.id.pnl_release_task_teacher,

            //学生
            R.id.pnl_mine_msg, R.id.pnl_mine_offline, R.id.pnl_mine_coll, R.id.rl_account_feedback
    })
    public void onViewClick(View v) {
        // Dispatches on the view id. Several ids share one action, such as both my-student rows
        // and both task rows.
        switch (v.getId()) {
            //跳转到任务
            case R.id.pnl_mine_study_mission:
                gotoStudyMission();
                break;
            //跳转到消息界面
            case R.id.pnl_mine_msg_teacher:
                // Both the teacher-grid and the student message panels open the same message
                // screen.
                editMessage();
                break;
            case R.id.pnl_release_task://发布任务
                gotoReleaseTaks();
                break;
            case R.id.pnl_release_task_teacher://发布任务
                gotoReleaseTaks();
                break;
            //跳转到缓存
            case R.id.pnl_mine_offline_teacher:
                gotoOfflineCache();
                break;
            //跳转到我的收藏
            case R.id.pnl_mine_coll_teacher:
                mineColl();
                break;
            case R.id.pnl_mine_study_record:
                gotoStudyRecord();
                break;
            //听课历史
            case R.id.pnl_mine_history:
                gotoStudyHistory();
                break;
            //设备资源
            case R.id.pnl_mine_device_res:
                gotoDeviceRes();
                break;

            case R.id.rl_account_setting:
                editSettings();
                break;
            //在线商城
            case R.id.pnl_shopping_mall:
                gotoShoppingMall();
                break;
            //家庭手机
            case R.id.rl_family_phone:
                // Does not open a screen directly. It first checks for a bound device, and the
                // outcome decides between the family-phone screen and the tip popup.
                getByPhone();
                break;

            //意见反馈
            case R.id.rl_account_feedback:
                gotoFeedback();
                break;

            //会员订单
            case R.id.rl_member_order:
                gotoMemberOrder();
                break;


            //我的学生
            case R.id.rl_my_student:
                gotoMyStudent();
                break;
            case R.id.rl_my_student_teacher:
                gotoMyStudent();
                break;
            case R.id.iv_account_userhead:
                editUserData();
                break;
            //网络课常见问题
            case R.id.rl_normal_question:
                normalQuestion();
                break;

            // Has no body and falls through to the ll_vip case, so this row also ends in
            // activateVIP.
            case R.id.rl_account_activevip:

            case R.id.ll_vip://学生激活会员
                activateVIP();
                break;
            case R.id.btn_renew://可以激活也可以续费
                activateVIP();
                break;
            case R.id.btn_buy://购买套餐
                gotoBuyCard();
                break;
            case R.id.pnl_listen://听课历史


                // Opens ListenRecordActivity, which is a different screen from the
                // ListenStudyRecordActivity behind pnl_mine_history.
                listenRecord();

                break;

            case R.id.pnl_mine_coll://收藏

                mineColl();

                break;

            case R.id.pnl_mine_msg://消息记录

                editMessage();

                break;
            case R.id.pnl_mine_offline://离线缓存

                gotoOfflineCache();//离线缓存

                break;


            case R.id.rl_safe://安全设置

                // Both this call and openVip's anchor are tied to the rlSafe row.
                goToSafe();

                break;


        }
    }

    /*跳转到安全设置界面*/
    private void goToSafe() {

        Intent intent = new Intent(getActivity(), SafeActivity.class);
        startActivity(intent);
    }

    /**
     * 我的收藏
     */
    private void mineColl() {
        Intent intent = new Intent(getActivity(), MineCollActivity.class);
        startActivity(intent);
    }

    /**
     * 听课历史
     */
    private void listenRecord() {
        Intent intent = new Intent(getActivity(), ListenRecordActivity.class);
        startActivity(intent);
    }

    /**
     * 家庭手机
     */

    private void famliyPhoneIm() {
        String imid = RxSPTool.getString(getActivity(), "SP_KEY_IM_ID");
        String imsign = RxSPTool.getString(getActivity(), "SP_KEY_IM_SIGN");
        // Reached only from getByPhone once a device with a non-zero type has been found.
        Intent i = new Intent(getActivity(), FamilyPhoneActivity.class);
        startActivity(i);

    }

    /**
     * 我的学生
     */
    private void gotoMyStudent() {
        Intent i = new Intent(getActivity(), MyStudentActivity.class);
        startActivity(i);
    }

    /**
     * 编辑用户资料
     */
    private void editUserData() {
        Intent i = new Intent(getActivity(), EditUserDataActivity.class);
        // Started for a result so that onActivityResult can refresh the header once the editor
        // closes.
        startActivityForResult(i, EDITDATA_REQUEST_CODE);
    }

    /**
     * 编辑消息中心
     */
    private void editMessage() {
        Intent i = new Intent(getActivity(), MessageManageActivity.class);
        startActivity(i);
    }

    /**
     * 激活VIP，或跳转到我的VIP页面
     */
    private void activateVIP() {
        Intent i = new Intent(getActivity(), ActiveVipActivity.class);
        // Always passes isRenew true, whether the user is activating or renewing.
        i.putExtra("isRenew", true);
        startActivity(i);
    }

    /**
     * 编辑设置
     */
    private void editSettings() {
        Intent i = new Intent(getActivity(), SettingsActivity.class);
        startActivity(i);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code, including a cancel, triggers the refresh, and the returned intent is
        // ignored. On the student path this also sends a new config request through
        // initStudentMenu.
        if (requestCode == EDITDATA_REQUEST_CODE) { //编辑资料返回
            // Reloads the avatar from the global account user, which the edit screen may have
            // updated.
            initUserHead();
            if (GlobalVariable.getLoginUser().getRole() == 1) {
                initTeacherInfo();
                initTeacherMenu();
            } else {
                initStudentInfo();
                initStudentMenu();
            }
        }
    }

    /**
     * 根据手机号查询绑定的设备，
     * 有绑定设备时进入家庭手机，否则弹出提示
     */
    private void getByPhone() {
        // Reset before the request, so a failed or empty lookup leaves the flag false.
        // getBindDevice then ignores counts until a bind event or a later successful lookup.
        isBindDevice = false;//每次首先假定没有绑定设备
        // The phone number comes from GlobalVariable rather than from the login user object.
        String phone = GlobalVariable.getPhone(getActivity());
        Map<String, String> map = new HashMap<>();
        request(ApiProvider.getInstance(getActivity()).DFService
                        .getByPhone(phone, SetParamsUtil.getRequestBodyfromParam(getActivity(), map)),
                new BaseSubscriber<GetByPhoneResponse>(getActivity()) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(GetByPhoneResponse response) {
                        super.onNext(response);
                        // The first row with a non-zero device type marks the user as bound and
                        // stops the scan. For example, types [0, 0, 3] set the flag at the third
                        // row, while an empty list leaves it false and the tip popup shows.
                        for (int i = 0; i < response.getRows().size(); i++) {
                            if (response.getRows().get(i).getDeviceType() != 0) {
                                isBindDevice = true;
                                break;
                            }
                        }
                        //绑定设备的时候进入家庭手机,未绑定的时候显示提示弹窗
                        if (isBindDevice) {
                            // The IM id and signature saved by getUserDetail are read inside this
                            // helper.
                            famliyPhoneIm();
                        } else {
                            showPopFamilyPhoneTips();
                        }


                    }
                });
    }


    /**
     * 消息数
     */
    private void getMessageCnt() {
        // The role and user id are sent both as call arguments and in the body map, together with
        // state "1", and the same state value 1 is also passed as the first call argument.
        int role = GlobalVariable.getLoginUser().getRole();
        // The id is widened to long to match the service's parameter type.
        Long userId = (long) GlobalVariable.getLoginUser().getId();
        Map<String, String> map = new HashMap<>();
        map.put("state", "1");
        map.put("authorRole", "" + role);
        map.put("authorId", "" + userId);

        request(ApiProvider.getInstance(getActivity()).DFService
                        .getMessageCount(1, role, userId, SetParamsUtil.getRequestBodyfromParam(getActivity(), map)),
                new BaseSubscriber<GetMessageCountResponse>(getActivity()) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                    }

                    @Override
                    public void onNext(GetMessageCountResponse response) {
                        super.onNext(response);
                        // A positive total shows the dot. Zero or a negative total hides it with
                        // INVISIBLE, so the layout does not shift.
                        if (response != null) {
                            if (response.getTotal() > 0) {
                                tvMessageDot.setVisibility(View.VISIBLE);
                            } else {
                                tvMessageDot.setVisibility(View.INVISIBLE);
                            }
                        }

                    }
                });
    }

    /*弹窗 start*/

    /*修改背景透明度*/
    private void setBackgroundAlpha(float alpha) {
        // Changes the alpha of the activity's whole window, not just this fragment's views, so
        // every caller must restore it to 1.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /*申请权限前的权限提示弹窗*/
    public void showQuanXianTips(QuanXianCallBack quanXianCallBack) {
        // A full-screen, focusable explanation popup shown before the system permission request.
        // Its two buttons decide what the callback receives.
        View view = getLayoutInflater().inflate(R.layout.pop_quanxian_tips, null);
        TextView title = view.findViewById(R.id.title);
        title.setText("应用需要获取您的相关权限，是否确定授予权限？\n录音权限：录制音频用于口语分数评测。文件管理权限/存储权限：保存录音文件，生成您的相关学习报告");

        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel reports false first and requests no permission at all.
                quanXianCallBack.onResult(false);
                popupWindow.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed before the request so the system permission UI is not covered by the
                // popup.
                popupWindow.dismiss();
                XXPermissions.with(getActivity()).permission(Permission.MANAGE_EXTERNAL_STORAGE, Permission.RECORD_AUDIO).request(new OnPermissionCallback() {
                    @Override
                    public void
                    onGranted(List<String> permissions, boolean all) {
                        // XXPermissions can call onGranted with all set to false after a partial
                        // grant, so both permissions are checked again. Only a full grant reports
                        // true and stores the "true" flag string.
                        if (all && XXPermissions.isGranted(getActivity(), Permission.MANAGE_EXTERNAL_STORAGE, Permission.RECORD_AUDIO)) {
                            quanXianCallBack.onResult(true);
                            RxSPTool.putString(getActivity(), "SP_KEY_QUANXIAN_CUNCHU", "true");
                        } else {
                            quanXianCallBack.onResult(false);
                            showToast("部分权限未完全开启，请在系统设置中开启「所有文件访问」及录音权限");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        quanXianCallBack.onResult(false);
                        // never means the user blocked a future prompt, so the system settings
                        // page for those permissions is opened instead of a toast.
                        if (never) {
                            XXPermissions.startPermissionActivity(getActivity(), permissions);
                        } else {
                            showToast("需要录音和存储权限才能使用");
                        }
                    }
                });
            }
        });

        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        // The VIP row is used as the anchor view for the window token, and the popup is centered.
        popupWindow.showAtLocation(llVip, Gravity.CENTER, 0, 0);
    }

    /**
     * Callers receive true only after both permissions are confirmed, and false on cancel, partial
     * grant or denial.
     */
    public interface QuanXianCallBack {
        public void onResult(boolean quanxian);
    }

    /*弹窗 end*/

}
