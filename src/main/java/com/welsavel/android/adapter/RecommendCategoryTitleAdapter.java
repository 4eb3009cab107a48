/*
 * Renders album category tags. The tag whose name matches the selected name gets the highlight
 * color and a visible indicator, and every other tag is grey with the indicator gone. Taps are
 * passed to the OnTagClickListener, and the caller marks the new selection through setChecked.
 */
package com.welsavel.android.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.response.RecommendCategoryResponse;

import java.util.List;

public class RecommendCategoryTitleAdapter extends BaseQuickAdapter<RecommendCategoryResponse.AlbumTypes, BaseViewHolder> {
    OnTagClickListener onClick;
    /**
     * Name of the selected tag. It starts empty, so no tag matches unless an album type's name is
     * itself empty.
     */
    String name = "";

    public RecommendCategoryTitleAdapter(int layoutResId, List<RecommendCategoryResponse.AlbumTypes> data) {
        super(layoutResId, data);

    }

    public void onClickListener(OnTagClickListener onClick) {
        this.onClick = onClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendCategoryResponse.AlbumTypes item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        View view = helper.getView(R.id.view);
        tv_name.setText(item.getName());
        if (name.equals(item.getName())) {
            tv_name.setTextColor(Color.parseColor("#EA5B24"));
            view.setVisibility(View.VISIBLE);
        } else {
            tv_name.setTextColor(Color.parseColor("#333333"));
            view.setVisibility(View.GONE);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the listener at tap time, so onClickListener must have been called before
                // any tap.
                onClick.onTagClick(item);
            }
        });
    }

    public interface OnTagClickListener {
        void onTagClick(RecommendCategoryResponse.AlbumTypes item);
    }

    public void setChecked(String name){
        // Rebinds every row, because both the old and the new selected tag must change appearance.
        this.name = name;
        notifyDataSetChanged();
    }
}
