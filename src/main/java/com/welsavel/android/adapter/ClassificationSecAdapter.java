/*
 * Renders a sectioned category list. Header rows show a first-level category name and its image,
 * and item rows show the second-level category name wrapped in each ClassificationSectionBean.
 * BaseSectionQuickAdapter calls convertHead for headers and convert for items, using the two
 * layout ids passed to the constructor.
 */
package com.welsavel.android.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.model.ClassificationSectionBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ClassificationSecAdapter extends BaseSectionQuickAdapter<ClassificationSectionBean, BaseViewHolder> {


    public ClassificationSecAdapter(int sectionHeadResId, int layoutResId, List<ClassificationSectionBean> data) {
        super(sectionHeadResId, layoutResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ClassificationSectionBean item) {
        // Only a logged-in user with role 1 recolors the header text to teacher_blue; no other
        // branch sets that color.
        if(GlobalVariable.getLoginUser()!=null&&GlobalVariable.getLoginUser().getRole()==1)
            helper.setTextColor(R.id.tv_sec_name,mContext.getResources().getColor(R.color.teacher_blue));
        helper.setText(R.id.tv_sec_name,item.getFirstClasCategory().getName());
        // With no URL the ImageView shows the default head drawable. A URL that fails to load shows the default
        // head drawable.
        if(!TextUtils.isEmpty(item.getFirstClasCategory().getUrl()))
        {
            Picasso.with(mContext).load(item.getFirstClasCategory().getUrl()).error(R.drawable.ic_default_userhead).into((ImageView) helper.getView(R.id.iv_sec));
        }
        else
        {
            // Cancelling first stops a still-pending Picasso load from an earlier binding of this
            // recycled view from replacing the default image.
            Picasso.with(mContext).cancelRequest((ImageView) helper.getView(R.id.iv_sec));
            ((ImageView) helper.getView(R.id.iv_sec)).setImageResource(R.drawable.ic_default_userhead);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassificationSectionBean item) {
        // item.t is the payload wrapped by a non-header section entry, and its second category
        // supplies the name.
        helper.setText(R.id.tv_classify_name,item.t.getSecondCategoryBean().getName());
    }
}
