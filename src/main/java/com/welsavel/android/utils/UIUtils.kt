/*
 * Shared UI helpers for the player and download screens: a tap debounce, two routines that read or
 * advance the play queue's mode and reflect it in an icon, MediaHelper and an optional toast, and
 * a download flow. The batch download asks for confirmation through showTipsDialog and may ask a
 * second time about the network. It then calls addDownloadQueue for each item, which saves the
 * Music record, builds file paths and starts an audio task and a cover task registered with
 * TasksManager. lastClickTime is the only mutable state the object holds.
 */
package com.welsavel.android.utils

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.welsavel.android.DFApplication
import com.welsavel.android.R
import com.welsavel.android.adapter.TaskItemAdapter
import com.welsavel.android.bean.Music
import com.welsavel.android.bean.data.db.DaoLitepal
import com.welsavel.android.manager.TasksManager
import com.welsavel.android.player.playqueue.PlayQueueManager
import com.welsavel.android.ui.oraltest.audioplayer.DataCleanManager
import com.welsavel.android.ui.player.MediaHelper
import com.liulishuo.filedownloader.FileDownloader
import java.io.File

object UIUtils {

    /**
     * Time in milliseconds of the last tap that isFastClick accepted; starting at 0 lets the first
     * tap through.
     */
    private var lastClickTime: Long = 0
    /**
     * Synchronized so that two threads calling at once cannot both read the old time and both
     * pass.
     */
    @Synchronized
    fun isFastClick(): Boolean {
        val time = System.currentTimeMillis()
        // Rejected taps do not move the window: taps at 1000 and 1500 ms give 500 < 900, so the
        // second returns true, and a tap at 1950 passes because 950 is not below 900.
        if (time - lastClickTime < 900) {
            return true
        }
        lastClickTime = time
        return false
    }

    /**
     * 当前播放模式  0顺序  1单曲  2随机
     */
    fun updatePlayMode(context: Context, imageView: ImageView, isChange: Boolean = false) {
        // Every Throwable from the body is caught and dropped, so this never throws to the caller.
        try {
            var playModeId = PlayQueueManager.getPlayModeId()
            if (isChange) {
                // When isChange is set, the queue advances its mode and the new id drives the rest
                // of the method.
                playModeId = PlayQueueManager.updatePlayMode()
            }
            // The queue ids map to different MediaHelper values: 0 sets playMode 2, 1 sets 0, and
            // 2 sets 1; any other id changes nothing.
            when (playModeId) {
                0 -> {
                    //顺序循环
                    imageView.setImageResource(R.drawable.mode_circle)
                    MediaHelper.getInstance(context).playMode = 2
                    if (isChange) {
                        ToastUtils.showShort(DFApplication.app.resources.getString(R.string.play_mode_loop))
                    }
                }
                1 -> {
                    //单曲循环
                    imageView.setImageResource(R.drawable.mode_single)
                    MediaHelper.getInstance(context).playMode = 0
                    if (isChange) {
                        ToastUtils.showShort(DFApplication.app.resources.getString(R.string.play_mode_repeat))
                    }
                }
                2 -> {
                    //随机播放
                    imageView.setImageResource(R.drawable.mode_random)
                    MediaHelper.getInstance(context).playMode = 1
                    if (isChange) {
                        ToastUtils.showShort(DFApplication.app.resources.getString(R.string.play_mode_random))
                    }
                }
            }
        }catch (ex : Throwable){}
    }



    /**
     * 当前播放模式  0顺序  1单曲  2随机
     */
    fun updatePlayModeblack(context: Context, imageView: ImageView, isChange: Boolean = false) {
        // Same logic and mode mapping as updatePlayMode, using the black icon variants, so changes
        // to either method should be mirrored in the other.
        try {
            var playModeId = PlayQueueManager.getPlayModeId()
            if (isChange) {
                playModeId = PlayQueueManager.updatePlayMode()
            }
            when (playModeId) {
                0 -> {
                    //顺序循环
                    imageView.setImageResource(R.drawable.mode_circle_black)
                    MediaHelper.getInstance(context).playMode = 2
                    if (isChange) {
                        ToastUtils.showShort(DFApplication.app.resources.getString(R.string.play_mode_loop))
                    }
                }
                1 -> {
                    //单曲循环
                    imageView.setImageResource(R.drawable.mode_single_black)
                    MediaHelper.getInstance(context).playMode = 0
                    if (isChange) {
                        ToastUtils.showShort(DFApplication.app.resources.getString(R.string.play_mode_repeat))
                    }
                }
                2 -> {
                    //随机播放
                    imageView.setImageResource(R.drawable.mode_random_black)
                    MediaHelper.getInstance(context).playMode = 1
                    if (isChange) {
                        ToastUtils.showShort(DFApplication.app.resources.getString(R.string.play_mode_random))
                    }
                }
            }
        }catch (ex : Throwable){}
    }

    /**
     * 批量下载
     */
    fun AppCompatActivity.downloadBatchMusic(downloadList:List<Music>){
        // An empty list still opens the dialog, showing the empty-list tip; otherwise the count is
        // inserted into the message.
        val msg =  if(downloadList.size == 0){
            getString(R.string.download_list_empty_tips)
        }else{
            getString(R.string.download_list_tips, downloadList.size.toString())
        }
        // Deferred until the user confirms; each item is queued as a batch entry and one success
        // toast follows.
        val addAll = {
            downloadList.forEach {
                addDownloadQueue(it, isBatch = true)
            }
            ToastUtils.showShort(getString(R.string.download_add_success))
        }
        showTipsDialog(this,msg){
            // With nothing to download, confirming simply closes the dialog.
            if (downloadList.size == 0) {
                return@showTipsDialog
            }
            // A second warning dialog appears only when Wi-Fi is not connected and the stored
            // Wi-Fi setting is on; otherwise items are queued right away.
            if (!NetworkUtils.isWifiConnected() && SPUtils.getWifiMode()) {
                showTipsDialog(this,R.string.download_network_tips){
                    addAll()
                }
            }else{
                addAll()
            }
        }

    }
    fun showTipsDialog(context: AppCompatActivity, content: String, success:(() -> Unit)? = null) {
        // Returns silently for a destroyed or finishing activity so no dialog is shown on a dead
        // window; cancelling runs nothing.
        if(context.isDestroyed || context.isFinishing) return
        MaterialDialog.Builder(context)
                .title(R.string.prompt)
                .content(content)
                .onPositive { dialog, which ->
                    success?.invoke()
                }
                .positiveText(R.string.sure)
                .negativeText(R.string.cancel)
                .show()
    }

    /**
     * Same as the String overload but takes a string resource and uses the warning title.
     */
    fun showTipsDialog(context: AppCompatActivity, content: Int, success:(() -> Unit)? = null) {
        if(context.isDestroyed || context.isFinishing) return
        MaterialDialog.Builder(context)
                .title(R.string.warning)
                .content(content)
                .onPositive { dialog, which ->
                    success?.invoke()
                }
                .positiveText(R.string.sure)
                .negativeText(R.string.cancel)
                .show()
    }

    fun Context.addDownloadQueue(result: Music, isBatch: Boolean = false,isCache:Boolean=false) {
        // A null or empty URL shows a toast and stops before anything is saved or downloaded.
        if (TextUtils.isEmpty(result.curriculumUrl)) {
            ToastUtils.showShort(result.curriculumName + " 下载地址异常！")
            return
        }
        // The record is stored before any download starts, even if addTask later returns null.
        DaoLitepal.saveOrUpdateMusic(result)
        // An URL ending in "zip" keeps a .zip file; every other URL is saved as .mp3.
        val suffix = if (result.curriculumUrl?.endsWith("zip") == true) ".zip" else ".mp3"
        // Separators are replaced so the name cannot create subfolders: "A/B" and "C" give "A_B -
        // C".
        val cacheFileName = (result.managerName + " - " + result.curriculumName).replace(File.separatorChar, '_')
        // Cached items use that name with no suffix; others get a millisecond-timestamp name plus
        // the suffix.
        val saveMusicPath = if(isCache) DataCleanManager.mp3_root_path + File.separator + cacheFileName else DataCleanManager.mp3_root_path + File.separator + System.currentTimeMillis() + suffix
        val downloadTask = FileDownloader.getImpl().create(result.curriculumUrl)
                .setPath(saveMusicPath)
                .setCallbackProgressTimes(100)
                .setListener(TaskItemAdapter.taskDownloadListener)

        // The cover image gets its own timestamp-based .jpg path under the same root.
        val saveImgPath = DataCleanManager.mp3_root_path + File.separator + System.currentTimeMillis() + ".jpg"
        val imgDownloadTask = FileDownloader.getImpl().create(result.cover)
                .setPath(saveImgPath)
                .setCallbackProgressTimes(100)
                .setListener(TaskItemAdapter.taskDownloadListener)
        // The task entry is keyed by the audio task's id and records both save paths.
        val taskInfo = TasksManager.addTask(downloadTask.id, result, result.mid.toString(),
                result.curriculumName, result.curriculumUrl, saveMusicPath,
                saveImgPath, result.albumId, result.albumName, result.cover,
                result.managerName, result.type, result.getDetailId, result.taskDetailId,isCache)
        // Both downloads start only when TasksManager accepted the entry; otherwise the built
        // tasks are left unstarted.
        if (taskInfo != null) {
            TasksManager.addTaskForViewHolder(downloadTask)
            downloadTask.start()
            TasksManager.addTaskForViewHolder(imgDownloadTask)
            imgDownloadTask.start()
        }
    }
}
