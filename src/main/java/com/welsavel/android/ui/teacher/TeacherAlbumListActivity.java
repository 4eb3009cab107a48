/*
 * Shows a teacher's album list for one album type, filtered by first-level categories,
 * second-level categories and tag groups, and loads it page by page. initViewAndData reads the
 * type, wires up the views and starts either loadClassify or a direct album load. Category and tag
 * requests each end in reloadData, which resets paging and calls loadAlbumData. loadAlbumData
 * builds its query from albumType, selectedTypeId, selectedSubTypeId and the selections stored
 * inside the tagList maps. The loading, finished, requestSeq and fetchedCount fields let only the
 * newest album response change the list.
 */
package com.welsavel.android.ui.teacher;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.TeacherBaseResponse;
import com.welsavel.android.bean.teacher.TeacherAlbumItem;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.utils.GlideUtils;
import com.welsavel.android.utils.LogUtil;
import com.welsavel.android.utils.ResourceCoverFilter;
import com.welsavel.android.utils.SetParamsUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.http.BaseSubscriber;

/**
 * HT教师端 - 专辑列表页
 * 分类+标签双层布局。
 */
public class TeacherAlbumListActivity extends BaseDbActivity {

    @Override
    public int getLayoutId() { return R.layout.activity_teacher_album_list; }

    // 专辑类型与名称的对应关系
    private static final String[] TYPE_NAMES = {"", "音频听力", "口语测试", "口语学习", "视频学习", "听力测试", "趣味配音"};

    // ===== 分类/标签相关 =====
    private LinearLayout llClassify;        // 一级分类容器
    /**
     * Rebuilt from subClassifyList each time a first-level category is chosen; it always starts
     * with a "全部" entry whose tag is 0.
     */
    private LinearLayout llSubClassify;     // 二级分类容器
    /**
     * Holds one button per tag group; each button's tag is that group's index in tagList, not a
     * server id.
     */
    private LinearLayout llTags;            // 标签容器
    private HorizontalScrollView hsvSubClassify; // 二级分类横向滚动
    private HorizontalScrollView hsvTags;        // 标签横向滚动

    // ===== 列表相关 =====
    private RecyclerView rv;
    /**
     * Its spinner counts as the loading indicator: refreshStateView shows the list rather than the
     * loading page while a pull-to-refresh is running.
     */
    private SwipeRefreshLayout swipe;
    private AlbumAdapter albumAdapter;

    // ===== 状态页 =====
    private View layoutLoading, layoutEmpty, layoutError;
    /**
     * tvRetry may be absent from the layout, so initViewAndData only attaches its listener when
     * the view is found.
     */
    private TextView tvEmptyText, tvRetry;

    // ===== 业务数据 =====
    private int albumType;                  // 1-音频 2-口语测试 3-口语学习 4-视频学习 5-听力测试 6-趣味配音
    /**
     * Item 0 is a local "校本资源" entry with id -1 and an empty sonTypes list; the server rows follow
     * it in response order.
     */
    private List<Map<String, Object>> classifyList = new ArrayList<>();    // 一级分类（含sonTypes）
    private List<Map<String, Object>> subClassifyList = new ArrayList<>(); // 二级分类
    /**
     * Each group map also carries "_selectedTagId" and "_selectedTagName", written by the picker
     * dialog, so the tag selection lives inside these maps and is lost when the list is refilled.
     */
    private List<Map<String, Object>> tagList = new ArrayList<>();         // 标签列表
    private List<TeacherAlbumItem> albumData = new ArrayList<>();
    /**
     * loading blocks a second page request while one is in flight; finished stops scroll-triggered
     * loading once the server count is reached or the list is empty.
     */
    private boolean loading, finished, isFirstLoad = true;
    private int selectedTypeId = -1;        // 当前选中的一级分类ID，-1 表示校本资源
    private int selectedSubTypeId = 0;      // 当前选中的二级分类ID，0 表示全部
    private int currentPage = 0;
    /**
     * requestSeq is bumped for each album request, and a response whose captured number differs is
     * dropped. fetchedCount counts items received since the last reset, including items later
     * removed for bad covers.
     */
    private int requestSeq, fetchedCount;

    /**
     * Reads the album type, binds the views and sets up pull-to-refresh, retry and end-of-list
     * paging, then starts the first load.
     */
    @Override
    public void initViewAndData() {
        // A missing extra falls back to type 1; only values 1 to 6 get a name from TYPE_NAMES and
        // a category bar.
        albumType = getIntent().getIntExtra("albumType", 1);
        // Any value outside 1 to 6, such as 0 or 7, gets the generic title "专辑列表".
        String name = (albumType > 0 && albumType < TYPE_NAMES.length)
            ? TYPE_NAMES[albumType] : "专辑列表";
        setTitle(name);

        // ===== 初始化视图 =====
        llClassify = findViewById(R.id.ll_classify);
        llSubClassify = findViewById(R.id.ll_sub_classify);
        llTags = findViewById(R.id.ll_tags);
        hsvSubClassify = findViewById(R.id.hsv_sub_classify);
        hsvTags = findViewById(R.id.hsv_tags);

        rv = findViewById(R.id.rv_album_list);
        swipe = findViewById(R.id.swipe_refresh);
        layoutLoading = findViewById(R.id.layout_loading);
        layoutEmpty = findViewById(R.id.layout_empty);
        layoutError = findViewById(R.id.layout_error);
        tvEmptyText = findViewById(R.id.tv_empty_text);
        tvRetry = findViewById(R.id.tv_retry);

        // ===== 列表 =====
        rv.setLayoutManager(new LinearLayoutManager(this));
        albumAdapter = new AlbumAdapter();
        rv.setAdapter(albumAdapter);
        // Pull-to-refresh clears paging and the list but keeps the current category, sub-category
        // and tag selections. It leaves loading unchanged, so loadAlbumData returns early if a
        // request is still in flight.
        swipe.setOnRefreshListener(() -> {
            isFirstLoad = false;
            currentPage = 0;
            fetchedCount = 0;
            finished = false;
            albumData.clear();
            albumAdapter.notifyDataSetChanged();
            loadAlbumData();
        });
        // Retry runs the full reset in reloadData, which also clears loading, so it still works
        // after a failed request.
        if (tvRetry != null) tvRetry.setOnClickListener(v -> { isFirstLoad = true; reloadData(); });

        // Requests the next page whenever the list can no longer scroll down, unless a request is
        // running or every item has arrived.
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!recyclerView.canScrollVertically(1) && !finished && !loading) {
                    loadAlbumData();
                }
            }
        });

        // ===== 初始化分类 =====
        if (albumType >= 1 && albumType <= 6) {
            // For types 1 to 6 the album list waits until the categories and school tags are
            // loaded; every other type skips the category bar and loads albums with only the type
            // condition.
            loadClassify();
        } else {
            loadAlbumData();
        }
    }

    // ═══════════════════════════════════════════
    // 分类加载
    // ═══════════════════════════════════════════

    /**
     * 根据专辑类型加载一级分类列表（调用对应的接口）
     */
    private void loadClassify() {
        // The category endpoints take an empty "param" object; the same body is sent for every
        // type.
        Map<String, Object> params = new HashMap<>();
        params.put("param", new HashMap<>());

        // 类型 7 不加载分类
        if (albumType == 7) {
            classifyList.clear();
            buildClassifyButtons();
            reloadData();
            return;
        }

        // One subscriber serves all four category endpoints. It ends by selecting the school entry
        // and loading school tags, which in turn reloads the albums.
        BaseSubscriber<TeacherBaseResponse> sub = new BaseSubscriber<TeacherBaseResponse>(this) {
            @Override public void onNext(TeacherBaseResponse resp) {
                classifyList.clear();
                // 首位添加校本资源
                Map<String, Object> schoolType = new HashMap<>();
                // Adds the school entry locally with id -1; loadAlbumData turns that id into an
                // isSchoolAlbum = 1 condition instead of a typeId filter.
                schoolType.put("id", -1);
                schoolType.put("name", "校本资源");
                schoolType.put("sonTypes", new ArrayList<Map<String, Object>>());
                classifyList.add(schoolType);

                if (resp.getRows() instanceof List) {
                    List<Map> rows = (List<Map>) resp.getRows();
                    // For type 3, server categories whose name contains "英语考试" are dropped. Rows
                    // without a String name get "" and are kept.
                    if (albumType == 3) {
                        for (Map m : rows) {
                            String typeName = strVal(m.get("name"), "");
                            if (!typeName.contains("英语考试")) classifyList.add(m);
                        }
                    } else {
                        classifyList.addAll((List) rows);
                    }
                }
                // The buttons are built while selectedTypeId still holds its previous value;
                // selectClassify then restyles them for id -1.
                buildClassifyButtons();

                selectedTypeId = -1;
                selectClassify(selectedTypeId);
                buildSubClassifyButtons();
                // Tag loading ends in reloadData, so the first album request goes out only after
                // the school tags are known, and also after they fail.
                loadSchoolTags();
            }
            // If the category request fails, albums still load with the initial selectedTypeId of
            // -1, that is, school albums with no tag filter.
            @Override public void onError(Throwable e) {
                super.onError(e);
                reloadData();
            }
        };

        // Types 1 and 4 share one category endpoint, and types 2 and 5 share another; 3 and 6 each
        // have their own.
        switch (albumType) {
            case 1:
            case 4:
                request(ApiProvider.getInstance(this).DFService.teacherTypeGetAudioAll(SetParamsUtil.getRequestBodyfromMap(this, params)), sub);
                break;
            case 2:
            case 5:
                request(ApiProvider.getInstance(this).DFService.teacherTypeGetTestAll(SetParamsUtil.getRequestBodyfromMap(this, params)), sub);
                break;
            case 3:
                request(ApiProvider.getInstance(this).DFService.teacherTypeGetSpokenAll(SetParamsUtil.getRequestBodyfromMap(this, params)), sub);
                break;
            case 6:
                request(ApiProvider.getInstance(this).DFService.teacherTypeGetDubAll(SetParamsUtil.getRequestBodyfromMap(this, params)), sub);
                break;
            // Clears the category bar and loads albums directly. Only types outside 1 to 6 could
            // get here, and initViewAndData does not call this method for them.
            default:
                classifyList.clear();
                buildClassifyButtons();
                loadAlbumData();
                break;
        }
    }

    // ═══════════════════════════════════════════
    // 一级分类
    // ═══════════════════════════════════════════

    private void buildClassifyButtons() {
        // Each button's tag is the category id read through intVal; an id that is missing or not
        // numeric becomes 0.
        llClassify.removeAllViews();
        for (Map<String, Object> item : classifyList) {
            int id = intVal(item.get("id"));
            String name = strVal(item.get("name"), "");
            Button btn = makeFilterBtn(name, id, this::onClassifyClick);
            btn.setTag(id);
            updateBtnStyle(btn, id == selectedTypeId);
            llClassify.addView(btn);
        }
    }

    /**
     * Switches the first-level category. It rebuilds the second-level bar from that category's
     * sonTypes, clears the tags and the list, then loads either school tags or the albums.
     */
    private void onClassifyClick(View v) {
        int id = (int) v.getTag();
        // Tapping the category that is already selected does nothing, so its list is not reloaded.
        if (selectedTypeId == id) return;
        selectedTypeId = id;
        selectedSubTypeId = 0; // 切换一级分类时，重置二级分类为"全部"

        for (int i = 0; i < llClassify.getChildCount(); i++) {
            View child = llClassify.getChildAt(i);
            if (child instanceof Button) {
                int cid = (int) child.getTag();
                updateBtnStyle((Button) child, cid == selectedTypeId);
            }
        }

        // 构建二级分类列表（从一级分类的 sonTypes 中提取）
        subClassifyList.clear();
        // Copies the chosen category's sonTypes into subClassifyList. The school entry has an
        // empty list, and a category without a List under sonTypes leaves the bar empty.
        for (Map<String, Object> item : classifyList) {
            int itemId = intVal(item.get("id"));
            if (itemId == id && item.get("sonTypes") instanceof List) {
                subClassifyList.addAll((List<Map<String, Object>>) item.get("sonTypes"));
                break;
            }
        }

        // 类型 2 和 5：过滤掉不需要显示的二级分类
        if (albumType == 2 || albumType == 5) {
            // For types 2 and 5 one named sub-category is hidden, matched by substring on "name"
            // and then "typename".
            List<Map<String, Object>> filtered = new ArrayList<>();
            for (Map<String, Object> m : subClassifyList) {
                String name = strVal(m.get("name"), strVal(m.get("typename"), ""));
                // type=2：过滤"听力测试训练"
                // type=5：过滤"听说考试训练"
                if (albumType == 2 && name.contains("听力测试训练")) continue;
                if (albumType == 5 && name.contains("听说考试训练")) continue;
                filtered.add(m);
            }
            subClassifyList = filtered;
        }

        // The sub-category is always back at 0 here, so the second branch below is never taken
        // from this method; non-school categories go straight to reloadData.
        selectedSubTypeId = 0; // 默认选中"全部"

        buildSubClassifyButtons();
        tagList.clear();
        buildTagButtons();
        albumData.clear();
        albumAdapter.notifyDataSetChanged();
        // Shows the loading page at once so the previous category's albums do not stay visible
        // while tags load.
        showState("loading");

        // 如果选中的是校本资源（id=-1），加载校本标签
        if (selectedTypeId == -1) {
            loadSchoolTags();
        } else if (selectedSubTypeId > 0) {
            loadTagsBySonTypeId(selectedSubTypeId);
        } else {
            reloadData();
        }
    }

    /**
     * Sets the first-level selection and restyles the buttons without reloading anything;
     * loadClassify calls it after building the bar.
     */
    private void selectClassify(int id) {
        selectedTypeId = id;
        for (int i = 0; i < llClassify.getChildCount(); i++) {
            View child = llClassify.getChildAt(i);
            if (child instanceof Button) {
                int cid = (int) child.getTag();
                updateBtnStyle((Button) child, cid == id);
            }
        }
    }

    // ═══════════════════════════════════════════
    // 二级分类
    // ═══════════════════════════════════════════

    private void buildSubClassifyButtons() {
        // Rebuilds the second-level bar with "全部" first and then the sub-categories in list order,
        // each styled against selectedSubTypeId.
        llSubClassify.removeAllViews();

        // When there are no sub-categories the whole row is hidden, although the "全部" button is
        // still added.
        hsvSubClassify.setVisibility(subClassifyList.isEmpty() ? View.GONE : View.VISIBLE);

        // "全部"按钮
        TextView allBtn = makeSubFilterBtn("全部", 0, v -> onSubClassifyClick(0));
        // Tag 0 means "全部". A sub-category whose id resolves to 0 through intVal gets the same tag
        // and acts like "全部".
        allBtn.setTag(0);
        updateSubTagStyle(allBtn, selectedSubTypeId == 0);
        llSubClassify.addView(allBtn);

        for (Map<String, Object> item : subClassifyList) {
            // Sub-category labels use "name" and fall back to "typename", then to "".
            int id = intVal(item.get("id"));
            String name = strVal(item.get("name"), strVal(item.get("typename"), ""));
            TextView btn = makeSubFilterBtn(name, id, v -> onSubClassifyClick((int) v.getTag()));
            btn.setTag(id);
            updateSubTagStyle(btn, id == selectedSubTypeId);
            llSubClassify.addView(btn);
        }
    }

    /**
     * Switches the sub-category. Tapping the current one does nothing. Otherwise it clears the
     * tags and the list, then reloads directly for "全部" or fetches that sub-category's tags first.
     */
    private void onSubClassifyClick(int subTypeId) {
        if (selectedSubTypeId == subTypeId) return;
        selectedSubTypeId = subTypeId;

        for (int i = 0; i < llSubClassify.getChildCount(); i++) {
            View child = llSubClassify.getChildAt(i);
            if (child instanceof TextView) {
                int cid = (int) child.getTag();
                updateSubTagStyle((TextView) child, cid == selectedSubTypeId);
            }
        }

        // 重新加载标签和数据
        tagList.clear();
        buildTagButtons();
        albumData.clear();
        albumAdapter.notifyDataSetChanged();
        showState("loading");

        // With "全部" the query has no typeId condition and no tags, so it returns every album of
        // this type across all categories.
        if (selectedSubTypeId == 0) {
            reloadData();
        } else {
            loadTagsBySonTypeId(selectedSubTypeId);
        }
    }

    // ═══════════════════════════════════════════
    // 标签加载
    // ═══════════════════════════════════════════

    /**
     * 加载校本资源标签（对应 DFService.teacherTagGetSchoolTagList），调用后端接口获取标签列表。
     * 接口返回的 rows 为 List，每项包含 sonTags 子分类列表。
     */
    private void loadSchoolTags() {
        // Requests up to 99 school tag groups. On success it replaces tagList, rebuilds the tag
        // row and reloads albums, so previous tag selections are discarded.
        Map<String, Object> params = new HashMap<>();
        params.put("currentPage", 0);
        params.put("pageSize", 99);
        params.put("condition", new ArrayList<>());

        Map<String, Object> body = new HashMap<>();
        body.put("param", params);

        request(ApiProvider.getInstance(this).DFService.teacherTagGetSchoolTagList(SetParamsUtil.getRequestBodyfromMap(this, body)),
            new BaseSubscriber<TeacherBaseResponse>(this) {
                @Override public void onNext(TeacherBaseResponse resp) {
                    tagList.clear();
                    if (resp.getRows() instanceof List) {
                        List<Map<String, Object>> rows = (List<Map<String, Object>>) resp.getRows();
                        // 为每个标签组确保 sonTags 存在
                        for (Map<String, Object> item : rows) {
                            // Each group gets a sonTags list when it lacks one, so the picker
                            // dialog always finds a list, even an empty one.
                            if (!(item.get("sonTags") instanceof List)) {
                                item.put("sonTags", new ArrayList<Map<String, Object>>());
                            }
                        }
                        tagList.addAll(rows);
                    }
                    buildTagButtons();
                    reloadData();
                }
                // A failed tag request leaves tagList as it was; the albums reload without new tag
                // conditions.
                @Override public void onError(Throwable e) {
                    super.onError(e);
                    // 即使标签加载失败也加载校本数据
                    reloadData();
                }
            });
    }

    /**
     * 加载二级分类下的标签（对应 DFService.teacherAlbumGetTagList），调用后端接口获取标签列表。
     */
    private void loadTagsBySonTypeId(int sonTypeId) {
        // Fetches the tag groups for one sub-category, then reloads albums the same way
        // loadSchoolTags does.
        Map<String, Object> params = new HashMap<>();
        // The sub-category id is sent as a String, while the school tag request sends currentPage
        // as a number.
        params.put("sonTypeId", String.valueOf(sonTypeId));

        Map<String, Object> body = new HashMap<>();
        body.put("param", params);

        request(ApiProvider.getInstance(this).DFService.teacherAlbumGetTagList(SetParamsUtil.getRequestBodyfromMap(this, body)),
            new BaseSubscriber<TeacherBaseResponse>(this) {
                @Override public void onNext(TeacherBaseResponse resp) {
                    tagList.clear();
                    if (resp.getRows() instanceof List) {
                        List<Map<String, Object>> rows = (List<Map<String, Object>>) resp.getRows();
                        for (Map<String, Object> item : rows) {
                            if (!(item.get("sonTags") instanceof List)) {
                                item.put("sonTags", new ArrayList<Map<String, Object>>());
                            }
                        }
                        tagList.addAll(rows);
                    }
                    buildTagButtons();
                    reloadData();
                }
                @Override public void onError(Throwable e) {
                    super.onError(e);
                    reloadData();
                }
            });
    }

    /**
     * 构建标签按钮
     * 每个标签组显示为一个按钮（"学期"、"年级" 等），点击 → 弹出二级选项对话框
     */
    private void buildTagButtons() {
        // Redraws the tag row from tagList. An empty list hides the row, and the early return
        // leaves no buttons.
        llTags.removeAllViews();

        if (tagList.isEmpty()) {
            hsvTags.setVisibility(View.GONE);
            return;
        }
        hsvTags.setVisibility(View.VISIBLE);

        for (int i = 0; i < tagList.size(); i++) {
            Map<String, Object> tagGroup = tagList.get(i);
            String tagName = strVal(tagGroup.get("name"), strVal(tagGroup.get("tagname"), ""));
            // The selection counts only when the id is a positive number and the name is a
            // non-empty String; picking "全部" stores 0 and "", which clears it.
            Object selIdObj = tagGroup.get("_selectedTagId");
            Object selNameObj = tagGroup.get("_selectedTagName");
            boolean hasSelected = selIdObj instanceof Number && ((Number) selIdObj).intValue() > 0
                && selNameObj instanceof String && !((String) selNameObj).isEmpty();

            String displayName = tagName;
            if (hasSelected) {
                // With group name "年级" and selected tag "三年级", the button reads "年级·三年级".
                displayName = tagName + "·" + (String) selNameObj;
            }

            TextView btn = makeSubFilterBtn(displayName, 0, v -> onTagGroupClick((int) v.getTag()));
            // Stores the list index so onTagGroupClick can find the group; the index is only valid
            // until tagList is refilled and the row rebuilt.
            btn.setTag(i); // 用 tagList 中的索引位置
            updateSubTagStyle(btn, selIdObj instanceof Number && ((Number) selIdObj).intValue() > 0);
            llTags.addView(btn);
        }
    }

    /**
     * 点击标签组按钮 → 弹出对话框显示二级选项
     */
    private void onTagGroupClick(int index) {
        // Ignores an index outside tagList, which can happen if a button outlives a refill of the
        // list.
        if (index < 0 || index >= tagList.size()) return;
        Map<String, Object> tagGroup = tagList.get(index);
        String tagName = strVal(tagGroup.get("name"), strVal(tagGroup.get("tagname"), "筛选"));

        List<Map<String, Object>> sonTags = new ArrayList<>();
        if (tagGroup.get("sonTags") instanceof List) {
            sonTags = (List<Map<String, Object>>) tagGroup.get("sonTags");
        }

        Object selId = tagGroup.get("_selectedTagId");
        // A group with no stored selection opens the picker with 0, so "全部" is highlighted.
        int currentSelected = selId instanceof Number ? ((Number) selId).intValue() : 0;

        showTagPickerDialog(tagName, sonTags, currentSelected, index);
    }

    /**
     * 显示标签选择对话框（AlertDialog + RecyclerView 网格）
     *
     * @param groupName       标签组名称（如"年级"、"学期"）
     * @param sonTags         子标签列表
     * @param currentSelected 当前已选中的标签ID
     * @param tagIndex        标签组在 tagList 中的索引
     */
    private void showTagPickerDialog(String groupName, List<Map<String, Object>> sonTags, int currentSelected, int tagIndex) {
        // Builds the picker dialog from dialog_tag_picker with a three-column grid of tags. Each
        // pick writes the selection back into tagList, redraws the tag row and reloads albums, and
        // the dialog stays open until the close button is pressed.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dlgView = LayoutInflater.from(this).inflate(R.layout.dialog_tag_picker, null);
        TextView tvTitle = dlgView.findViewById(R.id.tv_dialog_title);
        RecyclerView rvTags = dlgView.findViewById(R.id.rv_tags);

        tvTitle.setText(groupName);

        // 构建完整的标签列表：包含"全部"选项（id=0）
        List<Map<String, Object>> allTags = new ArrayList<>();
        // Adds a local "全部" option with id 0 in front of the server tags; choosing it clears this
        // group's filter.
        Map<String, Object> allOption = new HashMap<>();
        allOption.put("id", 0);
        allOption.put("name", "全部");
        allTags.add(allOption);
        allTags.addAll(sonTags);

        // Shows three tags per row; with "全部" plus five server tags, that gives two rows of three.
        rvTags.setLayoutManager(new GridLayoutManager(this, 3));
        // The callback finds the group by the index captured when the dialog opened, not by the
        // group's id.
        TagPickerAdapter adapter = new TagPickerAdapter(allTags, currentSelected, (selectedTagId, selectedTagName) -> {
            Map<String, Object> tg = tagList.get(tagIndex);
            // Stores 0 and "" so both buildTagButtons and getTagConditions treat the group as
            // unfiltered.
            if (selectedTagId == 0) {
                // 选择全部：清除筛选
                tg.put("_selectedTagId", 0);
                tg.put("_selectedTagName", "");
            } else {
                tg.put("_selectedTagId", selectedTagId);
                tg.put("_selectedTagName", selectedTagName);
            }
            // Every pick, including picking the same tag again, reloads the first page.
            buildTagButtons();
            reloadData();
        });
        rvTags.setAdapter(adapter);

        builder.setView(dlgView);
        AlertDialog dialog = builder.create();
        // 去除默认背景以便显示圆角卡片
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // 关闭按钮
        View btnClose = dlgView.findViewById(R.id.btn_close);
        // Closing only dismisses the dialog; selections have already been applied by then.
        btnClose.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * 获取标签组的筛选条件
     * 返回格式：[{column: "tagIdArray", operator: "LIKE", value: ",5,"}, ...]
     */
    private List<Map<String, String>> getTagConditions() {
        // Turns each group with a positive stored tag id into one LIKE condition on tagIdArray, in
        // tagList order. Groups set to "全部" or never touched add nothing.
        List<Map<String, String>> conditions = new ArrayList<>();
        for (Map<String, Object> tagGroup : tagList) {
            Object selIdObj = tagGroup.get("_selectedTagId");
            int selectedTagId = selIdObj instanceof Number ? ((Number) selIdObj).intValue() : 0;
            if (selectedTagId > 0) {
                Map<String, String> condition = new HashMap<>();
                condition.put("column", "tagIdArray");
                condition.put("operator", "LIKE");
                // Wraps the id in commas so that tag 5 gives ",5," and does not also match ",15,"
                // or ",50,".
                condition.put("value", "," + selectedTagId + ",");
                conditions.add(condition);
            }
        }
        return conditions;
    }

    // ═══════════════════════════════════════════
    // 数据加载
    // ═══════════════════════════════════════════

    private void showState(String state) {
        // Makes one of the loading, empty, error or list views visible and hides the rest; any
        // other state name hides all four.
        if (layoutLoading == null) return;
        layoutLoading.setVisibility("loading".equals(state) ? View.VISIBLE : View.GONE);
        layoutEmpty.setVisibility("empty".equals(state) ? View.VISIBLE : View.GONE);
        layoutError.setVisibility("error".equals(state) ? View.VISIBLE : View.GONE);
        rv.setVisibility("content".equals(state) ? View.VISIBLE : View.GONE);
    }

    /**
     * Chooses the page view from loading and albumData. An empty list during a request shows the
     * loading page, or the list itself when pull-to-refresh already shows a spinner.
     */
    private void refreshStateView() {
        if (loading && albumData.isEmpty()) {
            // swipe is checked for null here, but the album callbacks call it without a check.
            showState(swipe != null && swipe.isRefreshing() ? "content" : "loading");
            return;
        }
        if (albumData.isEmpty()) {
            tvEmptyText.setText("暂无相关资源");
            showState("empty");
        } else {
            showState("content");
        }
    }

    /**
     * Resets paging, empties the list and shows the loading page, then requests page 0. It clears
     * loading first so a request still in flight cannot block it; requestSeq then drops that older
     * response.
     */
    private void reloadData() {
        currentPage = 0;
        fetchedCount = 0;
        finished = false;
        loading = false;
        albumData.clear();
        albumAdapter.notifyDataSetChanged();
        showState("loading");
        loadAlbumData();
    }

    /**
     * Requests the next page with the current filters and appends the result to albumData. Only
     * one request runs at a time, and only the response matching the latest requestSeq is applied.
     */
    private void loadAlbumData() {
        // Both the scroll listener and reloadData come through here. This guard keeps one current
        // request at a time and stops after the last page. reloadData clears finished and loading
        // first so a reload is never blocked; an older response is then ignored.
        if (loading || finished) return;
        loading = true;
        // Captures the request number so the callbacks can tell whether a newer request has
        // replaced this one.
        final int seq = ++requestSeq;
        // Only an empty list switches the view; when more pages load, the current items stay
        // visible.
        if (albumData.isEmpty()) refreshStateView();

        Map<String, Object> params = new HashMap<>();
        params.put("currentPage", currentPage);
        // Pages are 999 items, so most lists arrive in one request. For example, count 1200 takes
        // pages 0 and 1: 999 items, then 201.
        params.put("pageSize", 999);
        params.put("orderColumn", "id");
        params.put("orderBy", "desc");

        List<Map<String, String>> conditions = new ArrayList<>();
        // albumType defaults to 1, so this condition is present unless the extra was 0 or
        // negative.
        if (albumType > 0) {
            Map<String, String> c = new HashMap<>();
            c.put("column", "type");
            c.put("operator", "eq");
            c.put("value", String.valueOf(albumType));
            conditions.add(c);
        }

        // The school entry filters on isSchoolAlbum and never on typeId. A first-level category
        // with sub-category "全部" adds neither condition.
        if (selectedTypeId == -1) {
            // 校本资源：添加 isSchoolAlbum = 1 条件
            Map<String, String> schoolCond = new HashMap<>();
            schoolCond.put("column", "isSchoolAlbum");
            schoolCond.put("operator", "eq");
            schoolCond.put("value", "1");
            conditions.add(schoolCond);
        } else if (selectedSubTypeId > 0) {
            Map<String, String> c = new HashMap<>();
            c.put("column", "typeId");
            c.put("operator", "eq");
            c.put("value", String.valueOf(selectedSubTypeId));
            conditions.add(c);
        }

        // 添加标签筛选条件
        conditions.addAll(getTagConditions());
        // Tag conditions follow the type and category conditions, one for each group with a
        // selection.
        params.put("condition", conditions);

        Map<String, Object> body = new HashMap<>();
        body.put("param", params);

        request(ApiProvider.getInstance(this).DFService.teacherAlbumGetPage(SetParamsUtil.getRequestBodyfromMap(this, body)),
            new BaseSubscriber<TeacherBaseResponse>(this) {
                @Override public void onNext(TeacherBaseResponse resp) {
                    // A stale response returns before touching loading, the spinner or the list,
                    // because the newer request owns that state.
                    if (seq != requestSeq) return;
                    loading = false;
                    swipe.setRefreshing(false);
                    // The page arrives as a Map; pageData holds the items and count the server's
                    // total. Any other shape appends nothing.
                    if (resp.getRows() instanceof Map) {
                        Map<String, Object> data = (Map<String, Object>) resp.getRows();
                        Object pageDataObj = data.get("pageData");
                        if (pageDataObj instanceof List) {
                            List<Map<String, Object>> pageItems = (List<Map<String, Object>>) pageDataObj;
                            List<TeacherAlbumItem> newItems = new ArrayList<>();
                            for (Map<String, Object> item : pageItems) {
                                newItems.add(TeacherAlbumItem.fromMap(item));
                            }
                            // Sorts only the new page, by edit time or else add time, compared as
                            // strings newest first, then by id descending. Items from earlier
                            // pages stay ahead.
                            Collections.sort(newItems, (a, b) -> {
                                String dayA = !a.editTime.isEmpty() ? a.editTime : a.addTime;
                                String dayB = !b.editTime.isEmpty() ? b.editTime : b.addTime;
                                int compareDate = dayB.compareTo(dayA); // 日期降序
                                if (compareDate != 0) return compareDate;
                                return Integer.compare(b.id, a.id); // 日期相同时，ID降序
                            });
                            albumData.addAll(newItems);
                            fetchedCount += newItems.size();
                            currentPage++;
                            // 过滤掉封面图加载失败的数据，并预缓存有效封面图
                            albumData.removeIf(item -> ResourceCoverFilter.get().isCoverFailed(item.coverUrl));
                            // Before this, items whose cover URL ResourceCoverFilter reports as
                            // failed are removed from the whole list. The list and adapter are
                            // then registered with the filter, along with a callback that redraws
                            // the list.
                            ResourceCoverFilter.get().register(albumData, albumAdapter,
                                    item -> ((TeacherAlbumItem) item).coverUrl,
                                    () -> albumAdapter.notifyDataSetChanged());
                        }
                        // fetchedCount is taken before cover filtering, so removed items still
                        // count toward the total. With count 1200, 999 items leave finished false
                        // and 201 more make it true.
                        if (data.get("count") instanceof Number) {
                            int total = ((Number) data.get("count")).intValue();
                            // The list counts as complete once the received items reach the
                            // server's count. Without a numeric count, finished keeps its previous
                            // value.
                            finished = fetchedCount >= total;
                        }
                    }
                    // An empty result stops scroll paging, so an empty list does not keep asking
                    // for more pages.
                    if (albumData.isEmpty()) finished = true;
                    albumAdapter.notifyDataSetChanged();
                    isFirstLoad = false;
                    refreshStateView();
                }
                @Override public void onError(Throwable e) {
                    // Stale failures are ignored. The error page appears only when nothing is
                    // listed; loaded items stay, and since finished is untouched, scrolling to the
                    // bottom tries again.
                    if (seq != requestSeq) return;
                    loading = false;
                    swipe.setRefreshing(false);
                    isFirstLoad = false;
                    if (albumData.isEmpty()) showState("error");
                    super.onError(e);
                }
            });
    }

    // ═══════════════════════════════════════════
    // 列表适配器
    // ═══════════════════════════════════════════

    private class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumHolder> {
        @Override public AlbumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(TeacherAlbumListActivity.this)
                    .inflate(R.layout.item_teacher_album, parent, false);
            return new AlbumHolder(view);
        }

        /**
         * Binds an album's name, introduction, open count and course count. Counts are shown as
         * plain numbers.
         */
        @Override public void onBindViewHolder(AlbumHolder holder, int position) {
            TeacherAlbumItem item = albumData.get(position);
            holder.tvTitle.setText(item.name);
            holder.tvSub.setText(item.introduce);
            holder.tvOpen.setText(String.valueOf(item.openAmount));
            holder.tvCourse.setText(String.valueOf(item.curriculumAmount));

            // 封面图处理
            if (!item.coverUrl.isEmpty() && item.coverUrl.startsWith("http")) {
                // Only URLs starting with "http" go to GlideUtils; an empty or relative cover
                // shows the headphone drawable.
                GlideUtils.displayImage(TeacherAlbumListActivity.this, holder.ivCover, item.coverUrl);
            } else {
                holder.ivCover.setImageResource(R.drawable.ic_teacher_headphone);
            }

            // Opens TeacherArrangeActivity for this album, passing its id, name, cover URL and
            // introduction plus the current album type.
            holder.itemView.setOnClickListener(v -> {
                // 点击 → 进入排课页面
                Intent intent = new Intent(TeacherAlbumListActivity.this, TeacherArrangeActivity.class);
                intent.putExtra("albumId", item.id);
                intent.putExtra("albumType", albumType);
                intent.putExtra("albumName", item.name);
                intent.putExtra("albumCoverUrl", item.coverUrl);
                intent.putExtra("albumIntroduce", item.introduce);
                startActivity(intent);
            });
        }

        @Override public int getItemCount() { return albumData.size(); }

        class AlbumHolder extends RecyclerView.ViewHolder {
            ImageView ivCover;
            TextView tvTitle, tvSub, tvOpen, tvCourse;
            AlbumHolder(View itemView) {
                super(itemView);
                ivCover = itemView.findViewById(R.id.iv_cover);
                tvTitle = itemView.findViewById(R.id.tv_title);
                tvSub = itemView.findViewById(R.id.tv_subtitle);
                tvOpen = itemView.findViewById(R.id.tv_open_amount);
                tvCourse = itemView.findViewById(R.id.tv_course_amount);
            }
        }
    }

    /** 标签选择对话框中的网格标签列表 */
    private class TagPickerAdapter extends RecyclerView.Adapter<TagPickerAdapter.TagViewHolder> {
        /**
         * The list shown in the dialog: "全部" first, then the group's sonTags.
         */
        private final List<Map<String, Object>> tags;
        private int selectedTagId;
        private final OnTagSelectedListener listener;

        /**
         * selectedTagId is the id highlighted when the dialog opens and changes locally with each
         * tap.
         */
        public TagPickerAdapter(List<Map<String, Object>> tags, int selectedTagId, OnTagSelectedListener listener) {
            this.tags = tags;
            this.selectedTagId = selectedTagId;
            this.listener = listener;
        }

        @Override
        public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag_picker, parent, false);
            return new TagViewHolder(view);
        }

        @Override
        public void onBindViewHolder(TagViewHolder holder, int position) {
            Map<String, Object> tag = tags.get(position);
            int id = intVal(tag.get("id"));
            String name = strVal(tag.get("name"), strVal(tag.get("tagname"), ""));

            holder.tvTagName.setText(name);

            // A tag is highlighted when its id equals the current selection, so 0 highlights "全部".
            // Tags whose id resolves to 0 through intVal are highlighted along with it.
            boolean isSelected = (id == selectedTagId) || (selectedTagId == 0 && id == 0);
            holder.tvTagName.setSelected(isSelected);
            holder.tvTagName.setTextColor(isSelected
                    ? getResources().getColor(android.R.color.white)
                    : getResources().getColor(R.color.text_black_45));

            // Records the tap and redraws the grid to move the highlight, then hands the id and
            // label to the listener.
            holder.itemView.setOnClickListener(v -> {
                selectedTagId = id;
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onTagSelected(id, name);
                }
            });
        }

        @Override
        public int getItemCount() { return tags.size(); }

        class TagViewHolder extends RecyclerView.ViewHolder {
            TextView tvTagName;
            TagViewHolder(View itemView) {
                super(itemView);
                tvTagName = itemView.findViewById(R.id.tv_tag_name);
            }
        }
    }

    /**
     * Callback from the picker grid with the chosen tag's id and label; id 0 means "全部".
     */
    private interface OnTagSelectedListener {
        void onTagSelected(int tagId, String tagName);
    }

    // ═══════════════════════════════════════════
    // 样式工具方法
    // ═══════════════════════════════════════════

    private Button makeFilterBtn(String text, int id, View.OnClickListener listener) {
        // Builds a first-level category button with fixed size, padding and margins. The id
        // argument is not used, and callers set the tag themselves.
        Button btn = new Button(this);
        btn.setText(text);
        btn.setTextSize(13f);
        btn.setAllCaps(false);
        btn.setOnClickListener(listener);
        int pH = dp(14), pV = dp(6);
        btn.setPadding(pH, pV, pH, pV);
        android.widget.LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, dp(7), dp(8), dp(7));
        btn.setLayoutParams(lp);
        return btn;
    }

    /**
     * Selected and unselected first-level buttons differ in both background drawable and text
     * color.
     */
    private void updateBtnStyle(Button btn, boolean selected) {
        if (selected) {
            btn.setBackgroundResource(R.drawable.bg_teacher_tag_selected);
            btn.setTextColor(getResources().getColor(R.color.teacher_tag_selected_text));
        } else {
            btn.setBackgroundResource(R.drawable.bg_teacher_tag_normal);
            btn.setTextColor(getResources().getColor(R.color.teacher_tag_normal_text));
        }
    }

    private void updateTagBtnStyle(Button btn, boolean selected) {
        if (selected) {
            btn.setBackgroundResource(R.drawable.bg_teacher_tag_selected);
            btn.setTextColor(getResources().getColor(R.color.teacher_tag_selected_text));
        } else {
            btn.setBackgroundResource(R.drawable.bg_teacher_tag_normal);
            btn.setTextColor(getResources().getColor(R.color.teacher_tag_normal_text));
        }
    }

    /**
     * Builds the smaller text buttons used for sub-categories and tag groups; as with
     * makeFilterBtn, the id argument is not used.
     */
    private TextView makeSubFilterBtn(String text, int id, View.OnClickListener listener) {
        TextView btn = new TextView(this);
        btn.setText(text);
        btn.setTextSize(12f);
        btn.setGravity(android.view.Gravity.CENTER);
        btn.setPadding(dp(12), dp(4), dp(12), dp(4));
        btn.setOnClickListener(listener);
        android.widget.LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, dp(4), dp(6), dp(4));
        btn.setLayoutParams(lp);
        return btn;
    }

    /**
     * Sets the sub-category and tag button look; the color literals are fixed and not taken from
     * resources.
     */
    private void updateSubTagStyle(TextView btn, boolean selected) {
        if (selected) {
            btn.setBackgroundResource(R.drawable.bg_sub_tag_selected);
            btn.setTextColor(0xFF46A1F8);
        } else {
            btn.setBackgroundResource(R.drawable.bg_sub_tag_normal);
            btn.setTextColor(0xFF666666);
        }
    }

    private void updateSubTagBtnStyle(Button btn, boolean selected) {
        if (selected) {
            btn.setBackgroundResource(R.drawable.bg_sub_tag_selected);
            btn.setTextColor(0xFF46A1F8);
        } else {
            btn.setBackgroundResource(R.drawable.bg_sub_tag_normal);
            btn.setTextColor(0xFF666666);
        }
    }

    /**
     * Converts dp to pixels and truncates. At density 2.75, dp(14) is 38.5, which becomes 38.
     */
    private int dp(int d) {
        return (int) (d * getResources().getDisplayMetrics().density);
    }

    /**
     * Reads map ids that may arrive as numbers or numeric strings; null, other types and
     * unparsable strings return 0, and parse failures are logged.
     */
    private int intVal(Object obj) {
        if (obj instanceof Number) return ((Number) obj).intValue();
        if (obj instanceof String) { try { return Integer.parseInt((String) obj); } catch (Exception e) {
            LogUtil.w("TeacherAlbumListActivity", e.toString());
        } }
        return 0;
    }

    /**
     * Returns the value only when it is a String; numbers and null fall back to def, which is how
     * name lookups fall through to "typename".
     */
    private String strVal(Object obj, String def) {
        return (obj instanceof String) ? (String) obj : def;
    }
}
