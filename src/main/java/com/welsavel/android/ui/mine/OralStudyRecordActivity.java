/*
 * Shows the oral test study records as two tabs, one for full mock tests and one for special
 * training, each backed by its own fragment in a pager.
 */
package com.welsavel.android.ui.mine;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.adapter.SimplePagerAdapter;
import com.welsavel.android.ui.BaseDbActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import me.hz.framework.base.BaseFragment;

public class OralStudyRecordActivity extends BaseDbActivity {
    @BindView(R.id.tl_oral_record_title)
    TabLayout tlOralRecordTitle;
    @BindView(R.id.vp_oral_record_content)
    ViewPager vpOralRecordContent;
    @BindView(R.id.pnl_oral_record_content)
    LinearLayout pnlOralRecordContent;

    List<BaseFragment> mFragmentList = new ArrayList<>();
    String[] mTitleArr;

    @Override
    public int getLayoutId() {
        return R.layout.activity_oral_study_record;
    }

    @Override
    public void initViewAndData() {
        setTitle("听说测试学习记录");
        // Must run before the adapter is built, since it fills mFragmentList and creates
        // mTitleArr, which is null until then.
        initContentFragment();
        vpOralRecordContent.setAdapter(new SimplePagerAdapter(getSupportFragmentManager(), mFragmentList, mTitleArr));
        // A limit of 1 keeps the other page loaded, so switching between the two tabs keeps both
        // fragments alive.
        vpOralRecordContent.setOffscreenPageLimit(1);
        tlOralRecordTitle.setupWithViewPager(vpOralRecordContent);
    }

    private void initContentFragment() {
        mFragmentList.add(new FragmentMoni());
        mFragmentList.add(new FragmentZhuanxiang());
        mTitleArr = new String[]{"全真模拟记录", "专项训练记录"};
    }

}
