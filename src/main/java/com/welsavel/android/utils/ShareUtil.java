/*
 * Shows the custom share board as a popup anchored to the bottom of an activity's decor view with
 * zero offsets. The overloads differ only in which UMShareInfo, and which optional url, text and
 * title, they hand to CustomShareBoard.
 */
package com.welsavel.android.utils;

import android.app.Activity;
import android.view.Gravity;

import com.welsavel.android.R;
import com.welsavel.android.umshare.CustomShareBoard;
import com.welsavel.android.umshare.UMShareInfo;

public class ShareUtil {


    public static void share(final Activity mContext,final UMShareInfo umShareInfo) {
        CustomShareBoard customShareBoard = new CustomShareBoard(mContext,umShareInfo);
        customShareBoard.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public static void share(final Activity mContext,final UMShareInfo umShareInfo,
                             String url,String text,String title) {
        CustomShareBoard customShareBoard = new CustomShareBoard(mContext,umShareInfo,url,text,title);
        customShareBoard.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Builds share info with only imageRes set, so the board shares that fixed mipmap image.
     */
    public static void share(final Activity mContext) {
        UMShareInfo umShareInfo = new UMShareInfo();
        umShareInfo.imageRes = R.mipmap.bg_haibao;
        CustomShareBoard customShareBoard = new CustomShareBoard(mContext,umShareInfo);
        customShareBoard.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
