/*
 * Hosts the login screen as two tabs, password login and code login/registration, and on creation
 * tries to skip login for a saved session. The session check reads the token, its save time, the
 * stored user and account models, and the status code from local storage. A token younger than
 * seven days restores the global user and account and routes by status. An old or undated token is
 * cleared, and the login screen restarts. onActivityResult forwards results to the UMShareAPI SDK.
 */
package com.welsavel.android.ui.common.auth;

import android.content.Intent;
import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.adapter.HomePageAdapter;
import com.welsavel.android.api.response.AccountInfoResponse;
import com.welsavel.android.api.response.LoginResponse;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.simplemode.TeacherHomeActivity;
import com.welsavel.android.simplemode.UserHomeActivity;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.HomeActivity;
import com.welsavel.android.ui.common.auth.login.FragmentLoginByCode;
import com.welsavel.android.ui.common.auth.login.FragmentLoginByPassword;
import com.welsavel.android.utils.UserBeanSaveUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.umeng.socialize.UMShareAPI;
import com.vondear.rxtool.RxSPTool;

import java.util.ArrayList;
import java.util.List;

import me.hz.framework.base.BaseFragment;

public class LoginActivity extends BaseDbActivity {


    @BindView(R.id.top)
    SlidingTabLayout top;
    @BindView(R.id.viewpager_login)
    ViewPager viewpager;
    /**
     * Fragment order must match mTitles: index 0 is password login and index 1 is code login,
     * which are the indices changeTab uses.
     */
    List<BaseFragment> mFragmentList = new ArrayList<>();
    private String[] mTitles = {"密码登录", "验证码登录/注册"};


    @Override
    public void initViewAndData() {
        inVisableDbTitleBar();
        mFragmentList.add(new FragmentLoginByPassword());
        mFragmentList.add(new FragmentLoginByCode());
        HomePageAdapter homePageAdapter = new HomePageAdapter(getSupportFragmentManager(), mFragmentList, mTitles);
        viewpager.setAdapter(homePageAdapter);
        // The tab strip reads its tabs from the pager's adapter, so the adapter has to be set
        // first.
        top.setViewPager(viewpager);

        viewpager.setCurrentItem(0);
        // The session check runs after the tabs are built, so the login UI exists even if the
        // check immediately opens another screen.
        toOtherActivity();
    }

    /**
     * Public so other code can switch tabs; i is an index into mFragmentList.
     */
    public void changeTab(int i) {
        viewpager.setCurrentItem(i);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * 保证重新登陆后会跳转到各自页面
     */
    private void toOtherActivity() {
        String access_token = RxSPTool.getString(getApplicationContext(), "access_token");
        long tokenGetDate = RxSPTool.getLong(getApplicationContext(), "tokenGetDate");
        LoginResponse.RowsBean rowsBean = UserBeanSaveUtil.readModels(getApplicationContext());
        AccountInfoResponse.AccountBean accountBean = UserBeanSaveUtil.readAccountModel(getApplicationContext());
        int accountStatusCode = RxSPTool.getInt(getApplicationContext(), "accountStatusCode");
        // Without a saved token or a stored user model, nothing happens and the login tabs stay
        // visible.
        if (!TextUtils.isEmpty(access_token) && rowsBean != null) {

            // Seven days is 7*24*60*60*1000 = 604,800,000 ms, which fits in an int. A token saved
            // eight days ago gives 691,200,000 ms and is cleared. A stored date of 0 counts as no
            // date.
            if (tokenGetDate != 0 && (System.currentTimeMillis() - tokenGetDate) <= 7 * 24 * 60 * 60 * 1000) {
                // 有tokenGetDate且没超过7天
                GlobalVariable.setLoginUser(this, rowsBean);
                GlobalVariable.setAccountUser(this, accountBean);
                // Statuses 0, 1, 2 and 4 open another screen but leave this one on the stack; only
                // status 3 and the fallback call finish().
                if (accountStatusCode == 0) {
                    // 还未设置密码，跳转设置密码页面
                    Intent intent = new Intent(getApplicationContext(), CreatePasswordActivity.class);
                    startActivity(intent);
                } else if (accountStatusCode == 1) {
                    // 未绑老师
                    Intent intent = new Intent(getApplicationContext(), CreatePasswordActivity.class);
                    startActivity(intent);
                } else if (accountStatusCode == 2) {
                    // 账号 未开
                    Intent intent = new Intent(getApplicationContext(), ActiveVipActivity.class);
                    startActivity(intent);
                } else if (accountStatusCode == 3) {
                    // 账号 正常使用
                    if (rowsBean.getSchoolModel() == 1) {
                        if (rowsBean.getRole() == 1) {
                            startActivity(new Intent(getApplicationContext(), TeacherHomeActivity.class));
                        } else {
                            startActivity(new Intent(getApplicationContext(), UserHomeActivity.class));
                        }
                    } else {
                        startActivity(new Intent(getApplicationContext(), HomeActivity.class));
                    }
                    finish();
                } else if (accountStatusCode == 4) {
                    // 账号 到期
                    Intent intent = new Intent(getApplicationContext(), ActiveVipActivity.class);
                    startActivity(intent);
                } else {
                    // For an unknown status the token is emptied before the restart. The new
                    // LoginActivity then fails the empty-token check and shows the tabs instead of
                    // looping.
                    RxSPTool.putString(getApplicationContext(), "access_token", "");
                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            } else {
                // 没有tokenGetDate或超过7天，去登录页
                RxSPTool.putString(getApplicationContext(), "access_token", "");
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes each result on to the UMShareAPI SDK after the normal handling, so the SDK
        // receives the results of screens it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
