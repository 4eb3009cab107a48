/*
 * Binds album entries to list rows, filling each row's title, introduction, episode count, manager
 * name and a cover image loaded through GlideUtils. It also shows a school badge on school albums,
 * which setSchool can suppress for the whole list.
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

public class OralAlumbListAdapter extends BaseQuickAdapter<AlumbBean, BaseViewHolder> {

    /**
     * When true, no row shows the school badge, whatever the album's own flag says.
     */
    private boolean isSchool = false;

    public OralAlumbListAdapter(Context mContext, List<AlumbBean> date) {
        super(R.layout.layout_oral_alumb_list_item, date);
        this.mContext = mContext;
    }

    /**
     * Doesn't call notifyDataSetChanged, so the new value reaches only rows bound after this call.
     */
    public void setSchool( boolean isSchool){
        this.isSchool = isSchool;
    }

    @Override
    protected void convert(BaseViewHolder holder, AlumbBean item) {
        // The badge shows only when the flag is 1 and isSchool is false. Any other case sets GONE
        // explicitly, so a recycled row never keeps a badge from an earlier album.
        if (item.getIsSchoolAlbum() == 1  && isSchool == false){
            holder.getView(R.id.tv_school_img).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_school_img).setVisibility(View.GONE);
        }
        holder.setText(R.id.alumb_name, item.getTitle());
        holder.setText(R.id.alumb_desc, item.getIntroduce());
        holder.setText(R.id.period_num, item.getCurriculumAmount() + "集");
        holder.setText(R.id.author, item.getManagerName());
        GlideUtils.displayImage(mContext, (ImageView) holder.getView(R.id.icon), item.getCoverUrl());
    }

}
