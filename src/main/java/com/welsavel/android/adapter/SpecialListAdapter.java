/*
 * Binds album cards showing title, introduction, play count, episode count, author, and a cover
 * image loaded through GlideUtils. Two item flags and the isSchool setting control the visibility
 * of a school badge and of the play count with its icon.
 */
package com.welsavel.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.model.AlumbBean;
import com.welsavel.android.utils.GlideUtils;

import java.util.List;

public class SpecialListAdapter extends BaseQuickAdapter<AlumbBean, BaseViewHolder> {

    /**
     * When true, the school badge stays hidden on every card, whatever the album's flag says.
     */
    private boolean isSchool = false;

    public SpecialListAdapter(Context mContext, List<AlumbBean> list) {
        super(R.layout.layout_special_alumb_list_item, list);
        this.mContext = mContext;
    }

    public void setSchool(boolean school) {
        isSchool = school;
    }

    @Override
    protected void convert(BaseViewHolder helper, AlumbBean item) {
        // The badge shows only when the album flag equals 1 and isSchool is false. Both branches
        // set visibility because holders are reused.
        if (item.getIsSchoolAlbum() == 1 && !isSchool) {
            helper.getView(R.id.tv_school_img).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_school_img).setVisibility(View.GONE);
        }

        // A showOpenNum of 1 hides the play count and its icon; any other value, including 0,
        // shows them.
        if (item.getShowOpenNum() == 1) {
            helper.getView(R.id.play_count).setVisibility(View.GONE);
            helper.getView(R.id.img_playcount).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.play_count).setVisibility(View.VISIBLE);
            helper.getView(R.id.img_playcount).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.alumb_name, item.getTitle())
                .setText(R.id.alumb_desc, item.getIntroduce())
                .setText(R.id.play_count, item.getOpenAmount() + "次")
                .setText(R.id.period_num, item.getCurriculumAmount() + "集")
                .setText(R.id.author, item.getManagerName());
        ImageView coverImg = helper.getView(R.id.icon);
        GlideUtils.displayImage(mContext, coverImg, item.getCoverUrl());
    }
}
