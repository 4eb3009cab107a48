/*
 * Shows a paged list of call records fetched from the server, newest call first, with
 * pull-to-refresh and load-more. initViewAndData connects the adapter to the shared mList and
 * makes the first request. Each gesture then calls getUserPhoneRecord, which moves mCurPage, asks
 * for ten rows sorted by callTime, and on reply either replaces or extends mList before notifying
 * the adapter. mCurPage is shared between requests: it is moved before the call and put back on
 * error, so the next load asks for the right page.
 */
package com.welsavel.android.ui.device;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.adapter.PhoneRecordListAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.PhoneRecordResponse;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.utils.SetParamsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.hz.framework.http.BaseSubscriber;

public class PhoneRecordActivity extends BaseDbActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyview_phone)
    RecyclerView recyview_phone;

    /**
     * The adapter reads mList directly, so rows are changed in mList and then announced with
     * notifyDataSetChanged.
     */
    PhoneRecordListAdapter mAdapter;
    List<PhoneRecordResponse.Rows.PageData> mList = new ArrayList<>();
    /**
     * Zero-based index of the page last requested; a refresh resets it to 0 and load-more adds
     * one.
     */
    private int mCurPage = 0;
    /**
     * Sort direction for callTime; DESC lists the most recent calls first.
     */
    protected String defaultOrder = "DESC";

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_record;
    }

    @Override
    public void initViewAndData() {
        setTitle("最近通话");
        // Keeps an existing adapter if initViewAndData runs more than once.
        if (mAdapter == null) {
            mAdapter = new PhoneRecordListAdapter(this, mList);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyview_phone.setLayoutManager(linearLayoutManager);
        recyview_phone.setAdapter(mAdapter);

        // With this off, load-more does not trigger while the rows are too few to fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        // The first load is a refresh, so it asks for page 0 before the gesture listeners are
        // attached.
        getUserPhoneRecord(true);

        refreshLayout.setOnRefreshListener(refreshLayout -> getUserPhoneRecord(true));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getUserPhoneRecord(false));
    }

    private void getUserPhoneRecord(boolean refresh) {
        // Saved so that a failed refresh can restore the page index the visible rows belong to.
        int prevPage = mCurPage;
        if (refresh) {
            mCurPage = 0;
        } else {
            // For example, after pages 0 and 1 have loaded mCurPage is 1, so load-more asks for
            // page 2.
            mCurPage = mCurPage + 1;
        }
        SetParamsUtil.ParamsBody paramsBody = new SetParamsUtil.ParamsBody();
        ArrayList<SetParamsUtil.ParamsBody.ConditionBean> list = new ArrayList<>();
        paramsBody.setCondition(list);
        paramsBody.setCurrentPage(mCurPage);
        paramsBody.setPageSize(10);
        List<SetParamsUtil.ParamsBody.SortBean> sortBeanList = new ArrayList<>();
        SetParamsUtil.ParamsBody.SortBean sortBean = new SetParamsUtil.ParamsBody.SortBean();
        sortBean.setColumn("callTime");
        sortBean.setDirection(defaultOrder);
        sortBeanList.add(sortBean);
        paramsBody.setSort(sortBeanList);
        // The page size of 10 sent here must match the < 10 check in onNext, which decides when
        // paging has ended.
        request(ApiProvider.getInstance(this).DFService.getUserPhoneRecord(SetParamsUtil.getRequesrBodyFromJson(PhoneRecordActivity.this, SetParamsUtil.getParamsBody(list, sortBeanList, mCurPage, 10)))
                , new BaseSubscriber<PhoneRecordResponse>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Ends whichever animation, refresh or load-more, started this request.
                        if (refresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (refreshLayout != null) {
                            if (refresh) {
                                // The old rows stay on screen, so keep paging from where they end.
                                mCurPage = prevPage;
                                refreshLayout.finishRefresh();
                            } else {
                                // Undoes the increment so a retried load-more asks for the same
                                // page; a failure on page 2 returns mCurPage to 1.
                                mCurPage--;
                                refreshLayout.finishLoadMore();
                            }
                        }

                    }

                    @Override
                    public void onNext(PhoneRecordResponse phoneRecordResponse) {
                        super.onNext(phoneRecordResponse);
                        // With a null response or null rows, the list and the load-more state stay
                        // as they were.
                        if (phoneRecordResponse != null && phoneRecordResponse.getRows() != null) {
                            if (refresh) {
                                // A refresh replaces the rows instead of appending, so page 0 is
                                // not shown twice.
                                mList.clear();
                            }
                            if (phoneRecordResponse.getRows().getPageData().size() > 0) {
                                mList.addAll(phoneRecordResponse.getRows().getPageData());
                            }
                            mAdapter.notifyDataSetChanged();
                            // A page shorter than the 10 asked for is the last one. For example, 7
                            // rows turn off load-more; a full page of 10 leaves it on, and a later
                            // empty page ends it.
                            if (phoneRecordResponse.getRows().getPageData().size() < 10) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }
                });
    }


}
