/*
 * A fragment that only gives BaseFragment the fragment_school layout, with empty setup.
 */
package com.welsavel.android.ui.category;

import com.welsavel.android.R;

import me.hz.framework.base.BaseFragment;

public class SchoolFragment extends BaseFragment {

    @Override
    public int setContent() {
        return R.layout.fragment_school;
    }

    @Override
    public void initViewAndData() {

    }
}
