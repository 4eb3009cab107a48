/*
 * Shows the details of one task, identified by the taskId intent extra, and lets the task's
 * creator close it. loadData sends three requests in parallel: the task record, its course list
 * and the teacher's class ids. A shared countdown runs the completion step once all three have
 * answered. If the task record arrived and courses exist, fetchCourseStudentDetails asks for each
 * course's per-student status, and finishStudentMerge folds these into complete and not-complete
 * student lists and per-course counts. refreshUI then draws the card, info grid, progress counts
 * and course rows from those fields. The complete and total counts are also stored in a static map
 * that the two public static getters read.
 */
package com.welsavel.android.ui.teacher;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.TeacherBaseResponse;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.utils.LogUtil;
import com.welsavel.android.utils.SetParamsUtil;
import com.welsavel.android.utils.TimeUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import me.hz.framework.http.BaseSubscriber;

/**
 * 作业任务详情页。
 * <p>
 * 1. 卡片区：封面、标题、类型、基本信息（2列）、课程列表
 * 2. 进度区：完成/未完成统计 + 查看名单弹窗（BottomSheetDialog）
 * <p>
 * 点击课程行进入 TeacherTaskDetailActivity。
 */
public class TeacherArrangeDetailActivity extends BaseDbActivity {

    // --- 课程列表 ---
    private LinearLayout courseListContainer;
    // --- 完成/未完成统计 ---
    private TextView tvCompleteCount;
    private TextView tvUncompleteCount;
    // --- 动态 infoGrid ---
    private LinearLayout infoGridContainer;
    // --- 关闭按钮 ---
    private TextView btnClose;
    private View cardClose;
    private View cardContent;
    private View cardProgress;

    // --- 封面/标题/类型 ---
    private ImageView ivCover;
    private TextView tvTitle;
    private TextView tvTypeBadge;
    private TextView tvStatusBadge;
    private TextView tvProgress;
    private TextView btnDetailList;

    // --- 根容器（动态插入错误提示）---
    private LinearLayout llRoot;
    /** 加载失败提示视图，用于去重 */
    private View mErrorView;

    /**
     * Comes from the "taskId" extra and defaults to 0. Data is loaded only when it is positive,
     * and every request and the completion cache use it as their key.
     */
    private long taskId;
    private String currentUserId;
    /**
     * The first row of the task page query, or null until that request succeeds. A null here after
     * all three requests makes loadData show the error view instead of the content.
     */
    private Map<String, Object> arrangeData;
    /**
     * Course rows from the content list request. finishStudentMerge writes "totalPeople" and
     * "carryOutPeople" into these maps, and buildCourseRow reads them back.
     */
    private List<Map<String, Object>> courseList = new java.util.ArrayList<>();

    /** 当前老师管理的班级 ID 集合，用于过滤学生 */
    private java.util.Set<String> myClassIds = new java.util.HashSet<>();

    /** studentId → courseCompleteMap，用于统计完成率 */
    private Map<String, Map<String, String>> studentCourses = new java.util.LinkedHashMap<>();
    /**
     * Maps a student id to the last row seen for that student across all course detail responses;
     * the tags in the name list read from these rows. Keys match studentCourses, because both are
     * written in the same step.
     */
    private Map<String, Map<String, Object>> studentInfo = new java.util.LinkedHashMap<>();
    /** 已完成/未完成学生名单 */
    private java.util.List<Map<String, Object>> completeList = new java.util.ArrayList<>();
    /**
     * Refilled by finishStudentMerge. A student lands here when at least one course status is not
     * the completed text. The two list sizes are the source of every count on this screen.
     */
    private java.util.List<Map<String, Object>> notCompleteList = new java.util.ArrayList<>();

    // ===== 完成数缓存（taskId → {completeCount, totalCount}） =====
    private static final Map<Long, int[]> sTaskCompletionCache = new HashMap<>();

    /**
     * Reads the static per-task cache that finishStudentMerge fills with {completeCount,
     * totalCount}; -1 means no finished merge has stored that task yet. Both getters lock the map
     * itself, the same lock the writer uses.
     */
    public static int getCachedCompleteCount(long taskId) {
        synchronized (sTaskCompletionCache) {
            int[] arr = sTaskCompletionCache.get(taskId);
            return arr != null ? arr[0] : -1;
        }
    }

    /**
     * Same lookup as the complete count, but returns index 1 of the pair, the number of students
     * in both lists together.
     */
    public static int getCachedTotalCount(long taskId) {
        synchronized (sTaskCompletionCache) {
            int[] arr = sTaskCompletionCache.get(taskId);
            return arr != null ? arr[1] : -1;
        }
    }

    @Override
    public void initViewAndData() {
        // A missing extra gives 0, and the taskId > 0 check below then skips loading, which leaves
        // the layout's default views in place.
        taskId = getIntent().getLongExtra("taskId", 0);
        getIntent().getStringExtra("title");

        setTitle("作业任务详情");

        // 绑定 UI
        ivCover = findViewById(R.id.iv_cover);
        tvTitle = findViewById(R.id.tv_title);
        tvTypeBadge = findViewById(R.id.tv_type_badge);
        tvStatusBadge = findViewById(R.id.tv_status_badge);
        tvProgress = findViewById(R.id.tv_progress);
        btnDetailList = findViewById(R.id.btn_detail_list);
        infoGridContainer = findViewById(R.id.info_grid_container);
        courseListContainer = findViewById(R.id.course_list_container);
        llRoot = findViewById(R.id.ll_root);
        cardClose = findViewById(R.id.card_close);
        cardContent = findViewById(R.id.card_content);
        cardProgress = findViewById(R.id.card_progress);
        btnClose = findViewById(R.id.btn_close);
        tvCompleteCount = findViewById(R.id.tv_complete_count);
        tvUncompleteCount = findViewById(R.id.tv_uncomplete_count);

        // Kept as a string and compared later in refreshUI with the task's numeric creatorId to
        // decide whether the close card shows.
        currentUserId = GlobalVariable.getId(this);

        btnDetailList.setOnClickListener(v -> showStudentList());
        btnClose.setOnClickListener(v -> confirmClose());

        // The click listeners are set before this check, so the buttons respond even when no data
        // is loaded; showStudentList then shows its empty-data toast.
        if (taskId > 0) {
            loadData();
        }
    }

    /** dp 转 px */
    private int dp(int value) {
        // Rounds density times dp to whole pixels. For example, at density 2.75, dp(40) is 110 px
        // and dp(18) is 49.5, rounded to 50.
        return Math.round(getResources().getDisplayMetrics().density * value);
    }

    /**
     * 创建 LinearLayout 加载失败提示：
     * 文字 "加载失败" + 重试按钮。重试后移除自身并重新加载。
     */
    private void showLoadError() {
        // mErrorView acts as a guard, so repeated failures add at most one error block. It is
        // cleared only by the retry click.
        if (llRoot == null || mErrorView != null) return;

        LinearLayout errorLayout = new LinearLayout(this);
        errorLayout.setOrientation(LinearLayout.VERTICAL);
        errorLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        errorLayout.setPadding(0, dp(40), 0, 0);

        // 错误文字
        TextView errorText = new TextView(this);
        errorText.setText("加载失败");
        errorText.setTextColor(ContextCompat.getColor(this, R.color.teacher_text_secondary));
        errorText.setTextSize(14);
        errorLayout.addView(errorText);

        // 重试按钮
        TextView retryBtn = new TextView(this);
        retryBtn.setText("重试");
        retryBtn.setTextColor(0xFF3B82F6);
        retryBtn.setTextSize(13);
        retryBtn.setTypeface(retryBtn.getTypeface(), android.graphics.Typeface.BOLD);
        retryBtn.setBackgroundResource(R.drawable.bg_card_round);
        retryBtn.setPadding(dp(18), dp(6), dp(18), dp(6));
        LinearLayout.LayoutParams btnLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btnLp.topMargin = dp(10);
        errorLayout.addView(retryBtn, btnLp);

        retryBtn.setOnClickListener(v -> {
            // The view is removed and the guard cleared before loadData runs again, so a second
            // failure can insert a fresh error block.
            llRoot.removeView(errorLayout);
            mErrorView = null;
            loadData();
        });

        mErrorView = errorLayout;
        // Index 0 puts the error block above the existing content of the root layout.
        llRoot.addView(errorLayout, 0);
    }

    // ========== 数据加载 ==========

    private void loadData() {
        // The loading dialog stays up until the last step of the chain dismisses it. That step is
        // the error path, refreshUI for a task with no courses, or finishStudentMerge.
        showDialog();
        // 重试时避免课程重复追加
        courseList.clear();
        // The count of 3 must match the number of requests started below; each callback, success
        // or error, calls onDone exactly once, so the body runs once after the last reply.
        AtomicInteger remaining = new AtomicInteger(3);
        AtomicInteger fails = new AtomicInteger(0);

        // Runs on every reply but acts only when the countdown reaches zero. With 3 failures, or a
        // task record that never parsed, it stops with the error view.
        Runnable onDone = () -> {
            if (remaining.decrementAndGet() == 0) {
                if (fails.get() >= 3 || arrangeData == null) {
                    dismissDialog();
                    showLoadError();
                    return;
                }
                // With courses present, the dialog stays open and control passes to the per-course
                // student requests. Without courses, the screen is drawn straight away, and the
                // completion cache is not written.
                if (!courseList.isEmpty()) {
                    fetchCourseStudentDetails();
                } else {
                    dismissDialog();
                    refreshUI();
                }
            }
        };

        // 1. 加载作业基本信息
        Map<String, Object> pageParams = new HashMap<>();
        // Asks for a one-row page whose "id" column equals the task id, which is why only the
        // first row of the result is used.
        pageParams.put("currentPage", 0);
        pageParams.put("pageSize", 1);
        List<Map<String, String>> condList = new ArrayList<>();
        Map<String, String> c = new HashMap<>();
        c.put("column", "id");
        c.put("operator", "eq");
        c.put("value", String.valueOf(taskId));
        condList.add(c);
        pageParams.put("condition", condList);

        request(ApiProvider.getInstance(this).DFService.teacherTaskPage(
                        SetParamsUtil.getRequestBodyfromMap(this, pageParams)),
                new BaseSubscriber<TeacherBaseResponse>(this) {
                    @Override
                    public void onNext(TeacherBaseResponse response) {
                        // Two response shapes are accepted: a map whose "pageData" list holds the
                        // rows, or a plain list of rows. In either case only a first element that
                        // is a map is taken.
                        if (response.getRows() instanceof Map) {
                            Object pageData = ((Map<?, ?>) response.getRows()).get("pageData");
                            if (pageData instanceof List && !((List<?>) pageData).isEmpty()) {
                                Object first = ((List<?>) pageData).get(0);
                                if (first instanceof Map)
                                    //noinspection unchecked
                                    arrangeData = (Map<String, Object>) first;
                            }
                        } else if (response.getRows() instanceof List
                                && !((List<?>) response.getRows()).isEmpty()) {
                            Object first = ((List<?>) response.getRows()).get(0);
                            if (first instanceof Map)
                                //noinspection unchecked
                                arrangeData = (Map<String, Object>) first;
                        }
                        // onDone runs even when nothing parsed; arrangeData then stays null and
                        // the countdown's final check turns that into the error view.
                        onDone.run();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure is counted before onDone, so when this is the last reply the
                        // final check already sees it.
                        fails.incrementAndGet();
                        onDone.run();
                        super.onError(e);
                    }
                });

        // 2. 加载课程列表
        Map<String, Object> courseParams = new HashMap<>();
        // The raw task id is sent at the top level here, while the class request below wraps it
        // inside "param".
        courseParams.put("taskId", taskId);
        request(ApiProvider.getInstance(this).DFService.teacherTaskGetContentList(
                        SetParamsUtil.getRequestBodyfromMap(this, courseParams)),
                new BaseSubscriber<TeacherBaseResponse>(this) {
                    @Override
                    public void onNext(TeacherBaseResponse response) {
                        if (response.getRows() instanceof List) {
                            // Added without clearing because loadData clears courseList before the
                            // requests start.
                            courseList.addAll((List<Map<String, Object>>) response.getRows());
                        }
                        onDone.run();
                    }

                    @Override
                    public void onError(Throwable e) {
                        fails.incrementAndGet();
                        onDone.run();
                        super.onError(e);
                    }
                });

        // 3. 加载当前老师的班级列表（用于过滤不属于自己班级的学生）
        Map<String, Object> classParam = new HashMap<>();
        Map<String, Object> innerParam = new HashMap<>();
        // The class list is only a filter. If it fails or returns no class ids, myClassIds stays
        // empty and every student row is kept.
        innerParam.put("taskId", taskId);
        classParam.put("param", innerParam);
        request(ApiProvider.getInstance(this).DFService.teacherTaskGetMyClasses(
                        SetParamsUtil.getRequestBodyfromMap(this, classParam)),
                new BaseSubscriber<TeacherBaseResponse>(this) {
                    @Override
                    public void onNext(TeacherBaseResponse response) {
                        if (response.getRows() instanceof List) {
                            for (Object o : (List<?>) response.getRows()) {
                                if (o instanceof Map) {
                                    //noinspection unchecked
                                    Map<String, Object> cm = (Map<String, Object>) o;
                                    // Ids are stored as strings so the check in
                                    // fetchCourseStudentDetails can compare them with
                                    // String.valueOf of each student's classId, whatever numeric
                                    // type the JSON gave.
                                    Object cid = cm.get("classId");
                                    if (cid != null) {
                                        myClassIds.add(String.valueOf(cid));
                                    }
                                }
                            }
                        }
                        onDone.run();
                    }

                    @Override
                    public void onError(Throwable e) {
                        fails.incrementAndGet();
                        onDone.run();
                        super.onError(e);
                    }
                });
    }

    /**
     * One countdown over all courses makes finishStudentMerge run once, after the last course has
     * answered or been skipped.
     */
    private void fetchCourseStudentDetails() {
        AtomicInteger courseRemaining = new AtomicInteger(courseList.size());
        for (Map<String, Object> course : courseList) {
            Object id = course.get("id");
            // Numbers go through longValue, so a parsed 15.0 becomes "15", not "15.0".
            // finishStudentMerge builds its keys the same way, so the per-course counts land on
            // the right row.
            String courseId = id instanceof Number
                    ? String.valueOf(((Number) id).longValue()) : String.valueOf(id);
            // A course with no usable id still counts down. Otherwise a list whose last entries
            // lack ids would never reach finishStudentMerge.
            if (courseId.isEmpty() || courseId.equals("null")) {
                if (courseRemaining.decrementAndGet() == 0) finishStudentMerge();
                continue;
            }
            Map<String, Object> cp = new HashMap<>();
            Map<String, Object> cinner = new HashMap<>();
            cinner.put("taskContentId", courseId);
            cp.put("param", cinner);
            request(ApiProvider.getInstance(this).DFService.teacherTaskGetUserContentDetail(
                            SetParamsUtil.getRequestBodyfromMap(this, cp)),
                    new BaseSubscriber<TeacherBaseResponse>(TeacherArrangeDetailActivity.this) {
                        @Override
                        public void onNext(TeacherBaseResponse response) {
                            if (response.getRows() instanceof List) {
                                for (Object o : (List<?>) response.getRows()) {
                                    if (o instanceof Map) {
                                        //noinspection unchecked
                                        Map<String, Object> sm = (Map<String, Object>) o;

                                        // 只保留当前老师所管理班级的学生
                                        if (!myClassIds.isEmpty()) {
                                            // A student row is dropped when it has no classId or
                                            // its classId is not one of the teacher's classes;
                                            // this applies only when at least one class id was
                                            // loaded.
                                            Object studentClassId = sm.get("classId");
                                            if (studentClassId == null
                                                    || !myClassIds.contains(String.valueOf(studentClassId))) {
                                                continue;
                                            }
                                        }

                                        // The student key comes from "id", or from "userId" when
                                        // "id" is absent. Rows where neither gives a usable string
                                        // are skipped.
                                        Object uid = sm.get("id");
                                        if (uid == null) uid = sm.get("userId");
                                        if (uid == null) continue;
                                        String sid = String.valueOf(uid);
                                        if (sid.isEmpty() || sid.equals("null")) continue;

                                        // Keyed first by student, then by course id. For example,
                                        // after two courses respond, one student might hold {"11"
                                        // → "完成", "12" → "未完成"}.
                                        Map<String, String> map =
                                                studentCourses.computeIfAbsent(sid, k -> new LinkedHashMap<>());
                                        // A missing status becomes an empty string, and the merge
                                        // counts that as not completed.
                                        String cs = String.valueOf(sm.getOrDefault("completeStatus", ""));
                                        map.put(courseId, cs);
                                        studentInfo.put(sid, sm);
                                    }
                                }
                            }
                            // The countdown moves only after the rows of this course are merged,
                            // so the final merge sees every course that answered.
                            if (courseRemaining.decrementAndGet() == 0) finishStudentMerge();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed course counts as answered. Its students are simply absent
                            // from that course's figures, and the merge still runs.
                            if (courseRemaining.decrementAndGet() == 0) finishStudentMerge();
                            super.onError(e);
                        }
                    });
        }
    }

    /**
     * Each student is judged only over the courses they appear in. With A = {"11" → "完成", "12" →
     * "未完成"}, A goes to notCompleteList, course 11 gets {1 total, 1 done} and course 12 gets {1,
     * 0}.
     */
    private void finishStudentMerge() {
        completeList.clear();
        notCompleteList.clear();
        Map<String, int[]> courseStats = new HashMap<>();
        for (String sid : studentCourses.keySet()) {
            // Stays true only if every status in this student's map equals "完成"; any other text,
            // including an empty one, clears it.
            boolean allDone = true;
            Map<String, String> cMap = studentCourses.get(sid);
            for (String cid : cMap.keySet()) {
                int[] pair = courseStats.computeIfAbsent(cid, k -> new int[]{0, 0});
                pair[0]++;
                // pair[0] counts students listed under the course and pair[1] counts those whose
                // status equals "完成". These become totalPeople and carryOutPeople.
                if ("完成".equals(cMap.get(cid))) pair[1]++;
                else allDone = false;
            }
            Map<String, Object> si = studentInfo.get(sid);
            // The per-course counts above are already updated before this skip, so they include a
            // student even when that student has no info row.
            if (si == null) continue;
            if (allDone) completeList.add(si);
            else notCompleteList.add(si);
        }
        // Every course gets both counts; courses that failed or had no student rows show 0/0.
        for (Map<String, Object> course : courseList) {
            Object id = course.get("id");
            String cid = id instanceof Number
                    ? String.valueOf(((Number) id).longValue()) : String.valueOf(id);
            int[] pair = courseStats.get(cid);
            if (pair != null) {
                course.put("totalPeople", pair[0]);
                course.put("carryOutPeople", pair[1]);
            } else {
                course.put("totalPeople", 0);
                course.put("carryOutPeople", 0);
            }
        }
        // The merge is the last step of the loading chain, so the dialog is closed here before the
        // cache write and the redraw.
        dismissDialog();
        // 缓存完成数
        synchronized (sTaskCompletionCache) {
            // The cached pair is {completeList size, total of both lists}; with 3 complete and 2
            // not complete it stores {3, 5}.
            sTaskCompletionCache.put(taskId, new int[]{completeList.size(), completeList.size() + notCompleteList.size()});
        }
        refreshUI();
    }

    // ========== UI 构建 ==========

    private void refreshUI() {
        // Only reachable with a null task record through an unexpected call order, since
        // loadData's final check already sends that case to the error view.
        if (arrangeData == null) {
            Toast.makeText(this, "加载作业详情失败", Toast.LENGTH_SHORT).show();
            return;
        }

        // The type code picks the badge text, which info rows appear, and the text of the
        // completion method.
        int type = intVal(arrangeData.get("type"));

        // 标题
        tvTitle.setText(strVal(arrangeData.get("title"), "未命名作业"));

        // 类型
        tvTypeBadge.setText(typeText(type));

        // 封面
        String coverUrl = strVal(arrangeData.get("coverImageUrl"), "");
        if (!coverUrl.isEmpty()) {
            Glide.with(this).load(coverUrl).into(ivCover);
        }

        // 状态角标
        int status = intVal(arrangeData.get("status"));
        // Status 3 shows the "已关闭" badge and status 2 the "已结束" badge, each on a rounded
        // background; any other status hides the badge. Status 3 also hides the close card further
        // down.
        if (status == 3) {
            tvStatusBadge.setVisibility(View.VISIBLE);
            tvStatusBadge.setText("已关闭");
            tvStatusBadge.setTextColor(0xFFDC2626);
            GradientDrawable gd = new GradientDrawable();
            gd.setCornerRadius(40);
            gd.setColor(0xFFFEF2F2);
            tvStatusBadge.setBackground(gd);
        } else if (status == 2) {
            tvStatusBadge.setVisibility(View.VISIBLE);
            tvStatusBadge.setText("已结束");
            tvStatusBadge.setTextColor(0xFF595959);
            GradientDrawable gd = new GradientDrawable();
            gd.setCornerRadius(40);
            gd.setColor(0xFFf2f2f2);
            tvStatusBadge.setBackground(gd);
        } else {
            tvStatusBadge.setVisibility(View.GONE);
        }

        // 完成进度统计
        int completeCnt = completeList.size();
        int uncompleteCnt = notCompleteList.size();
        // A total of 0 hides the progress card, whether no student rows came back or the task has
        // no courses.
        int totalCnt = completeCnt + uncompleteCnt;
        if (cardProgress != null) {
            cardProgress.setVisibility(totalCnt > 0 ? View.VISIBLE : View.GONE);
        }
        if (tvCompleteCount != null) {
            tvCompleteCount.setText(String.valueOf(completeCnt));
        }
        if (tvUncompleteCount != null) {
            tvUncompleteCount.setText(String.valueOf(uncompleteCnt));
        }

        // 动态信息行
        tvProgress.setText("共 " + totalCnt + " 名学生");
        tvProgress.setTextSize(14f);
        tvProgress.setTextColor(0xFF6B7280);
        // The grid is emptied first because refreshUI rebuilds every row from scratch; without
        // this, a second refresh would add the rows twice.
        infoGridContainer.removeAllViews();

        // Type 3 gets both the recite row and the completion row; types 2 and 5 get only the
        // completion row; types 2, 3, 5 and 6 add the score column beside the deadline.
        boolean isRecite       = (type == 3);
        boolean isExercise    = (type == 2 || type == 3 || type == 5);
        boolean isScoreLimitRow = (type == 2 || type == 3 || type == 5 || type == 6);

        // Row1: 背诵要求 + 完成形式（任务类型决定是否显示）
        if (isRecite && isExercise) {
            // Both flags are true only for type 3, so this two-column row appears only there.
            addKVRow(infoGridContainer,
                    kv("背诵要求", reciteText()),
                    kv("完成形式", methodText(type)));
        } else if (isRecite) {
            addKVRow(infoGridContainer, kv("背诵要求", reciteText()), null);
        } else if (isExercise) {
            addKVRow(infoGridContainer, kv("完成形式", methodText(type)), null);
        }

        // Row2: 创建时间 + 开始时间（永远显示两列）
        addKVRow(infoGridContainer,
                kv("创建时间", formatTime(arrangeData.get("createTime"))),
                kv("开始时间", formatTime(arrangeData.get("startTime"))));

        // Row3: 截止时间 + 达标分数（按 isScoreLimitRow 决定）
        if (isScoreLimitRow) {
            // Score-limit types show deadline and score in two columns; all other types let the
            // deadline span the full width.
            addKVRow(infoGridContainer,
                    kv("截止时间", endTimeText()),
                    kv("达标分数", scoreLimitText()));
        } else {
            addKVRow(infoGridContainer, kv("截止时间", endTimeText()), null);
        }

        // Row4: 作业留言（独占一行）
        addKVRow(infoGridContainer, kv("作业留言", remarksText()), null);

        // 关闭按钮（只有创建者可见）
        Object creatorObj = arrangeData.get("creatorId");
        boolean isMyTask = false;
        // The check needs a creatorId and a non-empty current user id; without either, isMyTask
        // stays false and the task counts as another teacher's.
        if (creatorObj != null && currentUserId != null && !currentUserId.isEmpty()) {
            // A creatorId that is not a number becomes 0, and the creatorId > 0 test below then
            // rules out a match.
            long creatorId = creatorObj instanceof Number ? ((Number) creatorObj).longValue() : 0L;
            long myId;
            // A plain integer string such as "1024" parses directly. A decimal form such as
            // "1024.0" fails here and goes through Double, giving 1024. Text that fails both is
            // logged and becomes 0.
            try {
                myId = Long.parseLong(currentUserId);
            } catch (Exception e) {
                try {
                    myId = (long) Double.parseDouble(currentUserId);
                } catch (Exception e1) {
                    LogUtil.w("TeacherArrangeDetailActivity", e1.toString());
                    myId = 0L;
                }
            }
            // Requiring creatorId > 0 stops two zero values from counting as a match when both ids
            // are missing or unparseable.
            isMyTask = creatorId > 0 && creatorId == myId;
        }
        // 已关闭的作业不显示关闭作业按钮
        cardClose.setVisibility(isMyTask && status != 3 ? View.VISIBLE : View.GONE);

        // 非本人创建则显示"他人" badge
        View otherBadge = findViewById(R.id.tv_other_teacher_badge);
        // The badge is looked up here because it is not bound in initViewAndData; the null check
        // lets the same code run with a layout that lacks this view.
        if (otherBadge != null) otherBadge.setVisibility(isMyTask ? View.GONE : View.VISIBLE);

        // 课程列表（含合并后的 totalPeople/carryOutPeople）
        if (!courseList.isEmpty()) {
            // With an empty course list the content card keeps its layout visibility, and the
            // container is not cleared.
            cardContent.setVisibility(View.VISIBLE);
            courseListContainer.removeAllViews();
            for (Map<String, Object> course : courseList) {
                courseListContainer.addView(buildCourseRow(course));
            }
        }
    }

    /** 构建课程列表行 */
    private View buildCourseRow(Map<String, Object> course) {
        // Inflated with the container as parent but not attached, so the layout params of the row
        // resolve against the container before addView.
        View row = LayoutInflater.from(this).inflate(R.layout.item_arrange_detail_course, courseListContainer, false);

        TextView tvName = row.findViewById(R.id.tv_course_name);
        tvName.setText(strVal(course.get("taskContentName"), "课程"));

        int carryOut = intVal(course.get("carryOutPeople"));
        int total = intVal(course.get("totalPeople"));
        TextView tvRate = row.findViewById(R.id.tv_course_rate);
        tvRate.setText(carryOut + "/" + total);
        // A rate such as 5/5 uses the first color. 0/0 and any partial rate such as 3/5 use the
        // second, because full completion needs a nonzero total.
        tvRate.setTextColor(carryOut == total && total > 0 ? 0xFF059669 : 0xFF3B82F6);

        // The values are read when the row is clicked, not when it is built. The null checks give
        // defaults if arrangeData is not set.
        row.setOnClickListener(v -> {
            int taskType = arrangeData != null
                    ? intVal(arrangeData.get("type")) : 0;
            int scoreLimit = arrangeData != null
                    ? (int) doubleVal(arrangeData.get("scoreLimit")) : 0;
            String taskTitle = arrangeData != null
                    ? strVal(arrangeData.get("title"), "作业详情") : "作业详情";

            Object id = course.get("id");
            // Uses the same long-based conversion as the merge, so a numeric id 15.0 is passed as
            // "15". A non-numeric id goes through strVal, so null becomes an empty string.
            String courseId = id instanceof Number
                    ? String.valueOf(((Number) id).longValue()) : strVal(id, "");

            Intent intent = new Intent(this, TeacherTaskDetailActivity.class);
            intent.putExtra("taskId", taskId);
            intent.putExtra("courseId", courseId);
            intent.putExtra("courseName", strVal(course.get("taskContentName"), "课程"));
            intent.putExtra("taskType", taskType);
            intent.putExtra("scoreLimit", scoreLimit);
            intent.putExtra("taskTitle", taskTitle);
            startActivity(intent);
        });

        return row;
    }

    /** 查看名单弹窗（已完成/未完成分组） */
    private void showStudentList() {
        // Non-empty lists come only from finishStudentMerge, which runs only after arrangeData was
        // set, so the title lookup below does not meet a null record.
        if (completeList.isEmpty() && notCompleteList.isEmpty()) {
            Toast.makeText(this, "暂无学生数据", Toast.LENGTH_SHORT).show();
            return;
        }

        BottomSheetDialog sheet = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_student_list, null);

        ((TextView) view.findViewById(R.id.tv_dialog_title)).setText(strVal(arrangeData.get("title"), "作业详情"));
        // With 3 complete and 2 not complete the summary reads "共5人 · 已完成3人 · 2人未完成".
        int totalCnt = completeList.size() + notCompleteList.size();
        ((TextView) view.findViewById(R.id.tv_dialog_summary))
                .setText("共" + totalCnt + "人 · 已完成" + completeList.size() + "人 · " + notCompleteList.size() + "人未完成");

        LinearLayout completeContainer   = view.findViewById(R.id.container_complete);
        LinearLayout uncompleteContainer = view.findViewById(R.id.container_uncomplete);
        View sectionComplete   = view.findViewById(R.id.layout_section_complete);
        View sectionUncomplete = view.findViewById(R.id.layout_section_uncomplete);

        // A section is made visible only when its list has students, so an empty group keeps the
        // visibility set in the dialog layout.
        if (!completeList.isEmpty()) {
            if (sectionComplete != null) sectionComplete.setVisibility(View.VISIBLE);
            TextView tvComplete = view.findViewById(R.id.tv_section_complete_count);
            if (tvComplete != null) tvComplete.setText(completeList.size() + "人");
            addStudentTags(completeContainer, completeList, 0xFF059669);
        }
        if (!notCompleteList.isEmpty()) {
            if (sectionUncomplete != null) sectionUncomplete.setVisibility(View.VISIBLE);
            TextView tvUncomplete = view.findViewById(R.id.tv_section_uncomplete_count);
            if (tvUncomplete != null) tvUncomplete.setText(notCompleteList.size() + "人");
            addStudentTags(uncompleteContainer, notCompleteList, 0xFFDC2626);
        }

        View btnClose = view.findViewById(R.id.btn_dialog_close);
        btnClose.setOnClickListener(v -> sheet.dismiss());

        sheet.setContentView(view);
        sheet.show();
    }

    /** 往容器里追加学生标签行，每行排 4 个 */
    private void addStudentTags(LinearLayout container, java.util.List<Map<String, Object>> list, int color) {
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = null;
        for (int i = 0; i < list.size(); i++) {
            // A new horizontal row starts at every fourth index. Nine students give rows of 4, 4
            // and 1, and each row has an 8 dp bottom margin.
            if (i % 4 == 0) {
                row = new LinearLayout(this);
                LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rowLp.bottomMargin = (int) (8 * density + 0.5f);
                row.setLayoutParams(rowLp);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                container.addView(row);
            }
            Map<String, Object> s = list.get(i);
            // The tag text is "name", falling back to "studentName", then to the "学生" placeholder;
            // strVal treats empty and "null" strings as missing at each level.
            String name = strVal(s.get("name"), strVal(s.get("studentName"), "学生"));
            row.addView(makeTag(name, color, row));
        }
    }

    /** 创建学生标签 TextView（胶囊样式，margin 通过 LayoutParams 设置） */
    private TextView makeTag(String text, int color, ViewGroup parent) {
        float density = getResources().getDisplayMetrics().density;
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextSize(12f);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        // Adding 0.5 before the cast rounds to the nearest pixel. At density 3, the paddings are
        // 48 px across and 24 px up and down.
        int hPad = (int) (16 * density + 0.5f);
        int vPad = (int) (8  * density + 0.5f);
        tv.setPadding(hPad, vPad, hPad, vPad);

        // LinearLayout.LayoutParams：右侧间距 8dp
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 8 dp vertical padding value also serves as the gap after each tag.
        lp.setMarginEnd(vPad);
        tv.setLayoutParams(lp);

        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(40);
        // The fill and border keep the RGB of the text color and replace its alpha: 0x14 (20 of
        // 255) for the fill and 0x66 (102 of 255) for the 1 px border. 0xFF059669 becomes a
        // 0x14059669 fill and a 0x66059669 border.
        gd.setColor((0x14 << 24) | (color & 0x00FFFFFF));
        gd.setStroke(1, (0x66 << 24) | (color & 0x00FFFFFF));
        tv.setBackground(gd);
        return tv;
    }

    /** 确认关闭 */
    private void confirmClose() {
        // The close request is sent only from the confirm button, so dismissing or cancelling the
        // sheet leaves the task untouched.
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_close_homework, null);
        View btnConfirm = view.findViewById(R.id.btn_confirm);
        View btnCancel = view.findViewById(R.id.btn_cancel);

        btnConfirm.setOnClickListener(v -> {
            sheet.dismiss();
            doClose();
        });
        btnCancel.setOnClickListener(v -> sheet.dismiss());

        sheet.setContentView(view);
        sheet.show();
    }

    /** 实际关闭作业 */
    private void doClose() {
        // The dialog is dismissed in both callbacks, so it never stays up after the request ends.
        showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("taskId", taskId);

        request(ApiProvider.getInstance(this).DFService.teacherTaskClose(
                        SetParamsUtil.getRequestBodyfromMap(this, params)),
                new BaseSubscriber<TeacherBaseResponse>(this) {
                    @Override
                    public void onNext(TeacherBaseResponse response) {
                        TeacherArrangeDetailActivity.this.dismissDialog();
                        Toast.makeText(TeacherArrangeDetailActivity.this, "已关闭", Toast.LENGTH_SHORT).show();
                        // On success the screen finishes without reloading, and the completion
                        // cache keeps any counts it already held for this task.
                        TeacherArrangeDetailActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        TeacherArrangeDetailActivity.this.dismissDialog();
                        super.onError(e);
                    }
                });
    }

    // ========== 工具方法 ==========

    private static class KV {
        /**
         * A label/value pair for one cell of the info grid; both strings are final once built.
         */
        final String key;
        final String value;
        KV(String key, String value) { this.key = key; this.value = value; }
    }

    private KV kv(String key, String value) {
        return new KV(key, value);
    }

    /** 往 grid 追加一行，right 为 null 时左格占满两列宽度（2f），否则两格等分（1f 各） */
    private void addKVRow(LinearLayout grid, KV left, KV right) {
        // Each call appends one horizontal row to the grid, so the order of the calls in refreshUI
        // is the order on screen.
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 12 here and the 12 end margin in buildKVCell are raw pixels, not dp, so the spacing
        // shrinks on denser screens.
        rowLp.bottomMargin = 12;
        row.setLayoutParams(rowLp);
        grid.addView(row);

        // A lone cell gets weight 2 and, as the only weighted child, takes the full row. With a
        // second cell, weights 1 and 1 split the row in half.
        View cell = buildKVCell(left, right == null ? 2f : 1f);
        row.addView(cell);

        if (right != null) {
            View cell2 = buildKVCell(right, 1f);
            row.addView(cell2);
        }
    }

    private View buildKVCell(KV item, float weight) {
        LinearLayout cell = new LinearLayout(this);
        cell.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, weight);
        // Width 0 with a weight lets LinearLayout share the row by weight alone, without measuring
        // the text first.
        lp.setMarginEnd(12);
        cell.setLayoutParams(lp);

        TextView tvKey = new TextView(this);
        tvKey.setText(item.key);
        tvKey.setTextSize(11f);
        tvKey.setTextColor(0xFF818181);

        TextView tvVal = new TextView(this);
        tvVal.setText(item.value);
        tvVal.setTextSize(13f);
        tvVal.setTextColor(0xFF2C2C2C);
        // Values are held to one line, so long remarks or method text are cut off in the grid.
        tvVal.setMaxLines(1);

        cell.addView(tvKey);
        cell.addView(tvVal);
        return cell;
    }

    /** 背诵要求文案 */
    private String reciteText() {
        // Only a recite value of 1 shows "需要背诵". Missing, non-numeric or other values all give
        // "不需要背诵" through intVal's 0 default.
        int recite = intVal(arrangeData.get("recite"));
        return recite == 1 ? "需要背诵" : "不需要背诵";
    }

    /** 完成形式文案 */
    private String methodText(int type) {
        // 取第一个课程的 completionMethod / completionMethodDepict
        String completionMethod = "";
        // Both values start empty and are taken from the first course only, so other courses'
        // methods never reach this text.
        String depict = "";
        if (!courseList.isEmpty()) {
            completionMethod = strVal(courseList.get(0).get("completionMethod"), "");
            depict = strVal(courseList.get(0).get("completionMethodDepict"), "");
        }
        // 也看全局 arrangeData 的 completionMethodDepict
        if (depict.isEmpty()) {
            // The task-level description is used only when the first course gave none.
            depict = strVal(arrangeData.get("completionMethodDepict"), "");
        }

        // For types 2 and 5 a description wins over the method code. Type 3 checks the method
        // suffix first, so "X_REPEAT" gives "跟读" even when a description exists. Types outside 2,
        // 3 and 5 show the description or "暂无".
        if (type == 2) {
            // 口语测试类型
            if (!depict.isEmpty()) return depict;
            if ("TEST-TEST".equals(completionMethod)) return "口语测试 > 考试模式";
            if ("TEST-EXERCISE".equals(completionMethod)) return "口语测试 > 练习模式";
            return completionMethod.isEmpty() ? "专项训练" : "专项训练";
        } else if (type == 3) {
            // 口语学习：按 completionMethod 判断跟读/朗读
            if (completionMethod.toUpperCase().endsWith("READ")) return "朗读";
            if (completionMethod.toUpperCase().endsWith("REPEAT")) return "跟读";
            // 回退：看 depict
            if (!depict.isEmpty()) return depict;
            if (!completionMethod.isEmpty()) return completionMethod;
            return "朗读";
        } else if (type == 5) {
            // 听力测试
            if (!depict.isEmpty()) return depict;
            if ("LISTEN_EXAM".equals(completionMethod)) return "听力测试 > 考试模式";
            if ("LISTEN_TEST".equals(completionMethod)) return "听力测试 > 练习模式";
            // An empty method gives the practice-mode text; any other unmatched code is shown as
            // it is.
            return completionMethod.isEmpty() ? "听力测试 > 练习模式" : completionMethod;
        }
        return depict.isEmpty() ? "暂无" : depict;
    }

    /** 截止时间文案 */
    private String endTimeText() {
        // Relies on formatTime returning exactly "暂无" for a missing or unparseable value; that
        // case shows "无截止期限" instead.
        String etStr = formatTime(arrangeData.get("endTime"));
        if (!"暂无".equals(etStr)) return etStr;
        // 无截止时间
        return "无截止期限";
    }

    /** 达标分数文案 */
    private String scoreLimitText() {
        // A positive score is cut to a whole number: 85.6 shows "85%". Zero, negative, missing and
        // unparseable values all show "无限制".
        double score = doubleVal(arrangeData.get("scoreLimit"));
        if (score > 0) return (int) score + "%";
        return "无限制";
    }

    /** 作业留言文案 */
    private String remarksText() {
        String remarks = strVal(arrangeData.get("remarks"), "");
        return remarks.isEmpty() ? "暂无" : remarks;
    }

    /** 格式化时间 */
    private String formatTime(Object timeObj) {
        // Numbers are read as epoch milliseconds and strings through TimeUtils.parseIsoToLong.
        // Either path needs a positive result, or the value falls through to "暂无".
        if (timeObj == null) return "暂无";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        if (timeObj instanceof Number) {
            long time = ((Number) timeObj).longValue();
            if (time > 0) return sdf.format(new Date(time));
        }
        if (timeObj instanceof String) {
            String s = (String) timeObj;
            if (!s.isEmpty() && !s.equals("null")) {
                long time = TimeUtils.parseIsoToLong(s);
                if (time > 0) return sdf.format(new Date(time));
            }
        }
        return "暂无";
    }

    /**
     * Returns the default for null, an empty string, or a value whose text is "null". Any other
     * object goes through String.valueOf, so 12.0 becomes "12.0".
     */
    private String strVal(Object val, String def) {
        if (val == null) return def;
        String s = String.valueOf(val);
        return (s.isEmpty() || s.equals("null")) ? def : s;
    }

    /**
     * Numbers are truncated, so 2.9 gives 2. Integer strings such as "3" parse; "3.0" or other
     * text fails, is logged, and gives 0.
     */
    private int intVal(Object val) {
        if (val instanceof Number) return ((Number) val).intValue();
        if (val instanceof String) {
            try {
                return Integer.parseInt((String) val);
            } catch (Exception e) {
                LogUtil.w("TeacherArrangeDetailActivity", e.toString());
            }
        }
        return 0;
    }

    /**
     * Strings here go through the ISO time parser, not a number parser, so this helper expects
     * time values.
     */
    private long longVal(Object val) {
        if (val instanceof Number) return ((Number) val).longValue();
        if (val instanceof String) {
            return TimeUtils.parseIsoToLong((String) val);
        }
        return 0;
    }

    /**
     * Missing or non-numeric input gives 0, which scoreLimitText shows as "无限制" and the course row
     * click passes as a score limit of 0.
     */
    private double doubleVal(Object val) {
        if (val instanceof Number) return ((Number) val).doubleValue();
        if (val instanceof String) {
            try {
                return Double.parseDouble((String) val);
            } catch (Exception e) {
                LogUtil.w("TeacherArrangeDetailActivity", e.toString());
            }
        }
        return 0;
    }

    /**
     * Maps type codes 1 to 7 to their badge labels. Any other code gives an empty string, so the
     * type badge shows blank text.
     */
    private String typeText(int type) {
        switch (type) {
            case 1: return "音频学习";
            case 2: return "口语测试";
            case 3: return "口语学习";
            case 4: return "视频学习";
            case 5: return "听力测试";
            case 6: return "趣味配音";
            case 7: return "音标学习";
            default: return "";
        }
    }

    /**
     * Supplies the layout that BaseDbActivity inflates; every findViewById in initViewAndData
     * depends on the ids in that layout.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_arrange_detail;
    }
}
