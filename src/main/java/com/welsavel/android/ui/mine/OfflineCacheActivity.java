/*
 * Hosts the offline cache screen: a tab bar over a pager with a downloaded page and a downloading
 * page. The titles in mTitles are matched to mFragmentList by position, so their orders must
 * agree.
 */
package com.welsavel.android.ui.mine;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.adapter.HomePageAdapter;
import com.welsavel.android.adapter.OfflineCacheAdapter;
import com.welsavel.android.api.model.AlumbBean;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.fragment.download.DownloadedFragment;
import com.welsavel.android.ui.fragment.download.DownloadingFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import me.hz.framework.base.BaseFragment;

public class OfflineCacheActivity extends BaseDbActivity {

    private OfflineCacheAdapter mAdapter;
    private List<AlumbBean> mList;
    List<BaseFragment> mFragmentList = new ArrayList<>();
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.m_viewpager)
    ViewPager viewPager;
    private String[] mTitles = new String[]{"已下载", "下载中"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_offline_cache;
    }

    @Override
    public void initViewAndData() {
        setTitle("本地缓存");
        // Fragment order sets tab order: index 0 is the downloaded list, index 1 the downloading
        // list.
        mFragmentList.add(DownloadedFragment.newInstance(false));
        mFragmentList.add(DownloadingFragment.Companion.newInstance());
        viewPager.setAdapter(new HomePageAdapter(getSupportFragmentManager(), mFragmentList, mTitles));
        //设置在当前所选项卡的相邻位置预加载的页面数量
        viewPager.setOffscreenPageLimit(3);
        mTabLayout.setupWithViewPager(viewPager);
        // 将标签模式设置为TabLayout.MODE_FIXED将使所有选项卡可见，但是它们可能必须压缩才能适合图块视图。
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Teacher accounts get the teacher blue tab indicator; others keep the default color.
        if(isTeacher())mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.teacher_blue));
    }
}
