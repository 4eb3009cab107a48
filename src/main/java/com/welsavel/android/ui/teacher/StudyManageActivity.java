/*
 * Teacher screen for managing study tasks. It shows three tabs of fragments for unfinished,
 * finished and closed tasks, plus a date picker that writes the chosen day into tv_time.
 * initViewAndData must fill mFragmentList and mTitleArr before the pager adapter is built, because
 * both are handed to SimplePagerAdapter. Fragments call closeTask with a task id, which stores the
 * id and shows a confirmation popup. Its delete item calls close, and a successful close reloads
 * the unfinished tab.
 */
package com.welsavel.android.ui.teacher;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.adapter.SimplePagerAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.TaskCompleteInfoBean;
import com.welsavel.android.datepicker.CustomDatePicker;
import com.welsavel.android.datepicker.DateFormatUtils;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.utils.SetParamsUtil;
import com.welsavel.android.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.base.BaseFragment;
import me.hz.framework.http.BaseResponse;
import me.hz.framework.http.BaseSubscriber;
import me.hz.framework.util.ScreenUtil;

public class StudyManageActivity extends BaseDbActivity {
    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tl_study_manage_title)
    TabLayout tlStudyManageTitle;
    @BindView(R.id.vp_study_manage_content)
    NoScrollViewPager vpStudyManageContent;

    /**
     * The order in which fragments are added sets the tab order and must match the titles in
     * mTitleArr.
     */
    List<BaseFragment> mFragmentList = new ArrayList<>();
    FragmentManageUncomplete fragmentManageUncomplete = new FragmentManageUncomplete();
    FragmentManageComplete fragmentManageComplete = new FragmentManageComplete();
    FragmentManageClose fragmentManageClose = new FragmentManageClose();
    String[] mTitleArr;
    /**
     * Index of the currently selected tab, updated by the page listener.
     */
    int selectPos = 0;

    private CustomDatePicker mDatePicker;


    private int mMenuPosition;
    private EasyPopup mMenuMessage;

    /**
     * Id saved by closeTask so that the popup's click listener knows which task to close.
     */
    String taskId="";

    /**
     * Shared by both popup items. Any click dismisses the popup, and only tv_delete closes the
     * task. mMenuMessage is set in closeTask, which runs before the popup can be clicked.
     */
    View.OnClickListener mMenuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_delete:
                    close(taskId);
                    break;
            }
            mMenuMessage.dismiss();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_manage;
    }

    @Override
    public void initViewAndData() {
        setTitle(getResources().getString(R.string.title_study_manage));
        // Must run before the adapter is created, because it supplies the fragment list and the
        // titles.
        initContentFragment();
        vpStudyManageContent.setAdapter(new SimplePagerAdapter(getSupportFragmentManager(), mFragmentList, mTitleArr));
        vpStudyManageContent.setOffscreenPageLimit(0);
        tlStudyManageTitle.setupWithViewPager(vpStudyManageContent);
        tlStudyManageTitle.setTabMode(TabLayout.MODE_FIXED);
        // Only the teacher role gets the teacher_blue indicator; other roles keep the default
        // colour.
        if (isTeacher())
            tlStudyManageTitle.setSelectedTabIndicatorColor(getResources().getColor(R.color.teacher_blue));

        vpStudyManageContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectPos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        initDatePicker();    //初始化时间控件
        //点击事件
        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker always opens on the current time, not on the date already shown in
                // tv_time.
                long searchDate = System.currentTimeMillis();
                mDatePicker.show(searchDate);
            }
        });
    }

    /**
     * 初始化日期选择器
     */
    private void initDatePicker() {
        //设置范围：2019-1-1   ~   当前日期
        long beginTimestamp = DateFormatUtils.str2Long("2019-01-01", false);
        // The upper bound is fixed when the screen is created, so later days can't be picked
        // during that session.
        long endTimestamp = System.currentTimeMillis();

        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // Shows the picked day in tv_time; the screen does nothing else with the value.
                tv_time.setText(DateFormatUtils.long2Str(timestamp, false));
            }
        }, beginTimestamp, endTimestamp);
        // 不允许点击屏幕或物理返回键关闭
        mDatePicker.setCancelable(false);
        // 不显示时和分
        mDatePicker.setCanShowPreciseTime(false);
        // 不允许循环滚动
        mDatePicker.setScrollLoop(false);
        // 不允许滚动动画
        mDatePicker.setCanShowAnim(false);
    }


    private void initContentFragment() {
        mFragmentList.add(fragmentManageUncomplete);
        mFragmentList.add(fragmentManageComplete);
        mFragmentList.add(fragmentManageClose);
        mTitleArr = new String[]{"未完成", "已完成","已关闭"};
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mDatePicker is only created in initViewAndData, which must have run before this point.
        mDatePicker.onDestroy();
    }

    public void closeTask(String taskId){
        this.taskId=taskId;

        int width = ScreenUtil.getScreenWidth(this);
        // A new popup is built on every call, sized to 80% of the screen width, e.g. 864 px on a
        // 1080 px screen.
        mMenuMessage = EasyPopup.create()
                .setContentView(this, R.layout.menu_study_close)
                .setWidth((int) (width * 0.8))
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                // 控制弹窗背景更暗
                .setDimValue(0.4f);
        mMenuMessage.apply();

        TextView tvRead = mMenuMessage.findViewById(R.id.tv_read);
        tvRead.setOnClickListener(mMenuClickListener);
        // The read item gets the listener but is hidden, which leaves delete as the only visible
        // action.
        tvRead.setVisibility(View.GONE);

        TextView tvDelete = mMenuMessage.findViewById(R.id.tv_delete);
        tvDelete.setOnClickListener(mMenuClickListener);

        // tv_time serves only to reach the window; CENTER places the popup in the middle of the
        // screen.
        mMenuMessage.showAtLocation(tv_time, Gravity.CENTER, 0, 0);

    }

    public void close(String taskId){
        showDialog();

        Map<String, String> params = new HashMap<>();
        // The task id is sent both as the params map and as the request body built from it.
        params.put("id",taskId+"");

        request(ApiProvider.getInstance(this).DFService.close(params,SetParamsUtil.getRequestBodyfromParam(this,params)),new BaseSubscriber<BaseResponse>(this){
            @Override
            public void onCompleted() {
                super.onCompleted();
                // The dialog closes here or in onError; onNext only handles the success case.
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                dismissDialog();
            }

            @Override
            public void onNext(BaseResponse response) {
                super.onNext(response);
                if (response != null ) {

                    // Only the unfinished tab is reloaded; the finished and closed tabs keep their
                    // current data.
                    fragmentManageUncomplete.getStudentMission(TaskCompleteInfoBean.TC_UNCOMPLETE, true);

                    showToast("关闭学习任务成功");
                }
            }
        });
    }


}
