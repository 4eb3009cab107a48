/*
 * Lists the user's oral mock-practice records from the last six months in a paged, pull-to-refresh
 * list, and lets each row be taken again or have its report opened. initViewAndData wires the
 * refresh layout, the load-more text and the adapter's child clicks. Every fetch goes through
 * getSpokenRecord, which reads the shared curPage and either replaces or extends mList. Teachers
 * (role 1) act on a row at once, while other users first go through checkSelfStudyTimes, which
 * asks the server whether a study attempt is still allowed today. Opening a report always has
 * MKDownloader check that the paper's resources are on the device first.
 */
package com.welsavel.android.ui.mine;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welsavel.android.R;
import com.welsavel.android.adapter.OralMoniAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.SpokenItemStudyRecordBean;
import com.welsavel.android.api.response.CheckStatusResponse;
import com.welsavel.android.api.response.GetSpokenItemRecordResponse;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.ui.oraltest.MkLauncher;
import com.welsavel.android.ui.oraltest.entrance.load.MKDownloader;
import com.welsavel.android.ui.oraltest.entrance.load.OnLoadResultCallback;
import com.welsavel.android.ui.oraltest.xml.model.PaperInfo;
import com.welsavel.android.utils.SetParamsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.base.BaseFragment;
import me.hz.framework.http.BaseSubscriber;

//模拟练习
public class FragmentMoni extends BaseFragment {

    @BindView(R.id.rv_oral_moni)
    RecyclerView rvOralMoni;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_empty_hint)
    TextView tvEmptyHint;
    @BindView(R.id.tv_load_more)
    TextView tvLoadMore;


    /**
     * Holds the rows shown by mAdapter. It is only assigned while null and is otherwise changed in
     * place, so the adapter built on it sees each change after notifyDataSetChanged.
     */
    private List<SpokenItemStudyRecordBean> mList;
    private OralMoniAdapter mAdapter;
    /**
     * Bound to the main looper so that showToastSafe can be called from any thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Zero-based page index sent with each record request. A refresh resets it to 0, every
     * load-more path increments it before requesting, and a failed load-more steps it back.
     */
    private int curPage = 0;

    /**
     * Posts the toast to the main thread instead of showing it directly, because it is called from
     * MKDownloader callbacks.
     */
    private void showToastSafe(String msg) {
        mainHandler.post(() -> showToast(msg));
    }

    /**
     * One downloader instance is shared by every report click, both the teacher path and the path
     * that follows a successful study-times check.
     */
    private MKDownloader mkDownloader = new MKDownloader();
    private boolean hasMoreData = false;

    @Override
    public int setContent() {
        return R.layout.fragment_moni;
    }

    @Override
    public void initViewAndData() {
        // The load-more gesture is off while the rows do not fill the screen. In that case the
        // tvLoadMore text is the way to request the next page.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        // A refresh starts again from page 0 and clears the list before adding the new rows.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            curPage = 0;
            getSpokenRecord(true);
        });
        // Both load-more paths advance curPage before the request so that the next page is asked
        // for. If the request fails, onError rolls the page back.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            curPage++;
            getSpokenRecord(false);
        });

        tvLoadMore.setOnClickListener(v -> {
            curPage++;
            // The label is restored to "加载更多" by onError, or by onNext when more pages remain.
            tvLoadMore.setText("加载中...");
            getSpokenRecord(false);
        });

        // The first fetch is made as a refresh, so whatever is in the list is cleared before the
        // first page is added.
        getSpokenRecord(true);

        // The null checks let a repeated call reuse the existing list and adapter instead of
        // building new ones.
        if (mList == null) {
            mList = new ArrayList<>();
        }

        if (mAdapter == null) {
            mAdapter = new OralMoniAdapter(R.layout.item_oral_moni_content, mList);
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // tv_moni_again takes the paper again and tv_moni_report opens its report. For
                    // non-teachers, the same two actions are reached through checkSelfStudyTimes
                    // with type 1 and type 0.
                    switch (view.getId()) {
                        case R.id.tv_moni_again:
                            if (FragmentMoni.this.isTeacher()) {
                                SpokenItemStudyRecordBean bean = mList.get(position);
                                doMoniAgain(bean.getAlbumId(), bean.getAlbumName(), bean.getCurriculumId(), bean.getCurriculumName(), false, bean.getCurriculumUrl());
                            } else {
                                FragmentMoni.this.checkSelfStudyTimes(position, 1);
                            }
                            break;
                        case R.id.tv_moni_report:
                            if (FragmentMoni.this.isTeacher()) {
                                SpokenItemStudyRecordBean bean = mList.get(position);
                                // The dialog stays up until one of the callbacks below dismisses
                                // it. onNeedUnZip and onProgress do nothing, so it stays visible
                                // through those stages.
                                showDialog("考试资源下载中");
                                PaperInfo paperInfo = new PaperInfo();
                                paperInfo.bookID = "" + bean.getAlbumId();
                                paperInfo.paperID = "" + bean.getCurriculumId();
                                paperInfo.downloadUrl = "" + bean.getCurriculumUrl();
                                // onHasResource and onUnZipSuccess both open the report for the
                                // captured row. The download and unzip failures dismiss the dialog
                                // and show a toast through showToastSafe.
                                mkDownloader.check(paperInfo, new OnLoadResultCallback() {
                                    @Override
                                    public void onHasResource() {
                                        dismissDialog();
                                        FragmentMoni.this.showReport(bean.getAlbumId(), bean.getCurriculumId(), bean.getReport(), bean.getReportUrl());
                                    }

                                    @Override
                                    public void onNeedUnZip() {
                                    }

                                    @Override
                                    public void onUnZipSuccess() {
                                        dismissDialog();
                                        FragmentMoni.this.showReport(bean.getAlbumId(), bean.getCurriculumId(), bean.getReport(), bean.getReportUrl());
                                    }

                                    @Override
                                    public void onUnZipFailed() {
                                        dismissDialog();
                                        showToastSafe("资源解压失败");
                                    }

                                    @Override
                                    public void onProgress(int progress) {
                                    }

                                    @Override
                                    public void onDownloadFailed() {
                                        dismissDialog();
                                        showToastSafe("资源下载失败");
                                    }
                                });
                            } else {
                                FragmentMoni.this.checkSelfStudyTimes(position, 0);
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
        }

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvOralMoni.setLayoutManager(manager);
        rvOralMoni.setAdapter(mAdapter);
    }

    /**
     * When nobody is logged in, the user is treated as not a teacher.
     */
    public boolean isTeacher() {
        return GlobalVariable.getLoginUser() != null && GlobalVariable.getLoginUser().getRole() == 1;
    }

    private void showReport(long abId, long curId, String reportPath, String downloadUrl) {
        MkLauncher.showReport(getActivity(), abId, curId, reportPath, downloadUrl);
    }

    /**
     * Opens the mock test again for one record through MkLauncher.enter. Both callers pass the
     * curriculum name as abDesc.
     */
    private void doMoniAgain(long abId, String abTitle, long curId, String abDesc, boolean isGaoKao, String downloadUrl) {
        MkLauncher.enter(getActivity(), abId, abTitle, curId, abDesc, false, downloadUrl, "", -1);
    }

    /**
     * Sends the row's course and album IDs to the server. When the returned status is true, type 0
     * runs the same resource check and report opening as the teacher path, and any other type
     * restarts the practice. A false status shows the daily-limit toast instead.
     */
    public void checkSelfStudyTimes(int position, int type) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("courseId", "" + mList.get(position).getCurriculumId());
        paramsMap.put("albumId", "" + mList.get(position).getAlbumId());
        request(ApiProvider.getInstance(getContext()).DFService.checkSelfStudyTimes(SetParamsUtil.getRequestBodyfromParam(getContext(), paramsMap)), new BaseSubscriber<CheckStatusResponse>(getContext()) {

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(CheckStatusResponse checkStatusResponse) {
                super.onNext(checkStatusResponse);
                // The row is read again by position when the response arrives, not when the click
                // happens.
                SpokenItemStudyRecordBean bean = mList.get(position);
                if (checkStatusResponse.getRows().status) {
                    if (type == 0) {//查看
                        showDialog("考试资源下载中");
                        PaperInfo paperInfo = new PaperInfo();
                        paperInfo.bookID = "" + bean.getAlbumId();
                        paperInfo.paperID = "" + bean.getCurriculumId();
                        paperInfo.downloadUrl = "" + bean.getCurriculumUrl();
                        mkDownloader.check(paperInfo, new OnLoadResultCallback() {
                            @Override
                            public void onHasResource() {
                                dismissDialog();
                                FragmentMoni.this.showReport(bean.getAlbumId(), bean.getCurriculumId(), bean.getReport(), bean.getReportUrl());
                            }

                            @Override
                            public void onNeedUnZip() {
                            }

                            @Override
                            public void onUnZipSuccess() {
                                dismissDialog();
                                FragmentMoni.this.showReport(bean.getAlbumId(), bean.getCurriculumId(), bean.getReport(), bean.getReportUrl());
                            }

                            @Override
                            public void onUnZipFailed() {
                                dismissDialog();
                                showToastSafe("资源解压失败");
                            }

                            @Override
                            public void onProgress(int progress) {
                            }

                            @Override
                            public void onDownloadFailed() {
                                dismissDialog();
                                showToastSafe("资源下载失败");
                            }
                        });
                    } else {
                        doMoniAgain(bean.getAlbumId(), bean.getAlbumName(), bean.getCurriculumId(), bean.getCurriculumName(), false, bean.getCurriculumUrl());
                    }
                } else {
                    // Shows that today's study attempts are used up.
                    showToast("今日学习次数已用完");
                }
            }
        });
    }


    /**
     * Requests one page of 10 records. The filters are type equal to "1" and addTime between six
     * months ago at 00:00:00 and today at 23:59:59, newest first. isRefresh decides whether the
     * page replaces mList or is appended to it.
     */
    private void getSpokenRecord(boolean isRefresh) {
        SetParamsUtil.ParamsBody paramsBody = new SetParamsUtil.ParamsBody();
        List<SetParamsUtil.ParamsBody.ConditionBean> conditionBeans = new ArrayList<>();
        SetParamsUtil.ParamsBody.ConditionBean conditionBean = new SetParamsUtil.ParamsBody.ConditionBean();
        conditionBean.setColumn("type");
        conditionBean.setValue("1");
        conditionBean.setOperator("eq");
        conditionBeans.add(conditionBean);

        //设置查询起止时间
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        String endTime = dateFormat.format(calendar.getTime());
        // Calendar clamps to the last valid day of the target month. For example, a 31st moved
        // back to a month that has 30 days becomes the 30th.
        calendar.add(Calendar.MONTH, -6);
        String startTime = dateFormat.format(calendar.getTime());

        SetParamsUtil.ParamsBody.ConditionBean conditionBeanTimeStart = new SetParamsUtil.ParamsBody.ConditionBean();
        conditionBeanTimeStart.setColumn("addTime");
        conditionBeanTimeStart.setValue(startTime + " 00:00:00");
        conditionBeanTimeStart.setOperator("gte");
        conditionBeans.add(conditionBeanTimeStart);
        SetParamsUtil.ParamsBody.ConditionBean conditionBeanTimeEnd = new SetParamsUtil.ParamsBody.ConditionBean();
        conditionBeanTimeEnd.setColumn("addTime");
        conditionBeanTimeEnd.setValue(endTime + " 23:59:59");
        conditionBeanTimeEnd.setOperator("lte");
        conditionBeans.add(conditionBeanTimeEnd);

        paramsBody.setCondition(conditionBeans);
        paramsBody.setCurrentPage(curPage);
        paramsBody.setPageSize(10);
        List<SetParamsUtil.ParamsBody.SortBean> sortBeans = new ArrayList<>();
        SetParamsUtil.ParamsBody.SortBean sortBean = new SetParamsUtil.ParamsBody.SortBean();
        sortBean.setColumn("addTime");
        sortBean.setDirection("desc");
        sortBeans.add(sortBean);
        paramsBody.setSort(sortBeans);

        HashMap<String, String> paramsMap = new HashMap<>();


        // The JSON body is built by getParamsBody from the same condition and sort lists, curPage,
        // and a page size of 10. The query map is empty. Each callback checks isAdded and the
        // bound views, because the response can arrive after the fragment has been detached.
        request(ApiProvider.getInstance(getContext()).DFService.getSpokenItemRecord(paramsMap, SetParamsUtil.getRequesrBodyFromJson(getActivity(), SetParamsUtil.getParamsBody(conditionBeans, sortBeans, curPage, 10))), new BaseSubscriber<GetSpokenItemRecordResponse>(getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                if (!FragmentMoni.this.isAdded()) {
                    return;
                }
                if (refreshLayout == null) {
                    return;
                }
                // Stops whichever indicator this request started, matching the isRefresh flag
                // passed in.
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Undoes the load-more increment so that a retry asks for the same page. For
                // example, a failed request for page 2 sets curPage back to 1, and the next
                // load-more asks for 2 again. A refresh is left alone, since it already set
                // curPage to 0.
                if (!isRefresh && curPage > 0) {
                    curPage--;
                }
                if (!FragmentMoni.this.isAdded()) {
                    return;
                }
                if (refreshLayout == null) {
                    return;
                }
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                    // Turns load-more back on after a failed refresh.
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    tvLoadMore.setText("加载更多");
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onNext(GetSpokenItemRecordResponse getSpokenItemRecordResponse) {
                super.onNext(getSpokenItemRecordResponse);
                if (!FragmentMoni.this.isAdded()) {
                    return;
                }
                if (tvEmptyHint == null || tvLoadMore == null) {
                    return;
                }

                // If the response, its rows or its page data are missing, mList is left unchanged
                // and the adapter is only notified.
                if (getSpokenItemRecordResponse != null && getSpokenItemRecordResponse.getRows() != null && getSpokenItemRecordResponse.getRows().getPageData() != null) {
                    if (isRefresh) {
                        // Only a refresh clears the list. A load-more appends the new page after
                        // the rows already shown.
                        mList.clear();
                    }
                    mList.addAll(getSpokenItemRecordResponse.getRows().getPageData());
                    mAdapter.notifyDataSetChanged();

                    int totalPage = getSpokenItemRecordResponse.getCountPage();//总页数
                    int index = getSpokenItemRecordResponse.getCurrentPage();//当前页码

                    // An empty list shows the empty hint and hides the load-more text.
                    if (mList.isEmpty()) {
                        tvEmptyHint.setVisibility(View.VISIBLE);
                        tvLoadMore.setVisibility(View.GONE);
                    } else {
                        tvEmptyHint.setVisibility(View.GONE);
                        // Treats currentPage as zero-based, as curPage is. For example, with
                        // countPage 3, currentPage 2 gives 3 >= 3 and hides the load-more text,
                        // while currentPage 1 shows it.
                        if (index + 1 >= totalPage) {
                            tvLoadMore.setVisibility(View.GONE);
                        } else {
                            tvLoadMore.setVisibility(View.VISIBLE);
                            tvLoadMore.setText("加载更多");
                        }
                    }
                } else {
                    mAdapter.notifyDataSetChanged();
                }

            }
        });
    }


}
