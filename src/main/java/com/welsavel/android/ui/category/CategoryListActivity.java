/*
 * Lists the albums of one sub-category, which is chosen by the id in the intent. A title dropdown
 * switches to a sibling sub-category, and a row of tag groups filters and sorts the list.
 * initViewAndData reads the extras and wires the refresh layout to getAlbum. It then starts three
 * requests: the first album page, the sibling sub-categories for the popup grid, and the tag
 * groups for the filter bar. Picking a tag in the filter panel only stores it in tmpTag; the
 * confirm branch of onClick turns it into a sortType or an entry in tagBeanList, rebuilds
 * listCondition and refreshes. getAlbum reads mSelCategoryId, sortType, listCondition and
 * mCurPage, so each change to them is followed by autoRefresh, which reloads from page 0.
 */
package com.welsavel.android.ui.category;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welsavel.android.R;
import com.welsavel.android.adapter.AlumbListAdapter;
import com.welsavel.android.adapter.CategorySecondGridListAdapter;
import com.welsavel.android.adapter.CategoryTypeListAdapter;
import com.welsavel.android.adapter.CategoryTypeTitleListAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.AlumbBean;
import com.welsavel.android.api.model.CategoryBean;
import com.welsavel.android.api.model.TagBean;
import com.welsavel.android.api.response.GetAlbumListResponse;
import com.welsavel.android.api.response.GetAllClassificationResponse;
import com.welsavel.android.api.response.GetBySubClassificationIdResponse;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.alumb.AlumbDetailActivity;
import com.welsavel.android.ui.search.SearchActivity;
import com.welsavel.android.utils.SetParamsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.http.BaseSubscriber;
import okhttp3.RequestBody;

public class CategoryListActivity extends BaseDbActivity implements View.OnClickListener {

    /**
     * Shows mAlbumList in rvList; getAlbum changes that list and then calls notifyDataSetChanged
     * on this adapter.
     */
    AlumbListAdapter alumbAdapter;

    /**
     * Reused by every popup from showPopCategory; its data is orginalCateBeanList, filled by
     * getSecondCategory, and its selected id follows mSelCategoryId.
     */
    CategorySecondGridListAdapter categoryGridListAdapter;

    /**
     * Last category tree received by getSecondCategory; null until that request succeeds.
     */
    GetAllClassificationResponse response;
    /**
     * Starts as the id from the intent and is replaced by a popup pick; getAlbum and
     * initViewAndData parse it with Long.valueOf, so it must hold a number.
     */
    private String mSelCategoryId;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Not bound from the layout; assigned each time showPopCategory inflates a new popup.
     */
    RecyclerView rvCategoryList;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.mFilterContentView)
    FrameLayout mFilterContentView;

    @BindView(R.id.view)
    View view_top;

    @BindView(R.id.recyview_typetitle)
    RecyclerView recyview_typetitle;

    /**
     * Filter panel holding the tag choices and the reset and confirm buttons;
     * showPopCategoryTypeDetail shows it, and every onClick branch and the title dropdown hide it.
     */
    @BindView(R.id.ll_category_item)
    LinearLayout ll_category_item;

    @BindView(R.id.categoryType_list)
    RecyclerView categoryType_list;

    /**
     * Created only when the tag request in getBySubClassificationId succeeds, and onClick calls
     * setChecked on it, so it is null before that.
     */
    CategoryTypeTitleListAdapter categoryTypeTitleListAdapter;

    @BindView(R.id.btn_reset)
    Button btn_reset;

    @BindView(R.id.btn_ok)
    Button btn_ok;

    /**
     * Handles the three bound views; every branch hides the filter panel and passes the same fixed
     * label to setChecked on the group titles.
     */
    @OnClick({R.id.btn_reset, R.id.ll_category_item,R.id.btn_ok})
    @Override
    public void onClick(View view) {
           switch (view.getId()){
               case R.id.btn_reset:
                   // Drops every tag condition, the pending pick and the sort, then reloads from
                   // page 0 through the refresh listener.
                   listCondition.clear();
                   tagBeanList.clear();
                   tmpTag = new TagBean();
                   sortType=0;
                   refreshLayout.autoRefresh();
                   ll_category_item.setVisibility(View.GONE);
                   categoryTypeTitleListAdapter.setChecked("取消选中");
                   break;
               // A tap on the panel's own container closes it without applying the pending pick.
               case R.id.ll_category_item:
                   ll_category_item.setVisibility(View.GONE);
                   categoryTypeTitleListAdapter.setChecked("取消选中");
                   break;
               case R.id.btn_ok:
                   // With no pick (empty name), the filters are left as they are and the list just
                   // reloads.
                   if (!TextUtils.isEmpty(tmpTag.getName())) {
                       // The three sort labels built in getBySubClassificationId map to sortType
                       // 1, 2 and 3, which getAlbum turns into a descending sort on openAmount,
                       // addTime or collectionAmount.
                       if(tmpTag.getName().equals("播放最多")){
                           sortType=1;
                       }else if(tmpTag.getName().equals("最近更新")){
                           sortType=2;
                       }else if(tmpTag.getName().equals("最多收藏")){
                           sortType=3;
                       }else {
                           // 同一分组的标签替换，否则追加
                           boolean replaced = false;
                           // Each entry with the same parent id is replaced, so a group holds one
                           // tag at a time. For example, with [A(parent 5), B(parent 7)], a pick
                           // C(parent 5) gives [C, B], while a pick D(parent 9) is appended.
                           for (int i = 0; i < tagBeanList.size(); i++) {
                               if (tmpTag.getParentId() == tagBeanList.get(i).getParentId()) {
                                   tagBeanList.set(i, tmpTag);
                                   replaced = true;
                               }
                           }
                           if (!replaced) {
                               tagBeanList.add(tmpTag);
                           }
                       }
                       // Rebuilt from tagBeanList after each confirm, with one "like" condition on
                       // tagIdArray per chosen tag. Two groups with one tag each therefore send
                       // two conditions.
                       listCondition.clear();
                       for (int i = 0; i < tagBeanList.size(); i++) {
                           SetParamsUtil.ParamsBody.ConditionBean conditionBean = new SetParamsUtil.ParamsBody.ConditionBean();
                           conditionBean.setColumn("tagIdArray");
                           conditionBean.setOperator("like");
                           conditionBean.setValue(tagBeanList.get(i).getId() + "");
                           listCondition.add(conditionBean);
                       }
                   }
                   // Runs the refresh listener, which calls getAlbum(true) with the updated
                   // sortType and listCondition.
                   refreshLayout.autoRefresh();

                   ll_category_item.setVisibility(View.GONE);
                   categoryTypeTitleListAdapter.setChecked("取消选中");
                   break;
           }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_category_list;
    }

    /**
     * Zero-based page index. It is reset on refresh, raised before each load-more request and
     * lowered again if that request fails.
     */
    private int mCurPage = 0;

    List<AlumbBean> mAlbumList = new ArrayList<>();

    /**
     * Sibling sub-categories of the current group; positions in the popup grid index into this
     * list.
     */
    List<CategoryBean> orginalCateBeanList = new ArrayList<>();

    /**
     * Tag groups for the filter bar, with the local sort group first; created in initViewAndData
     * before the tag request starts.
     */
    private List<TagBean> mTagList;

    /**
     * Same groups as mTagList, held as the data list of the title adapter.
     */
    List<TagBean> mTitle=new ArrayList<>();

    /**
     * 0 means no sort column is sent; 1 to 3 choose the column in getAlbum.
     */
    private int sortType=0;


    /**
     * Title from the intent; getSecondCategory matches it against sub-category names to find which
     * group to list.
     */
    String titlename="";

    /**
     * Conditions sent with every album request; only the confirm and reset branches and a popup
     * pick change them.
     */
    List<SetParamsUtil.ParamsBody.ConditionBean> listCondition = new ArrayList<>();
    /**
     * Tag highlighted in the panel but not yet applied; only the confirm branch reads it.
     */
    TagBean tmpTag = new TagBean();
    /**
     * Applied filter tags, at most one per parent id; also handed to each CategoryTypeListAdapter.
     */
    List<TagBean> tagBeanList=new ArrayList<>();

    /**
     * Reads the two intent extras, sets up the title bar and both lists, then starts the album,
     * category and tag requests.
     */
    @Override
    public void initViewAndData() {
        titlename = getIntent().getStringExtra("titlename");
        setCenterText(titlename);
        setCenterDrop();

        setCenterOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_category_item.setVisibility(View.GONE);
                showPopCategory();
            }
        });

        setRightBtn("", R.drawable.search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CategoryListActivity.this, SearchActivity.class));
            }
        });
        if (isTeacher()) {
            btn_ok.setBackground(getResources().getDrawable(R.drawable.bg_category_type_ok_teacher));
        }

        // With no category id nothing can be requested, so the screen closes before any list or
        // request is set up.
        mSelCategoryId = getIntent().getStringExtra("INTENT_KEY_CATEGORY");

        if (TextUtils.isEmpty(mSelCategoryId)) {
            finish();
            return;
        }

        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        // Pull-to-refresh reloads page 0; load-more appends the next page.
        refreshLayout.setOnRefreshListener(r -> getAlbum(true));
        refreshLayout.setOnLoadMoreListener(r -> getAlbum(false));
        alumbAdapter = new AlumbListAdapter(getApplicationContext(), mAlbumList);
        alumbAdapter.isFirstOnly(true);
        alumbAdapter.setNotDoAnimationCount(4);

        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvList.setAdapter(alumbAdapter);
        alumbAdapter.setEmptyView(R.layout.activity_no_content,rvList);
        // Positions index into mAlbumList. The detail screen gets the album id and a string flag,
        // which is "true" only when getIsSchoolAlbum is 1.
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getApplicationContext(), AlumbDetailActivity.class);
                if (mAlbumList.get(position).getIsSchoolAlbum() == 1) {
                    intent.putExtra("_isSchool", "true");
                } else {
                    intent.putExtra("_isSchool", "false");
                }
                intent.putExtra("_id", mAlbumList.get(position).getId() + "");
                startActivity(intent);
            }
        });


        categoryGridListAdapter = new CategorySecondGridListAdapter(orginalCateBeanList);
        categoryGridListAdapter.isFirstOnly(true);
        categoryGridListAdapter.setNotDoAnimationCount(4);
        // Set now so the grid marks the current id once getSecondCategory fills its list.
        categoryGridListAdapter.setSelectedId(mSelCategoryId);

        // Starts the first album load through the refresh listener set above.
        refreshLayout.autoRefresh();

        getSecondCategory();

        mTagList = new ArrayList<TagBean>();
        getBySubClassificationId(Long.valueOf(mSelCategoryId));

    }

    /**
     * Fetches the tag groups of one sub-category and rebuilds the filter bar, with the local sort
     * group first and then the server's groups. It is called at start and after each popup pick.
     */
    private void getBySubClassificationId(Long sonId) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("sonTypeId", sonId + "");
        RequestBody body = SetParamsUtil.getRequestBodyfromParam(this, parmas);
        request(ApiProvider.getInstance(this).DFService.getSonTagList(body), new BaseSubscriber<GetBySubClassificationIdResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();

            }

            @Override
            public void onNext(GetBySubClassificationIdResponse GetBySubClassificationIdResponse) {
                super.onNext(GetBySubClassificationIdResponse);
                // Both lists are cleared so that a call after a sub-category switch does not stack
                // the old groups.
                mTagList.clear();
                mTitle.clear();
                List<TagBean> tagBeans=new ArrayList<>();
                TagBean tagBeanly=new TagBean();
                tagBeanly.setName("播放最多");
                TagBean tagBeancreatetime=new TagBean();
                tagBeancreatetime.setName("最近更新");
                TagBean tagBeanpraiseAmount=new TagBean();
                tagBeanpraiseAmount.setName("最多收藏");
                tagBeans.add(tagBeanly);
                tagBeans.add(tagBeancreatetime);
                tagBeans.add(tagBeanpraiseAmount);
                // The sort group gets no id or parent id; only its child labels matter, because
                // onClick matches them by name.
                TagBean tagBeanRais=new TagBean();
                tagBeanRais.setName("综合排序");
                tagBeanRais.setSonTags(tagBeans);
                mTagList.add(tagBeanRais);
                mTagList.addAll(GetBySubClassificationIdResponse.getRows());
                mTitle.addAll(mTagList);
                // A new adapter replaces the old one on each call, so its tag listener is set
                // again below.
                categoryTypeTitleListAdapter = new CategoryTypeTitleListAdapter(R.layout.adapter_category_type, mTitle,CategoryListActivity.this);
                recyview_typetitle.setAdapter(categoryTypeTitleListAdapter);
                // The span count equals the group count, so all groups sit in one row; the sort
                // group plus three server groups gives four columns.
                int count=mTitle.size();
                GridLayoutManager gridLayoutManager = new GridLayoutManager(CategoryListActivity.this,count);
                recyview_typetitle.setLayoutManager(gridLayoutManager);
                categoryTypeTitleListAdapter.onClickListener(new CategoryTypeTitleListAdapter.OnTagClickListener() {
                    @Override
                    public void onTagClick(TagBean tagbean,String titlename) {
                        // Marks the tapped group and opens the panel with that group's child tags.
                        categoryTypeTitleListAdapter.setChecked(titlename);
                        if(titlename.equals("综合排序")){
                            showPopCategoryTypeDetail(tagbean);
                        }else{
                            showPopCategoryTypeDetail(tagbean);
                        }
                    }
                });

            }

            @Override
            public void onError(Throwable e) {

            }
        });

    }

    /**
     * Loads the whole category tree with an empty parameter map and keeps only the children of the
     * group that has a sub-category named titlename.
     */
    private void getSecondCategory() {

        HashMap<String, String> map = new HashMap<>();
        RequestBody body = SetParamsUtil.getRequestBodyfromParam(this, map);
        request(ApiProvider.getInstance(this).DFService.getTypeList(body), new BaseSubscriber<GetAllClassificationResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(GetAllClassificationResponse GetAllClassificationResponse) {
                super.onNext(GetAllClassificationResponse);
                response = GetAllClassificationResponse;
                orginalCateBeanList.clear();
                int position_sel=0;
                // The last group with a match wins; if none matches, position_sel stays 0 and the
                // first group's children are listed.
                for(int i=0;i<response.getRows().size();i++){
                    CategoryBean categoryBean=response.getRows().get(i);
                    for(int j=0;j<categoryBean.getSonTypes().size();j++){
                        if(categoryBean.getSonTypes().get(j).getName().equals(titlename)){
                            position_sel=i;
                        }
                    }
                }
                orginalCateBeanList.addAll(response.getRows().get(position_sel).getSonTypes());
                categoryGridListAdapter.setSelectedId(String.valueOf(mSelCategoryId));
                categoryGridListAdapter.notifyDataSetChanged();

            }
        });

    }

    /**
     * Requests one page of ten albums for mSelCategoryId with the current conditions and optional
     * sort, then replaces or extends mAlbumList.
     */
    private void getAlbum(boolean isRefresh) {
        // The page index changes before the request. After pages 0 and 1, a load-more asks for
        // page 2, and a failure sets mCurPage back to 1.
        if (isRefresh) {
            mCurPage = 0;
        } else {
            mCurPage++;
        }
        String typeId = mSelCategoryId;
        List<SetParamsUtil.ParamsBody.SortBean> listSort = new ArrayList<>();

        int size = 10;
        // For sortType 0 the sort list is sent empty, leaving the order to the server.
        if(sortType!=0) {
            SetParamsUtil.ParamsBody.SortBean sortBean = new SetParamsUtil.ParamsBody.SortBean();
            if (sortType == 1) {
                sortBean.setColumn("openAmount");
            } else if (sortType == 2) {
                sortBean.setColumn("addTime");
            }else if(sortType==3)
            {
                sortBean.setColumn("collectionAmount");
            }
            sortBean.setDirection("DESC");
            listSort.add(sortBean);
        }
        SetParamsUtil.ParamsBody params = SetParamsUtil.getParamsBody(Long.valueOf(typeId), listCondition, listSort, mCurPage, size);
        RequestBody body = SetParamsUtil.getRequesrBodyFromJson(this, params);
        request(ApiProvider.getInstance(this).DFService.getAlbumByTypeIdAndTagId(body), new BaseSubscriber<GetAlbumListResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                // refreshLayout may be null once the bindings have been cleared, so a late
                // response skips finishing the animation.
                if (refreshLayout != null) {
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (!isRefresh) {
                    mCurPage--;
                }
                if (refreshLayout != null) {
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onNext(GetAlbumListResponse GetAlbumListResponse) {
                super.onNext(GetAlbumListResponse);
                // A refresh replaces the list and a load-more appends to it, so the shown list is
                // pages 0 to mCurPage in order.
                if (isRefresh) {
                    mAlbumList.clear();
                }
                mAlbumList.addAll(GetAlbumListResponse.getRows().getPageData());
                alumbAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Inflates a new popup on each call, showing the sub-category grid in two columns near the
     * filter bar, and dims the window while the popup is open.
     */
    public void showPopCategory() {
        View popView = getLayoutInflater().inflate(R.layout.pop_category, null);
        // 创建PopupWindow对象，指定宽度和高度
        PopupWindow window = new PopupWindow(popView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, true);
        rvCategoryList = popView.findViewById(R.id.category_list);
        rvCategoryList.setAdapter(categoryGridListAdapter);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rvCategoryList.setLayoutManager(manager);
        rvCategoryList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the already selected sub-category does nothing and leaves the popup
                // open. Any other pick switches the screen to it, reloads its tags, clears filters
                // and sort, reloads the albums and closes the popup.
                if (!mSelCategoryId.equals(orginalCateBeanList.get(position).getId() + "")) {
                    mSelCategoryId = orginalCateBeanList.get(position).getId() + "";
                    categoryGridListAdapter.setSelectedId(mSelCategoryId);
                    categoryGridListAdapter.notifyDataSetChanged();
                    setCenterText(orginalCateBeanList.get(position).getName());
                    getBySubClassificationId((long)orginalCateBeanList.get(position).getId());
                    listCondition.clear();
                    tagBeanList.clear();
                    sortType=0;
                    refreshLayout.autoRefresh();
                    window.dismiss();
                }
            }
        });
        // Every item gets a right gap of px80, except the one handled below.
        rvCategoryList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.left = 0;
                outRect.right = getResources().getDimensionPixelOffset(R.dimen.px80);
                outRect.bottom = 0;
                outRect.top = 0;
                int position = parent.getChildAdapterPosition(view);
                // Only the last adapter item loses the gap.
                if (position == parent.getAdapter().getItemCount() - 1) {
                    outRect.right = 0;
                }
            }
        });
        window.setOutsideTouchable(true);
        // 设置透明背景
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setTouchable(true);
        // Restores full window alpha however the popup closes, undoing popBg(0.7f).
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CategoryListActivity.this.popBg(1.0f);
            }
        });
        // Places the popup full width from x = 0, 20 px above the top edge of the filter bar in
        // screen coordinates.
        int[] location = new int[2];
        recyview_typetitle.getLocationOnScreen(location);
        window.showAtLocation(recyview_typetitle, Gravity.NO_GRAVITY, 0, location[1] - 20);

        //此处设置背景阴影
        popBg(0.7f);

    }

    /**
     * Shows the filter panel with one group's child tags in a four-column grid. A tap only records
     * the tag in tmpTag and marks it, until the confirm button applies it.
     */
    public void showPopCategoryTypeDetail(TagBean tagBean) {
        ll_category_item.setVisibility(View.VISIBLE);
        CategoryTypeListAdapter categoryTypeListAdapter=new CategoryTypeListAdapter(R.layout.item_category_tag, tagBean.getSonTags(),tagBeanList);
                categoryType_list.setAdapter(categoryTypeListAdapter);
        GridLayoutManager manager = new GridLayoutManager(this, 4);
                categoryType_list.setLayoutManager(manager);
        categoryTypeListAdapter.onClickListener(new CategoryTypeListAdapter.OnTagClickListener() {
            @Override
            public void onTagClick(TagBean tagBean) {
                tmpTag = tagBean;
                categoryTypeListAdapter.setCheckTag(tagBean.getName());
            }
        });

    }

    /**
     * Sets the alpha of the whole activity window (0.7 while a popup is open, 1.0 after) and keeps
     * FLAG_DIM_BEHIND set. The change takes effect only once the attributes are passed back to
     * setAttributes.
     */
    public void popBg(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }
}
