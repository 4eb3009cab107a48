/*
 * Renders each phonetic category as a titled row that holds its own vertical list of entries. For
 * every bound row, convert builds a fresh PhoneticTypeContentAdapter over the category's rows and
 * installs it in the nested RecyclerView. The VIP click callback set through setListener is
 * forwarded from each nested adapter to this adapter's listener.
 */
package com.welsavel.android.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.model.PhoneticTypeBean;

import java.util.List;

public class PhoneticTypeAdapter extends BaseQuickAdapter<PhoneticTypeBean, BaseViewHolder> {

    public PhoneticTypeAdapter(Context mContext, List<PhoneticTypeBean> list) {
        super(R.layout.adapter_phonetic_type, list);
        this.mContext = mContext;
    }

    public interface OnclickVip {//处理vip点击逻辑
        void onClick();
    }

    /**
     * The field uses the content adapter's interface type so it can be called from each nested
     * adapter's callback. It is read only when a nested click fires, so setListener must be called
     * before that.
     */
    private PhoneticTypeContentAdapter.OnclickVip listener;

    public void setListener(PhoneticTypeContentAdapter.OnclickVip listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneticTypeBean item) {

        helper.setText(R.id.tv_typename, item.getTitle());
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // Each bind replaces the nested layout manager and adapter, so a recycled row shows only
        // the current category's rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        PhoneticTypeContentAdapter adapter = new PhoneticTypeContentAdapter(R.layout.adapter_phonetic_type_content, item.getRows());
        adapter.setListener(new PhoneticTypeContentAdapter.OnclickVip() {
            @Override
            public void onClick() {
                listener.onClick();
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
