/*
 * Keeps the records of audio downloads as LitePal rows of TasksManagerModel, telling finished rows
 * from ones still in progress by the finish flag and cached rows from kept downloads by the cache
 * flag. addTask builds a row from a URL, a path and a Music's metadata and saves it unfinished.
 * updateTask or updatePicTask later marks that row finished, writes the Music's tags into the
 * downloaded file and starts a media scan of the mp3 root folder. The no-argument getDownloadList
 * maps finished rows back to Music objects through DaoLitepal.
 */
package com.welsavel.android.listener

import android.text.TextUtils

import com.welsavel.android.DFApplication
import com.welsavel.android.bean.Music
import com.welsavel.android.bean.TasksManagerModel
import com.welsavel.android.bean.data.db.DaoLitepal
import com.welsavel.android.ui.oraltest.audioplayer.DataCleanManager
import com.welsavel.android.utils.LogUtil
import com.welsavel.android.utils.Mp3Util
import com.welsavel.android.utils.NavigationHelper
import com.liulishuo.filedownloader.util.FileDownloadUtils

import org.litepal.LitePal

/**
 * 音频加载
 */
object DownloadLoader {
    private val TAG = "PlayQueueLoader"

    /**
     * 得到 下载完成的任务列表（按是否缓存筛选）
     */
    fun getDownloadList(isCached: Boolean = false): List<TasksManagerModel> {
        val downloadList = ArrayList<TasksManagerModel>()
        // The flag is passed as the text "1" or "0", to match how the boolean column is stored.
        val dlist = LitePal.where("finish = 1 and cache = ?", if (isCached) "1" else "0").find(TasksManagerModel::class.java)
        return dlist

    }

    /**删除下载文件*/
    fun getDeleteDownloadList(id: String): List<TasksManagerModel> {
        // Removes every track of this album, cached or not, then returns only the non-cached
        // finished list.
        LitePal.deleteAll(TasksManagerModel::class.java, "alumbId = ?", id)
        return getDownloadList(false)
    }

    /**
     * 得到 下载完成的文件列表
     */
    fun getDownloadList(): List<Music> {
        // Calling getDownloadList() with no arguments resolves to this overload, because Kotlin
        // prefers the candidate that needs no default values.
        val musicList = ArrayList<Music>()
        // Only the finish flag is checked, so cached and non-cached rows both appear.
        val dlist = LitePal.where("finish = 1").find(TasksManagerModel::class.java)
        for (tasksManagerModel in dlist) {
            var music: Music? = null
            val mid = tasksManagerModel.mid
            if (mid != null) {
                // Any Throwable from the lookup is swallowed, and that row is left out of the
                // result.
                try {
                    music = DaoLitepal.getMusicInfo(mid)
                } catch (e: Throwable) {
                }
            }

            // Rows with no Music are skipped, so the list can be shorter than dlist while keeping
            // the query's order.
            if (music != null) {
                musicList.add(music)
            }
        }
        return musicList
    }

    /**
     * 得到 下载中的文件列表
     */
    fun getDownloadingList(): List<TasksManagerModel> {
        // Rows still in progress are returned whatever their cache flag.
        return LitePal.where("finish = 0").find(TasksManagerModel::class.java)
    }


    /**判断下载文件是否存在*/
    fun isHasMusic(mid: String?, alumbId: Int, getDetailId: Long, taskDetailId: Long, type: Int): Boolean {
        // All five columns must match, and the numbers are turned into text for the arguments, for
        // example alumbId 12 becomes "12".
        return LitePal.isExist(TasksManagerModel::class.java, "mid = ? and alumbId = ? and getDetailId = ? and taskDetailId = ? and type = ? ",
                mid, "" + alumbId, "" + getDetailId, "" + taskDetailId, "" + type)
    }

    /**添加 下载任务*/
    fun addTask(tid: Int, result: Music, mid: String?, name: String?, url: String?, path: String, picpath: String, alumbId: Int, alumbName: String?, cover: String?, manager: String?, type: Int, getDetailId: Long, taskDetailId: Long, cached: Boolean): TasksManagerModel? {
        // When url or path is null or empty, nothing is saved and null is returned.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(path)) {
            // The id is derived from the url and path together, so the same pair always gives the
            // same id.
            val id = FileDownloadUtils.generateId(url, path)
            val tasksManagerModel = TasksManagerModel()
            // The stored tid is this generated id, while the saveOrUpdate match below uses the tid
            // argument, so later updateTask calls find the row by the generated id.
            tasksManagerModel.tid = id
            tasksManagerModel.mid = mid
            tasksManagerModel.name = name
            tasksManagerModel.url = url
            tasksManagerModel.path = path
            tasksManagerModel.picpath = picpath
            // Every row saved here starts unfinished, even when it replaces an existing row.
            tasksManagerModel.finish = false
            tasksManagerModel.cache = cached
            tasksManagerModel.alumbId = alumbId
            tasksManagerModel.alumbName = alumbName
            tasksManagerModel.cover = cover
            tasksManagerModel.manager = manager
            tasksManagerModel.type = type
            tasksManagerModel.taskDetailId = taskDetailId
            tasksManagerModel.getDetailId = getDetailId
            tasksManagerModel.curriculumName = result.curriculumName
            tasksManagerModel.curriculumUrl = result.curriculumUrl
            tasksManagerModel.date = result.date
            tasksManagerModel.managerId = result.managerId
            // This assignment replaces the mid argument set above with result.mid as text.
            tasksManagerModel.mid = result.mid.toString()
            tasksManagerModel.material = result.material
            tasksManagerModel.subTitleType = result.subTitleType
            tasksManagerModel.share = result.share
            tasksManagerModel.lrcFile = result.lrcFile
            tasksManagerModel.intro = result.introduce
            tasksManagerModel.managerName = result.managerName
            tasksManagerModel.introduce = result.intro
            tasksManagerModel.openAmount = result.openAmount
            tasksManagerModel.playAmount = result.playAmount
            tasksManagerModel.defaultOrder = result.defaultOrder
            tasksManagerModel.showOpenNum = result.showOpenNum
            tasksManagerModel.curriculumAmount = result.curriculumAmount

            tasksManagerModel.title = result.title
            tasksManagerModel.label = result.label
            tasksManagerModel.addTime = result.addTime
            tasksManagerModel.details = result.details
            tasksManagerModel.collectionAmount = result.collectionAmount
            // Updates the row whose tid equals the tid argument, or inserts a new row when none
            // matches.
            tasksManagerModel.saveOrUpdate("tid = ?", tid.toString())
            return tasksManagerModel
        }
        return null

    }

    fun updateTask(tid: Int) {
        // Returns early when no row has this tid, since findFirst then returns null.
        val model = LitePal.where("tid = ?", tid.toString()).findFirst(TasksManagerModel::class.java) ?: return
        // No catch is used here, so if getMusicInfo throws, the row stays unfinished.
        val music = model.mid?.let { DaoLitepal.getMusicInfo(it) }
        // The row is marked finished even when no Music was found.
        model.finish = true
        model.saveOrUpdate("tid = ?", tid.toString())

        if (music != null) {
            val path = model.path
            if (path != null) {
                LogUtil.e(path)
                // Writes the Music's metadata as tags into the downloaded file, then reads the
                // tags back.
                Mp3Util.updateTagInfo(path, music)
                Mp3Util.getTagInfo(path)


            }
        }
        // The scan runs whether or not tags were written, so the media store picks up files under
        // mp3_root_path.
        NavigationHelper.scanFileAsync(DFApplication.app, DataCleanManager.mp3_root_path)
    }

    /**
     * Follows the same steps as updateTask, but writes the tags into the file at picpath instead
     * of path.
     */
    fun updatePicTask(tid: Int) {
        val model = LitePal.where("tid = ?", tid.toString()).findFirst(TasksManagerModel::class.java) ?: return
        val music = model.mid?.let { DaoLitepal.getMusicInfo(it) }
        model.finish = true
        model.saveOrUpdate("tid = ?", tid.toString())

        if (music != null) {
            val picpath = model.picpath
            if (picpath != null) {
                Mp3Util.updateTagInfo(picpath, music)
                Mp3Util.getTagInfo(picpath)
            }
        }
        NavigationHelper.scanFileAsync(DFApplication.app, DataCleanManager.mp3_root_path)
    }
}
