/*
 * Only supplies the recommend-detail layout. Its setup hook is empty, so no data is loaded and no
 * listeners are set.
 */
package com.welsavel.android.ui.common;

import com.welsavel.android.R;

import me.hz.framework.base.BaseActivity;

public class RecommendDetailActivity extends BaseActivity {
    @Override
    public void initViewAndData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend_detail;
    }
}
