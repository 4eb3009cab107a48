package com.welsavel.android.manager

import android.util.SparseArray
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloader
import com.welsavel.android.DFApplication
import com.welsavel.android.bean.Music
import com.welsavel.android.bean.TasksManagerModel
import com.welsavel.android.listener.DownloadLoader
import com.welsavel.android.ui.fragment.download.DownloadingFragment
import java.lang.ref.WeakReference

/**
 * Keeps the running FileDownloader tasks of offline downloads and tells the downloading list
 * when they change.
 */
object TasksManager {
    private val tasks = SparseArray<BaseDownloadTask>()
    /** Ids of the audio tasks (their rows in the download table); cover tasks are not in it. */
    private val audioTaskIds = HashSet<Int>()
    private var fragmentRef: WeakReference<DownloadingFragment>? = null

    init {
        FileDownloader.setup(DFApplication.app)
    }

    fun onCreate(ref: WeakReference<DownloadingFragment>) {
        fragmentRef = ref
    }

    /** Saves the download row (see DownloadLoader.addTask); null when url or path is empty. */
    fun addTask(tid: Int, result: Music, mid: String?, name: String?, url: String?, path: String, picpath: String,
                alumbId: Int, alumbName: String?, cover: String?, manager: String?, type: Int,
                getDetailId: Long, taskDetailId: Long, cached: Boolean): TasksManagerModel? {
        val model = DownloadLoader.addTask(tid, result, mid, name, url, path, picpath, alumbId, alumbName, cover,
                manager, type, getDetailId, taskDetailId, cached)
        if (model != null) {
            synchronized(audioTaskIds) { audioTaskIds.add(tid) }
        }
        return model
    }

    @Synchronized
    fun addTaskForViewHolder(task: BaseDownloadTask) {
        tasks.put(task.id, task)
    }

    @Synchronized
    fun removeTask(id: Int) {
        tasks.remove(id)
    }

    fun isAudioTask(id: Int): Boolean = synchronized(audioTaskIds) { audioTaskIds.contains(id) }

    /** Redraws the downloading list, if it is open. */
    fun notifyChanged() {
        fragmentRef?.get()?.postNotifyDataChanged()
    }
}
