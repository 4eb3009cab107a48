/*
 * Lists subtype names as category labels and colors each label teacher_blue when the logged-in
 * user's role is 1.
 */
package com.welsavel.android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.response.SpeckTypeResponse;
import com.welsavel.android.common.GlobalVariable;

import java.util.List;

public class DiscoveryTitleListAdapter extends BaseQuickAdapter<SpeckTypeResponse.RowsBean.SonTypes, BaseViewHolder> {
    public DiscoveryTitleListAdapter(List<SpeckTypeResponse.RowsBean.SonTypes> data) {
        super(R.layout.layout_discovery_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpeckTypeResponse.RowsBean.SonTypes item) {
        helper.setText(R.id.category_name, item.getName());

        // getLoginUser is checked for null before getRole is called; other roles keep the layout's
        // label color.
        if (GlobalVariable.getLoginUser() != null && GlobalVariable.getLoginUser().getRole() == 1) {
            helper.setTextColor(R.id.category_name, mContext.getResources().getColor(R.color.teacher_blue));

        }
    }
}
