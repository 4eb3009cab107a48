/*
 * Both touch entry points return false while scroll is off, so the pager neither takes a drag from
 * its children nor handles one itself.
 */
package com.welsavel.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that ignores swipes unless setScroll(true) was called; pages still change through
 * setCurrentItem.
 */
public class NoScrollViewPager extends ViewPager {

    private boolean scroll = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // && short-circuits, so with scroll off the ViewPager's own touch handling never runs.
        return scroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scroll && super.onInterceptTouchEvent(ev);
    }
}
