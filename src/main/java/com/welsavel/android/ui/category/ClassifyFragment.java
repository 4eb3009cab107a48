/*
 * A fragment that only gives BaseFragment the fragment_classify layout; its setup hook does
 * nothing.
 */
package com.welsavel.android.ui.category;

import com.welsavel.android.R;

import me.hz.framework.base.BaseFragment;

public class ClassifyFragment extends BaseFragment {

    @Override
    public int setContent() {
        return R.layout.fragment_classify;
    }

    @Override
    public void initViewAndData() {

    }
}
