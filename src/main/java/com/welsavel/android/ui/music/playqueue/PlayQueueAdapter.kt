/*
 * Binds each Music item of a draggable play-queue list to a row. The row whose id matches the
 * player's current id gets a marker and green text. Each row shows its cover, or a placeholder
 * when the item has none.
 */
package com.welsavel.android.ui.music.playqueue

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welsavel.android.R
import com.welsavel.android.bean.Music
import com.welsavel.android.player.PlayManager
import com.welsavel.android.utils.CoverLoader

class PlayQueueAdapter constructor(musicList: List<Music>) : BaseItemDraggableAdapter<Music, BaseViewHolder>(R.layout.item_play_queue, musicList) {

    override fun convert(helper: BaseViewHolder, item: Music) {
        helper.setText(R.id.tv_title, item.curriculumName)
        helper.setText(R.id.tv_artist, item.managerName)
        // mid is compared as a string with PlayManager.getPlayingId(). Both branches set the
        // marker and both text colors because rows are reused and would otherwise keep the
        // previous item's styling.
        if (PlayManager.getPlayingId() == item.mid.toString()) {
            helper.getView<View>(R.id.v_playing).visibility = View.VISIBLE
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.app_green))
            helper.setTextColor(R.id.tv_artist, ContextCompat.getColor(mContext, R.color.app_green))
        } else {
            helper.getView<View>(R.id.v_playing).setVisibility(View.GONE)
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.black))
            helper.setTextColor(R.id.tv_artist, ContextCompat.getColor(mContext, R.color.grey))
        }

        // Makes iv_more taps reach the adapter's child-click listener.
        helper.addOnClickListener(R.id.iv_more)

        helper.getView<View>(R.id.iv_resource).setVisibility(View.GONE)
        if (item.cover != null) {
            CoverLoader.loadImageView(mContext, item, helper.getView(R.id.iv_cover))
        } else {
            // Clearing Glide's request first stops a pending cover load for a recycled row from
            // replacing the placeholder afterwards.
            Glide.with(mContext.applicationContext).clear(helper.getView<ImageView>(R.id.iv_cover))
            helper.setImageResource(R.id.iv_cover, R.drawable.ph_image)
        }
    }
}
