/*
 * Looks up download records stored through LitePal. Each call loads every row whose finish column
 * is 1 and scans them in memory for an exact URL match.
 */
package com.welsavel.android.ui.oraltest.utils;

import com.welsavel.android.ui.oraltest.xml.model.TasksManagerModel;

import java.util.List;

import org.litepal.LitePal;

public class DownloadStatusUtil {
    public enum STATE {
        NONE,
        DOWNLOADING,
        DOWNLOADED
    }

    public static STATE getDownLoadState(String url) {
        List<TasksManagerModel> downloadedList = LitePal.where("finish = 1").find(TasksManagerModel.class);
        STATE state = STATE.NONE;
        for (int i = 0; i < downloadedList.size(); i++) {
            TasksManagerModel model = downloadedList.get(i);
            if (model.getUrl().equals(url)) {
                // There is no break, so if several rows share the URL, the last one in the list
                // decides the state.
                state = model.getFinish() ? STATE.DOWNLOADED : STATE.DOWNLOADING;
            }
        }
        return state;
    }

    public static String getDownLoadedPath(String url) {
        List<TasksManagerModel> downloadedList = LitePal.where("finish = 1").find(TasksManagerModel.class);
        // The result stays null when no row matches. Otherwise the first matching row's path is
        // returned.
        String path = null;
        for (int i = 0; i < downloadedList.size(); i++) {
            TasksManagerModel model = downloadedList.get(i);
            if (model.getUrl().equals(url) && model.getFinish()) {
                path = model.getPath();
                break;
            }
        }
        return path;
    }
}
