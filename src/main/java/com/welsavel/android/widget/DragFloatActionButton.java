/*
 * Image button the user can drag inside its parent. onTouchEvent records the finger and view
 * positions on down, starts dragging once the finger moves past the system touch slop, moves the
 * view by the finger's offset while keeping it inside the parent, and on release animates it to
 * the left or right edge nearest its centre. A gesture that never passes the slop falls through to
 * the superclass, so it works as a normal click.
 */
package com.welsavel.android.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可拖动的悬浮按钮：拖动时跟随手指（限制在父布局内），松手后贴到最近的左/右边；轻点则按普通点击处理。
 */
public class DragFloatActionButton extends AppCompatImageView {

    private final int touchSlop;
    /**
     * Raw screen coordinates are used because the view moves under the finger, which would shift
     * view-local event coordinates.
     */
    private float downRawX, downRawY;
    private float startX, startY;
    private boolean dragging;

    public DragFloatActionButton(Context context) {
        this(context, null);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View parent = (View) getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = getX();
                startY = getY();
                dragging = false;
                // Stops a running edge-snap animation so it does not fight the new drag.
                animate().cancel();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // With a 16 px slop, moving 10 px right and 10 px down gives about 14.1 px and is
                // still a tap.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                    // Drops the pressed look and keeps parents such as scrolling containers from
                    // taking over the gesture.
                    setPressed(false);
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging && parent != null) {
                    setX(clamp(startX + dx, 0, parent.getWidth() - getWidth()));
                    setY(clamp(startY + dy, 0, parent.getHeight() - getHeight()));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (parent != null) {
                        // Compares the view's centre to the parent's middle: in a 1080 px parent a
                        // 150 px button at x 400 has centre 475 < 540 and snaps to 0; at x 500 it
                        // snaps to 930.
                        float targetX = getX() + getWidth() / 2f < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
                        animate().x(targetX).setDuration(200).start();
                    }
                    setPressed(false);
                    // Returning without calling super means a drag never fires a click.
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    private static float clamp(float v, float min, float max) {
        // If the parent is smaller than the view, max falls below min; taking the larger of the
        // two pins the result at min (0) instead of using a reversed range.
        return Math.max(min, Math.min(Math.max(min, max), v));
    }
}
