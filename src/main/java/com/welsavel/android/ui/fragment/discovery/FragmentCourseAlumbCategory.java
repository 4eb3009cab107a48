/*
 * Shows one album's courses as a paged list, ten per page, with pull-to-refresh, load-more and a
 * sort-direction toggle. curPage, desc and the data list shared with the adapter are the state
 * that the refresh, load-more and sort handlers change before each fetch. A tap on a row or on one
 * of its read buttons first makes sure the storage and audio permissions are granted, through a
 * prompt popup and a system request. It then asks the server whether study attempts remain for
 * today. Only on a positive answer does it open a detail screen, chosen from the global menu name,
 * the course type and the button tapped. setData must supply the album id before the view is
 * initialised, because initViewAndData fires the first fetch.
 */
package com.welsavel.android.ui.fragment.discovery;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welsavel.android.R;
import com.welsavel.android.adapter.AlumbCourseListAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.CheckStatusResponse;
import com.welsavel.android.api.response.CourseAlumbResponse;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.ui.discovery.AncientPoetryDetailActivity;
import com.welsavel.android.ui.discovery.FollowUpReadActivity;
import com.welsavel.android.ui.discovery.OralLanguageDetailActivity;
import com.welsavel.android.utils.SetParamsUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vondear.rxtool.RxSPTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.base.BaseFragment;
import me.hz.framework.http.BaseSubscriber;

public class FragmentCourseAlumbCategory extends BaseFragment implements View.OnClickListener{
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mp3_lv)
    RecyclerView mp3Lv;
    @BindView(R.id.count)
    TextView count;
    /**
     * Zero-based page index sent with each fetch: load-more increments it first, refresh resets it
     * to 0, and a failed load-more rolls it back.
     */
    private int curPage=0;
    String albumId = "";
    private AlumbCourseListAdapter mp3ListAdapter = null;
    /**
     * The adapter holds this same list, so it is changed in place and then the adapter is
     * notified.
     */
    List<CourseAlumbResponse.PageData> data = new ArrayList<>();
    @BindView(R.id.tv_sort)
    TextView tv_sort;
    @BindView(R.id.rl_sort)
    RelativeLayout rl_sort;
    /**
     * Sort direction for the sortNum column, either "asc" or "desc"; sort is true while it is
     * "asc".
     */
    String desc = "asc";
    boolean sort = true;
    @BindView(R.id.netscrollview)
    NestedScrollView netscrollview;
    @Override
    public int setContent() {
        return R.layout.fragment_alumb_spoken;
    }

    @Override
    public void initViewAndData() {
        rl_sort.setVisibility(View.GONE);
        // The first page is requested as a refresh, so onNext clears the list before adding to it.
        getCourseSpokenByAlbumId(true);
        // Load-more only triggers once the list fills the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Resetting the page to 0 makes the fetch return the first page, and the refresh flag
            // makes onNext replace the list instead of appending.
            curPage = 0;
            getCourseSpokenByAlbumId(true);
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            //加载下一页
            curPage = curPage + 1;
            getCourseSpokenByAlbumId(false);
        });
        mp3ListAdapter = new AlumbCourseListAdapter(this.getContext(), data);
        // Items animate only the first time they appear, and the first four positions never
        // animate.
        mp3ListAdapter.isFirstOnly(true);
        mp3ListAdapter.setNotDoAnimationCount(4);
        mp3ListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Item taps are ignored when no menu name is set, since the routing after the
                // server check depends on it.
                if (TextUtils.isEmpty(GlobalVariable.APP_FIND_MENU_NAME)){
                    return;
                }
                // Without both permissions the prompt is shown, and the check continues only if
                // the callback reports a grant; type is -1 because item taps route by menu name,
                // not by type.
                if (!XXPermissions.isGranted(getActivity(), "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO")) {
                    showQuanXianTips(new QuanXianCallBack() {
                        @Override
                        public void onResult(boolean isDown) {
                            if (isDown){
                                checkSelfStudyTimes(position, true,-1);
                            }
                        }
                    });
                }else{
                    checkSelfStudyTimes(position, true,-1);
                }
            }
        });
        mp3ListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!XXPermissions.isGranted(getActivity(), "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO")) {
                    showQuanXianTips(new QuanXianCallBack() {
                        @Override
                        public void onResult(boolean isDown) {
                            if (isDown){
                                // This inner callback runs at once with true, so after a grant the
                                // tapped child's id picks the type exactly as in the direct branch
                                // below.
                                new QuanXianCallBack() {
                                    @Override
                                    public void onResult(boolean isDown) {
                                        if (isDown){
                                            switch (view.getId()) {
                                                case R.id.tv_read:
                                                    checkSelfStudyTimes(position, false, 0);
                                                    break;
                                                case R.id.tv_followup_read:
                                                    checkSelfStudyTimes(position, false, 1);
                                                    break;
                                            }
                                        }
                                    }
                                }.onResult(true);
                            }
                        }
                    });
                }else{
                    // tv_read maps to type 0 (spoken evaluation) and tv_followup_read to type 1
                    // (follow-up reading); taps on any other child id do nothing.
                    switch (view.getId()) {
                        case R.id.tv_read:
                            checkSelfStudyTimes(position, false, 0);
                            break;
                        case R.id.tv_followup_read:
                            checkSelfStudyTimes(position, false, 1);
                            break;
                    }
                }
            }
        });

        // This is the same role test as isTeacher; role 1 gets the teacher colours on the sort
        // button.
        if (GlobalVariable.getLoginUser()!=null&&GlobalVariable.getLoginUser().getRole()==1){
            tv_sort.setTextColor(getResources().getColor(R.color.teacher_blue));
            tv_sort.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_alumb_detail_teacher));
        }

        mp3Lv.setHasFixedSize(true);
        // With nested scrolling off, the list does not scroll by itself and leaves scrolling to
        // its scrolling parent.
        mp3Lv.setNestedScrollingEnabled(false);
        mp3Lv.setLayoutManager(new LinearLayoutManager(getContext()));
        mp3Lv.setAdapter(mp3ListAdapter);
    }

    /**
     * 跳转到跟读页面之前先检查跟读次数是否已用完
     *
     * @param position               点击的索引
     * @param itemOrItemChildClick   true:整个item   false:itemchild
     * @param type                 跟读or口语测评（0：表示口语测评，1：表示跟读）
     */
    public void checkSelfStudyTimes(int position, boolean itemOrItemChildClick,int type) {
        Map<String, String> map = new HashMap<>();
        // position must be a valid index into data; the item is captured here so the asynchronous
        // callback uses the row that was tapped.
        final CourseAlumbResponse.PageData item = data.get(position);
        map.put("courseId", data.get(position).getId());
        map.put("albumId", data.get(position).getAlbumId());
        request(ApiProvider.getInstance(getContext()).DFService.checkSelfStudyTimes(SetParamsUtil.getRequestBodyfromParam(getContext(), map)), new BaseSubscriber<CheckStatusResponse>(getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(CheckStatusResponse response) {
                super.onNext(response);
                // A true status means attempts remain and the tap is routed; false shows the
                // daily-limit toast.
                if (response.getRows().status) {
                    if (itemOrItemChildClick) {
                        if (TextUtils.isEmpty(GlobalVariable.APP_FIND_MENU_NAME)){
                            return;
                        }
                        // For these three menu names, the course type picks the screen: 0 or 1
                        // opens OralLanguageDetailActivity, 2 to 4 open
                        // AncientPoetryDetailActivity, and other numbers open nothing; a
                        // non-numeric type makes parseInt throw NumberFormatException.
                        if ( GlobalVariable.APP_FIND_MENU_NAME.equals("课文学习")||GlobalVariable.APP_FIND_MENU_NAME.equals("拓展训练")||GlobalVariable.APP_FIND_MENU_NAME.equals("古诗词")){
                            int itemViewType = Integer.parseInt(item.getType());
                            switch (itemViewType) {
                                case 0:
                                case 1:
                                    Intent intent = new Intent(getActivity(), OralLanguageDetailActivity.class);
                                    intent.putExtra("_id", item.getId());
                                    intent.putExtra("_courseType", item.getType());
                                    startActivity(intent);
                                    break;
                                case 2:
                                case 3:
                                case 4:
                                    Intent intent1 = new Intent(getActivity(), AncientPoetryDetailActivity.class);
                                    intent1.putExtra("_id", item.getId());
                                    intent1.putExtra("_courseType", item.getType());
                                    startActivity(intent1);
                                    break;
                            }
                        }else if (GlobalVariable.APP_FIND_MENU_NAME.equals("单词学习")){
                            Intent intent = new Intent(getActivity(), FollowUpReadActivity.class);
                            intent.putExtra("_id", item.getId());
                            startActivity(intent);
                        }

                    } else {
                        // Type 0 routes by course type as in the item branch, and any other value
                        // goes to follow-up reading; for example, a tv_followup_read tap passes 1
                        // and opens FollowUpReadActivity.
                        switch (type){
                            case 0:
                                int itemViewType = Integer.parseInt(item.getType());
                                switch (itemViewType) {
                                    case 0:
                                    case 1:
                                        Intent intent = new Intent(getActivity(), OralLanguageDetailActivity.class);
                                        intent.putExtra("_id", item.getId());
                                        intent.putExtra("_courseType", item.getType());
                                        startActivity(intent);
                                        break;
                                    case 2:
                                    case 3:
                                    case 4:
                                        Intent intent1 = new Intent(getActivity(), AncientPoetryDetailActivity.class);
                                        intent1.putExtra("_id", item.getId());
                                        intent1.putExtra("_courseType", item.getType());
                                        startActivity(intent1);
                                        break;
                                }
                                break;
                            default:
                                Intent intent2 = new Intent(getActivity(), FollowUpReadActivity.class);
                                intent2.putExtra("_id", item.getId());
                                startActivity(intent2);
                                break;
                        }
                    }
                } else {
                    showToast("今日学习次数已用完");
                }
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters this fragment from the default RxBus when it is destroyed.
        RxBus.getDefault().unregister(this);
    }

    /**
     * Fetches page curPage of courses whose albumId equals the current album, sorted by sortNum in
     * direction desc; isRefresh decides whether results replace or extend the list and which
     * loading indicator is closed.
     */
    private void getCourseSpokenByAlbumId(boolean isRefresh) {
        SetParamsUtil.ParamsBody paramsBody = new SetParamsUtil.ParamsBody();

        List<SetParamsUtil.ParamsBody.ConditionBean> conditionBeans = new ArrayList<>();
        SetParamsUtil.ParamsBody.ConditionBean cb1 = new SetParamsUtil.ParamsBody.ConditionBean();
        cb1.setColumn("albumId");
        cb1.setValue(albumId);
        cb1.setOperator("eq");
        conditionBeans.add(cb1);
        paramsBody.setCondition(conditionBeans);
        paramsBody.setCurrentPage(curPage);
        paramsBody.setPageSize(10);

        List<SetParamsUtil.ParamsBody.SortBean> sortBeans = new ArrayList<>();
        SetParamsUtil.ParamsBody.SortBean sortBean1 = new SetParamsUtil.ParamsBody.SortBean();
        sortBean1.setColumn("sortNum");
        sortBean1.setDirection(desc);
        sortBeans.add(sortBean1);

        paramsBody.setSort(sortBeans);
        HashMap<String, String> map = new HashMap<>();
        // The request body is built from the same condition and sort lists with page curPage and
        // size 10; the query map is sent empty.
        request(ApiProvider.getInstance(getActivity()).DFService.getCourseSpokenByAlbumId(map
                , SetParamsUtil.getRequesrBodyFromJson(getActivity(),
                        SetParamsUtil.getParamsBody(conditionBeans, sortBeans, curPage, 10))), new BaseSubscriber<CourseAlumbResponse>(getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                // Closes whichever indicator this fetch was started with.
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (refreshLayout != null) {
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                        // After a failed refresh, load-more is enabled again, in case an earlier
                        // last-page result had switched it off.
                        refreshLayout.setEnableLoadMore(true);
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
                if (!isRefresh) {
                    // Rolling back keeps paging consistent: a load-more from page 2 asks for page
                    // 3, and if it fails curPage returns to 2, so the next attempt asks for page 3
                    // again.
                    curPage = curPage - 1;
                }
            }

            @Override
            public void onNext(CourseAlumbResponse response) {
                super.onNext(response);
                // The header shows the total count from the server, not the number of rows loaded.
                count.setText("(共" + response.getRows().getCount() + "集)");


                if (isRefresh) {
                    data.clear();
                }
                data.addAll(response.getRows().getPageData());
                mp3ListAdapter.notifyDataSetChanged();
                // A short page marks the end: 7 rows stops load-more at once, while a last page of
                // exactly 10 leaves it on until the next fetch returns 0 rows.
                if (response.getRows().getPageData().size() < 10) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * Stores the album id used as the fetch filter and returns this so it can be chained; call it
     * before the view is initialised.
     */
    public FragmentCourseAlumbCategory setData(String url) {
        this.albumId = url;
        return this;
    }

    @OnClick({R.id.tv_sort})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sort:
                // Each tap flips the direction and the label. autoRefresh then runs the refresh
                // listener, which resets curPage to 0 and reloads with the new order.
                if (sort) {
                    tv_sort.setText("逆序");
                    sort = false;
                    desc = "desc";
                } else {
                    tv_sort.setText("正序");
                    sort = true;
                    desc = "asc";
                }
                refreshLayout.autoRefresh();
                break;
        }
    }
    public boolean isTeacher(){
        return GlobalVariable.getLoginUser() != null && GlobalVariable.getLoginUser().getRole() == 1;
    }
    /**
     * Shows a full-screen popup that explains the storage and recording permissions. Cancel
     * reports false. Confirm closes the popup and requests both permissions: a full grant reports
     * true and saves a flag in shared preferences, and a partial grant reports false. A permanent
     * denial reports false and opens the permission settings screen. Any other denial does not
     * call the callback, so the caller does nothing.
     */
    public void showQuanXianTips(QuanXianCallBack quanXianCallBack) {
        View view2 = getLayoutInflater().inflate(R.layout.pop_quanxian_tips, null);
        TextView tv_msg = view2.findViewById(R.id.title);
        tv_msg.setText("应用需要获取您的相关权限，是否确定授予权限？\n录音权限：录制音频用于口语分数评测。文件管理权限/存储权限：保存录音文件，生成您的相关学习报告");
        final PopupWindow popupWindow = new PopupWindow(view2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        TextView tv_cancel = view2.findViewById(R.id.tv_cancel);
        TextView tv_sure = view2.findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                quanXianCallBack.onResult(false);
                popupWindow.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                XXPermissions.with(getActivity())
                        .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                        .permission("android.permission.RECORD_AUDIO")
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    //已获取权限
                                    quanXianCallBack.onResult(true);
                                    RxSPTool.putString(getActivity(), "SP_KEY_QUANXIAN_LUYINCUNCHU", "true");
                                } else {
                                    quanXianCallBack.onResult(false);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                if (never) {
                                    quanXianCallBack.onResult(false);
                                    //永久拒绝权限，这里手动跳转授权页面
                                    XXPermissions.startPermissionActivity(getActivity(), permissions);
                                }
                            }
                        });
            }
        });
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set so that outside touches can dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x0000));
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        // mp3Lv is used only as the anchor that gives the window token; the popup is centred with
        // no offset.
        popupWindow.showAtLocation(mp3Lv, Gravity.CENTER, 0, 0);
    }
    /**
     * Called with true when the caller may go on (the permissions are granted) and false when it
     * should stop.
     */
    public interface QuanXianCallBack{
        void onResult(boolean isDown);
    }
}
