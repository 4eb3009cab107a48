/*
 * Binds student task rows with cover, title, an optional capsule, a deadline label and a divider.
 * The deadline text and color come from parsing the end time with parseDate and comparing it to
 * endOfToday. Rows with no usable end time fall back to a no-deadline label or to the raw text.
 */
package com.welsavel.android.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.model.StudentTaskBean;
import com.welsavel.android.utils.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HomeStudentTaskListAdapter extends BaseQuickAdapter<StudentTaskBean, BaseViewHolder> {
    public HomeStudentTaskListAdapter(int layoutId, List<StudentTaskBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentTaskBean item) {
        ImageView iv_cover = helper.getView(R.id.iv_book_cover);
        GlideUtils.displayImage(mContext, iv_cover, item.getCoverImageUrl());

        helper.setText(R.id.tv_bookname, item.getTitle());
        String depict = item.getCompletionMethodDepict();
        if (TextUtils.isEmpty(depict)) {
            // In this adapter library, setGone(id, false) sets the view to GONE, so the capsule
            // disappears when there is no description.
            helper.setGone(R.id.tv_capsule, false);
        } else {
            helper.setGone(R.id.tv_capsule, true)
                    .setText(R.id.tv_capsule, depict);
        }

        // 任务截止时间
        TextView tvEndTime = helper.getView(R.id.tv_endTime);
        String raw = item.getEndTime();
        // An empty value, or any text containing "null", means the task has no deadline.
        if (TextUtils.isEmpty(raw) || raw.contains("null")) {
            tvEndTime.setText("无期限");
            tvEndTime.setTextColor(Color.parseColor("#999999"));
        } else {
            Date end = parseDate(raw);
            // Text that matches none of the patterns is shown as given, with the normal deadline
            // color.
            if (end == null) {
                tvEndTime.setText("截止 · " + raw);
                tvEndTime.setTextColor(Color.parseColor("#E85C30"));
            } else if (end.getTime() <= endOfToday()) {
                tvEndTime.setText("即将到期 · " + fmt(end));
                tvEndTime.setTextColor(Color.parseColor("#EE4653"));
            } else {
                tvEndTime.setText("截止 · " + fmt(end));
                tvEndTime.setTextColor(Color.parseColor("#E85C30"));
            }
        }

        // The divider shows on every row except the last one in the data list.
        helper.setGone(R.id.view_divider, helper.getAdapterPosition() != getData().size() - 1);
    }

    /**
     * Tries the patterns in order and returns the first that parses, or null if all fail. A dashed
     * value without seconds fails the first two patterns and matches the third.
     */
    private static Date parseDate(String raw) {
        String[] fmts = new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy-MM-dd HH:mm"};
        for (String f : fmts) {
            try { return new SimpleDateFormat(f, Locale.CHINA).parse(raw); } catch (Exception ignored) {}
        }
        return null;
    }

    private static String fmt(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(d);
    }

    /**
     * The end of the current day in the device time zone, used as the due-soon cutoff.
     */
    private static long endOfToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        return c.getTimeInMillis();
    }
}
