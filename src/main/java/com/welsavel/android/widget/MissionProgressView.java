/*
 * Draws a horizontal progress bar: a light rounded track covering the whole view, then a
 * left-anchored orange fill whose width follows a value clamped to 0–1. setProgressValue stores
 * the value and requests a redraw, and onDraw reads it. A partial fill rounds only its left
 * corners, while a full bar rounds all four.
 */
package com.welsavel.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 任务进度条：圆角浅色底条 + 左侧填充，最小填充宽度避免过窄。
 */
public class MissionProgressView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path fillPath = new Path();
    private final RectF rect = new RectF();
    /**
     * Density converts dp to pixels, so corner is 5dp and minWidth is 8dp on any screen.
     */
    private final float density = getResources().getDisplayMetrics().density;
    private final float corner = 5f * density;
    /** 非零进度时填充最小宽度（px） */
    private final float minWidth = 8f * density;

    private float progress;

    public MissionProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MissionProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(0xFFF2F2F7);
        fillPaint.setColor(0xFFE85C30);
    }

    /**
     * @param value 0～1
     */
    public void setProgressValue(float value) {
        if (value < 0f) {
            value = 0f;
        }
        if (value > 1f) {
            value = 1f;
        }
        progress = value;
        // Triggers onDraw so the new value appears.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // Skips drawing until layout has given the view a size.
        if (w <= 0 || h <= 0) {
            return;
        }
        // The rect is reused for both the track and the fill.
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, corner, corner, trackPaint);

        if (progress <= 0f) {
            return;
        }
        float fillRight;
        if (progress >= 1f) {
            fillRight = w;
        } else {
            // Example: w=300, progress 0.01 gives 3px, raised to minWidth (8px at density 1) so
            // small progress stays visible.
            fillRight = w * progress;
            if (fillRight < minWidth) {
                fillRight = minWidth;
            }
            // Needed when the view is narrower than minWidth.
            if (fillRight > w) {
                fillRight = w;
            }
        }
        rect.set(0, 0, fillRight, h);
        fillPath.reset();
        if (progress >= 1f) {
            fillPath.addRoundRect(rect, corner, corner, Path.Direction.CW);
        } else {
            // Radius pairs run top-left, top-right, bottom-right, bottom-left, leaving the right
            // edge square.
            fillPath.addRoundRect(
                    rect,
                    new float[] {
                            corner, corner,
                            0, 0,
                            0, 0,
                            corner, corner
                    },
                    Path.Direction.CW);
        }
        canvas.drawPath(fillPath, fillPaint);
    }
}
