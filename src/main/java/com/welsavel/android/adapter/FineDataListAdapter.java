/*
 * Renders featured album rows on the home list: a VIP badge, an optional play count, the title,
 * intro, episode count and cover. Tapping anywhere on a row opens AlumbDetailActivity for that
 * album.
 */
package com.welsavel.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.model.AlumbBean;
import com.welsavel.android.ui.alumb.AlumbDetailActivity;
import com.welsavel.android.utils.GlideUtils;

import java.util.List;

/**
 * 精品数据列表适配器
 */
public class FineDataListAdapter extends BaseQuickAdapter<AlumbBean, BaseViewHolder> {

    public FineDataListAdapter(Context mContext, List<AlumbBean> list) {
        super(R.layout.layout_home_fine_list_item, list);
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder helper, final AlumbBean item) {
        //  true 是vip 显示vip图标
        if (item.getIsVip()!=null&&item.getIsVip()==1) {
            // Any value other than a non-null 1 clears the badge, since resource 0 leaves the
            // ImageView with no drawable; recycled rows need this reset.
            helper.setImageResource(R.id.img, R.mipmap.ic_vip);
        } else {
            helper.setImageResource(R.id.img, 0);
        }
        // A value of 1 hides the play count and its icon; any other value shows them.
        if (item.getShowOpenNum()==1){
            helper.getView(R.id.tv_fine_text_click).setVisibility(View.GONE);
            helper.getView(R.id.img_playcount).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.tv_fine_text_click).setVisibility(View.VISIBLE);
            helper.getView(R.id.img_playcount).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_fine_name,item.getTitle())
                .setText(R.id.tv_fine_text_click,item.getOpenAmount()+"次")
                .setText(R.id.tv_fine_introduction,item.getIntroduce())
                .setText(R.id.tv_fine_number,item.getCurriculumAmount()+"集");
        GlideUtils.displayImage(mContext, (ImageView) helper.getView(R.id.iv_fine), item.getCoverUrl());

        // A new listener is set on every bind, so the click uses this row's item rather than the
        // item the recycled view showed before.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AlumbDetailActivity.class);
                // The empty-string concatenation turns the id into a String, which is passed under
                // the "_id" key.
                intent.putExtra("_id", "" + item.getId());
                mContext.startActivity(intent);
            }

        });

    }
}
