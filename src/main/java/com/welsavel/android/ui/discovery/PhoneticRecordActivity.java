/*
 * Drives a paged request for the user's phonetic study records, with pull-to-refresh and load-more
 * on a SmartRefreshLayout. Both gestures and the first load call getPhoneticSymbolRecordList,
 * which moves curPage, requests one page of 10 records, and ends the matching refresh or load-more
 * animation when the request completes or fails. If a load-more fails, the page counter steps back
 * so the next attempt asks for the same page again.
 */
package com.welsavel.android.ui.discovery;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.adapter.DubbingRecordListAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.CourseAlumbResponse;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.utils.SetParamsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.http.BaseResponse;
import me.hz.framework.http.BaseSubscriber;

//音标记录
public class PhoneticRecordActivity extends BaseDbActivity {


    DubbingRecordListAdapter dubbingRecordListAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Zero-based page index shared by both listeners. For example, with pages 0 and 1 loaded,
     * load-more sets it to 2; if that request fails, onError returns it to 1, so the retry asks
     * for page 2 again.
     */
    private int curPage = 0;
    @Override
    public void initViewAndData() {
        setTitle("学习记录");
        // Load-more fires only once the list is long enough to fill the screen, so a short first
        // page cannot trigger a request for page 1 on its own.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            curPage = 0;
            getPhoneticSymbolRecordList(true);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getPhoneticSymbolRecordList(false);
        });


        // The first load goes through the refresh path, so it asks for page 0 and ends with
        // finishRefresh.
        getPhoneticSymbolRecordList(true);


    }
    /**
     * Holds the record pages; a refresh response clears it before new data is handled.
     */
    List<CourseAlumbResponse.PageData> data = new ArrayList<>();

    /**
     * The refresh flag chooses both the page arithmetic (reset to 0, or add 1) and which indicator
     * the callbacks must close, so the flag is final for capture by the subscriber.
     */
    private void getPhoneticSymbolRecordList(final boolean refresh) {


        //增加参数
        if (refresh)
            curPage = 0;
        else curPage++;

        SetParamsUtil.ParamsBody body=new SetParamsUtil.ParamsBody();
        List<SetParamsUtil.ParamsBody.ConditionBean> condition=new ArrayList<SetParamsUtil.ParamsBody.ConditionBean>();
        body.setCondition(condition);
        body.setCurrentPage(curPage);
        body.setPageSize(10);
        List<SetParamsUtil.ParamsBody.SortBean> sortBeans=new ArrayList<SetParamsUtil.ParamsBody.SortBean>();
        body.setSort(sortBeans);

        Map<String, String> map = new HashMap<String, String>();
        // The request body is built from the empty condition and sort lists, the current page and
        // a page size of 10.
        request(ApiProvider.getInstance(PhoneticRecordActivity.this).DFService.getPhoneticSymbolRecordList(
                SetParamsUtil.getRequesrBodyFromJson(PhoneticRecordActivity.this,
                        SetParamsUtil.getParamsBody(condition,sortBeans,curPage,10))), new BaseSubscriber<BaseResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                // Closes whichever indicator started this request; if it is left open, the layout
                // keeps spinning.
                if (refresh)
                    refreshLayout.finishRefresh();
                else refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The binding's unbind sets refreshLayout to null, so an error that arrives after
                // that point must not touch it.
                if (refreshLayout != null) {
                    if (refresh)
                        refreshLayout.finishRefresh();
                    else {
                        // Steps back the increment made before this failed load-more, keeping
                        // curPage equal to the last page that loaded.
                        curPage--;
                        refreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onNext(BaseResponse response) {
                super.onNext(response);
                // Only a refresh drops the earlier results; a load-more response leaves them in
                // place.
                if (refresh)
                    data.clear();
            }
        });
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_dubbing_record;
    }
}
