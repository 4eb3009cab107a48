/*
 * Shows a fixed screen from its layout and sets its title; it holds no data and makes no requests.
 */
package com.welsavel.android.ui.account;

import com.welsavel.android.R;
import com.welsavel.android.ui.BaseDbActivity;

public class LoginOutActivity extends BaseDbActivity {
    @Override
    public void initViewAndData() {
        setTitle("注销账号");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_loginout;
    }
}
