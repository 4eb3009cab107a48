/*
 * Lists past composition corrections in a pull-to-refresh list, ten per page. initViewAndData
 * wires refresh and load-more to getPageComposition, which fetches one page into the shared data
 * list behind the adapter and ends the running animation. A refresh resets curPage to 0 and
 * replaces the list, while a load-more increments curPage and appends. Tapping a row opens
 * CompositionReportActivity with that row's id.
 */
package com.welsavel.android.youdao;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welsavel.android.R;
import com.welsavel.android.adapter.CompositionListAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.CompositionListResponse;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.utils.SetParamsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.hz.framework.http.BaseSubscriber;

public class CompositionRecordActivity extends BaseDbActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    CompositionListAdapter compositionListAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Zero-based index of the page last requested. Load-more raises it before the request, and a
     * failed load-more lowers it again.
     */
    private int curPage = 0;
    /**
     * Backing list of the adapter. It is changed in place, so the adapter shows the changes after
     * notifyDataSetChanged.
     */
    List<CompositionListResponse.CompositionDetail> data = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_composition_record;
    }

    @Override
    public void initViewAndData() {
        setCenterText("批改记录");
        // Load-more stays off while the loaded rows do not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            curPage = 0;
            getPageComposition(true);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            curPage += 1;
            getPageComposition(false);

        });
        // autoRefresh fires the refresh listener, so the first page loads through the same path as
        // a manual pull.
        refreshLayout.autoRefresh();
        if (compositionListAdapter == null) {
            compositionListAdapter = new CompositionListAdapter(R.layout.adapter_composition_list, data);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(compositionListAdapter);
        compositionListAdapter.setEmptyView(R.layout.activity_no_content, recyclerView);
        compositionListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CompositionRecordActivity.this, CompositionReportActivity.class);
                // position indexes data directly, which matches the rows shown because the adapter
                // holds this same list.
                intent.putExtra("_id", data.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * With refresh true it fetches page 0 and replaces the list; with false it fetches page
     * curPage and appends. The request sends the page number, a page size of 10 and empty
     * condition and sort lists.
     */
    private void getPageComposition(boolean refresh) {
        SetParamsUtil.ParamsBody paramsBody = new SetParamsUtil.ParamsBody();
        ArrayList<SetParamsUtil.ParamsBody.ConditionBean> condition = new ArrayList<>();
        paramsBody.setCondition(condition);
        paramsBody.setCurrentPage(curPage);
        paramsBody.setPageSize(10);
        ArrayList<SetParamsUtil.ParamsBody.SortBean> sort = new ArrayList<>();
        paramsBody.setSort(sort);
        HashMap<String, String> headerMap = new HashMap<>();

        request(ApiProvider.getInstance(this).DFService.getPageComposition(headerMap, SetParamsUtil.getRequesrBodyFromJson(this, SetParamsUtil.getParamsBody(condition, sort, curPage, 10))), new BaseSubscriber<CompositionListResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                if (refresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (refresh) {
                    refreshLayout.finishRefresh();
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    // Undoes the increment from the load-more listener so the next load-more asks
                    // for the same page. Example: loading page 2 fails, curPage goes back to 1,
                    // and the next pull requests page 2 again.
                    curPage -= 1;
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onNext(CompositionListResponse compositionListResponse) {
                super.onNext(compositionListResponse);
                if (refresh) {
                    // A refresh discards all earlier pages before adding page 0.
                    data.clear();
                }
                data.addAll(compositionListResponse.getRows().getPageData());
                compositionListAdapter.notifyDataSetChanged();
                // A short page marks the end. With a page size of 10, a page of 7 rows stops
                // further load-more. A full page of 10 keeps load-more on, even if it was the last
                // page.
                if (compositionListResponse.getRows().getPageData().size()<10) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }
}
