/*
 * Shows grade names as selectable buttons. The one equal to the current name is highlighted, and
 * taps are reported through the chooseGrade callback set with onClickListener. setChoose changes
 * the highlighted grade and rebinds all rows.
 */
package com.welsavel.android.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.common.GlobalVariable;

import java.util.List;

public class ChooseGradeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts with a fixed grade literal selected, so that grade is highlighted before setChoose is
     * ever called. If no item equals it, nothing is highlighted.
     */
    String name= "初中";
    public ChooseGradeAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    chooseGrade onClick;
    public void onClickListener(chooseGrade onClick)
    {
        this.onClick = onClick;
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name,item);
        // Compared as name.equals(item), so setChoose must not be given null.
        if(name.equals(item)){
            // A logged-in user with role 1 gets the teacher_blue text and the teacher background.
            // Anyone else, including no logged-in user, gets the text_new_red style.
            if(GlobalVariable.getLoginUser()!=null&&GlobalVariable.getLoginUser().getRole()==1){
                helper.setTextColor(R.id.tv_name,mContext.getResources().getColor(R.color.teacher_blue));
                helper.setBackgroundRes(R.id.ll_bg,R.drawable.bg_choose_grade_teacher_h);
            }else{
                helper.setTextColor(R.id.tv_name,mContext.getResources().getColor(R.color.text_new_red));
                helper.setBackgroundRes(R.id.ll_bg,R.drawable.bg_choose_grade_h);
            }
        }else{
            helper.setTextColor(R.id.tv_name,mContext.getResources().getColor(R.color.black_333));
            helper.setBackgroundRes(R.id.ll_bg,R.drawable.bg_choose_grade_n);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the tapped string. The highlight only moves once the receiver calls
                // setChoose with it.
                onClick.onChoose(item);
            }
        });
    }

    public interface chooseGrade{
        void onChoose(String grade);
    }

    public void setChoose(String name)
    {
        this.name = name;
        notifyDataSetChanged();
    }

}
