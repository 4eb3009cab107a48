/*
 * Shows the ancient-poetry detail layout with the data-binding title bar hidden, and sets up no
 * views or data of its own.
 */
package com.welsavel.android.ui.discovery;

import com.welsavel.android.R;
import com.welsavel.android.ui.BaseDbActivity;

public class ChineseDetailActivity extends BaseDbActivity{

        @Override
        public void initViewAndData() {
                inVisableDbTitleBar();
        }

        @Override
        public int getLayoutId() {
                return R.layout.activity_ancientpoetry_detail;
        }
}
