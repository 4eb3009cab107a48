/*
 * Shows a paged list of listening-test courses for one album and opens the test-mode screen for a
 * tapped course. setData supplies albumId, and initViewAndData loads page 0. It also hooks
 * pull-to-refresh (back to page 0, replace the list) and load-more (next page, append) to
 * listenExamgetPage, which shares curPage, desc and data with the adapter. Tapping a row sends a
 * teacher (role 1) straight to SelectListenTestModeActivity, while other users first pass the
 * server check in checkSelfStudyTimes. Tapping the sort label flips desc between asc and desc and
 * starts a refresh.
 */
package com.welsavel.android.ui.fragment.discovery;

import android.content.Intent;
import android.view.View;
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
import com.welsavel.android.ui.listentest.SelectListenTestModeActivity;
import com.welsavel.android.ui.listentest.model.ExamInfoModel;
import com.welsavel.android.utils.SetParamsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.base.BaseFragment;
import me.hz.framework.http.BaseSubscriber;

public class FragmentListenTestCategory extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.netscrollview)
    NestedScrollView netscrollview;
    @BindView(R.id.rl_sort)
    RelativeLayout rl_sort;
    @BindView(R.id.mp3_lv)
    RecyclerView mp3Lv;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.tv_sort)
    TextView tv_sort;
    /**
     * Zero-based page index sent with each request: refresh resets it to 0, load-more raises it
     * before asking, and a failed load-more lowers it again.
     */
    private int curPage = 0;
    /**
     * Value for the request's albumId "eq" condition; it stays empty unless setData is called.
     */
    String albumId = "";
    private AlumbCourseListAdapter mp3ListAdapter = null;
    /**
     * Backing list handed to the adapter; item clicks index into it by adapter position.
     */
    List<CourseAlumbResponse.PageData> data = new ArrayList<>();
    /**
     * Direction for the sortNum sort, kept in step with the sort flag: sort true pairs with "asc",
     * false with "desc".
     */
    String desc = "asc";
    boolean sort = true;
    @Override
    public void initViewAndData() {
        rl_sort.setVisibility(View.GONE);
        listenExamgetPage(true);
        // Load-more stays off while the rows do not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            curPage = 0;
            listenExamgetPage(true);
        });
        // Raising curPage before the call makes the request carry the new page; after pages 0 and
        // 1 are loaded, curPage is 1 and the next load-more asks for page 2.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            curPage++;
            listenExamgetPage(false);
        });
        mp3ListAdapter = new AlumbCourseListAdapter(getContext(),data);
                mp3ListAdapter.isFirstOnly(true);
                // Row animations run only the first time a row appears, and the first four rows
                // are not animated.
                mp3ListAdapter.setNotDoAnimationCount(4);
                mp3ListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Teachers open the test directly; others go through the daily study-count check
                        if(isTeacher()){

                            ExamInfoModel examInfoModel = new ExamInfoModel();
                            // The tapped row's fields are copied into the model sent under
                            // "listenJson"; its title fills both the title and the course name.
                            examInfoModel.setTestPaper(data.get(position).getListenExamJson());
                            examInfoModel.setTitle(data.get(position).getTitle());
                            examInfoModel.setLearnType(data.get(position).getLearnType());
                            examInfoModel.setAlbumId(data.get(position).getAlbumId());
                            examInfoModel.setCourseId(data.get(position).getId());
                            examInfoModel.setCourseName(data.get(position).getTitle());
                            examInfoModel.setAlbumName(data.get(position).getAlbumName());
                            Intent intent = new Intent(getContext(),SelectListenTestModeActivity.class);
                            intent.putExtra("listenJson",examInfoModel);
                            getContext().startActivity(intent);
                        }else {
                            checkSelfStudyTimes(position);
                        }
                    }
                });
                // Uses the same role check as isTeacher to give teachers the teacher-coloured sort
                // label.
                if(GlobalVariable.getLoginUser()!= null&&GlobalVariable.getLoginUser().getRole()==1){
                    tv_sort.setTextColor(getResources().getColor(R.color.teacher_blue));
                    tv_sort.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_alumb_detail_teacher));
                }

                mp3Lv.setHasFixedSize(true);
                // With nested scrolling off, the enclosing NestedScrollView does the scrolling for
                // the list.
                mp3Lv.setNestedScrollingEnabled(false);
                mp3Lv.setLayoutManager(new LinearLayoutManager(getContext()));
                mp3Lv.setAdapter(mp3ListAdapter);

    }



    /**
     * Asks the server whether this user may still study the course today. The test screen opens
     * only when rows.status is true; otherwise a toast reports that today's study count is used
     * up. The course at position is taken when the check is sent and used when the response arrives.
     */
    public void checkSelfStudyTimes(int position){
        final CourseAlumbResponse.PageData item = data.get(position);
        Map<String,String> map = new HashMap<>();
        // The check is sent with the tapped course's id and its album id.
        map.put("courseId",item.getId());
        map.put("albumId",item.getAlbumId());
        request(ApiProvider.getInstance(getContext()).DFService.checkSelfStudyTimes(SetParamsUtil.getRequestBodyfromParam(getContext(),map)), new BaseSubscriber<CheckStatusResponse>(getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }

            @Override
            public void onNext(CheckStatusResponse checkStatusResponse) {
                super.onNext(checkStatusResponse);
                if(checkStatusResponse.getRows().status){

                    ExamInfoModel examInfoModel = new ExamInfoModel();
                    examInfoModel.setTestPaper(item.getListenExamJson());
                    examInfoModel.setTitle(item.getTitle());
                    examInfoModel.setLearnType(item.getLearnType());
                    examInfoModel.setAlbumId(item.getAlbumId());
                    examInfoModel.setCourseId(item.getId());
                    examInfoModel.setCourseName(item.getTitle());
                    examInfoModel.setAlbumName(item.getAlbumName());
                    Intent intent = new Intent(getContext(),SelectListenTestModeActivity.class);
                    intent.putExtra("listenJson",examInfoModel);
                    getContext().startActivity(intent);
                }else {
                    showToast("今日学习次数已用完");
                }
            }

        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);

    }

    /**
     * Builds a request for one page of ten courses filtered by albumId and ordered by sortNum in
     * the current desc direction. showLoading true marks a refresh, which replaces the list and
     * ends the refresh animation. false marks a load-more, which appends and ends the load-more
     * animation.
     */
    private void listenExamgetPage(boolean showLoading) {
        SetParamsUtil.ParamsBody paramsBody = new SetParamsUtil.ParamsBody();
        List<SetParamsUtil.ParamsBody.ConditionBean> conditionBean = new ArrayList<>();
        SetParamsUtil.ParamsBody.ConditionBean b = new SetParamsUtil.ParamsBody.ConditionBean();
        b.setColumn("albumId");
        b.setValue(albumId);
        b.setOperator("eq");
        conditionBean.add(b);
        paramsBody.setCondition(conditionBean);
        paramsBody.setCurrentPage(curPage);
        paramsBody.setPageSize(10);

        // This local list of sort specs hides the boolean field named sort inside this method.
        List<SetParamsUtil.ParamsBody.SortBean> sort = new ArrayList<>();
        SetParamsUtil.ParamsBody.SortBean s = new SetParamsUtil.ParamsBody.SortBean();
        s.setColumn("sortNum");
        s.setDirection(desc);
        sort.add(s);
        paramsBody.setSort(sort);
        HashMap<String, String> headMap = new HashMap<>();
        request(ApiProvider.getInstance(getActivity()).DFService.listenExamgetPage(headMap, SetParamsUtil.getRequesrBodyFromJson(getActivity(), SetParamsUtil.getParamsBody(conditionBean, sort, curPage, 10))), new BaseSubscriber<CourseAlumbResponse>(getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                // Ends whichever animation matches the kind of request, so the header or footer
                // does not keep spinning.
                if (showLoading)
                    refreshLayout.finishRefresh();
                else
                    refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // unbind in the view binding nulls refreshLayout, so a failure that arrives after
                // the views are released skips the UI calls.
                if (refreshLayout != null) {
                    if (showLoading) {
                        refreshLayout.finishRefresh();
                        // After a failed refresh, load-more is turned back on so paging can be
                        // tried again.
                        refreshLayout.setEnableLoadMore(true);
                    }
                    else
                        refreshLayout.finishLoadMore();
                }
                // A failed load-more steps curPage back, so the next load-more asks for that page
                // again.
                if (!showLoading && curPage > 0)
                    curPage--;

            }

            @Override
            public void onNext(CourseAlumbResponse indexResponse) {
                super.onNext(indexResponse);
                // Shows the server's total count, not the number loaded; a total of 25 gives
                // "(共25集)".
                count.setText("(共" + indexResponse.getRows().getCount() + "集)");
                // A refresh clears the old rows first, so page 0 replaces the list instead of
                // adding to it.
                if (showLoading)
                    data.clear();
                // With 25 courses, pages 0 and 1 bring 10 each and page 2 brings 5; the short page
                // then ends paging.
                data.addAll(indexResponse.getRows().getPageData());
                mp3ListAdapter.notifyDataSetChanged();
                // A short page means the last page was reached
                if (indexResponse.getRows().getPageData().size() < 10)
                    refreshLayout.finishLoadMoreWithNoMoreData();


            }
        });

    }

    /**
     * Returns this for chaining; call it before the views are set up, because initViewAndData
     * sends albumId on the first load.
     */
    public FragmentListenTestCategory setData(String albumId) {
        this.albumId = albumId;
        return this;
    }

    @OnClick({R.id.tv_sort})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sort:
                // The first tap switches from ascending to descending; autoRefresh runs the
                // refresh listener, which resets curPage to 0 and reloads page 0 in the new order.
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


    /**
     * A user counts as a teacher only when logged in with role 1; with no logged-in user the
     * result is false.
     */
    public boolean isTeacher() {
        return GlobalVariable.getLoginUser()!= null&&GlobalVariable.getLoginUser().getRole()==1;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_alumb_spoken;
    }

}
