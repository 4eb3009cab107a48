/*
 * Shows a ranked album list that only reloads, never pages. On open, autoRefresh calls
 * getData(true), which requests a fixed 20 rows from getRankAlumbs, replaces the shared data list
 * with them and redraws the adapter. Load-more is switched off, so pull-to-refresh is what
 * triggers requests. No page index exists, so each request sends the same parameters. Tapping a
 * row opens the album detail screen with that item's id.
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
import com.welsavel.android.api.response.GetAlbumListResponse;
import com.welsavel.android.ui.alumb.AlumbDetailActivity;
import com.welsavel.android.utils.SetParamsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.base.BaseActivity;
import me.hz.framework.http.BaseSubscriber;

public class HomeRankListAcitvity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    AlumbListAdapter alumbAdapter;
    /**
     * The adapter holds this same instance, and the click handler reads it by position.
     */
    List<AlumbBean> data = new ArrayList<>();

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    @Override
    public void initViewAndData() {
        setTitle("排行榜");

        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // With load-more disabled, only a pull-down refresh reloads the list, even though a
        // load-more listener is registered below.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);

        refreshLayout.setOnRefreshListener(refresh -> getData(true));
        refreshLayout.setOnLoadMoreListener(refresh -> getData(false));

        alumbAdapter=new AlumbListAdapter(getApplicationContext(),data);
        alumbAdapter.isFirstOnly(true);
        alumbAdapter.setNotDoAnimationCount(4);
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
        // The row count is fixed at 20 and sent as a string, like every entry in this map.
        params.put("rows", "20");
        request(ApiProvider.getInstance(this).DFService
                .getRankAlumbs(params, SetParamsUtil.getRequestBodyfromParam(this, params)),
                new BaseSubscriber<GetAlbumListResponse>(this) {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Here and in onError, whichever spinner started this request is stopped,
                        // so a failure never leaves the layout stuck refreshing.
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
                    public void onNext(GetAlbumListResponse response) {
                        super.onNext(response);
                        // Clearing first on refresh leaves exactly the returned rows. Without
                        // isRefresh the new rows would be appended to the old ones.
                        if (isRefresh)
                            data.clear();
                        data.addAll(response.getRows().getPageData());
                        alumbAdapter.notifyDataSetChanged();
                    }
                });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_almub_list;
    }

}
