package com.welsavel.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedList;

/**
 * 录音音量波形：每次音量回调加入一根竖条，新条从中间一侧进入并向外移动。
 * 左侧视图（toLeft = true）向左滚动，右侧视图向右滚动，两者拼成对称的波形。
 */
public class HorVoiceView extends View {

    private static final int MAX_VOLUME = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final LinkedList<Integer> levels = new LinkedList<>();
    private final float barWidth;
    private final float gap;
    private boolean toLeft;

    public HorVoiceView(Context context) {
        this(context, null);
    }

    public HorVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        barWidth = 2f * density;
        gap = 2f * density;
        paint.setColor(0xFFE85C30);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(barWidth);
    }

    public void setLineColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * @param volume 音量，0～100（超出按 100 画）
     * @param toLeft true：新条出现在右端并向左移动；false：出现在左端并向右移动
     */
    public void addElement(int volume, boolean toLeft) {
        this.toLeft = toLeft;
        levels.addFirst(Math.max(0, Math.min(MAX_VOLUME, volume)));
        int capacity = Math.max(1, (int) (getWidth() / (barWidth + gap)) + 1);
        while (levels.size() > capacity) {
            levels.removeLast();
        }
        invalidate();
    }

    public void clear() {
        levels.clear();
        invalidate();
    }

    /** wrap_content height is 40 dp. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        float maxHalf = getHeight() / 2f - barWidth;
        float step = barWidth + gap;
        int i = 0;
        for (int level : levels) {
            float x = toLeft ? getWidth() - barWidth / 2 - i * step : barWidth / 2 + i * step;
            float half = Math.max(barWidth / 2, maxHalf * level / MAX_VOLUME);
            canvas.drawLine(x, cy - half, x, cy + half, paint);
            i++;
        }
    }
}
