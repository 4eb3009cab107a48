/*
 * Renders a list of strings as a scrolling wheel and turns vertical drags into changes of the
 * selected index. setDataList and setSelected set the state, and onDraw paints rows around
 * selectedIndex, shifted by offset. onTouchEvent adds the drag distance to offset and, through
 * moveBy, turns each half row of travel into a one-step change of selectedIndex. settle then
 * brings offset back to zero and reports the selection. canScrollLoop decides whether indexes
 * wrap, both when drawing and when moving.
 */
package com.welsavel.android.datepicker;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items: the selected item sits in the middle, bigger and darker; the
 * neighbours fade out above and below. Drag to scroll, release to snap to the nearest item.
 */
public class PickerView extends View {

    /**
     * Called once per finished drag with the centred item's text, even when the selection did not
     * change.
     */
    public interface OnSelectListener {
        void onSelect(View view, String selected);
    }

    private static final int SELECTED_COLOR = Color.parseColor("#333333");
    private static final int NORMAL_COLOR = Color.parseColor("#AAAAAA");

    private final List<String> dataList = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the item drawn at the centre; setSelected and moveBy keep it in [0, size), and
     * setDataList resets it to 0.
     */
    private int selectedIndex;
    /**
     * Pixel shift of all rows from rest, positive downward; during a drag it stays within half a
     * row either way, and settle returns it to 0.
     */
    private float offset;
    private float lastY;
    private boolean canScroll = true;
    private boolean canScrollLoop = true;
    private boolean canShowAnim = true;
    private OnSelectListener onSelectListener;
    /**
     * The running snap-back, kept so that a new touch can cancel it before it overwrites offset.
     */
    private ValueAnimator animator;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * A null list empties the wheel, and any new list puts its first item at the centre.
     */
    public void setDataList(List<String> list) {
        dataList.clear();
        if (list != null) dataList.addAll(list);
        selectedIndex = 0;
        offset = 0;
        invalidate();
    }

    public void setSelected(int index) {
        if (index < 0 || index >= dataList.size()) return;
        selectedIndex = index;
        offset = 0;
        invalidate();
    }

    public void setSelected(String text) {
        // indexOf gives -1 for text that is not in the list, which the range check ignores, so the
        // selection stays as it was.
        setSelected(dataList.indexOf(text));
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getSelected() {
        return dataList.isEmpty() ? null : dataList.get(selectedIndex);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setCanScrollLoop(boolean canScrollLoop) {
        this.canScrollLoop = canScrollLoop;
    }

    public void setCanShowAnim(boolean canShowAnim) {
        this.canShowAnim = canShowAnim;
    }

    private float itemHeight() {
        // Dividing by 5 makes five rows fill the view; the floor of 1 keeps the height positive
        // before layout, while getHeight() is still 0.
        return Math.max(1, getHeight() / 5f);
    }

    /** wrap_content height shows five rows of 36 dp. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 5 rows of 36 dp give 180 dp, e.g. 540 px at density 3; resolveSize lowers this to an
        // AT_MOST limit or replaces it with an EXACTLY size.
        int height = Math.round(5 * 36 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (dataList.isEmpty()) return;
        float h = itemHeight();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        int n = dataList.size();
        // Seven rows: the five visible ones plus one past each edge, so a row can slide in during
        // a drag.
        for (int i = -3; i <= 3; i++) {
            int index = selectedIndex + i;
            // The double modulo wraps negative indexes: with 12 items and selectedIndex 0, i = -1
            // gives ((-1 % 12) + 12) % 12 = 11.
            if (canScrollLoop) index = ((index % n) + n) % n;
            if (index < 0 || index >= n) continue;
            float y = cy + i * h + offset;
            // ratio is 0 at the centre and 1 at the top or bottom edge; the size runs from 0.55 to
            // 0.35 of a row and alpha from 255 to 76; only rows within a tenth of the half-height
            // get the dark colour.
            float ratio = Math.min(1f, Math.abs(y - cy) / (getHeight() / 2f));
            paint.setTextSize(h * (0.55f - 0.2f * ratio));
            paint.setColor(ratio < 0.1f ? SELECTED_COLOR : NORMAL_COLOR);
            paint.setAlpha((int) (255 * (1 - 0.7f * ratio)));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting half of ascent plus descent puts the vertical middle of the text on y.
            canvas.drawText(dataList.get(index), cx, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With fewer than two items or scrolling disabled nothing can move, so events go to the
        // default View handling.
        if (!canScroll || dataList.size() < 2) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a running snap so that its updates don't overwrite the offset of the new
                // drag.
                if (animator != null) animator.cancel();
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the vertical gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Each half row of drag moves the selection one step: with h = 100 and offset 130,
                // moveBy(-1) selects the previous item and leaves offset at 30.
                float h = itemHeight();
                while (offset > h / 2 && moveBy(-1)) offset -= h;
                while (offset < -h / 2 && moveBy(1)) offset += h;
                // At a non-looping end moveBy fails, so this clamp stops the wheel from moving
                // more than half a row past the first or last item.
                offset = Math.max(-h / 2, Math.min(h / 2, offset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** Moves the selection by step; false at either end when the wheel does not loop. */
    private boolean moveBy(int step) {
        // The only caller runs after the size check in onTouchEvent, so n is at least 2 and the
        // modulo never divides by zero.
        int next = selectedIndex + step;
        int n = dataList.size();
        if (canScrollLoop) {
            selectedIndex = ((next % n) + n) % n;
            return true;
        }
        if (next < 0 || next >= n) return false;
        selectedIndex = next;
        return true;
    }

    private void settle() {
        if (canShowAnim && offset != 0) {
            // The listener below is called at once, before this 150 ms animation ends.
            animator = ValueAnimator.ofFloat(offset, 0);
            animator.setDuration(150);
            animator.addUpdateListener(a -> {
                offset = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            offset = 0;
            invalidate();
        }
        if (onSelectListener != null) {
            onSelectListener.onSelect(this, getSelected());
        }
    }
}
