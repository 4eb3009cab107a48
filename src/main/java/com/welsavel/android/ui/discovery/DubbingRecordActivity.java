/*
 * Shows the user's dubbing records as a paged, newest-first list with pull-to-refresh and
 * load-more, and opens DubbingReportActivity for a tapped record. getDubRecordList does all the
 * loading. A refresh resets curPage to 0 and replaces data, while a load-more advances curPage and
 * appends. The subscriber callbacks end the matching refresh or load-more animation. The adapter
 * reads the shared data list directly, so onNext follows each change with notifyDataSetChanged().
 */
package com.welsavel.android.ui.discovery;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welsavel.android.R;
import com.welsavel.android.adapter.DubbingRecordListAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.CourseAlumbResponse;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.utils.SetParamsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.hz.framework.http.BaseSubscriber;

//趣味配音记录：分页列出配音作品，点击查看配音报告
public class DubbingRecordActivity extends BaseDbActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    DubbingRecordListAdapter dubbingRecordListAdapter;
    /**
     * Shared with the adapter and the click handler; an adapter position indexes straight into
     * this list.
     */
    List<CourseAlumbResponse.PageData> data = new ArrayList<>();
    /**
     * Zero-based page of the latest request.
     */
    private int curPage = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dubbing_record;
    }

    @Override
    public void initViewAndData() {
        setTitle("趣味配音记录");
        dubbingRecordListAdapter = new DubbingRecordListAdapter(this, data);
        dubbingRecordListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                Intent intent = new Intent(DubbingRecordActivity.this, DubbingReportActivity.class);
                // The record id at the clicked position is passed as the "_id" extra.
                intent.putExtra("_id", data.get(position).getId());
                startActivity(intent);
            }
        });
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(dubbingRecordListAdapter);

        // Load-more is not triggered while the list does not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(refreshLayout -> getDubRecordList(true));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getDubRecordList(false));
        // The first page is requested as a refresh, so curPage starts at 0.
        getDubRecordList(true);
    }

    private void getDubRecordList(final boolean refresh) {
        // A refresh requests page 0; two load-mores after it request pages 1 and then 2.
        if (refresh)
            curPage = 0;
        else curPage++;

        // No filter conditions are sent; records are sorted by createTime descending.
        List<SetParamsUtil.ParamsBody.ConditionBean> condition = new ArrayList<>();
        List<SetParamsUtil.ParamsBody.SortBean> sortBeans = new ArrayList<>();
        SetParamsUtil.ParamsBody.SortBean sort = new SetParamsUtil.ParamsBody.SortBean();
        sort.setColumn("createTime");
        sort.setDirection("DESC");
        sortBeans.add(sort);
        // Asks for page curPage with size 10, the same 10 that onNext uses to detect the last
        // page.
        request(ApiProvider.getInstance(this).DFService.getDubRecordList(
                SetParamsUtil.getRequesrBodyFromJson(this, SetParamsUtil.getParamsBody(condition, sortBeans, curPage, 10))),
                new BaseSubscriber<CourseAlumbResponse>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (refresh)
                            refreshLayout.finishRefresh();
                        else refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // With refreshLayout already cleared, the callback leaves the layout alone
                        // but still reaches the page rollback only when it is set.
                        if (refreshLayout != null) {
                            if (refresh)
                                refreshLayout.finishRefresh();
                            else {
                                // A failed load-more rolls the page back so the retry asks for the
                                // same page. If page 1 fails, curPage returns to 0 and the next
                                // load-more requests 1 again.
                                curPage--;
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onNext(CourseAlumbResponse response) {
                        super.onNext(response);
                        // Refresh clears before adding, so a refresh with no rows leaves an empty
                        // list.
                        if (refresh)
                            data.clear();
                        if (response.getRows() != null && response.getRows().getPageData() != null) {
                            data.addAll(response.getRows().getPageData());
                            // A page shorter than 10 rows is taken as the last one. For example, 7
                            // rows ends load-more, while exactly 10 leaves it on and the next page
                            // may come back empty.
                            if (response.getRows().getPageData().size() < 10) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                        dubbingRecordListAdapter.notifyDataSetChanged();
                    }
                });
    }
}
