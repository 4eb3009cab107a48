package com.welsavel.android.ui.common.auth.login;

import me.hz.framework.base.BaseFragment;

/**
 * Base of the login tabs: one loading dialog while a login runs.
 */
public abstract class BaseLoginFragment extends BaseFragment {

    private boolean loginLoading;

    protected void showLoginLoading() {
        if (loginLoading || getActivity() == null) {
            return;
        }
        loginLoading = true;
        showDialog("登录中...");
    }

    protected void dismissLoginLoading() {
        loginLoading = false;
        dismissDialog();
    }
}
