/*
 * Builds the download screen: a toolbar with up navigation and a two-tab pager whose first page
 * holds the in-progress downloads and whose second holds the finished ones. The "is_cache" flag
 * passed to newInstance is kept in the fragment arguments, read back when the pager is built and
 * handed on to the finished-downloads page. Toolbar setup runs in initViewAndData and pager setup
 * in onViewCreated.
 */
package com.welsavel.android.ui.fragment.download;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.adapter.PageAdapter;
import com.google.android.material.tabs.TabLayout;

import me.hz.framework.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;

public class DownloadFragment extends BaseFragment {

    @BindView(R.id.m_viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    public void initViewAndData() {
        EventBus.getDefault().register(this);
        mToolbar.setTitle(getResources().getString(R.string.item_download));
        // The toolbar becomes the action bar only while attached; the cast assumes the host is an
        // AppCompatActivity, and getSupportActionBar returns the toolbar just installed, so the
        // up-arrow call has a bar to act on.
        if (getActivity() != null) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
            appCompatActivity.setSupportActionBar(mToolbar);
            appCompatActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * The Boolean is unboxed for putBoolean, so passing null throws here instead of storing a
     * value.
     */
    public static DownloadFragment newInstance(Boolean isCache) {
        Bundle args = new Bundle();
        DownloadFragment fragment = new DownloadFragment();
        args.putBoolean("is_cache", isCache);
        fragment.setArguments(args);
        return fragment;
    }


    private void setupViewPager(ViewPager viewPager) {
        PageAdapter page_adapter = new PageAdapter(getChildFragmentManager());
        page_adapter.addFragment(DownloadingFragment.Companion.newInstance(), getString(R.string.download_processing));
        // No arguments, or no "is_cache" key, both fall back to false.
        boolean isCache = getArguments() != null && getArguments().getBoolean("is_cache", false);
        page_adapter.addFragment(DownloadedFragment.newInstance(isCache), getString(R.string.download_complete));
        viewPager.setAdapter(page_adapter);
    }

    @Override
    public int setContent() {
        return R.layout.fragment_download;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is set first because setupWithViewPager builds the tabs from the pager's
        // adapter. With two pages, an offscreen limit of 2 keeps both fragments alive across tab
        // switches, and item 0 opens on the in-progress page.
        setupViewPager(viewPager);
        mTabLayout.setupWithViewPager(viewPager);
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
    }
}
