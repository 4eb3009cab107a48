package com.welsavel.android.adapter;

import androidx.fragment.app.FragmentManager;

/**
 * Pager filled page by page with addFragment(fragment, title).
 */
public class PageAdapter extends HomePageAdapter {

    public PageAdapter(FragmentManager fm) {
        super(fm);
    }
}
