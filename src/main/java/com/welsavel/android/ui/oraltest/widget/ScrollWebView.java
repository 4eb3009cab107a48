package com.welsavel.android.ui.oraltest.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

/**
 * A WebView that acts as a nested-scrolling child. Each vertical drag is offered to the parent
 * first. The WebView gets the touch stream itself only on steps where the parent neither consumes
 * any of it nor moves this view.
 */
public class ScrollWebView extends WebView   implements NestedScrollingChild {
    public final static String TAG = "ScrollWebView";
    private float downx;
    private float downy;
    private MotionEvent downEvent;
    /**
     * True while the parent is taking the drag and the WebView has been sent a cancel. The next
     * move the parent leaves alone is replayed to the WebView as a fresh down.
     */
    private boolean mChange;
    public ScrollWebView(Context context) {
        super(context);
        init();
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    //重写父view滑动的方法
    private NestedScrollingChildHelper mChildHelper;

    /**
     * Called from every constructor. The helper must exist before setNestedScrollingEnabled runs,
     * because that method delegates to it.
     */
    private void init() {
        mChildHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    /**
     * Last touch y, corrected for any movement of this view caused by the parent, so the next
     * delta measures only the finger.
     */
    private int mLastMotionY;
    private final int[] mScrollOffset = new int[2];
    private final int[] mScrollConsumed = new int[2];
    /**
     * Total offset in the window this view has gained during the current gesture. It is used to
     * shift raw events back into a stable frame.
     */
    private int mNestedYOffset;
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Copy of the event that is shifted and passed to the WebView on moves. The original event
        // is shifted in place further down.
        MotionEvent vtev = MotionEvent.obtain(ev);
        boolean result = false;
        int actionMasked = MotionEventCompat.getActionMasked(ev);
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            // Reset at the start of each gesture, so offsets from the previous gesture do not
            // shift the new one.
            mNestedYOffset = 0;
        }
        // y is read before the event is shifted, so deltas use the raw coordinate.
        int y = (int) ev.getY();
        // If the parent has moved this view 30 px so far in the gesture, every later event is
        // shifted by those 30 px.
        ev.offsetLocation(0, mNestedYOffset);
        int dy;
        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = y;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                result = super.onTouchEvent(ev);
                mChange = false;
                downx = ev.getX();
                downy = ev.getY();
                if (downEvent != null) {
                    downEvent.recycle();
                }
                downEvent = MotionEvent.obtain(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up. For example, last y 500 and current y 480
                // give dy = 20.
                dy = mLastMotionY - y;
                //先通知父布局view即将滚动的距离
                if (dispatchNestedPreScroll(0, dy, mScrollConsumed, mScrollOffset)) {
                    // Only the part the parent did not take remains for this view. With dy 20 and
                    // 12 consumed, 8 is left.
                    dy -= mScrollConsumed[1];
                    vtev.offsetLocation(0, mScrollOffset[1]);
                    mNestedYOffset += mScrollOffset[1];
                }

                //保存当前的滚动位置
                int oldY = getScrollY();
                // The last y is rebased by the view's own shift. Otherwise the next delta would
                // count the parent's movement of this view as finger motion.
                mLastMotionY = y - mScrollOffset[1];
                // Only the top edge is clamped. With scrollY 5 and dy -20, newScrollY is 0,
                // dyConsumed is -5 and dyUnconsumed is -15; the -15 is reported to the parent.
                int newScrollY = Math.max(0, oldY + dy);
                int dyConsumed = newScrollY - oldY;
                int dyUnconsumed = dy - dyConsumed;

                //上面我们通知了要滚动的距离，这里我们给消耗的距离和未分发的距离
                if (dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, mScrollOffset)) {
                    mLastMotionY -= mScrollOffset[1];
                    vtev.offsetLocation(0, mScrollOffset[1]);
                    mNestedYOffset += mScrollOffset[1];
                }
                // The parent took nothing on this step, so the WebView handles the move itself.
                if(mScrollConsumed[1]==0 && mScrollOffset[1] ==0){
                    // The WebView was cancelled while the parent had the drag. It needs a down at
                    // the current position before it will scroll again.
                    if (mChange) {
                        mChange = false;
                        vtev.setAction(MotionEvent.ACTION_DOWN);
                        super.onTouchEvent(vtev);
                    } else {
                        result =  super.onTouchEvent(vtev);
                    }
                    vtev.recycle();
                } else {
                    // The first move the parent takes cancels the WebView's own gesture, once, so
                    // the WebView does not act on the same movement too.
                    if(!mChange){
                        mChange = true;
                        MotionEvent cancelEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
                        super.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }
                    vtev.recycle();
                }
                // Moves return here and skip the shared tail. The result is true only when the
                // WebView handled the move.
                return result;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            // A second finger going down also ends the nested scroll, so movement stops being
            // forwarded to the parent.
            case MotionEvent.ACTION_POINTER_DOWN:
                stopNestedScroll();
                result = super.onTouchEvent(ev);
                break;
        }
        vtev.recycle();
        return result;
    }


    /**
     * Enable or disable nested scrolling for this view.
     * <p/>
     * <p>If this property is set to true the view will be permitted to initiate nested
     * scrolling operations with a compatible parent view in the current hierarchy. If this
     * view does not implement nested scrolling this will have no effect. Disabling nested scrolling
     * while a nested scroll is in progress has the effect of
     * {@link #stopNestedScroll() stopping} the nested scroll.</p>
     *
     * @param enabled true to enable nested scrolling, false to disable
     * @see #isNestedScrollingEnabled()
     */
    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        mChildHelper.setNestedScrollingEnabled(enabled);
    }

    /**
     * Returns true if nested scrolling is enabled for this view.
     * <p/>
     * <p>If nested scrolling is enabled and this View class implementation supports it,
     * this view will act as a nested scrolling child view when applicable, forwarding data
     * about the scroll operation in progress to a compatible and cooperating nested scrolling
     * parent.</p>
     *
     * @return true if nested scrolling is enabled
     * @see #setNestedScrollingEnabled(boolean)
     */
    @Override
    public boolean isNestedScrollingEnabled() {
        return mChildHelper.isNestedScrollingEnabled();
    }

    /**
     * Begin a nestable scroll operation along the given axes.
     * <p/>
     * <p>A view starting a nested scroll promises to abide by the following contract:</p>
     * <p/>
     * <p>The view will call startNestedScroll upon initiating a scroll operation. In the case
     * of a touch scroll this corresponds to the initial {@link MotionEvent#ACTION_DOWN}.
     * In the case of touch scrolling the nested scroll will be terminated automatically in
     * the same manner as requestDisallowInterceptTouchEvent. In the case of programmatic
     * scrolling the caller must later call {@link #stopNestedScroll()} to end the nested
     * scroll.</p>
     * <p/>
     * <p>If <code>startNestedScroll</code> returns true, a cooperative parent was found.
     * If it returns false the caller may ignore the rest of this contract until the next scroll.
     * Calling startNestedScroll while a nested scroll is already in progress will return true.</p>
     * <p/>
     * <p>At each incremental step of the scroll the caller should invoke
     * {@link #dispatchNestedPreScroll(int, int, int[], int[]) dispatchNestedPreScroll}
     * once it has calculated the requested scrolling delta. If it returns true the nested scrolling
     * parent at least partially consumed the scroll and the caller should adjust the amount it
     * scrolls by.</p>
     * <p/>
     * <p>After applying the remainder of the scroll delta the caller should invoke
     * {@link #dispatchNestedScroll(int, int, int, int, int[]) dispatchNestedScroll}, passing
     * both the delta consumed and the delta unconsumed. A nested scrolling parent may treat
     * these values differently. See
     * {@link ViewParent#onNestedScroll(View, int, int, int, int)}.
     * </p>
     *
     * @param axes Flags consisting of a combination of
     *             {@link ViewCompat#SCROLL_AXIS_HORIZONTAL} and/or
     *             {@link ViewCompat#SCROLL_AXIS_VERTICAL}.
     * @return true if a cooperative parent was found and nested scrolling has been enabled for
     * the current gesture.
     * @see #stopNestedScroll()
     * @see #dispatchNestedPreScroll(int, int, int[], int[])
     * @see #dispatchNestedScroll(int, int, int, int, int[])
     */
    @Override
    public boolean startNestedScroll(int axes) {
        return mChildHelper.startNestedScroll(axes);
    }

    /**
     * Stop a nested scroll in progress.
     * <p/>
     * <p>Calling this method when a nested scroll is not currently in progress is harmless.</p>
     *
     * @see #startNestedScroll(int)
     */
    @Override
    public void stopNestedScroll() {
        mChildHelper.stopNestedScroll();
    }

    /**
     * Returns true if this view has a nested scrolling parent.
     * <p/>
     * <p>The presence of a nested scrolling parent indicates that this view has initiated
     * a nested scroll and it was accepted by an ancestor view further up the view hierarchy.</p>
     *
     * @return whether this view has a nested scrolling parent
     */
    @Override
    public boolean hasNestedScrollingParent() {
        return mChildHelper.hasNestedScrollingParent();
    }

    /**
     * Dispatch one step of a nested scroll in progress.
     * <p/>
     * <p>Implementations of views that support nested scrolling should call this to report
     * info about a scroll in progress to the current nested scrolling parent. If a nested scroll
     * is not currently in progress or nested scrolling is not
     * {@link #isNestedScrollingEnabled() enabled} for this view this method does nothing.</p>
     * <p/>
     * <p>Compatible View implementations should also call
     * {@link #dispatchNestedPreScroll(int, int, int[], int[]) dispatchNestedPreScroll} before
     * consuming a component of the scroll event themselves.</p>
     *
     * @param dxConsumed    Horizontal distance in pixels consumed by this view during this scroll step
     * @param dyConsumed    Vertical distance in pixels consumed by this view during this scroll step
     * @param dxUnconsumed  Horizontal scroll distance in pixels that this view will not consume
     * @param dyUnconsumed  Vertical scroll distance in pixels that this view will not consume
     * @param offsetInWindow Optional. If not null, on return this will contain the offset
     *                       in local view coordinates of this view from before this operation
     *                       to after it completes. View implementations may use this to adjust
     *                       expected input coordinate tracking.
     * @return true if the event was dispatched, false if it could not be dispatched.
     * @see #dispatchNestedPreScroll(int, int, int[], int[])
     */
    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return mChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    /**
     * Dispatch one step of a nested scroll in progress before this view consumes any portion of it.
     * <p/>
     * <p>Nested pre-scroll events are to nested scroll events what touch intercept is to touch.
     * <code>dispatchNestedPreScroll</code> offers an opportunity for the parent view in a nested
     * scrolling operation to consume some or all of the scroll operation before the child view
     * consumes it.</p>
     *
     * @param dx       Horizontal scroll distance in pixels
     * @param dy       Vertical scroll distance in pixels
     * @param consumed Output. If not null, consumed[0] will contain the consumed component of dx
     *                 and consumed[1] the consumed dy.
     * @param offsetInWindow Optional. If not null, on return this will contain the offset
     *                       in local view coordinates of this view from before this operation
     *                       to after it completes. View implementations may use this to adjust
     *                       expected input coordinate tracking.
     * @return true if the parent consumed some or all of the scroll delta
     * @see #dispatchNestedScroll(int, int, int, int, int[])
     */
    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return mChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    /**
     * Dispatch a fling to a nested scrolling parent.
     * <p/>
     * <p>This method should be used to indicate that a nested scrolling child has detected
     * suitable conditions for a fling. Generally this means that a touch scroll has ended with a
     * {@link VelocityTracker velocity} in the direction of scrolling that meets or exceeds
     * the {@link ViewConfiguration#getScaledMinimumFlingVelocity() minimum fling velocity}
     * along a scrollable axis.</p>
     * <p/>
     * <p>If a nested scrolling child view would normally fling but it is at the edge of
     * its own content, it can use this method to delegate the fling to its nested scrolling
     * parent instead. The parent may optionally consume the fling or observe a child fling.</p>
     *
     * @param velocityX Horizontal velocity in pixels per second
     * @param velocityY Vertical velocity in pixels per second
     * @param consumed  true if the child consumed the fling, false otherwise
     * @return true if the nested scrolling parent consumed or otherwise reacted to the fling
     */
    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return mChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    /**
     * Dispatch a fling to a nested scrolling parent before it is processed by this view.
     * <p/>
     * <p>Nested pre-fling events are to nested fling events what touch intercept is to touch
     * and what nested pre-scroll is to nested scroll. <code>dispatchNestedPreFling</code>
     * offsets an opportunity for the parent view in a nested fling to fully consume the fling
     * before the child view consumes it. If a parent view consumes a fling it can not be observed
     * by views further down the view tree.</p>
     *
     * @param velocityX Horizontal velocity in pixels per second
     * @param velocityY Vertical velocity in pixels per second
     * @return true if a nested scrolling parent consumed the fling
     */
    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return mChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
