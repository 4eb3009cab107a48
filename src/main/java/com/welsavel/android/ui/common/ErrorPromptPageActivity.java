/*
 * Displays the error-prompt page layout. Its setup only sets the activity title to an empty string
 * and loads no data.
 */
package com.welsavel.android.ui.common;

import com.welsavel.android.R;
import com.welsavel.android.ui.BaseDbActivity;

public class ErrorPromptPageActivity extends BaseDbActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_error_prompt_page;
    }

    @Override
    public void initViewAndData() {
        setTitle("");
    }
}
