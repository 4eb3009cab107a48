/*
 * Bottom-sheet dialog that lists a queue of Music items and lets the user play one, clear the
 * queue or close the sheet. newInstance stores the list and position, and onCreate wraps that list
 * in a QueueAdapter. onCreateDialog inflates the views, binds the adapter and scrolls to the
 * position, and onStart sizes the window and expands the sheet. While the dialog is shown, RxBus
 * events make the adapter redraw. Closing through dismiss() also tells the optional
 * OnDismissListener.
 */
package com.welsavel.android.ui.music.playqueue

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.rxbus.RxBus
import com.welsavel.android.DFApplication
import com.welsavel.android.R
import com.welsavel.android.bean.Music
import com.welsavel.android.player.PlayManager
import com.welsavel.android.player.playqueue.PlayQueueManager
import com.welsavel.android.ui.player.MediaHelper
import com.welsavel.android.utils.UIUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.jetbrains.anko.dip
import java.util.ArrayList

/**
 * 播放列表Dialog
 */
class PlayQueueDialog : BottomSheetDialogFragment() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var tvPlayMode: TextView
    private lateinit var ivPlayMode: ImageView
    private lateinit var clearAll: ImageView
    private var mAdapter: QueueAdapter? = null
    var listener: OnDismissListener? = null
    private var mBehavior: BottomSheetBehavior<*>? = null
    /**
     * newInstance assigns this before onCreate reads it. The arguments Bundle stays empty, so a
     * fragment recreated by the system starts with this empty list.
     */
    private var musicList: List<Music> = ArrayList()
    /**
     * Row to scroll to when the dialog opens; it stays -1 unless newInstance sets it.
     */
    var pos = -1

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        dialog?.setCanceledOnTouchOutside(true)
        val win = dialog?.window
        // Registered in onStart and removed in onStop and dismiss(). Each event redraws the whole list.
        RxBus.getDefault().subscribe(this) {
            mAdapter?.notifyDataSetChanged()
        }
        //设置弹出的位置
        val params = win?.attributes
        params?.gravity = Gravity.BOTTOM
        //设置宽度
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        //设置高度
        params?.height = DFApplication.app.resources.displayMetrics.heightPixels / 7 * 4
        win?.attributes = params
        win?.setBackgroundDrawable(ColorDrawable(0))
        //让BottomSheet的高度和dialog一样
        mBehavior?.peekHeight = params?.height ?: requireActivity().dip(200)
        //默认展开
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {
        fun newInstance(list: ArrayList<Music>, pos: Int): PlayQueueDialog {
            val args = Bundle()
            val fragment = PlayQueueDialog()
            fragment.arguments = args
            fragment.musicList = list
            fragment.pos = pos
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built from the list that newInstance stored; onCreateDialog later attaches it to the
        // RecyclerView.
        mAdapter = QueueAdapter(musicList)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val inflater = LayoutInflater.from(context)
        @SuppressLint("InflateParams") val view = inflater.inflate(R.layout.dialog_playqueue, null)
        recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view_songs)
        tvPlayMode = view.findViewById(R.id.tv_play_mode)
        ivPlayMode = view.findViewById(R.id.iv_play_mode)
        clearAll = view.findViewById(R.id.clear_all)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = mAdapter
        mAdapter?.bindToRecyclerView(recyclerView)
        recyclerView.scrollToPosition(pos)
        initListener()
        dialog.setContentView(view)
        // This must come after the lateinit views are assigned. showSongs uses recyclerView,
        // ivPlayMode and tvPlayMode, and any of them read earlier throws
        // UninitializedPropertyAccessException.
        showSongs(musicList, pos)
        // The parent of the inflated view is the sheet container created by setContentView, so
        // this lookup must follow that call.
        mBehavior = BottomSheetBehavior.from(view.parent as View)
        return dialog
    }

    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    private fun initListener() {
        clearAll.setOnClickListener {
            MaterialDialog.Builder(requireContext())
                    .title(R.string.playlist_queue_clear)
                    .positiveColor(-0xffc4)
                    .negativeColor(-0x333334)
                    .positiveText(R.string.sure)
                    .negativeText(R.string.cancel)
                    .onPositive { dialog, action ->
                        PlayManager.clearQueue()
                        // This is the class's own dismiss override, so after the queue is cleared
                        // the dismiss listener fires and the RxBus subscription is dropped.
                        dismiss()
                    }
                    .onNegative { dialog, which -> dialog.dismiss() }
                    .show()
        }
        if (mAdapter != null) {
            mAdapter?.setOnItemClickListener { adapter, view, i ->
                mAdapter?.notifyDataSetChanged()
                // i is the adapter position, and MediaHelper receives it as the index of the track
                // to play now.
                MediaHelper.getInstance(context).setPlayNow(i)
                dismiss()
            }
        }
        if (mAdapter != null) {
            mAdapter?.setOnItemChildClickListener { adapter, view, i ->
                when (view.id) {
                    // An empty list closes the dialog; otherwise the stored list is loaded into
                    // the adapter again.
                    R.id.iv_more -> if (musicList.size == 0) {
                        dismiss()
                    } else mAdapter?.setNewData(musicList)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        RxBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Closes the dialog window, notifies the listener if one is set, then unregisters from RxBus
     * so no further events redraw the list.
     */
    override fun dismiss() {
        dialog?.dismiss()
        if (listener != null) {
            listener?.onDismiss()
        }
        RxBus.getDefault().unregister(this)
    }

    fun updatePlayMode() {
        // Refreshes the play-mode icon and label from PlayQueueManager's current mode.
        UIUtils.updatePlayMode(requireContext(), ivPlayMode, false)
        tvPlayMode.text = PlayQueueManager.getPlayMode()
    }

    /**
     * Replaces the shown list and scrolls to pos. The empty-queue layout is set only when songs is
     * empty.
     */
    fun showSongs(songs: List<Music>, pos: Int) {
        musicList = songs
        updatePlayMode()
        mAdapter?.setNewData(songs)
        recyclerView.scrollToPosition(pos)
        if (songs.isEmpty()) {
            mAdapter?.setEmptyView(R.layout.view_queue_empty)
        }
    }

    /**
     * Shows the dialog through the activity's support fragment manager under the tag "dialog".
     */
    fun showIt(context: AppCompatActivity) {
        val manager = context.supportFragmentManager
        show(manager, "dialog")
    }

    interface OnDismissListener {
        fun onDismiss()
    }

    fun setOnDismissListener(listenr: OnDismissListener) {
        listener = listenr
    }
}
