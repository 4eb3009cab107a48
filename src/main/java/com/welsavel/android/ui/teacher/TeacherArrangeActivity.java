/*
 * Lists the courses of one album so a teacher can pick which ones to assign as homework, then
 * hands the choice to the next step. loadCourses starts a chain of page requests whose endpoint
 * depends on albumType; each page is appended to courseList, and the chain ends with
 * fetchArrangedRecords, which flags rows already assigned. The adapter, the select-all switch and
 * the counter all read and write the same selectedCourseIds set of ID strings. "Next" writes the
 * album details, the comma-joined IDs and the joined titles into the global task cache, then opens
 * TaskParamsActivity. previewCourse picks a preview screen by albumType.
 */
package com.welsavel.android.ui.teacher;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.TeacherBaseResponse;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.model.AssignTaskParamBean;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.utils.SetParamsUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.hz.framework.http.BaseSubscriber;

import org.json.JSONObject;

/**
 * 布置作业专辑内容项列表页
 * 适配课程列表全加载与正反序分页，用户可手动勾选哪些课程要布置
 */
public class TeacherArrangeActivity extends BaseDbActivity {

    //============================= 核心数据与状态变量 =============================//
    private int albumId;
    /**
     * Picks the page endpoint, whether a sort clause is sent, and the preview path; any value
     * other than 3 to 7 uses the same endpoint as 2.
     */
    private int albumType;
    private String albumName;
    /**
     * Raw server rows, appended page by page and read directly by the adapter;
     * fetchArrangedRecords later adds an "arranged" key to these maps in place.
     */
    private List<Map<String, Object>> courseList = new ArrayList<>();
    // 存储已选中的课程 ID
    private Set<String> selectedCourseIds = new HashSet<>();

    /**
     * Used both as the requested page size and as the end test: a page returning fewer than 100
     * rows ends the chain.
     */
    private static final int COURSE_PAGE_SIZE = 100;

    //============================= UI 组件引用 =============================//
    private CourseAdapter adapter;
    private RecyclerView rv;
    private SwitchCompat switchSelectAll;
    private TextView tvSelectedCount;
    private Button btnNext;
    private TextView tvSort;

    //============================= 状态变量 =============================//
    private boolean sortAsc = true;
    /**
     * Generation counter; each page callback compares it with the value captured when its request
     * was built.
     */
    private int coursesGen = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_arrange;
    }

    @Override
    public void initViewAndData() {
        //============================= 解析前置页面传递的参数 =============================//
        albumId = getIntent().getIntExtra("albumId", 0);
        // A missing albumId or albumType extra falls back to 0, and 0 takes the default endpoint
        // and default preview branches.
        albumType = getIntent().getIntExtra("albumType", 0);
        albumName = getIntent().getStringExtra("albumName");
        String albumCoverUrl = getIntent().getStringExtra("albumCoverUrl");
        String albumIntroduce = getIntent().getStringExtra("albumIntroduce");

        // When no album name was passed, the title falls back to the generic assignment label.
        setTitle(albumName != null ? albumName : "布置作业");

        //============================= 初始化全局缓存 =============================//
        if (GlobalVariable.getInstance().getTaskInfoCache() == null) {
            // The cache is created only when absent, so a cache left by earlier steps is reused;
            // cover and introduction are overwritten, with an empty string when the extra is
            // missing.
            GlobalVariable.getInstance().newTaskInfoCache();
        }
        GlobalVariable.getInstance().getTaskInfoCache().setAlbumCoverUrl(albumCoverUrl != null ? albumCoverUrl : "");
        GlobalVariable.getInstance().getTaskInfoCache().setAlbumIntroduce(albumIntroduce != null ? albumIntroduce : "");

        //============================= 1. 绑定视图组件 =============================//
        rv = findViewById(R.id.rv_course_list);
        switchSelectAll = findViewById(R.id.switch_select_all);
        tvSelectedCount = findViewById(R.id.tv_selected_count);
        btnNext = findViewById(R.id.btn_next);
        tvSort = findViewById(R.id.tv_sort);

        // Flips the direction and reloads from page 0; for albumType 2 no sort clause is sent, so
        // the reload returns the same order.
        tvSort.setOnClickListener(v -> {
            sortAsc = !sortAsc;
            tvSort.setText(sortAsc ? "正序 ↓" : "倒序 ↑");
            loadCourses();
        });

        //============================= 2. 初始化列表布局 =============================//
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CourseAdapter();
        rv.setAdapter(adapter);

        //============================= 3. “全选”开关监听 =============================//
        switchSelectAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checking adds the IDs of the rows loaded so far and skips rows without an id;
            // unchecking clears the whole set, including IDs not in the current list.
            if (isChecked) {
                for (Map<String, Object> item : courseList) {
                    String id = getCourseId(item);
                    if (id != null) selectedCourseIds.add(id);
                }
            } else {
                selectedCourseIds.clear();
            }
            // A full refresh is needed because every row's check icon may have changed.
            adapter.notifyDataSetChanged();
            updateSelectedCount();
        });

        //============================= 4. “下一步”按钮监听 =============================//
        btnNext.setOnClickListener(v -> {
            // The button is already disabled while the set is empty; this check also stops an
            // empty submission if a click still arrives.
            if (selectedCourseIds.isEmpty()) {
                Toast.makeText(TeacherArrangeActivity.this, "请至少选择一个课程", Toast.LENGTH_SHORT).show();
                return;
            }

            // 拼接逗号隔开的所选资源主键 IDS
            StringBuilder idsBuilder = new StringBuilder();
            // IDs come out in HashSet iteration order, not list order; for example {"12","7"} may
            // join as "7,12" or "12,7".
            for (String id : selectedCourseIds) {
                if (idsBuilder.length() > 0) idsBuilder.append(",");
                idsBuilder.append(id);
            }

            // 提取选中的课程名称标题列表展示给下一步
            AssignTaskParamBean cache = GlobalVariable.getInstance().getTaskInfoCache();
            // The cache's album fields are set from this screen's extras, so they override values
            // from any earlier album.
            cache.setAlbumId((long) albumId);
            cache.setAlbumType(albumType);
            cache.setAlbumName(this.albumName);
            cache.setSelResIds(idsBuilder.toString());

            StringBuilder titlesBuilder = new StringBuilder();
            // For each selected ID, the first matching row supplies the title, and titles are
            // joined with "、"; a selected ID with no row in courseList adds no title.
            for (String selectedId : selectedCourseIds) {
                for (Map<String, Object> item : courseList) {
                    String id = getCourseId(item);
                    if (id != null && id.equals(selectedId)) {
                        if (titlesBuilder.length() > 0) titlesBuilder.append("、");
                        titlesBuilder.append(getCourseName(item));
                        break;
                    }
                }
            }
            cache.setCourseTitles(titlesBuilder.toString());

            // Stays true only if every selected row found in courseList has lrcStatus 1; it also
            // stays true when no selected ID matches a loaded row.
            boolean allSupportLrcRepeat = true;
            for (Map<String, Object> item : courseList) {
                String id = getCourseId(item);
                if (id != null && selectedCourseIds.contains(id)) {
                    if (!isLrcSupported(item)) {
                        allSupportLrcRepeat = false;
                        break;
                    }
                }
            }
            
            // Album type and ID travel as extras as well as in the cache; the LRC flag travels
            // only as an extra.
            Intent intent = new Intent(TeacherArrangeActivity.this, TaskParamsActivity.class);
            intent.putExtra("albumType", albumType);
            intent.putExtra("albumId", albumId);
            intent.putExtra("allSupportRepeat", allSupportLrcRepeat);
            startActivity(intent);
        });

        // 启动分页列表加载链路
        loadCourses();
    }

    /**
     * Resets the list and restarts paging from page 0; selectedCourseIds is left untouched, so
     * selections survive a sort toggle.
     */
    private void loadCourses() {
        // A reload starts a new chain; pages still arriving for an earlier chain are ignored, so
        // they don't append rows to courseList.
        coursesGen++;
        courseList.clear();
        // Notifying before the first response clears the old rows from the screen at once.
        adapter.notifyDataSetChanged();
        loadCoursePage(0);
    }

    private void loadCoursePage(final int page) {
        // Captured per request, so a response can tell whether a newer reload has started since it
        // was sent.
        final int gen = coursesGen;
        // The request body is {"param": {currentPage, pageSize, condition[albumId EQ id], sort?}};
        // pages are numbered from 0.
        Map<String, Object> param = new HashMap<>();
        param.put("currentPage", page);
        param.put("pageSize", COURSE_PAGE_SIZE);
        List<Map<String, Object>> conditions = new ArrayList<>();
        Map<String, Object> condition = new HashMap<>();
        condition.put("column", "albumId");
        condition.put("operator", "EQ");
        condition.put("value", albumId);
        conditions.add(condition);
        param.put("condition", conditions);
        
        // Types other than 2 are ordered by sortNum in the current direction.
        if (albumType != 2) {
            Map<String, Object> sortObj = new HashMap<>();
            sortObj.put("column", "sortNum");
            sortObj.put("direction", sortAsc ? "ASC" : "DESC");
            param.put("sort", Collections.singletonList(sortObj));
        }

        Map<String, Object> map = new HashMap<>();
        map.put("param", param);

        BaseSubscriber<TeacherBaseResponse> subscriber = new BaseSubscriber<TeacherBaseResponse>(this) {
            @Override
            public void onNext(TeacherBaseResponse response) {
                // A response from an older chain returns here before touching courseList, so it
                // neither appends rows nor continues paging.
                if (gen != coursesGen) return;
                int before = courseList.size();
                boolean hasMore = false;
                // If rows is not a map, hasMore stays false and the chain goes straight to the
                // arranged-record fetch.
                if (response.getRows() instanceof Map) {
                    Map<String, Object> rows = (Map<String, Object>) response.getRows();
                    Object pageData = rows.get("pageData");
                    int fetched = 0;
                    if (pageData instanceof List) {
                        List<Map<String, Object>> list = (List<Map<String, Object>>) pageData;
                        courseList.addAll(list);
                        fetched = list.size();
                    }
                    // The total is read from "count" first and from "total" only when "count" is
                    // absent.
                    Object totalObj = rows.get("count");
                    if (totalObj == null) {
                        totalObj = rows.get("total");
                    }
                    // Without a numeric total, the current list size is used, which makes
                    // courseList.size() < total false and ends paging.
                    long total = totalObj instanceof Number ? ((Number) totalObj).longValue() : courseList.size();
                    // With total 250, the pages return 100, 100 and 50 rows; after the third page
                    // only 50 rows were fetched, so paging stops. With total 200, paging stops
                    // after the second page because the size is no longer below the total, so no
                    // empty third request is sent.
                    hasMore = fetched >= COURSE_PAGE_SIZE && courseList.size() < total;
                }
                // Refreshing after each page shows rows as they arrive and updates the select-all
                // state for the new row count.
                adapter.notifyDataSetChanged();
                updateSelectedCount();
                if (hasMore) {
                    // Pages are fetched one after another, each request starting from the previous
                    // page's onNext.
                    loadCoursePage(page + 1);
                } else {
                    // Runs once per completed chain, after the last page, so arranged flags are
                    // applied to the full list.
                    fetchArrangedRecords();
                }
            }
        };

        // Every branch sends the same body and reuses the one subscriber; only the service method
        // differs.
        switch (albumType) {
            case 2:
                request(ApiProvider.getInstance(this).DFService.teacherCurriculumGetPage(SetParamsUtil.getRequestBodyfromMap(this, map)), subscriber);
                break;
            case 3:
                request(ApiProvider.getInstance(this).DFService.teacherCourseSpokenPage(SetParamsUtil.getRequestBodyfromMap(this, map)), subscriber);
                break;
            case 4:
                request(ApiProvider.getInstance(this).DFService.teacherCourseVideoPage(SetParamsUtil.getRequestBodyfromMap(this, map)), subscriber);
                break;
            case 5:
                request(ApiProvider.getInstance(this).DFService.teacherCourseListenExamPage(SetParamsUtil.getRequestBodyfromMap(this, map)), subscriber);
                break;
            case 6:
                request(ApiProvider.getInstance(this).DFService.teacherCourseDubPage(SetParamsUtil.getRequestBodyfromMap(this, map)), subscriber);
                break;
            case 7:
                request(ApiProvider.getInstance(this).DFService.teacherCoursePhoneticSymbolPage(SetParamsUtil.getRequestBodyfromMap(this, map)), subscriber);
                break;
            default:
                request(ApiProvider.getInstance(this).DFService.teacherCurriculumGetPage(SetParamsUtil.getRequestBodyfromMap(this, map)), subscriber);
                break;
        }
    }

    /**
     * 请求已布置记录以标记已布置的课程
     */
    private void fetchArrangedRecords() {
        // The request body is {"param": {"albumId": id}}; the response rows are expected to be a
        // list of course IDs.
        Map<String, Object> param = new HashMap<>();
        param.put("albumId", albumId);

        Map<String, Object> map = new HashMap<>();
        map.put("param", param);

        request(ApiProvider.getInstance(this).DFService.teacherTaskArrangeRecord(SetParamsUtil.getRequestBodyfromMap(this, map)), new BaseSubscriber<TeacherBaseResponse>(this) {
            @Override
            public void onNext(TeacherBaseResponse response) {
                // IDs on both sides are compared through toString, so the server's ID values must
                // print the same way as the row "id" values.
                if (response.getRows() instanceof List) {
                    List<Object> arrangedIds = (List<Object>) response.getRows();
                    Set<String> arrangedSet = new HashSet<>();
                    for (Object idObj : arrangedIds) {
                        if (idObj != null) {
                            arrangedSet.add(idObj.toString());
                        }
                    }
                    // Sets "arranged" on the rows currently in courseList; the adapter reads it
                    // through isArranged on the next bind.
                    for (Map<String, Object> item : courseList) {
                        String id = getCourseId(item);
                        if (id != null && arrangedSet.contains(id)) {
                            item.put("arranged", true);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    //============================= 工具解析获取 =============================//
    private String getCourseId(Map<String, Object> item) {
        // Uses the printed form of "id", so the ID stays a string whatever type the row holds; a
        // row without "id" gives null.
        if (item.get("id") != null) return item.get("id").toString();
        return null;
    }

    private String getCourseName(Map<String, Object> item) {
        // Keys are tried in this order; empty values and the literal text "null" are skipped, then
        // the name falls back to "课程 <id>", then to the unknown label.
        String[] keys = {"curriculumName", "name", "title", "courseName", "albumName"};
        for (String k : keys) {
            Object val = item.get(k);
            if (val != null && !val.toString().isEmpty() && !val.toString().equals("null")) {
                return val.toString();
            }
        }
        Object idVal = item.get("id");
        if (idVal != null) return "课程 " + idVal.toString();
        return "未知课程";
    }

    /**
     * Accepts a Boolean, or a number treated as true when positive, so either a server-sent field
     * or the flag set by fetchArrangedRecords works.
     */
    private boolean isArranged(Map<String, Object> item) {
        if (item.get("arranged") instanceof Boolean) return (Boolean) item.get("arranged");
        if (item.get("arranged") instanceof Number) {
            return ((Number) item.get("arranged")).intValue() > 0;
        }
        return false;
    }

    /**
     * LRC support means lrcStatus equals 1, given either as a number or as the string "1"; any
     * other value or type counts as unsupported.
     */
    private boolean isLrcSupported(Map<String, Object> item) {
        Object lrcStatus = item.get("lrcStatus");
        if (lrcStatus instanceof Number) return ((Number) lrcStatus).intValue() == 1;
        if (lrcStatus instanceof String) return "1".equals((String) lrcStatus);
        return false;
    }

    /**
     * Called after every selection change and every page so that the count, the button state and
     * the switch stay in step with the set.
     */
    private void updateSelectedCount() {
        tvSelectedCount.setText("已选 " + selectedCourseIds.size() + " 项");
        btnNext.setEnabled(!selectedCourseIds.isEmpty());
        btnNext.setAlpha(selectedCourseIds.isEmpty() ? 0.5f : 1.0f);

        // 同步全选开关状态
        switchSelectAll.setOnCheckedChangeListener(null);
        // Compares sizes only; with 3 rows loaded and 2 selected, the switch shows unchecked, and
        // an empty list never shows it checked.
        switchSelectAll.setChecked(selectedCourseIds.size() == courseList.size() && !courseList.isEmpty());
        // The listener is detached around setChecked so that changing the switch from code does
        // not run select-all or clear; it is then reattached with the same behaviour as the one in
        // initViewAndData.
        switchSelectAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                for (Map<String, Object> item : courseList) {
                    String id = getCourseId(item);
                    if (id != null) selectedCourseIds.add(id);
                }
            } else {
                selectedCourseIds.clear();
            }
            adapter.notifyDataSetChanged();
            updateSelectedCount();
        });
    }

    //============================= 课程项预览 =============================//
    private void previewCourse(Map<String, Object> item) {
        // Picks a preview screen by albumType; each branch returns once it has started a screen or
        // shown a message.
        final String courseName = getCourseName(item);
        String audioUrl = "";

        // Type 2 previews inline zipText when present; otherwise it sends curriculumUrl to the
        // exam-paper parse service and shows the printed rows.
        if (albumType == 2) {
            String zipText = item.get("zipText") != null ? item.get("zipText").toString() : "";
            if (!zipText.isEmpty()) {
                android.content.Intent intent = new android.content.Intent(this, ExamPreviewActivity.class);
                intent.putExtra("title", courseName);
                intent.putExtra("jsonData", zipText);
                startActivity(intent);
                return;
            }
            audioUrl = item.get("curriculumUrl") != null ? item.get("curriculumUrl").toString() : "";
            if (audioUrl.isEmpty()) {
                Toast.makeText(this, "暂无可预览内容", Toast.LENGTH_SHORT).show();
                return;
            }
            Map<String, Object> parseBody = new HashMap<>();
            parseBody.put("zipUrl", audioUrl);
            Map<String, Object> parseRequestMap = new HashMap<>();
            parseRequestMap.put("param", parseBody);
            request(ApiProvider.getInstance(this).DFService.examPreviewExamPaper(SetParamsUtil.getRequestBodyfromMap(this, parseRequestMap)), new BaseSubscriber<TeacherBaseResponse>(this) {
                @Override
                public void onNext(TeacherBaseResponse response) {
                    // A null rows value means the parse produced nothing, so a failure message is
                    // shown instead of opening the preview.
                    if (response.getRows() != null) {
                        String jsonText = response.getRows().toString();
                        android.content.Intent intent = new android.content.Intent(TeacherArrangeActivity.this, ExamPreviewActivity.class);
                        intent.putExtra("title", courseName);
                        intent.putExtra("jsonData", jsonText);
                        TeacherArrangeActivity.this.startActivity(intent);
                    } else {
                        Toast.makeText(TeacherArrangeActivity.this, "解析试卷失败", Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onError(Throwable e) {
                    Toast.makeText(TeacherArrangeActivity.this, "预览失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }

        // Listening exams are parsed first to reject text that is not a JSON object or is an empty
        // object; the unparsed string is passed on.
        if (albumType == 5) {
            String listenExamJson = item.get("listenExamJson") != null ? item.get("listenExamJson").toString() : "";
            if (listenExamJson.isEmpty()) {
                Toast.makeText(this, "暂无可预览试卷", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                JSONObject checkJson = new JSONObject(listenExamJson);
                if (checkJson.length() == 0) {
                    Toast.makeText(this, "暂无可预览试卷", Toast.LENGTH_SHORT).show();
                    return;
                }
                android.content.Intent intent = new android.content.Intent(this, ListenExamPreviewActivity.class);
                intent.putExtra("title", courseName);
                intent.putExtra("jsonData", listenExamJson);
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(this, "试卷数据解析失败", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // Video courses play curriculumUrl directly, with no request to the server first.
        if (albumType == 4) {
            String videoUrl = item.get("curriculumUrl") != null ? item.get("curriculumUrl").toString() : "";
            if (videoUrl.isEmpty()) {
                Toast.makeText(this, "暂无可预览视频", Toast.LENGTH_SHORT).show();
                return;
            }
            android.content.Intent intent = new android.content.Intent(this, VideoPreviewActivity.class);
            intent.putExtra("title", courseName);
            intent.putExtra("url", videoUrl);
            startActivity(intent);
            return;
        }

        if (albumType == 6) {
            String dubVideo = item.get("dubVideo") != null ? item.get("dubVideo").toString() : "";
            // Dubbing uses dubVideo, and curriculumUrl only when dubVideo is empty; if both are
            // empty, a message is shown.
            String targetUrl = dubVideo.isEmpty() && item.get("curriculumUrl") != null ? item.get("curriculumUrl").toString() : dubVideo;
            if (targetUrl.isEmpty()) {
                Toast.makeText(this, "暂无可预览视频", Toast.LENGTH_SHORT).show();
                return;
            }
            android.content.Intent intent = new android.content.Intent(this, VideoPreviewActivity.class);
            intent.putExtra("title", courseName);
            intent.putExtra("url", targetUrl);
            startActivity(intent);
            return;
        }

        // Spoken courses open even when all three fields are empty, since this branch does no
        // emptiness check.
        if (albumType == 3) {
            String original = item.get("original") != null ? item.get("original").toString() : "";
            String translation = item.get("translation") != null ? item.get("translation").toString() : "";
            String sound = item.get("sound") != null ? item.get("sound").toString() : "";

            android.content.Intent intent = new android.content.Intent(this, TeacherCoursePreviewActivity.class);
            intent.putExtra("courseName", courseName);
            intent.putExtra("original", original);
            intent.putExtra("translation", translation);
            intent.putExtra("sound", sound);
            startActivity(intent);
            return;
        }

        // Type 7, 0 and any unlisted type end here and play curriculumUrl as audio.
        audioUrl = item.get("curriculumUrl") != null ? item.get("curriculumUrl").toString() : "";
        if (audioUrl.isEmpty()) {
            Toast.makeText(this, "暂无可预览音频", Toast.LENGTH_SHORT).show();
            return;
        }
        android.content.Intent intent = new android.content.Intent(this, AudioPreviewActivity.class);
        intent.putExtra("title", courseName);
        intent.putExtra("url", audioUrl);
        startActivity(intent);
    }

    //============================= 课程列表 RecyclerView Adapter =============================//
    private class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(TeacherArrangeActivity.this).inflate(R.layout.item_teacher_course, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // Selection, arranged badge and LRC tag are recomputed from the row map on each bind.
            final Map<String, Object> item = courseList.get(position);
            final String id = getCourseId(item);
            final String name = getCourseName(item);
            final boolean arranged = isArranged(item);
            // isSelected and position are captured for the click handlers below; they stay current
            // because each toggle rebinds the row.
            final boolean isSelected = selectedCourseIds.contains(id);
            final boolean lrcOk = isLrcSupported(item);

            holder.tvTitle.setText(name);
            
            // 勾选图标状态切换
            holder.ivCheck.setImageResource(isSelected ? R.drawable.ic_check_circle_selected : R.drawable.ic_check_circle_empty);
            
            // 已布置徽标状态
            holder.tvArrangedBadge.setVisibility(arranged ? View.VISIBLE : View.GONE);
            
            // LRC 标签展示判定
            holder.tvLrcStatus.setVisibility(lrcOk ? View.VISIBLE : View.GONE);

            // 勾选回调
            holder.ivCheck.setOnClickListener(v -> {
                // Toggles from the state captured at bind time; notifyItemChanged then rebinds the
                // row so the next click sees the new state.
                if (isSelected) selectedCourseIds.remove(id);
                else selectedCourseIds.add(id);
                notifyItemChanged(position);
                updateSelectedCount();
            });

            // 整体行点击勾选
            holder.itemView.setOnClickListener(v -> {
                // The whole row toggles the same way as the check icon.
                if (isSelected) selectedCourseIds.remove(id);
                else selectedCourseIds.add(id);
                notifyItemChanged(position);
                updateSelectedCount();
            });

            // 预览事件接入
            holder.btnPreview.setOnClickListener(v -> previewCourse(item));
        }

        @Override
        public int getItemCount() {
            // Reads courseList directly, so every change to it must be followed by a notify call.
            return courseList.size();
        }

        /**
         * Caches the row's child views so each bind reuses them.
         */
        class Holder extends RecyclerView.ViewHolder {
            ImageView ivCheck;
            TextView tvTitle;
            TextView tvArrangedBadge;
            TextView tvLrcStatus;
            Button btnPreview;
            Holder(@NonNull View v) {
                super(v);
                ivCheck = v.findViewById(R.id.iv_check);
                tvTitle = v.findViewById(R.id.tv_course_title);
                tvArrangedBadge = v.findViewById(R.id.tv_arranged_badge);
                tvLrcStatus = v.findViewById(R.id.tv_lrc_status);
                btnPreview = v.findViewById(R.id.btn_preview);
            }
        }
    }
}
