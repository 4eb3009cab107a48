/*
 * Binds album cards: a badge image chosen from the class, school and VIP flags, an optional play
 * count, the title, introduction, episode count, author name, and a cover loaded through
 * GlideUtils.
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

public class AlumbListAdapter extends BaseQuickAdapter<AlumbBean, BaseViewHolder> {
    private boolean isSchool = false;

    public AlumbListAdapter(Context mContext, List<AlumbBean> data) {
        super(R.layout.layout_alumb_list_item, data);
        this.mContext = mContext;
    }

    public void setSchool(boolean isSchool) {
        this.isSchool = isSchool;
    }

    @Override
    protected void convert(BaseViewHolder helper, AlumbBean item) {

        // Class albums take precedence over school albums, and VIP changes the badge within each
        // case. Class+VIP gives ic_all_class, school+VIP gives ic_all, and neither+VIP gives
        // ic_vip. A null flag counts as not set.
        if (item.getIsClassAlbum() != null && item.getIsClassAlbum() == 1) {
            if (item.getIsVip() != null && item.getIsVip() == 1) {
                helper.setImageResource(R.id.img, R.mipmap.ic_all_class);
            } else {
                helper.setImageResource(R.id.img, R.mipmap.ic_class);
            }
        } else if (item.getIsSchoolAlbum() != null && item.getIsSchoolAlbum() == 1) {
            if (item.getIsVip() != null && item.getIsVip() == 1) {
                helper.setImageResource(R.id.img, R.mipmap.ic_all);
            } else {
                helper.setImageResource(R.id.img, R.mipmap.ic_school);
            }
        } else {
            if (item.getIsVip() != null && item.getIsVip() == 1) {
                helper.setImageResource(R.id.img, R.mipmap.ic_vip);
            } else {
                // Resource id 0 clears any badge left by a recycled row.
                helper.setImageResource(R.id.img, 0);
            }
        }

        // A showOpenNum of 1 hides the count and its icon, and any other value shows them. Both
        // branches set visibility, so a recycled row does not keep the previous state.
        if (item.getShowOpenNum() == 1) {
            helper.getView(R.id.play_count).setVisibility(View.GONE);
            helper.getView(R.id.img_playcount).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.play_count).setVisibility(View.VISIBLE);
            helper.getView(R.id.img_playcount).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.alumb_name, item.getTitle());
        helper.setText(R.id.alumb_desc, item.getIntroduce());
        // Counts get unit suffixes: 12 opens shows "12次" and 8 episodes shows "8集".
        helper.setText(R.id.play_count, item.getOpenAmount() + "次");
        helper.setText(R.id.period_num, item.getCurriculumAmount() + "集");
        helper.setText(R.id.author, item.getManagerName());
        GlideUtils.displayImage(mContext, (ImageView) helper.getView(R.id.icon), item.getCoverUrl());
    }
}
