/*
 * Shows the user's collected albums as a paged list with pull-to-refresh and load-more. Tapping a
 * row opens the album's detail screen, and a child-view click cancels that collection. Both list
 * fetches go through getCollectList, which shares mCurPage and the mGetData busy flag so only one
 * page request runs at a time. A confirmed cancellation reloads from page 0 rather than editing
 * the list locally.
 */
package com.welsavel.android.ui.mine;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welsavel.android.R;
import com.welsavel.android.adapter.MineCollectAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.AlumbBean;
import com.welsavel.android.api.response.GetCollectListResponse;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.ui.alumb.AlumbDetailActivity;
import com.welsavel.android.utils.SetParamsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.base.BaseFragment;
import me.hz.framework.http.BaseResponse;
import me.hz.framework.http.BaseSubscriber;

public class FragmentMineCollect extends BaseFragment {

    public static final int REQUEST_CODE_COLLECT = 1025;

    /**
     * Zero-based page index sent as currentPage; a refresh resets it to 0 and each load-more
     * advances it by one.
     */
    private int mCurPage = 0;

    private List<AlumbBean> mList;
    private MineCollectAdapter mAdapter;
    /**
     * True while a list request is in flight; getCollectList returns early while it is set, and
     * onNext or onError clears it.
     */
    private boolean mGetData = false;

    @BindView(R.id.rv_mine_collect)
    RecyclerView rvMineCollect;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public int setContent() {
        return R.layout.fragment_mine_collect;
    }

    @Override
    public void initViewAndData() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (mAdapter == null) {
            mAdapter = new MineCollectAdapter(R.layout.item_mine_collect_content, mList);
            // Any child-view click in a row cancels that album's collection, because the clicked
            // view's id is not checked.
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    cancelCollection(position);
                }
            });

            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getActivity(), AlumbDetailActivity.class);
                    intent.putExtra("_id", String.valueOf(mList.get(position).getId()));
                    startActivityForResult(intent, REQUEST_CODE_COLLECT);
                }
            });
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvMineCollect.setLayoutManager(manager);
        rvMineCollect.setAdapter(mAdapter);

        // Load-more is offered only once the content fills the screen, so a short first page does
        // not immediately fetch page 1.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(refreshLayout -> getCollectList(true));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getCollectList(false));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is fetched again from page 0 each time the fragment becomes visible.
        getCollectList(true);
    }

    /**
     * 获取收藏列表
     */
    private void getCollectList(boolean refresh) {
        // A call made while another request is pending is dropped, not queued; for example, a
        // pull-to-refresh during a load-more sends nothing.
        if (mGetData) {
            return;
        }
        if (refresh) {
            mCurPage = 0;
            // Re-enabling load-more undoes an earlier finishLoadMoreWithNoMoreData, so paging can
            // start again.
            refreshLayout.setEnableLoadMore(true);
        } else {
            mCurPage += 1;
        }
        mGetData = true;
        Map<String, String> map = new HashMap<>();
        map.put("currentPage", mCurPage + "");
        // Page size 10 here must match the < 10 check in onNext that detects the last page.
        map.put("pageSize", 10 + "");
        request(ApiProvider.getInstance(getContext()).DFService.getCollectList(SetParamsUtil.getRequestBodyfromParam(getContext(), map)), new BaseSubscriber<GetCollectListResponse>(getContext()) {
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
                mGetData = false;
                if(refreshLayout != null) {
                    if (refresh) {
                        refreshLayout.finishRefresh();
                    } else {
                        // A failed load-more rolls mCurPage back so the next attempt asks for the
                        // same page; for example, page 2 fails, mCurPage returns to 1, and the
                        // next load-more requests 2 again.
                        mCurPage--;
                        refreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onNext(GetCollectListResponse response) {
                super.onNext(response);
                mGetData = false;
                if (response.getRows() != null && response.getRows().size() > 0) {
                    rvMineCollect.setVisibility(View.VISIBLE);
                } else {
                    rvMineCollect.setVisibility(View.GONE);
                }
                if (response != null && response.getRows() != null) {
                    if (refresh) {
                        // On refresh the old rows are dropped before the new page is added; on
                        // load-more the page is appended.
                        mList.clear();
                    }
                    if (response.getRows().size() > 0) {
                        mList.addAll(response.getRows());
                    }
                    mAdapter.notifyDataSetChanged();
                    // A page shorter than 10 rows is taken as the last one: for example, 7 rows
                    // ends paging and shows the no-more-data footer.
                    if (response.getRows().size() < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }

    /**
     * 取消收藏
     *
     * @param position 取消的集合
     */
    private void cancelCollection(int position) {
        Map<String, String> map = new HashMap<>();
        map.put("authorRole", GlobalVariable.getLoginUser().getRole() + "");
        map.put("authorId", GlobalVariable.getId(getActivity()) + "");
        map.put("albumId", mList.get(position).getId() + "");
        request(ApiProvider.getInstance(getContext()).DFService.cancelCollection(
                map, SetParamsUtil.getRequestBodyfromParam(getActivity(), map)), new BaseSubscriber<BaseResponse>(getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(BaseResponse response) {
                super.onNext(response);
                // After the server confirms, the whole list reloads from page 0; if a list request
                // is still pending, mGetData turns this reload into a no-op.
                getCollectList(true);
            }
        });
    }

}
