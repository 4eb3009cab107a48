package com.welsavel.android.ui.fragment;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.GetMessageCountResponse;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.ui.account.EditUserDataActivity;
import com.welsavel.android.ui.account.ListenRecordActivity;
import com.welsavel.android.ui.account.MessageManageActivity;
import com.welsavel.android.ui.account.MineCollActivity;
import com.welsavel.android.ui.account.QuestionActivity;
import com.welsavel.android.ui.account.SafeActivity;
import com.welsavel.android.ui.account.SettingsActivity;
import com.welsavel.android.ui.common.auth.ActiveVipCommitActivity;
import com.welsavel.android.ui.device.DeviceManageListActivity;
import com.welsavel.android.ui.mine.ListenStudyRecordActivity;
import com.welsavel.android.ui.mine.OfflineCacheActivity;
import com.welsavel.android.ui.mine.StudyMissionActivity;
import com.welsavel.android.ui.mine.UnifiedStudyRecordActivity;
import com.welsavel.android.ui.teacher.MyStudentActivity;
import com.welsavel.android.ui.teacher.StudyManageActivity;
import com.welsavel.android.utils.SetParamsUtil;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import me.hz.framework.base.BaseFragment;
import me.hz.framework.http.BaseSubscriber;
import me.hz.framework.picasso.CircleTransform;

// 我的页面
public class FragmentAccount extends BaseFragment {
    public static final int EDITDATA_REQUEST_CODE = 0x000;
    @BindView(R.id.iv_account_userhead)
    ImageView ivAccountUserhead;
    @BindView(R.id.rl_account_head)
    RelativeLayout rlAccountHead;
    @BindView(R.id.tv_account_messagecenter)
    TextView tvAccountMessagecenter;
    @BindView(R.id.rl_account_messagecenter)
    RelativeLayout rlAccountMessagecenter;
    @BindView(R.id.tv_account_setting)
    TextView tvAccountSetting;
    @BindView(R.id.rl_account_setting)
    RelativeLayout rlAccountSetting;
    @BindView(R.id.tv_account_activevip)
    TextView tvAccountActivevip;
    @BindView(R.id.btn_renew)
    Button btnRenew;
    @BindView(R.id.rl_account_activevip)
    RelativeLayout rlAccountActivevip;
    @BindView(R.id.tv_teacher)
    TextView tv_teacher;

    @BindView(R.id.tv_account_username)
    TextView tvAccountUsername;
    @BindView(R.id.tv_account_phone)
    TextView tvAccountPhone;
    @BindView(R.id.tv_account_userclass)
    TextView tvAccountUserclass;
    @BindView(R.id.tv_account_teachername)
    TextView tvAccountTeachername;


    @BindView(R.id.tv_vip_time)
    TextView tvVipTime;
    @BindView(R.id.rl_safe)
    RelativeLayout rlSafe;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.tv_message_dot)
    TextView tvMessageDot;
    @BindView(R.id.iv_mine_offline)
    ImageView ivMineOffline;
    @BindView(R.id.pnl_mine_offline)
    RelativeLayout pnlMineOffline;
    @BindView(R.id.iv_mine_study_record)
    ImageView ivMineStudyRecord;
    @BindView(R.id.pnl_mine_study_record)
    RelativeLayout pnlMineStudyRecord;
    @BindView(R.id.iv_mine_study_mission)
    ImageView ivMineStudyMission;
    @BindView(R.id.pnl_mine_study_mission)
    RelativeLayout pnlMineStudyMission;
    @BindView(R.id.iv_mine_device_res)
    ImageView ivMineDeviceRes;
    @BindView(R.id.pnl_mine_device_res)
    RelativeLayout pnlMineDeviceRes;
    @BindView(R.id.pnl_mine_history)
    RelativeLayout pnlMineHistory;
    @BindView(R.id.rl_my_student)
    RelativeLayout rlMyStudent;
    @BindView(R.id.line_my_student)
    View lineMyStudent;
    @BindView(R.id.rl_normal_question)
    RelativeLayout reNormalQuestion;
    @BindView(R.id.pnl_listen)
    RelativeLayout pnl_listen;
    @BindView(R.id.iv_mine_coll)
    ImageView iv_mine_coll;
    @BindView(R.id.iv_mine_msg)
    ImageView iv_mine_msg;

    @Override
    public void initViewAndData() {
        // Role 1 takes the teacher branch; every other role value takes the student branch.
        if (GlobalVariable.getLoginUser().getRole() == 1) {
//          如果是老师，显示老师界面
            initTeacherInfo();
            initTeacherMenu();
        } else {
//          如果是学生显示学生界面
            initStudentInfo();
            initStudentMenu();
        }

        // These run after the role branch and apply to every role.
        initUserHead();
        initRoleView();
        getMessageCnt();
    }

    private void initTeacherInfo() {
        tvAccountUsername.setText(GlobalVariable.getAccountUser().getTeacherName());
        tvAccountPhone.setText(GlobalVariable.getLoginUser().getPhone());
        tvAccountUserclass.setText("学校: " + GlobalVariable.getAccountUser().getSchoolName());
        tvAccountTeachername.setVisibility(View.GONE);
        tv_teacher.setVisibility(View.VISIBLE);
    }

    private void initStudentInfo() {
        String endTime = GlobalVariable.getLoginUser().getVipEndTime();
        if(!TextUtils.isEmpty(endTime)){
            // Only the part before the first 'T' is shown, so "YYYY-MM-DDThh:mm:ss" shows
            // "YYYY-MM-DD"; a value with no 'T' is shown whole.
            String[] sourceStrArray = endTime.split("T");
            tvVipTime.setText(sourceStrArray[0]);
        }else{
            tvVipTime.setText("未开通");
        }

        tvAccountUsername.setText(GlobalVariable.getAccountUser().getName());
        tvAccountPhone.setText(GlobalVariable.getAccountUser().getPhone());
        String schoolName = GlobalVariable.getAccountUser().getSchoolName();
        tvAccountUserclass.setText("学校: " + schoolName);
    }

    private void initStudentMenu() {
        // INVISIBLE keeps these rows' space in the layout, while the teacher menu uses GONE for
        // the line and VIP block.
        rlMyStudent.setVisibility(View.INVISIBLE);
        lineMyStudent.setVisibility(View.INVISIBLE);
        llVip.setVisibility(View.VISIBLE);
        pnl_listen.setVisibility(View.INVISIBLE);
    }

    private void initTeacherMenu() {
        rlMyStudent.setVisibility(View.VISIBLE);
        pnl_listen.setVisibility(View.VISIBLE);
        lineMyStudent.setVisibility(View.GONE);
        llVip.setVisibility(View.GONE);
    }

    private void initUserHead() {
        // A null or empty URL loads the default drawable. Both paths skip the memory and disk
        // caches, so a portrait changed in the edit screen shows on reload.
        String imageUrl = GlobalVariable.getAccountUser().getPortraitUrl();
        if (TextUtils.isEmpty(imageUrl)) {
            Picasso.with(getActivity())
                    .load(R.drawable.ic_default_userhead)
                    .error(R.drawable.ic_default_userhead)
                    .transform(new CircleTransform())
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(ivAccountUserhead);
        } else {
            Picasso.with(getActivity())
                    .load(imageUrl)
                    .error(R.drawable.ic_default_userhead)
                    .transform(new CircleTransform())
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(ivAccountUserhead);
        }
    }

    private void initRoleView() {
        // This tests role 2 on its own, apart from the role 1 test above, so a role that is
        // neither 1 nor 2 gets student info and menu but teacher icons.
        if (GlobalVariable.getLoginUser().getRole() == 2) {
            pnlMineStudyRecord.setVisibility(View.VISIBLE);
            pnlMineStudyMission.setVisibility(View.VISIBLE);
            pnlMineHistory.setVisibility(View.GONE);
        } else {
            pnlMineStudyRecord.setVisibility(View.GONE);
            pnlMineStudyMission.setVisibility(View.GONE);
            pnlMineHistory.setVisibility(View.VISIBLE);

            ivMineDeviceRes.setImageResource(R.drawable.ic_device_res_teacher);
            ivMineOffline.setImageResource(R.drawable.ic_offline_teacher);
            ivMineStudyMission.setImageResource(R.drawable.ic_study_mission_teacher);
            ivMineStudyRecord.setImageResource(R.drawable.ic_study_record_teacher);
            iv_mine_msg.setImageResource(R.drawable.ic_msg_teahcer);
            iv_mine_coll.setImageResource(R.drawable.ic_coll_teahcer);
        }
    }

    /**
     * One handler serves every listed id; both the activate-VIP row and the renew button open the
     * same screen.
     */
    @OnClick({R.id.iv_account_userhead, R.id.rl_account_messagecenter, R.id.rl_account_activevip, R.id.rl_account_setting, R.id.rl_my_student, R.id.rl_safe, R.id.btn_renew, R.id.rl_normal_question, R.id.pnl_mine_offline, R.id.pnl_mine_study_record, R.id.pnl_mine_study_mission, R.id.pnl_mine_device_res, R.id.pnl_mine_history, R.id.pnl_mine_msg, R.id.pnl_mine_coll, R.id.pnl_listen})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_account_userhead:
//                跳转到编辑用户个人资料界面
                editUserData();
                break;

            case R.id.rl_account_activevip:
//              跳转到激活vip界面
                activateVIP();
                break;

            case R.id.rl_my_student:
                gotoMyStudent();
                break;

            case R.id.rl_safe:
                goToSafe();
                break;
            case R.id.pnl_mine_coll:
                mineColl();
                break;
            case R.id.pnl_mine_msg:
            case R.id.rl_account_messagecenter:
                editMessage();
                break;
            case R.id.rl_normal_question:
                normalQuestion();
                break;

            case R.id.btn_renew:
                activateVIP();
                break;

            case R.id.rl_account_setting:
                editSettings();
                break;

            case R.id.pnl_mine_history:
                gotoStudyHistory();
                break;
            case R.id.pnl_mine_device_res:
                gotoDeviceRes();
                break;

            case R.id.pnl_mine_study_mission:
                gotoStudyMission();
                break;
            case R.id.pnl_mine_study_record:
                gotoStudyRecord();
                break;
            case R.id.pnl_mine_offline:
                gotoOfflineCache();
                break;
            case R.id.pnl_listen:
                listenRecord();
                break;

        }
    }

    /**
     * 离线缓存目录
     */
    private void gotoOfflineCache() {
        Intent intent = new Intent(getActivity(), OfflineCacheActivity.class);
        startActivity(intent);
    }

    /**
     * 学习情况
     */
    private void gotoStudyRecord() {
            Intent intent = new Intent(getActivity(), UnifiedStudyRecordActivity.class);
            startActivity(intent);
    }

    /**
     * 学习任务
     */
    private void gotoStudyMission() {
            // Both storage management and audio recording must be granted; otherwise the tips
            // popup decides, and the mission screen opens only when its callback reports true.
            if (!XXPermissions.isGranted(getActivity(), Permission.MANAGE_EXTERNAL_STORAGE, Permission.RECORD_AUDIO)) {
                showQuanXianTips(new QuanXianCallBack() {
                    @Override
                    public void onResult(boolean isAllow) {
                        if (isAllow) {
                            Intent intent = new Intent(getActivity(), StudyMissionActivity.class);
                            startActivity(intent);
                        }
                    }
                });
            } else {
                Intent intent = new Intent(getActivity(), StudyMissionActivity.class);
                startActivity(intent);
            }
    }

    /**
     * 设备资源
     */
    private void gotoDeviceRes() {
        Intent intent = new Intent(getActivity(), DeviceManageListActivity.class);
        startActivity(intent);
    }

    /**
     * 学习历史
     */
    private void gotoStudyHistory() {
        Intent intent = new Intent(getActivity(), ListenStudyRecordActivity.class);
        startActivity(intent);
    }

    /**
     * 学习管理
     */
    private void gotoStudyManage() {
        Intent intent = new Intent(getActivity(), StudyManageActivity.class);
        startActivity(intent);
    }

    /**
     * 常见问题
     */
    private void normalQuestion() {
        Intent intent = new Intent(getActivity(), QuestionActivity.class);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 获取消息未读数
     */
    private void getMessageCnt(){
        int role = GlobalVariable.getLoginUser().getRole();
        // The same role and id go both as call arguments and as string entries in the request
        // body, with state fixed to "1".
        Long userId = (long)GlobalVariable.getLoginUser().getId();
        Map<String,String> param = new HashMap<>();
        param.put("state","1");
        param.put("authorRole",role+"");
        param.put("authorId",userId+"");
        request(
                ApiProvider.getInstance(getActivity()).DFService.getMessageCount(1,role,userId, SetParamsUtil.getRequestBodyfromParam(getActivity(),param)),
                new BaseSubscriber<GetMessageCountResponse>(getActivity()) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(GetMessageCountResponse baseResult) {
                        super.onNext(baseResult);

                        // A null response leaves the dot as it was; a total above zero shows it,
                        // and zero or less hides it while keeping its space.
                        if(baseResult!=null){
                            if(baseResult.getTotal()>0){
                                tvMessageDot.setVisibility(View.VISIBLE);
                            }else{
                                tvMessageDot.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked, so the header reloads even when editing was cancelled.
        if (requestCode == EDITDATA_REQUEST_CODE) {
            initUserHead();
        }
    }

    @Override
    public int setContent() {
        return R.layout.fragment_account;
    }

    /**
     * 跳转到编辑用户个人资料界面
     */
    private void editUserData() {
        Intent intent = new Intent(getActivity(), EditUserDataActivity.class);
        // Started for a result so the header is reloaded on return.
        startActivityForResult(intent, EDITDATA_REQUEST_CODE);
    }

    /**
     * 跳转到编辑消息中心界面
     */
    private void editMessage() {
        Intent intent = new Intent(getActivity(), MessageManageActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转到激活vip界面
     */
    private void activateVIP() {
        Intent intent = new Intent(getActivity(), ActiveVipCommitActivity.class);
        // isRenew is true from every entry point, including the activate-VIP row.
        intent.putExtra("isRenew", true);
        startActivity(intent);
    }

    /**
     * 跳转到设置界面
     */
    private void editSettings() {
        Intent intent = new Intent(getActivity(), SettingsActivity.class);
        startActivity(intent);
    }

    private void gotoMyStudent() {
        Intent intent = new Intent(getActivity(), MyStudentActivity.class);
        startActivity(intent);
    }

    private void goToSafe() {
        Intent intent = new Intent(getActivity(), SafeActivity.class);
        startActivity(intent);
    }
    private void mineColl() {
        Intent intent = new Intent(getActivity(), MineCollActivity.class);
        startActivity(intent);
    }
    private void listenRecord() {
        Intent intent = new Intent(getActivity(), ListenRecordActivity.class);
        startActivity(intent);
    }

    /**
     * 显示权限弹窗
     */
    public void showQuanXianTips(QuanXianCallBack quanXianCallBack) {
        // 一个自定义的布局，作为显示的内容
        View contentView = getLayoutInflater().inflate(R.layout.pop_quanxian_tips, null);

        // Fills the screen and is focusable, so it takes touches and the back key while shown.
        final PopupWindow popupWindow = new PopupWindow(contentView, MATCH_PARENT, MATCH_PARENT, true);

        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) contentView.findViewById(R.id.tv_sure);

        // Cancel reports false before dismissing.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quanXianCallBack.onResult(false);
                popupWindow.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // A background drawable, here fully transparent, is set together with outside touch so
        // that touching outside dismisses the popup. Such a dismissal, or the back key, calls no
        // callback, so the caller gets no result.
        popupWindow.setOutsideTouchable(true);
        ColorDrawable colorDrawable = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(colorDrawable);

        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // llVip serves only as the anchor for the window; it is attached in both roles, since GONE
        // does not detach it.
        popupWindow.showAtLocation(llVip, Gravity.CENTER, 0, 0);
    }

    /**
     * Receives whether the user allowed the permission step from the tips popup.
     */
    public interface QuanXianCallBack {
        void onResult(boolean isAllow);
    }
}
