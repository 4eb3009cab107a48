/*
 * Draws a ring progress indicator: a light grey full circle, with an orange arc on top that starts
 * at 12 o'clock and runs clockwise in proportion to a value from 0 to 100. setProgress clamps the
 * value and redraws. onDraw fits the largest square inside the padding, centres it, and draws both
 * arcs in it.
 */
package com.welsavel.android.ui.oraltest.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度：浅色底环 + 从 12 点方向顺时针的进度弧，进度 0～100。
 */
public class CircularProgressView extends View {

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The stroke is 6 dp in pixels and both paints share it. onDraw insets the ring by half of
        // it so the stroke stays inside the square.
        float stroke = 6f * getResources().getDisplayMetrics().density;
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeWidth(stroke);
        backPaint.setColor(0xFFEEEEEE);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFFE85C30);
    }

    /** @param progress 0～100, clamped */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /** wrap_content gives a 60 dp ring. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(60 * getResources().getDisplayMetrics().density);
        // resolveSize honours an exact or at-most size from the parent, so the 60 dp default
        // applies only when the parent allows it. For example, at density 2 the view asks for 120
        // px.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = backPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        // When padding leaves no room, nothing is drawn.
        if (size <= 0) return;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        rect.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(rect, 0, 360, false, backPaint);
        if (progress > 0) {
            // -90 degrees is 12 o'clock, and the sweep is progress times 3.6 degrees, so 25 gives
            // a 90 degree quarter arc. Progress 0 skips the arc, so the round cap leaves no dot.
            canvas.drawArc(rect, -90, 360f * progress / 100, false, progressPaint);
        }
    }
}
