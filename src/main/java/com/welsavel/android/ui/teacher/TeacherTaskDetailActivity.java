/*
 * Shows a teacher's score summary for one task. It reads the task fields from the launching
 * intent, fetches the teacher's classes, then fetches per-student records and renders the
 * completion count, the average score or duration, and per-question averages. The class request
 * always comes before the student request, and if it fails a list holding only the all-classes
 * entry (classId 0) is used. Student rows are cached in sourceStudentList, and each class switch
 * re-filters that cache through filteredStudents and re-renders through applyData without another
 * request. Two buttons pass the task extras on to the student list and progress report screens.
 */
package com.welsavel.android.ui.teacher;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.TeacherBaseResponse;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.utils.LogUtil;
import com.welsavel.android.utils.ScoreFormatUtil;
import com.welsavel.android.utils.SetParamsUtil;
import com.welsavel.android.utils.TeacherScoreUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.hz.framework.http.BaseSubscriber;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 成绩汇总页
 * <p>
 * - 班级选择器（showClassPicker）
 * - 完成人数统计
 * - 平均分 / 总分
 * - 大题平均分列表
 * - 跳转学生列表
 */
public class TeacherTaskDetailActivity extends BaseDbActivity {

    // ─── 传参 ─────────────────────────────────────────────────────────────────
    private long taskId;
    /**
     * Sent to the student request as taskContentId, not as a course filter.
     */
    private String courseId;
    private String courseName;
    /**
     * Decides whether the summary shows durations or scores (isTimeType) and whether per-question
     * averages are shown (noScoreType).
     */
    private int taskType;
    /**
     * Read here only to forward it to the report screen.
     */
    private int scoreLimit;
    private String taskTitle;

    // ─── 班级 ─────────────────────────────────────────────────────────────────
    // 班级列表，首项为"全部班级"
    private final List<Map<String, Object>> classList = new ArrayList<>();
    // 原始学生数据（从接口拿到的全量数据，筛选时按 classId 过滤）
    private List<Map<String, Object>> sourceStudentList = new ArrayList<>();
    // 当前选择的班级 ID，0=全部
    private int activeClassId = 0;

    // ─── 视图 ─────────────────────────────────────────────────────────────────
    private TextView tvClass;
    private TextView btnSwitchClass;
    private TextView tvCompleteNum;
    private TextView tvCompleteLabel;
    private TextView tvScore;
    private TextView tvScoreLabel;
    private View btnStudents;
    private View btnReport;
    private TextView tvTaskTitle;
    private TextView tvCourseName;
    private android.widget.LinearLayout containerQuestion;
    private TextView tvQuestionEmpty;

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_task_detail;
    }

    @Override
    public void initViewAndData() {
        // Missing numeric extras default to 0 and missing strings to null; a null title or course
        // name is shown as empty text below.
        taskId = getIntent().getLongExtra("taskId", 0);
        courseId = getIntent().getStringExtra("courseId");
        courseName = getIntent().getStringExtra("courseName");
        taskType = getIntent().getIntExtra("taskType", 0);
        scoreLimit = getIntent().getIntExtra("scoreLimit", 0);
        taskTitle = getIntent().getStringExtra("taskTitle");

        // ─── 标题 ───────────────────────────────────────────────────────────────────
        setTitle("成绩汇总");

        // ─── 绑定视图 ─────────────────────────────────────────────────────────────
        tvTaskTitle = (TextView) findViewById(R.id.tv_task_title);
        tvCourseName = (TextView) findViewById(R.id.tv_course_name);
        tvClass = (TextView) findViewById(R.id.tv_class);
        btnSwitchClass = (TextView) findViewById(R.id.btn_switch_class);
        tvCompleteNum = (TextView) findViewById(R.id.tv_complete_num);
        tvCompleteLabel = (TextView) findViewById(R.id.tv_complete_label);
        tvScore = (TextView) findViewById(R.id.tv_score);
        tvScoreLabel = (TextView) findViewById(R.id.tv_score_label);
        btnStudents = findViewById(R.id.btn_students);
        btnReport = findViewById(R.id.btn_report);
        containerQuestion = (android.widget.LinearLayout) findViewById(R.id.container_question);
        tvQuestionEmpty = (TextView) findViewById(R.id.tv_question_empty);

        // 初始显示
        tvTaskTitle.setText(taskTitle != null ? taskTitle : "");
        tvCourseName.setText(courseName != null ? courseName : "");

        // 切换班级
        btnSwitchClass.setOnClickListener(v -> showClassPicker());

        // 跳转学生列表
        btnStudents.setOnClickListener(v -> {
            // Unlike the report screen below, the student list receives no scoreLimit extra.
            Intent intent = new Intent(this, TaskStudentsActivity.class);
            intent.putExtra("taskId", taskId);
            intent.putExtra("courseId", courseId);
            intent.putExtra("courseName", courseName);
            intent.putExtra("taskType", taskType);
            intent.putExtra("taskTitle", taskTitle);
            startActivity(intent);
        });

        // 跳转进度报告页
        btnReport.setOnClickListener(v -> {
            Intent intent = new Intent(this, TeacherTaskReportActivity.class);
            intent.putExtra("taskId", taskId);
            intent.putExtra("courseId", courseId);
            intent.putExtra("courseName", courseName);
            intent.putExtra("taskType", taskType);
            intent.putExtra("scoreLimit", scoreLimit);
            intent.putExtra("taskTitle", taskTitle);
            startActivity(intent);
        });

        loadData();
    }

    /**
     * 加载数据：先拉班级列表，再拉学生完成详情
     */
    private void loadData() {
        // The dialog stays open across both chained requests; only the student request's callbacks
        // dismiss it, on success and on error.
        showDialog();
        // 入参 taskId；返回班级列表 rows
        Map<String, Object> param = new HashMap<>();
        Map<String, Object> body = new HashMap<>();
        body.put("taskId", taskId);
        param.put("param", body);
        // Fields are wrapped under a "param" key, e.g. {"param":{"taskId":123}}.
        request(ApiProvider.getInstance(this).DFService.teacherTaskGetMyClasses(
                SetParamsUtil.getRequestBodyfromMap(this, param)),
                new BaseSubscriber<TeacherBaseResponse>(this) {
                    @Override
                    public void onNext(TeacherBaseResponse res) {
                        // 解析班级列表后拉取学生数据
                        parseClassList(res);
                        // Students load only after the class list is final, so
                        // ensureClassListFromStudents and filtering see the server classes.
                        loadStudents();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 接口失败：只保留"全部班级"，直接拉学生数据
                        fallbackLoadClasses();
                    }
                });
    }

    /**
     * 解析接口返回的班级列表
     * teacherTaskGetMyClasses 返回的 rows，每条含 classId、className
     */
    private void parseClassList(TeacherBaseResponse res) {
        // Clearing and re-adding the placeholder keeps "全部班级" at index 0, so the picker's first
        // item always maps to classId 0.
        classList.clear();
        // "全部班级"：classId=0
        Map<String, Object> all = new HashMap<>();
        all.put("className", "全部班级");
        all.put("classId", 0);
        classList.add(all);

        // Non-list rows and non-map entries are skipped; entries may carry id, alias or name keys
        // instead, which getClassId and getClassName accept.
        if (res.getRows() instanceof List) {
            List<?> rows = (List<?>) res.getRows();
            for (Object o : rows) {
                if (o instanceof Map) {
                    classList.add((Map<String, Object>) o);
                }
            }
        }
    }

    /** 班级接口失败时：只保留"全部班级"，直接拉学生数据 */
    private void fallbackLoadClasses() {
        classList.clear();
        Map<String, Object> all = new HashMap<>();
        all.put("className", "全部班级");
        all.put("classId", 0);
        classList.add(all);
        loadStudents();
    }

    /**
     * 加载学生完成详情
     * 获取学生的完成情况、成绩、答题记录
     */
    private void loadStudents() {
        Map<String, Object> param = new HashMap<>();
        Map<String, Object> body = new HashMap<>();
        // A null courseId is put into the body as-is.
        body.put("taskContentId", courseId);
        param.put("param", body);
        request(ApiProvider.getInstance(this).DFService.teacherTaskGetUserContentDetail(
                SetParamsUtil.getRequestBodyfromMap(this, param)),
                new BaseSubscriber<TeacherBaseResponse>(this) {
                    @Override
                    public void onNext(TeacherBaseResponse res) {
                        dismissDialog();
                        // 缓存全量数据，班级筛选时从这里过滤
                        sourceStudentList = new ArrayList<>();
                        if (res.getRows() instanceof List) {
                            sourceStudentList.addAll((List<Map<String, Object>>) res.getRows());
                        }
                        // 班级列表无具体班级时，从学生 classId/className 派生
                        ensureClassListFromStudents();
                        applyData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        super.onError(e);
                    }
                });
    }

    /**
     * classList 只有"全部班级"默认项时，从学生数据里补齐具体班级。
     */
    private void ensureClassListFromStudents() {
        // 已有具体班级就不必补
        for (Map<String, Object> clazz : classList) {
            // Any non-zero id means the server supplied real classes, so nothing is derived.
            if (getClassId(clazz) != 0) return;
        }
        // Keyed by classId, this removes duplicates and keeps first-seen order: students in
        // classes 5, 3, 5 add class 5 and then class 3 after the placeholder; a missing className
        // becomes "班级5".
        Map<Integer, Map<String, Object>> set = new LinkedHashMap<>();
        for (Map<String, Object> s : sourceStudentList) {
            int cid = intVal(s.get("classId"));
            if (cid != 0 && !set.containsKey(cid)) {
                Map<String, Object> c = new HashMap<>();
                c.put("classId", cid);
                c.put("className", strVal(s.get("className"), "班级" + cid));
                set.put(cid, c);
            }
        }
        classList.addAll(set.values());
    }

    /** 兼容多种班级 id 字段名 */
    private int getClassId(Map<String, Object> clazz) {
        // The "id" key is tried only when "classId" is absent; a missing or unparsable id gives 0,
        // the same as the all-classes entry.
        Object id = clazz.get("classId");
        if (id == null) id = clazz.get("id");
        return intVal(id);
    }

    private String getClassName(Map<String, Object> clazz) {
        // Tries className, then alias, then name, and finally falls back to "班级".
        String name = strVal(clazz.get("className"), "");
        if (name.isEmpty()) name = strVal(clazz.get("alias"), "");
        if (name.isEmpty()) name = strVal(clazz.get("name"), "班级");
        return name;
    }

    /**
     * 按当前班级筛选学生。
     */
    private List<Map<String, Object>> filteredStudents() {
        // Holds only the concrete class ids; the 0 placeholder is excluded.
        Set<Integer> myClassIds = new HashSet<>();
        for (Map<String, Object> c : classList) {
            int id = getClassId(c);
            if (id != 0) myClassIds.add(id);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : sourceStudentList) {
            int cid = intVal(s.get("classId"));
            if (activeClassId == 0) {
                // 全部班级：若有具体班级，只纳入教师自己的班级；都没有则全部纳入
                if (!myClassIds.isEmpty() && !myClassIds.contains(cid)) continue;
                out.add(s);
            } else {
                // A specific class matches only students whose classId equals it exactly.
                if (cid == activeClassId) out.add(s);
            }
        }
        android.util.Log.e("teacherDetail", "filteredStudents: classList=" + classList.size()
                + " myIds=" + myClassIds + " activeClassId=" + activeClassId
                + " source=" + sourceStudentList.size() + " result=" + out.size());
        return out;
    }

    /**
     * 渲染数据
     * 在 filteredStudents 基础上统计完成人数/总分/平均分，再动态生成大题平均分行。
     */
    private void applyData() {
        // Every count and total below comes from the current class filter, so the "共N人" figure
        // changes with the selected class.
        List<Map<String, Object>> studentList = filteredStudents();
        int totalStudents = studentList.size();
        int completedCount = 0;
        double totalScoreSum = 0;
        double fullScoreSum = 0;
        int scoredCount = 0;
        // 含可解析 answerList 的学生数
        int answeredCount = 0;

        // 按题目序号汇总：得分总和、标题、满分
        java.util.Map<Integer, Double> qTotals = new java.util.LinkedHashMap<>();
        java.util.Map<Integer, String> qTitles = new java.util.LinkedHashMap<>();
        java.util.Map<Integer, Double> qFullScores = new java.util.LinkedHashMap<>();

        boolean hasAnswerData = false;
        for (Map<String, Object> student : studentList) {
            String completeStatus = strVal(student.get("completeStatus"), "");
            String firstAnswerJson = strVal(student.get("firstAnswer"), "");
            // 只要 firstAnswer 含 answerList 且能解析就丰富大题明细，不要求 completeStatus=完成
            if (!firstAnswerJson.isEmpty()) {
                try {
                    JSONObject answerObj = new JSONObject(firstAnswerJson);
                    JSONArray answerList = answerObj.optJSONArray("answerList");
                    if (answerList != null) {
                        // Counts any student with an answerList array, even an empty one or from
                        // an unfinished task; this is the divisor for every per-question average.
                        answeredCount++;
                        hasAnswerData = true;
                        for (int i = 0; i < answerList.length(); i++) {
                            JSONObject ans = answerList.optJSONObject(i);
                            if (ans == null) continue;
                            // Questions are keyed by position in answerList, so entries are
                            // aligned by index across students; putIfAbsent keeps the first
                            // student's title and fullScore for each index, even an empty title.
                            int qId = i;
                            qTitles.putIfAbsent(qId, ans.optString("title", ""));
                            qFullScores.putIfAbsent(qId, ans.optDouble("fullScore", 0));
                            // A missing userScore adds 0 but the student still counts in
                            // answeredCount.
                            qTotals.merge(qId, ans.optDouble("userScore", 0), Double::sum);
                        }
                    }
                } catch (Exception ignored) {
                }
            }
            // 完成人数与平均分仍按 completeStatus="完成" 统计
            if ("完成".equals(completeStatus)) {
                completedCount++;
                // fullScoreSum adds each completed student's totalResult, so the label shows the
                // sum over completed students.
                fullScoreSum += doubleVal(student.get("totalResult"));
                // Each completed student contributes the value TeacherScoreUtil.bestScore derives
                // from result and firstRecord.
                totalScoreSum += TeacherScoreUtil.bestScore(doubleVal(student.get("result")), doubleVal(student.get("firstRecord")));
                scoredCount++;
            }
        }

        // ─── 统计卡片 ─────────────────────────────────────────────────────────
        tvCompleteNum.setText(String.valueOf(completedCount));
        tvCompleteLabel.setText("完成人数(共" + totalStudents + "人)");
        // The average covers completed students only: two completions worth 80 and 90 give 85, and
        // no completions give 0.
        double avgScore = scoredCount > 0 ? totalScoreSum / scoredCount : 0;
        if (isTimeType(taskType)) {
            // Time types divide by 60 to match the minutes label, e.g. an average of 150 shows
            // "2.5".
            tvScore.setText(String.format(java.util.Locale.CHINA, "%.1f", avgScore / 60.0));
            tvScoreLabel.setText(String.format(java.util.Locale.CHINA,
                    "平均时长(总时长%.1f分钟)", fullScoreSum / 60.0));
        } else {
            tvScore.setText(ScoreFormatUtil.format(avgScore, taskType));
            tvScoreLabel.setText(String.format(java.util.Locale.CHINA,
                    "平均分(总分%s分)", ScoreFormatUtil.format(fullScoreSum, taskType)));
        }

        // ─── 大题平均分列表：每道题平均分 = 各学生该题 userScore 总和 / 含答题记录的学生数 ───
        containerQuestion.removeAllViews();
        boolean noScoreType = noScoreType(taskType);
        // Branch order matters: zero completions is checked first, so no-score types with no
        // completions get the first message's no-score text rather than the second message.
        if (completedCount == 0) {
            tvQuestionEmpty.setVisibility(android.view.View.VISIBLE);
            tvQuestionEmpty.setText(noScoreType ? "音/视频、口语学习、趣味配音、音标学习等任务无大题平均分" : "暂无学生完成任务");
        } else if (noScoreType) {
            tvQuestionEmpty.setVisibility(android.view.View.VISIBLE);
            tvQuestionEmpty.setText("音/视频、口语学习、趣味配音、音标学习任务，无大题平均分；请查看【成绩单】或【进度报告】");
        } else if (!hasAnswerData) {
            tvQuestionEmpty.setVisibility(android.view.View.VISIBLE);
            tvQuestionEmpty.setText("大题平均分汇总需学生使用最新版软件提交学习任务");
        } else {
            tvQuestionEmpty.setVisibility(android.view.View.GONE);
            for (int qId : qTotals.keySet()) {
                // Divides by answeredCount, not completedCount: question totals of 18 over 4
                // students with answer lists give 4.5.
                double avg = answeredCount > 0 ? qTotals.get(qId) / answeredCount : 0;
                // 保留一位小数
                avg = Math.round(avg * 10.0) / 10.0;
                String title = qTitles.get(qId);
                View row = buildQuestionRow(title, ScoreFormatUtil.format(avg, taskType));
                containerQuestion.addView(row);
            }
        }
    }

    /** 动态构造一行大题平均分（左题目右分数） */
    private View buildQuestionRow(String title, String scoreText) {
        android.widget.LinearLayout row = new android.widget.LinearLayout(this);
        row.setOrientation(android.widget.LinearLayout.HORIZONTAL);
        row.setGravity(android.view.Gravity.CENTER_VERTICAL);
        // The row has a fixed 44dp height; the title takes the remaining width with weight 1 and
        // the score has a fixed 80dp, right-aligned.
        row.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
                android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
                dp(44)));
        TextView tvTitle = new TextView(this);
        tvTitle.setText(title);
        tvTitle.setTextSize(14);
        tvTitle.setTextColor(0xFF555555);
        tvTitle.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
                0, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView tvScore = new TextView(this);
        tvScore.setText(scoreText + "分");
        tvScore.setTextSize(15);
        tvScore.setTextColor(0xFF3B82F6);
        tvScore.setTypeface(null, android.graphics.Typeface.BOLD);
        tvScore.setGravity(android.view.Gravity.RIGHT);
        tvScore.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
                dp(80), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT));
        row.addView(tvTitle);
        row.addView(tvScore);
        return row;
    }

    /**
     * 显示班级选择器，选中班级后 activeClassId=该班级 id，并重新统计
     */
    private void showClassPicker() {
        // classList starts empty, so the picker does nothing until the class request or its
        // fallback has filled it.
        if (classList.isEmpty()) return;
        android.util.Log.e("teacherDetail", "showClassPicker: classList.size=" + classList.size());
        java.util.List<com.welsavel.android.widget.ClassPickerSheet.ClassItem> items = new java.util.ArrayList<>();
        for (Map<String, Object> c : classList) {
            int cid = getClassId(c);
            android.util.Log.e("teacherDetail", "  class name=" + getClassName(c) + " id=" + cid);
            items.add(new com.welsavel.android.widget.ClassPickerSheet.ClassItem(cid, getClassName(c)));
        }
        new com.welsavel.android.widget.ClassPickerSheet(this)
                .setTitle("选择班级")
                .setItems(items, activeClassId)
                .setOnSelectedListener((index, item) -> {
                    activeClassId = item.id;
                    android.util.Log.e("teacherDetail", "selected classId=" + activeClassId + " name=" + item.name);
                    // 更新班级标签并重新统计
                    tvClass.setText("当前班级：" + item.name);
                    // Re-renders from the cached rows; no request is made on a class switch.
                    applyData();
                })
                .show();
    }

    private int dp(int dp) {
        // Converts dp to pixels with rounding, e.g. 44dp at density 2.75 → 121 + 0.5 → 121.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private String strVal(Object obj, String fallback) {
        if (obj == null) return fallback;
        String s = String.valueOf(obj);
        // The literal string "null" is treated as missing, like an empty string.
        return s.isEmpty() || s.equals("null") ? fallback : s;
    }

    private int intVal(Object obj) {
        // Numbers are truncated (5.9 → 5); a string like "5.0" fails parseInt, is logged, and
        // gives 0.
        if (obj instanceof Number) return ((Number) obj).intValue();
        if (obj instanceof String) {
            try { return Integer.parseInt((String) obj); } catch (Exception e) { LogUtil.w("TeacherTaskDetailActivity", e.toString()); return 0; }
        }
        return 0;
    }

    private double doubleVal(Object obj) {
        // Non-numeric strings are logged and count as 0, so they lower sums and averages rather
        // than being skipped.
        if (obj instanceof Number) return ((Number) obj).doubleValue();
        if (obj instanceof String) {
            try { return Double.parseDouble((String) obj); } catch (Exception e) { LogUtil.w("TeacherTaskDetailActivity", e.toString()); return 0; }
        }
        return 0;
    }

    /**
     * These two types are also in noScoreType, so they never show per-question averages.
     */
    private boolean isTimeType(int type) { return type == 1 || type == 4; }

    /** 这些任务类型无大题平均分，显示占位提示 */
    private boolean noScoreType(int type) {
        // Types 1, 4, 3, 6 and 7 suppress the per-question list, and applyData shows an
        // explanatory text instead.
        return type == 1 || type == 4 || type == 3 || type == 6 || type == 7;
    }

    private String scoreFmt(int type) {
        return (type == 3 || type == 6) ? "%.0f" : "%.1f";
    }
}
