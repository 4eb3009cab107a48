/*
 * Shows download rows in a RecyclerView and moves downloads between states through the
 * FileDownloader library. Each bind reads the live status, bytes so far and total for the row's
 * tid and path. From those it derives the row's percent and its status label. A tap either pauses
 * the download or builds a new task on the shared listener and registers it with TasksManager.
 * That listener reports progress, pauses, errors and completions back to TasksManager. When an
 * audio task completes, it also posts a reload message to the handler passed to the most recently
 * built adapter.
 */
package com.welsavel.android.adapter

import android.content.Context
import android.os.Handler
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.model.FileDownloadStatus
import com.welsavel.android.bean.TasksManagerModel
import com.welsavel.android.listener.DownloadLoader
import com.welsavel.android.manager.TasksManager

/**
 * Rows of the downloads in progress: name, progress bar and state. Tapping a row pauses a
 * running download or starts it again.
 */
class TaskItemAdapter(private val context: Context?, var models: List<TasksManagerModel>, handler: Handler?) :
        RecyclerView.Adapter<TaskItemAdapter.TaskItemViewHolder>() {

    /**
     * The handler is stored in the companion, so it is shared by every instance. The last adapter
     * built replaces it, and passing null clears it.
     */
    init {
        listHandler = handler
    }

    /**
     * Holds the one handler and one listener that every adapter instance and every started task
     * share.
     */
    companion object {
        /** Message that makes DownloadingFragment reload its list. */
        private const val MSG_RELOAD = 1001
        /**
         * Read only by completed(), which skips the reload message while this is null.
         */
        private var listHandler: Handler? = null

        /** Shared by every audio and cover download task. */
        @JvmField
        val taskDownloadListener: FileDownloadListener = object : FileDownloadSampleListener() {
            // Progress and pause events only ask TasksManager to notify; the task stays
            // registered.
            override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                TasksManager.notifyChanged()
            }

            override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                TasksManager.notifyChanged()
            }

            // A failed task is removed from TasksManager before the change is announced.
            override fun error(task: BaseDownloadTask, e: Throwable) {
                TasksManager.removeTask(task.id)
                TasksManager.notifyChanged()
            }

            // A completed task is removed for every type. Only audio tasks also get
            // DownloadLoader.updateTask and the reload message. Cover downloads just trigger
            // notifyChanged.
            override fun completed(task: BaseDownloadTask) {
                TasksManager.removeTask(task.id)
                if (TasksManager.isAudioTask(task.id)) {
                    DownloadLoader.updateTask(task.id)
                    listHandler?.sendEmptyMessage(MSG_RELOAD)
                }
                TasksManager.notifyChanged()
            }
        }
    }

    class TaskItemViewHolder(val root: LinearLayout, val name: TextView, val progress: ProgressBar, val status: TextView) :
            RecyclerView.ViewHolder(root)

    /**
     * Builds the row in code with no XML: a vertical layout holding the name, a horizontal
     * progress bar with max 100, and a status line.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskItemViewHolder {
        /**
         * Falls back to the parent's context when the adapter was built with a null context.
         */
        val ctx = context ?: parent.context
        /**
         * Converts 12dp to pixels for the current screen. At density 2.0 this is 24.0, so the
         * padding is 24 px; toInt() drops any fraction.
         */
        val pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, ctx.resources.displayMetrics).toInt()
        val root = LinearLayout(ctx)
        root.orientation = LinearLayout.VERTICAL
        root.setPadding(pad, pad, pad, pad)
        root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val name = TextView(ctx)
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        name.maxLines = 1
        val progress = ProgressBar(ctx, null, android.R.attr.progressBarStyleHorizontal)
        progress.max = 100
        val status = TextView(ctx)
        status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        root.addView(name)
        root.addView(progress, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        root.addView(status)
        return TaskItemViewHolder(root, name, progress, status)
    }

    override fun onBindViewHolder(holder: TaskItemViewHolder, position: Int) {
        // models is a var, so whoever replaces it must also notify the adapter. Otherwise position
        // can run past the new list.
        val model = models[position]
        // Uses name first, then curriculumName, then an empty string.
        holder.name.text = model.name ?: model.curriculumName ?: ""
        val status = FileDownloader.getImpl().getStatus(model.tid, model.path)
        val soFar = FileDownloader.getImpl().getSoFar(model.tid)
        val total = FileDownloader.getImpl().getTotal(model.tid)
        // Percent is soFar times 100 divided by total, with integer division. For example, 512 of
        // 2048 bytes gives 51200 / 2048 = 25. A total of 0 or less gives 0, which avoids dividing
        // by zero before the size is known.
        val percent = if (total > 0) (soFar * 100 / total).toInt() else 0
        holder.progress.progress = percent
        // The first matching branch wins, so a model marked finish shows the completed label
        // whatever the downloader reports. Pending, started and connected share one waiting label,
        // and only the progress state shows the percent. Every status not listed, such as paused,
        // falls to the tap-to-continue label.
        holder.status.text = when {
            model.finish || status == FileDownloadStatus.completed -> "已完成"
            status == FileDownloadStatus.pending || status == FileDownloadStatus.started
                    || status == FileDownloadStatus.connected -> "等待中"
            status == FileDownloadStatus.progress -> "下载中 $percent%"
            status == FileDownloadStatus.error -> "下载失败，点击重试"
            else -> "已暂停，点击继续"
        }
        // The listener captures status as it was at bind time; it does not re-read it on tap.
        holder.root.setOnClickListener {
            // While the download is in an active state, a tap pauses it by id. Otherwise an
            // unfinished model is started again, and a finished one is left unchanged.
            if (FileDownloadStatus.isIng(status.toInt())) {
                FileDownloader.getImpl().pause(model.tid)
            } else if (!model.finish) {
                // Creates a fresh task for the same url and path on the shared listener. Progress
                // is reported up to 100 times over the download. The task is registered with
                // TasksManager and only then started.
                val task = FileDownloader.getImpl().create(model.url)
                        .setPath(model.path)
                        .setCallbackProgressTimes(100)
                        .setListener(taskDownloadListener)
                TasksManager.addTaskForViewHolder(task)
                task.start()
            }
            // Rebinds this row so its label and bar reflect the state after the tap.
            notifyItemChanged(holder.adapterPosition)
        }
    }

    override fun getItemCount(): Int = models.size
}
