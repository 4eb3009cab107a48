/*
 * Lists the contents of one task in pages of ten, with pull-to-refresh reloading from page 0 and
 * load-more fetching the next page. Call setData with the taskId before initViewAndData, which
 * requests the first page straight away. Each response is added to the shared data list, the count
 * label is updated and the adapter is refreshed. The sort button reverses that same list in place.
 * Tapping either button in a row opens MkLauncher with that row's fields and its JSON form.
 */
package com.welsavel.android.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.welsavel.android.R;
import com.welsavel.android.adapter.AlumbOralTestListTaskAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.GetHomeStudentTaskListResponse;
import com.welsavel.android.model.StudentTaskListDetailBean;
import com.welsavel.android.ui.oraltest.MkLauncher;
import com.welsavel.android.utils.SetParamsUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.hz.framework.base.BaseFragment;
import me.hz.framework.http.BaseSubscriber;

public class FragmentOralTestTaskCategory extends BaseFragment implements View.OnClickListener{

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
    @BindView( R.id.tv_sort )
    TextView tv_sort;

    /**
     * Zero-based page index. It is raised before a load-more request and lowered again in onError,
     * so a failed page is asked for again next time.
     */
    private int curPage = 0;
    String albumId = "";

    @Override
    public int setContent() {
        return R.layout.fragment_alumb_spoken;
    }

    private AlumbOralTestListTaskAdapter mp3ListAdapter = null;

    /**
     * The list handed to the adapter. Every change made here is followed by notifyDataSetChanged.
     */
    List<StudentTaskListDetailBean> data = new ArrayList<>();
    String desc="asc";

    @Override
    public void initViewAndData() {

        rl_sort.setVisibility(View.GONE);

        // The list is still empty at this point, so the label shows a count of 0 until the first
        // response arrives.
        count.setText("(共" + data.size() + "集)");
        // onNext uses mp3ListAdapter, which is only assigned further down in this method.
        getTaskContents(true);
        // Load-more stays off while the rows do not fill the screen, so a short first page cannot
        // trigger a page-1 request.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(layout -> {
            getTaskContents(true);
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            getTaskContents(false);
        });

        mp3ListAdapter = new AlumbOralTestListTaskAdapter(getContext(), data);
        mp3ListAdapter.isFirstOnly(true);
        mp3ListAdapter.setNotDoAnimationCount(4);
        // Both buttons pass the same arguments except the boolean, which is false for tv_moni and
        // true for tv_zhuanxiang. Long.valueOf throws NumberFormatException if albumId or courseId
        // is not numeric.
        mp3ListAdapter.setOnItemChildClickListener(( adapter, view, i ) -> {
            switch (view.getId()){
                case R.id.tv_moni://模拟
                    MkLauncher.enter(getActivity(), Long.valueOf(data.get(i).getAlbumId()),  data.get(i).getTitle(), Long.valueOf(data.get(i).getCourseId()), data.get(i).getCurriculumName(),false,data.get(i).getCurriculumUrl(),new Gson().toJson(data.get(i)),-1);
                    break;
                case R.id.tv_zhuanxiang://专项
                    MkLauncher.enter(getActivity(), Long.valueOf(data.get(i).getAlbumId()),  data.get(i).getTitle(), Long.valueOf(data.get(i).getCourseId()), data.get(i).getCurriculumName(),true,data.get(i).getCurriculumUrl(),new Gson().toJson(data.get(i)),-1);
                    break;
            }
        });

        mp3Lv.setHasFixedSize(true);
        // With nested scrolling off, the surrounding NestedScrollView handles the scroll gestures
        // instead of the list.
        mp3Lv.setNestedScrollingEnabled(false);
        mp3Lv.setLayoutManager(new LinearLayoutManager(getContext()));
        mp3Lv.setAdapter(mp3ListAdapter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    /**
     * 获取课集
     *
     * @param refresh true 重新加载第一页，false 加载下一页
     */
    private void getTaskContents(boolean refresh ) {
        // For example, with pages 0 and 1 already loaded, load-more moves curPage from 1 to 2
        // before building the request.
        if (refresh) {
            curPage = 0;
        }else {
            curPage++;
        }
        SetParamsUtil.ParamsBody paramsMap = new SetParamsUtil.ParamsBody();
        List<SetParamsUtil.ParamsBody.ConditionBean> conditionBeans = new ArrayList<>();
        SetParamsUtil.ParamsBody.ConditionBean conditionBean = new SetParamsUtil.ParamsBody.ConditionBean();
        // The only filter is taskId equal to this.taskId. If setData was never called, the empty
        // default is sent.
        conditionBean.setColumn("taskId");//查询条件
        conditionBean.setValue(this.taskId);
        conditionBean.setOperator("eq");//操作（eq 等于）
        conditionBeans.add(conditionBean);
        paramsMap.setCondition(conditionBeans);
        paramsMap.setCurrentPage(curPage);
        paramsMap.setPageSize(10);
        List<SetParamsUtil.ParamsBody.SortBean> sortBeans = new ArrayList<>();

        paramsMap.setSort(sortBeans);

        // The body comes from conditionBeans, the empty sortBeans (so the server's own order
        // applies), curPage and a page size of 10.
        request(ApiProvider.getInstance(getActivity()).DFService.getTaskContents(SetParamsUtil.getRequesrBodyFromJson(getActivity(),
                SetParamsUtil.getParamsBody(conditionBeans, sortBeans, curPage, 10))), new BaseSubscriber<GetHomeStudentTaskListResponse>(getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                // Stops whichever indicator started this request: refresh or load-more.
                if (refresh) {
                    refreshLayout.finishRefresh();
                }else{
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (refreshLayout == null) {
                    return;
                }
                if (refresh) {
                    refreshLayout.finishRefresh();
                }else{
                    // Undoes the increment. For example, if page 2 fails, curPage goes back to 1
                    // and the next load-more asks for page 2 again.
                    curPage--;
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onNext( GetHomeStudentTaskListResponse  response) {
                super.onNext(response);
                if ( response!=null && response.getRows()!=null) {

                    // A refresh replaces the rows, while load-more appends to them.
                    if (refresh)
                        data.clear();
                    data.addAll(response.getRows().getList());
                    // This is the size of the accumulated list.
                    count.setText("(共" + data.size() + "集)");
                    mp3ListAdapter.notifyDataSetChanged();
                    // A page with fewer than 10 rows is treated as the last one, so load-more is
                    // switched off with the no-more-data state.
                    if( response.getRows().getList().size()<10 ){
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }

    String taskId = "";
    /**
     * Returns this so it can be chained onto construction. It must run before initViewAndData,
     * because the first request reads taskId.
     */
    public FragmentOralTestTaskCategory setData(String taskId ) {
        this.taskId = taskId;
        return this;
    }

    /**
     * Holds the direction that the label and the adapter currently show. Each click flips it.
     */
    boolean sort=true;
    @OnClick({ R.id.tv_sort})
    @Override
    public void onClick( View v) {
        switch (v.getId()) {

            case R.id.tv_sort://排序
                if(sort){
                    tv_sort.setText("逆序");
                    sort=false;
                }else{
                    tv_sort.setText("正序");
                    sort=true;
                }
                // Reverses the rows already loaded in place, then tells the adapter the new
                // direction before it redraws.
                Collections.reverse( data );
                mp3ListAdapter.sort( sort );
                mp3ListAdapter.notifyDataSetChanged();
                break;

        }
    }
}
