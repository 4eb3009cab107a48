/*
 * Shows the content rows of one student task and takes a tap on a row through a chain of checks
 * before opening the matching learning screen. The task arrives as the "data" extra. Its
 * completion method decides three things: the score-limit tip, whether a cache-clearing button
 * appears, and which screen a tap leads to. A tap runs checkTaskTimes, then getTimingStatus, then
 * the permission popup in showQuanXianTips, then proceedLearn, which fetches course, album or
 * content data and starts an activity. Failure paths in the chain reset isLearningClicking and
 * most also dismiss the loading dialog; after a launch, onResume clears the flag and reloads the
 * rows, and onStop dismisses the dialog. The tapped row index is kept in the shared pos field,
 * which some steps rewrite to index a freshly fetched list.
 */
package com.welsavel.android.ui.mine;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welsavel.android.R;
import com.welsavel.android.adapter.StudyMissionListAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.MusicList;
import com.welsavel.android.api.model.StudentTaskBean;
import com.welsavel.android.api.model.TaskRecordBean;
import com.welsavel.android.api.response.CheckStatusResponse;
import com.welsavel.android.api.response.CourseAlumbResponse;
import com.welsavel.android.api.response.GetAlumbListResponse;
import com.welsavel.android.api.response.GetHomeStudentTaskListResponse;
import com.welsavel.android.api.response.GetTaskRecordResponse;
import com.welsavel.android.api.response.ListenTestLearnAgainResponse;
import com.welsavel.android.api.response.PhoneticCourseResponse;
import com.welsavel.android.bean.ListenTestTaskBean;
import com.welsavel.android.bean.Music;
import com.welsavel.android.model.StudentTaskListDetailBean;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.discovery.DubbingDetailActivity;
import com.welsavel.android.ui.discovery.FollowUpReadActivity;
import com.welsavel.android.ui.discovery.OralLanguageDetailActivity;
import com.welsavel.android.ui.discovery.PhoneticDetailActivity;
import com.welsavel.android.ui.discovery.ReportListActivity;
import com.welsavel.android.ui.listentest.ListenActivity;
import com.welsavel.android.ui.listentest.model.ExamInfoModel;
import com.welsavel.android.ui.oraltest.MkLauncher;
import com.welsavel.android.ui.oraltest.obs.OnDownloadListener;
import com.welsavel.android.ui.player.MediaHelper;
import com.welsavel.android.ui.player.PlayerActivity;
import com.welsavel.android.ui.player.VideoPlayerActivity;
import com.welsavel.android.ui.oraltest.utils.DownloadUtil;
import com.welsavel.android.utils.DubbingPathUtil;
import com.welsavel.android.utils.LogUtil;
import com.welsavel.android.utils.SetParamsUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vondear.rxtool.RxSPTool;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import me.hz.framework.http.ApiException;
import me.hz.framework.http.BaseResponse;
import me.hz.framework.http.BaseSubscriber;

public class StudyMissionListActivity extends BaseDbActivity {

    @BindView(R.id.btn_study)
    Button btn_study;
    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Built once over mList, the task type and the score limit. mList is handed over as the same
     * instance, so rows must be changed in place and then notified.
     */
    private StudyMissionListAdapter mAdapter = null;
    /**
     * The task received from the intent. Once initViewAndData has passed its null check this is
     * set, and the DUB path writes the tapped row's taskId and contentId into it.
     */
    StudentTaskBean studentTaskBean;
    @BindView(R.id.tv_scorelimit)
    TextView tv_scorelimit;
    @BindView(R.id.rl_tips)
    LinearLayout rl_tips;
    @BindView(R.id.ll_teacher_leave)
    LinearLayout llTeacherLeave;
    @BindView(R.id.tv_leave_content)
    TextView tvLeaveContent;
    @BindView(R.id.tv_leave_close)
    TextView tvLeaveClose;

    /**
     * Rows shown by the adapter. getRecord replaces its contents, and every tap handler reads the
     * tapped row from it through pos.
     */
    private List<TaskRecordBean> mList;
    /**
     * Raw "isclose" extra. "true" blocks learning and cache clearing. Only "false" lets oral and
     * oralTest save content ids; an absent extra (null) matches neither value.
     */
    String isclose = "";
    /**
     * Defaults to false when the extra is missing, which turns the deadline check in
     * shouldBlockFinishedTask off.
     */
    boolean isFinished = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_mission_list;
    }

    @Override
    public void initViewAndData() {
        // Without the "data" extra the screen closes at once, so the rest of the class can treat
        // studentTaskBean as non-null.
        studentTaskBean = (StudentTaskBean) getIntent().getSerializableExtra("data");
        if (studentTaskBean == null) {
            finish();
            return;
        }
        RxSPTool.putString(this, "task_upload", "true");
        isclose = getIntent().getStringExtra("isclose");
        isFinished = getIntent().getBooleanExtra("isFinished", false);
        setCenterText(studentTaskBean.getTitle());
        // The tip appears only for a positive limit, and its unit follows the method. For example,
        // a limit of 80 shows "80分" for READ, RECITE and REPEAT, stays hidden for LISTEN and
        // WATCH, and shows "80%" for every other method. A null or 0 limit leaves rl_tips as the
        // layout has it.
        if(studentTaskBean.getScoreLimit() != null &&studentTaskBean.getScoreLimit()>0) {
            if(studentTaskBean.getCompletionMethod().equals("READ")||studentTaskBean.getCompletionMethod().equals("RECITE")||studentTaskBean.getCompletionMethod().equals("REPEAT")) {
                rl_tips.setVisibility(View.VISIBLE);
                tv_scorelimit.setText(studentTaskBean.getScoreLimit()+"分");
            }else if(studentTaskBean.getCompletionMethod().equals("LISTEN")||studentTaskBean.getCompletionMethod().equals("WATCH")){
                rl_tips.setVisibility(View.GONE);
            }else {
                rl_tips.setVisibility(View.VISIBLE);
                tv_scorelimit.setText(studentTaskBean.getScoreLimit()+"%");
            }
        }
        String teacherRemark = studentTaskBean.getRemarks();

        // An empty or null remark hides the teacher-note panel. The close button hides it only for
        // this screen instance.
        if (!TextUtils.isEmpty(teacherRemark)) {
            llTeacherLeave.setVisibility(View.VISIBLE);
            tvLeaveContent.setText(teacherRemark);
        } else {
            llTeacherLeave.setVisibility(View.GONE);
        }
        tvLeaveClose.setOnClickListener(v -> {
            llTeacherLeave.setVisibility(View.GONE);
        });

        // Only REPEAT and the two TEST methods get the cache button. clearCache removes the keys
        // that oral (for REPEAT) and oralTest (for the others) save under the task id.
        if (studentTaskBean.getCompletionMethod().equals("REPEAT")||studentTaskBean.getCompletionMethod().equals("TEST-TEST")||studentTaskBean.getCompletionMethod().equals("TEST-EXERCISE")) {
           setRightBtn("清理缓存", 0, new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // A closed task cannot have its cache cleared, so the toast replaces the
                   // action.
                   if("true".equals(isclose)) {
                       showToast("该任务已被关闭");
                       return;
                   }
                  clearCache();
               }
           });
        }
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (mAdapter == null) {
            // A missing score limit is passed to the adapter as 0.
            mAdapter = new StudyMissionListAdapter(mList, studentTaskBean.getType(), studentTaskBean.getScoreLimit() != null ? studentTaskBean.getScoreLimit() : 0);
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyview.setLayoutManager(manager);
        recyview.setAdapter(mAdapter);
        // The loading layout stands in as the empty view until getRecord fills the list. If no
        // rows ever arrive it stays on screen.
        mAdapter.setEmptyView(R.layout.layout_loading, recyview);
        // Pull-to-refresh and load-more are both off; the list is reloaded in onResume instead.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
                // The tapped index is stored before any check, because every later step in the
                // chain reads it from the field rather than from a parameter.
                StudyMissionListActivity.this.pos = pos;
                switch (view.getId()) {
                    case R.id.ll_item:
                    case R.id.tv_learn:
                        // The checks run in this order: closed task, passed deadline, then the
                        // re-entry guard. The first two only toast and never set the flag, so they
                        // can repeat freely.
                        if ("true".equals(isclose)) {
                            showToast("该任务已被关闭");
                            return;
                        }
                        if(shouldBlockFinishedTask()){
                            showToast("目前已过该任务截止时间,无法再次完成!");
                            return;
                        }
                        // A second tap while a chain is running is ignored. The flag is cleared by
                        // each failure path or by onResume after a launched screen returns.
                        if (isLearningClicking) {
                            return;
                        }
                        isLearningClicking = true;
                        checkTaskTimes(pos);
                        break;
                    case R.id.tv_report:
                        // Rows with status 0 have no report to open, so the tap does nothing.
                        if (mList.get(pos).getStatus().intValue()==0) {
                            return;
                        }
                        Intent intent = new Intent(StudyMissionListActivity.this, ReportListActivity.class);
                        intent.putExtra("taskId", mList.get(pos).getTaskId());
                        intent.putExtra("contentId", mList.get(pos).getContentId());
                        intent.putExtra("data", studentTaskBean);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Blocks only when the caller marked the task finished and the end time parses to a moment at
     * or before now. Blank, "null" or unparseable end times allow the tap. For example, an end
     * time equal to the current millisecond already blocks, because the comparison is <=.
     */
    private boolean shouldBlockFinishedTask() {
        if (!isFinished) {
            return false;
        }
        String endTimeStr = studentTaskBean == null ? null : studentTaskBean.getEndTime();
        if (endTimeStr == null || endTimeStr.trim().isEmpty() || "null".equalsIgnoreCase(endTimeStr.trim())) {
            //缺省行为=允许点击
            return false;
        }

        Long endMillis = parseEndTime(endTimeStr);
        if (endMillis == null) {
            //无法解析结束时间=缺省允许
            return false;
        }
        //仅在已结束且当前时间 >= 结束时间时阻止
        return endMillis <= System.currentTimeMillis();
    }

    /**
     * Returns epoch milliseconds or null. It tries plain digits first, then formats with a zone
     * offset, then local formats, and the first successful parse wins. It is static and touches no
     * activity state.
     */
    static Long parseEndTime(String endTimeStr) {
        if (endTimeStr == null) {
            return null;
        }
        String s = endTimeStr.trim();
        if (s.isEmpty() || "null".equalsIgnoreCase(s)) {
            return null;
        }

        //纯数字时间戳（秒/毫秒）
        if (s.matches("^\\d+$")) {
            // A digit string too long for a long throws NumberFormatException, which lands here
            // and yields null. For example, 1234567890 is at most 10^12, so it becomes
            // 1234567890000; a 13-digit value above 10^12 is returned unchanged. Multiplying
            // values up to 10^12 by 1000 stays far below the long limit.
            try {
                long v = Long.parseLong(s);
                //<=10^12 视为秒，转换为毫秒；更大的视为毫秒
                return v <= 1_000_000_000_000L ? (v * 1000L) : v;
            } catch (Exception ignore) {
                return null;
            }
        }

        //归一化：/ 转成 -，T 转成空格；以便处理 ISO 格式
        String normalized = s.replace("/", "-").replace("T", " ");

        //带时区的格式（带毫秒或仅秒）
        String[] isoFormats = new String[]{
                "yyyy-MM-dd HH:mm:ss.SSSZ",
                "yyyy-MM-dd HH:mm:ssZ"
        };
        // The Z pattern expects a numeric offset such as +0800 right after the seconds or
        // milliseconds, and that offset decides the instant. A failed pattern is logged and the
        // next one is tried.
        for (String fmt : isoFormats) {
            try {
                SimpleDateFormat iso = new SimpleDateFormat(fmt, Locale.CHINA);
                iso.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date iso21 = iso.parse(normalized);
                if (iso21 != null) {
                    return iso21.getTime();
                }
            } catch (Exception e) {
                LogUtil.w("StudyMissionListActivity", e.toString());
            }
        }

        //无时区的本地时间格式
        String[] localFormats = new String[]{
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd HH:mm"
        };
        // These use the device's default time zone, since no zone is set. DateFormat.parse accepts
        // a matching prefix, so trailing text after the seconds (a ".123" fraction with no offset)
        // is ignored. A string without seconds fails the first pattern and is caught by the
        // minute-only one.
        for (String fmt : localFormats) {
            try {
                SimpleDateFormat local = new SimpleDateFormat(fmt, Locale.CHINA);
                Date date = local.parse(normalized);
                if (date != null) {
                    return date.getTime();
                }
            } catch (Exception e) {
                LogUtil.w("StudyMissionListActivity", e.toString());
            }
        }

        //无法解析
        return null;
    }

    /**
     * Used only to show the start time in a toast. Any text containing "null" gives "". For
     * example, a 19-character "yyyy-MM-ddTHH:mm:ss" value becomes "yyyy-MM-dd HH:mm" after the T
     * is swapped and the text is cut to 16 characters; shorter text is kept whole.
     */
    private String formatTaskTime(String timeStr) {
        if (TextUtils.isEmpty(timeStr) || timeStr.contains("null")) {
            return "";
        }
        String result = timeStr;
        if (result.contains("T")) {
            result = result.replace("T", " ");
        }
        //只保留到分钟
        if (result.length() >= 16) {
            result = result.substring(0, 16);
        }
        return result;
    }

    /**
     * 获取记录
     */
    private void getRecord(boolean isMore) {
        if (studentTaskBean == null)
            return;
        Map<String, String> map = new HashMap<>();
        map.put("taskId", studentTaskBean.getId());
        request(ApiProvider.getInstance(this).DFService.getRecord(map, SetParamsUtil.getRequestBodyfromParam(this, map)), new BaseSubscriber<GetTaskRecordResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed load shows a network toast but leaves isLearningClicking alone, since
                // this request is not part of the tap chain.
                showToast("加载失败,请检查网络后重试");
            }

            @Override
            public void onNext(GetTaskRecordResponse data) {
                super.onNext(data);
                if (data == null || data.getRows() == null) {
                    return;
                }
                if (isMore)
                    mList.clear();
                mList.addAll(data.getRows());
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    boolean isLearningClicking = false;

    /**
     * First step of the tap chain. The loading dialog shown here stays up through the later
     * requests, and each failure path dismisses it. A true status in the response means attempts
     * remain today and moves on to getTimingStatus; otherwise the chain ends with the "used up"
     * toast.
     */
    public void checkTaskTimes(int pos) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("taskId", studentTaskBean.getId());
        map.put("contentId", mList.get(pos).getContentId());
        request(ApiProvider.getInstance(this).DFService.checkTaskTimes(SetParamsUtil.getRequestBodyfromParam(this, map)), new BaseSubscriber<CheckStatusResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissDialog();
                isLearningClicking = false;
            }

            @Override
            public void onNext(CheckStatusResponse checkStatusResponse) {
                super.onNext(checkStatusResponse);
                if (checkStatusResponse.getRows() != null && checkStatusResponse.getRows().status) {
                    getTimingStatus(pos);
                } else {
                    dismissDialog();
                    isLearningClicking = false;
                    showToast("今日学习次数已用完");
                }
            }
        });
    }

    /**
     * Second step: asks the server whether the task can be done now. A non-success code or an
     * error ends the chain; success leads to the permission popup.
     */
    private void getTimingStatus(int position) {
        Map<String, String> map = new HashMap<>();
        map.put("taskId", studentTaskBean.getId());
        request(ApiProvider.getInstance(this).DFService.getTimingStatus(map, SetParamsUtil.getRequestBodyfromParam(this, map)), new BaseSubscriber<BaseResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                // 特殊处理：任务尚未开始时后端以错误返回提示，不走弹窗，直接提示并停留
                if (e instanceof ApiException) {
                    String msg = e.getMessage();
                    if (msg != null && msg.contains("尚未开始")) {
                        String clean = msg.contains("&") ? msg.split("&")[0].trim() : msg.trim();
                        clean = clean.replaceAll("[!！.。,，]+$", "");
                        String st = formatTaskTime(studentTaskBean == null ? null : studentTaskBean.getStartTime());
                        dismissDialog();
                        isLearningClicking = false;
                        if (!TextUtils.isEmpty(st)) {
                            clean = clean + "，开始时间：" + st;
                        }
                        showToast(clean);
                        return;
                    }
                }
                super.onError(e);
                dismissDialog();
                isLearningClicking = false;
            }

            @Override
            public void onNext(BaseResponse data) {
                super.onNext(data);
                // A null body or a non-success code ends the chain. The server's message is shown
                // when there is a body.
                if (data == null || data.getCode() != BaseResponse.CODE_SUCCESS) {
                    dismissDialog();
                    isLearningClicking = false;
                    if (data != null) showToast(data.getMessage());
                    return;
                }
                // A closed task ends the chain here with only the re-entry flag cleared.
                if ("true".equals(isclose)) {
                    isLearningClicking = false;
                    return;
                }
                String completionMethod = studentTaskBean.getCompletionMethod();
                // LISTEN and WATCH only need storage (type 4). Every other method asks for
                // recording plus storage (type 3).
                boolean isListenOrWatch = "LISTEN".equals(completionMethod) || "WATCH".equals(completionMethod);
                showQuanXianTips(new QuanXianCallBack() {
                    @Override
                    public void onResult(boolean result) {
                        if (result) {
                            //执行学习逻辑
                            proceedLearn(position);
                        } else {
                            dismissDialog();
                            isLearningClicking = false;
                            showToast("需要相关权限才能进行学习");
                        }
                    }
                }, !isListenOrWatch ? 3 : 4);

            }
        });
    }

    /**
     * Dispatches on the completion method, with i as the tapped row in mList. READ, RECITE and
     * REPEAT go to getTaskContents and then oral. LISTEN and WATCH first load the album in
     * getAlumbDetail, which listenAndWatch needs. The two listening-test methods and
     * PHONETIC_SYMBOL fetch their course directly, DUB goes through dubList, and any other method
     * reaches oralTest through getTaskContents.
     */
    private void proceedLearn(int i) {
        String completionMethod = studentTaskBean.getCompletionMethod();
        if ("READ".equals(completionMethod) || "RECITE".equals(completionMethod) || "REPEAT".equals(completionMethod)) {
            getTaskContents();
            return;
        }

        if ("LISTEN".equals(completionMethod) || "WATCH".equals(completionMethod)) {
            getAlumbDetail();
            return;
        }

        if ("LISTEN_TEST".equals(completionMethod) || "LISTEN_EXAM".equals(completionMethod)) {
            getListenCourseById(mList.get(i).getCourseId(), mList.get(i).getContentId(), "" + mList.get(i).getTaskId());
            return;
        }

        if ("PHONETIC_SYMBOL".equals(completionMethod)) {
            getPhoneticSymbolCourseById(mList.get(i).getCourseId());
            return;
        }

        if ("DUB".equals(completionMethod)) {
            // The row's ids are copied into the shared task object because dubList passes that
            // object to DubbingDetailActivity as "taskdata".
            studentTaskBean.setTaskId(mList.get(i).getTaskId());
            studentTaskBean.setContentId(mList.get(i).getContentId());
            dubList();
            return;
        }

        getTaskContents();
    }

    /**
     * Opens the album detail with type 0 for READ, RECITE and REPEAT, and type 1 for methods
     * outside the LISTEN and WATCH group.
     */
    public void study() {
        Intent intent = null;
        if (studentTaskBean.getCompletionMethod().equals("READ") || studentTaskBean.getCompletionMethod().equals("RECITE") || studentTaskBean.getCompletionMethod().equals("REPEAT")) {
            intent = new Intent(this, SpokenAlumbTaskDetailActivity.class);
            intent.putExtra("type", 0);
            intent.putExtra("completionMethodDepict", studentTaskBean.getCompletionMethodDepict());
        } else if (studentTaskBean.getCompletionMethod().equals("LISTEN") || studentTaskBean.getCompletionMethod().equals("WATCH")) {

        } else {
            intent = new Intent(this, SpokenAlumbTaskDetailActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("completionMethodDepict", studentTaskBean.getCompletionMethodDepict());
        }
        intent.putExtra("_id", studentTaskBean.getAlbumId());
        intent.putExtra("taskId", studentTaskBean.getId());
        startActivity(intent);
    }


    @OnClick({R.id.btn_study})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_study:

                break;
        }
    }


    /**
     * Most successful chains start another activity without dismissing the loading dialog, so
     * leaving the screen closes it here.
     */
    @Override
    protected void onStop() {
        super.onStop();
        dismissDialog();
    }

    /**
     * Runs on every return to the screen. It clears the re-entry flag left by a chain that
     * launched another activity, and reloads the rows so the list is rebuilt from the server.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isLearningClicking = false;
        getRecord(true);
    }

    /**
     * Loads the task's album and stores it in alumbDetailData before getTaskContents runs.
     * listenAndWatch reads album fields from it, so this order must hold.
     */
    private void getAlumbDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("id", studentTaskBean.getAlbumId());
        request(ApiProvider.getInstance(this).DFService.getAlumbDetail(map, SetParamsUtil.getRequestBodyfromParam(this, map)), new BaseSubscriber<GetAlumbListResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissDialog();
                isLearningClicking = false;
            }

            @Override
            public void onNext(GetAlumbListResponse data) {
                super.onNext(data);
                alumbDetailData = data;
                getTaskContents();
            }
        });
    }

    /**
     * Album response kept between getAlumbDetail and listenAndWatch. It is null until the first
     * LISTEN or WATCH tap completes that request.
     */
    private GetAlumbListResponse alumbDetailData;

    /**
     * Fetches every content of the task in one request: page 0 with a page size of 10000, filtered
     * by taskId equal to the task id. It then routes the list by completion method, using the same
     * grouping as proceedLearn.
     */
    private void getTaskContents() {
        SetParamsUtil.ParamsBody paramsBody = new SetParamsUtil.ParamsBody();
        List<SetParamsUtil.ParamsBody.ConditionBean> conditions = new ArrayList<>();
        SetParamsUtil.ParamsBody.ConditionBean c_bean = new SetParamsUtil.ParamsBody.ConditionBean();
        c_bean.setColumn("taskId");
        c_bean.setValue(studentTaskBean.getId());
        c_bean.setOperator("eq");
        conditions.add(c_bean);
        paramsBody.setCondition(conditions);
        paramsBody.setCurrentPage(0);
        paramsBody.setPageSize(10000);
        List<SetParamsUtil.ParamsBody.SortBean> sorts = new ArrayList<>();
        paramsBody.setSort(sorts);
        request(ApiProvider.getInstance(this).DFService.getTaskContents(SetParamsUtil.getRequesrBodyFromJson(this, SetParamsUtil.getParamsBody(conditions, sorts, 0, 10000))), new BaseSubscriber<GetHomeStudentTaskListResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissDialog();
                isLearningClicking = false;
            }

            @Override
            public void onNext(GetHomeStudentTaskListResponse data) {
                super.onNext(data);
                if (data != null && data.getRows() != null) {
                    List<StudentTaskListDetailBean> list = data.getRows().getList();
                    // A response without a content list ends the chain.
                    if (list == null) {
                        dismissDialog();
                        isLearningClicking = false;
                        return;
                    }
                    if (studentTaskBean.getCompletionMethod().equals("READ") || studentTaskBean.getCompletionMethod().equals("RECITE") || studentTaskBean.getCompletionMethod().equals("REPEAT")) {
                        oral(list);
                    } else if (studentTaskBean.getCompletionMethod().equals("LISTEN") || studentTaskBean.getCompletionMethod().equals("WATCH")) {
                        listenAndWatch(list);
                    } else {
                        oralTest(list);
                    }
                } else {
                    dismissDialog();
                    isLearningClicking = false;
                }
            }
        });
    }

    /**
     * First dubbing entry returned by dubList. The two download methods and DubbingDetailActivity
     * read it, so dubList must set it before either download runs.
     */
    CourseAlumbResponse.PageData pageData = null;
    /**
     * Page index sent by dubList; nothing shown here changes it from 0.
     */
    private int curPage = 0;

    /**
     * Requests dubbing entries whose albumId equals the task's album, sorted by sortNum ascending,
     * 10 per page, and uses only the first entry.
     */
    private void dubList() {
        SetParamsUtil.ParamsBody paramsBody = new SetParamsUtil.ParamsBody();
        List<SetParamsUtil.ParamsBody.ConditionBean> conditions = new ArrayList<>();
        SetParamsUtil.ParamsBody.ConditionBean bean = new SetParamsUtil.ParamsBody.ConditionBean();
        bean.setColumn("albumId");
        bean.setValue(studentTaskBean.getAlbumId());
        bean.setOperator("eq");
        conditions.add(bean);
        paramsBody.setCondition(conditions);
        paramsBody.setCurrentPage(curPage);
        paramsBody.setPageSize(10);
        List<SetParamsUtil.ParamsBody.SortBean> sorts = new ArrayList<>();
        SetParamsUtil.ParamsBody.SortBean sortBean = new SetParamsUtil.ParamsBody.SortBean();
        sortBean.setColumn("sortNum");
        sortBean.setDirection("asc");
        sorts.add(sortBean);
        paramsBody.setSort(sorts);
        Map<String, String> params = new HashMap<>();
        request(ApiProvider.getInstance(this).DFService.dubList(params, SetParamsUtil.getRequesrBodyFromJson(this, SetParamsUtil.getParamsBody(conditions, sorts, curPage, 10))), new BaseSubscriber<CourseAlumbResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissDialog();
                isLearningClicking = false;
            }

            @Override
            public void onNext(CourseAlumbResponse data) {
                super.onNext(data);
                // No entries means there is nothing to dub, so the chain ends.
                if (data.getRows() == null || data.getRows().getPageData() == null
                        || data.getRows().getPageData().size() <= 0) {
                    dismissDialog();
                    isLearningClicking = false;
                    return;
                }
                pageData = data.getRows().getPageData().get(0);
                // Resources are cached per album id. When they are missing, the video and then the
                // audio are downloaded before the detail screen opens; otherwise it opens at once.
                boolean dubingExists = DubbingPathUtil.dubingFileResExists(studentTaskBean.getAlbumId());
                if (!dubingExists) {
                    // The current dialog is closed because downloadMp4 shows its own loading
                    // dialog with a download message.
                    dismissDialog();
                    downloadMp4();
                } else {
                    Intent intent = new Intent(StudyMissionListActivity.this, DubbingDetailActivity.class);
                    intent.putExtra("data", pageData);
                    intent.putExtra("taskdata", studentTaskBean);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Saves the dub video to the album's mp4 path. Success chains straight into downloadMp3,
     * failure ends the chain with a toast, and progress updates are ignored.
     */
    public void downloadMp4() {
        showLoading("资源下载中,请稍候");
        DownloadUtil.get().download(pageData.getDubVideo(), DubbingPathUtil.dubbingMp4Path(pageData.getAlbumId()), new OnDownloadListener() {
            @Override
            public void onSuccess() {
                downloadMp3();
            }

            @Override
            public void onFailed() {
                dismissDialog();
                isLearningClicking = false;
                showToast("资源下载失败，请检查网络或清理缓存后重试");
            }

            @Override
            public void onProgress(int prog) {
            }
        });
    }

    /**
     * Second download, saving the sound to the album's mp3 path. The detail screen opens only
     * after both downloads have succeeded.
     */
    public void downloadMp3() {
        DownloadUtil.get().download(pageData.getSound(), DubbingPathUtil.dubbingMp3Path(pageData.getAlbumId()), new OnDownloadListener() {
            @Override
            public void onSuccess() {
                dismissDialog();
                Intent intent = new Intent(StudyMissionListActivity.this, DubbingDetailActivity.class);
                intent.putExtra("data", pageData);
                intent.putExtra("taskdata", studentTaskBean);
                startActivity(intent);
            }

            @Override
            public void onFailed() {
                dismissDialog();
                isLearningClicking = false;
                showToast("资源下载失败，请检查网络或清理缓存后重试");
            }

            @Override
            public void onProgress(int prog) {
            }
        });
    }

    /**
     * Remaps pos from the tapped mList row to the index in list whose task content id matches. If
     * nothing matches, pos keeps the tapped row index. Each content becomes one Music entry, with
     * album-level fields taken from alumbDetailData.
     */
    public void listenAndWatch(List<StudentTaskListDetailBean> list) {

        for (int i = 0; i < list.size(); i++) {
            if (mList.get(pos).getContentId().equals(list.get(i).getTaskContentId())) {
                pos = i;
                break;
            }
        }
        ArrayList<Music> data1 = new ArrayList<>();
        for (StudentTaskListDetailBean bean : list) {
            Music missionMusic = new Music();
            missionMusic.setAlbumId(alumbDetailData.getRows().getId());
            missionMusic.setAlbumName(alumbDetailData.getRows().getTitle());
            missionMusic.setCover(alumbDetailData.getRows().getCoverUrl());
            missionMusic.setCurriculumName(bean.getCurriculumName());
            missionMusic.setCurriculumUrl(bean.getCurriculumUrl());
            missionMusic.setDate(alumbDetailData.getRows().getEditTime());
            missionMusic.setFileName("");
            missionMusic.setTaskId(bean.getTaskId());
            missionMusic.setCompletionMethod(bean.getCompletionMethod());
            missionMusic.setTaskContentId(bean.getTaskContentId());
            missionMusic.setManagerName(alumbDetailData.getRows().getManagerName());
            // Type and sort number are parsed as integers. A non-numeric or null value throws
            // NumberFormatException and stops the loop.
            missionMusic.setType(Integer.parseInt(bean.getType()));
            missionMusic.setGetDetailId(alumbDetailData.getRows().getId());
            // The task id must be numeric text, because it is parsed with Long.valueOf.
            missionMusic.setTaskDetailId(Long.valueOf(studentTaskBean.getId()));
            // Album-level material wins when both its text and its type are non-empty, marked with
            // course 0. Otherwise each content's own material is used, marked with course 1.
            if (!TextUtils.isEmpty(alumbDetailData.getRows().getMaterial()) && !TextUtils.isEmpty(alumbDetailData.getRows().getMaterialType())) {
                missionMusic.setSubTitleType(alumbDetailData.getRows().getMaterialType());
                missionMusic.setMaterial(alumbDetailData.getRows().getMaterial());
                missionMusic.setCourse(0);
            } else {
                missionMusic.setSubTitleType(bean.getMaterialType());
                missionMusic.setMaterial(bean.getMaterial());
                missionMusic.setCourse(1);
            }
            missionMusic.setLrcFile(bean.getLrcFile());
            missionMusic.setSortNum(Integer.parseInt(bean.getSortNum()));
            data1.add(missionMusic);
        }
        // 每次进入播放前重建播放列表，避免重复累积
        data.clear();
        data.addAll(data1);
        MusicList musicList = new MusicList();
        musicList.setData(data);
        musicList.setPos(pos);
        // The whole playlist and its start index are saved as JSON under "musicdata" before a
        // player is started.
        RxSPTool.putString(this, "musicdata", new Gson().toJson(musicList));
        // Type 5 opens the audio player and type 7 the video player. Any other type starts nothing
        // and only clears the re-entry flag.
        if (data.get(pos).getType() == 5) {
            startActivity(new Intent(StudyMissionListActivity.this, PlayerActivity.class));
        } else if (data.get(pos).getType() == 7) {
            startActivity(new Intent(StudyMissionListActivity.this, VideoPlayerActivity.class));
        } else {
            isLearningClicking = false;
        }
    }

    /**
     * Indexes the fetched list with pos, which is still the tapped mList row here, so it relies on
     * both lists being in the same order. The fetched item's method picks the screen: REPEAT opens
     * FollowUpReadActivity, READ and RECITE open OralLanguageDetailActivity, and both receive the
     * same extras.
     */
    public void oral(List<StudentTaskListDetailBean> list) {
        Intent intent = null;
        String completionMethod = list.get(pos).getCompletionMethod();
        switch (completionMethod) {
            case "REPEAT":
                // Only when the task is explicitly not closed are all content ids saved as JSON
                // under the task id. These are the keys clearCache later removes.
                if ("false".equals(isclose)) {
                    List<String> contentIds = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        contentIds.add(list.get(i).getTaskContentId());
                    }
                    RxSPTool.putString(this, studentTaskBean.getId() + "", new Gson().toJson(contentIds));
                    Log.i("zgj", studentTaskBean.getId() + "---------" + new Gson().toJson(contentIds));
                }
                intent = new Intent(StudyMissionListActivity.this, FollowUpReadActivity.class);
                intent.putExtra("_id", mList.get(pos).getCourseId());
                intent.putExtra("_courseType", "" + studentTaskBean.getType());
                intent.putExtra("scoreLimit", studentTaskBean.getScoreLimit());
                intent.putExtra("enableSubmit", studentTaskBean.getEnableSubmit());
                intent.putExtra("recite", studentTaskBean.getRecite());
                intent.putExtra("isTask", true);
                intent.putExtra("taskId", mList.get(pos).getTaskId());
                intent.putExtra("contentId", mList.get(pos).getContentId());
                intent.putExtra("completionMethod", studentTaskBean.getCompletionMethod());
                startActivity(intent);
                break;
            case "READ":
            case "RECITE":
                intent = new Intent(StudyMissionListActivity.this, OralLanguageDetailActivity.class);
                intent.putExtra("_id", mList.get(pos).getCourseId());
                intent.putExtra("_courseType", "" + studentTaskBean.getType());
                intent.putExtra("scoreLimit", studentTaskBean.getScoreLimit());
                intent.putExtra("enableSubmit", studentTaskBean.getEnableSubmit());
                intent.putExtra("recite", studentTaskBean.getRecite());
                intent.putExtra("isTask", true);
                intent.putExtra("taskId", mList.get(pos).getTaskId());
                intent.putExtra("contentId", mList.get(pos).getContentId());
                intent.putExtra("completionMethod", studentTaskBean.getCompletionMethod());
                startActivity(intent);
                break;
        }
    }

    /**
     * Remaps pos to the first fetched item with the tapped row's course id, keeping the tapped
     * index if none matches. It then launches the oral test through MkLauncher.
     */
    public void oralTest(List<StudentTaskListDetailBean> list) {
        for (int i = 0; i < list.size(); i++) {
            if (mList.get(pos).getCourseId().equals(list.get(i).getCourseId())) {
                pos = i;
                break;
            }
        }
        if ("false".equals(isclose)) {
            List<String> contentIds = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                contentIds.add(list.get(i).getTaskContentId());
            }
            RxSPTool.putString(this, studentTaskBean.getId() + "", new Gson().toJson(contentIds));
            Log.i("zgj", studentTaskBean.getId() + "---------" + new Gson().toJson(contentIds));
        }
        // Stops any playback from MediaHelper before the test screen starts.
        MediaHelper.getInstance(this).stop();
        StudentTaskListDetailBean bean = list.get(pos);
        // The task's submit flag is copied onto the item before the item is serialized to JSON for
        // MkLauncher.
        bean.setEnableSubmit(studentTaskBean.getEnableSubmit());
        // Any method containing "TRAINING" starts practice mode (the true argument); every other
        // method starts the test mode.
        if (bean.getCompletionMethod().contains("TRAINING")) {
            //练习
            MkLauncher.enter(this, Long.valueOf(list.get(pos).getAlbumId()), list.get(pos).getTitle(), Long.valueOf(list.get(pos).getCourseId()), list.get(pos).getCurriculumName(), true, list.get(pos).getCurriculumUrl(), new Gson().toJson(list.get(pos)), studentTaskBean.getScoreLimit());
        } else {
            MkLauncher.enter(this, Long.valueOf(list.get(pos).getAlbumId()), list.get(pos).getTitle(), Long.valueOf(list.get(pos).getCourseId()), list.get(pos).getCurriculumName(), false, list.get(pos).getCurriculumUrl(), new Gson().toJson(list.get(pos)), studentTaskBean.getScoreLimit());
        }
    }

    /**
     * Builds an ExamInfoModel from the fetched course and attaches a ListenTestTaskBean. That bean
     * carries the task's method, submit flag, score limit and id, together with the tapped row's
     * content id, and the model is passed to ListenActivity as "listenJson".
     */
    public void getListenCourseById(String courseId, String contentId, String taskId) {
        Map<String, String> map = new HashMap<>();
        map.put("courseId", courseId);
        map.put("taskId", taskId);
        request(ApiProvider.getInstance(this).DFService.getListenCourseById(SetParamsUtil.getRequestBodyfromParam(this, map)), new BaseSubscriber<ListenTestLearnAgainResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissDialog();
                isLearningClicking = false;
            }

            @Override
            public void onNext(ListenTestLearnAgainResponse data) {
                super.onNext(data);
                if (data == null || data.getRows() == null) {
                    dismissDialog();
                    isLearningClicking = false;
                    return;
                }
                ExamInfoModel model = new ExamInfoModel();
                model.setTestPaper(data.getRows().getListenExamJson());
                model.setTitle(data.getRows().getTitle());
                model.setLearnType(data.getRows().getLearnType());
                model.setCompletionMethodDepict(studentTaskBean.getCompletionMethodDepict());
                model.setAlbumId(data.getRows().getAlbumId());
                model.setCourseId(data.getRows().getId());
                model.setCourseName(data.getRows().getTitle());
                model.setAlbumName(data.getRows().getAlbumName());
                ListenTestTaskBean task_bean = new ListenTestTaskBean();
                task_bean.setAlbumId(data.getRows().getAlbumId());
                task_bean.setCompletionMethod(studentTaskBean.getCompletionMethod());
                task_bean.setEnableSubmit(studentTaskBean.getEnableSubmit());
                task_bean.setScoreLimit(studentTaskBean.getScoreLimit());
                task_bean.setTaskId(studentTaskBean.getId());
                task_bean.setContentId(contentId);
                model.setTaskBean(task_bean);
                Intent intent = new Intent(StudyMissionListActivity.this, ListenActivity.class);
                intent.putExtra("listenJson", model);
                startActivity(intent);
            }
        });
    }

    /**
     * 获取课程详情
     */
    public void getPhoneticSymbolCourseById(String courseId) {
        Map<String, String> map = new HashMap<>();
        map.put("courseId", courseId);
        request(ApiProvider.getInstance(this).DFService.getPhoneticSymbolCourseById(SetParamsUtil.getRequestBodyfromParam(this, map)), new BaseSubscriber<PhoneticCourseResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissDialog();
                isLearningClicking = false;
            }

            @Override
            public void onNext(PhoneticCourseResponse data) {
                super.onNext(data);
                if (data == null || data.getRows() == null) {
                    dismissDialog();
                    isLearningClicking = false;
                    return;
                }
                Intent intent = new Intent(StudyMissionListActivity.this, PhoneticDetailActivity.class);
                intent.putExtra("scoreLimit", studentTaskBean.getScoreLimit());
                intent.putExtra("enableSubmit", studentTaskBean.getEnableSubmit());
                intent.putExtra("taskId", mList.get(pos).getTaskId());
                intent.putExtra("contentId", mList.get(pos).getContentId());
                intent.putExtra("completionMethod", studentTaskBean.getCompletionMethod());
                intent.putExtra("data", data.getRows());
                startActivity(intent);
            }
        });
    }

    /**
     * type：0 相机+存储权限，1/2 相机权限，3 录音+存储权限，其他 存储权限
     */
    public void showQuanXianTips(QuanXianCallBack quanXianCallBack, int type) {
        if (XXPermissions.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO")) {
            quanXianCallBack.onResult(true);
            return;
        } else {
            if (type <= 2) {
                // These flags are written only after every permission in the group was granted
                // through this popup, so a later revoke in system settings does not clear them.
                if (RxSPTool.getString(this, "SP_KEY_QUANXIAN_XIANGJI").equals("true")) {
                    quanXianCallBack.onResult(true);
                    return;
                }
            } else if (type <= 3) {
                if (RxSPTool.getString(this, "SP_KEY_QUANXIAN_LUYINCUNCHU").equals("true")) {
                    quanXianCallBack.onResult(true);
                    return;
                }
            } else if (RxSPTool.getString(this, "SP_KEY_QUANXIAN_CUNCHU").equals("true")) {
                quanXianCallBack.onResult(true);
                return;
            }

        }
        View contentView = getLayoutInflater().inflate(R.layout.pop_quanxian_tips, null);
        String tips = "应用需要获取您的相关权限，是否确定授予权限？\n";
        // Types outside 0 to 4 get only the common first line of the tip.
        switch (type) {
            case 0:
                tips = tips + "相机权限：用于拍照更换头像,文件管理权限/存储权限：用于选择本地图片更换头像";
                break;
            case 1:
                tips = tips + "相机权限：用于图片识别作文评测";
                break;
            case 2:
                tips += "相机权限：用于扫描二维码绑定设备产品";
                break;
            case 3:
                tips += "录音权限：录制音频用于口语分数评测。文件管理权限/存储权限：保存录音文件，生成您的相关学习报告";
                break;
            case 4:
                tips += "文件管理权限/存储权限：下载应用存储本地更新升级";
                break;
        }
        ((TextView) contentView.findViewById(R.id.title)).setText(tips);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // The single-element array lets the click listeners and the dismiss listener share one
        // mutable flag. The dismiss listener reports false only when the popup closed without a
        // button, such as an outside tap or back.
        final boolean[] handled = {false};

        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_sure = contentView.findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handled[0] = true;
                quanXianCallBack.onResult(false);
                popupWindow.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set before dismiss so that the dismiss listener does not also report
                // a result.
                handled[0] = true;
                popupWindow.dismiss();
                // Permission sets by type: 0 asks for camera plus storage, 1 and 2 for camera, 3
                // for storage plus recording, and any other value for storage. Types 0 to 2 share
                // the camera flag.
                if (type == 0) {
                    XXPermissions.with(StudyMissionListActivity.this).permission("android.permission.CAMERA").permission("android.permission.MANAGE_EXTERNAL_STORAGE").request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // A partial grant counts as refusal, and no flag is saved.
                            if (all) {
                                quanXianCallBack.onResult(true);
                                RxSPTool.putString(StudyMissionListActivity.this, "SP_KEY_QUANXIAN_XIANGJI", "true");
                            } else {
                                quanXianCallBack.onResult(false);
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            quanXianCallBack.onResult(false);
                            if (never)
                                XXPermissions.startPermissionActivity(StudyMissionListActivity.this, permissions);
                            else {
                                showToast("需要相关权限才能进行学习");
                            }
                        }
                    });
                } else if (type <= 2 && type > 0) {
                    XXPermissions.with(StudyMissionListActivity.this).permission("android.permission.CAMERA").request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                quanXianCallBack.onResult(true);
                                RxSPTool.putString(StudyMissionListActivity.this, "SP_KEY_QUANXIAN_XIANGJI", "true");
                            } else {
                                quanXianCallBack.onResult(false);
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            quanXianCallBack.onResult(false);
                            if (never)
                                XXPermissions.startPermissionActivity(StudyMissionListActivity.this, permissions);
                            else
                                showToast("需要相关权限才能进行学习");
                        }
                    });
                } else if (type == 3) {
                    XXPermissions.with(StudyMissionListActivity.this).permission("android.permission.MANAGE_EXTERNAL_STORAGE").permission("android.permission.RECORD_AUDIO").request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                quanXianCallBack.onResult(true);
                                RxSPTool.putString(StudyMissionListActivity.this, "SP_KEY_QUANXIAN_LUYINCUNCHU", "true");
                            } else {
                                quanXianCallBack.onResult(false);
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            quanXianCallBack.onResult(false);
                            if (never)
                                XXPermissions.startPermissionActivity(StudyMissionListActivity.this, permissions);
                            else
                                showToast("需要相关权限才能进行学习");
                        }
                    });
                } else {
                    XXPermissions.with(StudyMissionListActivity.this).permission("android.permission.MANAGE_EXTERNAL_STORAGE").request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                quanXianCallBack.onResult(true);
                                RxSPTool.putString(StudyMissionListActivity.this, "SP_KEY_QUANXIAN_CUNCHU", "true");
                            } else {
                                quanXianCallBack.onResult(false);
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            quanXianCallBack.onResult(false);
                            if (never)
                                XXPermissions.startPermissionActivity(StudyMissionListActivity.this, permissions);
                            else
                                showToast("需要相关权限才能进行学习");
                        }
                    });
                }
            }
        });
        //点击弹窗外部可关闭
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0)); // 要为popWindow设置一个背景才有效

        //设置可触摸
        popupWindow.setTouchable(true);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                if (!handled[0]) {
                    quanXianCallBack.onResult(false);
                }
            }
        });
        //居中显示
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }
    /**
     * Reads the JSON list of content ids that oral or oralTest saved under the task id, and
     * removes the preference entry for each id before reloading the rows. With nothing saved it
     * only shows the same success toast. The task-id entry itself is kept.
     */
    public void clearCache(){
        String dataList = RxSPTool.getString(StudyMissionListActivity.this,studentTaskBean.getId());
        if(!TextUtils.isEmpty(dataList)) {
            List<String> list =new Gson().fromJson(dataList, new TypeToken<List<String>>() {}.getType()) ;
            for (int i = 0; i < list.size(); i++) {
                RxSPTool.remove(StudyMissionListActivity.this, list.get(i));
            }
            getRecord(true);
            showToast("清理成功");
        }else {
            showToast("清理成功");
        }
    }
    /**
     * Tapped row index, -1 until the first tap. A tap writes it, listenAndWatch and oralTest
     * rewrite it to index their fetched list, and later launch steps read it.
     */
    int pos = -1;
    /**
     * Playlist reused by listenAndWatch, which clears it before refilling so entries don't pile up
     * across taps.
     */
    ArrayList<Music> data = new ArrayList<>();

    /**
     * Receives the result of the permission prompt: true lets proceedLearn run, while false in
     * this screen ends the tap chain and clears the re-entry flag.
     */
    public interface QuanXianCallBack {
        void onResult(boolean flag);
    }
}
