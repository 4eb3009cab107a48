// Stand-in for EasyPopup (com.zyyoona7.popup.BasePopup): a builder over android.widget.PopupWindow that inflates a content layout,
// sizes it, dims the activity behind it while shown, and places it at a location or against an anchor view.
package com.zyyoona7.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.PopupWindow;

/**
 * Unlike EasyPopup, this stub has no setAnimationStyle and no setOnDismissListener for the caller;
 * onDismiss only removes the dim overlay.
 */
@SuppressWarnings("unchecked")
public abstract class BasePopup<T extends BasePopup> implements PopupWindow.OnDismissListener {
    private PopupWindow mPopupWindow;
    private Context mContext;
    private View mContentView;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean mFocusAndOutsideEnable = true;
    private boolean mIsBackgroundDim;
    private float mDimValue = 0.7f;
    private ColorDrawable mDimDrawable;
    private ViewGroup mDimRoot;

    protected T self() {
        return (T) this;
    }

    public T setContentView(Context context, int layoutId) {
        mContext = context;
        mContentView = LayoutInflater.from(context).inflate(layoutId, null);
        return self();
    }

    public T setWidth(int width) {
        mWidth = width;
        if (mPopupWindow != null) mPopupWindow.setWidth(width);
        return self();
    }

    public T setHeight(int height) {
        mHeight = height;
        if (mPopupWindow != null) mPopupWindow.setHeight(height);
        return self();
    }

    public T setFocusAndOutsideEnable(boolean enable) {
        mFocusAndOutsideEnable = enable;
        return self();
    }

    public T setBackgroundDimEnable(boolean enable) {
        mIsBackgroundDim = enable;
        return self();
    }

    public T setDimValue(float dimValue) {
        mDimValue = dimValue;
        return self();
    }

    public T apply() {
        if (mPopupWindow == null) mPopupWindow = new PopupWindow();
        mPopupWindow.setContentView(mContentView);
        mPopupWindow.setWidth(mWidth);
        mPopupWindow.setHeight(mHeight);
        mPopupWindow.setFocusable(mFocusAndOutsideEnable);
        mPopupWindow.setOutsideTouchable(mFocusAndOutsideEnable);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOnDismissListener(this);
        return self();
    }

    public <V extends View> V findViewById(int viewId) {
        return mContentView == null ? null : (V) mContentView.findViewById(viewId);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (mPopupWindow == null) apply();
        dimBackground();
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    /** Places the popup against the anchor: yGravity from YGravity, xGravity from XGravity, then offset by x and y. */
    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        if (mPopupWindow == null) apply();
        int w = mWidth, h = mHeight;
        if (w < 0 || h < 0) {
            mContentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            if (w < 0) w = w == ViewGroup.LayoutParams.MATCH_PARENT ? anchor.getRootView().getWidth() : mContentView.getMeasuredWidth();
            if (h < 0) h = h == ViewGroup.LayoutParams.MATCH_PARENT ? anchor.getRootView().getHeight() : mContentView.getMeasuredHeight();
        }
        switch (xGravity) {
            case XGravity.LEFT: x -= w; break;
            case XGravity.RIGHT: x += anchor.getWidth(); break;
            case XGravity.ALIGN_RIGHT: x += anchor.getWidth() - w; break;
            case XGravity.CENTER: x += (anchor.getWidth() - w) / 2; break;
            default: break;
        }
        switch (yGravity) {
            case YGravity.ABOVE: y -= h + anchor.getHeight(); break;
            case YGravity.ALIGN_TOP: y -= anchor.getHeight(); break;
            case YGravity.ALIGN_BOTTOM: y -= h; break;
            case YGravity.CENTER: y -= (h + anchor.getHeight()) / 2; break;
            default: break;
        }
        dimBackground();
        mPopupWindow.showAsDropDown(anchor, x, y, Gravity.NO_GRAVITY);
    }

    public void dismiss() {
        if (mPopupWindow != null) mPopupWindow.dismiss();
    }

    @Override
    public void onDismiss() {
        clearDim();
    }

    private void dimBackground() {
        if (!mIsBackgroundDim || !(mContext instanceof Activity) || mDimRoot != null) return;
        mDimRoot = (ViewGroup) ((Activity) mContext).getWindow().getDecorView().getRootView();
        mDimDrawable = new ColorDrawable(Color.BLACK);
        mDimDrawable.setBounds(0, 0, mDimRoot.getWidth(), mDimRoot.getHeight());
        mDimDrawable.setAlpha((int) (255 * mDimValue));
        ViewGroupOverlay overlay = mDimRoot.getOverlay();
        overlay.add(mDimDrawable);
    }

    private void clearDim() {
        if (mDimRoot != null) mDimRoot.getOverlay().remove(mDimDrawable);
        mDimRoot = null;
        mDimDrawable = null;
    }
}
