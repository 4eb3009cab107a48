/*
 * Renders discovery sections: each row shows a section name and a three-column grid of its
 * subtypes through a nested DiscoveryContentAdapter. Clicks that the inner adapter reports through
 * its OnclickVip callback are forwarded to this adapter's listener. setListener therefore has to
 * be called before a user taps a restricted tile.
 */
package com.welsavel.android.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.response.SpeckTypeResponse;

import java.util.List;

public class DiscoveryAdapter extends BaseQuickAdapter<SpeckTypeResponse.RowsBean, BaseViewHolder> {
    private OnclickVip listener;

    public DiscoveryAdapter(int layoutResId, List<SpeckTypeResponse.RowsBean> data) {
        super(layoutResId, data);
    }

    public void setListener(OnclickVip listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpeckTypeResponse.RowsBean item) {
        helper.setText(R.id.tv_sec_name, item.getName());

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);

        // A new inner adapter and grid manager are built on every bind, so a recycled row shows
        // the current section's subtypes.
        DiscoveryContentAdapter discoveryContentAdapter = new DiscoveryContentAdapter(R.layout.item_discovery_content, item.getSonTypes());
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);// 布局管理器。
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(discoveryContentAdapter);
        discoveryContentAdapter.setListener(new DiscoveryContentAdapter.OnclickVip() {
            @Override
            public void onClick() {
                // The field is read when the click happens, not when the row is bound, so a later
                // setListener call still takes effect.
                listener.onClick();
            }
        });

    }

    public interface OnclickVip {
        void onClick();
    }
}
