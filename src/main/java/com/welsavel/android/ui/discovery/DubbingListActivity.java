/*
 * Shows the albums of one dubbing sub-category in a paged two-column grid, with a filter panel of
 * sort choices and server-provided tags. Tapping an album checks permissions, fetches the first
 * dubbing item of that album, downloads its video and audio when they are not cached, and then
 * opens the dubbing screen. initViewAndData reads the intent extras, then starts getTagList, which
 * builds the title row, and getAlbum(true), which loads page 0. Picks in the panel wait in tmpTag
 * until OK turns them into sortType or into tagBeanList and listCondition. The page counters,
 * filters and pageData are fields shared across these asynchronous callbacks.
 */
package com.welsavel.android.ui.discovery;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welsavel.android.R;
import com.welsavel.android.adapter.CategorySecondGridListAdapter;
import com.welsavel.android.adapter.CategoryTypeListAdapter;
import com.welsavel.android.adapter.CategoryTypeTitleListAdapter;
import com.welsavel.android.adapter.DubbingAlumbListAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.AlumbBean;
import com.welsavel.android.api.model.CategoryBean;
import com.welsavel.android.api.model.TagBean;
import com.welsavel.android.api.response.CourseAlumbResponse;
import com.welsavel.android.api.response.GetAlbumListResponse;
import com.welsavel.android.api.response.GetBySubClassificationIdResponse;
import com.welsavel.android.api.response.SpeckTypeResponse;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.common.TeacherBlockedActivity;
import com.welsavel.android.ui.mine.UnifiedStudyRecordActivity;
import com.welsavel.android.ui.oraltest.obs.OnDownloadListener;
import com.welsavel.android.ui.oraltest.utils.DownloadUtil;
import com.welsavel.android.utils.DubbingPathUtil;
import com.welsavel.android.utils.ResourceCoverFilter;
import com.welsavel.android.utils.SetParamsUtil;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vondear.rxtool.RxSPTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.http.BaseSubscriber;

/**
 * Helpers such as request, showDialog, showToast, isTeacher, setCenterText, setRightBtn and
 * rootView are not declared here, so they come from BaseDbActivity.
 */
public class DubbingListActivity extends BaseDbActivity {
    /**
     * Zero-based page index for getAlbum. A refresh resets it to 0 and a load-more increments it
     * first. A failed or empty load-more then rolls it back, so the next pull asks for the same
     * page again. After an empty refresh it drops to -1, so the next load-more asks for page 0.
     */
    private int mCurPage = 0;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.btn_reset)
    Button btn_reset;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    @BindView(R.id.recyview_title)
    RecyclerView recyview_title;
    @BindView(R.id.categoryType_list)
    RecyclerView categoryType_list;
    @BindView(R.id.ll_category_item)
    LinearLayout ll_category_item;

    /**
     * Server tags with one built-in sort group at index 0. It is cleared and rebuilt on every tag
     * response.
     */
    private List<TagBean> mTagList = new ArrayList<>();

    /**
     * Category id sent with every album query. It must hold a decimal number, because getAlbum
     * parses it with Long.valueOf.
     */
    private String mSelCategoryId;
    /**
     * Same entries as mTagList and the data of the title row. It is also sent to the dubbing
     * screen as the tag list when no tag filter has been confirmed.
     */
    List<TagBean> mTitle = new ArrayList<>();
    /**
     * Set only by the OK handler from the three sort labels and cleared by reset. getAlbum maps 1,
     * 2 and 3 to a column sorted descending and sends no sort for 0.
     */
    private int sortType = 0;//0默认 1播放最多 2最近更新 3最多收藏
    /**
     * Backing list of alumbAdapter. Item clicks index into it by adapter position, so every change
     * to it is followed by notifyDataSetChanged.
     */
    List<AlumbBean> mAlbumList = new ArrayList<>();
    List<CategoryBean> orginalCateBeanList = new ArrayList<>();


    CategorySecondGridListAdapter categoryGridListAdapter;
    DubbingAlumbListAdapter alumbAdapter;
    CategoryTypeTitleListAdapter categoryTypeTitleListAdapter;
    String titlename = "";
    /**
     * Sub-category id from the intent. It is sent as sonTypeId when fetching tags and becomes
     * mSelCategoryId for album queries.
     */
    String typeId = "";
    /**
     * Parsed from the "sonType" JSON extra. It stays an empty list when the extra is missing,
     * cannot be parsed or has no son types.
     */
    List<SpeckTypeResponse.RowsBean.SonTypes> sonTypes = new ArrayList<>();


    /**
     * Tag last picked in the open panel, waiting for OK. It is null before any pick and after a
     * reset.
     */
    TagBean tmpTag;
    /**
     * Rebuilt on each OK from tagBeanList, with one "tagIdArray like <id>" condition per confirmed
     * tag. Every album query sends it.
     */
    List<SetParamsUtil.ParamsBody.ConditionBean> listCondition = new ArrayList<>();//筛选条件

    @Override
    public int getLayoutId() {
        return R.layout.activity_dubbing_list;
    }

    @Override
    public void initViewAndData() {

        //老师登录判断
        if (isTeacher()) {
            // Teacher accounts are sent to the blocked screen, and this activity finishes before
            // any view or request is set up.
            TeacherBlockedActivity.start(this);
            finish();
            return;
        }

        //端判断
        if (isTeacher()) {
            btn_ok.setBackground(getResources().getDrawable(R.drawable.bg_category_type_ok_teacher));
        }

        // A missing or empty extra falls back to a fixed study-record title.
        titlename = getIntent().getStringExtra("titlename");
        if (TextUtils.isEmpty(titlename)) {
            titlename = "趣味配音记录";
        }

        typeId = getIntent().getStringExtra("typeId");

        String sonTypesTmp = getIntent().getStringExtra("sonType");

        if (!TextUtils.isEmpty(sonTypesTmp)) {
            try {
                // Any parse exception is swallowed, and sonTypes keeps its empty default.
                SpeckTypeResponse.RowsBean dataBean = new Gson().fromJson(sonTypesTmp, SpeckTypeResponse.RowsBean.class);
                if (dataBean != null && dataBean.getSonTypes() != null) {
                    sonTypes = dataBean.getSonTypes();
                }

            } catch (Exception e) {
            }
        }

        mSelCategoryId = typeId;
        setCenterText(titlename);
        // The right title-bar button opens the unified study record screen.
        setRightBtn("学习记录", 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            Intent intent= new Intent(DubbingListActivity.this, UnifiedStudyRecordActivity.class);
                startActivity(intent);
            }
        });

        categoryGridListAdapter = new CategorySecondGridListAdapter(orginalCateBeanList);
        categoryGridListAdapter.isFirstOnly(true);
        categoryGridListAdapter.setNotDoAnimationCount(4);
        categoryGridListAdapter.setSelectedId(mSelCategoryId);


        // The tag request is asynchronous. The title row, and with it the filter panel, exists
        // only after its response arrives.
        getTagList();


        // Load-more is off while the content does not fill the screen, so a short first page does
        // not pull page 1 straight away.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);

        // Both gestures go through getAlbum. A refresh restarts at page 0 and replaces the list,
        // and a load-more appends the next page.
        refreshLayout.setOnRefreshListener((refreshLayout) -> {
            getAlbum(true);
        });
        refreshLayout.setOnLoadMoreListener((refreshLayout) -> {
            getAlbum(false);
        });


        alumbAdapter = new DubbingAlumbListAdapter(getApplicationContext(), mAlbumList);
        alumbAdapter.isFirstOnly(true);
        alumbAdapter.setNotDoAnimationCount(4);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        // Two albums per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rvList.setLayoutManager(gridLayoutManager);
        rvList.setAdapter(alumbAdapter);
        // The no-content layout shows whenever mAlbumList is empty.
        alumbAdapter.setEmptyView(R.layout.activity_no_content, rvList);
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both storage management and audio recording must already be granted. Otherwise
                // the explanation popup with text set 3 is shown, and the album opens only if the
                // request grants all of them.
                if (!XXPermissions.isGranted(DubbingListActivity.this, Permission.MANAGE_EXTERNAL_STORAGE, Permission.RECORD_AUDIO)) {
                    showQuanXianTips(new QuanXianCallBack() {
                        @Override
                        public void onResult(boolean isAllow) {
                            if (isAllow) {
                                // The numeric album id becomes a string by concatenation and is
                                // used as the albumId condition value in dubList.
                                dubList("" + mAlbumList.get(position).getId());
                            }
                        }
                    }, 3);
                } else {
                    dubList("" + mAlbumList.get(position).getId());
                }

            }
        });
        // The first load asks for page 0 with no tag conditions and the default order.
        getAlbum(true);

    }

    /**
     * Posts sonTypeId for the current sub-category. A successful response rebuilds the title row
     * with the sort group first and the server tags after it, and wires each title to open the
     * filter panel.
     */
    private void getTagList() {
        Map<String, String> headParams = new HashMap<>();
        headParams.put("sonTypeId", typeId);
        request(ApiProvider.getInstance(this).DFService.getTagList(
                SetParamsUtil.getRequestBodyfromParam(this, headParams)
        ), new BaseSubscriber<GetBySubClassificationIdResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onNext(GetBySubClassificationIdResponse getBySubClassificationIdResponse) {
                super.onNext(getBySubClassificationIdResponse);

                // Both lists are cleared first, so a repeated response does not duplicate titles.
                mTagList.clear();
                mTitle.clear();
                List<TagBean> mTag = new ArrayList<>();
                TagBean bofang = new TagBean();
                bofang.setName("播放最多");
                TagBean time = new TagBean();
                time.setName("最近更新");
                TagBean shoucan = new TagBean();
                shoucan.setName("最多收藏");
                mTag.add(bofang);
                mTag.add(time);
                mTag.add(shoucan);
                // The three sort labels are wrapped as son tags of one synthetic group. The panel
                // then shows them like any tag group, and the OK handler recognises them by name.
                TagBean tag = new TagBean();
                tag.setName("综合排序");
                tag.setSonTags(mTag);
                mTagList.add(tag);

                // Server rows follow the sort group, so their order in the row matches the
                // response.
                mTagList.addAll(getBySubClassificationIdResponse.getRows());

                mTitle.addAll(mTagList);

                categoryTypeTitleListAdapter = new CategoryTypeTitleListAdapter(R.layout.adapter_category_type, mTitle, DubbingListActivity.this);
                recyview_title.setAdapter(categoryTypeTitleListAdapter);
                // One column per title keeps all titles on a single row. For example, the sort
                // group plus three server tags gives four columns, and an empty response gives one
                // column holding only the sort group.
                int spanCount = mTitle.size();
                GridLayoutManager gridLayoutManager = new GridLayoutManager(DubbingListActivity.this, spanCount);
                recyview_title.setLayoutManager(gridLayoutManager);

                categoryTypeTitleListAdapter.onClickListener(new CategoryTypeTitleListAdapter.OnTagClickListener() {
                    @Override
                    public void onTagClick(TagBean tag, String name) {
                        // The tapped title is highlighted by name, and both branches open the same
                        // panel for that tag.
                        categoryTypeTitleListAdapter.setChecked(name);
                        if (name.equals("综合排序")) {
                            showPopCategoryTypeDetail(tag);
                        } else {
                            showPopCategoryTypeDetail(tag);
                        }
                    }
                });

            }

            // Errors are dropped without calling super, so the title row is simply never built.
            @Override
            public void onError(Throwable e) {
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the global menu name when the screen is destroyed.
        GlobalVariable.APP_FIND_MENU_NAME = "";
    }

    /**
     * Tags confirmed with OK, at most one per parent id. Reset clears it, it is handed to each new
     * panel adapter, and it is sent to the dubbing screen when not empty.
     */
    List<TagBean> tagBeanList = new ArrayList<>();

    /**
     * Opens the inline filter panel with the son tags of the given title in a four-column grid,
     * using a new adapter each time. A pick only stores tmpTag and highlights it by name, and
     * nothing is applied until OK.
     */
    public void showPopCategoryTypeDetail(TagBean tag) {
        ll_category_item.setVisibility(View.VISIBLE);
        CategoryTypeListAdapter categoryTypeListAdapter = new CategoryTypeListAdapter(R.layout.item_category_tag, tag.getSonTags(), tagBeanList);
        categoryType_list.setAdapter(categoryTypeListAdapter);
        GridLayoutManager manager = new GridLayoutManager(DubbingListActivity.this, 4);
        categoryType_list.setLayoutManager(manager);

        categoryTypeListAdapter.onClickListener(new CategoryTypeListAdapter.OnTagClickListener() {
            @Override
            public void onTagClick(TagBean tag) {
                tmpTag = tag;
                categoryTypeListAdapter.setCheckTag(tag.getName());
            }
        });

    }


    /**
     * 获取专辑数据
     */
    private void getAlbum(boolean needRefresh) {
        if (needRefresh) {
            mCurPage = 0;
        } else {
            mCurPage++;
        }

        String id = mSelCategoryId;
        List<SetParamsUtil.ParamsBody.SortBean> sortBeanList = new ArrayList<>();
        // With sortType 0 an empty sort list is sent. For example, sortType 2 sends a single
        // addTime DESC entry.
        if (sortType != 0) {
            SetParamsUtil.ParamsBody.SortBean sort = new SetParamsUtil.ParamsBody.SortBean();
            if (sortType == 1) {
                sort.setColumn("openAmount");//列名
            } else if (sortType == 2) {
                sort.setColumn("addTime");//列名
            } else if (sortType == 3) {
                sort.setColumn("collectionAmount");//列名
            }
            sort.setDirection("DESC");//排序方式
            sortBeanList.add(sort);
        }
        // Long.valueOf throws NumberFormatException when the id is null or not numeric.
        request(ApiProvider.getInstance(this).DFService.getAlbumByTypeIdAndTagId(
                SetParamsUtil.getRequesrBodyFromJson(this, SetParamsUtil.getParamsBody(
                        Long.valueOf(id),
                        listCondition,
                        sortBeanList,
                        mCurPage,
                        10))),
                new BaseSubscriber<GetAlbumListResponse>(this) {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();

                        // The view field is null-checked before the refresh indicator is stopped.
                        if (refreshLayout != null) {
                            if (needRefresh) {
                                refreshLayout.finishRefresh();
                                // Load-more is switched back on after every finished refresh.
                                refreshLayout.setEnableLoadMore(true);
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed load-more undoes the page increment, so the retry asks for the
                        // same page. A failed refresh keeps the old list and leaves the page at 0.
                        if (!needRefresh) {
                            mCurPage--;
                        }
                        if (refreshLayout != null) {
                            if (needRefresh) {
                                refreshLayout.finishRefresh();
                                refreshLayout.setEnableLoadMore(true);
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onNext(GetAlbumListResponse getAlbumListResponse) {
                        super.onNext(getAlbumListResponse);


                        if (needRefresh) {
                            // A refresh replaces the list, while a load-more appends to it.
                            mAlbumList.clear();
                        }

                        mAlbumList.addAll(getAlbumListResponse.getRows().getPageData());
                        // Albums whose cover URL ResourceCoverFilter reports as failed are removed
                        // before display.
                        mAlbumList.removeIf(bean -> ResourceCoverFilter.get().isCoverFailed(bean.getCoverUrl()));

                        // The filter is given the list, the adapter, a cover-URL getter for each
                        // album and a callback that redraws the adapter.
                        ResourceCoverFilter.get().register(mAlbumList, alumbAdapter,
                                bean -> ((AlumbBean) bean).getCoverUrl(), () -> alumbAdapter.notifyDataSetChanged());
                        alumbAdapter.notifyDataSetChanged();
                        // The rollback uses the raw page size, not the size after cover filtering.
                        // For example, with pages 0 and 1 loaded, a load-more asks for page 2, and
                        // an empty reply sets mCurPage back to 1 so the next pull asks for 2
                        // again.
                        if (getAlbumListResponse.getRows().getPageData().size() == 0) {
                            mCurPage--;
                        }

                    }
                }

        );

    }

    /**
     * Never changed here, so dubList always asks for the first page.
     */
    private int curPage = 0;

    /**
     * Queries dubbing items with albumId equal to the given value, sorted by sortNum ascending.
     * The first item becomes pageData. If its local files are missing it starts the download
     * chain, and otherwise it opens the dubbing screen directly.
     */
    private void dubList(String name) {
        SetParamsUtil.ParamsBody mBody = new SetParamsUtil.ParamsBody();
        List<SetParamsUtil.ParamsBody.ConditionBean> conditionBeans = new ArrayList<>();
        SetParamsUtil.ParamsBody.ConditionBean conditionBean = new SetParamsUtil.ParamsBody.ConditionBean();
        conditionBean.setColumn("albumId");//列名
        conditionBean.setValue(name);
        conditionBean.setOperator("eq");//eq="=" ,like = "like" 

        conditionBeans.add(conditionBean);
        mBody.setCondition(conditionBeans);

        mBody.setCurrentPage(curPage);
        mBody.setPageSize(10);

        /**
         * 排序
         */
        List<SetParamsUtil.ParamsBody.SortBean> sorts = new ArrayList<>();
        SetParamsUtil.ParamsBody.SortBean sort = new SetParamsUtil.ParamsBody.SortBean();
        sort.setColumn("sortNum");//列名
        sort.setDirection("asc");//排序方式
        sorts.add(sort);
        mBody.setSort(sorts);

        // An empty header map is passed to the request.
        Map<String, String> headParams = new HashMap<>();

        request(ApiProvider
                        .getInstance(this).DFService.dubList(headParams,
                        SetParamsUtil.getRequesrBodyFromJson(this, SetParamsUtil.getParamsBody(
                                conditionBeans,
                                sorts,
                                curPage,
                                10)))
                , new BaseSubscriber<CourseAlumbResponse>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(CourseAlumbResponse courseAlumbResponse) {
                        super.onNext(courseAlumbResponse);
                        // A null or empty page ends here with no message to the user.
                        if (courseAlumbResponse.getRows().getPageData() != null && courseAlumbResponse.getRows().getPageData().size() > 0) {
                            // pageData is read by downloadMp4, downloadMp3 and startDubbing, so it
                            // must be set before any of them runs.
                            pageData = courseAlumbResponse.getRows().getPageData().get(0);
                            // Whether anything is downloaded depends only on the local resource
                            // check for this album id.
                            if (!DubbingPathUtil.dubingFileResExists(pageData.getAlbumId())) {
                                downloadMp4();
                            } else {
                                startDubbing();
                            }


                        }




                    }
                });
    }

    CourseAlumbResponse.PageData pageData = null;

    /**
     * First step of the download chain. It shows a progress dialog and saves the item's video to
     * the album's mp4 path. On success the dialog stays open while downloadMp3 runs, and on
     * failure the dialog closes and an error toast is shown.
     */
    public void downloadMp4() {
        showDialog("资源下载中,请稍候");
        DownloadUtil.get().download(pageData.getDubVideo(), DubbingPathUtil.dubbingMp4Path(pageData.getAlbumId()), new OnDownloadListener() {
            @Override
            public void onSuccess() {
                downloadMp3();
            }

            @Override
            public void onFailed() {
                dismissDialog();
                showToast("资源下载失败，请检查网络或清理缓存后重试");
            }

            @Override
            public void onProgress(int progress) {

            }
        });

    }

    /**
     * Passes pageData and a JSON tag list to DubbingStartActivity. The confirmed filter tags are
     * used when there are any, and otherwise the whole title list, including the sort group.
     */
    public void startDubbing() {
        Intent ints = new Intent(DubbingListActivity.this, DubbingStartActivity.class);
        ints.putExtra("data", pageData);
        if (tagBeanList==null||tagBeanList.size()==0){
            ints.putExtra("tag", new Gson().toJson(mTitle));

        }else {
            ints.putExtra("tag", new Gson().toJson(tagBeanList));

        }
        startActivity(ints);
    }

    /**
     * Second step of the download chain, saving the item's audio to the album's mp3 path. The
     * dialog closes on either outcome, and only success opens the dubbing screen.
     */
    public void downloadMp3() {
        DownloadUtil.get().download(pageData.getSound(), DubbingPathUtil.dubbingMp3Path(pageData.getAlbumId()), new OnDownloadListener() {
            @Override
            public void onSuccess() {
                dismissDialog();
                startDubbing();
            }

            @Override
            public void onFailed() {
                dismissDialog();
                showToast("资源下载失败，请检查网络或清理缓存后重试");

            }

            @Override
            public void onProgress(int progress) {

            }
        });

    }


    /**
     * Handles the panel's reset and OK buttons and taps on the panel backdrop. Reset and OK both
     * end with autoRefresh, which fires the refresh listener and so getAlbum(true).
     */
    @OnClick({R.id.btn_reset, R.id.btn_ok, R.id.ll_category_item})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_reset) {
            // Reset drops tag conditions, confirmed tags, the pending pick and the sort together,
            // then reloads from page 0.
            listCondition.clear();
            tagBeanList.clear();
            tmpTag = null;
            sortType = 0;
            refreshLayout.autoRefresh();
            ll_category_item.setVisibility(View.GONE);
            categoryTypeTitleListAdapter.setChecked("取消选中");


        } else if (id == R.id.btn_ok) {

            // tmpTag is cleared by reset, so an OK press after a reset asks for a new pick.
            if (tmpTag == null) {
                showToast("请选择筛选项");
                return;
            }
            // A pick with an empty name changes no filter, but the list still reloads and the
            // panel closes.
            if (!TextUtils.isEmpty(tmpTag.getName())) {
                // Sort labels change only sortType and leave the tag filters as they are. Any
                // other name is treated as a tag filter.
                if (tmpTag.getName().equals("播放最多")) {
                    sortType = 1;
                } else if (tmpTag.getName().equals("最近更新")) {
                    sortType = 2;
                } else if (tmpTag.getName().equals("最多收藏")) {
                    sortType = 3;
                } else {

                    // A tag replaces a confirmed tag with the same parent id, or is added
                    // otherwise. For example, with tag A under parent 5 confirmed, a pick under
                    // parent 5 replaces A, while a pick under parent 7 is appended.
                    if (tagBeanList.size() != 0) {
                        // 同一父分类的标签替换，否则追加一次
                        boolean replaced = false;
                        for (int i = 0; i < tagBeanList.size(); i++) {
                            if (tmpTag.getParentId() == tagBeanList.get(i).getParentId()) {
                                tagBeanList.set(i, tmpTag);
                                replaced = true;
                                break;
                            }
                        }
                        if (!replaced) {
                            tagBeanList.add(tmpTag);
                        }
                    } else {
                        tagBeanList.add(tmpTag);
                    }
                }

                // The conditions are rebuilt from scratch, so replaced tags do not linger.
                // Confirmed tags 12 and 30 give two separate "tagIdArray like" conditions.
                listCondition.clear();
                for (int i = 0; i < tagBeanList.size(); i++) {
                    SetParamsUtil.ParamsBody.ConditionBean condition = new SetParamsUtil.ParamsBody.ConditionBean();
                    condition.setColumn("tagIdArray");
                    condition.setOperator("like");
                    condition.setValue("" + tagBeanList.get(i).getId());
                    listCondition.add(condition);
                }
            }
            // The reload also runs when only the sort changed, starting again from page 0.
            refreshLayout.autoRefresh();
            ll_category_item.setVisibility(View.GONE);
            categoryTypeTitleListAdapter.setChecked("取消选中");


        } else if (id == R.id.ll_category_item) {
            // 关闭筛选条件弹窗
            ll_category_item.setVisibility(View.GONE);
            categoryTypeTitleListAdapter.setChecked("取消选中");

        }
    }


    /**
     * The tag picks the explanation text and the permission set: 0 asks for camera and storage, 1
     * and 2 for camera, 3 for storage and audio recording, and any other value for storage. Cancel
     * reports false. Sure closes the popup, then requests the permissions, saves a preference flag
     * when all are granted, and reports the result.
     */
    public void showQuanXianTips(QuanXianCallBack quanXianCallBack, int tag) {
        View contentView = getLayoutInflater().inflate(R.layout.pop_quanxian_tips, null, false);
        TextView tvTitle = contentView.findViewById(R.id.title);
        tvTitle.setText(tag == 0 ? "应用需要获取您的相关权限，是否确定授予权限？\n相机权限：用于拍照更换头像,文件管理权限/存储权限：用于选择本地图片更换头像"
                : tag == 1 ? "应用需要获取您的相关权限，是否确定授予权限？\n相机权限：用于图片识别作文评测"
                : tag == 2 ? "应用需要获取您的相关权限，是否确定授予权限？\n相机权限：用于扫描二维码绑定设备产品"
                : tag == 3 ? "应用需要获取您的相关权限，是否确定授予权限？\n录音权限：录制音频用于口语分数评测。文件管理权限/存储权限：保存录音文件，生成您的相关学习报告"
                : tag == 4 ? "应用需要获取您的相关权限，是否确定授予权限？\n文件管理权限/存储权限：下载应用存储本地更新升级"
                : "应用需要获取您的相关权限，是否确定授予权限？\n");
        // Width and height of -1 fill the parent, and the true argument makes the popup focusable.
        PopupWindow mPopupWindow = new PopupWindow(contentView, -1, -1, true);

        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) contentView.findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quanXianCallBack.onResult(false);
                mPopupWindow.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();

                if (tag == 0) {
                    XXPermissions.with(DubbingListActivity.this)
                            .permission(Permission.CAMERA)
                            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // A partial grant reports false and saves no flag.
                                    if (all) {
                                        quanXianCallBack.onResult(true);
                                        RxSPTool.putString(DubbingListActivity.this, "SP_KEY_QUANXIAN_XIANGJI", "true");
                                    } else {
                                        quanXianCallBack.onResult(false);
                                    }
                                }
                                @Override
                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                    // A plain denial calls no callback, so the caller's pending
                                    // action, such as opening an album, just never runs. Only a
                                    // permanent denial reports false and opens the system
                                    // permission settings.
                                    if (doNotAskAgain) {
                                        quanXianCallBack.onResult(false);
                                        XXPermissions.startPermissionActivity(getApplicationContext(), permissions);
                                    }
                                }
                            });
                } else if (tag <= 2 && tag > 0) {
                    // Covers tags 1 and 2, which ask for the camera only.
                    XXPermissions.with(DubbingListActivity.this)
                            .permission(Permission.CAMERA)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        quanXianCallBack.onResult(true);
                                        RxSPTool.putString(DubbingListActivity.this, "SP_KEY_QUANXIAN_XIANGJI", "true");
                                    } else {
                                        quanXianCallBack.onResult(false);
                                    }
                                }
                                @Override
                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                    if (doNotAskAgain) {
                                        quanXianCallBack.onResult(false);
                                        XXPermissions.startPermissionActivity(getApplicationContext(), permissions);
                                    }
                                }
                            });
                } else if (tag == 3) {
                    // Tag 3 is the set this screen's album clicks request.
                    XXPermissions.with(DubbingListActivity.this)
                            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                            .permission(Permission.RECORD_AUDIO)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        quanXianCallBack.onResult(true);
                                        RxSPTool.putString(DubbingListActivity.this, "SP_KEY_QUANXIAN_LUYINCUNCHU", "true");
                                    } else {
                                        quanXianCallBack.onResult(false);
                                    }

                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                    if (doNotAskAgain) {
                                        quanXianCallBack.onResult(false);
                                        XXPermissions.startPermissionActivity(DubbingListActivity.this, permissions);
                                    }
                                }
                            });
                } else {
                    // Any other tag, including 4 and negative values, asks for storage only.
                    XXPermissions.with(DubbingListActivity.this)
                            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        quanXianCallBack.onResult(true);
                                        RxSPTool.putString(DubbingListActivity.this, "SP_KEY_QUANXIAN_CUNCHU", "true");
                                    } else {
                                        quanXianCallBack.onResult(false);
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                    if (doNotAskAgain) {
                                        quanXianCallBack.onResult(false);
                                        XXPermissions.startPermissionActivity(DubbingListActivity.this, permissions);
                                    }

                                }
                            });

                }
            }
        });
        mPopupWindow.setOutsideTouchable(true); // 设置PopupWindow可触摸区域外部
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000)); // 设置PopupWindow背景色
        mPopupWindow.setTouchable(true); // 设置可触动
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

        // The popup is centred over the activity's root view.
        mPopupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);

    }

    /**
     * Receives true only after every permission requested for the chosen tag has been granted.
     */
    public interface QuanXianCallBack {
        void onResult(boolean isAllow);
    }



}
