/*
 * Offers the account-and-security menu, a screen with two rows: change the password or cancel the
 * account. The row clicks reach onViewClick through the ButterKnife binding class, and each click
 * starts the matching screen.
 */
package com.welsavel.android.ui.account;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.welsavel.android.R;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.common.auth.ChangePasswordActivity;

/**
 * 账号与安全
 */
public class SafeActivity extends BaseDbActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_safe;
    }

    @Override
    public void initViewAndData() {
        setTitle("账号与安全");
    }

    /**
     * Each branch starts a new activity without calling finish(), so pressing back returns here.
     * Ids not listed in the switch do nothing.
     */
    @OnClick({R.id.pnl_modify_pwd, R.id.pnl_written_off})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.pnl_modify_pwd:               // 修改密码
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.pnl_written_off:               // 注销账号
                startActivity(new Intent(this, WrittenOffActivity.class));
                break;
        }
    }
}
