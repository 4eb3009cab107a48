/*
 * Static entry points. enter passes every argument unchanged to EntranceHelper.enter.
 */
package com.welsavel.android.ui.oraltest;

import android.app.Activity;
import android.content.Context;

import com.welsavel.android.ui.oraltest.entrance.EntranceHelper;
import com.welsavel.android.ui.oraltest.report.MKReportActivity;

public class MkLauncher {
    public static void enter(Activity activity, long bookId,  String bookName,long paperId,  String paperName, boolean isZhuanxiangType,String paper, String reportUrl, int mode){
        EntranceHelper.enter(activity, bookId, bookName, paperId, paperName, isZhuanxiangType,paper, reportUrl, mode);
    }

    public static void showReport(Context context, long bookId, long paperId,String reportUrl,  String topNImg){
        // String.valueOf turns the numeric ids into decimal text, so bookId 12 arrives as "12";
        // reportUrl and topNImg pass through unchanged.
        MKReportActivity.launch(context, String.valueOf(bookId), String.valueOf(paperId), reportUrl, topNImg);
    }

}
