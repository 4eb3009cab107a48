/*
 * Keeps one static PaperInfo that the oral-test entrance screens share, and opens each screen of
 * that flow. enter replaces the shared paper and starts the loading screen; that screen later
 * calls saveSectionInfo and one of the jump methods; release drops the paper. Every launch catches
 * any exception from startActivity and only prints it.
 */
package com.welsavel.android.ui.oraltest.entrance;

import android.content.Context;
import android.content.Intent;

import com.welsavel.android.ui.oraltest.entrance.load.MKLoadingActivity;
import com.welsavel.android.ui.oraltest.entrance.selectmode.SelectModeActivity;
import com.welsavel.android.ui.oraltest.entrance.selectsection.SelectSectionActivity;
import com.welsavel.android.ui.oraltest.mkrunner.MKActivity;
import com.welsavel.android.ui.oraltest.xml.model.PaperInfo;
import com.welsavel.android.ui.oraltest.xml.model.PaperSectionInfo;

import java.util.List;

public class EntranceHelper {

    /**
     * Shared paper for the whole entrance flow; null before enter and after release.
     */
    private static PaperInfo sOriginalPaper;

    public static PaperInfo getOriginalPaper() {
        return sOriginalPaper;
    }

    /**
     * Replaces the list contents in place, so the list object itself is kept. Needs enter to have
     * run first, otherwise the null paper throws.
     */
    public static void saveSectionInfo(List<PaperSectionInfo> sectionList) {
        sOriginalPaper.sectionList.clear();
        sOriginalPaper.sectionList.addAll(sectionList);
    }


    /**
     * Each call builds a fresh paper, so nothing from an earlier paper carries over. usingSection
     * starts as "paper", unlike the section id that a single-section run gets. IDs are stored as
     * strings, e.g. bookID 42 becomes "42".
     */
    public static void enter(Context activity, long bookID, String bookName, long paperId, String paperName, boolean isZXLX, String downloadUrl, String data, int score) {
        sOriginalPaper = new PaperInfo();
        sOriginalPaper.bookID = String.valueOf(bookID);
        sOriginalPaper.bookName = bookName;

        sOriginalPaper.paperID = String.valueOf(paperId);
        sOriginalPaper.paperName = paperName;
        sOriginalPaper.usingSection = "paper";
        sOriginalPaper.downloadUrl = downloadUrl;
        sOriginalPaper.data = data;
        sOriginalPaper.scoreLimit = score;
        try {
            Intent intent = new Intent(activity, MKLoadingActivity.class);
            intent.putExtra("isZXLX",isZXLX);
            activity.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void jumpToSelectMode(Context activity) {
        try {
            Intent intent = new Intent(activity, SelectModeActivity.class);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void jumpToSelectSection(Context activity) {
        try {
            Intent intent = new Intent(activity, SelectSectionActivity.class);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * mode and sectionMode go to MKActivity unchanged; the loading screen passes 1 or 0 with
     * sectionMode 0 for a whole paper, and 0 with 1 for a single section.
     */
    public static void jumpToDoMK(Context activity, PaperInfo paperInfo, int mode, int sectionMode) {
        try {
            Intent intent = new Intent(activity, MKActivity.class);
            intent.putExtra("mkMode", mode);
            intent.putExtra("mkPaper", paperInfo);
            intent.putExtra("mkSectionMode", sectionMode);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public static void release() {
        sOriginalPaper = null;
    }
}
