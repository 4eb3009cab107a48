/*
 * Shows a school's shared album list with a filter bar, paged by pull-to-refresh and load-more,
 * and routes each tapped album to a screen chosen by its type. initViewAndData starts two
 * independent requests: the school header, and the tag list, whose success builds the title bar
 * and then loads page 0 of albums. Picking a child tag in the overlay updates the shared sortType,
 * tagBeanList and listCondition, then auto-refreshes so getAlbum rebuilds its query from them.
 * Dubbing albums take a separate path: dubList fetches the album's first entry into pageData, the
 * mp4 and then the mp3 are downloaded if missing, and startDubbing opens the dubbing screen.
 */
package com.welsavel.android.ui.category;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welsavel.android.R;
import com.welsavel.android.adapter.AlumbSchoolListAdapter;
import com.welsavel.android.adapter.CategorySchoolTypeListAdapter;
import com.welsavel.android.adapter.CategoryTypeSchoolShareTitleListAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.AlumbBean;
import com.welsavel.android.api.model.TagBean;
import com.welsavel.android.api.response.CourseAlumbResponse;
import com.welsavel.android.api.response.GetAlbumListResponse;
import com.welsavel.android.api.response.GetBySubClassificationIdResponse;
import com.welsavel.android.api.response.SchoolDetailResponse;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.alumb.AlumbDetailActivity;
import com.welsavel.android.ui.common.TeacherBlockedActivity;
import com.welsavel.android.ui.discovery.DubbingStartActivity;
import com.welsavel.android.ui.discovery.PhoneticLearnActivity;
import com.welsavel.android.ui.discovery.SpokenAlumbDetailActivity;
import com.welsavel.android.ui.oraltest.obs.OnDownloadListener;
import com.welsavel.android.ui.search.SearchActivity;
import com.welsavel.android.ui.oraltest.utils.DownloadUtil;
import com.welsavel.android.utils.DubbingPathUtil;
import com.welsavel.android.utils.GlideUtils;
import com.welsavel.android.utils.SetParamsUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.http.BaseSubscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as its own click listener only for the tag overlay background, bound through the OnClick
 * annotation on onClick.
 */
public class CategorySchoolShareActivity extends BaseDbActivity implements View.OnClickListener {

    /**
     * First dub-list entry for the last tapped dubbing album; set in dubList and read by
     * downloadMp4, downloadMp3 and startDubbing, so those three must run only after dubList has
     * filled it.
     */
    CourseAlumbResponse.PageData pageData = null;

    AlumbSchoolListAdapter alumbAdapter;
    /**
     * Backs alumbAdapter and is indexed directly by click positions; refresh replaces its
     * contents, load-more appends to them.
     */
    List<AlumbBean> mAlbumList = new ArrayList<>();
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout_school_type)
    SmartRefreshLayout refreshLayoutSchoolType;
    @BindView(R.id.recyview_typetitle)
    RecyclerView recyview_typetitle;
    @BindView(R.id.categoryType_list)
    RecyclerView categoryType_list;
    @BindView(R.id.img_back_white)
    ImageView img_back;
    @BindView(R.id.img_logo)
    ImageView img_logo;
    @BindView(R.id.tv_schoolname)
    TextView tv_schoolname;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;
    /**
     * Holds the locally built sort group at index 0 followed by the server's tags; rebuilt on each
     * tag response.
     */
    private List<TagBean> mTagList;
    /**
     * Zero-based page index sent to the album query: refresh sets it to 0 and load-more adds 1. A
     * failed load-more subtracts 1 again, so from page 1 a failed attempt asks for page 2 and
     * leaves the index at 1.
     */
    private int mCurPage = 0;
    /**
     * 0 means no sort column is sent; 1, 2 and 3 select openAmount, addTime and collectionAmount
     * in getAlbum.
     */
    private int sortType = 0;
    CategoryTypeSchoolShareTitleListAdapter categoryTypeTitleListAdapter;
    List<TagBean> tagType = new ArrayList<>();
    @BindView(R.id.img_search)
    ImageView img_search;

    @BindView(R.id.ll_category_item)
    LinearLayout ll_category_item;

    /**
     * Same entries as mTagList; feeds the title adapter and is the fallback tag payload in
     * startDubbing.
     */
    List<TagBean> mTitle = new ArrayList<>();

    @Override
    public void beforeInflateNofit() {
        super.beforeInflateNofit();
        setNoFits();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_category_school_share;
    }


    @Override
    public void initViewAndData() {
        inVisableDbTitleBar();

        if(isTeacher()){
            // Teachers get a different background; everyone else keeps the layout's own.
            ll_bg.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_school_share_teacher));
        }

        img_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CategorySchoolShareActivity.this, SearchActivity.class));
            }
        });

        mTagList = new ArrayList<>();
        // Load-more only triggers once the list is taller than the screen, so a short first page
        // can't fire it by itself.
        refreshLayoutSchoolType.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayoutSchoolType.setEnableLoadMore(true);
        refreshLayoutSchoolType.setEnableRefresh(true);
        // Pull-to-refresh and autoRefresh both end here, which restarts paging at page 0 with the
        // current filters.
        refreshLayoutSchoolType.setOnRefreshListener(refreshlayout -> {
            getAlbum(true);
        });
        refreshLayoutSchoolType.setOnLoadMoreListener(refreshlayout -> {
            getAlbum(false);
        });

        alumbAdapter = new AlumbSchoolListAdapter(this, mAlbumList);
        // Items animate only on their first appearance, and the first four skip animation
        // entirely.
        alumbAdapter.isFirstOnly(true);
        alumbAdapter.setNotDoAnimationCount(4);
        alumbAdapter.setSchool(true);

        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(alumbAdapter);

        // The empty layout appears whenever mAlbumList holds no items, including before the first
        // page arrives.
        alumbAdapter.setEmptyView(R.layout.activity_no_content, rvList);

        // Routing by album type: 2 and 3 open the spoken detail with id and type; 7 opens phonetic
        // learning with no extras; 6 goes through dubList; 1 and 4 open the album detail for every
        // user; any other type also opens the album detail.
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Teachers may only open album types 1 and 4
                if (mAlbumList.get(position).getType() == 3) {
                    if(isTeacher()){
                        TeacherBlockedActivity.start(CategorySchoolShareActivity.this);
                        return;
                    }
                    Intent intent = new Intent(getApplicationContext(), SpokenAlumbDetailActivity.class);
                    // The id and type travel as strings, built by appending an empty string to the
                    // numbers.
                    intent.putExtra("_id", mAlbumList.get(position).getId() + "");
                    intent.putExtra("_type", mAlbumList.get(position).getType() + "");
                    startActivity(intent);
                } else if (mAlbumList.get(position).getType() == 2) {
                    if(isTeacher()){
                        TeacherBlockedActivity.start(CategorySchoolShareActivity.this);
                        return;
                    }
                    Intent intent = new Intent(getApplicationContext(), SpokenAlumbDetailActivity.class);
                    intent.putExtra("_id", mAlbumList.get(position).getId() + "");
                    intent.putExtra("_type", mAlbumList.get(position).getType() + "");
                    startActivity(intent);
                } else if (mAlbumList.get(position).getType() == 7) {
                    if(isTeacher()){
                        TeacherBlockedActivity.start(CategorySchoolShareActivity.this);
                        return;
                    }
                    Intent intent = new Intent(getApplicationContext(), PhoneticLearnActivity.class);
                    startActivity(intent);
                } else if (mAlbumList.get(position).getType() == 6) {
                    if(isTeacher()){
                        TeacherBlockedActivity.start(CategorySchoolShareActivity.this);
                        return;
                    }
                    // No screen opens here; dubList's response decides whether to download
                    // resources first or start dubbing directly.
                    dubList(mAlbumList.get(position).getId()+"");
                }else if (mAlbumList.get(position).getType() == 1 || mAlbumList.get(position).getType() == 4) {
                    Intent intent = new Intent(getApplicationContext(), AlumbDetailActivity.class);
                    intent.putExtra("_id", mAlbumList.get(position).getId() + "");
                    startActivity(intent);
                } else {
                    if(isTeacher()){
                        TeacherBlockedActivity.start(CategorySchoolShareActivity.this);
                        return;
                    }
                    Intent intent = new Intent(getApplicationContext(), AlumbDetailActivity.class);
                    intent.putExtra("_id", mAlbumList.get(position).getId() + "");
                    startActivity(intent);
                }
            }
        });
        // Albums are first requested only after the tags arrive; if this request fails, the list
        // stays empty until the user pulls to refresh.
        getSchoolType(true);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Runs alongside getSchoolType; neither waits for the other.
        getSchoolById();
    }


    private void getSchoolType(boolean showDialog) {
        Map<String, String> map = new HashMap<>();

        map.put("sonTypeId", "-1");
        request(ApiProvider.getInstance(this).DFService.getSonTagList(
                SetParamsUtil.getRequestBodyfromParam(this, map)), new BaseSubscriber<GetBySubClassificationIdResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(GetBySubClassificationIdResponse response) {
                super.onNext(response);
                // Both lists are cleared so a repeated response replaces the bar instead of
                // appending a second copy.
                mTagList.clear();
                mTitle.clear();

                // These three children are the sort choices; their names must match the strings
                // checked in showPopCategoryTypeDetail, or sortType never changes.
                List<TagBean> plist = new ArrayList<>();
                TagBean aa = new TagBean();
                aa.setName("播放最多");
                TagBean bb = new TagBean();
                bb.setName("最近更新");
                TagBean cc = new TagBean();
                cc.setName("最多收藏");

                plist.add(aa);
                plist.add(bb);
                plist.add(cc);

                TagBean tagType = new TagBean();
                tagType.setName("综合排序");
                tagType.setSonTags(plist);
                // The sort group goes in first, so it is always the leftmost title.
                mTagList.add(tagType);

                mTagList.addAll(response.getRows());
                mTitle.addAll(mTagList);

                // The title adapter is rebuilt on every response; onClick depends on it existing,
                // which holds once the overlay has been opened from a title.
                categoryTypeTitleListAdapter = new CategoryTypeSchoolShareTitleListAdapter(R.layout.adapter_category_schoolsare_type, mTitle, CategorySchoolShareActivity.this);
                recyview_typetitle.setAdapter(categoryTypeTitleListAdapter);

                int size = mTitle.size();
                // The span count equals the title count, so all titles share a single row; one
                // sort group plus four server tags gives five columns.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(CategorySchoolShareActivity.this, size);
                recyview_typetitle.setLayoutManager(gridLayoutManager);
                categoryTypeTitleListAdapter.onClickListener(new CategoryTypeSchoolShareTitleListAdapter.OnTagClickListener() {
                    @Override
                    public void onTagClick(TagBean whichTag, String alteTitle) {
                        // Selection is tracked by title text, so two titles with the same name
                        // would highlight together.
                        categoryTypeTitleListAdapter.setChecked(alteTitle);

                        if (alteTitle.equals("综合排序")) {
                            showPopCategoryTypeDetail(whichTag);
                        } else {
                            showPopCategoryTypeDetail(whichTag);
                        }
                    }
                });

                // Loads page 0 only now that the bar exists, with whatever sort and conditions are
                // already set.
                getAlbum(true);

            }
        });
    }


    /**
     * Shows the overlay listing the tapped title's children in one column, passing tagBeanList
     * along with them. Picking a sort child sets sortType and leaves tagBeanList alone; picking
     * any other child updates tagBeanList. Conditions are then rebuilt, the list refreshes and the
     * overlay hides.
     */
    public void showPopCategoryTypeDetail(TagBean tag) {
        ll_category_item.setVisibility(View.VISIBLE);
        CategorySchoolTypeListAdapter categoryTypeListAdapter = new CategorySchoolTypeListAdapter(R.layout.item_schoolshare_tag, tag.getSonTags(), tagBeanList);
        categoryType_list.setAdapter(categoryTypeListAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(CategorySchoolShareActivity.this, 1);
        categoryType_list.setLayoutManager(gridLayoutManager);

        categoryTypeListAdapter.onClickListener(new CategorySchoolTypeListAdapter.OnTagClickListener() {
            @Override
            public void onTagClick(TagBean tag) {
                tmpTag = tag;
                // Sort children are recognised only by name, matching the labels created in
                // getSchoolType.
                if (tmpTag.getName().equals("播放最多")) {
                    sortType = 1;
                } else if (tmpTag.getName().equals("最近更新")) {
                    sortType = 2;
                } else if (tmpTag.getName().equals("最多收藏")) {
                    sortType = 3;
                } else {
                    if (tagBeanList.size() != 0) {
                        // Replace the selected tag of the same group, otherwise append it
                        boolean replaced = false;
                        for (int i = 0; i < tagBeanList.size(); i++) {
                            // Groups are keyed by parentId: with [A (parent 5)], picking B (parent
                            // 5) gives [B]; picking C (parent 7) next gives [B, C].
                            if (tmpTag.getParentId() == tagBeanList.get(i).getParentId()) {
                                tagBeanList.set(i, tmpTag);
                                replaced = true;
                            }
                        }
                        if (!replaced) {
                            tagBeanList.add(tmpTag);
                        }
                    } else {
                        tagBeanList.add(tmpTag);
                    }

                }
                // Conditions are rebuilt from scratch so a replaced tag leaves no stale entry;
                // tags 11 and 23 give two conditions, tagIdArray like "11" and tagIdArray like
                // "23".
                listCondition.clear();
                for (int i = 0; i < tagBeanList.size(); i++) {
                    SetParamsUtil.ParamsBody.ConditionBean c = new SetParamsUtil.ParamsBody.ConditionBean();
                    c.setColumn("tagIdArray");
                    c.setOperator("like");
                    c.setValue(tagBeanList.get(i).getId() + "");
                    listCondition.add(c);
                }

                // Starting the refresh through the layout shows its indicator and routes through
                // the refresh listener, so paging resets to page 0.
                refreshLayoutSchoolType.autoRefresh();
                ll_category_item.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Persist across overlay openings; choosing a sort never changes them, so tag filters and
     * sorting combine.
     */
    List<SetParamsUtil.ParamsBody.ConditionBean> listCondition = new ArrayList<>();
    List<TagBean> tagBeanList = new ArrayList<>();
    TagBean tmpTag;

    /**
     * Requests one page of 10 albums using the shared listCondition, the sort derived from
     * sortType and mCurPage; true resets to page 0 and replaces the list, false fetches the next
     * page and appends it.
     */
    private void getAlbum(boolean isRefresh) {
        if (isRefresh) {
            mCurPage = 0;
        } else {
            mCurPage++;
        }

        List<SetParamsUtil.ParamsBody.SortBean> list = new ArrayList<>();
        // With sortType 2, one sort bean is sent, addTime DESC; with 0 the sort list stays empty.
        if (sortType != 0) {
            SetParamsUtil.ParamsBody.SortBean sortBean = new SetParamsUtil.ParamsBody.SortBean();
            if (sortType  == 1) {
                sortBean.setColumn("openAmount");
            } else if (sortType  == 2) {
                sortBean.setColumn("addTime");
            } else if (sortType  == 3) {
                sortBean.setColumn("collectionAmount");
            }
            sortBean.setDirection("DESC");
            list.add(sortBean);
        }

        request(ApiProvider.getInstance(this).DFService.getAlbumByTypeIdAndTagId(SetParamsUtil.getRequesrBodyFromJson(CategorySchoolShareActivity.this, SetParamsUtil.getParamsBody(Long.valueOf("-1"), listCondition, list, mCurPage, 10))), new BaseSubscriber<GetAlbumListResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                if (refreshLayoutSchoolType != null) {
                    // Ends whichever indicator started this request, so the layout doesn't stay
                    // stuck refreshing or loading.
                    if (isRefresh) {
                        refreshLayoutSchoolType.finishRefresh();
                    } else {
                        refreshLayoutSchoolType.finishLoadMore();
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Undoing the increment lets the next load-more request the same page again.
                if (!isRefresh) {
                    mCurPage--;
                }
                if (refreshLayoutSchoolType != null) {
                    if (isRefresh) {
                        refreshLayoutSchoolType.finishRefresh();
                    } else {
                        refreshLayoutSchoolType.finishLoadMore();
                    }
                }

            }

            @Override
            public void onNext(GetAlbumListResponse response) {
                super.onNext(response);
                if (isRefresh) {
                    // Clearing happens only when the data has arrived, so a failed refresh keeps
                    // the old list visible.
                    mAlbumList.clear();
                }
                mAlbumList.addAll(response.getRows().getPageData());
                alumbAdapter.notifyDataSetChanged();
                // A page shorter than the page size of 10 is taken as the last one; seven items
                // stop load-more at once, while an exact final page of 10 leaves it enabled until
                // an empty page comes back.
                if (response.getRows().getPageData().size() < 10) {
                    refreshLayoutSchoolType.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }


    /**
     * Every request in this screen subscribes on the IO scheduler and delivers on the main thread,
     * so subscriber callbacks can touch views directly.
     */
    @Override
    public void request(Observable observable, BaseSubscriber subscriber) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * Looks up the logged-in user's school and shows its logo when the response has a logo URL,
     * otherwise the school name as text.
     */
    private void getSchoolById() {
        Map map = new HashMap<String, String>();
        map.put("id", GlobalVariable.getLoginUser().getSchoolId() + "");

        request(ApiProvider.getInstance(this).DFService.getSchoolById(SetParamsUtil.getRequestBodyfromParam(this, map)), new BaseSubscriber<SchoolDetailResponse>(this) {


            @Override
            public void onCompleted() {
                super.onCompleted();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(SchoolDetailResponse response) {
                super.onNext(response);

                if (TextUtils.isEmpty(response.getRows().getLogoUrl())) {
                    tv_schoolname.setText(response.getRows().getSchoolName());
                    tv_schoolname.setVisibility(View.VISIBLE);
                } else {
                    GlideUtils.displayImage(CategorySchoolShareActivity.this, img_logo, response.getRows().getLogoUrl());
                    img_logo.setVisibility(View.VISIBLE);
                }

            }
        });
    }


    @OnClick(R.id.ll_category_item)
    @Override
    public void onClick(View v) {
        // Tapping the overlay background closes it and passes a fixed label to the title adapter
        // in place of a title, the same call used to highlight a tapped title.
        if (v.getId() == R.id.ll_category_item) {
            ll_category_item.setVisibility(View.GONE);
            categoryTypeTitleListAdapter.setChecked("取消选中");
        }
    }



    /**
     * Queries entries whose albumId equals the given id, sorted by sortNum ascending, page 0 of
     * 10. Only the first entry is used, to decide between downloading resources and starting
     * dubbing.
     */
    private void dubList(String albumId) {

        SetParamsUtil.ParamsBody params = new SetParamsUtil.ParamsBody();
        List<SetParamsUtil.ParamsBody.ConditionBean> conditionList = new ArrayList<>();
        SetParamsUtil.ParamsBody.ConditionBean conditionBean = new SetParamsUtil.ParamsBody.ConditionBean();
        conditionBean.setColumn("albumId");
        conditionBean.setValue(albumId);
        conditionBean.setOperator("eq");
        conditionList.add(conditionBean);
        params.setCondition(conditionList);
        params.setCurrentPage(0);
        params.setPageSize(10);

        List<SetParamsUtil.ParamsBody.SortBean> sorList = new ArrayList<>();
        SetParamsUtil.ParamsBody.SortBean bean = new SetParamsUtil.ParamsBody.SortBean();
        bean.setColumn("sortNum");
        bean.setDirection("asc");
        sorList.add(bean);
        params.setSort(sorList);

        HashMap<String, String> addrsBody = new HashMap<>();

        // The body sent is built from conditionList and sorList with page 0 and size 10, alongside
        // an empty header map.
        request(ApiProvider.getInstance(this).DFService.dubList(addrsBody, SetParamsUtil.getRequesrBodyFromJson(this, SetParamsUtil.getParamsBody(conditionList, sorList, 0, 10))), new BaseSubscriber<CourseAlumbResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(CourseAlumbResponse response) {
                super.onNext(response);
                // An empty or null page leaves pageData unchanged and nothing opens.
                if (response.getRows().getPageData() != null && response.getRows().getPageData().size() > 0) {
                    pageData = response.getRows().getPageData().get(0);
                    // Resources already on disk for this album skip both downloads.
                    if (!DubbingPathUtil.dubingFileResExists(pageData.getAlbumId())) {
                        downloadMp4();
                    } else {
                        startDubbing();
                    }
                }
            }
        });
    }

    /**
     * First of two chained downloads: the mp4 goes to the album's dubbing path, then downloadMp3
     * runs. A failure at either stage dismisses the dialog and shows a toast.
     */
    public void downloadMp4() {

        showDialog("资源下载中,请稍候");
        DownloadUtil.get().download(pageData.getDubVideo(), DubbingPathUtil.dubbingMp4Path(pageData.getAlbumId()), new OnDownloadListener() {
            @Override
            public void onSuccess() {
                // The dialog stays open through the mp3 download; that stage dismisses it.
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
     * Sends the selected filter tags as JSON when any exist, otherwise every title in the bar,
     * along with pageData.
     */
    public void startDubbing() {
        Intent intent = new Intent(this, DubbingStartActivity.class);
        intent.putExtra("data", pageData);
        if(tagBeanList==null || tagBeanList.size()==0){
            intent.putExtra("tag", new Gson().toJson(mTitle));
        }else{
            intent.putExtra("tag", new Gson().toJson(tagBeanList));
        }
        startActivity(intent);
    }

    /**
     * Second stage of the chain; only its success dismisses the dialog and opens the dubbing
     * screen, so dubbing never starts with only the mp4 downloaded.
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
}
