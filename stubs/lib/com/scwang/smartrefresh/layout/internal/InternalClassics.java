// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout.internal.InternalClassics): the classic header/footer view,
// a centred title with an arrow (id 3) and a progress spinner (id 4) at its left, built in code.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

@SuppressWarnings("unchecked")
public abstract class InternalClassics<T extends InternalClassics> extends RelativeLayout implements RefreshInternal {
    /**
     * These ids are fixed small numbers in this stub, whereas SmartRefreshLayout gives the title,
     * arrow, progress and centre views resource ids.
     */
    public static final int ID_TEXT_TITLE = 1;
    public static final int ID_IMAGE_ARROW = 3;
    public static final int ID_IMAGE_PROGRESS = 4;
    protected static final int ID_CENTER = 5;

    protected TextView mTitleText;
    protected ImageView mArrowView;
    protected ProgressBar mProgressView;
    protected LinearLayout mCenterLayout;
    protected ArrowDrawable mArrowDrawable = new ArrowDrawable();
    protected SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;
    protected int mFinishDuration = 500;

    public InternalClassics(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(dp(60));
        mCenterLayout = new LinearLayout(context);
        mCenterLayout.setId(ID_CENTER);
        mCenterLayout.setOrientation(LinearLayout.VERTICAL);
        mCenterLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        mTitleText = new TextView(context);
        mTitleText.setId(ID_TEXT_TITLE);
        mTitleText.setTextColor(0xff666666);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mCenterLayout.addView(mTitleText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LayoutParams center = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        center.addRule(CENTER_IN_PARENT);
        addView(mCenterLayout, center);

        mArrowView = new ImageView(context);
        mArrowView.setId(ID_IMAGE_ARROW);
        mArrowView.setImageDrawable(mArrowDrawable);
        addView(mArrowView, sideParams(20, 20));
        // The progress view is a ProgressBar in this stub, unlike SmartRefreshLayout, where
        // mProgressView is an ImageView that shows a ProgressDrawable.
        mProgressView = new ProgressBar(context);
        mProgressView.setId(ID_IMAGE_PROGRESS);
        mProgressView.setIndeterminate(true);
        mProgressView.setVisibility(GONE);
        addView(mProgressView, sideParams(20, 20));
    }

    private LayoutParams sideParams(float sizeDp, float marginDp) {
        LayoutParams lp = new LayoutParams(dp(sizeDp), dp(sizeDp));
        lp.addRule(CENTER_VERTICAL);
        lp.addRule(LEFT_OF, mCenterLayout.getId());
        lp.rightMargin = dp(marginDp);
        return lp;
    }

    protected int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    protected void showProgress(boolean progress) {
        mArrowView.setVisibility(progress ? GONE : VISIBLE);
        mProgressView.setVisibility(progress ? VISIBLE : GONE);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return mSpinnerStyle;
    }

    /** colors[0] is the background, colors[1] the text and arrow colour. */
    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) setBackgroundColor(colors[0]);
        if (colors.length > 1) setAccentColor(colors[1]);
    }

    public T setAccentColor(int color) {
        mTitleText.setTextColor(color);
        mArrowDrawable.setColor(color);
        return (T) this;
    }

    public T setFinishDuration(int delay) {
        mFinishDuration = delay;
        return (T) this;
    }

    public T setSpinnerStyle(SpinnerStyle style) {
        mSpinnerStyle = style;
        return (T) this;
    }

    public T setTextSizeTitle(float size) {
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return (T) this;
    }

    public T setDrawableArrowSize(float dp) {
        mArrowView.getLayoutParams().width = mArrowView.getLayoutParams().height = dp(dp);
        mArrowView.requestLayout();
        return (T) this;
    }

    public T setDrawableProgressSize(float dp) {
        mProgressView.getLayoutParams().width = mProgressView.getLayoutParams().height = dp(dp);
        mProgressView.requestLayout();
        return (T) this;
    }

    public T setDrawableMarginRight(float dp) {
        ((LayoutParams) mArrowView.getLayoutParams()).rightMargin = dp(dp);
        ((LayoutParams) mProgressView.getLayoutParams()).rightMargin = dp(dp);
        mArrowView.requestLayout();
        return (T) this;
    }
}
