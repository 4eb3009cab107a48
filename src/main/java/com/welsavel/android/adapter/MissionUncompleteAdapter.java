/*
 * Binds a student's unfinished tasks into list rows: cover, title, completion method, assigned and
 * end times, a progress bar and percentage, an optional score, a remarks mark and a study button
 * whose label comes from shared preferences. Progress text is an integer in ten-thousandths, read
 * once and used for both the bar and the percentage. The stored value under each task id is a JSON
 * list of sub-item ids that this adapter only reads. Timestamps pass through formatTime, and the
 * study button's clicks go to the adapter's child-click listener.
 */
package com.welsavel.android.adapter;

import android.graphics.Color;
import android.graphics.Outline;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.model.StudentTaskBean;
import com.welsavel.android.utils.GlideUtils;
import com.welsavel.android.utils.TypefaceUtil;
import com.welsavel.android.widget.MissionProgressView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vondear.rxtool.RxSPTool;

import java.lang.reflect.Type;
import java.util.List;

public class MissionUncompleteAdapter extends BaseQuickAdapter<StudentTaskBean, BaseViewHolder> {

    public MissionUncompleteAdapter(int layoutResId, List<StudentTaskBean> data) {
        super(layoutResId, data);
    }

    protected void convert(BaseViewHolder helper, StudentTaskBean item) {

        ImageView iv_book_cover = helper.getView(R.id.iv_book_cover);
        GlideUtils.displayImage(mContext, iv_book_cover, item.getCoverImageUrl());
        iv_book_cover.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // This is an 8 dp corner radius in pixels, for example 24 px at density 3;
                // setClipToOutline below makes it clip the image.
                float radius = view.getResources().getDisplayMetrics().density * 8;
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        iv_book_cover.setClipToOutline(true);

        TextView tv_bookname = helper.getView(R.id.tv_bookname);
        tv_bookname.setText(item.getTitle());
        TypefaceUtil.apply(tv_bookname, 600);

        // 任务类型
        TextView tv_donetype = helper.getView(R.id.tv_donetype);
        String taskTypeStr = item.getCompletionMethodDepict();
        if (!TextUtils.isEmpty(taskTypeStr)) {
            tv_donetype.setText(taskTypeStr);
            tv_donetype.setVisibility(View.VISIBLE);
        } else {
            // 等于空
            tv_donetype.setVisibility(View.GONE);
        }
        TypefaceUtil.apply(tv_donetype, 600);

        String startTime = formatTime(item.getCreateTime());
        // 布置时间
        TextView tv_startTime = helper.getView(R.id.tv_startTime);
        if (!TextUtils.isEmpty(startTime)) {
            tv_startTime.setText("布置时间: " + startTime);
            tv_startTime.setVisibility(View.VISIBLE);
        } else {
            tv_startTime.setVisibility(View.GONE);
        }
        TypefaceUtil.apply(tv_startTime, 400);

        TextView tv_endTime = helper.getView(R.id.tv_endTime);
        String endTime = formatTime(item.getEndTime());
        // A task that has not started shows its start time in place of the deadline when one
        // exists. Otherwise an empty end time means no deadline limit.
        if (1 == item.getStartStatus() && !TextUtils.isEmpty(formatTime(item.getStartTime()))) {
            tv_endTime.setText("开始时间: " + formatTime(item.getStartTime()));
            tv_endTime.setTextColor(Color.parseColor("#EE4653"));
        } else if (TextUtils.isEmpty(endTime)) {
            // 等于空
            tv_endTime.setText("截止时间: 无限制");
            tv_endTime.setTextColor(Color.parseColor("#999999"));
        } else {
            tv_endTime.setText("截止时间: " + endTime);
            tv_endTime.setTextColor(Color.parseColor("#E85C30"));
        }
        TypefaceUtil.apply(tv_endTime, 500);

        int curProgress = 0;
        // 百分比
        try {
            if (!TextUtils.isEmpty(item.getProgress())) {
                // Non-numeric text is swallowed by the catch and leaves progress at 0.
                curProgress = Integer.parseInt(item.getProgress());
            }
        } catch (Exception ex) {

        }
        // Integer division truncates, so 4567 becomes 45 in the label while the bar gets 0.4567.
        int displayProgress = curProgress / 100;

        MissionProgressView pb_progress = helper.getView(R.id.pb_progress);
        pb_progress.setProgressValue(curProgress / 10000.0f);

        TextView tv_progress = helper.getView(R.id.tv_progress);
        tv_progress.setText(displayProgress + "%");
        TypefaceUtil.apply(tv_progress, 500);

        // 分数
        Integer scoreLimit = item.getScoreLimit();
        String completionMethod = item.getCompletionMethod();
        TextView tv_score_value = helper.getView(R.id.tv_score_value);
        // Null is checked before scoreLimit is unboxed for the comparison. LISTEN and WATCH tasks
        // hide the score block.
        if (scoreLimit != null && scoreLimit > 0 && !"LISTEN".equals(completionMethod) && !"WATCH".equals(completionMethod)) {
            tv_score_value.setText(scoreLimit + "%");
            helper.setVisible(R.id.ll_score, true);
        } else {
            helper.setVisible(R.id.ll_score, false);
        }
        TypefaceUtil.apply(tv_score_value, 700);
        TypefaceUtil.apply((TextView) helper.getView(R.id.tv_score_title), 500);

        // 留言图标
        TextView tv_leave_mark = helper.getView(R.id.tv_leave_mark);
        // 是否显示批阅图标
        tv_leave_mark.setVisibility(item.getRemarks() != null && !item.getRemarks().isEmpty() ? View.VISIBLE : View.GONE);
        TypefaceUtil.apply(tv_leave_mark, 600);



        TextView tv_start = helper.getView(R.id.tv_start);
        TypefaceUtil.apply(tv_start, 500);
        TextView tv_detail = helper.getView(R.id.tv_detail);
        TypefaceUtil.apply(tv_detail, 600);

        // Both branches set state so that a reused row does not keep the dimmed button or start
        // label of a previous task.
        if (item.getStartStatus() == 1) {
            // 任务未开始
            tv_start.setVisibility(View.VISIBLE);
            tv_detail.setAlpha(0.33f);
        } else {
            tv_start.setVisibility(View.INVISIBLE);
            tv_detail.setAlpha(1f);
        }


        boolean isContinueTask = false;
        // If any id in the stored JSON list has its own non-empty stored value, the button reads
        // continue learning; otherwise it reads go to learn.
        String str1 = RxSPTool.getString(mContext, item.getId());
        if (!TextUtils.isEmpty(str1)) {
            // 有未完成的子任务
            try {
                Gson gson = new Gson();
                Type listStr = new TypeToken<List<String>>() {
                }.getType();
                List<String> ids = gson.fromJson(str1, listStr);
                for (int i = 0; i < ids.size(); i++) {
                    String str2 = RxSPTool.getString(mContext, ids.get(i));
                    if (!TextUtils.isEmpty(str2)) {
                        isContinueTask = true;
                        break;
                    }
                }
            } catch (Exception Ex) {

            }
        }
        tv_detail.setText(isContinueTask ? "继续学习" : "前往学习");

        helper.addOnClickListener(R.id.tv_detail);
    }

    /**
     * Returns empty for null, empty or null-containing text. Otherwise every T becomes a space and
     * the result is cut to 16 characters, so yyyy-MM-ddTHH:mm:ss gives yyyy-MM-dd HH:mm.
     */
    private String formatTime(String time) {
        if (!TextUtils.isEmpty(time) && !time.contains("null")) {
            if (time.contains("T")) {
                time = time.replace("T", " ");
            }
            if (time.length() >= 16) {
                time = time.substring(0, 16);
            }
            return time;
        } else {
            return "";
        }
    }
}
