/*
 * Shows a paged list of study records loaded from the server, filtered to type 2 and to an addTime
 * within the last six months, newest first, ten per page. Pull-to-refresh resets curPage to 0 and
 * replaces the rows; swipe load-more or the tvLoadMore button advance curPage and append, and a
 * failed load-more rolls curPage back. Each row has a report button and an again button. A user
 * whose role is 1 acts on them directly; any other user first passes the server check in
 * checkSelfStudyTimes. The report path makes MKDownloader check the paper resource before
 * MkLauncher opens the report, while the again path launches MkLauncher at once. mList is the
 * adapter's backing list, so each request mutates it and then notifies the adapter.
 */
package com.welsavel.android.ui.mine;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welsavel.android.R;
import com.welsavel.android.adapter.OralZhuanxiangAdapter;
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

public class FragmentZhuanxiang extends BaseFragment {


    /**
     * The same list instance is handed to the adapter, so rows change only by clearing or adding
     * to it followed by notifyDataSetChanged. It is never replaced once created.
     */
    private List<SpokenItemStudyRecordBean> mList;
    private OralZhuanxiangAdapter mAdapter;
    @BindView(R.id.rv_oral_zhuanxiang)
    RecyclerView rvOralZhuanxiang;
    @BindView(R.id.tv_load_more)
    TextView tvLoadMore;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_empty_hint)
    TextView tvEmptyHint;
    /**
     * Zero-based page index sent with every request. Refresh sets it to 0, load-more increments it
     * before requesting, and a failed load-more decrements it again.
     */
    private int curPage = 0;
    /**
     * One downloader instance serves both the teacher report path and the checked report path.
     */
    private MKDownloader mkDownloader = new MKDownloader();

    @Override
    public int setContent() {
        return R.layout.fragment_zhuanxiang;
    }

    @Override
    public void initViewAndData() {


        // The null checks keep any list and adapter that already exist if this method runs again,
        // so loaded rows survive.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (mAdapter == null) {
            mAdapter = new OralZhuanxiangAdapter(R.layout.item_oral_moni_content, mList);
            // The two buttons are told apart by view id, and position indexes straight into mList.
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.tv_moni_report://口语报告
                            // Role 1 skips the server study-times check.
                            if (isTeacher()) {
                                SpokenItemStudyRecordBean bean = mList.get(position);
                                showDialog("考试资源下载中");
                                PaperInfo paperInfo = new PaperInfo();
                                paperInfo.bookID = "" + bean.getAlbumId();
                                paperInfo.paperID = "" + bean.getCurriculumId();
                                paperInfo.downloadUrl = "" + bean.getCurriculumUrl();
                                // The report opens only from onHasResource or onUnZipSuccess.
                                // onNeedUnZip and onProgress do nothing, so the dialog stays up
                                // until a later callback dismisses it.
                                mkDownloader.check(paperInfo, new OnLoadResultCallback() {
                                    @Override
                                    public void onHasResource() {
                                        dismissDialog();
                                        showReport(bean.getAlbumId(), bean.getCurriculumId(), bean.getReport(), bean.getReportUrl());
                                    }

                                    @Override
                                    public void onDownloadFailed() {
                                        dismissDialog();
                                        // The Toast is posted through runOnUiThread and skipped
                                        // when the fragment no longer has an activity.
                                        if (getActivity() != null)
                                            getActivity().runOnUiThread(() -> Toast.makeText(getActivity(), "资源下载失败", Toast.LENGTH_LONG).show());
                                    }

                                    @Override
                                    public void onNeedUnZip() {

                                    }

                                    @Override
                                    public void onUnZipSuccess() {
                                        dismissDialog();
                                        showReport(bean.getAlbumId(), bean.getCurriculumId(), bean.getReport(), bean.getReportUrl());
                                    }

                                    @Override
                                    public void onUnZipFailed() {
                                        // The dialog is dismissed and the Toast shown only while
                                        // the fragment is still attached.
                                        if (isAdded() && getActivity() != null) {
                                            dismissDialog();
                                            Toast.makeText(getActivity(), "资源解压失败", Toast.LENGTH_LONG).show();
                                        }
                                    }

                                    @Override
                                    public void onProgress(int i) {

                                    }
                                });
                            } else {
                                // The which argument selects the branch after the check: 0 opens
                                // the report and any other value relaunches.
                                checkSelfStudyTimes(position, 0);
                            }
                            break;
                        case R.id.tv_moni_again://重新模考
                            if (isTeacher()) {
                                SpokenItemStudyRecordBean bean = mList.get(position);
                                doMoniAgain(bean.getAlbumId(), bean.getAlbumName(), bean.getCurriculumId(),
                                        bean.getCurriculumName(), false, bean.getCurriculumUrl());
                            } else {
                                checkSelfStudyTimes(position, 1);
                            }
                            break;
                    }
                }
            });
        }

        // Swipe load-more stays off while the rows do not fill the screen. In that case only the
        // tvLoadMore button, shown when more pages exist, can fetch the next page.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            curPage = 0;
            getSpokenRecord(true);
        });
        // The page is incremented before the request. onError undoes it so a retry asks for the
        // same page.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            curPage++;
            getSpokenRecord(false);
        });

        // This does the same as swipe load-more, but it also shows loading text until onNext or
        // onError resets it.
        tvLoadMore.setOnClickListener(view -> {
            curPage++;
            tvLoadMore.setText("加载中...");
            getSpokenRecord(false);
        });

        // The first page is requested before the adapter is attached. That is harmless because
        // results land in mList, which the adapter reads once attached.
        getSpokenRecord(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvOralZhuanxiang.setLayoutManager(linearLayoutManager);
        rvOralZhuanxiang.setAdapter(mAdapter);
    }

    /**
     * When refresh is true the current rows are replaced; when it is false the page's rows are
     * appended. The flag also selects which refresh indicator to stop.
     */
    private void getSpokenRecord(final boolean refresh) {

        SetParamsUtil.ParamsBody paramsBody = new SetParamsUtil.ParamsBody();
        List<SetParamsUtil.ParamsBody.ConditionBean> conditionList = new ArrayList<>();
        SetParamsUtil.ParamsBody.ConditionBean typeCondition = new SetParamsUtil.ParamsBody.ConditionBean();
        typeCondition.setColumn("type");
        typeCondition.setValue("2");
        typeCondition.setOperator("eq");
        conditionList.add(typeCondition);

        // The window runs from six months before today at 00:00:00 to today at 23:59:59, and both
        // ends are inclusive through gte and lte. Calendar.add clamps the day when the earlier
        // month is shorter.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        String endTime = format.format(calendar.getTime());
        calendar.add(Calendar.MONTH, -6);
        String beginTime = format.format(calendar.getTime());
        SetParamsUtil.ParamsBody.ConditionBean timeConditionBegin = new SetParamsUtil.ParamsBody.ConditionBean();
        timeConditionBegin.setColumn("addTime");
        timeConditionBegin.setValue(beginTime + " 00:00:00");
        timeConditionBegin.setOperator("gte");
        conditionList.add(timeConditionBegin);

        SetParamsUtil.ParamsBody.ConditionBean timeConditionEnd = new SetParamsUtil.ParamsBody.ConditionBean();
        timeConditionEnd.setColumn("addTime");
        timeConditionEnd.setValue(endTime + " 23:59:59");
        timeConditionEnd.setOperator("lte");
        conditionList.add(timeConditionEnd);

        paramsBody.setCondition(conditionList);
        paramsBody.setCurrentPage(curPage);
        paramsBody.setPageSize(10);
        List<SetParamsUtil.ParamsBody.SortBean> sortList = new ArrayList<>();
        SetParamsUtil.ParamsBody.SortBean sortBean = new SetParamsUtil.ParamsBody.SortBean();
        sortBean.setColumn("addTime");
        sortBean.setDirection("desc");
        sortList.add(sortBean);
        paramsBody.setSort(sortList);
        HashMap<String, String> map = new HashMap<>();
        // The request body carries the type and time conditions, the descending addTime sort, page
        // curPage and page size 10.
        request(ApiProvider.getInstance(getContext()).DFService.getSpokenItemRecord(map,
                SetParamsUtil.getRequesrBodyFromJson(getActivity(), SetParamsUtil.getParamsBody(conditionList, sortList, curPage, 10))), new BaseSubscriber<GetSpokenItemRecordResponse>(getActivity()) {
            // onCompleted stops the indicator that matches the request kind.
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
                // A failed refresh also turns load-more back on. A failed load-more restores the
                // page index and the button text.
                super.onError(e);
                if (refresh) {
                    refreshLayout.finishRefresh();
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    curPage--;
                    tvLoadMore.setText("加载更多");
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onNext(GetSpokenItemRecordResponse response) {
                super.onNext(response);
                // With no page data the rows stay as they were, and the empty hint and load-more
                // button keep their current state.
                if (response == null || response.getRows() == null || response.getRows().getPageData() == null) {
                    mAdapter.notifyDataSetChanged();
                    return;
                }

                if (refresh) {
                    mList.clear();
                }
                mList.addAll(response.getRows().getPageData());
                mAdapter.notifyDataSetChanged();

                int dataSize = response.getRows().getPageData().size();
                int dataCount = response.getCount();
                int dataTotalPage = response.getCountPage();

                if (mList.isEmpty()) {
                    tvEmptyHint.setVisibility(View.VISIBLE);
                    tvLoadMore.setVisibility(View.GONE);
                } else {
                    tvEmptyHint.setVisibility(View.GONE);
                    // currentPage is compared as zero-based, like curPage. For example,
                    // currentPage 2 with countPage 3 gives 3 >= 3, so the button hides on the last
                    // page.
                    if (response.getCurrentPage() + 1 >= dataTotalPage) {//已获取最后一页
                        tvLoadMore.setVisibility(View.GONE);
                    } else {
                        tvLoadMore.setVisibility(View.VISIBLE);
                        tvLoadMore.setText("加载更多");
                    }
                }
            }
        });

    }

    /**
     * The server is asked whether this record may be used now. A true status runs the report flow
     * when which is 0 and the again flow otherwise; a false status only shows a Toast.
     */
    public void checkSelfStudyTimes(final int position, int which) {
        Map<String, String> map = new HashMap<>();
        // The record is read from mList by position when this method is called, and that same
        // object is used later in onNext.
        final SpokenItemStudyRecordBean bean = mList.get(position);
        // The courseId key takes the record's id, and the albumId key takes its curriculumId.
        map.put("courseId", "" + mList.get(position).getId());
        map.put("albumId", "" + mList.get(position).getCurriculumId());
        request(ApiProvider.getInstance(getContext()).DFService.checkSelfStudyTimes(SetParamsUtil.getRequestBodyfromParam(getContext(), map)), new BaseSubscriber<CheckStatusResponse>(getContext()) {
            // Neither completion nor error does anything beyond the base subscriber, so a failed
            // check gives no row-specific feedback here.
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
                // The record was captured when the check was requested.
                if (checkStatusResponse.getRows().status) {
                    // The which == 0 branch repeats the teacher report flow, with the same
                    // PaperInfo fields and the same callbacks.
                    if (which == 0) {
                        showDialog("考试资源下载中");
                        PaperInfo paperInfo = new PaperInfo();
                        paperInfo.bookID = "" + bean.getAlbumId();
                        paperInfo.paperID = "" + bean.getCurriculumId();
                        paperInfo.downloadUrl = "" + bean.getCurriculumUrl();
                        mkDownloader.check(paperInfo, new OnLoadResultCallback() {
                            @Override
                            public void onHasResource() {
                                dismissDialog();
                                showReport(bean.getAlbumId(), bean.getCurriculumId(), bean.getReport(), bean.getReportUrl());
                            }

                            @Override
                            public void onDownloadFailed() {
                                dismissDialog();
                                if (getActivity() != null)
                                    getActivity().runOnUiThread(() -> Toast.makeText(getActivity(), "资源下载失败", Toast.LENGTH_LONG).show());
                            }

                            @Override
                            public void onNeedUnZip() {

                            }

                            @Override
                            public void onUnZipSuccess() {
                                dismissDialog();
                                showReport(bean.getAlbumId(), bean.getCurriculumId(), bean.getReport(), bean.getReportUrl());
                            }

                            @Override
                            public void onUnZipFailed() {
                                if (isAdded() && getActivity() != null) {
                                    dismissDialog();
                                    Toast.makeText(getActivity(), "资源解压失败", Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void onProgress(int i) {

                            }
                        });
                    } else {
                        doMoniAgain(bean.getAlbumId(), bean.getAlbumName(), bean.getCurriculumId(),
                                bean.getCurriculumName(), false, bean.getCurriculumUrl());
                    }
                } else {
                    showToast("今日学习次数已用完");
                }
            }
        });
    }

    /**
     * The report is opened through MkLauncher, which receives the album and curriculum ids
     * together with the report name and path.
     */
    private void showReport(long albumId, long curriculumId, String reportFileName, String reportFilePath) {
        MkLauncher.showReport(getActivity(), albumId, curriculumId, reportFileName, reportFilePath);
    }

    private void doMoniAgain(long albumId, String albumTitle, long courseId, String courseName, boolean isFromClass, String courseDownloadPath) {
        // The launcher gets fixed trailing arguments: false, an empty string and -1.
        MkLauncher.enter(getActivity(), albumId, albumTitle, courseId, courseName, false, courseDownloadPath, "", -1);
    }

    public boolean isTeacher() {
        // The result is false when no user is logged in. Otherwise it is true only when the role
        // equals 1.
        return GlobalVariable.getLoginUser() != null && GlobalVariable.getLoginUser().getRole().intValue() == 1;
    }
}
