/*
 * Binds album cards like the general album list but with one badge rule: VIP albums get ic_vip and
 * all others a cleared image. The class and school flags are not checked.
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

public class AlumbSchoolListAdapter extends BaseQuickAdapter<AlumbBean, BaseViewHolder> {
    private boolean isSchool = false;

    public AlumbSchoolListAdapter(Context mContext, List<AlumbBean> data) {
        super(R.layout.layout_alumb_list_item, data);
        this.mContext = mContext;
    }

    public void setSchool(boolean isSchool) {
        this.isSchool = isSchool;
    }

    @Override
    protected void convert(BaseViewHolder helper, AlumbBean item) {
        // A null VIP flag counts as non-VIP. Resource 0 clears a badge left by a recycled row.
        if (item.getIsVip() != null && item.getIsVip() == 1) {
            helper.setImageResource(R.id.img, R.mipmap.ic_vip);
        } else {
            helper.setImageResource(R.id.img, 0);
        }
        // A showOpenNum of 1 hides the play count and its icon. Visibility is set in both branches
        // so that a recycled row does not keep a hidden count.
        if (item.getShowOpenNum() == 1) {
            helper.getView(R.id.play_count).setVisibility(View.GONE);
            helper.getView(R.id.img_playcount).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.play_count).setVisibility(View.VISIBLE);
            helper.getView(R.id.img_playcount).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.alumb_name, item.getTitle());
        helper.setText(R.id.alumb_desc, item.getIntroduce());
        helper.setText(R.id.play_count, item.getOpenAmount() + "次");
        helper.setText(R.id.period_num, item.getCurriculumAmount() + "集");
        helper.setText(R.id.author, item.getManagerName());
        GlideUtils.displayImage(mContext, (ImageView) helper.getView(R.id.icon), item.getCoverUrl());
    }
}
