/*
 * Shows the list of in-progress downloads in a RecyclerView. On setup it registers itself with
 * TasksManager through a weak reference, then loads the list from DownloadLoader on a background
 * thread and hands it to the UI thread. Later refreshes come from two places:
 * postNotifyDataChanged, which redraws on the UI thread, and a handler message that reloads the
 * list. The adapter is built once and then reused with replaced data.
 */
package com.welsavel.android.ui.fragment.download

import android.os.Bundle
import android.os.Message
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsavel.android.R
import com.welsavel.android.adapter.TaskItemAdapter
import com.welsavel.android.bean.TasksManagerModel
import com.welsavel.android.listener.DownloadLoader
import com.welsavel.android.manager.TasksManager
import me.hz.framework.base.BaseFragment
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import java.lang.ref.WeakReference

class DownloadingFragment : BaseFragment() {
    var recyclerView: RecyclerView? = null
    private var mAdapter: TaskItemAdapter? = null

    companion object {
        fun newInstance(): DownloadingFragment {
            val args = Bundle()

            val fragment = DownloadingFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initViewAndData() {
        recyclerView = bindingView.findViewById<RecyclerView>(R.id.recyclerView)
        // The weak reference lets TasksManager hold this fragment without keeping it alive after
        // it is destroyed.
        TasksManager.onCreate(WeakReference(this))

        doAsync {
            val list = DownloadLoader.getDownloadingList()
            uiThread {
                showDownloadList(list)
            }
        }
    }

    override fun setContent(): Int {
        return R.layout.fragment_recyclerview_notoolbar
    }

    fun postNotifyDataChanged() {
        // activity is null once the fragment is detached, and in that case nothing is redrawn.
        activity?.runOnUiThread {
            mAdapter?.notifyDataSetChanged()
        }
    }

    fun showDownloadList(modelList: List<TasksManagerModel>) {
        updateDownLoadList(modelList)
    }

    private fun updateDownLoadList(list: List<TasksManagerModel>) {
        // The first call builds the adapter with the list as given and hands it the fragment's
        // handler. Every later call keeps only the entries whose finish flag is false, so a
        // completed task drops out on the next refresh.
        if (mAdapter == null) {
            mAdapter = TaskItemAdapter(context, list, mHandler)
            recyclerView?.layoutManager = LinearLayoutManager(context)
            recyclerView?.adapter = mAdapter
        } else {
            val new = list.filter { !it.finish }
            mAdapter?.models = new
            mAdapter?.notifyDataSetChanged()
        }
    }

    override fun handleMessage(message: Message): Boolean {
        when (message.what) {
            1001 -> {
                // Message code 1001 reloads the list on the thread that handles the message. Every
                // code, 1001 included, is then passed on to the base handler.
                val list = DownloadLoader.getDownloadingList()
                showDownloadList(list)
            }
        }
        return super.handleMessage(message)
    }
}
