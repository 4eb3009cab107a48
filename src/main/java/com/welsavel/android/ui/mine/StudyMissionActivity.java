/*
 * Shows the study-mission screen: three fragments (uncomplete, complete, closed) sit in a paging
 * view and are switched by three tab labels, with a sliding indicator inside a capsule. Tab taps
 * and page changes both end in updateTabSelection, which recolors the labels and animates the
 * slider, so the labels and slider stay in step with the page. A "task_upload" value is stored
 * through RxSPTool as "true" during setup and as "false" when back is pressed.
 */
package com.welsavel.android.ui.mine;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.adapter.SimplePagerAdapter;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.widget.NoScrollViewPager;
import com.vondear.rxtool.RxSPTool;

import java.util.ArrayList;
import java.util.List;

import me.hz.framework.base.BaseFragment;

public class StudyMissionActivity extends BaseDbActivity {


    @BindView(R.id.tv_tab_0)
    TextView tvTab0;
    @BindView(R.id.tv_tab_1)
    TextView tvTab1;
    @BindView(R.id.tv_tab_2)
    TextView tvTab2;
    @BindView(R.id.tab_slider)
    View tabSlider;
    @BindView(R.id.ll_tab_capsule)
    View llTabCapsule;
    @BindView(R.id.vp_study_mission_content)
    NoScrollViewPager vpStudyMissionContent;

    /**
     * The order of fragments here fixes page indices 0 to 2, and the tab click handlers and
     * mTitleArr must use the same order.
     */
    List<BaseFragment> mFragmentList = new ArrayList<>();
    String[] mTitleArr;
    FragmentMissionUncomplete fragmentMissionUncomplete = new FragmentMissionUncomplete();
    FragmentMissionComplete fragmentMissionComplete = new FragmentMissionComplete();
    FragmentMissionClose fragmentMissionClose = new FragmentMissionClose();

    /**
     * Index of the page last reported by onPageSelected; it starts at 0, the first page.
     */
    int selectPos = 0;


    @Override
    public void initViewAndData() {
        setTitle("学习中心");
        setTask();
        // Must run before setAdapter, because the adapter receives mFragmentList and mTitleArr,
        // and mTitleArr stays null until this call.
        initContentFragment();
        vpStudyMissionContent.setAdapter(new SimplePagerAdapter(getSupportFragmentManager(), mFragmentList, mTitleArr));
        vpStudyMissionContent.setOffscreenPageLimit(0);
        vpStudyMissionContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectPos = position;
                updateTabSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tvTab0.setOnClickListener(v -> vpStudyMissionContent.setCurrentItem(0));
        tvTab1.setOnClickListener(v -> vpStudyMissionContent.setCurrentItem(1));
        tvTab2.setOnClickListener(v -> vpStudyMissionContent.setCurrentItem(2));
        // Page 0 is shown at start without an onPageSelected callback, so the first tab is
        // highlighted directly here.
        updateTabSelection(0);
        RxSPTool.putString(this, "task_upload", "true");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        RxSPTool.putString(this, "task_upload", "false");
        finish();
    }

    private void updateTabSelection(int position) {
        TextView[] tabs = new TextView[]{tvTab0, tvTab1, tvTab2};
        for (int i = 0; i < tabs.length; i++) {
            // Only the tab whose index equals position gets the first color; the other two get the
            // second.
            tabs[i].setTextColor(Color.parseColor(i == position ? "#E85C30" : "#666666"));
        }
        moveSlider(position);
    }

    private void moveSlider(int position) {
        // Posting defers the measurement until the views are laid out, when llTabCapsule has a
        // real width.
        tabSlider.post(() -> {
            int paddingPx = (int) (6 * getResources().getDisplayMetrics().density);
            // The capsule width, minus 6dp of padding on each side, is split into thirds; for
            // example, 1000px wide at density 3 gives padding 18 and a slider width of (1000 - 36)
            // / 3 = 321.
            int sliderWidth = (llTabCapsule.getWidth() - paddingPx * 2) / 3;
            // The slider is resized only when the computed width is positive and differs from the
            // current one, so repeat tab changes don't request a new layout.
            if (sliderWidth > 0 && tabSlider.getWidth() != sliderWidth) {
                ViewGroup.LayoutParams params = tabSlider.getLayoutParams();
                params.width = sliderWidth;
                tabSlider.setLayoutParams(params);
            }
            // The offset is one slider width per tab, so with width 321 the third tab (position 2)
            // moves the slider to 642px over 250 ms.
            tabSlider.animate().translationX(position * sliderWidth).setDuration(250).start();
        });
    }

    private void initContentFragment() {
        mFragmentList.add(fragmentMissionUncomplete);
        mFragmentList.add(fragmentMissionComplete);
        mFragmentList.add(fragmentMissionClose);
        // The titles match the fragments by index: uncomplete, completed/ended, closed.
        mTitleArr = new String[]{"未完成", "已完成/结束", "已关闭"};
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_mission;
    }

}
