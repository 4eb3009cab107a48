/*
 * Shows a two-tab study task screen. A ViewPager holds two FragmentTaskUnComplete pages titled
 * from mTitles ("未完成" and "已完成", meaning not completed and completed), the TabLayout follows the
 * pager, and the back view closes the screen.
 */
package com.welsavel.android.ui.task;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsavel.android.R;
import com.welsavel.android.adapter.HomePageAdapter;
import com.welsavel.android.ui.fragment.task.FragmentTaskUnComplete;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import me.hz.framework.base.BaseActivity;
import me.hz.framework.base.BaseFragment;
import me.hz.framework.view.statusbar.StatusBarUtil;

public class StudyTaskActivity extends BaseActivity {

    @BindView(R.id.top)
    TabLayout top;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * The adapter receives both this list and mTitles, and the code adds exactly one page per
     * title, in tab order.
     */
    List<BaseFragment> mFragmentList = new ArrayList<>();
    private String[] mTitles = {"未完成", "已完成"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_task;
    }

    @Override
    public void initViewAndData() {
        showToolBar(false);
        StatusBarUtil.setLightMode(this);

        // Both pages are new FragmentTaskUnComplete instances, one for each title.
        mFragmentList.add(new FragmentTaskUnComplete());
        mFragmentList.add(new FragmentTaskUnComplete());

        viewpager.setAdapter(new HomePageAdapter(getSupportFragmentManager(), mFragmentList, mTitles));
        // setupWithViewPager builds the tabs from the pager's adapter, so the adapter has to be
        // set first.
        top.setupWithViewPager(viewpager);
        // In MODE_FIXED the two tabs share the full width and do not scroll.
        top.setTabMode(TabLayout.MODE_FIXED);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
