/*
 * Lets a teacher choose a date range and, optionally, one class, then fetches each student's task
 * records and shows them in a list headed by a totals card. The range is held in startDate and
 * endDate, which the one-, two- and three-month buttons or the two date pickers set. The class
 * choice is held in selectedClassId and picked from a bottom dialog built from classList, which
 * loadClasses fills at start. Nothing is fetched until the query button runs doQuery, which
 * refills dataList and gives SummaryAdapter a SummaryData built from it. Row i of DIM_KEYS and row
 * i of DIM_IDS describe the same study block, so the two tables must stay in the same order.
 */
package com.welsavel.android.ui.teacher;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.TeacherBaseResponse;
import com.welsavel.android.datepicker.CustomDatePicker;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.utils.SetParamsUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.hz.framework.http.BaseSubscriber;

/**
 * 教师·成绩汇总：按日期范围和班级查询，列表首项为合计汇总，其后为每个学生的统计。
 */
public class TeacherSummaryActivity extends BaseDbActivity {

    // 6 个学习分块的字段 key 与展示单位
    private static final String[][] DIM_KEYS = {
            {"口语学习", "spokenNum", "spokenFinish", "spokenResultAvg", "分"},
            {"口语测试", "spokenTestNum", "spokenTestFinish", "spokenTestResultAvg", "分"},
            {"听力测试", "listenNum", "listenFinish", "listenResultAvg", "分"},
            {"音频学习", "audioNum", "audioFinish", "audioResultAvg", "分钟"},
            {"视频学习", "videoNum", "videoFinish", "videoResultAvg", "分钟"},
            {"趣味配音", "dubNum", "dubFinish", "dubResultAvg", "分"},
    };
    // 各块 {进度条, 完成数视图, 学生平均视图, 汇总平均视图}
    private static final int[][] DIM_IDS = {
            {R.id.bar_spoken, R.id.tv_spoken_count, R.id.tv_spoken_avg, R.id.tv_avg_spoken},
            {R.id.bar_spoken_test, R.id.tv_spoken_test_count, R.id.tv_spoken_test_avg, R.id.tv_avg_spoken_test},
            {R.id.bar_listen, R.id.tv_listen_count, R.id.tv_listen_avg, R.id.tv_avg_listen},
            {R.id.bar_audio, R.id.tv_audio_count, R.id.tv_audio_avg, R.id.tv_avg_audio},
            {R.id.bar_video, R.id.tv_video_count, R.id.tv_video_avg, R.id.tv_avg_video},
            {R.id.bar_spoken_word, R.id.tv_spoken_word_count, R.id.tv_spoken_word_avg, R.id.tv_avg_spoken_word},
    };
    /**
     * A fixed 90 days in milliseconds, unlike the calendar-month shifts used elsewhere;
     * showDatePicker uses it only as the start fallback when startDate is null.
     */
    private static final long THREE_MONTHS = 7776000000L; // 90 * 24 * 3600 * 1000

    /**
     * An empty string means all classes, and doQuery then leaves classId out of the request.
     */
    private String selectedClassId = ""; // "" = 全部
    /**
     * Raw class rows from teacherMyClasses; showClassPicker reads only their id, alias and name
     * keys.
     */
    private List<Map<String, Object>> classList = new ArrayList<>();
    /**
     * Student rows from the last query; SummaryAdapter reads this list directly, so it is cleared
     * and refilled in place before notifyDataSetChanged.
     */
    private List<Map<String, Object>> dataList = new ArrayList<>();

    private TextView tvDateRange;
    private TextView tvClass;
    private TextView tvEmpty;
    private RecyclerView rv;
    private SummaryAdapter adapter;
    private Button btnQuery, btnStartDate, btnEndDate, btnQuick1m, btnQuick2m, btnQuick3m;
    private View llQuickDates;
    private CustomDatePicker mStartPicker, mEndPicker;

    /**
     * A picker sets either date to local midnight of the chosen day; a quick button sets end to
     * now and start to the same moment some months earlier.
     */
    private Date startDate, endDate;
    /**
     * A scratch calendar shared by initViewAndData and setQuickDate; each use first resets it with
     * setTime.
     */
    private Calendar cal = Calendar.getInstance();

    /**
     * Defaults to the last three months with the 3-month button selected and requests the class
     * list, but sends no query until the user taps query.
     */
    @Override
    public void initViewAndData() {
        setTitle("成绩汇总");
        tvDateRange = findViewById(R.id.tv_date_range);
        tvClass = findViewById(R.id.tv_class);
        tvEmpty = findViewById(R.id.tv_empty);
        rv = findViewById(R.id.rv_summary);
        btnQuery = findViewById(R.id.btn_query);
        btnStartDate = findViewById(R.id.btn_start_date);
        btnEndDate = findViewById(R.id.btn_end_date);
        btnQuick1m = findViewById(R.id.btn_quick_1m);
        btnQuick2m = findViewById(R.id.btn_quick_2m);
        btnQuick3m = findViewById(R.id.btn_quick_3m);
        llQuickDates = findViewById(R.id.ll_quick_dates);

        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SummaryAdapter();
        rv.setAdapter(adapter);

        // 默认范围：近 3 个月
        endDate = new Date();
        cal.setTime(endDate);
        cal.add(Calendar.MONTH, -3);
        startDate = cal.getTime();
        updateDateDisplay();
        btnQuick3m.setSelected(true);
        initDatePickers();

        // Tapping the range text shows or hides the row of quick-date buttons.
        tvDateRange.setOnClickListener(v -> llQuickDates.setVisibility(
                llQuickDates.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        btnQuick1m.setOnClickListener(v -> setQuickDate(1));
        btnQuick2m.setOnClickListener(v -> setQuickDate(2));
        btnQuick3m.setOnClickListener(v -> setQuickDate(3));
        btnStartDate.setOnClickListener(v -> showDatePicker(true));
        btnEndDate.setOnClickListener(v -> showDatePicker(false));
        findViewById(R.id.ll_class).setOnClickListener(v -> showClassPicker());
        btnQuery.setOnClickListener(v -> doQuery());

        tvClass.setText("全部班级");
        loadClasses();
        // 不自动查询：点查询按钮才调用
    }

    /**
     * Only the button matching months is marked selected, so at most one of the three is
     * highlighted.
     */
    private void setQuickDate(int months) {
        endDate = new Date();
        cal.setTime(endDate);
        cal.add(Calendar.MONTH, -months);
        startDate = cal.getTime();
        updateDateDisplay();
        btnQuick1m.setSelected(months == 1);
        btnQuick2m.setSelected(months == 2);
        btnQuick3m.setSelected(months == 3);
    }

    /**
     * While either date is null the summary shows a prompt, and that date's button keeps its
     * previous text.
     */
    private void updateDateDisplay() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String s = startDate != null && endDate != null
                ? sdf.format(startDate) + " 至 " + sdf.format(endDate) : "点击选择日期范围";
        tvDateRange.setText("日期范围：" + s);
        if (startDate != null) btnStartDate.setText(sdf.format(startDate));
        if (endDate != null) btnEndDate.setText(sdf.format(endDate));
    }

    /**
     * Both pickers share one window, from three calendar months before now up to now, and that
     * window is fixed once when the activity starts.
     */
    private void initDatePickers() {
        long now = System.currentTimeMillis();
        Calendar threeMonthsAgo = Calendar.getInstance();
        threeMonthsAgo.setTimeInMillis(now);
        threeMonthsAgo.add(Calendar.MONTH, -3);
        long startTime = threeMonthsAgo.getTimeInMillis();
        mStartPicker = buildPicker(true, startTime, now);
        mEndPicker = buildPicker(false, startTime, now);
    }

    /**
     * The listener passes isStart on, so a single onPicked serves both pickers; precise time,
     * looping scroll and animation are all switched off.
     */
    private CustomDatePicker buildPicker(boolean isStart, long startTime, long now) {
        CustomDatePicker picker = new CustomDatePicker(this,
                timestamp -> onPicked(isStart, timestamp), startTime, now);
        picker.setCanShowPreciseTime(false);
        picker.setScrollLoop(false);
        picker.setCanShowAnim(false);
        return picker;
    }

    /**
     * The picked time is cut to local midnight before any comparison.
     */
    private void onPicked(boolean isStart, long timestamp) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestamp);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        Date picked = c.getTime();
        // A start later than the current end is refused with a toast and leaves the state
        // unchanged; a start equal to the end is accepted.
        if (isStart) {
            if (endDate != null && picked.after(endDate)) {
                Toast.makeText(this, "开始日期不能晚于结束日期", Toast.LENGTH_SHORT).show();
                return;
            }
            startDate = picked;
        } else {
            // The check uses the day after the picked end. If the end is the same day as the
            // start, that next midnight is still after the start, so it passes. The stored end
            // stays at the picked midnight, and doQuery later widens it to 23:59:59.
            c.add(Calendar.DATE, 1);
            if (startDate != null && !c.getTime().after(startDate)) {
                Toast.makeText(this, "开始日期不能晚于结束日期", Toast.LENGTH_SHORT).show();
                return;
            }
            endDate = picked;
        }
        // Any manual pick clears all three quick-button highlights.
        btnQuick1m.setSelected(false);
        btnQuick2m.setSelected(false);
        btnQuick3m.setSelected(false);
        updateDateDisplay();
    }

    /**
     * Opens at the current date or, when that date is null, at a fallback: 90 days back for start,
     * now for end.
     */
    private void showDatePicker(boolean isStart) {
        CustomDatePicker picker = isStart ? mStartPicker : mEndPicker;
        long now = System.currentTimeMillis();
        long initial;
        if (isStart) {
            initial = startDate != null ? startDate.getTime() : now - THREE_MONTHS;
        } else {
            initial = endDate != null ? endDate.getTime() : now;
        }
        if (picker != null) picker.show(initial);
    }

    /**
     * Releases the two pickers after the activity's own teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mStartPicker != null) mStartPicker.onDestroy();
        if (mEndPicker != null) mEndPicker.onDestroy();
    }

    /**
     * Builds parallel names and ids lists, with index 0 as the all-classes entry whose id is "",
     * so the index of a tapped entry points into both lists. A label uses alias, then name, then
     * an empty string. A class with no id gets "" and so sends no classId.
     */
    private void showClassPicker() {
        List<String> names = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        names.add("全部班级");
        ids.add("");
        for (Map<String, Object> c : classList) {
            ids.add(c.get("id") != null ? c.get("id").toString() : "");
            names.add(c.get("alias") != null ? c.get("alias").toString()
                    : c.get("name") != null ? c.get("name").toString() : "");
        }
        // The dialog is rebuilt on every open, so it reflects the current classList and selection;
        // it opens full width at the bottom on a transparent background.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_class_picker, null);
        LinearLayout llClasses = dialogView.findViewById(R.id.ll_classes);
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);
        Window w = dialog.getWindow();
        if (w != null) {
            w.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            w.setGravity(Gravity.BOTTOM);
            w.setWindowAnimations(R.style.TeacherBottomDialogAnim);
        }
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        for (int i = 0; i < names.size(); i++) {
            TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.item_class_picker, llClasses, false);
            tv.setText(names.get(i));
            // The entry whose id matches selectedClassId is drawn bold in the highlight colour; if
            // classList is still empty, only the all-classes entry appears.
            if (ids.get(i).equals(selectedClassId)) {
                tv.setTextColor(getResources().getColor(R.color.teacher_blue));
                tv.setTypeface(tv.getTypeface(), android.graphics.Typeface.BOLD);
            }
            final int idx = i;
            // Tapping an entry only updates the selection and its label; the user must still tap
            // query.
            tv.setOnClickListener(v -> {
                selectedClassId = ids.get(idx);
                tvClass.setText(idx == 0 ? "全部班级" : names.get(idx));
                dialog.dismiss();
            });
            llClasses.addView(tv);
        }
        dialog.show();
    }

    @Override
    public int getLayoutId() { return R.layout.activity_teacher_summary; }

    /**
     * Sends an empty parameter map and appends the response rows only when they are a List;
     * otherwise the picker offers just the all-classes entry.
     */
    private void loadClasses() {
        HashMap<String, String> params = new HashMap<>();
        request(ApiProvider.getInstance(this).DFService.teacherMyClasses(
                SetParamsUtil.getRequestBodyfromParam(this, params)),
                new BaseSubscriber<TeacherBaseResponse>(this) {
                    @Override
                    public void onNext(TeacherBaseResponse response) {
                        if (response.getRows() instanceof List) {
                            classList.addAll((List<Map<String, Object>>) response.getRows());
                        }
                    }
                });
    }

    /**
     * Needs both dates, then shows a blocking progress dialog and posts {"param": {startTime,
     * endTime, classId?}}. A one-day range therefore sends that day from 00:00:00 to 23:59:59.
     */
    private void doQuery() {
        if (startDate == null || endDate == null) {
            Toast.makeText(this, "请选择查询范围", Toast.LENGTH_SHORT).show();
            return;
        }
        final ProgressDialog pd = ProgressDialog.show(this, null, "查询中...", true);
        // A fixed locale, unlike the one used for display, makes the sent date text the same
        // whatever the device locale is.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

        Map<String, Object> body = new HashMap<>();
        Map<String, Object> p = new HashMap<>();
        p.put("startTime", sdf.format(startDate) + " 00:00:00");
        p.put("endTime", sdf.format(endDate) + " 23:59:59");
        if (!selectedClassId.isEmpty()) {
            p.put("classId", selectedClassId);
        }
        body.put("param", p);

        request(ApiProvider.getInstance(this).DFService.teacherTaskExportRecordList(
                SetParamsUtil.getRequestBodyfromMap(this, body)),
                new BaseSubscriber<TeacherBaseResponse>(this) {
                    @Override
                    public void onNext(TeacherBaseResponse response) {
                        // The progress dialog is dismissed in both onNext and onError.
                        pd.dismiss();
                        dataList.clear();
                        if (response.getRows() instanceof List) {
                            dataList.addAll((List<Map<String, Object>>) response.getRows());
                        }
                        // An empty result sets the summary to null, so getItemCount returns 0 and
                        // the empty-state text takes the place of the list.
                        if (dataList.isEmpty()) {
                            adapter.setSummary(null);
                            tvEmpty.setVisibility(View.VISIBLE);
                            rv.setVisibility(View.GONE);
                        } else {
                            adapter.setSummary(buildSummary(dataList));
                            tvEmpty.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        pd.dismiss();
                        super.onError(e);
                    }
                });
    }

    /**
     * Anything that is not a Number, including null or a numeric string, counts as 0; fractions
     * are truncated, so 2.9 becomes 2.
     */
    private static int num(Object o) {
        return o instanceof Number ? ((Number) o).intValue() : 0;
    }

    /**
     * A null value becomes an empty label rather than the text "null".
     */
    private static String str(Object o) {
        return o == null ? "" : o.toString();
    }

    /** 汇总：参与学生 / 应做 / 完成，及各分块的平均值（-1=该块无数据） */
    private static class SummaryData {
        /**
         * studentCount is the number of returned rows; totalNum and totalFinish add up the counts
         * of all six blocks across every row.
         */
        int studentCount, totalNum, totalFinish;
        /**
         * Holds one entry per DIM_KEYS row, set to -1 when no student contributed an average to
         * that block.
         */
        double[] avgs = new double[DIM_KEYS.length];
    }

    /**
     * Each block's average is the plain mean of the students' own averages, taken only from
     * students who finished at least one task there and have a numeric average. For example,
     * averages of 80 and 90 from two students plus a third student with finish 0 give (80 + 90) /
     * 2 = 85.
     */
    private SummaryData buildSummary(List<Map<String, Object>> list) {
        SummaryData s = new SummaryData();
        s.studentCount = list.size();
        double[] sums = new double[DIM_KEYS.length];
        int[] cnts = new int[DIM_KEYS.length];
        for (Map<String, Object> m : list) {
            for (int i = 0; i < DIM_KEYS.length; i++) {
                // In each DIM_KEYS row, column 1 is the assigned-count key, column 2 the
                // finished-count key, column 3 the average key and column 4 the unit.
                int num = num(m.get(DIM_KEYS[i][1]));
                int finish = num(m.get(DIM_KEYS[i][2]));
                s.totalNum += num;
                s.totalFinish += finish;
                if (finish > 0 && m.get(DIM_KEYS[i][3]) instanceof Number) {
                    sums[i] += ((Number) m.get(DIM_KEYS[i][3])).doubleValue();
                    cnts[i]++;
                }
            }
        }
        for (int i = 0; i < DIM_KEYS.length; i++) {
            s.avgs[i] = cnts[i] > 0 ? sums[i] / cnts[i] : -1;
        }
        return s;
    }

    /** 平均分 / 平均分钟：有数据输出四舍五入后的整数 + 单位，无数据显示为 "-" */
    private static String formatAvg(Object avg, String unit, int finish) {
        // Math.round rounds halves up, so 79.5 prints as 80 followed by the unit; when finish is 0
        // the result is "-" even if an average is present.
        return finish > 0 && avg instanceof Number
                ? Math.round(((Number) avg).doubleValue()) + unit : "-";
    }

    /** 列表：第 0 项为合计汇总卡，其后为各学生统计卡（两种卡片） */
    private class SummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_SUMMARY = 0;
        private static final int TYPE_STUDENT = 1;
        /**
         * Null before the first query and after an empty result; it decides both the item count
         * and the position offset.
         */
        private SummaryData summary;

        void setSummary(SummaryData summary) {
            this.summary = summary;
        }

        @Override
        public int getItemViewType(int position) {
            return summary != null && position == 0 ? TYPE_SUMMARY : TYPE_STUDENT;
        }

        @Override
        public int getItemCount() {
            // With a summary and 3 student rows there are 4 items; with no summary there are
            // dataList.size() items.
            return (summary != null ? 1 : 0) + dataList.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inf = LayoutInflater.from(TeacherSummaryActivity.this);
            if (viewType == TYPE_SUMMARY) {
                return new SummaryHolder(inf.inflate(R.layout.item_teacher_summary_header, parent, false));
            }
            return new StudentHolder(inf.inflate(R.layout.item_teacher_summary_card, parent, false));
        }

        /**
         * When the summary card takes position 0, each student position is shifted by one, so
         * position 1 binds dataList[0].
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof SummaryHolder) {
                ((SummaryHolder) holder).bind(summary);
            } else {
                ((StudentHolder) holder).bind(dataList.get(position - (summary != null ? 1 : 0)));
            }
        }

        class SummaryHolder extends RecyclerView.ViewHolder {
            TextView tvStudents, tvTasks, tvFinish, tvRate;
            ProgressBar barRate;

            SummaryHolder(View v) {
                super(v);
                tvStudents = v.findViewById(R.id.tv_sum_students);
                tvTasks = v.findViewById(R.id.tv_sum_tasks);
                tvFinish = v.findViewById(R.id.tv_sum_finish);
                tvRate = v.findViewById(R.id.tv_sum_rate);
                barRate = v.findViewById(R.id.bar_sum_rate);
            }

            /**
             * Bound only when summary is non-null, because getItemViewType returns TYPE_SUMMARY
             * only in that case.
             */
            void bind(SummaryData d) {
                tvStudents.setText("参与学生 " + d.studentCount + " 人");
                tvTasks.setText("应做任务 " + d.totalNum + " 个");
                tvFinish.setText("已完成 " + d.totalFinish + " 个");
                // The rate is finished over assigned as a whole percentage, and 0 when nothing was
                // assigned; 7 of 9 gives 77.78, which rounds to 78.
                int rate = d.totalNum > 0 ? (int) Math.round(d.totalFinish * 100.0 / d.totalNum) : 0;
                barRate.setProgress(rate);
                tvRate.setText(rate + "%");
                // Column 3 of each DIM_IDS row is the block's average view on this card; -1 shows
                // the no-data text, and any other value is rounded and followed by the block's
                // unit.
                for (int i = 0; i < DIM_KEYS.length; i++) {
                    TextView tvAvg = itemView.findViewById(DIM_IDS[i][3]);
                    double a = d.avgs[i];
                    tvAvg.setText(a < 0 ? "暂无" : "平均 " + Math.round(a) + " " + DIM_KEYS[i][4]);
                }
            }
        }

        class StudentHolder extends RecyclerView.ViewHolder {
            TextView tvName, tvClass;

            StudentHolder(View v) {
                super(v);
                tvName = v.findViewById(R.id.tv_student_name);
                tvClass = v.findViewById(R.id.tv_class_name);
            }

            /**
             * Each bind looks up the block's views through DIM_IDS columns 0 to 2: the bar, the
             * finished/assigned text and the average.
             */
            void bind(Map<String, Object> m) {
                tvName.setText(str(m.get("studentName")));
                tvClass.setText(str(m.get("className")));
                for (int i = 0; i < DIM_KEYS.length; i++) {
                    int num = num(m.get(DIM_KEYS[i][1]));
                    int finish = num(m.get(DIM_KEYS[i][2]));
                    ProgressBar bar = itemView.findViewById(DIM_IDS[i][0]);
                    // When nothing is assigned the bar gets max 1 and progress 0, so it shows
                    // empty. Otherwise, 3 finished of 5 sets max 5 and progress 3 and shows "3/5".
                    bar.setMax(num > 0 ? num : 1);
                    bar.setProgress(num > 0 ? finish : 0);
                    TextView tvCount = itemView.findViewById(DIM_IDS[i][1]);
                    tvCount.setText(num > 0 ? finish + "/" + num : "-");
                    TextView tvAvg = itemView.findViewById(DIM_IDS[i][2]);
                    tvAvg.setText(formatAvg(m.get(DIM_KEYS[i][3]), DIM_KEYS[i][4], finish));
                }
            }
        }
    }
}
