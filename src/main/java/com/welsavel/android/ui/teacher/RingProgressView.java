/*
 * Draws a fixed-size circular progress indicator with a full light-blue ring, a blue arc starting
 * at the top and running clockwise in proportion to progress, and the percentage centered inside.
 * setProgress clamps the value and triggers a redraw.
 */
package com.welsavel.android.ui.teacher;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RingProgressView extends View {

    private final Paint trackPaint    = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint     = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect          = new RectF();
    private float progress = 0f; // 0.0 ~ 1.0

    public RingProgressView(Context context) { this(context, null); }

    public RingProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        float d = getResources().getDisplayMetrics().density;

        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(9f * d);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(0xFFBBD3FF); // 浅蓝

        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(9f * d);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFF3B82F6); // 蓝

        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xFF3B82F6);
        textPaint.setTextSize(15f * d);
        textPaint.setFakeBoldText(true);
    }

    /** 设置进度，0.0 ~ 1.0 */
    public void setProgress(float p) {
        // Clamps to 0–1, e.g. 1.3 becomes 1 and -0.2 becomes 0, so the arc never exceeds a full
        // circle.
        this.progress = Math.max(0f, Math.min(1f, p));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = progressPaint.getStrokeWidth();
        float pad    = stroke / 2f;

        // Insets the oval by half the stroke so the 9dp stroke stays inside the view bounds
        // instead of being clipped.
        rect.set(pad, pad, getWidth() - pad, getHeight() - pad);

        // 底色环
        canvas.drawArc(rect, -90f, 360f, false, trackPaint);
        // 进度弧
        canvas.drawArc(rect, -90f, 360f * progress, false, progressPaint);

        // 文字
        String text = (int)(progress * 100) + "%";
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative and descent positive, so with ascent -14 and descent 4 the baseline
        // lands 5px below center, centering the glyphs vertically.
        float textY = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        // The percentage is truncated rather than rounded, e.g. 0.999 shows 99%.
        canvas.drawText(text, getWidth() / 2f, textY, textPaint);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Ignores both measure specs and always asks for a 70dp square, e.g. 140px at density 2.
        int size = (int)(70 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(size, size);
    }
}
