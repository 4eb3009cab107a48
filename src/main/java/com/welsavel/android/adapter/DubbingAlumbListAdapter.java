/*
 * Fills each dubbing album row with its title, intro, episode count with a 集 suffix and author,
 * then loads the cover URL through GlideUtils using the context stored in the constructor.
 */
package com.welsavel.android.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.model.AlumbBean;
import com.welsavel.android.utils.GlideUtils;

import java.util.List;

public class DubbingAlumbListAdapter extends BaseQuickAdapter<AlumbBean, BaseViewHolder> {

    private boolean isSchool = false;

    public DubbingAlumbListAdapter(Context mContext, List<AlumbBean> list) {
        super(R.layout.layout_dubbing_alumb_list_item, list);
        this.mContext = mContext;
    }


   /**
    * Only stores the flag; it does not trigger a redraw of any row.
    */
   public void  setSchool(boolean isSchool){
       this.isSchool = isSchool;
   }

    @Override
    protected void convert(BaseViewHolder holder, AlumbBean item) {

        holder.setText(R.id.alumb_name,item.getTitle())
        .setText(R.id.alumb_desc,item.getIntroduce())
                .setText(R.id.period_num,item.getCurriculumAmount()+"集")
                .setText(R.id.author,item.getManagerName());

        // The icon view is cast to ImageView, so the layout's icon id must be an ImageView.
        GlideUtils.displayImage(mContext, (ImageView) holder.getView(R.id.icon), item.getCoverUrl());
    }
}
