/*
 * Search screen. A typed query is saved to a local history table, which is kept at no more than 20
 * names and shown newest first as tappable tags, and is then sent as a paged "title like" request
 * whose results fill a RecyclerView with pull-to-refresh and load-more. The refresh and load-more
 * listeners, the history tags, the keyboard action and the confirm button all reach searchAlumb,
 * sharing curPage and the data list. Tapping a result routes on its type code. Type 6 fetches the
 * album's first dubbing item, downloads its video and then its audio if they are not found
 * locally, and then opens the dubbing screen.
 */
package com.welsavel.android.ui.search;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welsavel.android.R;
import com.welsavel.android.adapter.AlumbListAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.AlumbBean;
import com.welsavel.android.api.model.TagBean;
import com.welsavel.android.api.response.CourseAlumbResponse;
import com.welsavel.android.api.response.SearchAlumListResponse;
import com.welsavel.android.greendao.TagDao;
import com.welsavel.android.greendao.model.Tag;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.alumb.AlumbDetailActivity;
import com.welsavel.android.ui.discovery.DubbingStartActivity;
import com.welsavel.android.ui.discovery.PhoneticLearnActivity;
import com.welsavel.android.ui.discovery.SpokenAlumbDetailActivity;
import com.welsavel.android.ui.oraltest.obs.OnDownloadListener;
import com.welsavel.android.ui.oraltest.utils.DownloadUtil;
import com.welsavel.android.utils.DubbingPathUtil;
import com.welsavel.android.utils.GreenDaoHelper;
import com.welsavel.android.utils.ResourceCoverFilter;
import com.welsavel.android.utils.SetParamsUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.http.BaseSubscriber;
import me.hz.framework.view.MesureableScrollView;

public class SearchActivity extends BaseDbActivity implements View.OnClickListener {

    @BindView(R.id.search_ok)
    TextView cancel;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.searchview)
    EditText searchview;
    @BindView(R.id.search_history_tfl)
    TagFlowLayout searchHistoryTFL;
    @BindView(R.id.search_history_empty)
    RelativeLayout searchHistoryEmpty;
    @BindView(R.id.all_category_layout)
    LinearLayout allCategoryLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.search_layout)
    MesureableScrollView searchLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.search_greendao_delete)
    ImageView searchGreendaoDelete;
    /**
     * Zero-based page index sent with each search; it is reset to 0 for a new search or refresh,
     * raised by load-more, and lowered again when that load-more request fails.
     */
    private int curPage = 0;
    /**
     * Backing list shared with alumbAdapter; item clicks read it by adapter position, so it must
     * hold exactly what the adapter shows.
     */
    private ArrayList<AlumbBean> data = new ArrayList<>();
    AlumbListAdapter alumbAdapter;

    GreenDaoHelper helper;
    //操作表的数据
    TagDao tagDao;
    Tag tag;
    /**
     * History names in display order, rebuilt by updateList; insertDB uses its length to decide
     * whether a row must be dropped before inserting.
     */
    String[] list;

    @Override
    public void initViewAndData() {
        inVisableDbTitleBar();
        searchview.clearFocus();
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Load-more stays off until a refresh search ends in onNext or onError, which switch it
        // on.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        // Pull-to-refresh restarts at page 0 and replaces the list in onNext.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            curPage = 0;
            searchAlumb(true);
        });
        // The page is advanced before the request, and onError steps it back, so retrying asks for
        // the same page.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            curPage += 1;
            searchAlumb(false);
        });
        alumbAdapter = new AlumbListAdapter(getApplicationContext(), data);
        alumbAdapter.isFirstOnly(true);
        alumbAdapter.setNotDoAnimationCount(4);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvList.setAdapter(alumbAdapter);
        alumbAdapter.setEmptyView(R.layout.activity_no_search, rvList);
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Routes on the type code. Types 2, 3 and 5 open spoken-album detail with id and
                // type as separate string extras. Type 6 starts the dubbing lookup, and type 7
                // opens phonetic learning with no extras. Types 1 and 4 join both into one extra,
                // so id 42 with type 4 gives "42|4". Any other type does nothing.
                if (data.get(position).getType() == 3 || data.get(position).getType() == 2
                        || data.get(position).getType() == 5) {
                    Intent apply = new Intent(getApplicationContext(), SpokenAlumbDetailActivity.class);
                    apply.putExtra("_id", "" + data.get(position).getId());
                    apply.putExtra("_type", "" + data.get(position).getType());
                    startActivity(apply);
                } else if (data.get(position).getType() == 6) {
                    dubList(data.get(position).getId() + "");
                } else if (data.get(position).getType() == 7) {
                    Intent apply = new Intent(getApplicationContext(), PhoneticLearnActivity.class);
                    startActivity(apply);
                } else if (data.get(position).getType() == 1 || data.get(position).getType() == 4) {
                    Intent apply = new Intent(getApplicationContext(), AlumbDetailActivity.class);
                    apply.putExtra("_id", data.get(position).getId() + "|" + data.get(position).getType());
                    startActivity(apply);
                }
            }
        });
        searchview.setOnEditorActionListener((v, actionId, event) -> {
            // The keyboard search action, or IME_NULL from a hardware Enter, saves the query and
            // searches from page 0; returning true consumes the event.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                insertDB();
                curPage = 0;
                searchAlumb(true);
                return true;
            }
            return false;
        });
        //初始化数据库操作相关类
        initDbHelp();
        //初始化界面数据
        initData();
    }

    /**
     * Creates tagDao, which updateList, insertDB and delectAllDB all use, so it has to run before
     * initData.
     */
    private void initDbHelp() {
        helper = new GreenDaoHelper(this);
        tagDao = helper.initDao().getTagDao();
    }

    /**
     * 初始化界面数据
     */
    private void initData() {
        //显示所有搜索历史
        updateList();
        searchview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 刷新界面
     */
    private void updateList() {
        //查询所有数据
        List<Tag> tagList = tagDao.queryBuilder().list();
        //反转list
        Collections.reverse(tagList);
        //把数据存储到一个数组中
        list = new String[tagList.size()];
        // The query result was reversed, so rows returned as A, B, C become list [C, B, A] and C
        // is shown first.
        for (int i = 0; i < tagList.size(); i++) {
            list[i] = tagList.get(i).getName();
        }
        //如果数据没有就显示为空,否则显示有数据的
        if (tagList.size() == 0) {
            //显示空
            searchHistoryEmpty.setVisibility(View.VISIBLE);
            searchGreendaoDelete.setVisibility(View.GONE);
            searchHistoryTFL.setVisibility(View.GONE);
        } else {
            //显示有数据的界面
            searchHistoryEmpty.setVisibility(View.GONE);
            searchGreendaoDelete.setVisibility(View.VISIBLE);
            searchHistoryTFL.setVisibility(View.VISIBLE);
        }
        // A fresh adapter is set on each call, so the flow layout redraws from the current array.
        searchHistoryTFL.setAdapter(new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(SearchActivity.this)
                        .inflate(R.layout.search_page_flowlayout_tv, searchHistoryTFL, false);
                tv.setText(s);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a history tag fills the box and searches from page 0 without
                        // calling insertDB, so the history order does not change.
                        searchview.setText(s);
                        curPage = 0;
                        searchAlumb(true);
                        Toast.makeText(SearchActivity.this, s + "", Toast.LENGTH_SHORT).show();
                    }
                });
                return tv;
            }
        });
    }

    /**
     * 插入一条数据，先查询是否有重复数据，如果有先删除全部，再插入
     */
    private void insertDB() {
        // Any exception is swallowed, and updateList is then skipped, so the tags on screen keep
        // their last state.
        try {
            //插入本地数据库
            //历史记录少于20条直接插入,否则先删除最早的一条
            if (list != null && list.length < 20) {
                //查询数据库中与搜索框一样的数据，然后删除
                List<Tag> tagList = tagDao.queryBuilder()
                        .where(TagDao.Properties.Name.eq(searchview.getText().toString())).build().list();
                // Removing exact matches first keeps one row per query, so a repeated query is
                // stored again as a new row instead of a duplicate.
                tagDao.deleteInTx(tagList);
                //查询完成后插入数据操作
                if (!searchview.getText().toString().equals("")) {
                    // An empty box still removes empty-name rows but inserts nothing.
                    tagDao.insert(new Tag(null, searchview.getText().toString()));
                }
            } else {
                //查询第一条数据,删除
                List<Tag> tagList = tagDao.queryBuilder().list();
                //执行删除第0条
                tagDao.delete(tagList.get(0));

                //查询数据库中与搜索框一样的数据，然后删除
                List<Tag> tagList1 = tagDao.queryBuilder().where(TagDao.Properties.Name.eq(searchview.getText().toString())).build().list();
                // At 20 or more names, the first row of the query is deleted before the duplicate
                // removal and insert, so a history of 20 stays at 20; with an empty box, the count
                // drops by one.
                tagDao.deleteInTx(tagList1);
                //查询完成后插入数据操作
                if (!searchview.getText().toString().equals("")) {
                    tagDao.insert(new Tag(null, searchview.getText().toString()));
                }
            }
            //刷新界面
            updateList();
        } catch (Exception e) {

        }
    }

    /**
     * 删除所有搜索历史
     */
    private void delectAllDB() {
        // Clears the table and the array directly instead of calling updateList, and only hides
        // the flow layout, which keeps its old adapter.
        try {
            tagDao.deleteAll();
            list = new String[]{};
            //显示空界面
            searchHistoryEmpty.setVisibility(View.VISIBLE);
            searchHistoryTFL.setVisibility(View.GONE);
            searchGreendaoDelete.setVisibility(View.GONE);
        } catch (Exception e) {
            Log.e("exception-----delete", tag + "message:" + e.getMessage());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @OnClick({2131298056, 2131299224, 2131299214, 2131296420, 2131299219})
    @Override
    public void onClick(View v) {
        // Only the back, confirm and clear-history ids have cases; any other clicked id reaches
        // default and does nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.search_ok:
                // Same steps as the keyboard search action: save to history, reset the page, then
                // refresh.
                insertDB();
                curPage = 0;
                searchAlumb(true);
                break;
            case R.id.search_greendao_delete:
                //清空数据库所有数据
                delectAllDB();
                break;
            default:
                break;
        }
    }

    private void searchAlumb(boolean isRefresh) {
        // An empty query shows a toast and returns before any view changes or any request is made.
        if (TextUtils.isEmpty(searchview.getText().toString())) {
            showToast("搜索内容不能为空");
            return;
        }
        // Switches from the history panel to the results list; nothing in this class switches
        // back.
        refreshLayout.setVisibility(View.VISIBLE);
        searchLayout.setVisibility(View.GONE);
        SetParamsUtil.ParamsBody paramsBody = new SetParamsUtil.ParamsBody();
        List<SetParamsUtil.ParamsBody.ConditionBean> conditionBeanList = new ArrayList<>();
        SetParamsUtil.ParamsBody.ConditionBean conditionBean = new SetParamsUtil.ParamsBody.ConditionBean();
        // The single filter is title like the typed text, with page size 10 and an empty sort
        // list.
        conditionBean.setColumn("title");
        conditionBean.setValue(searchview.getText().toString());
        conditionBean.setOperator("like");
        conditionBeanList.add(conditionBean);
        paramsBody.setCondition(conditionBeanList);
        paramsBody.setCurrentPage(curPage);
        paramsBody.setPageSize(10);
        List<SetParamsUtil.ParamsBody.SortBean> sorts = new ArrayList<>();
        paramsBody.setSort(sorts);
        Map<String, String> params = new HashMap<>();
        // The request body is built through SetParamsUtil from the condition list, sorts, curPage
        // and 10, and sent to getAlbumList with an empty parameter map.
        request(ApiProvider.getInstance(this).DFService.getAlbumList(params,
                SetParamsUtil.getRequesrBodyFromJson(this, SetParamsUtil.getParamsBody(conditionBeanList, sorts, curPage, 10))),
                new BaseSubscriber<SearchAlumListResponse>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (refreshLayout != null) {
                            // Ends whichever spinner this call belongs to: refresh for page-0
                            // searches, load-more otherwise.
                            if (isRefresh) {
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (refreshLayout != null) {
                            if (isRefresh) {
                                refreshLayout.finishRefresh();
                                // A failed refresh still turns load-more on.
                                refreshLayout.setEnableLoadMore(true);
                            } else {
                                // Undoes the advance made by the load-more listener so the next
                                // pull asks for the same page.
                                curPage -= 1;
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onNext(SearchAlumListResponse responseData) {
                        super.onNext(responseData);
                        // A refresh replaces the list and re-arms load-more, clearing any earlier
                        // no-more-data state.
                        if (isRefresh) {
                            data.clear();
                            refreshLayout.setEnableLoadMore(true);
                            refreshLayout.setNoMoreData(false);
                        }
                        data.addAll(responseData.getRows().pageData);
                        // Rows whose cover URL ResourceCoverFilter already reports as failed are
                        // dropped before display.
                        data.removeIf(
                                item -> ResourceCoverFilter.get().isCoverFailed(item.getCoverUrl()));
                        // Gives the filter the list, the adapter, a cover-URL getter and a
                        // callback that refreshes the adapter.
                        ResourceCoverFilter.get().register(data, alumbAdapter,
                                item -> ((AlumbBean) item).getCoverUrl(),
                                () -> alumbAdapter.notifyDataSetChanged());
                        alumbAdapter.notifyDataSetChanged();
                        // Compares the raw page size, before cover filtering, so 7 returned rows
                        // end paging even if filtering leaves 5 on screen.
                        if (responseData.getRows().pageData.size() < 10) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    /**
     * Asks for dubbing items whose albumId equals the given id, first page of 10, sorted by
     * sortNum ascending; only the first returned item is used.
     */
    private void dubList(String albumId) {
        SetParamsUtil.ParamsBody paramsBody = new SetParamsUtil.ParamsBody();
        List<SetParamsUtil.ParamsBody.ConditionBean> conditionBeanList = new ArrayList<>();
        SetParamsUtil.ParamsBody.ConditionBean conditionBean = new SetParamsUtil.ParamsBody.ConditionBean();
        conditionBean.setColumn("albumId");
        conditionBean.setValue(albumId);
        conditionBean.setOperator("eq");

        conditionBeanList.add(conditionBean);

        paramsBody.setCondition(conditionBeanList);

        paramsBody.setCurrentPage(0);
        paramsBody.setPageSize(10);
        List<SetParamsUtil.ParamsBody.SortBean> sorts = new ArrayList<>();
        SetParamsUtil.ParamsBody.SortBean sortBean = new SetParamsUtil.ParamsBody.SortBean();
        sortBean.setColumn("sortNum");
        sortBean.setDirection("asc");
        sorts.add(sortBean);
        paramsBody.setSort(sorts);
        Map<String, String> params = new HashMap<>();

        request(ApiProvider.getInstance(this).DFService.dubList(params, SetParamsUtil.getRequesrBodyFromJson(this, SetParamsUtil.getParamsBody(conditionBeanList, sorts, 0, 10))),
                new BaseSubscriber<CourseAlumbResponse>(this) {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(CourseAlumbResponse responseData) {
                        super.onNext(responseData);
                        // Null or empty page data ends here with no feedback.
                        if (responseData.getRows().getPageData() != null && responseData.getRows().getPageData().size() > 0) {
                            // Stores the item in the pageData field, which downloadMp4,
                            // downloadMp3 and startDubbing read, so they run only after this
                            // assignment.
                            pageData = responseData.getRows().getPageData().get(0);
                            // When the album's dubbing files are not found locally, the video and
                            // then the audio are downloaded first; otherwise the dubbing screen
                            // opens at once.
                            if (!DubbingPathUtil.dubingFileResExists(pageData.getAlbumId())) {
                                //需要下载资源
                                downloadMp4();
                            } else {
                                startDubbing();
                            }

                        }
                    }
                });
    }

    /**
     * Set by dubList's onNext; null until a lookup returns data.
     */
    CourseAlumbResponse.PageData pageData = null;
    /**
     * Nothing in this class adds to this list, so startDubbing sends the JSON of an empty list.
     */
    List<TagBean> tagBeanList = new ArrayList<>();

    /**
     * Shows a progress dialog, saves the dub video to the album's MP4 path, and on success chains
     * to downloadMp3. The dialog stays open across both downloads and is closed by whichever step
     * ends the chain.
     */
    public void downloadMp4() {
        showDialog("资源下载中,请稍候");
        DownloadUtil.get().download(pageData.getDubVideo(), DubbingPathUtil.dubbingMp4Path(pageData.getAlbumId()), new OnDownloadListener() {
            @Override
            public void onSuccess() {
                downloadMp3();
            }

            @Override
            public void onFailed() {
                dismissDialog();
                showToast("资源下载失败，请检查网络或清理缓存后重试");
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }

    public void startDubbing() {
        Intent intent = new Intent(SearchActivity.this, DubbingStartActivity.class);
        // Sends the stored pageData as the data extra and the tag list as a JSON string.
        intent.putExtra("data", pageData);
        intent.putExtra("tag", new Gson().toJson(tagBeanList));
        startActivity(intent);
    }

    public void downloadMp3() {
        // Second step: saves the sound file to the album's MP3 path. On success it closes the
        // dialog and opens dubbing; on failure it closes the dialog and shows a toast.
        DownloadUtil.get().download(pageData.getSound(), DubbingPathUtil.dubbingMp3Path(pageData.getAlbumId()), new OnDownloadListener() {
            @Override
            public void onSuccess() {
                dismissDialog();
                startDubbing();
            }

            @Override
            public void onFailed() {
                dismissDialog();
                showToast("资源下载失败，请检查网络或清理缓存后重试");
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }
}
