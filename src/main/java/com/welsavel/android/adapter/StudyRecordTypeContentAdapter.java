/*
 * Shows sub-type tags as text items and highlights the tag whose name matches the checked name.
 * setCheckTag stores that name and redraws the whole list. Item clicks are passed on to a tag
 * listener registered through onClickListener.
 */
package com.welsavel.android.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.response.SpeakRecordTypeResponse;
import com.welsavel.android.common.GlobalVariable;

import java.util.List;

public class StudyRecordTypeContentAdapter extends BaseQuickAdapter<SpeakRecordTypeResponse.RowsBean.SonTypes, BaseViewHolder> {
    OnTagClickListener onClick;

    /**
     * Compared with each tag's name using equals, so only an exact, case-sensitive match is
     * highlighted.
     */
    String name ="";

    public StudyRecordTypeContentAdapter(int layoutResId, List<SpeakRecordTypeResponse.RowsBean.SonTypes> data) {
        super(layoutResId, data);
    }

    public void onClickListener(OnTagClickListener onClick){
        this.onClick =onClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SpeakRecordTypeResponse.RowsBean.SonTypes item) {
        TextView tv = helper.getView(R.id.tv_content);
        tv.setText(item.getName());
        // The highlight uses a fixed colour, which changes to teacher_blue when a user is logged
        // in and that user's role is 1. Every other tag gets the plain grey colour.
        if (item.getName().equals(name)){
            tv.setTextColor(Color.parseColor("#EA5B24"));
            if (GlobalVariable.getLoginUser() != null){
                if (GlobalVariable.getLoginUser().getRole() == 1){
                    tv.setTextColor(mContext.getResources().getColor(R.color.teacher_blue));
                }
            }
        }else{
            tv.setTextColor(Color.parseColor("#666666"));
        }

        // Tapping a tag hands the bound item to the registered listener, so call onClickListener
        // before the list can be tapped.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.onTagClick(item);
            }
        });
    }

    public void setCheckTag(String name){
        this.name =name;
        // notifyDataSetChanged rebinds every row, which clears the old highlight and applies the
        // new one.
        notifyDataSetChanged();
    }


    public interface OnTagClickListener{
        void onTagClick(SpeakRecordTypeResponse.RowsBean.SonTypes tags);
    }
}
