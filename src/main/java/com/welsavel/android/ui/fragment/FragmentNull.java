/*
 * Returns the fragment_account layout from setContent. initViewAndData is empty, so nothing in the
 * layout is bound.
 */
package com.welsavel.android.ui.fragment;

import com.welsavel.android.R;

import me.hz.framework.base.BaseFragment;

public class FragmentNull extends BaseFragment {
    @Override
    public void initViewAndData() {

    }

    @Override
    public int setContent() {
        return R.layout.fragment_account;
    }
}
