/*
 * Shows a page titled for device management on a fixed layout, with no data loading or view setup
 * beyond that.
 */
package com.welsavel.android.ui.teacher;

import com.welsavel.android.R;
import com.welsavel.android.ui.BaseDbActivity;

/**
 * 设备管理页
 */
public class TeacherDevicesActivity extends BaseDbActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_album_list;
    }

    @Override
    public void initViewAndData() {
        setTitle("设备管理");
    }
}
