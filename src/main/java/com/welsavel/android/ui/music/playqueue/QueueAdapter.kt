/*
 * Binds queue rows with the title and album text, and colours the row whose curriculumName equals
 * the name of MediaHelper's current track.
 */
package com.welsavel.android.ui.music.playqueue

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welsavel.android.R
import com.welsavel.android.bean.Music
import com.welsavel.android.ui.player.MediaHelper

class QueueAdapter constructor(musicList: List<Music>) : BaseQuickAdapter<Music, BaseViewHolder>(R.layout.item_queue, musicList) {

    override fun convert(helper: BaseViewHolder, item: Music) {
        helper.setText(R.id.tv_title, item.curriculumName)
        helper.setText(R.id.tv_artist, "专辑名：" + item.albumName)
        // Routes iv_more taps to the child-click listener that PlayQueueDialog sets.
        helper.addOnClickListener(R.id.iv_more)
        // The match is by name and case-sensitive, so every row that shares the current title is
        // coloured. Both branches set colours because rows are reused.
        if (MediaHelper.getInstance(mContext).music.curriculumName.equals(
                item.curriculumName, ignoreCase = false)) {
            helper.setTextColor(R.id.tv_title, Color.parseColor("#0091EA"))
            helper.setTextColor(R.id.tv_artist, Color.parseColor("#0091EA"))
        } else {
            helper.setTextColor(R.id.tv_title, Color.parseColor("#666666"))
            helper.setTextColor(R.id.tv_artist, Color.parseColor("#666666"))
        }
    }
}
