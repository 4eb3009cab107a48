/*
 * A RadioGroup that places its children in rows from left to right and starts a new row when the
 * next child would not fit, instead of stacking them. onMeasure and onLayout run the same greedy
 * wrap over visible children, margins included, so the size it reports matches where children are
 * drawn. Checking behaviour comes unchanged from RadioGroup.
 */
package com.welsavel.android.ui.teacher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/**
 * 流式布局的 RadioGroup，子项超出行宽时自动换行。
 * 支持 setOnCheckedChangeListener 等 RadioGroup 全部功能。
 */
public class FlowRadioGroup extends RadioGroup {

    public FlowRadioGroup(Context context) {
        super(context);
    }

    public FlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // The width available to each row, excluding padding. The wrap test below compares each
        // row against this value.
        int lineMaxWidth = widthSize - getPaddingLeft() - getPaddingRight();
        int maxRight = 0;
        int lineWidth = 0;
        int totalHeight = 0;
        int lineHeight = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children take no space and do not affect wrapping. INVISIBLE children still
            // take up space.
            if (child.getVisibility() == GONE) continue;
            // Children are measured against the group's own specs, minus padding but not margins.
            // The margins are added to the sizes by hand below.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int lm = lp != null ? lp.leftMargin : 0;
            int rm = lp != null ? lp.rightMargin : 0;
            int tm = lp != null ? lp.topMargin : 0;
            int bm = lp != null ? lp.bottomMargin : 0;

            int childW = child.getMeasuredWidth() + lm + rm;
            int childH = child.getMeasuredHeight() + tm + bm;

            // The lineWidth > 0 check stops an empty row from being created, so a child wider than
            // the limit still gets a row to itself. For example, with a limit of 300 and children
            // 120, 120 and 120, the first row is 240 wide, the third child wraps, maxRight is 240
            // and the height is the sum of both rows.
            if (lineWidth + childW > lineMaxWidth && lineWidth > 0) {
                maxRight = Math.max(maxRight, lineWidth);
                totalHeight += lineHeight;
                lineWidth = childW;
                lineHeight = childH;
            } else {
                lineWidth += childW;
                lineHeight = Math.max(lineHeight, childH);
            }
        }

        // Closes the last row, which the loop never closes because a row is only closed when a
        // wrap happens.
        maxRight = Math.max(maxRight, lineWidth);
        totalHeight += lineHeight;

        int finalWidth = maxRight + getPaddingLeft() + getPaddingRight();
        int finalHeight = totalHeight + getPaddingTop() + getPaddingBottom();

        // An exact width or height is kept as given. Otherwise resolveSize takes the content size
        // and limits it under AT_MOST.
        setMeasuredDimension(
                widthMode == MeasureSpec.EXACTLY ? widthSize : resolveSize(finalWidth, widthMeasureSpec),
                heightMode == MeasureSpec.EXACTLY ? heightSize : resolveSize(finalHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int lineMaxWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int startX = getPaddingLeft();
        int startY = getPaddingTop();
        int x = startX;
        int y = startY;
        int lineHeight = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;

            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int lm = lp != null ? lp.leftMargin : 0;
            int rm = lp != null ? lp.rightMargin : 0;
            int tm = lp != null ? lp.topMargin : 0;
            int bm = lp != null ? lp.bottomMargin : 0;

            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();

            // Repeats the wrap rule from onMeasure, with x != startX in place of lineWidth > 0, so
            // a child too wide for the row still stays on its own row.
            if (x + w + lm + rm > startX + lineMaxWidth && x != startX) {
                x = startX;
                y += lineHeight;
                lineHeight = 0;
            }

            // The child is placed inside its left and top margins. Its right and bottom margins
            // are counted in the advance and in the row height below.
            child.layout(x + lm, y + tm, x + lm + w, y + tm + h);
            x += w + lm + rm;
            lineHeight = Math.max(lineHeight, h + tm + bm);
        }
    }
}
