/*
 * Paged, pull-to-refresh list of SMS records shown through MessageRecordAdapter. mList is the
 * adapter's backing list, and mCurPage is the zero-based page last requested. A refresh reloads
 * page 0 and replaces the list, while load-more asks for the next page of 10 and appends to it.
 * Each request sorts by messageTime in descending order, and on failure the page counter is rolled
 * back so the next try asks for the same page. A page with fewer than 10 items marks the list as
 * having no more data.
 */
package com.welsavel.android.ui.device;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.adapter.MessageRecordAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.MessageRecordResponse;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.utils.SetParamsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.hz.framework.http.BaseSubscriber;

public class MessageRecordActivity extends BaseDbActivity {

    /**
     * Created once and always backed by the same mList, so changes must go into mList and be
     * followed by notifyDataSetChanged.
     */
    MessageRecordAdapter mAdapter;
    List<MessageRecordResponse.Rows.PageData> mList = new ArrayList<>();
    @BindView(R.id.recyview_message)
    RecyclerView recyview_message;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_record;
    }

    private int mCurPage = 0;

    @Override
    public void initViewAndData() {
        setTitle("掌上学习通短信");
        if (mAdapter == null) {
            mAdapter = new MessageRecordAdapter(this, mList);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);

        recyview_message.setLayoutManager(manager);
        recyview_message.setAdapter(mAdapter);

        // Load-more stays off while the items do not fill the screen, so a short first page cannot
        // trigger it.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);

        getUserMessageRecord(true);

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getUserMessageRecord(true);
        });
        refreshLayout.setOnLoadMoreListener(listener -> {
            getUserMessageRecord(false);
        });
    }

    private void getUserMessageRecord(final boolean refresh) {
        // Saved so a failed refresh can restore the counter; load-more instead undoes its
        // increment in onError.
        final int prevPage = mCurPage;
        if (refresh) {
            mCurPage = 0;
        } else {
            mCurPage++;
        }
        SetParamsUtil.ParamsBody body = new SetParamsUtil.ParamsBody();
        ArrayList<SetParamsUtil.ParamsBody.ConditionBean> condition = new ArrayList<>();
        body.setCondition(condition);
        body.setCurrentPage(mCurPage);
        body.setPageSize(10);
        List<SetParamsUtil.ParamsBody.SortBean> sort = new ArrayList<>();
        SetParamsUtil.ParamsBody.SortBean sortBean = new SetParamsUtil.ParamsBody.SortBean();
        sortBean.setColumn("messageTime");
        sortBean.setDirection("DESC");
        sort.add(sortBean);
        body.setSort(sort);

        // The page size of 10 sent here must match the size check in onNext.
        request(ApiProvider.getInstance(this).DFService.getUserMessageRecord(SetParamsUtil.getRequesrBodyFromJson(this, SetParamsUtil.getParamsBody(condition, sort, mCurPage, 10))), new BaseSubscriber<MessageRecordResponse>(this) {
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
                // The rollback runs only while refreshLayout is still bound; for example, a failed
                // load-more of page 3 sets the counter back to 2, so the next try requests page 3
                // again.
                if (refreshLayout != null) {
                    if (refresh) {
                        mCurPage = prevPage;
                        refreshLayout.finishRefresh();
                    } else {
                        mCurPage--;
                        refreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onNext(MessageRecordResponse responses) {
                super.onNext(responses);
                if (responses != null) {
                    if (responses.getRows() != null) {
                        if (refresh) {
                            mList.clear();
                        }

                        if (responses.getRows().getPageData().size() > 0) {
                            mList.addAll(responses.getRows().getPageData());
                        }
                        mAdapter.notifyDataSetChanged();
                        // For example, 7 items on a page means the end was reached, so further
                        // load-more gestures are stopped; exactly 10 items keeps load-more enabled
                        // even if the next page turns out to be empty.
                        if (responses.getRows().getPageData().size() < 10) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
            }
        });
    }
}
