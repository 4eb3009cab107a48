/*
 * A ScrollView that forwards scroll-position changes and over-scroll events to one optional
 * listener, after the base class has handled them.
 */
package com.welsavel.android.ui.oraltest.report.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only one listener is kept: setting another replaces it, and null turns forwarding off.
     */
    private ScrollListener listener;

    public interface ScrollListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);

        void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY);
    }

    public void setOnScrollListener(ScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Calling super first keeps ScrollView's own handling. The listener then gets the same
        // arguments, with the new position before the old.
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (listener != null) {
            listener.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        }
    }
}
