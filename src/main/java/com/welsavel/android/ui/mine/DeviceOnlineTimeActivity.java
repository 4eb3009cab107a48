/*
 * Shows per-day usage totals for a date range and opens a day's detail on tap. The two date labels
 * hold the range as yyyy-MM-dd text: the pickers write into them, and getUserUseDuration reads
 * them, sends the range and refills mList, which the adapter was built on. The first start,
 * pull-to-refresh and the search button all run getUserUseDuration.
 */
package com.welsavel.android.ui.mine;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welsavel.android.R;
import com.welsavel.android.adapter.DeviceOnlineTimeListAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.DeviceOnlineTimeResponse;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.utils.SetParamsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.hz.framework.http.BaseSubscriber;

/**
 * 设备使用时长：按日期区间（默认最近7天）查询每天的使用总时长，点击某天查看时段明细。
 */
public class DeviceOnlineTimeActivity extends BaseDbActivity {

    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R.id.rl_end_time)
    RelativeLayout rlEndTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyview_content)
    RecyclerView recyviewContent;

    /**
     * One format is used for display, parsing and picking. Its zero-padded yyyy-MM-dd text sorts
     * like dates, which the search check relies on.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    DeviceOnlineTimeListAdapter mAdapter;
    /**
     * Shared with the adapter: onNext clears and refills it, and item clicks index into it by
     * position.
     */
    List<DeviceOnlineTimeResponse.RowsList> mList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_online_time;
    }

    @Override
    public void initViewAndData() {
        setTitle("使用时长");
        // The end date is today and the start is six days earlier, a seven-day inclusive range: on
        // the 10th the start is the 4th. Adding to DAY_OF_MONTH carries across month boundaries.
        Calendar calendar = Calendar.getInstance();
        tvEndTime.setText(format.format(calendar.getTime()));
        calendar.add(Calendar.DAY_OF_MONTH, -6);
        tvStartTime.setText(format.format(calendar.getTime()));

        mAdapter = new DeviceOnlineTimeListAdapter(this, mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(DeviceOnlineTimeActivity.this, DeviceOnlineTimeDetailActivity.class);
                // Read back by DeviceOnlineTimeDetailActivity with getSerializableExtra under the
                // same key.
                intent.putExtra("data", mList.get(position));
                startActivity(intent);
            }
        });
        recyviewContent.setLayoutManager(new LinearLayoutManager(this));
        recyviewContent.setAdapter(mAdapter);

        // Each response replaces the whole list, so only pull-to-refresh is enabled.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(refreshLayout -> getUserUseDuration());
        rlStartTime.setOnClickListener(v -> pickDate(tvStartTime));
        rlEndTime.setOnClickListener(v -> pickDate(tvEndTime));
        tvSearch.setOnClickListener(v -> {
            // A plain string comparison works because both labels use zero-padded yyyy-MM-dd text,
            // so month 09 sorts before month 10.
            if (tvStartTime.getText().toString().compareTo(tvEndTime.getText().toString()) > 0) {
                showToast("开始日期不能晚于结束日期");
                return;
            }
            getUserUseDuration();
        });
        getUserUseDuration();
    }

    /**
     * Opens at the label's current date, or at today if the text can't be parsed, and writes the
     * picked day back in the same format. The picker's zero-based month matches Calendar's, and
     * days after today can't be chosen.
     */
    private void pickDate(TextView target) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(target.getText().toString()));
        } catch (Exception ignored) {
        }
        DatePickerDialog dialog = new DatePickerDialog(this, (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, day);
            target.setText(format.format(picked.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    private void getUserUseDuration() {
        Map<String, String> map = new HashMap<>();
        map.put("startTime", tvStartTime.getText().toString());
        map.put("endTime", tvEndTime.getText().toString());
        request(ApiProvider.getInstance(this).DFService.getUserUseDuration(map, SetParamsUtil.getRequestBodyfromParam(this, map)),
                new BaseSubscriber<DeviceOnlineTimeResponse>(this) {
                    // Stops the refresh spinner once the request ends; onError does the same.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onNext(DeviceOnlineTimeResponse response) {
                        super.onNext(response);
                        // Cleared first so the new range replaces the old rows. Null rows count as
                        // none and trigger the toast.
                        mList.clear();
                        if (response.getRows() != null) {
                            mList.addAll(response.getRows());
                        }
                        if (mList.isEmpty()) {
                            showToast("该时间段内没有使用记录");
                        }
                        // mList was changed in place, and the adapter was built on it, so the
                        // adapter only needs notifying.
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }
}
