// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout.header.ClassicsHeader): the classic pull-down header with
// state text and a last-update time line (id 2).
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Changes the title text, arrow rotation and progress as the layout reports the pull, release,
 * refreshing and finish states. It also shows a last-update time that is set to now on each
 * RefreshFinish. That time starts as the moment the header is built, whereas the library's header
 * can load and save it in shared preferences.
 */
public class ClassicsHeader extends InternalClassics<ClassicsHeader> implements RefreshHeader {
    public static final int ID_TEXT_UPDATE = 2;
    public static String REFRESH_HEADER_PULLING = "下拉可以刷新";
    public static String REFRESH_HEADER_REFRESHING = "正在刷新...";
    public static String REFRESH_HEADER_RELEASE = "释放立即刷新";
    public static String REFRESH_HEADER_FINISH = "刷新完成";
    public static String REFRESH_HEADER_UPDATE = "上次更新 M-d HH:mm";

    protected TextView mLastUpdateText;
    protected Date mLastTime;
    protected DateFormat mLastUpdateFormat = new SimpleDateFormat(REFRESH_HEADER_UPDATE, Locale.getDefault());

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLastUpdateText = new TextView(context);
        mLastUpdateText.setId(ID_TEXT_UPDATE);
        mLastUpdateText.setTextColor(0xff7c7c7c);
        mLastUpdateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mCenterLayout.addView(mLastUpdateText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTitleText.setText(REFRESH_HEADER_PULLING);
        setLastUpdateTime(new Date());
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mTitleText.setText(REFRESH_HEADER_PULLING);
                mArrowView.setRotation(0);
                showProgress(false);
                break;
            case ReleaseToRefresh:
                mTitleText.setText(REFRESH_HEADER_RELEASE);
                mArrowView.setRotation(180);
                break;
            case Refreshing:
                mTitleText.setText(REFRESH_HEADER_REFRESHING);
                showProgress(true);
                break;
            case RefreshFinish:
                mTitleText.setText(REFRESH_HEADER_FINISH);
                showProgress(false);
                setLastUpdateTime(new Date());
                break;
            default:
                break;
        }
    }

    @Override
    public ClassicsHeader setAccentColor(int color) {
        mLastUpdateText.setTextColor(color & 0x00ffffff | 0xcc000000);
        return super.setAccentColor(color);
    }

    public ClassicsHeader setLastUpdateTime(Date time) {
        mLastTime = time;
        mLastUpdateText.setText(mLastUpdateFormat.format(time));
        return this;
    }

    public ClassicsHeader setTimeFormat(DateFormat format) {
        mLastUpdateFormat = format;
        if (mLastTime != null) mLastUpdateText.setText(format.format(mLastTime));
        return this;
    }

    public ClassicsHeader setEnableLastTime(boolean enable) {
        mLastUpdateText.setVisibility(enable ? VISIBLE : GONE);
        return this;
    }

    public ClassicsHeader setTextSizeTime(float size) {
        mLastUpdateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    public ClassicsHeader setTextTimeMarginTop(float dp) {
        ((LinearLayout.LayoutParams) mLastUpdateText.getLayoutParams()).topMargin = dp(dp);
        mLastUpdateText.requestLayout();
        return this;
    }
}
