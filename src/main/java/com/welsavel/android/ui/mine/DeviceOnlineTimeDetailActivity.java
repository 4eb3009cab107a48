/*
 * Lists the usage periods of one day chosen in DeviceOnlineTimeActivity and titles the screen with
 * that day's date.
 */
package com.welsavel.android.ui.mine;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.adapter.DeviceOnlineTimeDetailAdapter;
import com.welsavel.android.api.response.DeviceOnlineTimeResponse;
import com.welsavel.android.ui.BaseDbActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 某一天的设备使用时段（extra "data" = DeviceOnlineTimeResponse.RowsList）
 */
public class DeviceOnlineTimeDetailActivity extends BaseDbActivity {

    @BindView(R.id.recyview_content)
    RecyclerView recyviewContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_online_time_detail;
    }

    @Override
    public void initViewAndData() {
        // A missing extra gives null, which leaves the default title and an empty list.
        DeviceOnlineTimeResponse.RowsList day = (DeviceOnlineTimeResponse.RowsList) getIntent().getSerializableExtra("data");
        // Copied into a fresh list so that a null pageData still gives the adapter an empty,
        // non-null list.
        List<DeviceOnlineTimeResponse.PageData> list = new ArrayList<>();
        if (day != null) {
            setTitle(day.date);
            if (day.getPageData() != null) {
                list.addAll(day.getPageData());
            }
        }
        recyviewContent.setLayoutManager(new LinearLayoutManager(this));
        recyviewContent.setAdapter(new DeviceOnlineTimeDetailAdapter(this, list));
    }
}
