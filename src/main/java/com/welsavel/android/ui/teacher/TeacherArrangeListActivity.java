/*
 * Shows a teacher's assigned tasks for one status tab as a paged, pull-to-refresh list, and lets
 * the teacher select and close their own tasks in bulk. initViewAndData wires the views, starts an
 * asynchronous class-id lookup and requests the first page. Each loadData reply is appended to
 * taskList, narrowed to the teacher's classes and cleared of tasks with failed covers; TaskAdapter
 * then binds directly from that shared list. A generation counter, dataGen, lets reloadData
 * discard replies that are still in flight from an earlier tab or refresh. In edit mode,
 * checkedIds collects ids of tasks that pass isMine, and batchClose confirms, posts those ids and
 * then reloads.
 */
package com.welsavel.android.ui.teacher;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.TeacherBaseResponse;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.utils.LogUtil;
import com.welsavel.android.utils.ResourceCoverFilter;
import com.welsavel.android.utils.SetParamsUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import me.hz.framework.http.BaseSubscriber;

/**
 * All state lives on the UI thread: the list, the selection set and the paging flags are read and
 * written only from view callbacks and subscriber callbacks of this activity.
 */
public class TeacherArrangeListActivity extends BaseDbActivity {

    /**
     * A reply holding fewer rows than this marks the end of the list, so the server must honour
     * the same page size.
     */
    private static final int PAGE_SIZE = 50;

    /**
     * Sent as the status value in the query condition; "1", "2" and "3" match tab indexes 0, 1 and
     * 2 plus one, and the value also picks the empty-list hint.
     */
    private String activeTab = "1";
    private boolean editMode = false;
    /**
     * Shared by loadData, the class filter and the adapter; adapter positions are indexes into
     * this list, so every change must be followed by a notify call.
     */
    private List<Map<String, Object>> taskList = new ArrayList<>();
    /**
     * Holds int task ids; only tasks that pass isMine are added, and the set is cleared on reload,
     * tab switch and leaving edit mode.
     */
    private Set<Integer> checkedIds = new HashSet<>();
    /**
     * Class ids kept as strings so numeric and text ids from the server compare equal; while it is
     * empty the class filter does nothing.
     */
    private List<String> myClassIds = new ArrayList<>();

    /**
     * Zero-based index of the next page to request; it advances only after a reply whose pageData
     * is a list.
     */
    private int currentPage = 0;
    /**
     * loading blocks overlapping page requests, and finished stops further paging after a short or
     * missing page.
     */
    private boolean loading = false;
    private boolean finished = false;
    /**
     * Each request captures the current value; reloadData increments it so any older reply returns
     * without touching the list or flags.
     */
    private int dataGen = 0;
    /**
     * Set while a close request is in flight so a second confirm tap does not send it again.
     */
    private boolean closingBatch = false;
    /**
     * Allows exactly one retry of the class-id lookup for the life of the activity, since it is
     * never reset.
     */
    private boolean classIdsRetried = false;
    private boolean isFirstLoad = true; // 首次加载显示 loading，刷新时不闪
    private boolean loadError = false;  // 加载失败标记

    private RecyclerView rv;
    private SwipeRefreshLayout swipe;
    private View checkBar, layoutLoading, layoutEmpty, layoutError;
    private TextView tvCheckAll, tvEmptyText, tvRetry;
    private Button btnBatchClose;
    private TextView tab1, tab2, tab3;
    private TextView[] tabs;
    private ImageView ivCheckAll;
    private TaskAdapter adapter;
    private String currentUserId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_arrange_list;
    }

    /**
     * Skipped in edit mode so returning from elsewhere keeps the selection. isFirstLoad is still
     * true until the first reply arrives, so the first resume after creation does not send a
     * duplicate request; later resumes set it back to true so the emptied list shows the loading
     * layout.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (editMode) return;
        // 返回页面时重新加载
        if (!isFirstLoad) {
            isFirstLoad = true;
            reloadData();
        }
    }

    @Override
    public void initViewAndData() {
        setTitle("检查作业");

        tab1 = findViewById(R.id.tab_1);
        tab2 = findViewById(R.id.tab_2);
        tab3 = findViewById(R.id.tab_3);
        tabs = new TextView[]{tab1, tab2, tab3};
        rv = findViewById(R.id.rv_task_list);
        checkBar = findViewById(R.id.check_bar);
        tvCheckAll = findViewById(R.id.tv_check_all);
        btnBatchClose = findViewById(R.id.btn_batch_close);
        ivCheckAll = findViewById(R.id.iv_check_all);
        swipe = findViewById(R.id.swipe_refresh);
        layoutLoading = findViewById(R.id.layout_loading);
        layoutEmpty = findViewById(R.id.layout_empty);
        layoutError = findViewById(R.id.layout_error);
        tvEmptyText = findViewById(R.id.tv_empty_text);
        tvRetry = findViewById(R.id.tv_retry);

        // RecyclerView
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TaskAdapter();
        rv.setAdapter(adapter);

        // RecyclerView 滚动加载更多
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (lm == null) return;
                int lastVisible = lm.findLastVisibleItemPosition();
                int total = lm.getItemCount();
                if (dy > 0 && lastVisible >= total - 3 && !loading && !finished && !editMode) {
                    loadData();
                }
            }
        });

        // Tab 切换
        View.OnClickListener tabListener = v -> {
            int id = v.getId();
            if (id == R.id.tab_1) selectTab(0);
            else if (id == R.id.tab_2) selectTab(1);
            else if (id == R.id.tab_3) selectTab(2);
        };
        tab1.setOnClickListener(tabListener);
        tab2.setOnClickListener(tabListener);
        tab3.setOnClickListener(tabListener);

        // 全选
        tvCheckAll.setOnClickListener(v -> toggleCheckAll());
        ivCheckAll.setOnClickListener(v -> toggleCheckAll());

        // 批量关闭
        btnBatchClose.setOnClickListener(v -> batchClose());

        // 下拉刷新
        swipe.setOnRefreshListener(() -> { isFirstLoad = false; reloadData(); });

        // 重试按钮
        if (tvRetry != null) {
            // isFirstLoad true here so the retry shows the loading layout in place of the error
            // view.
            tvRetry.setOnClickListener(v -> { isFirstLoad = true; reloadData(); });
        }

        // 获取班级 ID
        fetchMyClassIds();

        // 获取用户 ID
        currentUserId = GlobalVariable.getId(this);

        // 设置右上角批量关闭按钮样式
        applyRightButtonStyle("批量关闭", v -> toggleEditMode());

        // 初始加载
        loadData();
    }

    // ---- 状态视图管理 ----

    private void showState(String state) {
        if (layoutLoading == null) return;
        layoutLoading.setVisibility("loading".equals(state) ? View.VISIBLE : View.GONE);
        layoutEmpty.setVisibility("empty".equals(state) ? View.VISIBLE : View.GONE);
        layoutError.setVisibility("error".equals(state) ? View.VISIBLE : View.GONE);
        rv.setVisibility("content".equals(state) ? View.VISIBLE : View.GONE);
    }

    /**
     * Picks the state by priority: error first, then an empty list still loading, then an empty
     * list, then content. For example, a pull refresh on an empty list has loading true and
     * isFirstLoad false, so it resolves to content.
     */
    private void refreshStateView() {
        if (loadError) {
            showState("error");
        } else if (loading && taskList.isEmpty()) {
            showState(isFirstLoad ? "loading" : "content"); // 刷新时不闪loading
        } else if (taskList.isEmpty()) {
            String hint = "1".equals(activeTab) ? "暂无进行中的作业"
                    : "2".equals(activeTab) ? "暂无已结束的作业" : "暂无已关闭的作业";
            tvEmptyText.setText(hint);
            showState("empty");
        } else {
            showState("content");
        }
    }

    // ---- 获取教师班级 ID ----

    private void fetchMyClassIds() {
        HashMap<String, String> param = new HashMap<>();
        request(ApiProvider.getInstance(this).DFService.teacherMyClasses(SetParamsUtil.getRequestBodyfromParam(this, param)),
                new BaseSubscriber<TeacherBaseResponse>(this) {
                    @Override
                    public void onNext(TeacherBaseResponse response) {
                        myClassIds.clear();
                        Object rows = response.getRows();
                        if (rows instanceof List) {
                            for (Object item : (List<?>) rows) {
                                if (item instanceof Map) {
                                    Map m = (Map) item;
                                    Object classId = m.get("classId");
                                    if (classId == null) classId = m.get("id");
                                    if (classId != null) myClassIds.add(String.valueOf(classId));
                                }
                            }
                        }
                        // 重新应用班级过滤
                        applyClassFilter(taskList);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed lookup is retried once; after that, myClassIds stays empty and
                        // the list is shown unfiltered.
                        if (!classIdsRetried) {
                            classIdsRetried = true;
                            fetchMyClassIds();
                        }
                    }
                });
    }

    // ---- 班级过滤 ----

    private void applyClassFilter(List<Map<String, Object>> tasks) {
        if (myClassIds.isEmpty()) return;
        for (Map<String, Object> task : tasks) {
            Object objList = task.get("taskObjectVOS");
            // Tasks without a list of class entries are left unchanged.
            if (!(objList instanceof List)) continue;
            List<Map<String, Object>> vos = (List<Map<String, Object>>) objList;
            List<Map<String, Object>> filtered = new ArrayList<>();
            int newTotal = 0, newDone = 0;
            for (Map<String, Object> vo : vos) {
                Object classId = vo.get("classId");
                // Missing numbers count as zero, and entries without a classId never match.
                if (classId != null && myClassIds.contains(String.valueOf(classId))) {
                    filtered.add(vo);
                    newTotal += vo.get("countNum") instanceof Number ? ((Number) vo.get("countNum")).intValue() : 0;
                    newDone += vo.get("carryOutNum") instanceof Number ? ((Number) vo.get("carryOutNum")).intValue() : 0;
                }
            }
            // When no entry matches, nothing is written, so the adapter falls back to server
            // totals for that task; the raw taskObjectVOS list is never altered, which lets
            // repeated runs recompute the same result.
            if (!filtered.isEmpty()) {
                task.put("_filteredVOS", filtered);
                task.put("_realTotalNum", newTotal);
                task.put("_realCompleteNum", newDone);
            }
        }
    }

    // ---- Tab 切换 ----

    private void selectTab(int index) {
        // Leaves edit mode by resetting its fields directly, then forces the loading layout for
        // the new tab's first page.
        activeTab = String.valueOf(index + 1);
        editMode = false;
        checkBar.setVisibility(View.GONE);
        checkedIds.clear();
        if (swipe != null) swipe.setEnabled(true);
        isFirstLoad = true;

        // The chosen tab gets the selected capsule and white text; the others get the normal
        // capsule and grey text.
        for (int i = 0; i < tabs.length; i++) {
            if (i == index) {
                tabs[i].setBackgroundResource(R.drawable.bg_tab_capsule_selected);
                tabs[i].setTextColor(0xFFFFFFFF);
            } else {
                tabs[i].setBackgroundResource(R.drawable.bg_tab_capsule_normal);
                tabs[i].setTextColor(0xFF595959);
            }
        }

        // "已关闭"tab隐藏批量关闭按钮
        if ("3".equals(activeTab)) {
            findViewById(R.id.tvBtnRight).setVisibility(View.GONE);
        } else {
            applyRightButtonStyle("批量关闭", v -> toggleEditMode());
        }

        reloadData();
    }

    // ---- 分页加载 ----

    private void reloadData() {
        // Incrementing the generation first makes any in-flight reply stale, which is why loading
        // can be cleared right after and a new request started at once.
        dataGen++;
        currentPage = 0;
        finished = false;
        loadError = false;
        // 丢弃进行中的旧请求，允许立即发起新请求
        loading = false;
        // The list is emptied and the adapter notified before the new request, so no row is bound
        // to data from the old tab.
        checkedIds.clear();
        taskList.clear();
        adapter.notifyDataSetChanged();
        loadData();
    }

    private void loadData() {
        // Returns early while a request runs or after the last page, so scroll callbacks can call
        // this freely.
        if (loading || finished) return;
        loading = true;
        // Captured here so the reply callbacks can tell whether a reload happened after this
        // request was sent.
        int gen = dataGen;

        // 首次加载（无数据时）显示 loading 状态
        if (taskList.isEmpty()) {
            refreshStateView();
        }

        // Request body: page index, page size, newest createTime first, and a status condition
        // equal to the active tab.
        Map<String, Object> param = new HashMap<>();
        param.put("currentPage", currentPage);
        param.put("pageSize", PAGE_SIZE);
        List<Map<String, Object>> sort = new ArrayList<>();
        Map<String, Object> s = new HashMap<>();
        s.put("column", "createTime");
        s.put("direction", "DESC");
        sort.add(s);
        param.put("sort", sort);
        List<Map<String, Object>> condition = new ArrayList<>();
        Map<String, Object> c = new HashMap<>();
        c.put("column", "status");
        c.put("operator", "eq");
        c.put("value", activeTab);
        condition.add(c);
        param.put("condition", condition);

        request(ApiProvider.getInstance(this).DFService.teacherTaskPageByTeacherClasses(SetParamsUtil.getRequestBodyfromMap(this, param)),
                new BaseSubscriber<TeacherBaseResponse>(this) {
                    @Override
                    public void onNext(TeacherBaseResponse response) {
                        // A stale reply returns before clearing loading, since reloadData has
                        // already reset it for the newer request.
                        if (gen != dataGen) return;
                        loading = false;

                        loadError = false;
                        isFirstLoad = false;
                        swipe.setRefreshing(false);
                        Object rows = response.getRows();
                        // If rows is not a map, neither finished nor currentPage changes, so a
                        // later scroll may request the same page again.
                        if (rows instanceof Map) {
                            Object pageData = ((Map<?, ?>) rows).get("pageData");
                            if (pageData instanceof List) {
                                List<Map<String, Object>> page = (List<Map<String, Object>>) pageData;
                                taskList.addAll(page);
                                // A page of 37 rows, fewer than 50, ends paging; a non-list
                                // pageData also ends it.
                                if (page.size() < PAGE_SIZE) finished = true;
                                currentPage++;
                            } else {
                                finished = true;
                            }
                        }

                        // Runs over the whole list, earlier pages included, because it recomputes
                        // each task from its raw class entries.
                        applyClassFilter(taskList);

                        // 过滤封面失效的任务
                        taskList.removeIf(t -> ResourceCoverFilter.get().isCoverFailed(coverFullUrl(t)));
                        // 注册封面 URL，失败自动刷新
                        ResourceCoverFilter.get().register(taskList, adapter,
                                t -> coverFullUrl((Map) t),
                                () -> adapter.notifyDataSetChanged());
                        adapter.notifyDataSetChanged();
                        refreshStateView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stale failures are ignored like stale successes.
                        if (gen != dataGen) return;
                        // Clearing loading lets the next scroll retry the same page, because
                        // currentPage was not advanced.
                        loading = false;
                        swipe.setRefreshing(false);
                        isFirstLoad = false;
                        // The error view replaces the list only when nothing has loaded; otherwise
                        // the rows stay and only the base subscriber's error handling runs.
                        if (taskList.isEmpty()) {
                            loadError = true;
                            refreshStateView();
                        }
                        super.onError(e);
                    }
                });
    }

    // ---- 创建者判断 ----

    private boolean isMine(Map<String, Object> task) {
        return isMine(task.get("creatorId"), currentUserId);
    }

    /**
     * Treats a task as the user's own when the creator is unknown, the user id is missing, or the
     * creator parses to 0. Numbers are used directly and strings are parsed; any other type counts
     * as 0. For example, creator "1001.0" with user "1001" gives true, while creator 1002 with
     * user "1001" gives false.
     */
    static boolean isMine(Object creatorId, String currentUserId) {
        if (creatorId == null) return true;
        if (currentUserId == null || currentUserId.isEmpty()) return true;
        long creator = creatorId instanceof Number ? ((Number) creatorId).longValue()
                : (creatorId instanceof String)
                ? parseCreatorId((String) creatorId) : 0;
        long current = parseCreatorId(currentUserId);
        return creator == 0 || creator == current;
    }

    /**
     * Tries an integer parse, then a decimal parse truncated toward zero, so "1001.0" gives 1001;
     * text such as "abc" is logged and gives 0.
     */
    private static long parseCreatorId(String s) {
        try { return Long.parseLong(s); } catch (Exception e) {
        try { return (long) Double.parseDouble(s); } catch (Exception e2) {
            LogUtil.w("TeacherArrangeListActivity", e2.toString());
        }}
        return 0;
    }

    // ---- 编辑模式 ----

    private void refreshCheckBar() {
        int mineCount = 0;
        for (Map<String, Object> t : taskList) if (isMine(t)) mineCount++;
        boolean checkAll = mineCount > 0 && checkedIds.size() == mineCount;
        tvCheckAll.setText(checkAll ? "取消全选" : "全选");
        ivCheckAll.setImageResource(checkAll ? R.drawable.ic_check_circle_selected : R.drawable.ic_check_circle_empty);
        btnBatchClose.setEnabled(!checkedIds.isEmpty());
        btnBatchClose.setAlpha(checkedIds.isEmpty() ? 0.4f : 1f);
    }

    /**
     * Pull refresh is disabled while editing because a reload would clear the selection.
     */
    private void enterEditMode() {
        editMode = true;
        checkBar.setVisibility(View.VISIBLE);
        applyRightButtonStyle("取消", v -> exitEditMode());
        if (swipe != null) swipe.setEnabled(false);
        refreshCheckBar();
        adapter.notifyDataSetChanged();
    }

    /**
     * The adapter null check lets this run safely whether or not views have been set up.
     */
    private void exitEditMode() {
        editMode = false;
        checkBar.setVisibility(View.GONE);
        checkedIds.clear();
        applyRightButtonStyle("批量关闭", v -> toggleEditMode());
        if (swipe != null) swipe.setEnabled(true);
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * Sets the right-hand button's text and listener through the base class, then applies the
     * outlined blue style to the same view.
     */
    private void applyRightButtonStyle(String text, View.OnClickListener listener) {
        setRightText(text, listener);
        TextView tvRight = findViewById(R.id.tvBtnRight);
        tvRight.setBackgroundResource(R.drawable.bg_right_btn_outline);
        tvRight.setTextColor(getResources().getColor(R.color.teacher_blue));
    }

    private void toggleEditMode() {
        if (editMode) exitEditMode();
        else enterEditMode();
    }

    /**
     * Deselects all when every own task is already selected; otherwise selects every own task with
     * a numeric id, converted to int as the adapter does, so set membership matches.
     */
    private void toggleCheckAll() {
        int mineCount = 0;
        for (Map<String, Object> t : taskList) if (isMine(t)) mineCount++;
        boolean all = mineCount > 0 && checkedIds.size() == mineCount;
        checkedIds.clear();
        if (!all) {
            for (Map<String, Object> t : taskList) {
                if (isMine(t)) {
                    Object id = t.get("id");
                    if (id instanceof Number) checkedIds.add(((Number) id).intValue());
                }
            }
        }
        refreshCheckBar();
        adapter.notifyDataSetChanged();
    }

    /**
     * Nothing is confirmed or sent while the selection is empty.
     */
    private void batchClose() {
        if (checkedIds.isEmpty()) return;
        showConfirmDialog("关闭作业", "确定关闭已选择的 " + checkedIds.size() + " 份作业？", this::doBatchClose);
    }

    /**
     * The window background is made transparent so the inflated layout's own background shows; the
     * confirm button dismisses the dialog before running the callback.
     */
    private void showConfirmDialog(String title, String message, Runnable onConfirm) {
        View dv = LayoutInflater.from(this).inflate(R.layout.dialog_confirm_action, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(dv).create();
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView tvTitle = dv.findViewById(R.id.tv_title);
        TextView tvMsg = dv.findViewById(R.id.tv_message);
        tvTitle.setText(title);
        tvMsg.setText(message);
        dv.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        Button btnOk = dv.findViewById(R.id.btn_confirm);
        btnOk.setText("确定关闭");
        btnOk.setBackgroundResource(R.drawable.bg_btn_danger);
        btnOk.setOnClickListener(v -> { dialog.dismiss(); onConfirm.run(); });
        dialog.show();
    }

    /**
     * Reuses the confirm layout with the cancel button hidden and a single acknowledge button.
     */
    private void showTipDialog(String title, String message) {
        View dv = LayoutInflater.from(this).inflate(R.layout.dialog_confirm_action, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(dv).create();
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView tvTitle = dv.findViewById(R.id.tv_title);
        TextView tvMsg = dv.findViewById(R.id.tv_message);
        tvTitle.setText(title);
        tvMsg.setText(message);
        dv.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
        Button btnOk = dv.findViewById(R.id.btn_confirm);
        btnOk.setText("我知道了");
        btnOk.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private void doBatchClose() {
        if (closingBatch) return;
        closingBatch = true;
        // Ids are joined with commas, so {12, 15} becomes "12,15" in the set's iteration order,
        // and the result is wrapped as param.taskIds in the body.
        String idStr = android.text.TextUtils.join(",", checkedIds);
        Map<String, Object> body = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        param.put("taskIds", idStr);
        body.put("param", param);
        request(ApiProvider.getInstance(this).DFService.teacherTaskCloseByTaskIds(SetParamsUtil.getRequestBodyfromMap(this, body)),
                new BaseSubscriber<TeacherBaseResponse>(this) {
                    @Override
                    public void onNext(TeacherBaseResponse response) {
                        closingBatch = false;
                        // The toast reads the selection size before exitEditMode clears the set,
                        // so this order must be kept.
                        Toast.makeText(TeacherArrangeListActivity.this,
                                "已关闭 " + checkedIds.size() + " 份作业", Toast.LENGTH_SHORT).show();
                        exitEditMode();
                        isFirstLoad = true;
                        reloadData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clearing the flag on failure allows another attempt; the selection and
                        // edit mode are kept.
                        closingBatch = false;
                        super.onError(e);
                    }
                });
    }

    // ---- 工具方法 ----

    private String strVal(Object val, String fallback) {
        // Only real strings pass; a number or null yields the fallback.
        return val instanceof String ? (String) val : fallback;
    }

    private String coverFullUrl(Map<String, Object> task) {
        String url = strVal(task.get("coverImageUrl"), "");
        if (url.isEmpty()) return "";
        if (!url.startsWith("http")) url = "https:" + url;
        return url;
    }

    private int intVal(Object val) {
        // Non-numbers, including numeric strings, give 0.
        if (val instanceof Number) return ((Number) val).intValue();
        return 0;
    }

    /**
     * Numbers are used as is; strings are tried as whole milliseconds first, then as an ISO
     * timestamp; anything else gives 0.
     */
    private long longVal(Object val) {
        if (val instanceof Number) return ((Number) val).longValue();
        if (val instanceof String) {
            try { return Long.parseLong((String) val); } catch (Exception e) { /* ignore */ }
            return parseIsoToLong((String) val);
        }
        return 0;
    }

    // ISO 8601 → Long
    private long parseIsoToLong(String iso) {
        // The literal text "null" is treated like a missing value.
        if (iso == null || iso.isEmpty() || iso.equals("null")) return 0;
        String[] patterns = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
            "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss"
        };
        // Patterns with an offset are tried before plain ones; a new formatter is made per pattern
        // because only the plain ones are set to UTC. Because parse(String) need not consume the
        // whole text, a string with an unrecognised suffix can still match a later UTC pattern.
        // Returns 0 when none match.
        for (String p : patterns) {
            try {
                java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(p, java.util.Locale.CHINA);
                if (!p.endsWith("Z")) sdf.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
                java.util.Date d = sdf.parse(iso);
                if (d != null) return d.getTime();
            } catch (Exception e) { /* try next */ }
        }
        return 0;
    }

    // 格式化创建时间（yyyy-MM-dd HH:mm）
    private String formatCreateTime(Object val) {
        // Shown as date and minutes in the device's time zone; a non-positive millisecond value
        // gives an empty string, which hides the time row.
        if (val == null) return "";
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA);
        if (val instanceof Number) {
            long ms = ((Number) val).longValue();
            return ms > 0 ? sdf.format(new java.util.Date(ms)) : "";
        }
        if (val instanceof String) {
            String s = (String) val;
            if (s.isEmpty() || s.equals("null")) return "";
            long ms = 0;
            try { ms = Long.parseLong(s); } catch (NumberFormatException e) { ms = parseIsoToLong(s); }
            if (ms > 0) return sdf.format(new java.util.Date(ms));
            // fallback: 截取 ISO 字符串前部分
            if (s.length() >= 16) return s.substring(0, 16).replace("T", " ");
            if (s.length() >= 10) return s.substring(0, 10);
        }
        return "";
    }

    /**
     * Maps type codes 1 to 7 to labels; any other code gives an empty label. Codes 4 and 5 also
     * hide the score area in the adapter.
     */
    private String typeName(int type) {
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

    // ---- 适配器 ----

    private class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.TaskHolder> {

        @NonNull
        @Override
        public TaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(TeacherArrangeListActivity.this)
                    .inflate(R.layout.item_teacher_task, parent, false);
            return new TaskHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull TaskHolder holder, int position) {
            // Position equals the index in taskList because nothing else reorders rows.
            Map<String, Object> task = taskList.get(position);

            String title = strVal(task.get("title"), "未命名作业");
            holder.tvTitle.setText(title);

            int type = intVal(task.get("type"));
            String typeText = typeName(type);
            // 优先使用详情页缓存的完成人数显示提交情况
            long mTaskId = longVal(task.get("id"));
            int cCached = TeacherArrangeDetailActivity.getCachedCompleteCount(mTaskId);
            int tCached = TeacherArrangeDetailActivity.getCachedTotalCount(mTaskId);
            String leftText;
            if (cCached >= 0 && tCached > 0) {
                leftText = "共" + tCached + "人，" + cCached + "人已完成";
            } else {
                // 列表数据（已过滤自己班级）
                Object rt = task.get("_realTotalNum"), rd = task.get("_realCompleteNum");
                // Both filtered values must be numbers; otherwise both server fields are tried
                // together.
                if (!(rt instanceof Number) || !(rd instanceof Number)) {
                    rt = task.get("realTotalNum");
                    rd = task.get("realCompleteNum");
                }
                if (rt instanceof Number && rd instanceof Number) {
                    leftText = "共" + intVal(rt) + "人，" + intVal(rd) + "人已完成";
                } else {
                    Object objList = task.get("taskObjectVOS");
                    if (objList instanceof List) {
                        int tot = 0, done = 0;
                        for (Map<String, Object> vo : (List<Map<String, Object>>) objList) {
                            tot += intVal(vo.get("countNum"));
                            done += intVal(vo.get("carryOutNum"));
                        }
                        leftText = "共" + tot + "人，" + done + "人已完成";
                    } else {
                        leftText = "";
                    }
                }
            }
            // The separator is always added, even when the type label or count text is empty.
            holder.tvMeta.setText(typeText + " · " + leftText);

            // 布置时间
            String createTimeStr = formatCreateTime(task.get("createTime"));
            if (!createTimeStr.isEmpty()) {
                holder.tvCreateTime.setText("布置时间：" + createTimeStr);
                holder.tvCreateTime.setVisibility(View.VISIBLE);
            } else {
                holder.tvCreateTime.setVisibility(View.GONE);
            }
            // A missing or unparsable end time counts as no deadline and gets the grey style.
            long endMs = longVal(task.get("endTime"));
            boolean hasEnd = endMs > 0;
            if (hasEnd) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                holder.tvDeadline.setText("截止时间：" + sdf.format(new Date(endMs)));
                holder.tvDeadline.setTextColor(0xFFD97706);
                holder.tvDeadline.setBackgroundResource(R.drawable.bg_teacher_status_deadline);
            } else {
                holder.tvDeadline.setText("无截止期限");
                holder.tvDeadline.setTextColor(0xFF9CA3AF); // 灰色字体
                holder.tvDeadline.setBackgroundResource(R.drawable.bg_teacher_status_no_deadline);
            }

            String coverUrl = strVal(task.get("coverImageUrl"), "");
            // Clearing any earlier request first stops a recycled row from showing the previous
            // task's cover.
            Glide.with(holder.itemView).clear(holder.ivCover);
            if (!coverUrl.isEmpty()) {
                String fullUrl = coverFullUrl(task);

                // The full URL is the model, so onLoadFailed receives the same string that the
                // list filter checks.
                Glide.with(holder.itemView).load(fullUrl)
                        .listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model,
                                                        com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                                if (model instanceof String) {
                                    ResourceCoverFilter.get().onCoverFailed((String) model);
                                }
                                // Returning false leaves Glide's normal failure handling in place
                                // after reporting the URL.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model,
                                                           com.bumptech.glide.request.target.Target<Drawable> target,
                                                           com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .centerCrop()
                        .into(holder.ivCover);
            } else {
                // Rows without a cover get an empty image so a recycled row does not keep an old
                // one.
                holder.ivCover.setImageDrawable(null);
            }

            boolean mine = isMine(task);
            // Tasks created by someone else show a marker, and in edit mode they get a disabled
            // check icon.
            holder.tvOtherTeacher.setVisibility(mine ? View.GONE : View.VISIBLE);

            // Non-numeric ids become 0; the int conversion matches toggleCheckAll so the selection
            // lookups agree.
            final int taskId = intVal(task.get("id"));
            final boolean isChecked = editMode && mine && checkedIds.contains(taskId);
            holder.itemView.setSelected(isChecked);

            if (editMode) {
                holder.ivCheck.setVisibility(View.VISIBLE);
                if (!mine)
                    holder.ivCheck.setImageResource(R.drawable.ic_check_disabled);
                else if (isChecked)
                    holder.ivCheck.setImageResource(R.drawable.ic_check_circle_selected);
                else
                    holder.ivCheck.setImageResource(R.drawable.ic_check_unselected_overlay);
            } else {
                holder.ivCheck.setVisibility(View.GONE);
            }

            // 得分限制区域：scoreLimit > 0 且非视频/听力时显示
            double scoreLimit = task.get("scoreLimit") instanceof Number
                    ? ((Number) task.get("scoreLimit")).doubleValue() : 0;
            boolean showScore = scoreLimit > 0 && type != 4 && type != 5;
            if (showScore) {
                holder.tvScoreLimitValue.setText((int) scoreLimit + "%");
                holder.llScoreLimit.setVisibility(View.VISIBLE);
            } else {
                holder.llScoreLimit.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(v -> {
                // In edit mode, tapping another teacher's task only shows a notice; tapping an own
                // task toggles it and rebinds just that row, using the holder's current position
                // rather than the one captured at bind time.
                if (editMode) {
                    if (!mine) {
                        showTipDialog("无法操作", "因该任务非本人布置，无法操作关闭！");
                        return;
                    }
                    if (checkedIds.contains(taskId)) checkedIds.remove(taskId);
                    else checkedIds.add(taskId);
                    refreshCheckBar();
                    notifyItemChanged(holder.getAdapterPosition());
                } else {
                    // Outside edit mode the tap opens the detail screen with a long id, which,
                    // unlike the selection id, also accepts ids sent as strings.
                    Intent intent = new Intent(TeacherArrangeListActivity.this, TeacherArrangeDetailActivity.class);
                    intent.putExtra("taskId", longVal(task.get("id")));
                    intent.putExtra("title", title);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return taskList.size();
        }

        /**
         * Looks up each row's child views once, when the holder is created, so binding does not
         * repeat the searches.
         */
        class TaskHolder extends RecyclerView.ViewHolder {
            ImageView ivCover, ivCheck;
            TextView tvTitle, tvMeta, tvDeadline, tvCreateTime, tvOtherTeacher;
            View llScoreLimit;
            TextView tvScoreLimitValue;

            TaskHolder(@NonNull View itemView) {
                super(itemView);
                ivCover = itemView.findViewById(R.id.iv_cover);
                ivCheck = itemView.findViewById(R.id.iv_check);
                tvTitle = itemView.findViewById(R.id.tv_title);
                tvMeta = itemView.findViewById(R.id.tv_meta);
                tvDeadline = itemView.findViewById(R.id.tv_deadline);
                tvCreateTime = itemView.findViewById(R.id.tv_create_time);
                tvOtherTeacher = itemView.findViewById(R.id.tv_other_teacher);
                llScoreLimit = itemView.findViewById(R.id.ll_score_limit);
                tvScoreLimitValue = itemView.findViewById(R.id.tv_score_limit_value);
            }
        }
    }
}
