/*
 * Paged carousel built in code: a horizontal RecyclerView snapped one page at a time by
 * PagerSnapHelper, with a row of dots over its bottom edge. currentIndex is the shared state: the
 * scroll listener sets it from the centred page when scrolling stops, the auto-play task advances
 * it, and updateIndicator colours the dots from it. Auto-play is one Runnable posted on a
 * main-looper Handler, and scheduleNext, the only place that posts it, removes any pending copy
 * first. It is posted only while auto-play is on and the adapter has more than one item; a touch
 * down, detaching or turning auto-play off removes it.
 */
package com.welsavel.android.widget.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 轮播图：横向分页的 RecyclerView + 底部圆点指示器。setAutoPlaying(true) 后每隔几秒翻到下一页，
 * 最后一页之后回到第一页；手指按住时暂停。
 */
public class BannerLayout extends FrameLayout {

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Delay in milliseconds between flips, counted from each scheduleNext call, so after a touch
     * ends the next flip is a full 4 s later.
     */
    private static final long AUTO_PLAY_INTERVAL = 4000;

    protected final RecyclerView recyclerView;
    private final LinearLayout indicator;
    private final LinearLayoutManager layoutManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecyclerView.Adapter<?> adapter;
    private boolean autoPlaying;
    private int currentIndex;

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        // Snaps each fling or drag so that exactly one page ends centred.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(indicator, lp);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // The index is taken only once scrolling settles, so a swipe by hand keeps the
                // dots and the next auto-play step in line with the page shown.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int pos = centerPosition();
                    // NO_POSITION comes with an empty list or a child being removed; currentIndex
                    // then keeps its old value.
                    if (pos != RecyclerView.NO_POSITION) {
                        currentIndex = pos;
                        updateIndicator();
                    }
                }
            }
        });
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
        currentIndex = 0;
        recyclerView.setAdapter(adapter);
        buildIndicator();
        // A new adapter starts again at page 0 with a fresh full delay.
        if (autoPlaying) scheduleNext();
    }

    public void setAutoPlaying(boolean autoPlaying) {
        this.autoPlaying = autoPlaying;
        // Removes the pending flip even when turning auto-play on, so repeated calls never queue
        // two flips.
        handler.removeCallbacks(autoPlayTask);
        if (autoPlaying) scheduleNext();
    }

    /** Index of the page now shown. */
    public int getCurrentIndex() {
        return currentIndex;
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private void scheduleNext() {
        handler.removeCallbacks(autoPlayTask);
        // With zero or one item nothing is posted; a later setAdapter or attach schedules again.
        if (autoPlaying && itemCount() > 1) {
            handler.postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = itemCount();
            if (count > 1) {
                // Wraps around: with 3 pages the index goes 1, 2, 0, and the return to 0 is a jump
                // without animation rather than a smooth scroll back across every page.
                currentIndex = (currentIndex + 1) % count;
                if (currentIndex == 0) {
                    recyclerView.scrollToPosition(0);
                } else {
                    recyclerView.smoothScrollToPosition(currentIndex);
                }
                // The dots are updated here directly rather than waiting for the scroll listener.
                updateIndicator();
            }
            // Reposts itself, so the cycle continues until removed; once the count is 1 or less,
            // scheduleNext posts nothing and the cycle ends.
            scheduleNext();
        }
    };

    private int centerPosition() {
        int center = recyclerView.getWidth() / 2;
        View child = recyclerView.findChildViewUnder(center, recyclerView.getHeight() / 2f);
        // The child under the centre point is the page snapped into view; if no child is there,
        // such as in a gap between pages, the first visible position is used.
        return child == null ? layoutManager.findFirstVisibleItemPosition() : recyclerView.getChildAdapterPosition(child);
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        int count = itemCount();
        // A single page shows no dots; its dot is still added but hidden.
        indicator.setVisibility(count > 1 ? VISIBLE : GONE);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            indicator.addView(dot, lp);
        }
        updateIndicator();
    }

    private void updateIndicator() {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            // Builds a new oval for each dot on every update: opaque white for the current page,
            // half-transparent white for the rest.
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == currentIndex ? 0xFFFFFFFF : 0x80FFFFFF);
            indicator.getChildAt(i).setBackground(d);
        }
    }

    /** Without a fixed height the banner keeps a 5:2 shape. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Only a height that is not fixed is replaced: width 1000 gives 400, capped by an AT_MOST
        // limit of, say, 300, then passed on as EXACTLY. An EXACTLY height, or a width of 0, is
        // left as given.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && width > 0) {
            int height = width * 2 / 5;
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Handled in dispatchTouchEvent, which sees every event before the RecyclerView child,
            // so pressing anywhere on the banner cancels the pending flip and lifting or
            // cancelling restarts the full interval.
            handler.removeCallbacks(autoPlayTask);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            scheduleNext();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes auto-play that onDetachedFromWindow stopped.
        scheduleNext();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending flip so the task stops while the banner is off the window.
        handler.removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    protected int dp(float value) {
        // Rounds to whole pixels: 6 dp at density 2.75 is 16.5, which rounds to 17.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
