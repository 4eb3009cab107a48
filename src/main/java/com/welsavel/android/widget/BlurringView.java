/*
 * Draws a frosted-glass cover. onDraw renders the part of the view given to setBlurredView that
 * lies under this view into a bitmap a quarter as wide and a quarter as tall, blurs it with
 * ImageUtils.createBlurredImageFromBitmap, stretches the result over this view and then paints a
 * translucent white layer. The drawing flag stops the recursion that would occur if this view sits
 * inside the blurred view, since drawing that view would draw this one again.
 */
package com.welsavel.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.welsavel.android.utils.ImageUtils;

/**
 * 毛玻璃遮罩：把 setBlurredView 指定的视图中位于本视图下方的部分模糊后画出来，再盖一层半透明白色。
 */
public class BlurringView extends View {

    private static final int DOWNSAMPLE = 4;
    private static final int BLUR_RADIUS = 4;
    private static final int OVERLAY_COLOR = 0x99FFFFFF;
    private View blurredView;
    /** Set while the blurred view is drawn, in case this view lies inside it. */
    private boolean drawing;
    private final int[] selfLocation = new int[2];
    private final int[] targetLocation = new int[2];

    public BlurringView(Context context) {
        this(context, null);
    }

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlurredView(View blurredView) {
        this.blurredView = blurredView;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawing) return;
        int w = getWidth();
        int h = getHeight();
        // When there is nothing to blur or the view has no size yet, only the white overlay below
        // is drawn.
        if (blurredView != null && w > 0 && h > 0 && blurredView != this) {
            // Math.max(1, …) keeps the bitmap at least 1x1; a 3 px wide view would otherwise give
            // width 0, and createBitmap throws on that.
            Bitmap small = Bitmap.createBitmap(Math.max(1, w / DOWNSAMPLE), Math.max(1, h / DOWNSAMPLE), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(small);
            getLocationInWindow(selfLocation);
            blurredView.getLocationInWindow(targetLocation);
            // Scale comes before translate, so the offset is given in full-size pixels and shrinks
            // with the bitmap: a target 100 px left of this view shifts the drawing by 25 bitmap
            // pixels.
            c.scale(1f / DOWNSAMPLE, 1f / DOWNSAMPLE);
            c.translate(targetLocation[0] - selfLocation[0], targetLocation[1] - selfLocation[1]);
            drawing = true;
            try {
                blurredView.draw(c);
            } finally {
                drawing = false;
            }
            Drawable blurred = ImageUtils.createBlurredImageFromBitmap(small, BLUR_RADIUS);
            if (blurred != null) {
                blurred.setBounds(0, 0, w, h);
                blurred.draw(canvas);
            }
        }
        canvas.drawColor(OVERLAY_COLOR);
    }
}
