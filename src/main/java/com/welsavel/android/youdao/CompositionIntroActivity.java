/*
 * Shows a static intro screen: it supplies its layout id to BaseDbActivity and sets the centre
 * title text.
 */
package com.welsavel.android.youdao;

import com.welsavel.android.R;
import com.welsavel.android.ui.BaseDbActivity;

public class CompositionIntroActivity extends BaseDbActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_composition_intro;
    }

    @Override
    public void initViewAndData() {
        setCenterText("如何智能批改");
    }
}
