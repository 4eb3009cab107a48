/*
 * Shows ClassListen entries with their title and a cover image loaded through GlideUtils, reusing
 * the home recommend list item layout.
 */
package com.welsavel.android.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.response.ClassListenResponse;
import com.welsavel.android.utils.GlideUtils;

import java.util.List;

public class ClassListenListAdapter extends BaseQuickAdapter<ClassListenResponse.ClassListen,BaseViewHolder> {

    public ClassListenListAdapter(Context context,List<ClassListenResponse.ClassListen> data) {
        super(R.layout.layout_home_recommend_list_item,data);
        // mContext is assigned from the argument here instead of being left to the base class, and
        // convert hands it to GlideUtils for image loading.
        this.mContext=context;
    }


    @Override
    protected void convert(BaseViewHolder helper, ClassListenResponse.ClassListen item) {
        helper.setText(R.id.name,item.getTitle());
        GlideUtils.displayImage(mContext, (ImageView) helper.getView(R.id.icon), item.getCoverUrl(),10);
    }
}
