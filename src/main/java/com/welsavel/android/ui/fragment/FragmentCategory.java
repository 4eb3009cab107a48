/*
 * Shows a two-level category browser with a paged album list and opens the right screen for the
 * album the user taps. Classifications load first. The server's groups plus one local group with
 * id -1 fill the left list, and the chosen group's subcategories fill a four-column grid. Picking
 * a group or subcategory sets mSelCategoryId, and getAlbum reloads the album list for it. getData
 * blocks new picks while a load is running. A tap checks storage and audio permissions, then
 * routes by album type; dubbing albums first fetch their data and download the video and sound
 * files if they are missing.
 */
package com.welsavel.android.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welsavel.android.R;
import com.welsavel.android.adapter.AlumbListAdapter;
import com.welsavel.android.adapter.CategoryGroupItemListAdapter;
import com.welsavel.android.adapter.CategoryGroupListAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.AlumbBean;
import com.welsavel.android.api.model.CategoryBean;
import com.welsavel.android.api.model.TagBean;
import com.welsavel.android.api.response.CourseAlumbResponse;
import com.welsavel.android.api.response.GetAlbumListResponse;
import com.welsavel.android.api.response.GetAllClassificationResponse;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.msg.HomeCategorySeeAll;
import com.welsavel.android.msg.RefreshCategory;
import com.welsavel.android.ui.alumb.AlumbDetailActivity;
import com.welsavel.android.ui.category.CategoryListActivity;
import com.welsavel.android.ui.category.CategorySchoolShareActivity;
import com.welsavel.android.ui.common.TeacherBlockedActivity;
import com.welsavel.android.ui.discovery.DubbingStartActivity;
import com.welsavel.android.ui.discovery.PhoneticLearnActivity;
import com.welsavel.android.ui.discovery.SpokenAlumbDetailActivity;
import com.welsavel.android.ui.oraltest.obs.OnDownloadListener;
import com.welsavel.android.ui.search.SearchActivity;
import com.welsavel.android.ui.oraltest.utils.DownloadUtil;
import com.welsavel.android.utils.DubbingPathUtil;
import com.welsavel.android.utils.SetParamsUtil;
import com.welsavel.android.utils.SetParamsUtil.ParamsBody;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vondear.rxtool.RxSPTool;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import me.hz.framework.base.BaseFragment;
import me.hz.framework.http.BaseSubscriber;

/**
 * Fragment that keeps the selection, paging and loading state shared by the list callbacks, the
 * RxBus handlers and the network callbacks below.
 */
public class FragmentCategory extends BaseFragment implements View.OnClickListener {

    /**
     * Album results for the current selection, backed by mAlbumList.
     */
    @BindView(R.id.rvList)
    RecyclerView rvList;

    /**
     * Top-level groups, backed by categoryBeanList.
     */
    @BindView(R.id.recyview_category_group)
    RecyclerView recyview_category_group;

    /**
     * Subcategories of the selected group, laid out four per row.
     */
    @BindView(R.id.recyview_category_item)
    RecyclerView recyview_category_item;

    /**
     * Pull-to-refresh reloads page 0 and load-more fetches the next page.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Hidden and shown together with the subcategory grid.
     */
    @BindView(R.id.view)
    View view;

    /**
     * True only when a user is logged in and its role equals 1; getLoginUser is called twice, so
     * both calls must see the same user.
     */
    public boolean isTeacher() {
        return GlobalVariable.getLoginUser() != null && GlobalVariable.getLoginUser().getRole() == 1;
    }
    /**
     * Set by dubList's response and read by downloadMp4, downloadMp3 and startDubbing, so it must
     * be set before any of them runs.
     */
    CourseAlumbResponse.PageData pageData = null;


    AlumbListAdapter alumbAdapter;

    /**
     * Raw classification result; holds only the server groups, without the local id -1 entry, and
     * is used by onClick to find a subcategory's name.
     */
    GetAllClassificationResponse response;
    CategoryGroupListAdapter categoryGroupListAdapter;
    /**
     * Server groups in response order, then the local entry with id -1 added last by
     * getAllClassification.
     */
    List<CategoryBean> categoryBeanList = new ArrayList<>();

    CategoryGroupItemListAdapter categoryGroupItemListAdapter;
    /**
     * Cleared and refilled with a group's sonTypes on each group pick; the grid adapter holds this
     * same list, so it is changed in place and then notified.
     */
    List<CategoryBean> categoryBeanItemList = new ArrayList<>();

    /**
     * Albums shown in rvList; a refresh replaces them and a load-more adds to them.
     */
    List<AlumbBean> mAlbumList = new ArrayList<>();

    /**
     * Zero-based page index sent to the server; a refresh resets it to 0 and a load-more adds 1.
     */
    private int mCurPage = 0;
    /**
     * Empty until the first classification response arrives, "-1" for the local group, otherwise a
     * subcategory id as a string; getAlbum parses it with Long.valueOf.
     */
    private String mSelCategoryId = "";

    /**
     * Passed as the condition list with every album request.
     */
    List<SetParamsUtil.ParamsBody.ConditionBean> listCondition = new ArrayList<>();

    /**
     * False while an album request is running and set back to true in onNext or onError; the tag
     * click handlers ignore clicks while it is false.
     */
    boolean getData = true;


    @Override
    public int setContent() {
        return R.layout.fragment_category;
    }

    @Override
    public void initViewAndData() {

        // Load-more is turned off while the list is shorter than the screen, so a short first page
        // does not ask for page 1 at once.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);

        // Both gestures go through getAlbum, which ends the matching indicator even when no
        // category is selected yet.
        refreshLayout.setOnRefreshListener(refreshLayout -> getAlbum(true));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getAlbum(false));

        alumbAdapter = new AlumbListAdapter(getActivity(), mAlbumList);
        // Items are animated only on their first appearance, and the first four are not animated
        // at all.
        alumbAdapter.isFirstOnly(true);
        alumbAdapter.setNotDoAnimationCount(4);
        rvList.setHasFixedSize(true);
        // Nested scrolling is off so the list does not take scroll gestures from its parent.
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(alumbAdapter);
        // Shown while mAlbumList is empty, for example before the first response or when a
        // category has no albums.
        alumbAdapter.setEmptyView(R.layout.activity_no_content, rvList);
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // When the permissions are missing, the rationale popup is shown first, and the
                // album opens only if the request is fully granted.
                if (!XXPermissions.isGranted(getActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)){

                    showQuanXianTips(new QuanXianCallBack() {
                        @Override
                        public void onResult(boolean isTrue) {

                            if (isTrue){
                                boolean isTeacher = false;
                                // If role lookup throws, the user is treated as a non-teacher.
                                try {
                                    isTeacher = isTeacher();
                                } catch (Exception ignore) {
                                }

                                // Routing by album type: types 2 and 3 open the spoken-album
                                // screen with id and type as separate extras. Type 1 opens album
                                // detail marked as school content. Type 7 opens phonetics. Type 6
                                // starts the dubbing flow. Any other type opens album detail.
                                // Teachers are sent to the blocked screen for every type except 1.
                                if (mAlbumList.get(position).getType() == 3 || mAlbumList.get(position).getType() == 2) {
                                    if (isTeacher) {
                                        TeacherBlockedActivity.start(getActivity());
                                        return;
                                    }
                                    Intent intent = new Intent(getActivity(), SpokenAlumbDetailActivity.class);
                                    intent.putExtra("_id", "" + mAlbumList.get(position).getId());
                                    intent.putExtra("_type", "" + mAlbumList.get(position).getType());
                                    startActivity(intent);
                                } else {
                                    if (mAlbumList.get(position).getType() == 1) {
                                        Intent intent = new Intent(getActivity(), AlumbDetailActivity.class);
                                        intent.putExtra("_isSchool", "true");
                                        // The id and type travel as one string; for example id 42
                                        // and type 1 give "42|1".
                                        intent.putExtra("_id", mAlbumList.get(position).getId() + "|" + mAlbumList.get(position).getType());
                                        startActivity(intent);
                                    } else if (mAlbumList.get(position).getType() == 7) {
                                        if (isTeacher) {
                                            TeacherBlockedActivity.start(getActivity());
                                            return;
                                        }
                                        Intent intent = new Intent(getContext(), PhoneticLearnActivity.class);
                                        startActivity(intent);
                                    } else if (mAlbumList.get(position).getType() == 6) {
                                        if (isTeacher) {
                                            TeacherBlockedActivity.start(getActivity());
                                            return;
                                        }
                                        dubList(mAlbumList.get(position).getId() + "");
                                    } else {
                                        if (isTeacher) {
                                            TeacherBlockedActivity.start(getActivity());
                                            return;
                                        }
                                        Intent intent = new Intent(getActivity(), AlumbDetailActivity.class);
                                        intent.putExtra("_id", mAlbumList.get(position).getId() + "|" + mAlbumList.get(position).getType());
                                        startActivity(intent);
                                    }
                                }
                            }
                        }
                    });

                }
                else {
                    // Same routing as in the permission callback, used when both permissions are
                    // already granted; a change to one branch must be made in the other too.
                    boolean isTeacher = false;
                    try {
                        isTeacher = isTeacher();
                    } catch (Exception ignore) {
                    }

                    if (mAlbumList.get(position).getType() == 3 || mAlbumList.get(position).getType() == 2) {
                        if (isTeacher) {
                            TeacherBlockedActivity.start(getActivity());
                            return;
                        }
                        Intent intent = new Intent(getActivity(), SpokenAlumbDetailActivity.class);
                        intent.putExtra("_id", "" + mAlbumList.get(position).getId());
                        intent.putExtra("_type", "" + mAlbumList.get(position).getType());
                        startActivity(intent);
                    } else {
                        if (mAlbumList.get(position).getType() == 1) {
                            Intent intent = new Intent(getActivity(), AlumbDetailActivity.class);
                            intent.putExtra("_isSchool", "true");
                            intent.putExtra("_id", mAlbumList.get(position).getId() + "|" + mAlbumList.get(position).getType());
                            startActivity(intent);
                        } else if (mAlbumList.get(position).getType() == 7) {
                            if (isTeacher) {
                                TeacherBlockedActivity.start(getActivity());
                                return;
                            }
                            Intent intent = new Intent(getContext(), PhoneticLearnActivity.class);
                            startActivity(intent);
                        } else if (mAlbumList.get(position).getType() == 6) {
                            if (isTeacher) {
                                TeacherBlockedActivity.start(getActivity());
                                return;
                            }
                            dubList(mAlbumList.get(position).getId() + "");
                        } else {
                            if (isTeacher) {
                                TeacherBlockedActivity.start(getActivity());
                                return;
                            }
                            Intent intent = new Intent(getActivity(), AlumbDetailActivity.class);
                            intent.putExtra("_id", mAlbumList.get(position).getId() + "|" + mAlbumList.get(position).getType());
                            startActivity(intent);
                        }
                    }

                }

            }
        });

        // A RefreshCategory event reloads the whole classification tree, which resets the
        // selection to the first group.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<RefreshCategory>() {
            @Override
            public void onEvent(RefreshCategory refreshCategory) {
                getAllClassification();
            }
        });

        // The callback of this request uses both adapters, which are created below, so it must not
        // run before this method returns.
        getAllClassification();

        categoryGroupListAdapter = new CategoryGroupListAdapter(R.layout.adapter_category_group, categoryBeanList);
        recyview_category_group.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyview_category_group.setAdapter(categoryGroupListAdapter);

        categoryGroupListAdapter.setOnClickListener(new CategoryGroupListAdapter.OnTagClickListener() {
            @Override
            public void onTagClick(CategoryBean categoryBean) {
                // Clicks are dropped while an album page is loading, so an old response cannot
                // overwrite the list for a newer selection.
                if(!getData){
                    return;
                }
                categoryGroupListAdapter.setCheckTag(categoryBean.getName());

                // The local group has no subcategories: it selects id -1, empties and hides the
                // grid, and loads its albums.
                if (categoryBean.getName().equals("校本资源")) {
                    mSelCategoryId = "-1";
                    getAlbum(true);
                    categoryBeanItemList.clear();
                    categoryBeanItemList.addAll(new ArrayList<>());
                    categoryGroupItemListAdapter.notifyDataSetChanged();
                    recyview_category_item.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);

                } else {
                    categoryBeanItemList.clear();
                    categoryBeanItemList.addAll(categoryBean.getSonTypes());
                    categoryGroupItemListAdapter.notifyDataSetChanged();

                    // Selects the group's first subcategory, so a server group needs at least one
                    // entry in sonTypes.
                    categoryGroupItemListAdapter.setCheckTag(categoryBeanItemList.get(0).getName());
                    mSelCategoryId = String.valueOf(categoryBeanItemList.get(0).getId());
                    getAlbum(true);
                    recyview_category_item.setVisibility(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);
                }


            }
        });


        categoryGroupItemListAdapter = new CategoryGroupItemListAdapter(R.layout.adapter_category_group_item, categoryBeanItemList);
        recyview_category_item.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyview_category_item.setAdapter(categoryGroupItemListAdapter);

        // A subcategory pick keeps the current group and reloads page 0 for that subcategory's id.
        categoryGroupItemListAdapter.setOnClickListener(new CategoryGroupItemListAdapter.OnTagClickListener() {
            @Override
            public void onTagClick(CategoryBean categoryBean) {

                if(!getData){
                    return;
                }
                categoryGroupItemListAdapter.setCheckTag(categoryBean.getName());

                mSelCategoryId = String.valueOf(categoryBean.getId());
                getAlbum(true);
            }
        });


        // A HomeCategorySeeAll event selects the group whose name matches the event and loads it,
        // just as a click on that group would.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<HomeCategorySeeAll>() {
            @Override
            public void onEvent(HomeCategorySeeAll homeCategorySeeAll) {

                // If no group name matches, the first group (index 0) is selected.
                int currentIndex = 0;
                // Nothing happens before the classification list has loaded.
                if (categoryBeanList.isEmpty()) {
                    return;
                }
                for (int i = 0; i < categoryBeanList.size(); i++) {
                    if (homeCategorySeeAll.name.equals(categoryBeanList.get(i).getName())) {
                        currentIndex = i;
                        break;
                    }

                }

                categoryGroupListAdapter.setCheckTag(categoryBeanList.get(currentIndex).getName());

                // This branch hides the grid but, unlike the click handler, leaves the subcategory
                // list as it was.
                if (homeCategorySeeAll.name.equals("校本资源")) {
                    mSelCategoryId = "-1";
                    getAlbum(true);
                    recyview_category_item.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);

                } else {
                    categoryBeanItemList.clear();
                    categoryBeanItemList.addAll(categoryBeanList.get(currentIndex).getSonTypes());
                    categoryGroupItemListAdapter.notifyDataSetChanged();

                    categoryGroupItemListAdapter.setCheckTag(categoryBeanItemList.get(0).getName());
                    mSelCategoryId = String.valueOf(categoryBeanItemList.get(0).getId());
                    getAlbum(true);
                    recyview_category_item.setVisibility(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);
                }


            }
        });
    }

    /**
     * Handles the search button and the show-all button; other view ids do nothing.
     */
    @OnClick({R.id.img_search, R.id.rl_all})
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rl_all:

                // With the local group selected, "show all" opens the school-share list and does
                // not look up a name.
                if (mSelCategoryId.equals("-1")) {
                    startActivity(new Intent(getActivity(), CategorySchoolShareActivity.class));
                } else {
                    // Without a loaded classification response, the show-all button does nothing.
                    if (response != null && response.getRows() != null && response.getRows().size() > 0) {

                        String name = "";
                        CategoryBean categoryBean;
                        // Scans every group's subcategories for the selected id; if more than one
                        // matches, the last one wins, and if none match the title stays empty.
                        for (int i = 0; i < response.getRows().size(); i++) {
                            categoryBean = response.getRows().get(i);

                            for (int j = 0; j < categoryBean.getSonTypes().size(); j++) {

                                CategoryBean categoryBean_ = categoryBean.getSonTypes().get(j);

                                if (String.valueOf(categoryBean_.getId()).equals(mSelCategoryId)) {
                                    name = categoryBean_.getName();
                                }

                            }
                        }

                        Intent intent = new Intent(getContext(), CategoryListActivity.class);
                        intent.putExtra("INTENT_KEY_CATEGORY", mSelCategoryId);
                        intent.putExtra("titlename", name);
                        startActivity(intent);


                    }


                }
                break;
            case R.id.img_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
        }

    }

    /**
     * 获取所有分类
     */
    private void getAllClassification() {
        // Both lists are emptied at once and stay empty until onNext refills them, so during that
        // time the HomeCategorySeeAll handler returns early.
        categoryBeanList.clear();
        categoryBeanItemList.clear();
        HashMap<String, String> params = new HashMap<>();
        request(ApiProvider.getInstance(getActivity()).DFService.getTypeList(SetParamsUtil.getRequestBodyfromParam(getActivity(), params)), new BaseSubscriber<GetAllClassificationResponse>(getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }

            @Override
            public void onNext(GetAllClassificationResponse getAllClassificationResponse) {
                super.onNext(getAllClassificationResponse);
                // Kept so onClick can later turn a subcategory id back into its name.
                response = getAllClassificationResponse;

                categoryBeanList.addAll(getAllClassificationResponse.getRows());

                // The local group is appended after the server groups, with id -1 matching the
                // "-1" selection checks elsewhere.
                CategoryBean categoryBean = new CategoryBean();
                categoryBean.setName("校本资源");
                categoryBean.setId(-1);
                categoryBeanList.add(categoryBean);
                categoryGroupListAdapter.notifyDataSetChanged();

                // Resets the selection to the first group and its first subcategory; for example,
                // if that subcategory has id 15, mSelCategoryId becomes "15" and page 0 is loaded.
                categoryGroupListAdapter.setCheckTag(categoryBeanList.get(0).getName());
                categoryBeanItemList.clear();
                categoryBeanItemList.addAll(categoryBeanList.get(0).getSonTypes());
                categoryGroupItemListAdapter.notifyDataSetChanged();
                categoryGroupItemListAdapter.setCheckTag(categoryBeanItemList.get(0).getName());

                mSelCategoryId = String.valueOf(categoryBeanItemList.get(0).getId());

                if (!TextUtils.isEmpty(mSelCategoryId)) {
                    getAlbum(true);
                }
            }

        });


    }


    /**
     * Loads one page of albums for mSelCategoryId; refresh=true loads page 0 and replaces the
     * list, false loads the next page and adds to it.
     */
    private void getAlbum(final boolean refresh) {

        // The id is read once, so the request and the empty check use the same value even if the
        // selection changes while the request runs.
        String selId = mSelCategoryId;
        // Before any category is selected, the gesture indicator is closed and no request is made.
        if (TextUtils.isEmpty(selId)) {
            if (refresh) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
            return;
        }
        // Cleared before the request so tag clicks are ignored until onNext or onError.
        getData = false;
        if (refresh) {
            mCurPage = 0;
        } else {
            mCurPage++;
        }
        List<SetParamsUtil.ParamsBody.SortBean> sorts = new ArrayList<>();

        // Sends the category id as a long with page size 10; for example, with the local group
        // selected and a second load-more, the server gets -1 and page 2.
        request(ApiProvider.getInstance(getActivity()).DFService.getAlbumByTypeIdAndTagId(SetParamsUtil.getRequesrBodyFromJson(getActivity(), SetParamsUtil.getParamsBody(Long.valueOf(selId), listCondition, sorts, mCurPage, 10))), new BaseSubscriber<GetAlbumListResponse>(getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                // The indicator is closed only while the layout reference is still set.
                if (refreshLayout != null) {
                    if (refresh) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (refreshLayout != null) {
                    if (refresh) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
                // A failed load-more undoes its page step; for example, going from page 2 to 3 and
                // failing returns mCurPage to 2, so the next try asks for page 3 again.
                if (!refresh) {
                    mCurPage--;
                }
                getData = true;
            }

            @Override
            public void onNext(GetAlbumListResponse getAlbumListResponse) {
                super.onNext(getAlbumListResponse);
                // A refresh drops the old rows and scrolls back to the top before the new page is
                // added.
                if (refresh) {
                    mAlbumList.clear();
                    rvList.smoothScrollToPosition(0);
                }

                mAlbumList.addAll(getAlbumListResponse.getRows().getPageData());
                alumbAdapter.notifyDataSetChanged();
                getData = true;
            }

        });

    }


    /**
     * Pairs a parent id with an order number for sorting with ComparatorCategory.
     */
    private class SortBean {
        public Integer parentId;
        public Integer orderNumber;

        public SortBean(Integer id, Integer number) {
            this.parentId = id;
            this.orderNumber = number;
        }
    }

    /**
     * Sorts SortBean values by orderNumber, smallest first; for example, 3 against 5 returns -2,
     * so 3 comes first.
     */
    public static final class ComparatorCategory implements Comparator<SortBean> {

        @Override
        public int compare(SortBean sortBean, SortBean t1) {
            return sortBean.orderNumber - t1.orderNumber;
        }
    }

    /**
     * Serialized to JSON and passed as the "tag" extra when dubbing starts.
     */
    List<TagBean> tagBeanList = new ArrayList<>();

    /**
     * 译制配音
     *
     * @param id
     */
    private void dubList(String id) {
        // Filter: albumId equal to the given id, sorted by sortNum ascending, page 0 with ten
        // rows; conditionBeans and sortBeans are the lists sent with the request.
        ParamsBody bodyEvaReprot = new ParamsBody();
        List<ParamsBody.ConditionBean> conditionBeans = new ArrayList<>();
        ParamsBody.ConditionBean conditionBean = new ParamsBody.ConditionBean();
        conditionBean.setColumn("albumId");
        conditionBean.setValue(id);
        conditionBean.setOperator("eq");
        conditionBeans.add(conditionBean);
        bodyEvaReprot.setCondition(conditionBeans);
        bodyEvaReprot.setCurrentPage(0);
        bodyEvaReprot.setPageSize(10);
        List<ParamsBody.SortBean> sortBeans = new ArrayList<>();
        ParamsBody.SortBean sortBean = new ParamsBody.SortBean();
        sortBean.setColumn("sortNum");
        sortBean.setDirection("asc");
        sortBeans.add(sortBean);
        bodyEvaReprot.setSort(sortBeans);
        HashMap<String, String> params = new HashMap<>();
        request(ApiProvider.getInstance(getActivity()).DFService.dubList(params, SetParamsUtil.getRequesrBodyFromJson(getActivity(), SetParamsUtil.getParamsBody(conditionBeans, sortBeans, 0, 10))), new BaseSubscriber<CourseAlumbResponse>(getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(CourseAlumbResponse myAlbumResponse) {
                super.onNext(myAlbumResponse);

                // Only the first returned entry is used; an empty page leaves pageData as it was
                // and does nothing.
                if (myAlbumResponse.getRows().getPageData() != null && myAlbumResponse.getRows().getPageData().size() > 0) {

                    pageData = myAlbumResponse.getRows().getPageData().get(0);

                    // Files are downloaded only when the local dubbing files for this album are
                    // missing; otherwise dubbing starts at once.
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
     * First step of the download chain: the video is fetched first, and only after it succeeds is
     * the sound fetched; the progress dialog stays open until both are done or one fails.
     */
    public void downloadMp4() {
        showDialog("资源下载中,请稍候");
        DownloadUtil.get().download(pageData.getDubVideo(), DubbingPathUtil.dubbingMp4Path(pageData.getAlbumId()), new OnDownloadListener() {
            @Override
            public void onSuccess() {
                // Chains to the audio download; the dialog is still open here.
                downloadMp3();
            }

            @Override
            public void onProgress(int progress) {
            }

            // On failure the chain stops and the audio download is not tried.
            @Override
            public void onFailed() {
                dismissDialog();
                showToast("资源下载失败，请检查网络或清理缓存后重试");
            }

        });
    }

    /**
     * Sends the selected dubbing entry and the tag list to the dubbing screen; pageData must
     * already be set.
     */
    public void startDubbing() {
        Intent intent = new Intent(getActivity(), DubbingStartActivity.class);
        intent.putExtra("data", pageData);
        intent.putExtra("tag", new Gson().toJson(tagBeanList));
        startActivity(intent);
    }

    /**
     * Second step of the chain; it closes the dialog and starts dubbing only after both files are
     * saved.
     */
    public void downloadMp3() {
        DownloadUtil.get().download(pageData.getSound(), DubbingPathUtil.dubbingMp3Path(pageData.getAlbumId()), new OnDownloadListener() {
            @Override
            public void onSuccess() {
                dismissDialog();
                startDubbing();
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onFailed() {
                dismissDialog();
                showToast("资源下载失败，请检查网络或清理缓存后重试");
            }

        });
    }

    /**
     * Reports whether the user accepted the popup and the permission request granted everything.
     */
    public interface QuanXianCallBack{
        void onResult(boolean isTrue);
    }

    /**
     * Shows a full-screen rationale popup. Cancel reports false. Confirm closes the popup and
     * requests storage management and audio recording.
     */
    public void showQuanXianTips(final QuanXianCallBack quanXianCallBack) {
        View popQuanXianTips = getLayoutInflater().inflate(R.layout.pop_quanxian_tips, null);
        TextView title = popQuanXianTips.findViewById(R.id.title);
        title.setText("应用需要获取您的相关权限，是否确定授予权限？\n录音权限：录制音频用于口语分数评测。文件管理权限/存储权限：保存录音文件，生成您的相关学习报告");
        // Full screen and focusable, so it takes all touches until it is closed.
        final PopupWindow popupWindow = new PopupWindow(popQuanXianTips, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        TextView tv_cancel = popQuanXianTips.findViewById(R.id.tv_cancel);
        TextView tv_sure = popQuanXianTips.findViewById(R.id.tv_sure);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the popup is closed.
                quanXianCallBack.onResult(false);
                popupWindow.dismiss();
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

                XXPermissions.with(getActivity())
                        .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                        .permission(Permission.RECORD_AUDIO)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // Only a full grant reports true and stores the "true" flag in
                                // preferences; a partial grant reports false.
                                if (all) {
                                    quanXianCallBack.onResult(true);
                                    RxSPTool.putString(getActivity(),"SP_KEY_QUANXIAN_CUNCHU","true");
                                } else {
                                    quanXianCallBack.onResult(false);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // A permanent denial reports false and opens the app's permission
                                // settings; a denial that is not permanent does not call the
                                // callback.
                                if (never) {
                                    quanXianCallBack.onResult(false);
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(getActivity(), permissions);
                                }
                            }
                        });

            }
        });

        popupWindow.setOutsideTouchable(true);
        // A transparent background is needed so the outside-touch setting can close the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

            }
        });

        // Centred on the window, using rvList only as the anchor for the window token.
        popupWindow.showAtLocation(rvList, Gravity.CENTER, 0, 0);
    }
}
