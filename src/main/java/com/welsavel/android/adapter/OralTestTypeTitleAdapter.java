/*
 * Renders section titles as selectable tabs, with one tab highlighted in orange with an underline
 * view when its title equals the name given to setChecked. Each row tap is forwarded with its
 * SectionResult to the listener registered through onClickListener.
 */
package com.welsavel.android.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.SectionResult;

import java.util.List;

public class OralTestTypeTitleAdapter extends BaseQuickAdapter<SectionResult, BaseViewHolder> {

    /**
     * Title of the selected tab. The initial empty string highlights only a section whose title is
     * also empty.
     */
    String name = "";
    OnTagClickListener onClick;

    public OralTestTypeTitleAdapter(int layoutResId, List<SectionResult> list) {
        super(layoutResId, list);
    }

    /**
     * Must be called before any row is tapped, because the click handler calls onTagClick on this
     * field without a check.
     */
    public void onClickListener(OnTagClickListener onClick) {
        this.onClick = onClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionResult item) {
        TextView tv = (TextView) helper.getView(R.id.tv_name);
        View view = helper.getView(R.id.view);
        tv.setText(item.title);
        // Compares by string equality, so two sections with the same title are both highlighted.
        if(name.equals(item.title)){
            tv.setTextColor(Color.parseColor("#EA5B24"));
            view.setVisibility(View.VISIBLE);
        }else {
            tv.setTextColor(Color.parseColor("#333333"));
            view.setVisibility(View.GONE);
        }

        // A new listener is set on every bind. The item it captures is the one bound to the
        // holder, so recycled rows report their current section.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.onTagClick(item);
            }
        });

    }

    /**
     * Rebinds all rows so the old tab loses its highlight and the new one gains it.
     */
    public void setChecked(String name){
        this.name = name;
        notifyDataSetChanged();
    }

    public interface OnTagClickListener{
        void onTagClick(SectionResult item);
    }
}
