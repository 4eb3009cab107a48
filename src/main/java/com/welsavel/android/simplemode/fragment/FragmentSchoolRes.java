/*
 * Shows a school's album library with a row of filter titles, a drop-down tag panel and a paged,
 * pull-to-refresh album list. On start it loads the tag groups and the school header; the first
 * album page is requested only once the tag groups arrive. Picking a tag in the panel either sets
 * the sort column or replaces the chosen tag for that parent group, rebuilds the query conditions
 * and triggers a refresh. Album pages are ten rows each, and `mCurPage`, `sortType` and
 * `listCondition` are shared state read by every album request.
 */
package com.welsavel.android.simplemode.fragment;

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
import com.welsavel.android.api.response.GetAlbumListResponse;
import com.welsavel.android.api.response.GetBySubClassificationIdResponse;
import com.welsavel.android.api.response.SchoolDetailResponse;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.ui.alumb.AlumbDetailActivity;
import com.welsavel.android.ui.common.TeacherBlockedActivity;
import com.welsavel.android.ui.discovery.SpokenAlumbDetailActivity;
import com.welsavel.android.utils.GlideUtils;
import com.welsavel.android.utils.SetParamsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.base.BaseFragment;
import me.hz.framework.http.BaseSubscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FragmentSchoolRes extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.refreshLayout_school_type)
    SmartRefreshLayout refreshLayoutSchoolType;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.recyview_typetitle)
    RecyclerView recyview_typetitle;
    AlumbSchoolListAdapter alumbAdapter;
    /**
     * Backing list of the album adapter; a refresh clears it and a load-more appends to it.
     */
    List<AlumbBean> mAlbumList = new ArrayList<>();
    /**
     * Title groups: a local sort group first, then the server's tag groups.
     */
    private List<TagBean> mTagList;
    /**
     * Zero-based page index, moved before each album request and stepped back when a load-more
     * fails.
     */
    private int mCurPage = 0;
    CategoryTypeSchoolShareTitleListAdapter categoryTypeTitleListAdapter;
    /**
     * 0 means no sort clause; 1, 2 and 3 pick the play count, add time and collection count
     * columns in `getAlbum`.
     */
    private int sortType = 0;
    List<TagBean> mTitle = new ArrayList<>();
    /**
     * One "like" condition per selected tag, rebuilt on each tag pick and sent with every album
     * request.
     */
    List<SetParamsUtil.ParamsBody.ConditionBean> listCondition = new ArrayList<>();
    /**
     * Selected filter tags, at most one kept per parent id by the replace step in the tag click
     * handler.
     */
    List<TagBean> tagBeanList = new ArrayList<>();
    TagBean tmpTag;
    @BindView(R.id.img_logo)
    ImageView img_logo;
    @BindView(R.id.tv_schoolname)
    TextView tv_schoolname;
    @BindView(R.id.ll_category_item)
    LinearLayout ll_category_item;

    @BindView(R.id.categoryType_list)
    RecyclerView categoryType_list;

    @Override
    public int setContent() {
        return R.layout.fragment_shcool_res;
    }

    @Override
    public void initViewAndData() {
        mTagList = new ArrayList<>();
        // Load-more is disabled while the list does not fill the screen, so a short first page
        // does not page on its own.
        refreshLayoutSchoolType.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayoutSchoolType.setEnableLoadMore(true);
        refreshLayoutSchoolType.setEnableRefresh(true);
        // Pull-down reloads page 0 with the current sort and conditions; pull-up fetches the next
        // page.
        refreshLayoutSchoolType.setOnRefreshListener(refreshLayout -> {
            getAlbum(true);
        });
        refreshLayoutSchoolType.setOnLoadMoreListener(refreshLayout -> {
            getAlbum(false);
        });

        alumbAdapter = new AlumbSchoolListAdapter(getContext(), mAlbumList);
        alumbAdapter.isFirstOnly(true);
        alumbAdapter.setNotDoAnimationCount(4);
        alumbAdapter.setSchool(true);

        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(alumbAdapter);
        // Shown by the adapter while `mAlbumList` is empty, for example after a filter that
        // matches nothing.
        alumbAdapter.setEmptyView(R.layout.activity_no_content, rvList);
        // Routes a tapped album by its type: 2 and 3 open the spoken detail screen with id and
        // type, 1 and 4 always open the album detail, and any other type opens the album detail
        // except for teachers. For example, a type 5 album tapped by a user with role 1 goes to
        // the blocked screen.
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mAlbumList.get(position).getType() == 3 || mAlbumList.get(position).getType() == 2) {
                    if(isTeacher()){
                        TeacherBlockedActivity.start(getContext());
                    }else {
                        Intent intent = new Intent(getContext(), SpokenAlumbDetailActivity.class);
                        intent.putExtra("_id", "" + mAlbumList.get(position).getId());
                        intent.putExtra("_type", "" + mAlbumList.get(position).getType());
                        startActivity(intent);
                    }

                } else {
                    // Types 1 and 4 skip the teacher check.
                    if (mAlbumList.get(position).getType() == 1 || mAlbumList.get(position).getType() == 4) {
                        //类型1、4直接跳转AlumbDetailActivity
                        Intent intent = new Intent(getContext(), AlumbDetailActivity.class);
                        intent.putExtra("_id", "" + mAlbumList.get(position).getId());
                        startActivity(intent);
                    } else {
                        if(isTeacher()){
                            TeacherBlockedActivity.start(getContext());
                        }else {
                            Intent intent = new Intent(getContext(), AlumbDetailActivity.class);
                            intent.putExtra("_id", "" + mAlbumList.get(position).getId());
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        // The album list is not loaded here; `getSchoolType` loads it after the titles are built.
        getSchoolType(true);
        getSchoolById();
    }

    /**
     * Fetches tag groups with sonTypeId -1, rebuilds the title row and its adapter, then loads
     * albums with the given refresh flag.
     */
    private void getSchoolType(boolean isRefresh) {
        Map<String, String> param = new HashMap<>();
        param.put("sonTypeId", "-1");
        request(ApiProvider.getInstance(getContext()).DFService.getSonTagList(SetParamsUtil.getRequestBodyfromParam(getContext(), param)),
                new BaseSubscriber<GetBySubClassificationIdResponse>(getContext()) {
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
                        // Both lists are cleared so a repeated call does not duplicate titles.
                        mTagList.clear();
                        mTitle.clear();
                        //手动添加播放最多等排序项
                        List<TagBean> list = new ArrayList<>();
                        TagBean tagBean0 = new TagBean();
                        tagBean0.setName("播放最多");
                        TagBean tagBean1 = new TagBean();
                        tagBean1.setName("最近更新");
                        TagBean tagBean2 = new TagBean();
                        tagBean2.setName("最多收藏");
                        list.add(tagBean0);
                        list.add(tagBean1);
                        list.add(tagBean2);
                        TagBean tagBean3 = new TagBean();
                        tagBean3.setName("综合排序");
                        tagBean3.setSonTags(list);
                        mTagList.add(tagBean3);
                        // Server groups follow the sort group, so the sort group is always the
                        // first title.
                        mTagList.addAll(response.getRows());
                        mTitle.addAll(mTagList);
                        categoryTypeTitleListAdapter = new CategoryTypeSchoolShareTitleListAdapter(R.layout.adapter_category_schoolsare_type, mTitle,getContext());
                        recyview_typetitle.setAdapter(categoryTypeTitleListAdapter);
                        //设置排版格式
                        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), mTitle.size());
                        recyview_typetitle.setLayoutManager(layoutManager);
                        categoryTypeTitleListAdapter.onClickListener(new CategoryTypeSchoolShareTitleListAdapter.OnTagClickListener() {
                            @Override
                            public void onTagClick(TagBean tagBean, String title) {
                                // Marks the tapped title, then opens the panel with that group's
                                // child tags.
                                categoryTypeTitleListAdapter.setChecked(title);
                                //显示相关item的list
                                if (title.equals("综合排序")) {
                                    showPopCategoryTypeDetail(tagBean);
                                } else {
                                    showPopCategoryTypeDetail(tagBean);
                                }
                            }
                        });
                        // Albums are loaded only after the tags arrive; if this request fails, no
                        // first page is fetched until a manual refresh.
                        getAlbum(isRefresh);
                    }
                });
    }

    /**
     * Opens the overlay panel listing a group's child tags; the panel adapter also gets
     * `tagBeanList` so it can see the current selection.
     */
    public void showPopCategoryTypeDetail(TagBean tagBean) { //显示传入大类的子类tag列表
        //改布局item显示的list
        ll_category_item.setVisibility(View.VISIBLE);
        CategorySchoolTypeListAdapter listAdapter = new CategorySchoolTypeListAdapter(R.layout.item_schoolshare_tag, tagBean.getSonTags(),tagBeanList);
        categoryType_list.setAdapter(listAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        categoryType_list.setLayoutManager(layoutManager);
        /**
         * 选择添加tag
         * */
        listAdapter.onClickListener(tmpTag -> {
            // The picked tag is kept in the field so the checks below read the same object.
            FragmentSchoolRes.this.tmpTag = tmpTag;
            // The three sort names only change `sortType`; they never enter the tag filter.
            if(FragmentSchoolRes.this.tmpTag.getName().equals("播放最多")){
                FragmentSchoolRes.this.sortType = 1;
            }else if(FragmentSchoolRes.this.tmpTag.getName().equals("最近更新")){
                FragmentSchoolRes.this.sortType = 2;
            }else if(FragmentSchoolRes.this.tmpTag.getName().equals("最多收藏")){
                FragmentSchoolRes.this.sortType = 3;
            }else {
                //按照标签筛选
                //判断是否添加过
                if(tagBeanList.size()!=0){
                    //原来有数据,就判断是否有任意parenId重复的数据,如果有替换,如果没有就添加
                    boolean replaced = false;
                    // Every selected tag with the same parent id is swapped for the new one, so
                    // picking C (parent 5) over [A (parent 5), B (parent 7)] gives [C, B].
                    for (int i = 0; i < tagBeanList.size(); i++) {
                        if(FragmentSchoolRes.this.tmpTag.getParentId() == tagBeanList.get(i).getParentId()){
                            tagBeanList.set(i,tmpTag);
                            replaced = true;
                        }
                    }
                    // No tag shared the parent id, so the new tag is appended as a new filter
                    // group.
                    if (!replaced) {
                        tagBeanList.add(FragmentSchoolRes.this.tmpTag);
                    }
                }else {
                    //原来没有数据，直接添加
                    tagBeanList.add(FragmentSchoolRes.this.tmpTag);
                }

            }
            // Conditions are rebuilt from the whole selection, so [C, B] yields two "like"
            // conditions on tagIdArray, one per tag id.
            listCondition.clear();
            for (int i = 0; i < tagBeanList.size(); i++) {
                //每个已选标签生成一个like条件
                SetParamsUtil.ParamsBody.ConditionBean conditionBean = new SetParamsUtil.ParamsBody.ConditionBean();
                conditionBean.setColumn("tagIdArray");
                conditionBean.setOperator("like");
                conditionBean.setValue(""+tagBeanList.get(i).getId());
                listCondition.add(conditionBean);
            }
            // Runs the refresh listener, which calls `getAlbum(true)` with the new sort and
            // conditions, then hides the panel.
            refreshLayoutSchoolType.autoRefresh();
            ll_category_item.setVisibility(View.GONE);
        });

    }

    /**
     * Requests one page of up to 10 albums for type id -1 with the current conditions and sort,
     * then updates the list and the refresh footer.
     */
    private void getAlbum(boolean isRefresh) {
        if (isRefresh) {
            // A refresh always restarts from the first page.
            mCurPage = 0;
        } else {
            // The page moves before the request; `onError` undoes this for load-more.
            mCurPage += 1;
        }
        //设置排序
        List<SetParamsUtil.ParamsBody.SortBean> listSort = new ArrayList<>();
        // With `sortType` 0 the sort list stays empty and the order is left to the server.
        if(sortType!=0){
            SetParamsUtil.ParamsBody.SortBean sortBean = new SetParamsUtil.ParamsBody.SortBean();
            if(sortType==1){//播放最多排序
                sortBean.setColumn("openAmount");
            }else if(sortType==2){//最近更新
                sortBean.setColumn("addTime");
            }else if(sortType==3){//最多收藏
                sortBean.setColumn("collectionAmount");
            }
            // Every chosen sort is descending, so the highest counts or the newest add time come
            // first.
            sortBean.setDirection("DESC");
            listSort.add(sortBean);

        }
        request(ApiProvider.getInstance(getContext()).DFService.getAlbumByTypeIdAndTagId
                (SetParamsUtil.getRequesrBodyFromJson(getContext(), SetParamsUtil.getParamsBody(Long.valueOf("-1"), listCondition, listSort, mCurPage, 10))),
                new BaseSubscriber<GetAlbumListResponse>(getContext()) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The refresh layout is null once the views are unbound, so a response
                        // arriving after that skips the UI calls.
                        if (refreshLayoutSchoolType != null) {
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
                        // A failed load-more steps the page back, so after page 2 fails the index
                        // returns to 1 and the next pull asks for page 2 again.
                        if (!isRefresh) {
                            mCurPage -= 1;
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
                    public void onNext(GetAlbumListResponse getAlbumListResponse) {
                        super.onNext(getAlbumListResponse);
                        // A refresh replaces the list; a load-more appends.
                        if (isRefresh) {
                            mAlbumList.clear();
                        }
                        mAlbumList.addAll(getAlbumListResponse.getRows().getPageData());
                        alumbAdapter.notifyDataSetChanged();
                        // A page shorter than the page size ends paging, for example 7 rows sets
                        // the no-more-data footer.
                        if (refreshLayoutSchoolType != null && getAlbumListResponse.getRows().getPageData().size() < 10) {
                            refreshLayoutSchoolType.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    //在io线程请求，主线程回调
    @Override
    public void request(Observable mObservable, BaseSubscriber mSubscriber) {
        // Runs the call on the IO scheduler and delivers results on the Android main thread, so
        // every subscriber here can touch views directly.
        mObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber);
    }

    /**
     * 获取学校详细信息
     */
    private void getSchoolById() {
        Map<String, String> param = new HashMap<>();
        // The school id comes from the logged-in user held in `GlobalVariable`.
        param.put("id", "" + GlobalVariable.getLoginUser().getSchoolId());
        request(ApiProvider.getInstance(getContext()).DFService.getSchoolById
                (SetParamsUtil.getRequestBodyfromParam(getContext(), param)), new BaseSubscriber<SchoolDetailResponse>(getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(SchoolDetailResponse schoolDetailResponse) {
                super.onNext(schoolDetailResponse);
                // Without a logo URL the school name text is shown; otherwise only the logo image
                // is loaded and shown.
                if (TextUtils.isEmpty(schoolDetailResponse.getRows().getLogoUrl())) {
                    tv_schoolname.setText(schoolDetailResponse.getRows().getSchoolName());
                    tv_schoolname.setVisibility(View.VISIBLE);
                } else {
                    GlideUtils.displayImage(getContext(), img_logo, schoolDetailResponse.getRows().getLogoUrl());
                    img_logo.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    @OnClick({R.id.tv_upload,R.id.ll_category_item})
    @Override
    public void onClick(View v) {
        // Handles the upload button, which only shows a toast, and taps on the panel overlay.
        switch (v.getId()) {
            case R.id.tv_upload:
                showToast("请前往管理端上传");
                break;
            case R.id.ll_category_item: //点击隐藏层关闭
                ll_category_item.setVisibility(View.GONE);
                // Closing the panel hands the title adapter a fixed label in place of a tapped
                // title.
                categoryTypeTitleListAdapter.setChecked("取消选中");
                break;
        }
    }
    public boolean isTeacher() {
        // A teacher is a logged-in user with role 1; with no logged-in user this returns false.
        return GlobalVariable.getLoginUser()!=null
                && GlobalVariable.getLoginUser().getRole() ==1;
    }
}
