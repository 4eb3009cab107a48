/*
 * Gives BaseFragment only a layout resource. initViewAndData does no setup, so the layout's
 * content shows unchanged.
 */
package com.welsavel.android.ui.fragment.alumb;

import com.welsavel.android.R;

import me.hz.framework.base.BaseFragment;

public class FragmentUserFeedback extends BaseFragment {

    @Override
    public int setContent() {
        return R.layout.fragment_alumb_user_feedback;
    }

    @Override
    public void initViewAndData() {

    }
}
