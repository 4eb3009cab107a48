/*
 * Lists downloadable tracks with their name and sort number, and marks each row selected or
 * unselected by whether the track is in a selection list owned by the caller.
 */
package com.welsavel.android.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.bean.Music;

import java.util.List;

public class DownloadListAdapter extends BaseQuickAdapter<Music, BaseViewHolder> {
    /**
     * This adapter only reads the list; marks change only when rows are rebound after the caller
     * edits it. contains uses Music's equals.
     */
    private List<Music> selectedMusic;

    public DownloadListAdapter(Context mContext, List<Music> data, List<Music> selectedMusic) {
        super(R.layout.layout_download_list_item, data);
        this.mContext = mContext;
        this.selectedMusic = selectedMusic;
    }

    @Override
    protected void convert(BaseViewHolder helper, Music item) {
        helper.setText(R.id.unit_name, item.getCurriculumName());
        // Appending an empty string turns the sort number into text before it is set.
        helper.setText(R.id.index, item.getSortNum() + "");
        if (selectedMusic.contains(item)) {
            helper.setImageResource(R.id.selected, R.drawable.teacher_selected);
        } else {
            helper.setImageResource(R.id.selected, R.drawable.teacher_normal);
        }
    }

}
