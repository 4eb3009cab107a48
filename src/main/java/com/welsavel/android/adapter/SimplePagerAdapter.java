package com.welsavel.android.adapter;

import androidx.fragment.app.FragmentManager;

import java.util.List;

import me.hz.framework.base.BaseFragment;

/**
 * Pager over a fixed list of fragments. A page without a title has an empty one.
 */
public class SimplePagerAdapter extends HomePageAdapter {

    public SimplePagerAdapter(FragmentManager fm, List<BaseFragment> fragments, String[] titles) {
        super(fm, fragments, titles);
    }
}
