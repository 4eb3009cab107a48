/*
 * Renders each AlumbBean in a ranking list with its title and position number, gives ranks 1–3
 * their own number background, white text and a visible rank image, and opens AlumbDetailActivity
 * with the item's id when the row is tapped.
 */
package com.welsavel.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.model.AlumbBean;
import com.welsavel.android.ui.alumb.AlumbDetailActivity;

import java.util.List;

public class WeekRankItemListAdapter extends BaseQuickAdapter<AlumbBean, BaseViewHolder> {

    public WeekRankItemListAdapter(Context context, List<AlumbBean> list) {
        super(R.layout.adapter_weekrank_item, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AlumbBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_num, item.getPos() + "");
        // White background and peach text are set first as the default for every row, so a
        // recycled row that showed a top-three rank loses that styling; cases 1–3 then override
        // both.
        helper.setBackgroundColor(R.id.tv_num, Color.parseColor("#ffffff"));
        helper.setTextColor(R.id.tv_num, Color.parseColor("#" + "FAB79D"));
        switch (item.getPos()) {
            case 1:
                // For the top three ranks setGone(..., true) shows the rank image; the default
                // branch hides it.
                helper.setGone(R.id.img_rank, true);
                helper.setBackgroundRes(R.id.tv_num,R.drawable.bg_weekrank1);
                helper.setTextColor(R.id.tv_num, Color.parseColor("#" + "ffffff"));
                break;
            case 2:
                helper.setGone(R.id.img_rank, true);
                helper.setBackgroundRes(R.id.tv_num,R.drawable.bg_weekrank2);
                helper.setTextColor(R.id.tv_num, Color.parseColor("#" + "ffffff"));
                break;
            case 3:
                helper.setGone(R.id.img_rank, true);
                helper.setBackgroundRes(R.id.tv_num,R.drawable.bg_weekrank3);
                helper.setTextColor(R.id.tv_num, Color.parseColor("#" + "ffffff"));
                break;
            // Any position other than 1, 2 or 3, including 0 or a negative value, hides the rank
            // image and keeps the default white background and peach text.
            default:
                helper.setGone(R.id.img_rank, false);
                break;
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AlumbDetailActivity.class);
                // The id is passed as a string under the key "_id", so the detail screen has to
                // read it as a string extra.
                intent.putExtra("_id", item.getId() + "");
                // The launch uses the context handed to the constructor, which the group adapter
                // passes in as its own context.
                mContext.startActivity(intent);
            }
        });
    }
}
