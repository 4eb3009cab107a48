/*
 * Measures and clears cached files kept in fixed subfolders of a dbWorks folder on external
 * storage. getTotalCacheSize sums the bytes of the subfolders that exist and formats the total.
 * clearAllCache runs a DeleteAsyncTask that carries the callback in a CacheTask. In the background
 * it empties each subfolder while keeping the folder itself, then deletes all rows of two LitePal
 * tables, and onPostExecute passes the boolean result to the callback on the main thread.
 */
package com.welsavel.android.ui.oraltest.audioplayer;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.welsavel.android.bean.Music;
import com.welsavel.android.ui.oraltest.xml.model.TasksManagerModel;

import java.io.File;
import java.math.BigDecimal;

import org.litepal.LitePal;

/**
 * 缓存清除工具类
 */

public class DataCleanManager {

    private static final String TAG = "DataCleanManager";
    /**
     * Resolved once when the class loads, from the external storage root.
     */
    public final static String appRootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "dbWorks";
    public final static String mp3_root_path = appRootPath + File.separator + "cache_mp3";

    static {
        // Runs once when the class loads, creating the root folder and any missing parents.
        new File(appRootPath).mkdirs();
    }

    /**
     * Both getTotalCacheSize and clearAllCacheInner walk these names, so adding one here makes
     * that folder both counted and cleared.
     */
    private static String[] cacheDirArr = {
            "cache_mp3",//每日一读
            "mkres",//口语素材文件
            "mkrecord",//录音文件
            "mkreport",//口语报告解析文件
    };


    /**
     * 异步清除本应用所有缓存，完成后回调
     */
    public static void clearAllCache(CacheDeleteCallback callBack) {
        new DeleteAsyncTask().execute(new CacheTask
                (
                        callBack
                ));
    }

    /**
     * 清空各缓存目录下的文件并清除对应的数据库记录
     */
    private static void clearAllCacheInner() {
        //删除缓存文件夹
        for (String cacheName : cacheDirArr) {
            // false empties the folder but keeps it. One undeletable entry throws, which skips the
            // remaining folders and the database wipe, and the task then reports false.
            File internalDir = new File(appRootPath, cacheName);
            if (internalDir.exists()) {
                if (!deleteDir(internalDir, false)) {
                    throw new IllegalStateException("Failed to clear " + internalDir.getAbsolutePath());
                }
            }
        }
        // Wipes every row of both tables once all folders are cleared.
        LitePal.deleteAll(TasksManagerModel.class);
        LitePal.deleteAll(Music.class);
    }

    /**
     * Depth first: each child is removed with delChild true before its parent. A plain file skips
     * the loop and only runs delete. Returns at the first failure and leaves the later children in
     * place; for dir/a/b.txt it deletes b.txt, then a, and keeps dir.
     */
    private static boolean deleteDir(File dir, boolean delChild) {

        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]), true);
                if (!success) {
                    return false;
                }
            }
        }
        if (delChild) {
            // 目录此时为空，可以删除
            return dir.delete();
        } else {
            return true;
        }
    }

    /**
     * 获取文件夹大小
     */
    private static long getFolderSize(File file) throws Exception {
        // Recursive sum of file lengths in bytes. Any exception during listing is caught here, and
        // the size summed so far is returned.
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (size);
    }

    /**
     * 格式化单位
     *
     * @param size
     * @return
     */
    private static String getFormatSize(double size) {
        /**第1步:设置 保留数字的位数 **/
        int NewScale = 2;

        // Divides by 1024 per unit. For example, 500 bytes gives "0K", 1536 gives "1.50K" and
        // 3145728 gives "3.00M". Note that the larger suffixes are "GB" and "TB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Double.toString gives the short decimal form before rounding, whereas the TB branch
            // builds its BigDecimal from the double directly.
            BigDecimal OldBD1 = new BigDecimal(Double.toString(kiloByte));  //定义BigDecimal对象OldBD， 并传入原始数据
            BigDecimal NewBD1 = OldBD1.setScale(NewScale, BigDecimal.ROUND_HALF_UP);//四舍五入保留两位小数
            String result1 = NewBD1.toPlainString();
            return result1+ "K";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal OldBD2 = new BigDecimal(Double.toString(megaByte));  //定义BigDecimal对象OldBD， 并传入原始数据
            BigDecimal NewBD2 = OldBD2.setScale(NewScale, BigDecimal.ROUND_HALF_UP);//四舍五入保留两位小数
            String result2 = NewBD2.toPlainString();
            return result2 + "M";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal OldBD3 = new BigDecimal(Double.toString(gigaByte));  //定义BigDecimal对象OldBD， 并传入原始数据
            BigDecimal NewBD3 = OldBD3.setScale(NewScale, BigDecimal.ROUND_HALF_UP);//四舍五入保留两位小数
            String result3 = NewBD3.toPlainString();
            return result3 + "GB";
        }

        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

    /**
     * 获取累计的缓存-如果没有缓存则为0K
     *
     * @return
     */
    public static String getTotalCacheSize() {
        // Missing subfolders add nothing, so with no cache at all the result is "0K". An exception
        // is logged, and the total reached so far is still formatted.
        long totalSize = 0;
        try {
            //获取内部存储缓存
            for (String cacheName : cacheDirArr) {
                File internalDir = new File(appRootPath, cacheName);
                if (internalDir.exists()) {
                    totalSize += getFolderSize(internalDir);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return getFormatSize(totalSize);
    }

    /**
     * Passed as the AsyncTask parameter so the callback reaches doInBackground.
     */
    public static class CacheTask {

        public CacheTask(CacheDeleteCallback callBack) {
            this.callback = callBack;
        }

        CacheDeleteCallback callback;
    }

    public interface CacheDeleteCallback {
        void onComplete(boolean isSuccess);
    }

    /**
     * The callback is read before clearing starts, so onComplete reports both success and
     * failure. With no CacheTask, nothing is cleared and no callback runs.
     */
    private static class DeleteAsyncTask extends AsyncTask<CacheTask, Integer, Boolean> {

        /**
         * Written in doInBackground and read in onPostExecute.
         */
        private CacheDeleteCallback mCallback;

        @Override
        protected Boolean doInBackground(CacheTask... types) {
            try {
                if (types != null && types.length > 0) {
                    mCallback = types[0].callback;
                    clearAllCacheInner();
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
                return false;
            }

            // Also true when no CacheTask was given, even though nothing was cleared.
            return true;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);

            if (mCallback != null) {
                mCallback.onComplete(aBoolean);
            }
        }
    }

}
