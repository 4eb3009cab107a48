package com.welsavel.android.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import me.hz.framework.base.BaseFragment;

/**
 * Pager over a fixed list of fragments whose off-screen pages give up their views and state.
 * A page without a title has an empty one.
 */
public class SimplePagerAdapter extends FragmentStatePagerAdapter {

    private final List<BaseFragment> fragments;
    private final String[] titles;

    public SimplePagerAdapter(FragmentManager fm, List<BaseFragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null && position < titles.length ? titles[position] : "";
    }
}
