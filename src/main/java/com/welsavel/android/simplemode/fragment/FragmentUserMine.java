/*
 * Drives the user's "mine" profile screen: it fills the header and membership labels from the
 * global login user, loads the account, system config and unread-message count from the server,
 * and routes menu taps to other screens. getUserDetail saves the fetched account into
 * GlobalVariable and local preferences, then redraws the avatar and info and asks for the message
 * count, so those views show fresh data only after that response. The isBindDevice flag is shared
 * by RxBus event handlers, getByPhone and getBindDevice, and decides whether the family-phone
 * screen opens and whether the device dot is shown. Membership checks go through notVip, which
 * reads a status code from shared preferences rather than from the login user.
 */
package com.welsavel.android.simplemode.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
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
import com.welsavel.android.msg.MineChangePage;
import com.welsavel.android.msg.OnlineBindT2Finish;
import com.welsavel.android.msg.UnBindT2;
import com.welsavel.android.msg.VipTimeUpdateBean;
import com.welsavel.android.ui.account.EditUserDataActivity;
import com.welsavel.android.ui.account.MessageManageActivity;
import com.welsavel.android.ui.account.QuestionActivity;
import com.welsavel.android.ui.account.SafeActivity;
import com.welsavel.android.ui.account.SettingsActivity;
import com.welsavel.android.ui.common.auth.ActiveVipActivity;
import com.welsavel.android.ui.device.DeviceManageListActivity;
import com.welsavel.android.ui.device.FamilyPhoneActivity;
import com.welsavel.android.ui.mine.BuyCardActivity;
import com.welsavel.android.ui.mine.FeedBackActivity;
import com.welsavel.android.ui.mine.MemberOrderActivity;
import com.welsavel.android.ui.mine.ReleaseTaskActivity;
import com.welsavel.android.ui.mine.ShoppingMallActivity;
import com.welsavel.android.utils.GlideUtils;
import com.welsavel.android.utils.ObsUpLoadUtils;
import com.welsavel.android.utils.SetParamsUtil;
import com.welsavel.android.utils.UserBeanSaveUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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

public class FragmentUserMine extends BaseFragment {
    @BindView(R.id.iv_account_userhead)
    ImageView ivAccountUserhead;

    @BindView(R.id.tv_account_username)
    TextView tvAccountUsername;
    @BindView(R.id.tv_account_phone)
    TextView tvAccountPhone;
    @BindView(R.id.tv_teacher)
    TextView tv_teacher;
    @BindView(R.id.tv_familyphone_dot)
    TextView tv_familyphone_dot;
    @BindView(R.id.tv_account_userclass)
    TextView tvAccountUserclass;
    @BindView(R.id.rl_family_phone)
    RelativeLayout rl_family_phone;
    @BindView(R.id.btn_buy)
    Button btn_buy;
    @BindView(R.id.btn_renew)
    Button btnRenew;
    @BindView(R.id.tv_account_activevip)
    TextView tvAccountActivevip;
    @BindView(R.id.rl_account_activevip)
    RelativeLayout rlAccountActivevip;
    @BindView(R.id.tv_account_messagecenter)
    TextView tvAccountMessagecenter;
    @BindView(R.id.rl_account_messagecenter)
    RelativeLayout rlAccountMessagecenter;
    @BindView(R.id.tv_account_setting)
    TextView tvAccountSetting;
    @BindView(R.id.rl_account_setting)
    RelativeLayout rlAccountSetting;
    @BindView(R.id.tv_account_teachername)
    TextView tvAccountTeachername;
    @BindView(R.id.rl_account_head)
    RelativeLayout rlAccountHead;
    @BindView(R.id.tv_account_id)
    TextView tv_account_id;
    @BindView(R.id.rl_safe)
    RelativeLayout rlSafe;
    @BindView(R.id.rl_normal_question)
    RelativeLayout reNormalQuestion;
    @BindView(R.id.tv_vip_title)
    TextView tvVipTitle;
    @BindView(R.id.tv_vip_time)
    TextView tvVipTime;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.tv_message_dot)
    TextView tvMessageDot;
    @BindView(R.id.iv_mine_device_res)
    ImageView ivMineDeviceRes;

    @BindView(R.id.iv_mine_msg)
    ImageView iv_mine_msg;

    /**
     * Request code passed by editUserData and matched in onActivityResult; the result code is not
     * checked there, so returning from the edit screen in any way refreshes the page.
     */
    public static final int EDITDATA_REQUEST_CODE = 0;


    @Override
    public int setContent() {
        return R.layout.fragment_user_mine;
    }


    /**
     * Runs the local fill first so labels show cached login data at once, then starts the network
     * requests that refresh it; the RxBus subscriptions tie this fragment to device bind/unbind
     * and membership-time events posted elsewhere.
     */
    @Override
    public void initViewAndData() {
        initStudentInfo();
        initStudentMenu();
        getUserDetail();


        // An unbind hides the family-phone dot and clears isBindDevice, so later getBindDevice
        // calls change nothing until a bind event or getByPhone sets the flag again.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<UnBindT2>() {
            @Override
            public void onEvent(UnBindT2 unBindT2) {
                tv_familyphone_dot.setVisibility(View.GONE);
                isBindDevice = false;
            }

        });

        RxBus.getDefault().subscribe(this, new RxBus.Callback<OnlineBindT2Finish>() {
            @Override
            public void onEvent(OnlineBindT2Finish onlineBindT2Finish) {
                isBindDevice = true;
            }

        });

        // Membership time pushed from another screen replaces the shown end date; an empty value
        // leaves the label and button untouched.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<VipTimeUpdateBean>() {
            @Override
            public void onEvent(VipTimeUpdateBean vipTimeUpdateBean) {
                String vipTime = vipTimeUpdateBean.vipTime;
                if (!TextUtils.isEmpty(vipTime)) {
                    // Keeps only the day part: a value shaped "<day>T<time>" becomes "<day>", and
                    // one shaped "<day> <time>" is cut at the first space; a value with neither
                    // keeps the whole string as ss[0].
                    if (vipTime.contains("T")) {
                        String[] ss = vipTime.split("T");
                        tvVipTime.setText(ss[0]);
                    } else {
                        String[] ss = vipTime.split(" ");
                        tvVipTime.setText(ss[0]);
                    }
                    btnRenew.setText("激活会员");
                }
            }

        });
    }

    //获取用户详细信息
    private void getUserDetail() {
        // The request carries no fields of its own; SetParamsUtil builds the body from this empty
        // map.
        Map<String, String> params = new HashMap<>();

        request(ApiProvider.getInstance(getActivity()).DFService.getUserDetail(SetParamsUtil.getRequestBodyfromParam(getActivity(), params)), new BaseSubscriber<AccountInfoResponse>(getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(AccountInfoResponse accountInfoResponse) {
                super.onNext(accountInfoResponse);
                Log.i("userdetail", accountInfoResponse.getRows().getId() + "");
                //保存更新个人详细信息
                UserBeanSaveUtil.saveModel(getActivity(), accountInfoResponse.getRows());
                GlobalVariable.setAccountUser(getActivity(), accountInfoResponse.getRows());
                initUserHead();
                initStudentInfo();
                getMessageCnt();
                // The id and IM sign are stored in preferences so famliyPhoneIm can read them
                // later without a new request.
                RxSPTool.putString(getActivity(), "SP_KEY_IM_ID", accountInfoResponse.getRows().getId() + "");
                RxSPTool.putString(getActivity(), "SP_KEY_IM_SIGN", accountInfoResponse.getRows().getImSign());

                initLoginIM(accountInfoResponse.getRows().getId() + "", accountInfoResponse.getRows().getImSign());
            }
        });
    }

    public void initLoginIM(String id, String sign) {
        int role = GlobalVariable.getLoginUser().getRole().intValue();
    }


    /**
     * Starts true, so getBindDevice shows its dot before any bind check; UnBindT2 and the start of
     * getByPhone clear it, while OnlineBindT2Finish or a bound device in the getByPhone reply sets
     * it.
     */
    private boolean isBindDevice = true;

    //获取绑定设备得数量状态
    public void getBindDevice(int size) {
        if (isBindDevice) {
            if (tv_familyphone_dot != null) {
                if (size > 0) {
                    tv_familyphone_dot.setVisibility(View.VISIBLE);
                } else {
                    tv_familyphone_dot.setVisibility(View.GONE);
                }

                ImUnreadCount imUnreadCount = new ImUnreadCount(size);
                RxBus.getDefault().post(imUnreadCount);
            }

        }
    }


    //显示亲情电话提示弹窗
    public void showPopFamilyPhoneTips() {
        // Shows a centred tips popup and dims the host window to half opacity; the dismiss
        // listener puts opacity back to 1, so every way of closing the popup restores the screen.
        View contentView = getLayoutInflater().inflate(R.layout.pop_familyphone_tips, null);

        final PopupWindow popupWindow = new PopupWindow(contentView,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set, here fully transparent, so touches outside the focusable
        // popup can close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setTouchable(true);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //在dismiss中恢复透明度
                setBackgroundAlpha(1f);
                popupWindow.dismiss();
            }
        });
        setBackgroundAlpha(0.5f);//设置屏幕透明度

        popupWindow.showAtLocation(rlAccountHead, Gravity.CENTER, 0, 0);//显示PopupWindow
    }

    /**
     * Fills the membership row and the name, phone and school labels from GlobalVariable's login
     * user, so it shows whatever getUserDetail or the edit screen last stored there.
     */
    private void initStudentInfo() {
        if (notVip()) {
            btnRenew.setText("激活会员");
            tvVipTitle.setText("会员到期日:");
            tvVipTime.setText("未开通");

        } else {
            // For members the end date is cut to its day part the same way as in the
            // VipTimeUpdateBean handler; an empty value shows a blank date.
            String vipTimeRes = GlobalVariable.getLoginUser().getVipEndTime();

            String vipTime = "";
            if (!TextUtils.isEmpty(vipTimeRes)) {
                if (vipTimeRes.contains("T")) {
                    String[] ss = vipTimeRes.split("T");
                    vipTime = ss[0];
                } else {
                    String[] ss = vipTimeRes.split(" ");
                    vipTime = ss[0];
                }
            }
            tvVipTitle.setText("会员到期日:");
            tvVipTime.setText(vipTime);


        }

        //根据获取用户信息设置界面展示内容
        tvAccountUsername.setText(GlobalVariable.getLoginUser().getName());
        tvAccountPhone.setText(GlobalVariable.getLoginUser().getPhone());

        String className = "";

        String schoolClass = "";
        // With no school name only the class name is shown; otherwise both are joined by a space,
        // e.g. school "A" and class "3" give "学校: A 3".
        if (TextUtils.isEmpty(GlobalVariable.getLoginUser().getSchoolName())) {
            className = GlobalVariable.getLoginUser().getClassName();
            schoolClass = className;
        } else {
            className = GlobalVariable.getLoginUser().getSchoolName() + " " + GlobalVariable.getLoginUser().getClassName();

            schoolClass = className;
        }

        tvAccountUserclass.setText("学校: " + schoolClass);
    }

    //初始化设置项
    private void initStudentMenu() {
        llVip.setVisibility(View.VISIBLE);
        rl_family_phone.setVisibility(View.VISIBLE);

        getAppConfig();
    }

    /**
     * Stores the server's system config globally, then reads its bucket config as a JSON array of
     * BucketConfig and keeps only the first entry as the global bucket.
     */
    protected void getAppConfig() {
        Map<String, String> params = new HashMap<>();

        request(ApiProvider.getInstance(getContext()).DFService.getConfig(SetParamsUtil.getRequestBodyfromParam(getContext(), params)), new BaseSubscriber<SystemConfigResponse>(getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(SystemConfigResponse systemConfigResponse) {
                super.onNext(systemConfigResponse);
                GlobalVariable.setSystemConfig(systemConfigResponse.getRows());
                Gson gson = new Gson();
                List<BucketConfig> bucketConfigs = gson.fromJson(systemConfigResponse.getRows().getBucketConfig(), new TypeToken<List<BucketConfig>>() {
                }.getType());
                GlobalVariable.setBucket_CONFIG(bucketConfigs.get(0));

                // When the base URL contains "api.core", the upload user id in ObsUpLoadUtils is
                // reset to an empty string after each config load.
                if (GlobalConfig.getBaseUrl().contains("api.core")) {
                    ObsUpLoadUtils.MOKAO_OBJECT_USERID = "";
                }
            }
        });
    }


    //初始化用户头像
    private void initUserHead() {
        // With no saved account, or no portrait URL, the bundled default head is drawn round
        // through Picasso with memory and network caching turned off; a URL is handed to
        // GlideUtils instead.
        if (GlobalVariable.getAccountUser() == null) {

            Picasso.with(getActivity())
                    .load(R.drawable.ic_default_userhead)
                    .error(R.drawable.ic_default_userhead)
                    .transform(new CircleTransform())
                    .memoryPolicy(MemoryPolicy.NO_CACHE)  //不读取缓存
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(ivAccountUserhead);
            return;
        }
        String item = GlobalVariable.getAccountUser().getPortraitUrl();

        if (TextUtils.isEmpty(item)) {
            Picasso.with(getActivity())
                    .load(R.drawable.ic_default_userhead)
                    .error(R.drawable.ic_default_userhead)
                    .transform(new CircleTransform())
                    .memoryPolicy(MemoryPolicy.NO_CACHE)  //不读取缓存
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(ivAccountUserhead);
        } else {
            GlideUtils.displayHeadImage(getActivity(), ivAccountUserhead, item);
        }
    }


    /**
     * One handler for all tap targets; ids that lead to the same screen share a case through
     * fall-through.
     */
    @OnClick({
            R.id.rl_account_setting, R.id.rl_safe, R.id.btn_renew,
            R.id.rl_account_activevip, R.id.iv_account_userhead, R.id.rl_account_feedback,
            R.id.rl_family_phone, R.id.rl_member_order, R.id.rl_account_messagecenter,
            R.id.pnl_mine_msg, R.id.pnl_mine_device_res, R.id.rl_normal_question, R.id.ll_vip, R.id.btn_buy})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_account_setting:
                editSettings();
                break;
            case R.id.rl_safe:
                goToSafe();
                break;

            // Both the message panel and the message-center row open the same message screen.
            case R.id.pnl_mine_msg:
            case R.id.rl_account_messagecenter:
                editMessage();
                break;
            // The family-phone row checks bindings on the server first rather than opening a
            // screen directly.
            case R.id.rl_family_phone:
                getByPhone();
                break;

            // The renew button, the membership row and the activate row all open the membership
            // screen flagged as a renewal.
            case R.id.btn_renew:
            case R.id.ll_vip:
            case R.id.rl_account_activevip:
                activateVIP();
                break;

            case R.id.rl_account_feedback:
                gotoFeedback();
                break;
            case R.id.iv_account_userhead:
                editUserData();
                break;
            case R.id.rl_normal_question:
                normalQuestion();
                break;
            case R.id.pnl_mine_device_res:
                //设备资源
                gotoDeviceRes();
                break;
            case R.id.btn_buy:
                gotoBuyCard();
                break;
            case R.id.rl_member_order:
                gotoMemberOrder();
                break;
            default:
                break;
        }
    }


    private void gotoReleaseTaks() {
        Intent intent = new Intent(getActivity(), ReleaseTaskActivity.class);
        startActivity(intent);
    }

    private void gotoShoppingMall() {
        Intent intent = new Intent(getActivity(), ShoppingMallActivity.class);
        startActivity(intent);
    }

    private void gotoFeedback() {
        Intent intent = new Intent(getActivity(), FeedBackActivity.class);
        startActivity(intent);
    }

    private void gotoBuyCard() {
        Intent intent = new Intent(getActivity(), BuyCardActivity.class);
        startActivity(intent);
    }

    private void gotoMemberOrder() {
        Intent intent = new Intent(getActivity(), MemberOrderActivity.class);
        startActivity(intent);
    }

    /**
     * Non-members get the open-membership popup instead of the device list, and the method returns
     * without starting the activity.
     */
    private void gotoDeviceRes() {
        if (notVip()) {
            openVip();
            return;
        }

        Intent intent = new Intent(getActivity(), DeviceManageListActivity.class);
        startActivity(intent);
    }

    /**
     * Only the stored codes 2 and 4 count as non-member; any other value, including whatever
     * RxSPTool returns for a missing key, counts as member.
     */
    public boolean notVip() {
        int accountStatusCode = RxSPTool.getInt(getActivity(), "accountStatusCode");
        boolean notVip = false;

        if (accountStatusCode == 2 || accountStatusCode == 4) {
            notVip = true;
        }

        return notVip;
    }

    /**
     * Builds a full-screen popup with a close image and an open image; the open image starts the
     * membership screen with isRenew true and then closes the popup. It is centred on the window,
     * with rlSafe used only as the anchor view.
     */
    public void openVip() {
        View vipContentView = getLayoutInflater().inflate(R.layout.pop_open_vip, null);
        final PopupWindow popupWindow2 = new PopupWindow(vipContentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        View imgOpenVip = vipContentView.findViewById(R.id.img_open_vip);
        View imgcloseOpenVip = vipContentView.findViewById(R.id.img_close_open_vip);
        imgcloseOpenVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow2.dismiss();
            }
        });

        imgOpenVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ActiveVipActivity.class);
                final boolean isRenew = true;
                intent.putExtra("isRenew", isRenew);
                startActivity(intent);
                popupWindow2.dismiss();
            }
        });

        popupWindow2.setOutsideTouchable(true);
        popupWindow2.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow2.setTouchable(true);

        popupWindow2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        popupWindow2.showAtLocation(rlSafe, Gravity.CENTER, 0, 0);//显示PopupWindow
    }

    private void normalQuestion() {
        Intent intent = new Intent(getActivity(), QuestionActivity.class);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Clears isBindDevice before the request, so the reply alone decides it: any row with a device
     * type other than 0 sets it and opens the family-phone screen. An empty list or all-zero types
     * leave it false and post MineChangePage(0) for another part of the app to switch pages.
     */
    private void getByPhone() {
        isBindDevice = false;
        String phone = GlobalVariable.getPhone(getActivity());
        Map<String, String> params = new HashMap<>();
        request(ApiProvider.getInstance(getActivity()).DFService.getByPhone(phone, SetParamsUtil.getRequestBodyfromParam(getActivity(), params)), new BaseSubscriber<GetByPhoneResponse>(getActivity()) {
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

                // Stops at the first bound device, since one is enough to set the flag.
                for (int i = 0; i < getByPhoneResponse.getRows().size(); i++) {
                    if (getByPhoneResponse.getRows().get(i).getDeviceType() != 0) {
                        isBindDevice = true;
                        break;
                    }

                }

                if (isBindDevice) {
                    famliyPhoneIm();
                } else {
                    MineChangePage mineChangePage = new MineChangePage(0);
                    RxBus.getDefault().post(mineChangePage);
                }

            }
        });


    }

    /**
     * Asks for the count of messages with state 1 written by the current user; the state, role and
     * author id go both as call arguments and in the request body.
     */
    private void getMessageCnt() {
        int role = GlobalVariable.getLoginUser().getRole().intValue();
        Long authorId = Long.valueOf(GlobalVariable.getLoginUser().getId());
        Map<String, String> params = new HashMap<>();
        params.put("state", "1");
        params.put("authorRole", role + "");
        params.put("authorId", authorId + "");

        request(ApiProvider.getInstance(getActivity()).DFService.getMessageCount(1, role, authorId, SetParamsUtil.getRequestBodyfromParam(getActivity(), params)), new BaseSubscriber<GetMessageCountResponse>(getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(GetMessageCountResponse getMessageCountResponse) {
                super.onNext(getMessageCountResponse);
                if (getMessageCountResponse == null) {
                    return;
                }

                // A positive total shows the dot; otherwise INVISIBLE hides it while keeping its
                // place in the layout.
                if (getMessageCountResponse.getTotal() > 0) {
                    tvMessageDot.setVisibility(View.VISIBLE);
                } else {
                    tvMessageDot.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * After the edit screen returns, redraws the avatar and info from GlobalVariable and reloads
     * the config through initStudentMenu; no new account request is made here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == EDITDATA_REQUEST_CODE) {
            //更新头像
            initUserHead();
            initStudentInfo();
            initStudentMenu();
            Map<String, String> params = new HashMap<>();


        }
    }

    //编辑个人资料
    private void editUserData() {
        // Started for a result so onActivityResult can refresh the page with
        // EDITDATA_REQUEST_CODE.
        Intent intent = new Intent(getActivity(), EditUserDataActivity.class);
        startActivityForResult(intent, EDITDATA_REQUEST_CODE);
    }

    //消息管理
    private void editMessage() {
        Intent intent = new Intent(getActivity(), MessageManageActivity.class);
        startActivity(intent);
    }

    //激活vip
    private void activateVIP() {
        // Same extra as the open-membership popup, so both paths open the membership screen in
        // renewal mode.
        Intent intent = new Intent(getActivity(), ActiveVipActivity.class);
        final boolean isRenew = true;
        intent.putExtra("isRenew", isRenew);
        startActivity(intent);
    }

    //编辑设置
    private void editSettings() {
        Intent intent = new Intent(getActivity(), SettingsActivity.class);
        startActivity(intent);
    }


    private void goToSafe() {
        Intent intent = new Intent(getActivity(), SafeActivity.class);
        startActivity(intent);
    }


    /**
     * Reads the IM id and sign stored by getUserDetail, so they hold whatever the last successful
     * account load saved, then opens the family-phone screen.
     */
    private void famliyPhoneIm() {
        String userId = RxSPTool.getString(getActivity(), "SP_KEY_IM_ID");
        String sign = RxSPTool.getString(getActivity(), "SP_KEY_IM_SIGN");

        initLoginIM(userId, sign);
        Intent intent = new Intent(getActivity(), FamilyPhoneActivity.class);
        startActivity(intent);
    }


    /**
     * Changes the host activity window's alpha; the attributes must be set back on the window for
     * the new value to take effect, and getActivity() must be non-null here.
     */
    private void setBackgroundAlpha(float bgAlpha) {
        final WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }
}
