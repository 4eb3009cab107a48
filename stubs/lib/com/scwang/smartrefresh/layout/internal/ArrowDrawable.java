// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout.internal.ArrowDrawable): a down arrow drawn in one colour; tinting sets the colour.
package com.scwang.smartrefresh.layout.internal;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws a filled down arrow, a shaft plus a triangle, in the paint colour. setTintList takes only
 * the colour for the current state and keeps no list.
 */
public class ArrowDrawable extends Drawable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public ArrowDrawable() {
        mPaint.setColor(0xff666666);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void setTintList(ColorStateList tint) {
        if (tint != null) setColor(tint.getColorForState(getState(), tint.getDefaultColor()));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float w = b.width(), h = b.height(), cx = b.centerX(), line = Math.max(1f, w / 8f);
        mPath.reset();
        mPath.addRect(cx - line, b.top, cx + line, b.bottom - h / 3f, Path.Direction.CW);
        mPath.moveTo(b.left, b.bottom - h / 2f);
        mPath.lineTo(b.right, b.bottom - h / 2f);
        mPath.lineTo(cx, b.bottom);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
