package com.welsavel.android.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.hz.framework.base.BaseFragment;

/**
 * Pager over a fixed list of fragments. Pages keep their fragments, and the pager's visibility
 * hints drive BaseFragment's lazy loading. A page without a title has an empty one.
 * Made empty with (fm), it is filled page by page with addFragment(fragment, title).
 */
public class HomePageAdapter extends FragmentPagerAdapter {

    private final List<BaseFragment> fragments;
    private String[] titles;

    public HomePageAdapter(FragmentManager fm, List<BaseFragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    public HomePageAdapter(FragmentManager fm) {
        this(fm, new ArrayList<>(), new String[0]);
    }

    public void addFragment(BaseFragment fragment, String title) {
        fragments.add(fragment);
        titles = Arrays.copyOf(titles, fragments.size());
        titles[fragments.size() - 1] = title;
        notifyDataSetChanged();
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
