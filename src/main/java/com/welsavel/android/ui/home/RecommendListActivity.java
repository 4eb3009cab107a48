/*
 * Lists boutique albums and pages by growing the requested row count instead of a page index.
 * Refresh resets mcurPage to 10 and load-more adds 10. getData then requests that many rows with
 * isBoutique set to 1 and replaces the whole data list with the response. When fewer rows come
 * back than were asked for, load-more ends. Tapping a row opens the album detail screen with that
 * item's id.
 */
package com.welsavel.android.ui.home;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welsavel.android.R;
import com.welsavel.android.adapter.AlumbListAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.AlumbBean;
import com.welsavel.android.api.response.GetAlbumListBoutiqueResponse;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.alumb.AlumbDetailActivity;
import com.welsavel.android.utils.SetParamsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.http.BaseSubscriber;

public class RecommendListActivity  extends BaseDbActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    AlumbListAdapter alumbAdapter;
    List<AlumbBean> data = new ArrayList<>();

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds the number of rows to request, not a page index: 10, then 20, 30 and so on.
     */
    private  int mcurPage = 10;

    @Override
    public void initViewAndData() {
        setTitle("精品内容");

        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);

        refreshLayout.setOnRefreshListener(refresh -> {
            // Reset before getData runs, because getData reads this field when it builds the
            // request.
            mcurPage = 10;
            getData(true);
        });
        refreshLayout.setOnLoadMoreListener(refresh -> {
            // Each load-more asks for 10 more rows, so after two load-mores the request is for 30.
            mcurPage += 10;
            getData(false);
        });

        alumbAdapter=new AlumbListAdapter(getApplicationContext(),data);
        alumbAdapter.isFirstOnly(true);
        alumbAdapter.setNotDoAnimationCount(4);
        alumbAdapter.setSchool(true);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvList.setAdapter(alumbAdapter);

        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getApplicationContext(), AlumbDetailActivity.class);
                intent.putExtra("_id",""+data.get(position).getId());
                startActivity(intent);

            }
        });

        refreshLayout.autoRefresh();

    }

    private void getData(boolean isRefresh) {
        Map<String, String> params = new HashMap<>();
        params.put("isBoutique", "1");
        params.put("rows", mcurPage+"");
        request(ApiProvider.getInstance(this).DFService
                .getByIsBoutiqueAndRows(params, SetParamsUtil.getRequestBodyfromParam(this, params)),
                new BaseSubscriber<GetAlbumListBoutiqueResponse>(this) {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (isRefresh) refreshLayout.finishRefresh();
                        else refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isRefresh) refreshLayout.finishRefresh();
                        else refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onNext(GetAlbumListBoutiqueResponse response) {
                        super.onNext(response);
                        // Cleared on both refresh and load-more, so the list becomes exactly the
                        // latest response, which was asked for every row up to mcurPage.
                        data.clear();
                        data.addAll(response.getRows());
                        alumbAdapter.notifyDataSetChanged();
                        // Compared against the requested count. Asking for 30 and getting 24 ends
                        // load-more, while getting all 30 leaves it open.
                        if (response.getRows().size() < mcurPage) {
                            refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                        }

                    }
                });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_almub_list;
    }

}
