/*
 * Shows the user's audio and video study history as a paged list with pull to refresh. Each
 * request asks the server for ten history groups per page. The rows are narrowed to audio and
 * video items, items whose cover is marked as failed are dropped, and empty groups are removed
 * before the rest go into mList, which the adapter shares. A refresh starts again at page 0 and
 * replaces mList, while load-more appends the next page. When a full page leaves nothing to show,
 * the next page is fetched without user action, up to a fixed number of times in a row; the two
 * delete methods reload from page 0 once the server confirms.
 */
package com.welsavel.android.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.adapter.BroswerHistoryTimeAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.BroswerHistoryBean;
import com.welsavel.android.api.response.GetBrowseHistoryListResponse;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.utils.ResourceCoverFilter;
import com.welsavel.android.utils.SetParamsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.http.BaseResponse;
import me.hz.framework.http.BaseSubscriber;

public class ListenStudyRecordActivity extends BaseDbActivity {

    @BindView(R.id.rv_mine_listen_study_record)
    RecyclerView rvMineListenStudyRecord;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private BroswerHistoryTimeAdapter mAdapter;
    /**
     * Backing list given to the adapter in initViewAndData; it is cleared and appended in place so
     * the adapter keeps seeing the same instance.
     */
    private List<GetBrowseHistoryListResponse.StudyRecordData> mList;
    /**
     * Zero-based index of the last page requested; load-more increments it before the request and
     * a failed load-more moves it back.
     */
    private int mCurPage = 0;
    /**
     * Counts consecutive automatic fetches caused by full pages that filtered down to nothing;
     * reset to 0 by any response that does not start another one.
     */
    private int mAutoFetchCount = 0;
    private static final int MAX_AUTO_FETCH = 5;

    /**
     * Album type codes kept by filterRows; every other code, and any value that does not parse as
     * an integer, is hidden.
     */
    private static final int FILTER_TYPE_AUDIO = 1;
    private static final int FILTER_TYPE_VIDEO = 4;

    @Override
    public int getLayoutId() {
        return R.layout.activity_listen_study_record;
    }

    private View emptyView;

    @Override
    public void initViewAndData() {
        setTitle("音视频资源学习记录");
        // The null checks keep an existing list and adapter if initViewAndData runs again on the
        // same instance.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (mAdapter == null) {
            mAdapter = new BroswerHistoryTimeAdapter(this, mList);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvMineListenStudyRecord.setLayoutManager(linearLayoutManager);
        rvMineListenStudyRecord.setAdapter(mAdapter);

        emptyView = View.inflate(this, R.layout.layout_empty, null);
        // Load-more is offered only once the content fills the screen, so a short first page does
        // not at once trigger a second request.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener((refresh) -> getStudyRecord(true));
        refreshLayout.setOnLoadMoreListener((refresh) -> getStudyRecord(false));

        getStudyRecord(true);
    }

    /**
     * Refresh resets to page 0; otherwise the counter is incremented first, so the loads after a
     * refresh ask for pages 1, 2, 3 in turn.
     */
    private void getStudyRecord(boolean refresh) {
        if (refresh) {
            mCurPage = 0;
            requestHistory(0);
        } else {
            requestHistory(++mCurPage);
        }
    }

    /**
     * The page number is captured by the callbacks below, which use page 0 to tell a refresh from
     * a load-more and close the matching indicator.
     */
    private void requestHistory(int page) {
        request(ApiProvider.getInstance(this).DFService.getBrowseHistory(SetParamsUtil.getRequesrBodyFromJson(this,
                SetParamsUtil.getParamsBody(new ArrayList(), new ArrayList(), page, 10))), new BaseSubscriber<GetBrowseHistoryListResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                // The bound view may already be null once the bindings are cleared, so the
                // callback stops here.
                if (refreshLayout == null) return;
                if (page == 0) refreshLayout.finishRefresh();
                else refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (refreshLayout == null) return;
                // A failed load-more moves the counter back so the same page is asked for next
                // time; if page 3 fails, mCurPage returns to 2 and the next load-more requests 3
                // again.
                if (page == 0) refreshLayout.finishRefresh();
                else { mCurPage = page - 1; refreshLayout.finishLoadMore(); }
            }

            @Override
            public void onNext(GetBrowseHistoryListResponse getBrowseHistoryListResponse) {
                super.onNext(getBrowseHistoryListResponse);
                if (getBrowseHistoryListResponse != null && getBrowseHistoryListResponse.getRows() != null) {
                    // Old rows are cleared only when a page 0 response arrives, so a failed
                    // refresh leaves the previous list on screen.
                    if (page == 0) mList.clear();

                    List<GetBrowseHistoryListResponse.StudyRecordData> filtered = filterRows(getBrowseHistoryListResponse.getRows());

                        // Whether more pages exist is judged from the unfiltered row count,
                        // because filtering may remove every row even from a full page of 10.
                        boolean rawHasMore = getBrowseHistoryListResponse.getRows().size() >= 10;
                        // A full page with nothing playable left: fetch the next page automatically
                        if (filtered.isEmpty() && rawHasMore && mAutoFetchCount < MAX_AUTO_FETCH) {
                            // Example: a page of 10 rows holding only other album types gives an
                            // empty filtered list with rawHasMore true, so page+1 is requested;
                            // after five such pages in a row the condition fails and the empty
                            // result is shown instead.
                            mAutoFetchCount++;
                            // The counter follows the automatically fetched page so a later
                            // load-more continues after it rather than repeating it.
                            mCurPage = page + 1;
                            requestHistory(page + 1);
                            // Returning skips the adapter update for this empty page; the nested
                            // request's callbacks handle the next one.
                            return;
                        }
                        mAutoFetchCount = 0;

                    for (GetBrowseHistoryListResponse.StudyRecordData itemData : filtered) {
                        // Items whose cover has already been marked failed are removed before
                        // display.
                        itemData.getList().removeIf(item -> ResourceCoverFilter.get().isCoverFailed(item.getAlbumUrl()));
                        // The callback given here removes every group in mList whose item list is
                        // empty and redraws the adapter.
                        ResourceCoverFilter.get().register(itemData.getList(), mList,
                            item -> ((BroswerHistoryBean) item).getAlbumUrl(),
                            () -> { mList.removeIf(it -> it.getList().isEmpty()); mAdapter.notifyDataSetChanged(); });
                    }
                    // Groups emptied by the cover removal above are dropped before they are
                    // appended.
                    filtered.removeIf(item -> item.getList().isEmpty());
                    mList.addAll(filtered);

                    mAdapter.notifyDataSetChanged();

                    // A raw page shorter than 10 rows marks the end of the history and turns off
                    // further load-more.
                    if (!rawHasMore) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                    // The empty view is set only when nothing at all is left after filtering.
                    if (mList.isEmpty()) {
                        mAdapter.setEmptyView(emptyView);
                    }
                }
            }
        });
    }

    /**
     * Returns a new list of the groups that keep at least one audio or video item; each kept group
     * gets its item list replaced by the filtered one, so the response's group objects change in
     * place. Null rows give an empty list and groups with a null item list are skipped.
     */
    private List<GetBrowseHistoryListResponse.StudyRecordData> filterRows(List<GetBrowseHistoryListResponse.StudyRecordData> rows) {
        List<GetBrowseHistoryListResponse.StudyRecordData> result = new ArrayList<>();
        if (rows == null) return result;
        for (GetBrowseHistoryListResponse.StudyRecordData group : rows) {
            if (group.getList() == null) continue;
            List<BroswerHistoryBean> filteredList = new ArrayList<>();
            for (BroswerHistoryBean item : group.getList()) {
                int type = -1;
                // A null or non-numeric album type makes parseInt throw NumberFormatException,
                // leaving type at -1 so the item is dropped.
                try { type = Integer.parseInt(item.getAlbumType()); } catch (NumberFormatException ignored) {}
                if (type == FILTER_TYPE_AUDIO || type == FILTER_TYPE_VIDEO) {
                    filteredList.add(item);
                }
            }
            if (!filteredList.isEmpty()) {
                group.setList(filteredList);
                result.add(group);
            }
        }
        return result;
    }

    /**
     * 删除某个id的记录
     */
    public void deleteStudyRecord(long id){
        // The id is passed both as a direct argument and as the "id" body parameter; success
        // dismisses the dialog and reloads from page 0, an error only dismisses the dialog.
        showDialog();
        Map<String,String> params = new HashMap<>();
        params.put("id",id+"");
        request(ApiProvider.getInstance(this).DFService.deleteStudyRecord(id,SetParamsUtil.getRequestBodyfromParam(this,params)),
                new BaseSubscriber<BaseResponse>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        dismissDialog();
                    }
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        dismissDialog();
                        getStudyRecord(true);
                    }
                });
    }

    /**
     * 删除某个id 的播放历史
     */
    public  void deleteHistoryById(String id){
        // Same flow as deleteStudyRecord, but the string id goes only into the request body.
        showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("id",id);
        request(ApiProvider.getInstance(this).DFService.deleteHistoryById(SetParamsUtil.getRequestBodyfromParam(this, params)),
                new BaseSubscriber<BaseResponse>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        dismissDialog();
                        getStudyRecord(true);
                    }
                });
    }
}
