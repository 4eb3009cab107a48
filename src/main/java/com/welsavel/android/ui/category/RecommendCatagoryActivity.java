/*
 * Shows one recommendation group: a row of album-type tabs and a paged list of albums for the
 * selected tab. On start it requests the group by the intent's id, sets the title and tabs from
 * the reply, and loads the first tab's albums. Tab taps, pull-to-refresh and load-more all go
 * through getByRecommendTypeId, which shares mCurPage, canLoadMore and categoryId with them.
 * Tapping an album opens its detail screen.
 */
package com.welsavel.android.ui.category;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welsavel.android.R;
import com.welsavel.android.adapter.AlumbListAdapter;
import com.welsavel.android.adapter.RecommendCategoryTitleAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.AlumbBean;
import com.welsavel.android.api.response.GetAlbumListRecommendResponse;
import com.welsavel.android.api.response.RecommendCategoryResponse;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.alumb.AlumbDetailActivity;
import com.welsavel.android.utils.SetParamsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.http.BaseSubscriber;

public class RecommendCatagoryActivity extends BaseDbActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyview_title)
    RecyclerView recyview_title;
    @BindView(R.id.recyview_content)
    RecyclerView rvList;
    /**
     * Backing list owned by the adapter; it is cleared on refresh and appended to on load-more,
     * then the adapter is notified.
     */
    List<AlumbBean> mAlbumList = new ArrayList<>();
    AlumbListAdapter alumbAdapter;
    RecommendCategoryTitleAdapter recommendCategoryTitleAdapter;
    /**
     * Zero-based page index of the last page requested; it is reset to 0 on refresh and
     * decremented again if a load-more fails.
     */
    private int mCurPage = 0;
    /**
     * Id of the selected album type; refresh and load-more both reuse it, so it must be set before
     * a tab's albums are fetched.
     */
    String categoryId = "";
    /**
     * Becomes false once a page returns fewer than 10 rows; load-more replies are then ignored
     * until a refresh sets it back to true.
     */
    boolean canLoadMore = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend_catagory;
    }

    @Override
    public void initViewAndData() {
        // The "id" extra selects the group; if it is absent, string concatenation sends the text
        // "null" as the id.
        getByRecommendTypeGroupId(getIntent().getStringExtra("id"));
        refreshLayout.setOnRefreshListener(refreshLayout -> getByRecommendTypeId(true, categoryId));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getByRecommendTypeId(false, categoryId));
        alumbAdapter = new AlumbListAdapter(getApplicationContext(), mAlbumList);
        // Item animation runs only the first time a row appears, and the first 4 rows are not
        // animated.
        alumbAdapter.isFirstOnly(true);
        alumbAdapter.setNotDoAnimationCount(4);

        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvList.setAdapter(alumbAdapter);
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                Intent intent = new Intent(getApplicationContext(), AlumbDetailActivity.class);
                // The detail screen receives both values as strings: "true" only when
                // isSchoolAlbum equals 1, and the album id as text.
                if (mAlbumList.get(i).getIsSchoolAlbum() == 1) {
                    intent.putExtra("_isSchool", "true");
                } else {
                    intent.putExtra("_isSchool", "false");
                }
                intent.putExtra("_id", "" + mAlbumList.get(i).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * isRetry true starts over at page 0 and replaces the list; false asks for the next page and
     * appends to it.
     */
    private void getByRecommendTypeId(boolean isRetry, String id) {
        if (isRetry) {
            mCurPage = 0;
            canLoadMore = true;
        } else {
            mCurPage = mCurPage + 1;
        }
        Map<String, String> param = new HashMap<>();
        param.put("id", "" + id);
        param.put("currentPage", "" + mCurPage);
        // The page size of 10 must match the "< 10" checks below that detect the last page.
        param.put("pageSize", "" + 10);
        request(ApiProvider.getInstance(RecommendCatagoryActivity.this).DFService.getByRecommendTypeId(SetParamsUtil.getRequestBodyfromParam(RecommendCatagoryActivity.this, param)), new BaseSubscriber<GetAlbumListRecommendResponse>(RecommendCatagoryActivity.this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                if (isRetry) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isRetry) {
                    refreshLayout.finishRefresh();
                } else {
                    // Rolls the page back so the next load-more asks for the same page again
                    // instead of skipping it.
                    mCurPage = mCurPage - 1;
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onNext(GetAlbumListRecommendResponse data) {
                super.onNext(data);
                // Example: a refresh returns 10 rows, so canLoadMore stays true; load-more asks
                // for page 1 and gets 4 rows, which are appended and turn canLoadMore off; a
                // further load-more asks for page 2, but its rows are not added.
                if (isRetry) {
                    mAlbumList.clear();
                    mAlbumList.addAll(data.getRows());
                    if (data.getRows().size() < 10) canLoadMore = false;
                } else {
                    if (canLoadMore) {
                        mAlbumList.addAll(data.getRows());
                        if (data.getRows().size() < 10) canLoadMore = false;
                    }
                }
                // Runs on every reply, even when rows were not added, so the list always redraws
                // after a request.
                alumbAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Fetches the group's name and album types, builds the tab row, and starts the first album
     * load.
     */
    private void getByRecommendTypeGroupId(String id) {
        Map<String, String> param = new HashMap<>();
        param.put("id", "" + id);
        request(ApiProvider.getInstance(RecommendCatagoryActivity.this).DFService.getByRecommendTypeGroupId(SetParamsUtil.getRequestBodyfromParam(RecommendCatagoryActivity.this, param)), new BaseSubscriber<RecommendCategoryResponse>(RecommendCatagoryActivity.this) {
            @Override
            public void onCompleted() {
                super.onCompleted();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(RecommendCategoryResponse data) {
                super.onNext(data);
                setCenterText(data.getRows().getGroupName());
                recommendCategoryTitleAdapter = new RecommendCategoryTitleAdapter(R.layout.adapter_recommend_category_title, data.getRows().getAlbumTypes());
                recyview_title.setAdapter(recommendCategoryTitleAdapter);
                List<RecommendCategoryResponse.AlbumTypes> albumTypes = data.getRows().getAlbumTypes();
                // Gives one column per album type so all tabs share a single row, e.g. 3 types
                // make 3 columns; Math.max keeps the span at least 1, as GridLayoutManager needs,
                // when the list is null or empty.
                GridLayoutManager layoutManager = new GridLayoutManager(RecommendCatagoryActivity.this, Math.max(1, albumTypes == null ? 0 : albumTypes.size()));
                recyview_title.setLayoutManager(layoutManager);
                // With no album types no tab is selected and no albums are requested, so
                // categoryId stays "".
                if (albumTypes != null && !albumTypes.isEmpty()) {
                    categoryId = data.getRows().getAlbumTypes().get(0).getId();
                    getByRecommendTypeId(true, data.getRows().getAlbumTypes().get(0).getId());
                    recommendCategoryTitleAdapter.setChecked(data.getRows().getAlbumTypes().get(0).getName());
                }
                // A tab tap marks that tab by name, stores its id and reloads from page 0,
                // replacing the current list.
                recommendCategoryTitleAdapter.onClickListener(new RecommendCategoryTitleAdapter.OnTagClickListener() {
                    @Override
                    public void onTagClick(RecommendCategoryResponse.AlbumTypes entity) {
                        recommendCategoryTitleAdapter.setChecked(entity.getName());
                        categoryId = entity.getId();
                        getByRecommendTypeId(true, categoryId);
                    }
                });
            }
        });
    }
}
