/*
 * Binds each home button entry as a name label and an image, loaded from the entry's picture URL
 * through GlideUtils.
 */
package com.welsavel.android.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.response.HomeButtonListResponse;
import com.welsavel.android.utils.GlideUtils;

import java.util.List;

public class HomeCategoryButtonListAdapter extends BaseQuickAdapter<HomeButtonListResponse.HomeButtonList, BaseViewHolder> {
    public HomeCategoryButtonListAdapter(Context mContext, List<HomeButtonListResponse.HomeButtonList> mData){
        super(R.layout.adapter_homecategory_buttonlist, mData);
        // Stored in the base adapter's context field, which convert passes to GlideUtils.
        this.mContext =mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeButtonListResponse.HomeButtonList item) {
        holder.setText(R.id.tv_name,item.getName());
        ImageView imageView=holder.getView(R.id.img);
        String path=item.getPicUrl();
        GlideUtils.displayImage(mContext,imageView,path);
    }
}
