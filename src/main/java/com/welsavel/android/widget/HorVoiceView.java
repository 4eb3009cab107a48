/*
 * Scrolling volume bars. addElement puts the inherited clamp of each volume at the front of the
 * list and trims the list to the number of bars that fit the width; onDraw draws the newest bar at
 * one edge and older ones stepping toward the other. The toLeft value from the latest call sets
 * the side for all bars.
 */
package com.welsavel.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.welsavel.android.widget.record.VoiceWaveView;

import java.util.LinkedList;

/**
 * 录音音量波形：每次音量回调加入一根竖条，新条从中间一侧进入并向外移动。
 * 左侧视图（toLeft = true）向左滚动，右侧视图向右滚动，两者拼成对称的波形。
 */
public class HorVoiceView extends VoiceWaveView {

    private final LinkedList<Integer> levels = new LinkedList<>();
    private boolean toLeft;

    public HorVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param volume 音量，0～100（超出按 100 画）
     * @param toLeft true：新条出现在右端并向左移动；false：出现在左端并向右移动
     */
    public void addElement(int volume, boolean toLeft) {
        this.toLeft = toLeft;
        levels.addFirst(clamp(volume));
        // Keeps one bar more than fits, so a width that is not a whole number of steps is still
        // covered: width 100 with step 6 keeps 16 + 1 = 17 levels. Before layout the width is 0
        // and one level is kept.
        int capacity = Math.max(1, (int) (getWidth() / (lineWidth + lineSpace)) + 1);
        while (levels.size() > capacity) {
            levels.removeLast();
        }
        invalidate();
    }

    public void clear() {
        levels.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        float maxHalf = getHeight() / 2f - lineWidth;
        float step = lineWidth + lineSpace;
        int i = 0;
        for (int level : levels) {
            float x = toLeft ? getWidth() - lineWidth / 2 - i * step : lineWidth / 2 + i * step;
            // Passes maxHalf * level / 100; at height 40 with line width 4, maxHalf is 16, so
            // level 50 gives 8.
            drawLine(canvas, x, cy, maxHalf * level / 100);
            i++;
        }
    }
}
