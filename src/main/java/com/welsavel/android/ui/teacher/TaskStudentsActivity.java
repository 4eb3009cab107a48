/*
 * Shows a teacher's per-student result sheet for one task. It loads the task's classes and then
 * the student results. Students are kept only if they belong to those classes, then narrowed by
 * the chosen class and score band and sorted by best score, highest first. Each row is built in
 * code. Tapping a completed row in score mode fetches that student's reports and opens the detail
 * screen, or a chooser when there are several. The share button draws a summary image on a
 * background thread, saves it to the gallery and shows a success dialog. `sourceStudentList` holds
 * every loaded student, and `studentList` holds the filtered view that the rows and tap indexes
 * refer to.
 */
package com.welsavel.android.ui.teacher;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.TeacherBaseResponse;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.utils.LogUtil;
import com.welsavel.android.utils.ScoreFormatUtil;
import com.welsavel.android.utils.SetParamsUtil;
import com.welsavel.android.utils.TeacherScoreUtil;
import com.welsavel.android.utils.TimeUtils;
import com.welsavel.android.widget.ClassPickerSheet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.hz.framework.http.BaseSubscriber;

/**
 * Activity whose layout comes from `getLayoutId` and whose setup runs in `initViewAndData`, both
 * called by the base activity.
 */
public class TaskStudentsActivity extends BaseDbActivity {

    /**
     * Read from the intent, defaulting to 0. It is sent as `taskId` to the class request and the
     * report-list request, and passed on to the detail screen.
     */
    private long taskId;
    /**
     * Sent as `taskContentId` when loading students and as `contentId` when loading a student's
     * reports.
     */
    private String courseId;
    private String courseName;
    /**
     * Raw task type from the intent. It is passed to `ScoreFormatUtil` for formatting and to the
     * detail screen.
     */
    private int taskType;
    /**
     * True when `taskType` is 1 or 4. It switches the table to time columns, turns off row taps
     * and sets carry mode for the share image.
     */
    private boolean isTime;

    /**
     * Filled by `parseClassList` or derived from students by `ensureClassListFromStudents`. It
     * feeds both the task-class filter and the class picker.
     */
    private final List<Map<String, Object>> classList = new ArrayList<>();
    /**
     * Every student returned for the task after the task-class filter. It is reassigned, not
     * mutated, on each load, and `applyFilters` always starts from it.
     */
    private List<Map<String, Object>> sourceStudentList = new ArrayList<>();
    /**
     * The filtered and sorted list currently on screen. Row indexes given to `onStudentTap` are
     * positions in this list, so it must be replaced before rows are rendered.
     */
    private List<Map<String, Object>> studentList = new ArrayList<>();
    /**
     * Class filter; 0 means all classes and matches the picker's first entry.
     */
    private int selectedClassId = 0;
    /**
     * Index of the selected filter button: 0 shows all, 1 keeps ratio >= 0.9, 2 keeps 0.8 to below
     * 0.9, and 3 keeps below 0.8.
     */
    private int scoreFilter = 0;
    /**
     * When false, students are ordered by best score from highest to lowest.
     */
    private boolean sortAsc = false;

    private TextView tvTaskTitle, tvCourseName, tvBadge, tvClass, btnSwitchClass;
    private LinearLayout containerFilter, containerStudents;
    private View btnShare;
    /**
     * Parallel to the filter labels, so an array index equals the matching `scoreFilter` value.
     */
    private TextView[] filterButtons;

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_students;
    }

    @Override
    public void initViewAndData() {
        taskId = getIntent().getLongExtra("taskId", 0);
        courseId = getIntent().getStringExtra("courseId");
        courseName = getIntent().getStringExtra("courseName");
        taskType = getIntent().getIntExtra("taskType", 0);
        // Computed once here; every later branch between time and score display reads this flag.
        isTime = taskType == 1 || taskType == 4;

        setTitle("成绩单");

        tvTaskTitle = findViewById(R.id.tv_task_title);
        tvCourseName = findViewById(R.id.tv_course_name);
        tvBadge = findViewById(R.id.tv_badge);
        tvClass = findViewById(R.id.tv_class);
        btnSwitchClass = findViewById(R.id.btn_switch_class);
        containerFilter = findViewById(R.id.container_filter);
        containerStudents = findViewById(R.id.container_students);
        btnShare = findViewById(R.id.btn_share);

        btnSwitchClass.setOnClickListener(v -> showClassPicker());
        btnShare.setOnClickListener(v -> shareCurrent());

        // Buttons are built before loading so the first button already shows as selected, matching
        // the initial `scoreFilter` of 0.
        buildFilterButtons();
        loadData();
    }

    /**
     * Removes old views first so a repeated call does not append a second row of buttons.
     */
    private void buildFilterButtons() {
        containerFilter.removeAllViews();
        String[] filters = {"全部", "优秀", "中等", "较低"};
        filterButtons = new TextView[filters.length];

        for (int i = 0; i < filters.length; i++) {
            TextView btn = makeFilterBtn(filters[i], i == 0);
            // Copy of the loop index so the click lambda captures a fixed value.
            int idx = i;
            btn.setOnClickListener(v -> onFilterTap(idx));
            containerFilter.addView(btn);
            filterButtons[i] = btn;
        }
    }

    /**
     * Builds one pill button with a fixed 32dp height and an 8dp end margin. Its initial selected
     * state comes from the caller.
     */
    private TextView makeFilterBtn(String title, boolean selected) {
        TextView btn = new TextView(this);
        btn.setText(title);
        btn.setTextSize(13);
        btn.setGravity(Gravity.CENTER);
        btn.setPadding(dp(14), dp(7), dp(14), dp(7));

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, dp(32));
        lp.setMarginEnd(dp(8));
        btn.setLayoutParams(lp);

        applyFilterStyle(btn, selected);
        return btn;
    }

    /**
     * Creates a fresh rounded drawable on every call, so restyling a button never changes a
     * background shared with another view.
     */
    private void applyFilterStyle(TextView btn, boolean selected) {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(16));
        bg.setColor(selected ? 0xFF3B82F6 : 0xFFEEF2F7);
        btn.setBackground(bg);
        btn.setTextColor(selected ? 0xFFFFFFFF : 0xFF6B7280);
    }

    /**
     * Restyles every button so only the tapped one looks selected, then refilters from the full
     * source list.
     */
    private void onFilterTap(int index) {
        scoreFilter = index;
        for (int i = 0; i < filterButtons.length; i++) {
            applyFilterStyle(filterButtons[i], i == index);
        }
        applyFilters();
    }

    /**
     * First step of the load chain. It shows the progress dialog and requests the task's classes,
     * with the parameters wrapped under a `param` key. On success or failure it moves on to
     * `loadStudents`, whose callbacks dismiss the dialog.
     */
    private void loadData() {
        showDialog();
        Map<String, Object> p = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        param.put("taskId", taskId);
        p.put("param", param);

        request(ApiProvider.getInstance(this).DFService
                        .teacherTaskGetMyClasses(SetParamsUtil.getRequestBodyfromMap(this, p)),
                new BaseSubscriber<TeacherBaseResponse>(this) {
                    @Override
                    public void onNext(TeacherBaseResponse response) {
                        parseClassList(response);
                        loadStudents();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed class request is not reported. Students still load, and
                        // `classList` keeps its previous contents, which are empty on the first
                        // load, so classes are then derived from the students.
                        fallbackLoadClasses();
                    }
                });
    }

    /**
     * Clears before filling so a reload cannot duplicate classes. Rows that are not a list leave
     * it empty, and the element type is not checked by the cast.
     */
    private void parseClassList(TeacherBaseResponse response) {
        classList.clear();
        Object rows = response.getRows();
        if (rows instanceof List) {
            classList.addAll((List<Map<String, Object>>) rows);
        }
    }

    private void fallbackLoadClasses() {
        loadStudents();
    }

    /**
     * Second step of the load chain. It fetches each student's result for the content, narrows the
     * students to the task's classes, fills the header texts and renders.
     */
    private void loadStudents() {
        Map<String, Object> p = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        param.put("taskContentId", courseId);
        p.put("param", param);

        request(ApiProvider.getInstance(this).DFService
                        .teacherTaskGetUserContentDetail(SetParamsUtil.getRequestBodyfromMap(this, p)),
                new BaseSubscriber<TeacherBaseResponse>(this) {
                    @Override
                    public void onNext(TeacherBaseResponse response) {
                        // Closes the progress dialog opened in `loadData`.
                        dismissDialog();

                        // A new list is built so the list previously assigned here is never
                        // modified in place.
                        sourceStudentList = new ArrayList<>();
                        Object rows = response.getRows();
                        if (rows instanceof List) {
                            sourceStudentList.addAll((List<Map<String, Object>>) rows);
                        }

                        // Must run before the class-id set is built. When no class has an id,
                        // classes come from the students themselves, so the filter keeps every
                        // student with a non-zero `classId`. For example, students with class ids
                        // 3, 3, 5 and 0 give the set {3, 5}, and the student with id 0 is dropped.
                        ensureClassListFromStudents();

                        // 按任务所属班级过滤学生
                        Set<Integer> taskClassIds = new HashSet<>();
                        for (Map<String, Object> cls : classList) {
                            int cid = getClassId(cls);
                            if (cid != 0) taskClassIds.add(cid);
                        }
                        // An empty id set means nothing is filtered, so students are not all
                        // discarded when no class ids are known.
                        if (!taskClassIds.isEmpty()) {
                            List<Map<String, Object>> filtered = new ArrayList<>();
                            for (Map<String, Object> s : sourceStudentList) {
                                int cid = intVal(s.get("classId"));
                                if (taskClassIds.contains(cid)) filtered.add(s);
                            }
                            sourceStudentList = filtered;
                        }

                        // Title and course name are set only after a successful load, so they stay
                        // blank if the student request fails.
                        tvTaskTitle.setText(getIntent().getStringExtra("taskTitle"));
                        tvCourseName.setText(courseName != null ? courseName : "");

                        applyFilters();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        // Dismisses the dialog itself, then leaves error handling to the base
                        // subscriber.
                        super.onError(e);
                    }
                });
    }

    /**
     * Counts within `studentList`, so the badge follows the current class and score filters. For
     * example, 3 completed among 10 shown reads "3/10人完成".
     */
    private void updateBadge() {
        int total = studentList.size();
        int done = 0;
        for (Map<String, Object> s : studentList) {
            if ("完成".equals(strVal(s.get("completeStatus"), ""))) done++;
        }
        tvBadge.setText(done + "/" + total + "人完成");
    }

    // ========== Filter & Render ==========

    private void applyFilters() {
        // Works on a copy so filtering and sorting never reorder or shrink `sourceStudentList`.
        List<Map<String, Object>> filtered = new ArrayList<>(sourceStudentList);

        // 班级筛选
        if (selectedClassId != 0) {
            List<Map<String, Object>> classFiltered = new ArrayList<>();
            for (Map<String, Object> s : filtered) {
                int cid = intVal(s.get("classId"));
                if (cid == selectedClassId) classFiltered.add(s);
            }
            filtered = classFiltered;
        }

        // 分数筛选
        if (scoreFilter > 0) {
            List<Map<String, Object>> scoreFiltered = new ArrayList<>();
            for (Map<String, Object> s : filtered) {
                if (!"完成".equals(strVal(s.get("completeStatus"), ""))) continue;
                // Ratio is best score over total. For example, 45/50 gives 0.9 and falls in band
                // 1, while 42/50 gives 0.84 and falls in band 2.
                double bestScore = TeacherScoreUtil.bestScore(doubleVal(s.get("result")), doubleVal(s.get("firstRecord")));
                double maxScore = doubleVal(s.get("totalResult"));
                // Skips the student when the total is not positive, which avoids dividing by zero.
                if (maxScore <= 0) continue;
                double ratio = bestScore / maxScore;
                boolean pass = (scoreFilter == 1 && ratio >= 0.9)
                        || (scoreFilter == 2 && ratio >= 0.8 && ratio < 0.9)
                        || (scoreFilter == 3 && ratio < 0.8);
                if (pass) {
                    scoreFiltered.add(s);
                }
            }
            filtered = scoreFiltered;
        }

        // 排序
        final List<Map<String, Object>> finalFiltered = filtered;
        // The field is copied into a local so the comparator lambda captures a fixed value.
        boolean finalSort = sortAsc;
        Collections.sort(finalFiltered, (a, b) -> {
            double scoreA = TeacherScoreUtil.bestScore(doubleVal(a.get("result")), doubleVal(a.get("firstRecord")));
            double scoreB = TeacherScoreUtil.bestScore(doubleVal(b.get("result")), doubleVal(b.get("firstRecord")));
            return finalSort ? Double.compare(scoreA, scoreB) : Double.compare(scoreB, scoreA);
        });

        // Replaced before rendering so the row indexes handed to taps match this list.
        studentList = finalFiltered;
        renderStudents();
        updateBadge();
    }

    private void renderStudents() {
        containerStudents.removeAllViews();

        // The score-band message takes priority. The "no students" message shows only when nothing
        // was loaded at all. If only the class filter empties the list, just the header row is
        // added.
        if (studentList.isEmpty() && scoreFilter > 0) {
            TextView empty = new TextView(this);
            empty.setText("暂无该分数段的数据");
            empty.setGravity(Gravity.CENTER);
            empty.setTextSize(14);
            empty.setTextColor(0xFF9CA3AF);
            empty.setPadding(0, dp(40), 0, dp(40));
            containerStudents.addView(empty);
            return;
        } else if (sourceStudentList.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("暂无学生数据");
            empty.setGravity(Gravity.CENTER);
            empty.setTextSize(14);
            empty.setTextColor(0xFF9CA3AF);
            empty.setPadding(0, dp(40), 0, dp(40));
            containerStudents.addView(empty);
            return;
        }

        // Time mode labels the last two columns as first and corrected durations; score mode
        // labels them as first and corrected scores.
        String[] header;
        if (isTime) {
            header = new String[]{"姓名", "状态", "首次用时", "订正用时"};
        } else {
            header = new String[]{"姓名", "状态", "首次成绩", "订正成绩"};
        }

        containerStudents.addView(buildHeaderRow(header));

        for (int i = 0; i < studentList.size(); i++) {
            containerStudents.addView(buildStudentRow(studentList.get(i), i));
        }
    }

    /**
     * Uses the same four weights as `buildStudentRow` so headers line up with cells. More than
     * four headers would overrun the weights array.
     */
    private View buildHeaderRow(String[] headers) {
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(32)));

        float[] weights = {0.28f, 0.16f, 0.28f, 0.28f};
        for (int i = 0; i < headers.length; i++) {
            TextView tv = new TextView(this);
            tv.setText(headers[i]);
            tv.setTextSize(12);
            tv.setTypeface(null, Typeface.BOLD);
            tv.setTextColor(0xFF1E1B4B);
            tv.setGravity(Gravity.CENTER);
            tv.setLayoutParams(new LinearLayout.LayoutParams(0, dp(32), weights[i]));
            row.addView(tv);
        }
        return row;
    }

    /**
     * Builds one 50dp row whose background color depends on completion. `index` is the row's
     * position in `studentList`, used later by the tap handler.
     */
    private View buildStudentRow(Map<String, Object> s, int index) {
        String status = strVal(s.get("completeStatus"), "");
        boolean isComplete = "完成".equals(status);

        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(50));
        rowLp.bottomMargin = dp(8);
        row.setLayoutParams(rowLp);

        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(10));
        bg.setColor(isComplete ? 0xFFECFDF5 : 0xFFFEF2F2);
        row.setBackground(bg);

        float[] w = {0.28f, 0.16f, 0.28f, 0.28f};

        // The name falls back from `name` to `studentName` to a default label. `strVal` also
        // treats empty text and the text "null" as missing.
        row.addView(makeCell(strVal(s.get("name"), strVal(s.get("studentName"), "学生")),
                0xFF1E1B4B, 14, false, w[0]));
        row.addView(makeCell(isComplete ? "完成" : "未完成",
                isComplete ? 0xFF16A34A : 0xFFDC2626, 12, true, w[1]));
        row.addView(makeScoreCell(s, isComplete, true, w[2]));
        row.addView(makeScoreCell(s, isComplete, false, w[3]));

        // Only completed rows in score mode respond to taps, so time-mode rows never open reports.
        if (isComplete && !isTime) {
            row.setOnClickListener(v -> onStudentTap(index));
        }

        return row;
    }

    /**
     * Zero width plus a weight lets the row share its width across cells in the proportions of
     * `w`.
     */
    private TextView makeCell(String text, int color, float textSize, boolean bold, float weight) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextSize(textSize);
        tv.setTextColor(color);
        if (bold) tv.setTypeface(null, Typeface.BOLD);
        tv.setGravity(Gravity.CENTER);
        tv.setLayoutParams(new LinearLayout.LayoutParams(0, dp(50), weight));
        return tv;
    }

    /**
     * Time mode reads `firstRecord` for the first column and `result` for the corrected one, in
     * seconds, shown as minutes with one decimal. For example, 150 seconds shows as "2.5分钟". Score
     * mode shows "score/total" spans or "-".
     */
    private TextView makeScoreCell(Map<String, Object> s, boolean isComplete, boolean isFirst, float weight) {
        TextView tv = new TextView(this);
        tv.setGravity(Gravity.CENTER);
        tv.setLayoutParams(new LinearLayout.LayoutParams(0, dp(50), weight));

        if (isTime) {
            // The int cast drops fractional seconds before they are converted to minutes.
            int seconds = (int) doubleVal(isFirst ? s.get("firstRecord") : s.get("result"));
            if (isFirst && seconds > 0) {
                tv.setText(String.format("%.1f分钟", seconds / 60.0));
                tv.setTextColor(0xFF3B82F6);
                tv.setTypeface(null, Typeface.BOLD);
                tv.setTextSize(13);
            } else if (!isFirst) {
                int firstRecord = (int) doubleVal(s.get("firstRecord"));
                // A corrected time counts only when it is positive and differs from the first
                // time. For example, first 150 and result 150 shows "-".
                boolean hasRecord = seconds > 0 && seconds != firstRecord;
                if (hasRecord) {
                    tv.setText(String.format("%.1f分钟", seconds / 60.0));
                    tv.setTextColor(0xFF3B82F6);
                    tv.setTypeface(null, Typeface.BOLD);
                } else {
                    tv.setText("-");
                    tv.setTextColor(0xFF9CA3AF);
                }
                tv.setTextSize(13);
            } else {
                tv.setText("-");
                tv.setTextColor(0xFF9CA3AF);
                tv.setTextSize(13);
            }
        } else {
            double total = doubleVal(s.get("totalResult"));
            // The corrected score comes from `getCorrectScore`, which prefers `highestScore` over
            // `result`.
            double score = isFirst ? doubleVal(s.get("firstRecord")) : getCorrectScore(s);
            boolean hasScore = !isFirst && hasCorrectScore(s);

            // The first score is shown only for completed students with a positive total. The
            // corrected score needs `hasCorrectScore` and a positive total but does not check
            // completion.
            if (isFirst && isComplete && total > 0) {
                tv.setText(buildScoreSpan(
                        ScoreFormatUtil.format(score, taskType),
                        ScoreFormatUtil.format(total, taskType)));
                tv.setTextSize(13);
            } else if (!isFirst && hasScore && total > 0) {
                tv.setText(buildScoreSpan(
                        ScoreFormatUtil.format(score, taskType),
                        ScoreFormatUtil.format(total, taskType)));
                tv.setTextSize(13);
            } else {
                tv.setText("-");
                tv.setTextColor(0xFF9CA3AF);
                tv.setTextSize(13);
            }
        }
        return tv;
    }

    /**
     * Styles "score/total": the score part is bold and highlighted, and the "/total" part is 12dip
     * and grey. For example, "45/50" gets the first style on characters 0 to 2 and the second on 2
     * to 5.
     */
    private CharSequence buildScoreSpan(String score, String total) {
        String full = score + "/" + total;
        SpannableStringBuilder ssb = new SpannableStringBuilder(full);
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, score.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(0xFF3B82F6), 0, score.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new AbsoluteSizeSpan(12, true), score.length(), full.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(0xFF6B7280), score.length(), full.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Returns a positive numeric `highestScore` first. Otherwise it returns `result` when both it
     * and `firstRecord` are positive and different, and otherwise 0. For example, first 40 and
     * result 46 give 46, while first 40 and result 40 give 0. `highestScore` counts only when it
     * is a Number, not a numeric string.
     */
    private double getCorrectScore(Map<String, Object> s) {
        Object highest = s.get("highestScore");
        if (highest instanceof Number && ((Number) highest).doubleValue() > 0) {
            return ((Number) highest).doubleValue();
        }
        double firstScore = doubleVal(s.get("firstRecord"));
        double result = doubleVal(s.get("result"));
        if (firstScore > 0 && result > 0 && result != firstScore) {
            return result;
        }
        return 0;
    }

    /**
     * Mirrors the conditions in `getCorrectScore`. Both must change together or a cell could show
     * "-" while a score exists, or the reverse.
     */
    private boolean hasCorrectScore(Map<String, Object> s) {
        Object highest = s.get("highestScore");
        if (highest instanceof Number && ((Number) highest).doubleValue() > 0) return true;
        double firstScore = doubleVal(s.get("firstRecord"));
        double result = doubleVal(s.get("result"));
        return firstScore > 0 && result > 0 && result != firstScore;
    }

    // ========== Student Tap ==========

    private void onStudentTap(int index) {
        // Guards against an index that no longer fits `studentList`.
        if (index < 0 || index >= studentList.size()) return;
        Map<String, Object> student = studentList.get(index);
        // The student identifier is taken from `id`, falling back to `userId`. With neither, a
        // toast appears and no request is made.
        Object userId = student.get("id");
        if (userId == null) userId = student.get("userId");
        if (userId == null) {
            Toast.makeText(this, "无法获取学生信息", Toast.LENGTH_SHORT).show();
            return;
        }
        String studentName = strVal(student.get("name"), strVal(student.get("studentName"), "学生"));
        showDialog();

        Map<String, Object> p = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        param.put("taskId", taskId);
        param.put("contentId", courseId);
        param.put("userId", userId);
        p.put("param", param);

        request(ApiProvider.getInstance(this).DFService
                        .teacherTaskGetRecordList(SetParamsUtil.getRequestBodyfromMap(this, p)),
                new BaseSubscriber<TeacherBaseResponse>(this) {
                    @Override
                    public void onNext(TeacherBaseResponse response) {
                        dismissDialog();
                        Object rows = response.getRows();
                        // A single report opens directly, several open a chooser, and an empty or
                        // non-list response shows a "no report" toast.
                        if (rows instanceof List && !((List<?>) rows).isEmpty()) {
                            List<Map<String, Object>> list = (List<Map<String, Object>>) rows;
                            if (list.size() == 1) {
                                openReportDetail(list.get(0), studentName);
                            } else {
                                showReportList(list, studentName);
                            }
                        } else {
                            Toast.makeText(TaskStudentsActivity.this, "暂无报告数据", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        super.onError(e);
                    }
                });
    }

    /**
     * Opens the report detail screen. A missing or empty id stops here with a toast instead of
     * opening the detail screen.
     */
    private void openReportDetail(Map<String, Object> item, String studentName) {
        String reportId = parseReportId(item);
        if (reportId.isEmpty()) {
            Toast.makeText(TaskStudentsActivity.this, "报告ID解析失败", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(TaskStudentsActivity.this, TeacherReportDetailActivity.class);
        intent.putExtra("reportId", reportId);
        // `totalScore` is taken from this report's `result`, not from the student row.
        intent.putExtra("totalScore", doubleVal(item.get("result")));
        intent.putExtra("studentName", studentName);
        intent.putExtra("taskName", getIntent().getStringExtra("taskTitle"));
        intent.putExtra("courseName", courseName);
        intent.putExtra("taskType", taskType);
        intent.putExtra("taskId", taskId);
        intent.putExtra("courseId", courseId);
        startActivity(intent);
    }

    /**
     * A numeric id becomes its long value as text, so a JSON number parsed as 1200.0 becomes
     * "1200". Text ids pass through, and anything else yields empty.
     */
    private String parseReportId(Map<String, Object> item) {
        Object rawId = item.get("id");
        if (rawId instanceof Number) return String.valueOf(((Number) rawId).longValue());
        if (rawId instanceof String) return (String) rawId;
        return "";
    }

    /**
     * Builds the chooser from a layout. Rows are inflated into its list container with a 1px
     * divider between neighbours, and tapping a row dismisses the dialog before opening that
     * report.
     */
    private void showReportList(List<Map<String, Object>> list, String studentName) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_report_list, null);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .create();
        // A transparent window background lets the layout's own background and corners show.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        tvTitle.setText(studentName + " 的报告列表");

        LinearLayout llReports = dialogView.findViewById(R.id.ll_reports);

        for (int i = 0; i < list.size(); i++) {
            Map<String, Object> item = list.get(i);
            View row = LayoutInflater.from(this).inflate(R.layout.item_report_select, llReports, false);

            // Time is taken from `carryOutTime`, then `createTime`. A parsable value is
            // reformatted in the device locale. Otherwise the first 16 characters are kept, or the
            // raw text when it is shorter.
            String carryTime = strVal(item.get("carryOutTime"), strVal(item.get("createTime"), ""));
            long ts = TimeUtils.parseIsoToLong(carryTime);
            if (ts > 0) {
                carryTime = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.getDefault()).format(new java.util.Date(ts));
            } else if (carryTime.length() >= 16) {
                carryTime = carryTime.substring(0, 16);
            }

            TextView tvNo = row.findViewById(R.id.tv_report_no);
            // Numbers count down from the list size. With 3 reports the first row reads "第 3 份报告"
            // and the last "第 1 份报告".
            tvNo.setText("第 " + (list.size() - i) + " 份报告");

            TextView tvTime = row.findViewById(R.id.tv_report_time);
            tvTime.setText(carryTime);

            TextView tvScore = row.findViewById(R.id.tv_report_score);
            String scoreText = formatReportScore(item.get("result"), item.get("totalResult"));
            // With no `result` the score view is hidden rather than left blank.
            if (scoreText.isEmpty()) {
                tvScore.setVisibility(View.GONE);
            } else {
                tvScore.setText(scoreText);
            }

            // Fixed copy of the loop index for the click lambda.
            final int idx = i;
            row.setOnClickListener(v -> {
                dialog.dismiss();
                openReportDetail(list.get(idx), studentName);
            });
            llReports.addView(row);

            // divider between rows
            if (i < list.size() - 1) {
                View divider = new View(this);
                divider.setBackgroundColor(0xFFF1F2F4);
                LinearLayout.LayoutParams dlp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 1);
                llReports.addView(divider, dlp);
            }
        }

        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());

        // The dialog is shown before measuring. The posted task runs after layout, when the
        // content height is known, and caps the scroll area at 320dp, for example 640px at density
        // 2.
        dialog.show();

        ScrollView scrollView = dialogView.findViewById(R.id.sv_reports);
        if (scrollView != null && scrollView.getChildCount() > 0) {
            scrollView.post(() -> {
                int maxH = (int) (320 * getResources().getDisplayMetrics().density);
                if (scrollView.getChildAt(0).getHeight() > maxH) {
                    ViewGroup.LayoutParams slp = scrollView.getLayoutParams();
                    slp.height = maxH;
                    scrollView.setLayoutParams(slp);
                }
            });
        }
    }

    /**
     * A null score gives empty text, which hides the view. The total is appended only when it is
     * positive.
     */
    private String formatReportScore(Object scoreObj, Object totalObj) {
        if (scoreObj == null) return "";
        String score = ScoreFormatUtil.format(scoreObj, taskType);
        if (totalObj != null && doubleVal(totalObj) > 0) {
            return score + "/" + ScoreFormatUtil.format(totalObj, taskType);
        }
        return score;
    }

    // ========== Class Picker ==========

    private void ensureClassListFromStudents() {
        for (Map<String, Object> cls : classList) {
            if (getClassId(cls) != 0) return;
        }
        Map<Integer, Map<String, Object>> classesById = new LinkedHashMap<>();
        for (Map<String, Object> student : sourceStudentList) {
            int classId = intVal(student.get("classId"));
            if (classId == 0 || classesById.containsKey(classId)) continue;

            Map<String, Object> classInfo = new HashMap<>();
            classInfo.put("classId", classId);
            classInfo.put("className", strVal(student.get("className"), "班级" + classId));
            classesById.put(classId, classInfo);
        }
        classList.addAll(classesById.values());
    }

    /**
     * Reads `classId` first and falls back to `id`. Anything missing or unparsable gives 0.
     */
    private int getClassId(Map<String, Object> c) {
        Object id = c.get("classId");
        if (id == null) id = c.get("id");
        return intVal(id);
    }

    /**
     * The name falls back from `className` to `alias` to `name`, and finally to a default label.
     */
    private String getClassName(Map<String, Object> c) {
        String name = strVal(c.get("className"), "");
        if (name.isEmpty()) name = strVal(c.get("alias"), "");
        if (name.isEmpty()) name = strVal(c.get("name"), "班级");
        return name;
    }

    /**
     * Does nothing until classes exist. The first item uses id 0, so picking it clears the class
     * filter. The current selection is passed in to be marked.
     */
    private void showClassPicker() {
        if (classList.isEmpty()) return;
        android.util.Log.e("taskStudents", "showClassPicker: classList.size=" + classList.size());
        List<ClassPickerSheet.ClassItem> items = new ArrayList<>();
        items.add(new ClassPickerSheet.ClassItem(0, "全部班级"));
        for (Map<String, Object> c : classList) {
            int cid = getClassId(c);
            android.util.Log.e("taskStudents", "  class name=" + getClassName(c) + " id=" + cid);
            items.add(new ClassPickerSheet.ClassItem(cid, getClassName(c)));
        }
        new ClassPickerSheet(this)
                .setTitle("选择班级")
                .setItems(items, selectedClassId)
                .setOnSelectedListener((index, item) -> {
                    // Changes only the class filter. The score band stays as chosen before
                    // filtering is reapplied.
                    selectedClassId = item.id;
                    android.util.Log.e("taskStudents", "selected classId=" + selectedClassId + " name=" + item.name);
                    tvClass.setText("当前班级：" + item.name);
                    applyFilters();
                })
                .show();
    }

    // ========== Share ==========

    private void shareCurrent() {
        // Disabled until the background work reports back, so repeated taps cannot start parallel
        // image saves.
        btnShare.setEnabled(false);
        String title = getIntent().getStringExtra("taskTitle");

        // Uses the filtered list on screen, so the image matches the current class and score
        // filters.
        List<Map<String, Object>> studentsSnapshot = studentList;
        int total = studentsSnapshot.size();
        int completedCount = 0;
        for (Map<String, Object> s : studentsSnapshot) {
            if ("完成".equals(strVal(s.get("completeStatus"), ""))) completedCount++;
        }

        // 从学生列表中按班级分组
        Map<String, List<TeacherShareImageGenerator.StudentScore>> classMap = new java.util.LinkedHashMap<>();
        for (Map<String, Object> s : studentsSnapshot) {
            String name = strVal(s.get("name"), strVal(s.get("studentName"), "学生"));
            String classNameStr = strVal(s.get("className"), "");
            boolean done = "完成".equals(strVal(s.get("completeStatus"), ""));
            double fs = doubleVal(s.get("result"));
            double mx = doubleVal(s.get("totalResult"));
            // Each score uses the same best-score rule as sorting and banding.
            double correctScore = TeacherScoreUtil.bestScore(fs, doubleVal(s.get("firstRecord")));
            TeacherShareImageGenerator.StudentScore ss = new TeacherShareImageGenerator.StudentScore();
            ss.name = name;
            ss.done = done;
            ss.score = correctScore;
            ss.totalScore = mx;
            classMap.computeIfAbsent(classNameStr, k -> new ArrayList<>()).add(ss);
        }

        // 转换为渲染用的数据结构
        List<TeacherShareImageGenerator.ScoreGroupData> groups = new ArrayList<>();
        for (java.util.Map.Entry<String, List<TeacherShareImageGenerator.StudentScore>> entry : classMap.entrySet()) {
            groups.add(new TeacherShareImageGenerator.ScoreGroupData(entry.getKey(), entry.getValue()));
        }

        final String taskTitle = title != null ? title : "成绩单";
        final int finalCompleted = completedCount;
        final int finalTotal = total;
        // Fields are copied into finals so the background lambda does not read activity state
        // later.
        final boolean finalCarryMode = isTime;
        final String finalCourseName = courseName != null ? courseName : "";
        final List<TeacherShareImageGenerator.ScoreGroupData> finalGroups = groups;

        io.reactivex.Observable.create((io.reactivex.ObservableEmitter<android.net.Uri> emitter) -> {
            android.graphics.Bitmap bmp = null;
            try {
                bmp = TeacherShareImageGenerator.generateScoreListImage(
                        taskTitle, finalCourseName, finalCompleted, finalTotal, finalCarryMode, finalGroups);
                android.net.Uri uri = saveBitmapToGallery(bmp);
                if (!emitter.isDisposed()) {
                    // `Uri.EMPTY` signals a failed save, because RxJava 2 does not allow a null to
                    // be emitted.
                    emitter.onNext(uri != null ? uri : android.net.Uri.EMPTY);
                    emitter.onComplete();
                }
            } catch (Exception e) {
                if (!emitter.isDisposed()) emitter.onError(e);
            } finally {
                // Runs after saving has finished, whatever the outcome, so the bitmap's memory is
                // released in every case.
                if (bmp != null) bmp.recycle();
            }
        })
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(
            uri -> {
                // If the activity is going away, the result is ignored and no UI is touched.
                if (isFinishing() || isDestroyed()) return; // Activity 已销毁，不更新 UI
                btnShare.setEnabled(true);
                if (android.net.Uri.EMPTY.equals(uri)) {
                    Toast.makeText(this, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();
                } else {
                    showShareSuccessDialog();
                }
            },
            e -> {
                if (isFinishing() || isDestroyed()) return;
                btnShare.setEnabled(true);
                android.util.Log.e("shareCurrent", "分享失败", e);
                Toast.makeText(this, "分享失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        );
    }

    /**
     * Runs on the io thread. On Android Q and newer it writes under Pictures/dbworks and keeps the
     * entry pending while the bytes are written. It returns null if the row or stream cannot be
     * opened, and deletes the row if writing throws. The file name includes the current time in
     * milliseconds.
     */
    private android.net.Uri saveBitmapToGallery(android.graphics.Bitmap bmp) {
        String fileName = "dbworks_score_" + System.currentTimeMillis() + ".png";
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(android.provider.MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/png");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            values.put(android.provider.MediaStore.Images.Media.RELATIVE_PATH,
                    android.os.Environment.DIRECTORY_PICTURES + "/dbworks");
            values.put(android.provider.MediaStore.Images.Media.IS_PENDING, 1);
        }
        android.net.Uri uri = getContentResolver().insert(
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) return null;
        try (java.io.OutputStream os = getContentResolver().openOutputStream(uri)) {
            if (os == null) return null;
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, os);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                values.clear();
                // Clearing the pending flag makes the finished image visible to other apps.
                values.put(android.provider.MediaStore.Images.Media.IS_PENDING, 0);
                getContentResolver().update(uri, values, null, null);
            }
            return uri;
        } catch (Exception e) {
            getContentResolver().delete(uri, null, null); // 失败时清理残留记录
            return null;
        }
    }

    /**
     * Builds a full-screen dialog in code: a dimming overlay with a centred card containing a
     * header, an icon, texts, three steps and a button. Tapping the overlay or the button
     * dismisses it.
     */
    private void showShareSuccessDialog() {
        Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        dialog.setCancelable(true);

        FrameLayout root = new FrameLayout(this);
        root.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));

        View overlay = new View(this);
        overlay.setBackgroundColor(0x66000000);
        overlay.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        overlay.setOnClickListener(v -> dialog.dismiss());
        root.addView(overlay);

        int cardWidth = dp(300);
        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        FrameLayout.LayoutParams cardLp = new FrameLayout.LayoutParams(cardWidth, -2);
        cardLp.gravity = Gravity.CENTER;
        card.setLayoutParams(cardLp);

        GradientDrawable cardBg = new GradientDrawable();
        cardBg.setColor(0xFFFFFFFF);
        cardBg.setCornerRadius(dp(20));
        card.setBackground(cardBg);
        // Clips children to the rounded outline so the header's square corners do not poke out.
        card.setClipToOutline(true);
        card.setElevation(dp(16));

        // gradient header
        View header = new View(this);
        header.setLayoutParams(new LinearLayout.LayoutParams(-1, dp(80)));
        GradientDrawable hb = new GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                new int[]{0xFF4F46E5, 0xFF5F57E7, 0xFF3730A3});
        header.setBackground(hb);
        card.addView(header);

        // success icon
        LinearLayout iconBox = new LinearLayout(this);
        iconBox.setGravity(Gravity.CENTER);
        iconBox.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams ilp = new LinearLayout.LayoutParams(-1, -2);
        // A negative top margin of 28dp, half the 56dp icon, pulls the icon up to straddle the
        // header's bottom edge.
        ilp.topMargin = dp(-28);
        iconBox.setLayoutParams(ilp);

        TextView tvCheck = new TextView(this);
        tvCheck.setText("✓");
        tvCheck.setTextSize(28);
        tvCheck.setTextColor(0xFFFFFFFF);
        tvCheck.setGravity(Gravity.CENTER);
        tvCheck.setLayoutParams(new LinearLayout.LayoutParams(dp(56), dp(56)));
        GradientDrawable cb = new GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                new int[]{0xFF4F46E5, 0xFF3730A3});
        cb.setShape(GradientDrawable.OVAL);
        tvCheck.setBackground(cb);
        iconBox.addView(tvCheck);
        card.addView(iconBox);

        // title
        TextView tvTitle = new TextView(this);
        tvTitle.setText("分享图片已就绪");
        tvTitle.setTextSize(18);
        tvTitle.setTextColor(0xFF1E1B4B);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTypeface(null, Typeface.BOLD);
        LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(-1, -2);
        tlp.topMargin = dp(12);
        tlp.leftMargin = dp(20);
        tlp.rightMargin = dp(20);
        tvTitle.setLayoutParams(tlp);
        card.addView(tvTitle);

        // subtitle
        TextView tvSub = new TextView(this);
        tvSub.setText("图片已保存到相册");
        tvSub.setTextSize(12);
        tvSub.setTextColor(0xFF9CA3AF);
        tvSub.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams slp = new LinearLayout.LayoutParams(-1, -2);
        slp.topMargin = dp(4);
        slp.leftMargin = dp(20);
        slp.rightMargin = dp(20);
        tvSub.setLayoutParams(slp);
        card.addView(tvSub);

        // steps box
        LinearLayout stepsBox = new LinearLayout(this);
        stepsBox.setOrientation(LinearLayout.VERTICAL);
        stepsBox.setPadding(dp(16), dp(14), dp(16), dp(14));
        LinearLayout.LayoutParams stlp = new LinearLayout.LayoutParams(-1, -2);
        stlp.topMargin = dp(16);
        stlp.leftMargin = dp(16);
        stlp.rightMargin = dp(16);
        stepsBox.setLayoutParams(stlp);
        GradientDrawable stepsBg = new GradientDrawable();
        stepsBg.setColor(0xFFFAFAF8);
        stepsBg.setCornerRadius(dp(12));
        stepsBox.setBackground(stepsBg);

        String[][] steps = {
                {"1", "打开微信或QQ，进入聊天窗口"},
                {"2", "点击输入框旁的 \"+\" → \"照片\""},
                {"3", "选择图片发送即可"}
        };
        int[] stepColors = {0xFF4F46E5, 0xFF059669, 0xFFDC2626};
        for (int i = 0; i < 3; i++) {
            LinearLayout step = new LinearLayout(this);
            step.setOrientation(LinearLayout.HORIZONTAL);
            step.setGravity(Gravity.CENTER_VERTICAL);
            LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(-1, -2);
            // Only the first two of the three steps get a bottom gap.
            if (i < 2) rowLp.bottomMargin = dp(8);
            step.setLayoutParams(rowLp);

            // 编号圆点
            TextView bullet = new TextView(this);
            bullet.setText(steps[i][0]);
            bullet.setTextSize(11);
            bullet.setTextColor(stepColors[i]);
            bullet.setGravity(Gravity.CENTER);
            bullet.setTypeface(null, Typeface.BOLD);
            bullet.setLayoutParams(new LinearLayout.LayoutParams(dp(22), dp(22)));
            GradientDrawable bulletBg = new GradientDrawable();
            bulletBg.setShape(GradientDrawable.OVAL);
            // Keeps the step color's RGB and replaces its alpha with 0x1A, about 10%, giving a
            // faint tint of the same hue.
            bulletBg.setColor((stepColors[i] & 0x00FFFFFF) | 0x1A000000);
            bullet.setBackground(bulletBg);
            step.addView(bullet);

            // 步骤文字
            TextView tvStep = new TextView(this);
            tvStep.setText(steps[i][1]);
            tvStep.setTextSize(13);
            tvStep.setTextColor(0xFF1E1B4B);
            LinearLayout.LayoutParams stxtLp = new LinearLayout.LayoutParams(-2, -2);
            stxtLp.leftMargin = dp(10);
            tvStep.setLayoutParams(stxtLp);
            step.addView(tvStep);

            stepsBox.addView(step);
        }
        card.addView(stepsBox);

        // button
        TextView btn = new TextView(this);
        btn.setText("知道了");
        btn.setTextSize(16);
        btn.setTextColor(0xFFFFFFFF);
        btn.setGravity(Gravity.CENTER);
        btn.setTypeface(null, Typeface.BOLD);
        LinearLayout.LayoutParams btnLp = new LinearLayout.LayoutParams(-1, dp(48));
        btnLp.topMargin = dp(16);
        btnLp.leftMargin = dp(16);
        btnLp.rightMargin = dp(16);
        btnLp.bottomMargin = dp(20);
        btn.setLayoutParams(btnLp);
        GradientDrawable btnBg = new GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                new int[]{0xFF4F46E5, 0xFF3730A3});
        btnBg.setCornerRadius(dp(14));
        btn.setBackground(btnBg);
        btn.setOnClickListener(v -> dialog.dismiss());
        card.addView(btn);

        root.addView(card);
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            // Full-window size with a transparent background so the overlay, not the theme,
            // supplies the dim.
            dialog.getWindow().setLayout(-1, -1);
            dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0x00000000));
        }

        // animation
        card.setScaleX(0.85f);
        card.setScaleY(0.85f);
        card.setAlpha(0f);
        card.animate().scaleX(1f).scaleY(1f).alpha(1f)
                .setDuration(350)
                .setInterpolator(new android.view.animation.OvershootInterpolator(0.75f))
                .start();

        dialog.show();
    }

    /**
     * Converts dp to pixels, rounding to nearest. For example, 14dp at density 2.75 gives 38.5 +
     * 0.5, which truncates to 39.
     */
    private int dp(int value) {
        float d = getResources().getDisplayMetrics().density;
        return (int) (value * d + 0.5f);
    }

    // ========== Utils ==========

    private String strVal(Object val, String def) {
        if (val == null) return def;
        String s = String.valueOf(val);
        return s.isEmpty() || s.equals("null") ? def : s;
    }

    /**
     * A Number is truncated, so 3.7 becomes 3. Text must be a plain integer, so "3.0" fails to
     * parse, is logged, and yields 0, as does any other type.
     */
    private int intVal(Object val) {
        if (val instanceof Number) return ((Number) val).intValue();
        if (val instanceof String) {
            try {
                return Integer.parseInt((String) val);
            } catch (Exception e) {
                LogUtil.w("TaskStudentsActivity", e.toString());
            }
        }
        return 0;
    }

    /**
     * A Number is widened and numeric text is parsed. Unparsable text is logged, and anything else
     * gives 0, which many callers treat as "no value".
     */
    private double doubleVal(Object val) {
        if (val instanceof Number) return ((Number) val).doubleValue();
        if (val instanceof String) {
            try {
                return Double.parseDouble((String) val);
            } catch (Exception e) {
                LogUtil.w("TaskStudentsActivity", e.toString());
            }
        }
        return 0;
    }
}
