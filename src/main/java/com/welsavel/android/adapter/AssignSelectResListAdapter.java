/*
 * Lists resources to pick for an assignment, numbering rows from 1 and marking each item found in
 * the selectedMusic list passed by the caller.
 */
package com.welsavel.android.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.bean.Music;

import java.util.List;

public class AssignSelectResListAdapter extends BaseQuickAdapter<Music, BaseViewHolder> {

    /**
     * The caller's list reference is stored, so changes to it show on the next bind. Membership
     * uses List.contains and so follows Music's equals.
     */
    private List<Music> selectedMusic;

    public AssignSelectResListAdapter(Context mContext, List<Music> data, List<Music> selectedMusic) {
        super(R.layout.item_assign_select_res, data);
        this.mContext = mContext;
        this.selectedMusic = selectedMusic;
    }

    @Override
    protected void convert(BaseViewHolder helper, Music item) {
        helper.setText(R.id.unit_name, item.getCurriculumName());
        helper.setText(R.id.index, helper.getAdapterPosition() + 1 + "");
        if (selectedMusic.contains(item)) {
            helper.setImageResource(R.id.selected, R.drawable.teacher_selected);
        } else {
            helper.setImageResource(R.id.selected, R.drawable.teacher_normal);
        }
    }
}
