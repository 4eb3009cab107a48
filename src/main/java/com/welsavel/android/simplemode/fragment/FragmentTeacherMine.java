/*
 * Shows the signed-in teacher's profile header and routes taps on its rows to other screens.
 * initViewAndData first fills the name, phone, school and account number from the cached login
 * user (GlobalVariable.getLoginUser()). It then fetches the account detail from the server, stores
 * it as the account user and draws the avatar from it. So the text and the avatar come from two
 * different global objects. After the profile editor returns, both are refreshed, and the text
 * only when the login user's role is 1.
 */
package com.welsavel.android.simplemode.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.AccountInfoResponse;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.msg.MineChangePage;
import com.welsavel.android.ui.account.EditUserDataActivity;
import com.welsavel.android.ui.account.MessageManageActivity;
import com.welsavel.android.ui.account.QuestionActivity;
import com.welsavel.android.ui.account.SafeActivity;
import com.welsavel.android.ui.account.SettingsActivity;
import com.welsavel.android.ui.mine.FeedBackActivity;
import com.welsavel.android.ui.teacher.MyStudentActivity;
import com.welsavel.android.utils.GlideUtils;
import com.welsavel.android.utils.SetParamsUtil;
import com.welsavel.android.utils.UserBeanSaveUtil;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import me.hz.framework.base.BaseFragment;
import me.hz.framework.http.BaseSubscriber;
import me.hz.framework.picasso.CircleTransform;

/**
 * 老师我的账户
 */
public class FragmentTeacherMine extends BaseFragment {

    /**
     * Request code passed to startActivityForResult for EditUserDataActivity; onActivityResult
     * refreshes the header only when the returning code equals this value.
     */
    public static final int EDITDATA_REQUEST_CODE = 0;

    /**
     * Fields are filled by FragmentTeacherMine_ViewBinding; the avatar view is also a click target
     * that opens the profile editor.
     */
    @BindView(R.id.iv_account_userhead)
    ImageView ivAccountUserhead;
    @BindView(R.id.tv_account_username)
    TextView tvAccountUsername;
    @BindView(R.id.tv_account_phone)
    TextView tvAccountPhone;
    @BindView(R.id.tv_account_userclass)
    TextView tvAccountUserclass;//学校
    @BindView(R.id.tv_teacher)
    TextView tv_teacher;
    @BindView(R.id.tv_account_id)
    TextView tv_account_id;

    @Override
    public int setContent() {
        return R.layout.fragment_teacher_mine;
    }

    @Override
    public void initViewAndData() {
        // Text is set synchronously from the cached login user; the avatar waits for the network
        // reply, so until then ivAccountUserhead shows whatever the layout defines.
        initTeacherInfo();
        getUserDetail();
    }

    /**
     * Posts an empty parameter map through SetParamsUtil; the reply's getRows() is a single
     * account object, not a list.
     */
    private void getUserDetail(){
        HashMap<String, String> params = new HashMap<>();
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
            public void onNext(AccountInfoResponse response) {
                super.onNext(response);
                Log.i("userdetail",response.getRows().getId()+"");
                // Persist first, then publish globally; initUserHead reads
                // GlobalVariable.getAccountUser(), so it must run after setAccountUser or it would
                // draw the previous user's portrait.
                UserBeanSaveUtil.saveModel(getActivity(), response.getRows());
                GlobalVariable.setAccountUser(getActivity(), response.getRows());
                initUserHead();
            }
        });
    }


    /**
     * Reads only GlobalVariable.getLoginUser(), not the account user fetched in getUserDetail, so
     * a profile edit shows here only if the login user object itself was updated.
     */
    private void initTeacherInfo() {
        tvAccountUsername.setText(GlobalVariable.getLoginUser().getName());
        tvAccountPhone.setText(GlobalVariable.getLoginUser().getPhone());
        tvAccountUserclass.setText("学校: " + GlobalVariable.getLoginUser().getSchoolName());

        // The id is concatenated to text and parsed with Long.valueOf, so a non-numeric id throws
        // NumberFormatException and a null id yields the text "null", which also throws.
        tv_account_id.setText("账号:"+getTeacherId(Long.valueOf(GlobalVariable.getLoginUser().getId()+"")));
    }

    /**
     * Zero-pads the id to seven digits and prefixes "1": 42 becomes "0000042" and then "10000042";
     * longer ids are not cut, so 12345678 gives "112345678".
     */
    public String getTeacherId(Long classId) {
        return "1"+String.format("%07d", classId);
    }


    /**
     * Three cases: no account user yet, or one with an empty portrait URL, load the bundled
     * default head through Picasso, cropped to a circle with memory and network caches skipped;
     * otherwise Glide loads the portrait URL.
     */
    private void initUserHead() {
        if (GlobalVariable.getAccountUser() == null) {
            Picasso.with(getActivity())
                    .load(R.drawable.ic_default_userhead)
                    .error(R.drawable.ic_default_userhead)
                    .transform(new CircleTransform())
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(ivAccountUserhead);
        } else {
            String userPortraitPath = GlobalVariable.getAccountUser().getPortraitUrl();
            if (TextUtils.isEmpty(userPortraitPath)) {
                Picasso.with(getActivity())
                        .load(R.drawable.ic_default_userhead)
                        .error(R.drawable.ic_default_userhead)
                        .transform(new CircleTransform())
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .into(ivAccountUserhead);
            } else {
                GlideUtils.displayHeadImage(getActivity(),ivAccountUserhead, userPortraitPath);
            }
        }
    }

    /**
     * Each id here must match a click binding in FragmentTeacherMine_ViewBinding; an id bound
     * there but missing from this switch would be ignored silently.
     */
    @OnClick({R.id.iv_account_userhead, R.id.rl_account_setting,R.id.rl_my_student,R.id.rl_safe,R.id.rl_normal_question,R.id.pnl_mine_msg,R.id.rl_account_feedback,R.id.pnl_mine_device_res})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_account_userhead:
                editUserData();
                break;
            case R.id.rl_account_setting:
                editSettings();
                break;
            case R.id.rl_my_student:
                // These two rows do not open an activity; they post a MineChangePage event
                // carrying 1 or 3 on the default RxBus, and any subscriber decides what to show.
                RxBus.getDefault().post(new MineChangePage(1));
                break;
            case R.id.rl_safe:
                goToSafe();
                break;
            case R.id.rl_normal_question:
                normalQuestion();
                break;
            case R.id.pnl_mine_msg:
                editMessage();
                break;
            case R.id.rl_account_feedback:
                gotoFeedback();
                break;
            case R.id.pnl_mine_device_res:
                RxBus.getDefault().post(new MineChangePage(3));
                break;
        }
    }

    private void gotoFeedback(){
        startActivity(new Intent(getActivity(), FeedBackActivity.class));
    }

    private void normalQuestion(){
        startActivity(new Intent(getActivity(), QuestionActivity.class));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for any result code, including a cancel, so the avatar is redrawn from the global
        // account user every time the editor closes.
        if (requestCode == EDITDATA_REQUEST_CODE) {
            initUserHead();//返回
            // Only role 1 rewrites the text fields; for other roles the name, phone, school and
            // account number stay as first drawn.
            if (GlobalVariable.getLoginUser().getRole() == 1) {
                initTeacherInfo();//返回
            }
        }
    }

    private void editUserData() {
        startActivityForResult(new Intent(getActivity(), EditUserDataActivity.class), EDITDATA_REQUEST_CODE);
    }

    private void editMessage() {
        startActivity(new Intent(getActivity(), MessageManageActivity.class));
    }

    private void editSettings() {
        startActivity(new Intent(getActivity(), SettingsActivity.class));
    }

    private void gotoMyStudent(){
        startActivity(new Intent(getActivity(), MyStudentActivity.class));
    }

    private void goToSafe(){
        startActivity(new Intent(getActivity(), SafeActivity.class));
    }
}
