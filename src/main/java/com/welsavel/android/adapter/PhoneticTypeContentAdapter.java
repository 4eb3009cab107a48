/*
 * Lists the entries of one phonetic category, showing one title per row. Tapping an entry opens
 * PhoneticListActivity, passing the entry's title under "titlename" and its type id under "type".
 * A divider view separates rows and is hidden on the last one. notVip reads the stored account
 * status code from shared preferences.
 */
package com.welsavel.android.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.model.PhoneticTypeBean;
import com.welsavel.android.ui.discovery.PhoneticListActivity;
import com.vondear.rxtool.RxSPTool;

import java.util.ArrayList;
import java.util.List;

public class PhoneticTypeContentAdapter extends BaseQuickAdapter<PhoneticTypeBean.PhoneticType, BaseViewHolder> {

    /**
     * Holds the same list reference that the constructor hands to the base adapter as its data.
     */
    List<PhoneticTypeBean.PhoneticType> data = new ArrayList<>();

    public PhoneticTypeContentAdapter(int layoutResId, List<PhoneticTypeBean.PhoneticType> data) {
        super(layoutResId, data);
        this.data = data;
    }

    public interface OnclickVip {//处理vip点击逻辑
        void onClick();
    }

    private OnclickVip listener;

    public void setListener(OnclickVip listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PhoneticTypeBean.PhoneticType item) {

        helper.setText(R.id.tv_typename, item.getTitle());
        // Compares the holder's position with the last index of the adapter data; with three
        // entries, only position 2 hides the divider.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setGone(R.id.view, false);
        } else {
            helper.setGone(R.id.view, true);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PhoneticListActivity.class);
                intent.putExtra("titlename", item.getTitle());
                intent.putExtra("type", item.getTypeId());
                mContext.startActivity(intent);
            }
        });
    }

    public boolean notVip() {
        // Status codes 2 and 4 count as non-VIP, and any other stored value makes this return
        // false.
        int role = RxSPTool.getInt(mContext, "accountStatusCode");
        if (role == 2) {
            return true;
        }
        if (role == 4) {
            return true;
        }
        return false;
    }


}
