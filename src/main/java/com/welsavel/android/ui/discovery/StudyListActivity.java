/*
 * Shows a filterable, paged two-column grid of albums for one category, whose id and title arrive
 * as the "typeId" and "titlename" intent extras. On start, it stops a teacher from opening a
 * blocked title, loads the filter tag headers and requests page 0. Tapping a header opens a
 * child-tag panel. The tap is kept in tmpTag until OK, which turns it into a sortType or a tag
 * condition in listCondition. OK or Reset then triggers a refresh that rebuilds the request from
 * those fields, so getAlbum always reads the filter state the panel buttons last wrote. Opening an
 * album first needs storage and record-audio permissions, asked through a full-screen prompt.
 */
package com.welsavel.android.ui.discovery;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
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
import com.welsavel.android.adapter.OralAlumbListAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.AlumbBean;
import com.welsavel.android.api.model.CategoryBean;
import com.welsavel.android.api.model.TagBean;
import com.welsavel.android.api.response.GetAlbumListResponse;
import com.welsavel.android.api.response.GetBySubClassificationIdResponse;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.common.TeacherBlockedActivity;
import com.welsavel.android.ui.mine.UnifiedStudyRecordActivity;
import com.welsavel.android.utils.ResourceCoverFilter;
import com.welsavel.android.utils.SetParamsUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vondear.rxtool.RxSPTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.http.BaseSubscriber;

/**
 * Implements View.OnClickListener so the view binder can send taps on the panel background,
 * btn_reset and btn_ok into onClick.
 */
public class StudyListActivity extends BaseDbActivity implements View.OnClickListener{

    @BindView(R.id.recyview_title)
    RecyclerView recyview_title;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_category_item)
    LinearLayout ll_category_item;
    @BindView(R.id.categoryType_list)
    RecyclerView categoryType_list;
    @BindView(R.id.btn_reset)
    Button btn_reset;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    RecyclerView rvCategoryList;
    CategorySecondGridListAdapter categoryGridListAdapter;
    CategoryTypeTitleListAdapter categoryTypeTitleListAdapter;

    /**
     * Zero-based page index sent to the album query. getAlbum sets it to 0 on refresh, adds one on
     * load-more and steps it back when a load-more fails or returns nothing.
     */
    private int mCurPage = 0;

    /**
     * Header tags: the local sort group first, then the server tags. mTitle holds the same entries
     * and is the list handed to the header adapter.
     */
    private List<TagBean> mTagList = new ArrayList<>();
    List<TagBean> mTitle = new ArrayList<>();
    /**
     * 0 sends no sort. 1, 2 and 3 sort descending by openAmount, addTime and collectionAmount, set
     * in onClick from the three local sort tag names.
     */
    private int sortType = 0;
    List<AlumbBean> mAlbumList = new ArrayList<>();
    OralAlumbListAdapter alumbAdapter;
    List<CategoryBean> orginalCateBeanList = new ArrayList<>();


    String titlename = "";
    String typeId = "";

    /**
     * One "tagIdArray like <id>" condition per entry of tagBeanList, rebuilt in full each time OK
     * is pressed.
     */
    List<SetParamsUtil.ParamsBody.ConditionBean> listCondition = new ArrayList<>();
    /**
     * Applied filter tags, at most one per parentId, because OK replaces an entry with the same
     * parent instead of adding.
     */
    List<TagBean> tagBeanList = new ArrayList<>();

    /** 教师身份屏蔽的菜单标题。 */
    private static final String[] TEACHER_BLOCK_TITLES = new String[] {
            "听说模拟", "专项训练", "课文学习", "单词学习", "听力练习", "趣味配音", "音标学习"
    };



    @Override
    public void initViewAndData() {


        titlename = getIntent().getStringExtra("titlename");
        typeId = getIntent().getStringExtra("typeId");

        // The check runs before any view setup, so a blocked teacher never triggers the tag or
        // album requests.
        if (isTeacher() && shouldBlockForTeacher(titlename)) {
            TeacherBlockedActivity.start(this);
            finish();
            return;
        }

        if (isTeacher()) {
            btn_ok.setBackground(getResources().getDrawable(R.drawable.bg_category_type_ok_teacher));
        }

        // getAlbum parses this with Long.valueOf, so typeId must be a numeric string; a null or
        // non-numeric extra throws NumberFormatException when the first page is requested.
        mSelCategoryId = typeId;
        setCenterText(titlename);
        setRightBtn("学习记录", 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StudyListActivity.this, UnifiedStudyRecordActivity.class));
            }
        });

        categoryGridListAdapter = new CategorySecondGridListAdapter(orginalCateBeanList);
        categoryGridListAdapter.isFirstOnly(true);
        categoryGridListAdapter.setNotDoAnimationCount(4);
        categoryGridListAdapter.setSelectedId(mSelCategoryId);

        getTagList();

        //刷新组件
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        // Pull-down reloads from page 0 and replaces the list; pull-up appends the next page.
        refreshLayout.setOnRefreshListener(refreshLayout -> getAlbum(true));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getAlbum(false));


        alumbAdapter = new OralAlumbListAdapter(getApplicationContext(), mAlbumList);
        alumbAdapter.isFirstOnly(true);
        alumbAdapter.setNotDoAnimationCount(4);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rvList.setLayoutManager(gridLayoutManager);
        rvList.setAdapter(alumbAdapter);
        // Shown by the adapter whenever mAlbumList is empty, including after a filter that matches
        // nothing.
        alumbAdapter.setEmptyView(R.layout.activity_no_content, rvList);

        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {


                // Both permissions must be granted to skip the prompt. With either one missing,
                // the detail screen opens only when the prompt's callback reports true.
                if (!XXPermissions.isGranted(StudyListActivity.this, "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO")) {
                    showQuanXianTips(new QuanXianCallBack() {
                        @Override
                        public void onResult(boolean quanxian) {


                            if (quanxian){
                                Intent intent = new Intent(StudyListActivity.this, SpokenAlumbDetailActivity.class);
                                intent.putExtra("_id", "" + mAlbumList.get(position).getId());
                                intent.putExtra("_type", "" + mAlbumList.get(position).getType());
                                // Every title except this one is stored globally for the detail
                                // screen; onDestroy clears it again.
                                if (!titlename.equals("课文学习"))
                                    GlobalVariable.APP_FIND_MENU_NAME = titlename;
                                startActivity(intent);

                            }
                        }
                    });
                }else {
                    Intent intent = new Intent(StudyListActivity.this, SpokenAlumbDetailActivity.class);
                    intent.putExtra("_id", "" + mAlbumList.get(position).getId());
                    intent.putExtra("_type", "" + mAlbumList.get(position).getType());
                    if (!titlename.equals("课文学习"))
                        GlobalVariable.APP_FIND_MENU_NAME = titlename;
                    startActivity(intent);
                }

            }
        });

        getAlbum(true);
    }

    private boolean shouldBlockForTeacher(String title) {
        return isTeacherBlockedTitle(title);
    }

    /**
     * Matches only exact entries of TEACHER_BLOCK_TITLES; a null or empty title is never blocked.
     */
    static boolean isTeacherBlockedTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return false;
        }
        for (String blocked : TEACHER_BLOCK_TITLES) {
            if (blocked.equals(title)) {
                return true;
            }
        }
        return false;
    }


    private void getTagList() {

        // Local copy shadows the field of the same name; the tag query always uses typeId from the
        // intent.
        String mSelCategoryId = typeId;

        Map<String, String> params = new HashMap<>();
        params.put("sonTypeId", mSelCategoryId);

        request(ApiProvider.getInstance(this).DFService.getTagList(
                SetParamsUtil.getRequestBodyfromParam(this, params)),
                new BaseSubscriber<GetBySubClassificationIdResponse>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(GetBySubClassificationIdResponse resp) {
                        super.onNext(resp);
                        mTagList.clear();
                        mTitle.clear();

                        // A local "综合排序" header is built with the three sort names as children, so
                        // the sort choices show in the same panel as server tags without coming
                        // from the server.
                        List<TagBean> beandata = new ArrayList<>();
                        TagBean tagBeanplay = new TagBean();
                        tagBeanplay.setName("播放最多");
                        TagBean tagBeanNew = new TagBean();
                        tagBeanNew.setName("最近更新");
                        TagBean tagBeaLove = new TagBean();
                        tagBeaLove.setName("最多收藏");
                        beandata.add(tagBeanplay);
                        beandata.add(tagBeanNew);
                        beandata.add(tagBeaLove);

                        TagBean data = new TagBean();
                        data.setName("综合排序");
                        data.setSonTags(beandata);

                        mTagList.add(data);

                        // Server tags follow the sort header, so the sort group is always the
                        // first column.
                        mTagList.addAll(resp.getRows());
                        mTitle.addAll(mTagList);
                        categoryTypeTitleListAdapter = new CategoryTypeTitleListAdapter(R.layout.adapter_category_type, mTitle, StudyListActivity.this);
                        recyview_title.setAdapter(categoryTypeTitleListAdapter);
                        // One grid column per header keeps all headers on a single row, e.g. three
                        // server tags plus the sort header give four columns.
                        int spanCount = mTitle.size();
                        GridLayoutManager managertitle = new GridLayoutManager(StudyListActivity.this, spanCount);
                        recyview_title.setLayoutManager(managertitle);


                        categoryTypeTitleListAdapter.onClickListener(new CategoryTypeTitleListAdapter.OnTagClickListener() {
                            @Override
                            public void onTagClick(TagBean tagBean, String string) {
                                // Marks the tapped header before opening the panel with that
                                // header's child tags.
                                categoryTypeTitleListAdapter.setChecked(string);
                                if (string.equals("综合排序")) {
                                    showPopCategoryTypeDetail(tagBean);
                                } else {
                                    showPopCategoryTypeDetail(tagBean);
                                }
                            }
                        });


                    }
                });
    }

    public void showQuanXianTips(QuanXianCallBack quanXianCallBack) {


        View contentView = getLayoutInflater().inflate(R.layout.pop_quanxian_tips, null);
        TextView title = (TextView) contentView.findViewById(R.id.title);
        title.setText("应用需要获取您的相关权限，是否确定授予权限？\n" +
                "录音权限：录制音频用于口语分数评测。文件管理权限/存储权限：保存录音文件，生成您的相关学习报告");

        // The -1 sizes make the prompt fill the window, and the last argument makes it focusable
        // so it takes input before the screen behind.
        PopupWindow popupWindow = new PopupWindow(contentView, -1, -1, true);

        TextView cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView sure = (TextView) contentView.findViewById(R.id.tv_sure);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel reports false before dismissing, so the caller never opens the album.
                quanXianCallBack.onResult(false);
                popupWindow.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The prompt closes before the system permission request starts, so the two never
                // show together.
                popupWindow.dismiss();

                XXPermissions.with(StudyListActivity.this)
                        .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                        .permission("android.permission.RECORD_AUDIO")
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // Only a full grant reports true and saves the
                                // "SP_KEY_QUANXIAN_CUNCHU" flag; a partial grant reports false.
                                if (all) {
                                    quanXianCallBack.onResult(true);
                                    RxSPTool.putString(StudyListActivity.this, "SP_KEY_QUANXIAN_CUNCHU", "true");
                                }else {
                                    quanXianCallBack.onResult(false);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // Only a permanent denial calls back, then opens the app's
                                // permission settings; a denial that is not permanent calls back
                                // nothing.
                                if (never) {
                                    quanXianCallBack.onResult(false);
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(StudyListActivity.this, permissions);
                                }
                            }
                        });


            }
        });

        popupWindow.setOutsideTouchable(true);
        // A transparent background is set so taps outside the prompt's content can dismiss it.
        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // Shown centred over the window, with the filter panel view used only as the anchor.
        popupWindow.showAtLocation(ll_category_item, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalVariable.APP_FIND_MENU_NAME = "";
    }


    /**
     * Unlike getTagList, this builds a new four-column child adapter on each header tap and also
     * hands it tagBeanList, the applied tags. A tap only records tmpTag; nothing is queried until
     * OK.
     */
    public void showPopCategoryTypeDetail(TagBean title) {

        ll_category_item.setVisibility(View.VISIBLE);
        CategoryTypeListAdapter adapter = new CategoryTypeListAdapter(R.layout.item_category_tag, title.getSonTags(), tagBeanList);
        categoryType_list.setAdapter(adapter);

        int spanCount = 4;
        GridLayoutManager manager = new GridLayoutManager(this, spanCount);
        categoryType_list.setLayoutManager(manager);


        adapter.onClickListener(new CategoryTypeListAdapter.OnTagClickListener() {
            @Override
            public void onTagClick(TagBean tagBean) {
                tmpTag = tagBean;
                adapter.setCheckTag(tagBean.getName());
            }
        });
    }


    /**
     * Holds the last child tag tapped in the filter panel. Reset clears it; btn_ok does not, so a
     * later OK without a reset applies it again.
     */
    TagBean tmpTag;

    private String mSelCategoryId;

    // 获取相册列表
    private void getAlbum(boolean reset) {
        // Example: after pages 0 and 1, a load-more asks for page 2; a pull-down resets to page 0.
        if (reset) mCurPage = 0;
        else mCurPage += 1;


        // Local copy shadows the field; it parses to the category id sent with the conditions,
        // sort, page and page size 10.
        String mSelCategoryId = this.mSelCategoryId;

        // 参与查询的条件，在选择分类、选择筛选项目、选择排序时会改变
        List<SetParamsUtil.ParamsBody.SortBean> sort = new ArrayList<>();//排序
        // With sortType 0 the sort list stays empty, so the server's default order is used.
        if (sortType != 0) {
            SetParamsUtil.ParamsBody.SortBean order1 = new SetParamsUtil.ParamsBody.SortBean();
            if (sortType == 1) {
                order1.setColumn("openAmount");
            } else if (sortType == 2) {
                order1.setColumn("addTime");
            } else if (sortType == 3) {
                order1.setColumn("collectionAmount");
            }
            order1.setDirection("DESC");
            sort.add(order1);
        }

        request(ApiProvider.getInstance(this).DFService.getAlbumByTypeIdAndTagId(
                SetParamsUtil.getRequesrBodyFromJson(this,
                        SetParamsUtil.getParamsBody(Long.valueOf(mSelCategoryId), listCondition, sort, mCurPage, 10))),
                new BaseSubscriber<GetAlbumListResponse>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The binder sets refreshLayout to null on unbind, so a response arriving
                        // after the views are released must not touch it.
                        if (refreshLayout != null) {
                            if (reset) {
                                // The refresh or load spinner has to be finished explicitly,
                                // whatever the outcome. A refresh also turns load-more back on.
                                refreshLayout.finishRefresh();
                                refreshLayout.setEnableLoadMore(true);
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Undoes the increment from the failed load-more, so the next pull asks
                        // for the same page again.
                        if (!reset) mCurPage--;
                        if (refreshLayout != null) {
                            if (reset) {
                                refreshLayout.finishRefresh();
                                refreshLayout.setEnableLoadMore(true);
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onNext(GetAlbumListResponse resp) {
                        super.onNext(resp);

                        // A refresh replaces the list; a load-more appends to it.
                        if (reset) mAlbumList.clear();
                        mAlbumList.addAll(resp.getRows().getPageData());
                        // Albums whose cover the shared filter already marks as failed are dropped
                        // before display.
                        mAlbumList.removeIf(item -> ResourceCoverFilter.get().isCoverFailed(item.getCoverUrl()));
                        // Registers the list and adapter with the cover filter, with a cover-URL
                        // getter and a redraw callback for it to use.
                        ResourceCoverFilter.get().register(mAlbumList, alumbAdapter,
                                a -> ((AlumbBean) a).getCoverUrl(), () -> alumbAdapter.notifyDataSetChanged());
                        alumbAdapter.notifyDataSetChanged();

                        // An empty page steps the index back, e.g. page 3 empty leaves mCurPage at
                        // 2, so a later pull tries page 3 again.
                        if (resp.getRows().getPageData().size() == 0) mCurPage--;
                    }
                });
    }

    /**
     * Sets the whole window's alpha, e.g. 0.5 for half-transparent, and turns on behind-window
     * dimming.
     */
    public void popBg(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Sizes the popup to the space below the anchor: screen height minus 44, minus the anchor's
     * visible bottom, plus the navigation bar height. For example, 2000 - 44 - 300 + 100 gives
     * 1756 px.
     */
    public void showAsDropDown(PopupWindow mPopupWindow, View anchor, int xOff, int yOff) {
        Rect visibleFrame = new Rect();
        anchor.getGlobalVisibleRect(visibleFrame);

        //获取底部导航栏高度
        int resourceId = anchor.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        int navigationBarHeight = anchor.getResources().getDimensionPixelSize(resourceId);
        //设置popWindow的显示高度
        int height = anchor.getResources().getDisplayMetrics().heightPixels - 44 - visibleFrame.bottom + navigationBarHeight;
        mPopupWindow.setHeight(height);
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        //适配 android 7.0
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            mPopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight() + 0);
        }
    }


    @Override
    @OnClick({R.id.btn_reset, R.id.btn_ok, R.id.ll_category_item})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reset:
                // Reset clears every filter input, so the refresh below asks for the unfiltered,
                // unsorted list.
                listCondition.clear();
                tagBeanList.clear();
                tmpTag = null;
                sortType = 0;
                // autoRefresh fires the refresh listener, which calls getAlbum(true) with the
                // state just written.
                refreshLayout.autoRefresh();
                ll_category_item.setVisibility(View.GONE);
                categoryTypeTitleListAdapter.setChecked("取消选中");
                break;

            case R.id.btn_ok:
                // OK with no tapped child tag shows a toast and returns, leaving the panel open.
                if (tmpTag == null) {
                    showToast("请选择筛选项");
                    return;
                }
                if (!TextUtils.isEmpty(tmpTag.getName())) {
                    // The three local sort names only change sortType; tag conditions already
                    // applied stay in force.
                    if (tmpTag.getName().equals("播放最多")) {
                        sortType = 1;
                    } else if (tmpTag.getName().equals("最近更新")) {
                        sortType = 2;
                    } else if (tmpTag.getName().equals("最多收藏")) {
                        sortType = 3;
                    } else {
                        if (tagBeanList.size() != 0) {
                            // 同一父标签下只保留一个选中项，否则追加一次
                            boolean replaced = false;
                            // Example: with [A (parent 5)], picking B (parent 5) gives [B], and
                            // picking C (parent 7) then gives [B, C].
                            for (int i = 0; i < tagBeanList.size(); i++) {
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
                    // Rebuilt even after a sort choice, so listCondition always matches
                    // tagBeanList.
                    listCondition.clear();
                    for (int i = 0; i < tagBeanList.size(); i++) {
                        SetParamsUtil.ParamsBody.ConditionBean bean1 = new SetParamsUtil.ParamsBody.ConditionBean();
                        bean1.setColumn("tagIdArray");
                        bean1.setOperator("like");
                        bean1.setValue(tagBeanList.get(i).getId() + "");
                        listCondition.add(bean1);
                    }
                }
                refreshLayout.autoRefresh();
                ll_category_item.setVisibility(View.GONE);
                categoryTypeTitleListAdapter.setChecked("取消选中");

                break;

            // A tap on the panel background closes it without changing any filter.
            case R.id.ll_category_item:
                ll_category_item.setVisibility(View.GONE);
                categoryTypeTitleListAdapter.setChecked("取消选中");
                break;


        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_list;
    }

    /**
     * Receives the outcome of showQuanXianTips: true only after a full grant, false on cancel,
     * partial grant or permanent denial.
     */
    public interface QuanXianCallBack {
        //回调要传递的数据

        void onResult(boolean quanxian);
    }

}
