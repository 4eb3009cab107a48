/*
 * Draws a row of vertical rounded bars from three lists of heights, each clamped to 0–100 as a
 * share of the view's half height. onDraw centres the whole row and draws header, body and footer
 * bars one step apart. While running, the frame runnable bumps shift and redraws, so body bar i
 * shows body[(i + shift) % size] scaled by volumeScale, which addElement sets. stop resets shift
 * and scale, and attaching or detaching restarts or cancels the frame chain.
 */
package com.welsavel.android.widget.record;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 录音波形：固定的头部竖条 + 中间随音量起伏的主体竖条 + 固定的尾部竖条，居中排列。
 * 所有条高都是视图高度的百分比（0～100）。start() 后主体每帧向前滚动一格，幅度跟随最近一次
 * addElement 的音量；stop() 后恢复静止的原始形状。
 */
public class VoiceWaveView extends View {

    /**
     * Delay between animation frames after the first, which start posts with postOnAnimation.
     */
    private static final long FRAME_MS = 60;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> header = new ArrayList<>();
    private final List<Integer> body = new ArrayList<>();
    private final List<Integer> footer = new ArrayList<>();
    protected final float lineWidth;
    protected final float lineSpace;
    private boolean running;
    /**
     * Only read while running, where the modulo in onDraw keeps the body index in range.
     */
    private int shift;
    private float volumeScale = 1f;

    public VoiceWaveView(Context context) {
        this(context, null);
    }

    public VoiceWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // Both are 2 dp, so one bar plus its gap is 4 dp.
        lineWidth = 2f * density;
        lineSpace = 2f * density;
        paint.setColor(0xFFE85C30);
        paint.setStrokeWidth(lineWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setLineColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void addHeader(int percent) {
        header.add(clamp(percent));
        invalidate();
    }

    public void addBody(int percent) {
        body.add(clamp(percent));
        invalidate();
    }

    public void addFooter(int percent) {
        footer.add(clamp(percent));
        invalidate();
    }

    /** 当前音量（0～100），决定主体波形的幅度。 */
    public void addElement(int volume) {
        // Maps volume onto 0.2–1.0 so bars never flatten out: 0 gives 0.2, 50 gives 0.6, 100 gives
        // 1.0.
        volumeScale = 0.2f + 0.8f * clamp(volume) / 100f;
        invalidate();
    }

    public void start() {
        // Returns early so a second start does not post a second frame chain.
        if (running) return;
        running = true;
        // Bars start at the quietest amplitude until the first addElement.
        volumeScale = 0.2f;
        postOnAnimation(frame);
    }

    public void stop() {
        running = false;
        removeCallbacks(frame);
        // Stored order and full height return, since onDraw ignores shift and volumeScale when not
        // running.
        shift = 0;
        volumeScale = 1f;
        invalidate();
    }

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            // Ends the chain once stop has cleared running.
            if (!running) return;
            shift++;
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            // Detaching removed the pending frame, so it is posted again here; removing first
            // keeps two chains from running.
            removeCallbacks(frame);
            postOnAnimation(frame);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }

    /** wrap_content height is 40 dp. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Under wrap_content the width still takes all the space offered, while the height is 40
        // dp, capped by an at-most spec.
        int height = Math.round(40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = header.size() + body.size() + footer.size();
        if (count == 0) return;
        float step = lineWidth + lineSpace;
        // The row is count steps minus the trailing gap, and x is a stroke centre. With density 1
        // and 5 bars, the row is 18 px, and a 100 px view starts at 42.
        float x = (getWidth() - (count * step - lineSpace)) / 2f + lineWidth / 2;
        float cy = getHeight() / 2f;
        // Leaves half a stroke for the round cap, so a 100% bar still fits inside the view.
        float maxHalf = getHeight() / 2f - lineWidth / 2;
        for (int v : header) {
            drawLine(canvas, x, cy, maxHalf * v / 100f);
            x += step;
        }
        for (int i = 0; i < body.size(); i++) {
            // With 4 body bars and shift 5, bar 0 shows body[1].
            int v = running ? body.get((i + shift) % body.size()) : body.get(i);
            drawLine(canvas, x, cy, maxHalf * v / 100f * (running ? volumeScale : 1f));
            x += step;
        }
        for (int v : footer) {
            drawLine(canvas, x, cy, maxHalf * v / 100f);
            x += step;
        }
    }

    protected void drawLine(Canvas canvas, float x, float cy, float half) {
        // Keeps a 0% bar visible as a short rounded mark.
        half = Math.max(lineWidth / 2, half);
        canvas.drawLine(x, cy - half, x, cy + half, paint);
    }

    protected static int clamp(int v) {
        return Math.max(0, Math.min(100, v));
    }
}
