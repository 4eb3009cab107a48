/*
 * Shows a teacher the completion report for one task. It reads the task details from the launching
 * intent, fetches the teacher's classes and then the per-student results, and sorts students by
 * class into submitted, below-standard and not-submitted groups. Loading is chained: loadData
 * always ends in loadStudents, whose response fills sourceStudentList and calls applyData.
 * applyData is the one place that recomputes the counts, averages and section views, and the class
 * picker calls it again after changing selectedClassId. shareCurrent reads the groups and totals
 * left in fields, renders them into an image on a background thread, saves it to the gallery and
 * shows a code-built success dialog.
 */
package com.welsavel.android.ui.teacher;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.TeacherBaseResponse;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.utils.LogUtil;
import com.welsavel.android.utils.ScoreFormatUtil;
import com.welsavel.android.utils.SetParamsUtil;
import com.welsavel.android.utils.TeacherScoreUtil;
import com.welsavel.android.widget.ClassPickerSheet;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import me.hz.framework.http.BaseSubscriber;

public class TeacherTaskReportActivity extends BaseDbActivity {

    /**
     * Task values come from the intent extras, and numeric ones default to 0 when absent; a
     * scoreLimit of 0 turns off the below-standard grouping in applyData.
     */
    private long taskId;
    private String courseId;
    private String courseName;
    /**
     * taskType decides how figures are shown: types 1 and 4 are divided by 60 for the header, and
     * scoreFmt picks the decimals used in the share image.
     */
    private int taskType;
    private int scoreLimit;
    private String taskTitle;

    private RingProgressView ringProgress;
    private TextView tvCompleteNum;
    private TextView tvCompleteLabel;
    private TextView tvScore;
    private TextView tvScoreLabel;
    private TextView tvClass;
    private TextView btnSwitchClass;
    private LinearLayout containerSections;
    private View btnShare;

    /**
     * Picker entries; once loaded, index 0 is the added all-classes entry with classId 0, placed
     * before any server or derived classes.
     */
    private final List<Map<String, Object>> classList = new ArrayList<>();
    /**
     * Raw student rows from the last successful load; applyData filters and regroups them without
     * a new request.
     */
    private List<Map<String, Object>> sourceStudentList = new ArrayList<>();
    /**
     * 0 means no class filter; any other value limits counting and grouping to students whose
     * classId equals it.
     */
    private int selectedClassId = 0;

    /**
     * Totals for the current filter, recomputed by applyData and copied by shareCurrent before it
     * builds the image.
     */
    private int completeNum;
    private int totalNum;
    /**
     * avgScore averages the best-score values of completed students, while totalScore sums their
     * totalResult values.
     */
    private double avgScore;
    private double totalScore;

    /**
     * One Group per class in order of first appearance, cleared and rebuilt by each applyData
     * call.
     */
    private final List<Group> completeGroups = new ArrayList<>();
    private final List<Group> notQualifiedGroups = new ArrayList<>();
    private final List<Group> notCompleteGroups = new ArrayList<>();

    /**
     * Students of one class within one status section; classId holds the string form of the
     * student's classId value, so rows lacking one share the key "null".
     */
    private static class Group {
        String classId;
        String className;
        List<Map<String, Object>> students = new ArrayList<>();
    }

    /**
     * Reads the extras, binds the views and wires the two buttons before starting the load.
     */
    @Override
    public void initViewAndData() {
        // taskId is sent by loadData and courseId by loadStudents, so both extras must be set
        // before loading starts.
        taskId = getIntent().getLongExtra("taskId", 0);
        courseId = getIntent().getStringExtra("courseId");
        courseName = getIntent().getStringExtra("courseName");
        taskType = getIntent().getIntExtra("taskType", 0);
        scoreLimit = getIntent().getIntExtra("scoreLimit", 0);
        taskTitle = getIntent().getStringExtra("taskTitle");

        setTitle("完成进度");

        ringProgress = findViewById(R.id.ring_progress);
        tvCompleteNum = findViewById(R.id.tv_complete_num);
        tvCompleteLabel = findViewById(R.id.tv_complete_label);
        tvScore = findViewById(R.id.tv_score);
        tvScoreLabel = findViewById(R.id.tv_score_label);
        tvClass = findViewById(R.id.tv_class);
        btnSwitchClass = findViewById(R.id.btn_switch_class);
        containerSections = findViewById(R.id.container_sections);
        btnShare = findViewById(R.id.btn_share);

        // Listeners are set before any data exists; the picker ignores taps until classList has
        // entries.
        btnSwitchClass.setOnClickListener(v -> showClassPicker());
        btnShare.setOnClickListener(v -> shareCurrent());

        loadData();
    }

    /**
     * Starts the chained load; the progress dialog shown here is dismissed only in loadStudents'
     * callbacks.
     */
    private void loadData() {
        showDialog();
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> p = new HashMap<>();
        p.put("taskId", taskId);
        params.put("param", p);
        request(ApiProvider.getInstance(this).DFService
                .teacherTaskGetMyClasses(SetParamsUtil.getRequestBodyfromMap(this, params)),
                new BaseSubscriber<TeacherBaseResponse>(this) {
                    @Override
                    public void onNext(TeacherBaseResponse response) {
                        parseClassList(response);
                        loadStudents();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed class request still goes on to load students, with only the
                        // all-classes entry, and skips the base subscriber's error handling, so
                        // the report can still be built from student data.
                        fallbackLoadClasses();
                    }
                });
    }

    /**
     * Rebuilds classList from the response rows and keeps only map items; if rows is not a list,
     * only the all-classes entry remains.
     */
    private void parseClassList(TeacherBaseResponse response) {
        classList.clear();
        Map<String, Object> all = new HashMap<>();
        all.put("className", "全部班级");
        all.put("classId", 0);
        classList.add(all);

        if (response.getRows() instanceof List) {
            List rows = (List) response.getRows();
            for (Object item : rows) {
                if (item instanceof Map) {
                    //noinspection unchecked
                    classList.add((Map<String, Object>) item);
                }
            }
        }
    }

    /**
     * Starts with the same single entry as parseClassList; ensureClassListFromStudents later
     * derives classes from the student rows.
     */
    private void fallbackLoadClasses() {
        classList.clear();
        Map<String, Object> all = new HashMap<>();
        all.put("className", "全部班级");
        all.put("classId", 0);
        classList.add(all);
        loadStudents();
    }

    /**
     * Sends the courseId extra as taskContentId; applyData reads classId, className,
     * completeStatus, result, firstRecord, totalResult, isPass and name fields from the returned
     * rows.
     */
    private void loadStudents() {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> p = new HashMap<>();
        p.put("taskContentId", courseId);
        params.put("param", p);
        request(ApiProvider.getInstance(this).DFService
                .teacherTaskGetUserContentDetail(SetParamsUtil.getRequestBodyfromMap(this, params)),
                new BaseSubscriber<TeacherBaseResponse>(this) {
                    @Override
                    public void onNext(TeacherBaseResponse response) {
                        dismissDialog();
                        // A fresh list replaces the old one, so a response without list rows gives
                        // an empty report rather than stale students.
                        sourceStudentList = new ArrayList<>();
                        if (response.getRows() instanceof List) {
                            sourceStudentList.addAll((List<Map<String, Object>>) response.getRows());
                        }
                        // The class list must be complete before applyData derives its class
                        // filter from it, hence this order.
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

    private void ensureClassListFromStudents() {
        // 若 classList 只有“全部班级”（没有真实 classId），用学生数据里的 classId 补全
        boolean hasRealClass = false;
        // Any entry with a non-zero id from classId or id counts as a real class, so server
        // classes are never mixed with derived ones.
        for (Map<String, Object> item : classList) {
            if (getClassId(item) != 0) {
                hasRealClass = true;
                break;
            }
        }
        if (hasRealClass) return;

        // LinkedHashMap keeps classes in the order students first mention them and drops repeats,
        // and classId 0 or an unparsable id is skipped. For example, rows with classIds 5, 3, 5
        // add class 5 and then class 3. A missing className becomes "班级" plus the id.
        Map<Integer, Map<String, Object>> classMap = new LinkedHashMap<>();
        for (Map<String, Object> stu : sourceStudentList) {
            int classId = intVal(stu.get("classId"));
            if (classId == 0 || classMap.containsKey(classId)) continue;
            Map<String, Object> cls = new HashMap<>();
            cls.put("classId", classId);
            cls.put("className", strVal(stu.get("className"), "班级" + classId));
            classMap.put(classId, cls);
        }
        classList.addAll(classMap.values());
    }

    private void applyData() {
        // 只保留班级列表中包含的学生
        Set<Integer> filteredIds = new HashSet<>();
        // Collects the non-zero class ids; with only the all-classes entry the set stays empty and
        // every student passes the filter.
        for (Map<String, Object> item : classList) {
            int id = getClassId(item);
            if (id != 0) filteredIds.add(id);
        }
        List<Map<String, Object>> filtered = new ArrayList<>();
        for (Map<String, Object> stu : sourceStudentList) {
            if (filteredIds.isEmpty() || filteredIds.contains(intVal(stu.get("classId")))) {
                filtered.add(stu);
            }
        }

        // Groups and totals are reset so repeated calls after a class switch don't accumulate.
        completeGroups.clear();
        notQualifiedGroups.clear();
        notCompleteGroups.clear();

        completeNum = 0;
        totalNum = 0;
        totalScore = 0;
        double scoreSum = 0;
        int validScored = 0;

        for (Map<String, Object> stu : filtered) {
            // Rows without an id are neither counted nor grouped.
            if (stu.get("id") == null) continue;
            if (selectedClassId != 0 && intVal(stu.get("classId")) != selectedClassId) continue;

            // totalNum counts every remaining student, complete or not, and is the denominator of
            // the ring progress.
            totalNum++;
            String cid = String.valueOf(stu.get("classId"));
            String cname = strVal(stu.get("className"), "");
            String status = strVal(stu.get("completeStatus"), "");

            // Only the exact status text "完成" counts as complete; any other or missing status goes
            // to the not-submitted group.
            if ("完成".equals(status)) {
                completeNum++;
                // The average uses the value TeacherScoreUtil.bestScore returns from result and
                // firstRecord, while the total adds totalResult, so the two figures come from
                // different fields.
                totalScore += doubleVal(stu.get("totalResult"));
                double best = TeacherScoreUtil.bestScore(doubleVal(stu.get("result")), doubleVal(stu.get("firstRecord")));
                scoreSum += best;
                validScored++;

                // Below-standard applies only when scoreLimit is positive; a missing or unparsable
                // isPass reads as 0 and also counts as not passed.
                boolean notPass = scoreLimit > 0 && intVal(stu.get("isPass")) == 0;
                if (notPass) {
                    addToGroup(notQualifiedGroups, cid, cname, stu);
                } else {
                    addToGroup(completeGroups, cid, cname, stu);
                }
            } else {
                addToGroup(notCompleteGroups, cid, cname, stu);
            }
        }

        // The average is over completed students only, and zero completions give 0 instead of
        // dividing by zero.
        avgScore = validScored > 0 ? scoreSum / validScored : 0;

        // Example: 12 complete of 40 gives 0.3; no students gives 0.
        float progress = totalNum > 0 ? (float) completeNum / totalNum : 0;
        ringProgress.setProgress(progress);
        tvCompleteNum.setText(String.valueOf(completeNum));
        tvCompleteLabel.setText("完成人数(共" + totalNum + "人)");

        // For types 1 and 4 both values are divided by 60 and shown with one decimal: an average
        // of 90 shows 1.5, and a total of 3000 shows 50.0 in the minutes label.
        if (isTimeType(taskType)) {
            tvScore.setText(String.format(Locale.CHINA, "%.1f", avgScore / 60.0));
            tvScoreLabel.setText(String.format(Locale.CHINA, "平均时长(总时长%.1f分钟)", totalScore / 60.0));
        } else {
            tvScore.setText(ScoreFormatUtil.format(avgScore, taskType));
            tvScoreLabel.setText(String.format(Locale.CHINA, "平均分(总分%s分)", ScoreFormatUtil.format(totalScore, taskType)));
        }

        // A section is added only when its list is non-empty, always in the order submitted, below
        // standard, not submitted, each with its own accent, background and border color.
        containerSections.removeAllViews();
        if (!completeGroups.isEmpty())
            containerSections.addView(buildSection("已提交", "已提交的同学，请继续保持",
                    completeGroups, 0xFF16A34A, 0xFFECFDF5, 0xFFDCFCE7));
        if (!notQualifiedGroups.isEmpty())
            containerSections.addView(buildSection("未达标", "成绩未达标", notQualifiedGroups,
                    0xFFEA580C, 0xFFFFF7ED, 0xFFFED7AA));
        if (!notCompleteGroups.isEmpty())
            containerSections.addView(buildSection("未提交", "请家长及时督促，认真对待练习~",
                    notCompleteGroups, 0xFFDC2626, 0xFFFEF2F2, 0xFFFECACA));
    }

    /**
     * Finds the group by a linear search on the classId string; a new group takes the className of
     * the first student of that class.
     */
    private void addToGroup(List<Group> groups, String classId, String className, Map<String, Object> student) {
        for (Group g : groups) {
            if (g.classId.equals(classId)) {
                g.students.add(student);
                return;
            }
        }
        Group newGroup = new Group();
        newGroup.classId = classId;
        newGroup.className = className;
        newGroup.students.add(student);
        groups.add(newGroup);
    }

    /**
     * Builds one rounded card: a dot and a label with the student count across all groups, a
     * description, then for each group an optional class-name header and a wrapped grid of name
     * tags.
     */
    private View buildSection(String label, String desc, List<Group> groups,
                              int accent, int bg, int borderColor) {
        // Sums over groups, so groups of 3 and 5 students show "8人".
        int total = 0;
        for (Group g : groups) total += g.students.size();

        LinearLayout section = new LinearLayout(this);
        section.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams slp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        slp.bottomMargin = dp(16);
        section.setLayoutParams(slp);
        GradientDrawable bgDraw = new GradientDrawable();
        bgDraw.setCornerRadius(dp(12));
        bgDraw.setColor(bg);
        // The stroke width of 1 is in raw pixels, not dp.
        bgDraw.setStroke(1, borderColor);
        section.setBackground(bgDraw);
        section.setPadding(dp(16), dp(16), dp(16), dp(16));

        // 标题行
        LinearLayout titleRow = new LinearLayout(this);
        titleRow.setOrientation(LinearLayout.HORIZONTAL);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        View dot = new View(this);
        LinearLayout.LayoutParams dlp = new LinearLayout.LayoutParams(dp(6), dp(6));
        dlp.rightMargin = dp(8);
        GradientDrawable dd = new GradientDrawable();
        dd.setShape(GradientDrawable.OVAL);
        dd.setColor(accent);
        dot.setBackground(dd);
        dot.setLayoutParams(dlp);
        titleRow.addView(dot);

        TextView tvLabel = new TextView(this);
        tvLabel.setText(label + "  " + total + "人");
        tvLabel.setTextSize(15);
        tvLabel.setTextColor(accent);
        tvLabel.setTypeface(null, Typeface.BOLD);
        titleRow.addView(tvLabel);
        section.addView(titleRow);

        // 描述
        TextView tvDesc = new TextView(this);
        tvDesc.setText(desc);
        tvDesc.setTextSize(10);
        tvDesc.setTextColor(0xFF818181);
        LinearLayout.LayoutParams dlp2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dlp2.topMargin = dp(4);
        tvDesc.setLayoutParams(dlp2);
        section.addView(tvDesc);

        // 每班分组
        for (Group g : groups) {
            // A group whose students have no class name gets no header, only its tag grid.
            if (!g.className.isEmpty()) {
                TextView tvClassName = new TextView(this);
                tvClassName.setText(g.className);
                tvClassName.setTextSize(11);
                tvClassName.setTextColor(0xFF818181);
                tvClassName.setTypeface(null, Typeface.BOLD);
                LinearLayout.LayoutParams cnlp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                cnlp.topMargin = dp(12);
                tvClassName.setLayoutParams(cnlp);
                section.addView(tvClassName);
            }
            section.addView(buildTagGrid(g.students));
        }

        return section;
    }

    /**
     * Wraps tags into horizontal rows by measuring each one against an estimated row width, since
     * a plain LinearLayout does not wrap.
     */
    private View buildTagGrid(List<Map<String, Object>> students) {
        // 纯 LinearLayout 实现 flex-wrap，不依赖第三方库
        List<String> names = new ArrayList<>();
        for (Map<String, Object> s : students) {
            // The display name falls back to studentName and then to the placeholder "学生".
            names.add(strVal(s.get("name"), strVal(s.get("studentName"), "学生")));
        }
        Log.e("taskReport", "buildTagGrid: count=" + students.size() + " names=" + names);

        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams clp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        clp.topMargin = dp(6);
        container.setLayoutParams(clp);

        // Row width is estimated as the screen width minus 80dp, a value available before the
        // container has been laid out.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int maxRowWidth = screenWidth - dp(80);
        int margin = dp(6);
        int rowBottomMargin = dp(10);

        LinearLayout currentRow = null;
        int currentRowWidth = 0;

        for (String name : names) {
            TextView tag = makeTag(name);
            // UNSPECIFIED specs give the tag's natural width before it has a parent.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            tag.measure(widthSpec, heightSpec);
            // Each tag's width includes the end margin it will get. Example: at density 3 on a
            // 1080px screen, maxRowWidth is 840 and margin is 18, so 300px tags take 318 each; two
            // fit in 636, and a third would reach 954 and starts a new row.
            int tagWidth = tag.getMeasuredWidth() + margin;

            // 单个标签超出最大行宽时截断
            if (tag.getMeasuredWidth() > maxRowWidth - margin) {
                tag.setSingleLine();
                tag.setEllipsize(TextUtils.TruncateAt.END);
                tag.setMaxWidth(maxRowWidth - margin);
                tag.measure(widthSpec, heightSpec);
                tagWidth = tag.getMeasuredWidth() + margin;
            }

            // 当前行放不下，换新行
            if (currentRow == null || currentRowWidth + tagWidth > maxRowWidth) {
                currentRow = new LinearLayout(this);
                currentRow.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rlp.bottomMargin = rowBottomMargin;
                currentRow.setLayoutParams(rlp);
                container.addView(currentRow);
                currentRowWidth = 0;
            }

            LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tlp.setMarginEnd(margin);
            currentRow.addView(tag, tlp);
            currentRowWidth += tagWidth;
        }

        return container;
    }

    /**
     * A tag is centered dark text on a rounded, partly transparent white background.
     */
    private TextView makeTag(String name) {
        TextView tv = new TextView(this);
        tv.setText(name);
        tv.setTextSize(12);
        tv.setTextColor(0xFF2C2C2C);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(16), dp(8), dp(16), dp(8));
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(8));
        bg.setColor(0xBFFFFFFF);
        tv.setBackground(bg);
        return tv;
    }

    /**
     * Class entries may carry their id as classId or id, and classId wins when present; missing or
     * unparsable values give 0, the all-classes id.
     */
    private int getClassId(Map<String, Object> item) {
        Object v = item.get("classId");
        if (v == null) v = item.get("id");
        return intVal(v);
    }

    /**
     * The name falls back from className to alias, then to name, then to "班级".
     */
    private String getClassName(Map<String, Object> item) {
        String name = strVal(item.get("className"), "");
        if (name.isEmpty()) name = strVal(item.get("alias"), "");
        if (name.isEmpty()) name = strVal(item.get("name"), "班级");
        return name;
    }

    /**
     * Returns early while classList is empty, which is the state before the first class response
     * or fallback.
     */
    private void showClassPicker() {
        if (classList.isEmpty()) return;
        Log.e("taskReport", "showClassPicker: classList.size=" + classList.size());
        List<ClassPickerSheet.ClassItem> items = new ArrayList<>();
        for (Map<String, Object> item : classList) {
            int id = getClassId(item);
            Log.e("taskReport", "  class name=" + getClassName(item) + " id=" + id);
            items.add(new ClassPickerSheet.ClassItem(id, getClassName(item)));
        }
        new ClassPickerSheet(this)
                .setTitle("选择班级")
                .setItems(items, selectedClassId)
                .setOnSelectedListener((pos, item) -> {
                    // Switching class refilters the cached student rows through applyData without
                    // a new request.
                    selectedClassId = item.id;
                    Log.e("taskReport", "selected classId=" + selectedClassId + " name=" + item.name);
                    tvClass.setText("当前班级：" + item.name);
                    applyData();
                }).show();
    }

    /**
     * Disabling the button prevents a second generation while one is running; both result
     * callbacks enable it again unless the activity is finishing.
     */
    private void shareCurrent() {
        btnShare.setEnabled(false);

        // 在主线程捕获所有需要的数据
        final List<TeacherShareImageGenerator.GroupData> completeData = buildGroupData(completeGroups);
        final List<TeacherShareImageGenerator.GroupData> notQualifiedData = buildGroupData(notQualifiedGroups);
        final List<TeacherShareImageGenerator.GroupData> notCompleteData = buildGroupData(notCompleteGroups);
        final boolean timeType = isTimeType(taskType);
        // A null title falls back to "作业" and a null course name to an empty string for the image
        // text.
        final String taskTitle = this.taskTitle != null ? this.taskTitle : "作业";
        final String courseName = this.courseName != null ? this.courseName : "";
        final int tc = this.completeNum;
        final int tt = this.totalNum;
        final double avg = this.avgScore;
        final double total = this.totalScore;
        final String scoreFmt = scoreFmt(taskType);

        // 在后台线程生成图片
        Observable.<Uri>create(emitter -> {
                    Bitmap bitmap = null;
                    try {
                        float progress = tt > 0 ? (float) tc / tt : 0;
                        bitmap = TeacherShareImageGenerator.generateProgressReportImage(
                                taskTitle, courseName, progress, tc, tt, avg, total, timeType,
                                completeData, notQualifiedData, notCompleteData, scoreFmt
                        );

                        // 保存到系统图库
                        Uri galleryUri = saveBitmapToGallery(bitmap);

                        if (!emitter.isDisposed()) {
                            // Uri.EMPTY marks a failed save, because RxJava 2 does not accept null
                            // in onNext.
                            emitter.onNext(galleryUri != null ? galleryUri : Uri.EMPTY);
                            emitter.onComplete();
                        }
                    } catch (Exception e) {
                        // The isDisposed checks avoid emitting to a subscriber that is already
                        // disposed.
                        if (!emitter.isDisposed()) {
                            emitter.onError(e);
                        }
                    } finally {
                        if (bitmap != null) bitmap.recycle();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uri -> {
                    // Results that arrive after the activity is finishing or destroyed are dropped
                    // before any view is touched.
                    if (isFinishing() || isDestroyed()) return;
                    btnShare.setEnabled(true);
                    if (Uri.EMPTY.equals(uri)) {
                        Toast.makeText(this, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();
                    } else {
                        showShareSuccessDialog();
                    }
                }, e -> {
                    if (isFinishing() || isDestroyed()) return;
                    btnShare.setEnabled(true);
                    Toast.makeText(this, "分享失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * 显示分享成功弹窗
     */
    private void showShareSuccessDialog() {
        // Builds a full-screen dialog whose own overlay dims the screen; tapping the overlay or
        // the button dismisses it, and setCancelable lets back dismiss it too.
        Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        dialog.setCancelable(true);

        // ====== 根布局 ======
        FrameLayout root = new FrameLayout(this);
        root.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        // 遮罩
        View overlay = new View(this);
        overlay.setBackgroundColor(0x66000000);
        overlay.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        overlay.setOnClickListener(v -> dialog.dismiss());
        root.addView(overlay);

        // ====== 主卡片 ======
        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        int cardWidth = dp(300);
        FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(
                cardWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        cardParams.gravity = Gravity.CENTER;
        card.setLayoutParams(cardParams);

        GradientDrawable cardBg = new GradientDrawable();
        cardBg.setColor(0xFFFFFFFF);
        cardBg.setCornerRadius(dp(20));
        card.setBackground(cardBg);
        // Clipping to the rounded outline keeps the square accent bar inside the card's corners.
        card.setClipToOutline(true);
        card.setElevation(dp(16));

        // ====== 渐变装饰条 ======
        View accentBar = new View(this);
        accentBar.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, dp(80)));
        GradientDrawable grad = new GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                new int[]{0xFF4F46E5, 0xFF5F57E7, 0xFF3730A3});
        accentBar.setBackground(grad);
        card.addView(accentBar);

        // ====== 圆形 ✓ ======
        LinearLayout checkWrap = new LinearLayout(this);
        checkWrap.setGravity(Gravity.CENTER);
        checkWrap.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams cwLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The negative top margin pulls the 56dp circle up by 28dp, half its height, so it
        // overlaps the bottom edge of the accent bar.
        cwLp.topMargin = dp(-28);
        checkWrap.setLayoutParams(cwLp);

        TextView tvCheck = new TextView(this);
        tvCheck.setText("✓");
        tvCheck.setTextSize(28);
        tvCheck.setTextColor(0xFFFFFFFF);
        tvCheck.setGravity(Gravity.CENTER);
        tvCheck.setLayoutParams(new LinearLayout.LayoutParams(dp(56), dp(56)));
        GradientDrawable checkBg = new GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                new int[]{0xFF4F46E5, 0xFF3730A3});
        checkBg.setShape(GradientDrawable.OVAL);
        tvCheck.setBackground(checkBg);
        checkWrap.addView(tvCheck);
        card.addView(checkWrap);

        // ====== 标题 ======
        TextView tvTitle = new TextView(this);
        tvTitle.setText("分享图片已就绪");
        tvTitle.setTextSize(18);
        tvTitle.setTextColor(0xFF1E1B4B);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTypeface(null, Typeface.BOLD);
        LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleLp.topMargin = dp(12);
        titleLp.leftMargin = dp(20);
        titleLp.rightMargin = dp(20);
        tvTitle.setLayoutParams(titleLp);
        card.addView(tvTitle);

        // ====== 副标题 ======
        TextView tvSubtitle = new TextView(this);
        tvSubtitle.setText("图片已保存到相册");
        tvSubtitle.setTextSize(12);
        tvSubtitle.setTextColor(0xFF9CA3AF);
        tvSubtitle.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams subLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        subLp.topMargin = dp(4);
        subLp.leftMargin = dp(20);
        subLp.rightMargin = dp(20);
        tvSubtitle.setLayoutParams(subLp);
        card.addView(tvSubtitle);

        // ====== 步骤区域 ======
        LinearLayout stepsWrap = new LinearLayout(this);
        stepsWrap.setOrientation(LinearLayout.VERTICAL);
        stepsWrap.setPadding(dp(16), dp(14), dp(16), dp(14));
        LinearLayout.LayoutParams stepsLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        stepsLp.topMargin = dp(16);
        stepsLp.leftMargin = dp(16);
        stepsLp.rightMargin = dp(16);
        stepsWrap.setLayoutParams(stepsLp);
        GradientDrawable stepsBg = new GradientDrawable();
        stepsBg.setColor(0xFFFAFAF8);
        stepsBg.setCornerRadius(dp(12));
        stepsWrap.setBackground(stepsBg);

        String[][] steps = {
                {"1", "打开微信或QQ，进入聊天窗口"},
                {"2", "点击输入框旁的 \"+\" → \"照片\""},
                {"3", "选择图片发送即可"}
        };
        int[] stepColors = {0xFF4F46E5, 0xFF059669, 0xFFDC2626};
        // The loop bound matches the three entries of steps and stepColors, and only the first two
        // rows get a bottom gap.
        for (int i = 0; i < 3; i++) {
            LinearLayout stepRow = new LinearLayout(this);
            stepRow.setOrientation(LinearLayout.HORIZONTAL);
            stepRow.setGravity(Gravity.CENTER_VERTICAL);
            LinearLayout.LayoutParams sLp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (i < 2) sLp.bottomMargin = dp(8);
            stepRow.setLayoutParams(sLp);

            TextView numTv = new TextView(this);
            numTv.setText(steps[i][0]);
            numTv.setTextSize(11);
            numTv.setTextColor(stepColors[i]);
            numTv.setGravity(Gravity.CENTER);
            numTv.setTypeface(null, Typeface.BOLD);
            numTv.setLayoutParams(new LinearLayout.LayoutParams(dp(22), dp(22)));
            GradientDrawable numBg = new GradientDrawable();
            numBg.setShape(GradientDrawable.OVAL);
            // Keeps the step color's RGB and forces alpha to 0x1A, giving a faint tint of the same
            // color behind the number.
            numBg.setColor((stepColors[i] & 0x1AFFFFFF) | 0x1A000000);
            numTv.setBackground(numBg);
            stepRow.addView(numTv);

            TextView textTv = new TextView(this);
            textTv.setText(steps[i][1]);
            textTv.setTextSize(13);
            textTv.setTextColor(0xFF1E1B4B);
            LinearLayout.LayoutParams tLp2 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tLp2.leftMargin = dp(10);
            textTv.setLayoutParams(tLp2);
            stepRow.addView(textTv);

            stepsWrap.addView(stepRow);
        }
        card.addView(stepsWrap);

        // ====== 知道了按钮 ======
        TextView btnOk = new TextView(this);
        btnOk.setText("知道了");
        btnOk.setTextSize(16);
        btnOk.setTextColor(0xFFFFFFFF);
        btnOk.setGravity(Gravity.CENTER);
        btnOk.setTypeface(null, Typeface.BOLD);
        LinearLayout.LayoutParams btnLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, dp(48));
        btnLp.topMargin = dp(16);
        btnLp.leftMargin = dp(16);
        btnLp.rightMargin = dp(16);
        btnLp.bottomMargin = dp(20);
        btnOk.setLayoutParams(btnLp);
        GradientDrawable btnBg = new GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                new int[]{0xFF4F46E5, 0xFF3730A3});
        btnBg.setCornerRadius(dp(14));
        btnOk.setBackground(btnBg);
        btnOk.setOnClickListener(v -> dialog.dismiss());
        card.addView(btnOk);

        root.addView(card);
        dialog.setContentView(root);

        // 去除系统 Dialog 默认边距
        Window dWin = dialog.getWindow();
        // Sizing the window to match its parent, with a transparent background, lets the root
        // overlay cover the whole screen instead of the default dialog frame.
        if (dWin != null) {
            dWin.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            dWin.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // ====== 入场动画 ======
        card.setScaleX(0.85f);
        card.setScaleY(0.85f);
        card.setAlpha(0f);
        card.animate()
                .scaleX(1f).scaleY(1f).alpha(1f)
                .setDuration(350)
                .setInterpolator(new OvershootInterpolator(0.75f))
                .start();

        dialog.show();
    }

    /**
     * Converts groups into class names and display names with the same fallback as buildTagGrid,
     * so the image lists the same names as the screen.
     */
    private List<TeacherShareImageGenerator.GroupData> buildGroupData(List<Group> groups) {
        List<TeacherShareImageGenerator.GroupData> result = new ArrayList<>();
        for (Group g : groups) {
            List<String> names = new ArrayList<>();
            for (Map<String, Object> s : g.students) {
                names.add(strVal(s.get("name"), strVal(s.get("studentName"), "学生")));
            }
            result.add(new TeacherShareImageGenerator.GroupData(g.className, names));
        }
        return result;
    }

    /**
     * 保存 Bitmap 到系统图库
     */
    private Uri saveBitmapToGallery(Bitmap bitmap) {
        // Writes a PNG into the shared images collection and returns its content uri. It returns
        // null if the row can't be inserted, no stream opens or writing throws. The millisecond
        // timestamp keeps names distinct between saves.
        String fileName = "dbworks_report_" + System.currentTimeMillis() + ".png";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // On Q and later, the file goes into a subfolder of Pictures and is marked pending, so
        // other apps don't see it while it is half written.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + "/dbworks");
            values.put(MediaStore.Images.Media.IS_PENDING, 1);
        }

        ContentResolver resolver = getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) return null;

        try (OutputStream out = resolver.openOutputStream(uri)) {
            if (out != null) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                // Clearing IS_PENDING after the write publishes the image.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.clear();
                    values.put(MediaStore.Images.Media.IS_PENDING, 0);
                    resolver.update(uri, values, null, null);
                }
                return uri;
            }
        } catch (Exception e) {
            // On a write failure, the inserted row is deleted so no empty entry stays in the
            // gallery.
            resolver.delete(uri, null, null);
        }
        return null;
    }

    /**
     * Rounds to the nearest pixel: 16dp at density 2.75 is 44.0, plus 0.5 gives 44.5, which
     * truncates to 44.
     */
    private int dp(int value) { return (int) (value * getResources().getDisplayMetrics().density + 0.5f); }
    /**
     * Null, an empty string and the literal text "null" all return def; anything else returns its
     * String.valueOf form.
     */
    private String strVal(Object o, String def) { return o == null ? def : String.valueOf(o).isEmpty() || String.valueOf(o).equals("null") ? def : String.valueOf(o); }
    /**
     * Numbers are truncated, so 3.7 gives 3. Strings must be whole integers, so "12.0" logs a
     * warning and gives 0. Null and other types also give 0.
     */
    private int intVal(Object o) {
        if (o instanceof Number) return ((Number) o).intValue();
        if (!(o instanceof String)) return 0;
        try { return Integer.parseInt((String) o); } catch (Exception e) { LogUtil.w("TeacherTaskReportActivity", e.toString()); return 0; }
    }
    /**
     * Same rules as intVal but parses doubles, so "12.5" gives 12.5 and null or other types give
     * 0.
     */
    private double doubleVal(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        if (!(o instanceof String)) return 0;
        try { return Double.parseDouble((String) o); } catch (Exception e) { LogUtil.w("TeacherTaskReportActivity", e.toString()); return 0; }
    }
    private boolean isTimeType(int type) { return type == 1 || type == 4; }
    /**
     * Types 3 and 6 are formatted with no decimals for the share image; all other types get one
     * decimal.
     */
    private String scoreFmt(int type) { return (type == 3 || type == 6) ? "%.0f" : "%.1f"; }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_task_report;
    }
}
