// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): a ViewGroup around one content view
// with a header above and a footer below. Pulling down past the header (or autoRefresh) starts a refresh and calls the refresh
// listener; pulling up past the footer, or scrolling a RecyclerView to its end, starts loading more. finish* end the state.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Stands in for the pull-to-refresh layout. The constructor reads only srlEnableRefresh and
 * srlEnableLoadMore from XML, matched by raw attribute name, and ensureParts adds a ClassicsHeader
 * and ClassicsFooter when no creator is set. A vertical drag shifts the content by half the finger
 * distance, and a release past the header or footer height calls startRefresh or startLoadMore,
 * which fire the listener at once. Unlike the library, this stub jumps the spinner to each
 * position instead of animating it, and never asks the header or footer for its SpinnerStyle.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;
    private static DefaultRefreshInitializer sRefreshInitializer;

    protected RefreshHeader mRefreshHeader;
    protected RefreshFooter mRefreshFooter;
    protected View mContent;
    protected View mScrollable;
    protected RefreshState mState = RefreshState.None;
    protected OnRefreshListener mRefreshListener;
    protected OnLoadMoreListener mLoadMoreListener;
    protected int[] mPrimaryColors;
    protected boolean mEnableRefresh = true;
    protected boolean mEnableLoadMore = false;
    protected boolean mManualLoadMore = false;
    protected boolean mEnableAutoLoadMore = true;
    protected boolean mEnableLoadMoreWhenContentNotFull = true;
    /**
     * The setters store these flags, but nothing in this stub reads them. Over-scroll drag,
     * bounce, scrolling content after a refresh and nested scrolling therefore change nothing
     * here, whereas the library carries them out.
     */
    protected boolean mEnableOverScrollDrag, mEnableOverScrollBounce = true, mEnableScrollContentWhenRefreshed = true;
    protected boolean mEnableNestedScroll = true;
    protected boolean mFooterNoMoreData;
    protected int mSpinner;
    private float mTouchX, mTouchY;
    private int mDragDirection; // 1 pulling the header, -1 pulling the footer

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (sRefreshInitializer != null) sRefreshInitializer.initialize(context, this);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("srlEnableRefresh".equals(name)) mEnableRefresh = attrs.getAttributeBooleanValue(i, mEnableRefresh);
            if ("srlEnableLoadMore".equals(name)) {
                mEnableLoadMore = attrs.getAttributeBooleanValue(i, mEnableLoadMore);
                mManualLoadMore = true;
            }
        }
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    public static void setDefaultRefreshInitializer(DefaultRefreshInitializer initializer) {
        sRefreshInitializer = initializer;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) mRefreshHeader = (RefreshHeader) child;
            else if (child instanceof RefreshFooter && mRefreshFooter == null) mRefreshFooter = (RefreshFooter) child;
            else if (mContent == null) mContent = child;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureParts();
    }

    private void ensureParts() {
        if (mContent == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (!(child instanceof RefreshHeader) && !(child instanceof RefreshFooter)) {
                    mContent = child;
                    break;
                }
            }
        }
        if (mRefreshHeader == null) {
            RefreshHeader header = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext());
            mRefreshHeader = header;
            addPart(header.getView());
        }
        if (mRefreshFooter == null) {
            RefreshFooter footer = sFooterCreator != null ? sFooterCreator.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext());
            mRefreshFooter = footer;
            addPart(footer.getView());
        }
        if (mPrimaryColors != null) {
            mRefreshHeader.setPrimaryColors(mPrimaryColors);
            mRefreshFooter.setPrimaryColors(mPrimaryColors);
        }
        mRefreshFooter.setNoMoreData(mFooterNoMoreData);
        if (mScrollable == null && mContent != null) {
            mScrollable = findScrollable(mContent);
            if (mScrollable instanceof RecyclerView) {
                ((RecyclerView) mScrollable).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        if (dy > 0 && mEnableAutoLoadMore && !recyclerView.canScrollVertically(1)) startLoadMore();
                    }
                });
            }
        }
    }

    private void addPart(View view) {
        if (view.getParent() == this) return;
        addView(view, new MarginLayoutParams(LayoutParams.MATCH_PARENT, dp(60)));
    }

    private static View findScrollable(View view) {
        if (view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private View scrollTarget() {
        return mScrollable != null ? mScrollable : mContent;
    }

    private boolean canScrollUp() {
        View v = scrollTarget();
        return v != null && v.canScrollVertically(-1);
    }

    private boolean canScrollDown() {
        View v = scrollTarget();
        return v != null && v.canScrollVertically(1);
    }

    private boolean loadMoreAllowed() {
        if (!mEnableLoadMore || mFooterNoMoreData) return false;
        return mEnableLoadMoreWhenContentNotFull || canScrollUp() || canScrollDown();
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    // <editor-fold desc="measure and layout">
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (child == mContent || (mRefreshHeader != null && child == mRefreshHeader.getView())
                    || (mRefreshFooter != null && child == mRefreshFooter.getView())) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                if (child == mContent) {
                    MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                    width = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                    height = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                }
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop(), bottom = getMeasuredHeight() - getPaddingBottom();
        if (mContent != null && mContent.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            int cl = left + lp.leftMargin, ct = top + lp.topMargin;
            mContent.layout(cl, ct, cl + mContent.getMeasuredWidth(), ct + mContent.getMeasuredHeight());
        }
        if (mRefreshHeader != null) {
            View header = mRefreshHeader.getView();
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        }
        if (mRefreshFooter != null) {
            View footer = mRefreshFooter.getView();
            footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + footer.getMeasuredHeight());
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
    // </editor-fold>

    // <editor-fold desc="dragging">
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = ev.getX();
                mTouchY = ev.getY();
                mDragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev);
        }
        return false;
    }

    private boolean startDrag(MotionEvent ev) {
        if (mDragDirection != 0) return true;
        if (mState != RefreshState.None) return false;
        float dx = ev.getX() - mTouchX, dy = ev.getY() - mTouchY;
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        if (Math.abs(dy) <= slop || Math.abs(dy) < Math.abs(dx)) return false;
        ensureParts();
        if (dy > 0 && mEnableRefresh && !canScrollUp()) mDragDirection = 1;
        else if (dy < 0 && loadMoreAllowed() && !canScrollDown()) mDragDirection = -1;
        if (mDragDirection != 0) {
            mTouchY = ev.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return mDragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = ev.getX();
                mTouchY = ev.getY();
                mDragDirection = 0;
                return mEnableRefresh || mEnableLoadMore;
            case MotionEvent.ACTION_MOVE:
                if (!startDrag(ev)) return true;
                int offset = (int) ((ev.getY() - mTouchY) / 2);
                if (mDragDirection > 0) {
                    offset = Math.max(offset, 0);
                    moveSpinner(offset);
                    setState(offset >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else {
                    offset = Math.min(offset, 0);
                    moveSpinner(offset);
                    setState(-offset >= footerHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragDirection = 0;
                if (mState == RefreshState.ReleaseToRefresh) {
                    setState(RefreshState.None);
                    startRefresh();
                } else if (mState == RefreshState.ReleaseToLoad) {
                    setState(RefreshState.None);
                    startLoadMore();
                } else if (mState == RefreshState.PullDownToRefresh || mState == RefreshState.PullUpToLoad) {
                    moveSpinner(0);
                    setState(RefreshState.None);
                }
                return true;
        }
        return true;
    }

    private int headerHeight() {
        int h = mRefreshHeader == null ? 0 : mRefreshHeader.getView().getMeasuredHeight();
        return h > 0 ? h : dp(60);
    }

    private int footerHeight() {
        int h = mRefreshFooter == null ? 0 : mRefreshFooter.getView().getMeasuredHeight();
        return h > 0 ? h : dp(60);
    }

    protected void moveSpinner(int spinner) {
        mSpinner = spinner;
        if (mContent != null) mContent.setTranslationY(spinner);
        if (mRefreshHeader != null) mRefreshHeader.getView().setTranslationY(Math.max(spinner, 0));
        if (mRefreshFooter != null) mRefreshFooter.getView().setTranslationY(Math.min(spinner, 0));
    }

    protected void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) return;
        mState = state;
        if (mRefreshHeader != null) mRefreshHeader.onStateChanged(this, old, state);
        if (mRefreshFooter != null) mRefreshFooter.onStateChanged(this, old, state);
    }

    protected void startRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) return;
        ensureParts();
        moveSpinner(headerHeight());
        setState(RefreshState.Refreshing);
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
    }

    protected void startLoadMore() {
        if (mState != RefreshState.None || !loadMoreAllowed()) return;
        ensureParts();
        moveSpinner(-footerHeight());
        setState(RefreshState.Loading);
        if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
    }
    // </editor-fold>

    // <editor-fold desc="RefreshLayout">
    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColors(int... colors) {
        if (mRefreshHeader != null) mRefreshHeader.setPrimaryColors(colors);
        if (mRefreshFooter != null) mRefreshFooter.setPrimaryColors(colors);
        mPrimaryColors = colors;
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        int[] colors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) colors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        return setPrimaryColors(colors);
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mEnableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        mEnableOverScrollDrag = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        mEnableOverScrollBounce = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableScrollContentWhenRefreshed(boolean enabled) {
        mEnableScrollContentWhenRefreshed = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableNestedScroll(boolean enabled) {
        mEnableNestedScroll = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** A load-more listener turns loading more on, unless setEnableLoadMore was called. */
    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mFooterNoMoreData = noMoreData;
        if (mRefreshFooter != null) mRefreshFooter.setNoMoreData(noMoreData);
        return this;
    }

    /** Ends a running refresh; a finished refresh clears "no more data". */
    @Override
    public RefreshLayout finishRefresh() {
        // This ends the refresh on the spot. The library's finishRefresh() instead waits a short
        // time and animates the header closed before the state returns to None.
        if (mState == RefreshState.Refreshing) {
            setState(RefreshState.RefreshFinish);
            moveSpinner(0);
            setState(RefreshState.None);
            setNoMoreData(false);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            setState(RefreshState.LoadFinish);
            moveSpinner(0);
            setState(RefreshState.None);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        return setNoMoreData(true);
    }

    /** Shows the header and calls the refresh listener on the next main-loop turn. */
    @Override
    public boolean autoRefresh() {
        // The header jumps open without the library's opening animation. The listener still runs
        // later, from post, and only if the state is still Refreshing by then.
        if (mState != RefreshState.None || !mEnableRefresh) return false;
        ensureParts();
        moveSpinner(headerHeight());
        setState(RefreshState.Refreshing);
        post(() -> {
            if (mState == RefreshState.Refreshing && mRefreshListener != null) mRefreshListener.onRefresh(this);
        });
        return true;
    }
    // </editor-fold>
}
