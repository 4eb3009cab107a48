/*
 * Card container: unless a background was already set, it gets a white background with 12 dp
 * rounded corners; it always gets a 2 dp elevation and clips its children to its outline, so
 * content follows the corners.
 */
package com.welsavel.android.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 任务卡片容器：白色圆角底 + 轻微投影，子视图按 FrameLayout 排列。
 */
public class MissionCardView extends FrameLayout {

    public MissionCardView(Context context) {
        this(context, null);
    }

    public MissionCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MissionCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // A background given in XML is kept, and the clipping then follows that background's
        // outline.
        if (getBackground() == null) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xFFFFFFFF);
            bg.setCornerRadius(12f * density);
            setBackground(bg);
        }
        setElevation(2f * density);
        setClipToOutline(true);
    }
}
