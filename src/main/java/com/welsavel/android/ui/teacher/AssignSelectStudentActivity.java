/*
 * Lets a teacher choose the students who receive an assignment, then creates the task and assigns
 * it. The task details come from the GlobalVariable task cache, which was filled before this
 * screen opened. Class rosters load when the screen starts. Group rosters load only the first time
 * the second tab is chosen, each group's students fetched in parallel and counted down through a
 * shared counter. One adapter draws both tabs, choosing its name list, student map and selection
 * map from currentTab. Publishing merges both selection maps, shows a confirm dialog, then calls
 * task-add and, once that returns an id, the assignments endpoint; success clears the cache and
 * offers a way back to HomeActivity.
 */
package com.welsavel.android.ui.teacher;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.UserBean;
import com.welsavel.android.api.response.GetStudentListResponse;
import com.welsavel.android.api.response.TeacherBaseResponse;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.model.AssignTaskParamBean;
import com.welsavel.android.ui.HomeActivity;
import com.welsavel.android.utils.SetParamsUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.hz.framework.base.BaseActivity;
import me.hz.framework.http.BaseSubscriber;

/**
 * 布置作业 选择学生页
 * <p>
 * Tab1「班级」：按班级分组展示
 * Tab2「分组」：展示自定义分组
 * 点击条目 → StudentDetailActivity
 * <p>
 * 命名说明：
 * - classStudentMap：Tab1(班级) 数据，className → 学生列表
 * - groupStudentMap：Tab2(分组) 数据，groupName → 学生列表
 */
public class AssignSelectStudentActivity extends BaseActivity {

    /**
     * onActivityResult only processes results that carry this request code, OK status and non-null
     * data.
     */
    private static final int REQUEST_STUDENT_DETAIL = 2001;

    private TextView tvTitle;
    private TextView tvPublish;
    private TextView tvSelectedCount;
    private RecyclerView rvClassList;
    private TextView tvTabClass;
    private TextView tvTabGroup;
    private View viewTabLineClass;
    private View viewTabLineGroup;
    private View layoutEmptyGroup;

    // Tab1 班级数据
    private LinkedHashMap<String, List<UserBean>> classStudentMap = new LinkedHashMap<>(); // className -> students
    /**
     * Maps student id to class id and is filled from the class list and from every group roster; a
     * later entry for the same id overwrites an earlier one. sendTask reads it to give each
     * executor a classId, using 0 when the id is missing.
     */
    private Map<Integer, Integer> studentClassIdMap = new HashMap<>();
    /**
     * Each class key gets an empty list as soon as the class is first seen, so the adapter and the
     * counters find a list for every loaded class.
     */
    private LinkedHashMap<String, List<Integer>> classSelectedIdsMap = new LinkedHashMap<>(); // className -> selected ids

    // Tab2 分组数据
    private LinkedHashMap<String, List<UserBean>> groupStudentMap = new LinkedHashMap<>(); // groupName -> students
    /**
     * Keys follow groupNames, including the " (n)" suffixes added for duplicate names; empty
     * groups are removed from this map in onGroupsLoadComplete.
     */
    private LinkedHashMap<String, List<Integer>> groupSelectedIdsMap = new LinkedHashMap<>(); // groupName -> selected ids

    // 各 Tab 的 key 列表
    private List<String> classNames = new ArrayList<>();
    /**
     * Row order of the group tab; names are made unique in loadGroups because they also serve as
     * map keys and as the identifier returned by the detail screen.
     */
    private List<String> groupNames = new ArrayList<>();

    /**
     * Read by the adapter to choose its data set and by onActivityResult to choose which selection
     * map receives the returned ids.
     */
    private int currentTab = 0; // 0=班级 1=分组
    private String taskId;
    /**
     * While false, choosing the group tab calls loadGroups; it becomes true on a fetch error, on
     * an empty group list, or once every group roster request has finished.
     */
    private boolean groupsLoaded = false;

    /**
     * One adapter serves both tabs; switching tabs only changes currentTab and calls
     * notifyDataSetChanged.
     */
    private ClassListAdapter classAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_assign_select_student;
    }

    @Override
    public void initViewAndData() {
        // The layout supplies its own title bar and back button, so the base toolbar is hidden.
        showToolBar(false);
        tvTitle = findViewById(R.id.tv_title);
        tvPublish = findViewById(R.id.tv_publish);
        tvSelectedCount = findViewById(R.id.tv_selected_count);
        rvClassList = findViewById(R.id.rv_class_list);
        tvTabClass = findViewById(R.id.tv_tab_class);
        tvTabGroup = findViewById(R.id.tv_tab_group);
        viewTabLineClass = findViewById(R.id.view_tab_line_class);
        viewTabLineGroup = findViewById(R.id.view_tab_line_group);
        layoutEmptyGroup = findViewById(R.id.layout_empty_group);

        tvTitle.setText("选择学生");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        // The publish button and the selected-count label both open the same confirm dialog, and
        // that dialog checks that at least one student is chosen.
        tvPublish.setOnClickListener(v -> showConfirmDialog());
        tvSelectedCount.setOnClickListener(v -> showConfirmDialog());

        tvTabClass.setOnClickListener(v -> switchTab(0));
        tvTabGroup.setOnClickListener(v -> switchTab(1));

        // The adapter is attached before any data exists; getItemCount returns 0 until
        // groupingByClass fills classNames.
        classAdapter = new ClassListAdapter();
        rvClassList.setLayoutManager(new LinearLayoutManager(this));
        rvClassList.setAdapter(classAdapter);

        // Only class data is fetched here; group data waits until the group tab is first selected.
        getStudents();
    }

    /**
     * Restyles the two tab headers and underlines, switches visibility, rebinds the list and
     * recomputes the count. The count is the union of both tabs' selections, so switching tabs
     * does not change it. On the group tab, before groups are loaded, visibility is left as it is;
     * loadGroups later calls this method again (on error or empty result) or onGroupsLoadComplete
     * sets it.
     */
    private void switchTab(int tab) {
        currentTab = tab;
        if (tab == 0) {
            tvTabClass.setTextColor(0xFF46A1F8);
            tvTabClass.setTextSize(15);
            tvTabGroup.setTextColor(0xFF999999);
            viewTabLineClass.setBackgroundColor(0xFF46A1F8);
            viewTabLineGroup.setBackgroundColor(0xFFE8E8E8);
            rvClassList.setVisibility(View.VISIBLE);
            layoutEmptyGroup.setVisibility(View.GONE);
        } else {
            tvTabGroup.setTextColor(0xFF46A1F8);
            tvTabGroup.setTextSize(15);
            tvTabClass.setTextColor(0xFF999999);
            viewTabLineGroup.setBackgroundColor(0xFF46A1F8);
            viewTabLineClass.setBackgroundColor(0xFFE8E8E8);
            // The callbacks of loadGroups set groupsLoaded, so a later call to this method takes
            // the else branch and shows either the list or the empty-group layout.
            if (!groupsLoaded) {
                loadGroups();
            } else {
                rvClassList.setVisibility(groupNames.isEmpty() ? View.GONE : View.VISIBLE);
                layoutEmptyGroup.setVisibility(groupNames.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }
        // Rebinding is required because the same adapter now reads the other tab's lists and maps.
        classAdapter.notifyDataSetChanged();
        updateTotalCount();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled detail screen or a result without data leaves the selection unchanged.
        if (requestCode == REQUEST_STUDENT_DETAIL && resultCode == RESULT_OK && data != null) {
            // The extra holds the class or group name that was opened, which is the key in the
            // current tab's maps.
            String groupName = data.getStringExtra("class_name");
            String selectedJson = data.getStringExtra("selected_ids");
            if (groupName != null) {
                // Gson returns null when the JSON extra is absent, so the next line replaces null
                // with an empty list, which clears that entry's selection.
                List<Integer> selectedIds = new Gson().fromJson(selectedJson,
                        new TypeToken<ArrayList<Integer>>() {}.getType());
                if (selectedIds == null) selectedIds = new ArrayList<>();
                // The returned list replaces the entry's previous selection rather than adding to
                // it, and it goes to the map of whichever tab is showing now.
                if (currentTab == 0) {
                    classSelectedIdsMap.put(groupName, selectedIds);
                } else {
                    groupSelectedIdsMap.put(groupName, selectedIds);
                }
                classAdapter.notifyDataSetChanged();
                updateTotalCount();
            }
        }
    }

    // ==================== 加载班级学生 ====================

    private void getStudents() {
        // The progress dialog opened here is closed in onError or onNext.
        showDialog();
        Map<String, Object> param = new HashMap<>();
        // The student-list call is sent with an empty parameter map.
        request(ApiProvider.getInstance(this).DFService.getStudentList(SetParamsUtil.getRequestBodyfromParamObject(AssignSelectStudentActivity.this, param)),
                new BaseSubscriber<GetStudentListResponse>(AssignSelectStudentActivity.this) {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissDialog();
                    }

                    @Override
                    public void onNext(GetStudentListResponse response) {
                        super.onNext(response);
                        dismissDialog();
                        // A null response or null rows leaves the class tab empty; the progress
                        // dialog is already closed.
                        if (response != null && response.getRows() != null) {
                            groupingByClass(response.getRows());
                        }
                    }
                });
    }

    /**
     * Rebuilds the class tab from the flat student list and resets every class selection. Example:
     * students A("1班"), B(""), C("1班") give classNames ["1班", "未分班"], with 1班 → [A, C] and 未分班 →
     * [B]. Clearing studentClassIdMap also drops entries already added from group rosters.
     */
    private void groupingByClass(List<UserBean> allStudents) {
        classStudentMap.clear();
        classSelectedIdsMap.clear();
        studentClassIdMap.clear();
        classNames.clear();

        for (UserBean student : allStudents) {
            // Students with a null or empty class name are collected under the shared label "未分班".
            String className = TextUtils.isEmpty(student.getClassName()) ? "未分班" : student.getClassName();
            if (!classStudentMap.containsKey(className)) {
                classStudentMap.put(className, new ArrayList<>());
                classSelectedIdsMap.put(className, new ArrayList<>());
                classNames.add(className);
            }
            classStudentMap.get(className).add(student);
            // This records the classId that sendTask later sends for the student.
            studentClassIdMap.put(student.getId(), student.getClassId());
        }

        // The count is refreshed because the class selections were just cleared.
        classAdapter.notifyDataSetChanged();
        updateTotalCount();
    }

    // ==================== 加载分组学生 ====================

    private void loadGroups() {
        // Requests page 0 with a page size of 100 groups. Each group's students are then fetched
        // one request per group, and onGroupsLoadComplete runs only after all of those requests
        // have returned.
        showDialog();
        Map<String, Object> body = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        param.put("currentPage", 0);
        param.put("pageSize", 100);
        body.put("param", param);

        request(ApiProvider.getInstance(this).DFService
                        .teacherClassGroupsGetPage(SetParamsUtil.getRequestBodyfromMap(this, body)),
                new BaseSubscriber<TeacherBaseResponse>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissDialog();
                        // On failure the tab is still marked loaded, and calling switchTab(1)
                        // again shows the list or the empty-group layout, depending on groupNames.
                        groupsLoaded = true;
                        switchTab(1);
                    }

                    @Override
                    public void onNext(TeacherBaseResponse response) {
                        // The group list can arrive directly as rows or inside a "pageData" list
                        // within a rows map; any other shape is treated as no groups.
                        List<Map> groups = new ArrayList<>();
                        if (response.getRows() instanceof List) {
                            groups = (List<Map>) response.getRows();
                        } else if (response.getRows() instanceof Map) {
                            Object pageData = ((Map) response.getRows()).get("pageData");
                            if (pageData instanceof List) {
                                groups = (List<Map>) pageData;
                            }
                        }

                        // The group data is cleared only after a response arrives, so the earlier
                        // group state stays in place until then.
                        groupNames.clear();
                        groupStudentMap.clear();
                        groupSelectedIdsMap.clear();

                        // With no groups, no roster requests are made, so onGroupsLoadComplete
                        // never runs; this branch closes the dialog and shows the empty layout
                        // itself.
                        if (groups.isEmpty()) {
                            dismissDialog();
                            groupsLoaded = true;
                            switchTab(1);
                            return;
                        }

                        // 并行加载各组学生
                        int[] pending = {groups.size()};
                        // pending is a one-element array, so every roster callback decrements the
                        // same count. Each success or error subtracts one, and the callback that
                        // reaches 0 runs onGroupsLoadComplete. For example, 3 groups count 3 → 2 →
                        // 1 → 0 in whatever order the responses arrive.
                        for (Map group : groups) {
                            // A missing group name falls back to "未命名分组".
                            String groupName = group.get("groupName") != null
                                    ? group.get("groupName").toString() : "未命名分组";
                            Object rawId = group.get("id");
                            // A numeric id is sent as a whole-number string (longValue drops any
                            // fraction); a missing or non-numeric id becomes an empty groupId.
                            String groupId = rawId instanceof Number
                                    ? String.valueOf(((Number) rawId).longValue()) : "";

                            // Repeated names get a suffix so map keys stay unique: "A", "A", "A"
                            // become "A", "A (2)", "A (3)".
                            String baseName = groupName;
                            for (int n = 2; groupStudentMap.containsKey(groupName); n++) {
                                groupName = baseName + " (" + n + ")";
                            }
                            // The name and an empty roster are registered before the request is
                            // sent, so rows keep the server's order even when responses come back
                            // in another order.
                            groupNames.add(groupName);
                            groupStudentMap.put(groupName, new ArrayList<>());
                            groupSelectedIdsMap.put(groupName, new ArrayList<>());

                            loadGroupStudents(groupName, groupId, pending);
                        }
                    }
                });
    }

    /**
     * Converts one group's roster rows into UserBean objects and stores them under groupName, then
     * counts down the shared pending counter.
     */
    private void loadGroupStudents(String groupName, String groupId, int[] pending) {
        Map<String, Object> body = new HashMap<>();
        body.put("groupId", groupId);

        request(ApiProvider.getInstance(this).DFService
                        .teacherClassGroupsGetStudentList(SetParamsUtil.getRequestBodyfromMap(this, body)),
                new BaseSubscriber<TeacherBaseResponse>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error still counts down, so a failed group does not block completion;
                        // its placeholder list stays empty, and the empty group is filtered out
                        // later.
                        if (--pending[0] <= 0) onGroupsLoadComplete();
                    }

                    @Override
                    public void onNext(TeacherBaseResponse response) {
                        // If rows is not a list, the empty placeholder from loadGroups stays, so
                        // onGroupsLoadComplete removes that group.
                        if (response.getRows() instanceof List) {
                            List<Map> rows = (List<Map>) response.getRows();
                            List<UserBean> students = new ArrayList<>();
                            for (Map row : rows) {
                                UserBean u = new UserBean();
                                Object sid = row.get("studentId");
                                // A missing or non-numeric studentId becomes 0, and so does a
                                // missing classId below.
                                u.setId(sid instanceof Number ? ((Number) sid).intValue() : 0);
                                u.setName(row.get("name") != null ? row.get("name").toString() : "");
                                u.setPhone(row.get("phone") != null ? row.get("phone").toString() : "");
                                Object classId = row.get("classId");
                                u.setClassId(classId instanceof Number ? ((Number) classId).intValue() : 0);
                                u.setClassName(row.get("className") != null ? row.get("className").toString() : "");
                                students.add(u);
                                // Group rosters also feed studentClassIdMap, so students chosen
                                // from the group tab get a classId in sendTask.
                                studentClassIdMap.put(u.getId(), u.getClassId());
                            }
                            // Replaces the placeholder list created in loadGroups for this key.
                            groupStudentMap.put(groupName, students);
                        }
                        if (--pending[0] <= 0) onGroupsLoadComplete();
                    }
                });
    }

    /**
     * Runs once the last roster request has finished. It drops groups that have no students from
     * all three group collections, then shows either the list or the empty-group layout.
     */
    private void onGroupsLoadComplete() {
        dismissDialog();
        groupsLoaded = true;
        // 过滤掉空 group
        List<String> toRemove = new ArrayList<>();
        for (String g : groupNames) {
            List<UserBean> students = groupStudentMap.get(g);
            if (students == null || students.isEmpty()) toRemove.add(g);
        }
        // Groups with a null or empty roster are removed from the name list and from both maps, so
        // the adapter never shows a zero-student group.
        groupNames.removeAll(toRemove);
        for (String g : toRemove) {
            groupStudentMap.remove(g);
            groupSelectedIdsMap.remove(g);
        }
        rvClassList.setVisibility(groupNames.isEmpty() ? View.GONE : View.VISIBLE);
        layoutEmptyGroup.setVisibility(groupNames.isEmpty() ? View.VISIBLE : View.GONE);
        classAdapter.notifyDataSetChanged();
    }

    // ==================== 汇总学生数 ====================

    private void updateTotalCount() {
        // Counts distinct students: class selection {1, 2} plus group selection {2, 3} shows "已选 3
        // 人".
        Set<Integer> all = new LinkedHashSet<>();
        for (List<Integer> ids : classSelectedIdsMap.values()) all.addAll(ids);
        for (List<Integer> ids : groupSelectedIdsMap.values()) all.addAll(ids);
        tvSelectedCount.setText("已选 " + all.size() + " 人");
    }

    // ==================== 确认弹窗 ====================

    private void showConfirmDialog() {
        // Uses the same union as updateTotalCount; with nothing selected, only a toast is shown
        // and no dialog opens.
        Set<Integer> allSelected = new LinkedHashSet<>();
        for (List<Integer> ids : classSelectedIdsMap.values()) allSelected.addAll(ids);
        for (List<Integer> ids : groupSelectedIdsMap.values()) allSelected.addAll(ids);

        int count = allSelected.size();
        if (count == 0) {
            Toast.makeText(this, "请选择至少一名学生", Toast.LENGTH_SHORT).show();
            return;
        }

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_confirm_publish, null);
        dialog.setContentView(view);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The dialog is 300dp wide and as tall as its content, on a transparent window
            // background.
            dialog.getWindow().setLayout(dpToPx(300), ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
        }

        // The summary fields below are all read from the task cache filled before this screen
        // opened.
        AssignTaskParamBean bean = GlobalVariable.getInstance().getTaskInfoCache();

        TextView tvSummaryAlbum    = view.findViewById(R.id.tv_summary_album);
        TextView tvSummaryCourses  = view.findViewById(R.id.tv_summary_courses);
        TextView tvSummaryMethod   = view.findViewById(R.id.tv_summary_method);
        TextView tvSummaryRecite   = view.findViewById(R.id.tv_summary_recite);
        TextView tvSummaryStudents = view.findViewById(R.id.tv_summary_students);
        TextView tvSummaryTime     = view.findViewById(R.id.tv_summary_time);

        TextView tvSummaryDeadline = view.findViewById(R.id.tv_summary_deadline);

        // 资源名称
        String albumName = bean.getAlbumName();
        // A null album name is shown as "未知".
        tvSummaryAlbum.setText("资源：" + (albumName != null ? albumName : "未知"));

        // 课程拼接
        String courseTitles = bean.getCourseTitles();
        // Titles longer than 30 characters are cut and followed by a course count. Example: a
        // 40-character string made of 5 titles joined by "、" shows its first 30 characters, then
        // "…等5个课程". The count comes from splitting the full string.
        if (courseTitles != null && !courseTitles.isEmpty()) {
            if (courseTitles.length() > 30) {
                String short2 = courseTitles.substring(0, 30) + "…";
                String[] parts = courseTitles.split("、");
                tvSummaryCourses.setText("课程：" + short2 + "等" + parts.length + "个课程");
            } else {
                tvSummaryCourses.setText("课程：" + courseTitles);
            }
        } else {
            tvSummaryCourses.setText("课程：未知");
        }

        // 作业形式
        String completionMethod = bean.getCompletionMethod();
        // Empty display text is derived in the same order as getMethodDepict: albumType 1 or 4
        // wins, then the method code is mapped, and an unknown code is shown as it is.
        String completionMethodText = bean.getCompletionMethodText();
        // completionMethodText 为空时，用 albumType 兜底识别音视频
        if (completionMethodText == null || completionMethodText.isEmpty()) {
            int albumType = bean.getAlbumType();
            if (albumType == 1) {
                completionMethodText = "音频学习";
            } else if (albumType == 4) {
                completionMethodText = "视频学习";
            } else {
                switch (completionMethod) {
                    case "READ": completionMethodText = "朗读"; break;
                    case "REPEAT": completionMethodText = "跟读"; break;
                    case "LISTEN_EXAM": completionMethodText = "听力考试"; break;
                    case "LISTEN_TEST": completionMethodText = "听力练习"; break;
                    case "DUB": completionMethodText = "趣味配音"; break;
                    case "TEST-TEST": completionMethodText = "模拟考试"; break;
                    case "TEST-EXERCISE": completionMethodText = "专项训练"; break;
                    default: completionMethodText = completionMethod; break;
                }
            }
        }
        tvSummaryMethod.setText("作业形式：" + completionMethodText);

        // 背诵模式（albumType=3 时显示）
        if (bean.getAlbumType() == 3) {
            // The recite row and its divider appear only when albumType is 3; any recite value
            // other than 1 shows "否".
            tvSummaryRecite.setText("背诵模式：" + (bean.getRecite() == 1 ? "是" : "否"));
            tvSummaryRecite.setVisibility(View.VISIBLE);
            view.findViewById(R.id.divider_recite).setVisibility(View.VISIBLE);
        } else {
            tvSummaryRecite.setVisibility(View.GONE);
            view.findViewById(R.id.divider_recite).setVisibility(View.GONE);
        }

        // 学生人数
        tvSummaryStudents.setText("学生人数：" + count + " 人");

        // 发布时间
        if (bean.getPushTimeStatus() == 1 && bean.getPushTime() > 0) {
            // The publish time appears only when its status is 1 and the time is positive,
            // formatted from epoch milliseconds; otherwise the dialog shows "立即发布".
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(
                    "yyyy-MM-dd HH:mm", java.util.Locale.CHINA);
            tvSummaryTime.setText("发布时间：" + sdf.format(new java.util.Date(bean.getPushTime())));
        } else {
            tvSummaryTime.setText("发布时间：立即发布");
        }

        // 截止时间（红色突出，无期限用灰色）
        if (bean.getEndTimeStatus() == 1 && bean.getEndTime() > 0) {
            // A set deadline is shown in bold red at 14sp; no deadline is shown in grey at 13sp.
            // The same status-and-positive test decides what sendTask sends as endTime.
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(
                    "yyyy-MM-dd HH:mm", java.util.Locale.CHINA);
            tvSummaryDeadline.setText("截止时间：" + sdf.format(new java.util.Date(bean.getEndTime())));
            tvSummaryDeadline.setTextColor(0xFFDC2626);
            tvSummaryDeadline.setTextSize(14f);
            tvSummaryDeadline.setTypeface(null, android.graphics.Typeface.BOLD);
        } else {
            tvSummaryDeadline.setText("截止时间：无期限");
            tvSummaryDeadline.setTextColor(0xFF999999);
            tvSummaryDeadline.setTextSize(13f);
            tvSummaryDeadline.setTypeface(null, android.graphics.Typeface.NORMAL);
        }

        // 达标分数（开启时才显示，突出样式）
        TextView tvSummaryScore = view.findViewById(R.id.tv_summary_score);
        // The score line appears only when setScoreLimit is 1, shown as a percentage, for example
        // 80 becomes "达标分数：80%".
        if (bean.getSetScoreLimit() == 1) {
            tvSummaryScore.setVisibility(View.VISIBLE);
            tvSummaryScore.setText("达标分数：" + bean.getScoreLimit() + "%");
            tvSummaryScore.setTextColor(0xFFDC2626);
            tvSummaryScore.setTextSize(14f);
            tvSummaryScore.setTypeface(null, android.graphics.Typeface.BOLD);
        } else {
            tvSummaryScore.setVisibility(View.GONE);
        }

        // 留言（有内容时显示）
        TextView tvSummaryRemarks = view.findViewById(R.id.tv_summary_remarks);
        // The remarks row and its divider appear only when the remarks are not empty.
        View dividerRemarks = view.findViewById(R.id.divider_remarks);
        String remarks = bean.getRemarks();
        if (remarks != null && !remarks.isEmpty()) {
            dividerRemarks.setVisibility(View.VISIBLE);
            tvSummaryRemarks.setVisibility(View.VISIBLE);
            tvSummaryRemarks.setText("留言：" + remarks);
        } else {
            dividerRemarks.setVisibility(View.GONE);
            tvSummaryRemarks.setVisibility(View.GONE);
        }

        // Confirming closes the dialog before publishing starts; assignTask has its own guard
        // against repeated submission.
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            dialog.dismiss();
            assignTask();
        });
        dialog.show();
    }

    // ==================== 提交任务 ====================

    // 防重复提交标记
    private boolean submittingTask = false;
    /**
     * First of two publishing steps. The submittingTask flag above is set here and cleared on
     * every failure path and on final success. One content entry is built for each non-blank id in
     * selResIds (comma-separated), and its title is taken by position from courseTitles split on
     * "、". Example: ids "11, 12" and titles "A" give (11, "A") and (12, ""), because the missing
     * title becomes an empty string.
     */
    private void assignTask() {
        if (submittingTask) return; // 防重复点击
        submittingTask = true;
        showDialog();
        AssignTaskParamBean bean = GlobalVariable.getInstance().getTaskInfoCache();
        Long albumId = bean.getAlbumId();
        int albumType = bean.getAlbumType();
        String completionMethod = bean.getCompletionMethod();
        int recite = bean.getRecite();
        int scoreLimit = bean.getScoreLimit();
        int enableSubmit = bean.getEnableSubmit();
        String remarks = bean.getRemarks();
        String albumTitle = bean.getAlbumName();

        String[] courseIds = bean.getSelResIds() != null ? bean.getSelResIds().split(",") : new String[0];
        String[] courseTitles = bean.getCourseTitles() != null ? bean.getCourseTitles().split("、") : new String[0];

        List<Map<String, Object>> contents = new ArrayList<>();
        for (int i = 0; i < courseIds.length; i++) {
            String cid = courseIds[i].trim();
            if (!cid.isEmpty()) {
                Map<String, Object> c = new HashMap<>();
                c.put("albumId", albumId != null ? albumId : 0L);
                c.put("completionMethod", completionMethod);
                // completionMethodDepict：优先用缓存的展示字符串，兜底映射
                String methodDepict = bean.getCompletionMethodText();
                if (methodDepict == null || methodDepict.isEmpty()) {
                    methodDepict = getMethodDepict(completionMethod, albumType);
                }
                c.put("completionMethodDepict", methodDepict);
                c.put("contentTitle", i < courseTitles.length ? courseTitles[i] : "");
                // Parsing through Double accepts values such as "12.0" and turns them into 12;
                // text that cannot be parsed becomes 0.
                try { c.put("courseId", (long) Double.parseDouble(cid)); }
                catch (NumberFormatException e) { c.put("courseId", 0L); }
                contents.add(c);
            }
        }

        // The selected students are not part of this request; they are sent in sendTask once the
        // task id is known.
        Map<String, Object> taskParam = new HashMap<>();
        taskParam.put("contents", contents);
        taskParam.put("coverImageUrl", bean.getAlbumCoverUrl() != null ? bean.getAlbumCoverUrl() : "");
        taskParam.put("detail", bean.getAlbumIntroduce() != null ? bean.getAlbumIntroduce() : "");
        taskParam.put("title", albumTitle != null ? albumTitle : "");
        taskParam.put("type", albumType);
        taskParam.put("scoreLimit", scoreLimit);
        taskParam.put("enableSubmit", enableSubmit);
        taskParam.put("remarks", remarks != null ? remarks : "");
        taskParam.put("recite", recite);

        Map<String, Object> body = new HashMap<>();
        body.put("param", taskParam);

        // task-add must return an id before the assignments call can be made.
        request(ApiProvider.getInstance(this).DFService.teacherTaskAdd(SetParamsUtil.getRequestBodyfromMap(this, body)),
                new BaseSubscriber<TeacherBaseResponse>(AssignSelectStudentActivity.this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        submittingTask = false;
                        dismissDialog();
                        showToast("创建任务失败");
                    }

                    @Override
                    public void onNext(TeacherBaseResponse response) {
                        super.onNext(response);
                        // A numeric id is turned into text through longValue, so an id parsed as a
                        // floating-point number, for example 123.0, becomes "123".
                        taskId = null;
                        if (response != null && response.getRows() != null) {
                            Object rows = response.getRows();
                            if (rows instanceof Map) {
                                Object idObj = ((Map<?, ?>) rows).get("id");
                                if (idObj != null) {
                                    taskId = idObj instanceof Number
                                            ? String.valueOf(((Number) idObj).longValue()) : idObj.toString();
                                }
                            }
                        }
                        // A response without a usable id is handled like a failure: the guard is
                        // reset and the progress dialog is closed.
                        if (taskId != null && !taskId.isEmpty()) {
                            sendTask();
                        } else {
                            submittingTask = false;
                            dismissDialog();
                            showToast("创建任务失败");
                        }
                    }
                });
    }

    /**
     * Second publishing step. It builds one executor per distinct selected student across both
     * tabs, each with the classId recorded earlier or 0, and sends them with the task id and the
     * time window.
     */
    private void sendTask() {
        AssignTaskParamBean bean = GlobalVariable.getInstance().getTaskInfoCache();

        List<Map<String, Object>> executors = new ArrayList<>();
        Set<Integer> allSelectedIds = new LinkedHashSet<>();
        for (List<Integer> ids : classSelectedIdsMap.values()) allSelectedIds.addAll(ids);
        for (List<Integer> ids : groupSelectedIdsMap.values()) allSelectedIds.addAll(ids);
        for (Integer studentId : allSelectedIds) {
            Map<String, Object> exec = new HashMap<>();
            Integer cid = studentClassIdMap.get(studentId);
            exec.put("classId", cid != null ? cid : 0);
            exec.put("executorId", studentId);
            executors.add(exec);
        }

        // Times count only when their status is 1 and the value is positive; otherwise 0, which is
        // sent as an empty string below.
        long pushTime = (bean.getPushTimeStatus() == 1 && bean.getPushTime() > 0)
                ? bean.getPushTime() : 0L;
        long endTime  = (bean.getEndTimeStatus() == 1 && bean.getEndTime() > 0)
                ? bean.getEndTime() : 0L;

        // canTimeoutLearn：endTimeStatus=1（设置了截止日期）时为 1，否则为 0
        int canTimeoutLearn = bean.getEndTimeStatus() == 1 ? 1 : 0;


        // canTimeoutLearn depends only on endTimeStatus, so it is 1 even when the end time itself
        // is 0 and sent as empty.
        Map<String, Object> sendParam = new HashMap<>();
        // taskId was stored as text; it is parsed back into a long, and text that cannot be parsed
        // sends 0.
        try { sendParam.put("taskId", (long) Double.parseDouble(taskId)); }
        catch (NumberFormatException e) { sendParam.put("taskId", 0L); }
        sendParam.put("canTimeoutLearn", canTimeoutLearn);
        // startTime and endTime are sent either as a number of milliseconds or as an empty string.
        sendParam.put("startTime", pushTime > 0 ? pushTime : "");
        sendParam.put("endTime", endTime > 0 ? endTime : "");
        sendParam.put("executors", executors);

        Map<String, Object> body = new HashMap<>();
        body.put("param", sendParam);

        request(ApiProvider.getInstance(this).DFService.teacherTaskAssignments(SetParamsUtil.getRequestBodyfromMap(this, body)),
                new BaseSubscriber<TeacherBaseResponse>(AssignSelectStudentActivity.this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        submittingTask = false;
                        dismissDialog();
                        showToast("分配失败");
                    }

                    @Override
                    public void onNext(TeacherBaseResponse response) {
                        super.onNext(response);
                        // On success the cache is cleared and the activity stays open behind a
                        // dialog that cannot be cancelled.
                        submittingTask = false;
                        dismissDialog();
                        // 发布成功，清除缓存
                        GlobalVariable.getInstance().clearTaskInfoCache();
                        showAssignSuccessDialog();
                    }
                });
    }

    // ==================== 显示发布成功弹窗 ====================
    private void showAssignSuccessDialog() {
        // Built entirely in code and not cancelable, so its button is the only way to leave it.
        android.app.Dialog dialog = new android.app.Dialog(this,
                android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        dialog.setCancelable(false);

        // 纯代码构建弹窗UI
        android.widget.LinearLayout root = new android.widget.LinearLayout(this);
        root.setOrientation(android.widget.LinearLayout.VERTICAL);
        root.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
        root.setPadding(dpToPx(24), dpToPx(20), dpToPx(24), dpToPx(20));

        // 对勾图标（用TextView显示√）
        android.widget.TextView tvCheck = new android.widget.TextView(this);
        tvCheck.setText("✓");
        tvCheck.setTextSize(28);
        tvCheck.setTextColor(0xFF52C41A);
        tvCheck.setGravity(android.view.Gravity.CENTER);
        android.widget.LinearLayout.LayoutParams checkLp = new android.widget.LinearLayout.LayoutParams(
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
        checkLp.bottomMargin = dpToPx(8);
        tvCheck.setLayoutParams(checkLp);
        root.addView(tvCheck);

        // 标题
        android.widget.TextView tvTitle = new android.widget.TextView(this);
        tvTitle.setText("布置成功");
        tvTitle.setTextSize(18);
        tvTitle.setTextColor(0xFF1A1A1A);
        tvTitle.setTypeface(null, android.graphics.Typeface.BOLD);
        tvTitle.setGravity(android.view.Gravity.CENTER);
        android.widget.LinearLayout.LayoutParams titleLp = new android.widget.LinearLayout.LayoutParams(
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
        titleLp.bottomMargin = dpToPx(6);
        tvTitle.setLayoutParams(titleLp);
        root.addView(tvTitle);

        // 描述
        android.widget.TextView tvMsg = new android.widget.TextView(this);
        tvMsg.setText("作业已成功布置给学生");
        tvMsg.setTextSize(14);
        tvMsg.setTextColor(0xFF8C8C8C);
        tvMsg.setGravity(android.view.Gravity.CENTER);
        android.widget.LinearLayout.LayoutParams msgLp = new android.widget.LinearLayout.LayoutParams(
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
        msgLp.bottomMargin = dpToPx(20);
        tvMsg.setLayoutParams(msgLp);
        root.addView(tvMsg);

        // 按钮
        android.widget.TextView tvBtn = new android.widget.TextView(this);
        tvBtn.setText("返回教师首页");
        tvBtn.setTextSize(15);
        tvBtn.setTextColor(0xFFFFFFFF);
        tvBtn.setTypeface(null, android.graphics.Typeface.BOLD);
        tvBtn.setGravity(android.view.Gravity.CENTER);
        tvBtn.setBackgroundResource(R.drawable.shape_btn_blue_big_teahcer);
        android.widget.LinearLayout.LayoutParams btnLp = new android.widget.LinearLayout.LayoutParams(
                dpToPx(200), dpToPx(44));
        tvBtn.setLayoutParams(btnLp);
        root.addView(tvBtn);

        // CLEAR_TOP finishes the activities stacked above an existing HomeActivity, including this
        // one, and SINGLE_TOP hands the intent to that existing instance instead of creating a new
        // one.
        tvBtn.setOnClickListener(v -> {
            dialog.dismiss();
            // 跳转到教师首页HomeActivity，同时关闭其上的页面
            android.content.Intent intent = new android.content.Intent(this, HomeActivity.class);
            intent.setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        });

        dialog.setContentView(root);
        dialog.show();
        // Sizing is applied after show(): the width is 70% of the screen. The white background
        // with 12dp rounded corners is set on the root view.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(
                    (int) (getResources().getDisplayMetrics().widthPixels * 0.7),
                    android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
            android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
            gd.setColor(0xFFFFFFFF);
            gd.setCornerRadius(dpToPx(12));
            root.setBackground(gd);
        }
    }

    /**
     * Fallback display text for a completion method, used by assignTask when the cached text is
     * empty. albumType 1 or 4 overrides the method code; an unknown code is returned as it is.
     */
    private String getMethodDepict(String method, int albumType) {
        // albumType=1 音频学习，albumType=4 视频学习
        if (albumType == 1) return "音频学习";
        if (albumType == 4) return "视频学习";
        switch (method) {
            case "READ": return "朗读";
            case "REPEAT": return "跟读";
            case "LISTEN_EXAM": return "听力考试";
            case "LISTEN_TEST": return "听力练习";
            case "DUB": return "趣味配音";
            case "TEST-TEST": return "模拟考试";
            case "TEST-EXERCISE": return "专项训练";
            default: return method;
        }
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel: 300dp at density 2.625 gives
     * 787.5 + 0.5 = 788.
     */
    private int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    // ==================== Adapter ====================

    private class ClassListAdapter extends RecyclerView.Adapter<ClassListAdapter.VH> {

        /**
         * Draws one row per class or group, showing how many of its students are selected, a
         * select-all toggle, and a tap target that opens StudentDetailActivity.
         */
        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_class_student, parent, false);
            return new VH(v);
        }

        @Override
        public void onBindViewHolder(VH h, int position) {
            // The tab is read again on every bind, so after a tab switch the same rows show the
            // other tab's data.
            List<String> keys = currentTab == 0 ? classNames : groupNames;
            LinkedHashMap<String, List<UserBean>> dataMap = currentTab == 0 ? classStudentMap : groupStudentMap;
            LinkedHashMap<String, List<Integer>> selectedMap = currentTab == 0 ? classSelectedIdsMap : groupSelectedIdsMap;

            // Guards against a bind for a position past the end of the current list.
            if (position >= keys.size()) return;
            String groupName = keys.get(position);
            List<UserBean> students = dataMap.get(groupName);
            List<Integer> selectedIds = selectedMap.get(groupName);

            int total = students != null ? students.size() : 0;
            int selected = selectedIds != null ? selectedIds.size() : 0;

            h.tvClassName.setText(groupName);

            // A row counts as fully selected only when it has students and its selected list has
            // the same size, so an empty row never shows as fully selected.
            boolean isAllSelected = total > 0 && selected == total;
            String tabLabel = currentTab == 0 ? "全班" : "全组";
            h.tvStudentCount.setText(isAllSelected
                    ? "已选 " + selected + " 人（" + tabLabel + "）"
                    : "已选 " + selected + " / " + total + " 人");

            // 全选行
            h.tvSelectAllLabel.setText(tabLabel);
            // The select-all icon, label colour and row background all follow isAllSelected.
            h.ivSelectAll.setImageResource(isAllSelected
                    ? R.drawable.ic_check_green : R.drawable.radio_circle_unchecked);
            h.tvSelectAllLabel.setTextColor(isAllSelected ? 0xFF059669 : 0xFF999999);
            h.llSelectAll.setBackgroundResource(isAllSelected
                    ? R.drawable.bg_select_all_checked : R.drawable.bg_select_all_normal);
            // The toggle uses isAllSelected as it was at bind time. When the row is fully
            // selected, it stores an empty list; otherwise it stores every student id in the row.
            // The rebind then refreshes the captured state.
            h.llSelectAll.setOnClickListener(v -> {
                if (isAllSelected) {
                    selectedMap.put(groupName, new ArrayList<>());
                } else {
                    List<Integer> all = new ArrayList<>();
                    if (students != null) for (UserBean s : students) all.add(s.getId());
                    selectedMap.put(groupName, all);
                }
                notifyDataSetChanged();
                updateTotalCount();
            });

            // 点击条目进入学生选择页
            h.itemView.setOnClickListener(v -> {
                // A row with no students shows a toast instead of opening the detail screen.
                if (students == null || students.isEmpty()) {
                    Toast.makeText(AssignSelectStudentActivity.this, "暂无学生数据", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The detail screen receives the row's current selection, or an empty list if the
                // key has none, and its result comes back through onActivityResult.
                List<Integer> curSelected = selectedMap.containsKey(groupName)
                        ? selectedMap.get(groupName) : new ArrayList<>();
                StudentDetailActivity.start(AssignSelectStudentActivity.this,
                        groupName, students, curSelected);
            });
        }

        @Override
        public int getItemCount() {
            // The row count follows the list of the tab that is showing.
            return (currentTab == 0 ? classNames : groupNames).size();
        }

        /**
         * Holds the views of one item_class_student row, looked up once when the holder is
         * created.
         */
        class VH extends RecyclerView.ViewHolder {
            TextView tvClassName, tvStudentCount, tvSelectAllLabel;
            ImageView ivSelectAll;
            View llSelectAll;
            TextView tvEnter;

            VH(View v) {
                super(v);
                tvClassName = v.findViewById(R.id.tv_class_name);
                tvStudentCount = v.findViewById(R.id.tv_student_count);
                ivSelectAll = v.findViewById(R.id.iv_select_all);
                tvSelectAllLabel = v.findViewById(R.id.tv_select_all_label);
                llSelectAll = v.findViewById(R.id.ll_select_all);
                tvEnter = v.findViewById(R.id.tv_enter);
            }
        }
    }
}
