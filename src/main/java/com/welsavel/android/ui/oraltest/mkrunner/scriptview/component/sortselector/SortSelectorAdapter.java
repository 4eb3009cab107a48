/*
 * Shows each SortBean as a row and numbers the rows in the order the user taps them. A tap on an
 * unnumbered row gives it the next number. A tap on a numbered row clears it and closes the gap by
 * shifting every higher number down by one. The adapter edits the beans in the list it was given,
 * so the caller's list changes too. It then sends the listener a sorted copy and redraws every
 * row.
 */
package com.welsavel.android.ui.oraltest.mkrunner.scriptview.component.sortselector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsavel.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 排序Adapter
 *
 */
class SortSelectorAdapter extends RecyclerView.Adapter<SortSelectorAdapter.MyViewHolder> {

    private Context mContext;
    private List<SortBean> mDataList;
    private OnSortChangedListener mListener;
    /**
     * Count of currently selected rows; the next row selected gets this count plus one. It starts
     * at 0 for each new adapter.
     */
    private int mSelectorCount;

    SortSelectorAdapter(Context context, List<SortBean> mList, OnSortChangedListener l) {
        this.mContext = context;
        this.mDataList = mList;
        this.mListener = l;
    }

    @Override
    public SortSelectorAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mItemView = LayoutInflater.from(mContext).inflate(R.layout.mokao_sort_selector_item, null);
        return new MyViewHolder(mItemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.nameTV.setText(mDataList.get(position).content);
        // Only a positive number is shown, on the selected background; anything else gives an
        // empty badge on the unselected background.
        if (mDataList.get(position).sortNumber > 0) {
            holder.numberTV.setText("" + mDataList.get(position).sortNumber);
            holder.numberTV.setBackgroundResource(R.drawable.mokao_sort_selector_sel);
        } else {
            holder.numberTV.setText("");
            holder.numberTV.setBackgroundResource(R.drawable.mokao_sort_selector_nor);
        }
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isSelect = mDataList.get(position).isSelected;
                mDataList.get(position).isSelected = !isSelect;
                // Deselect case: with A=1, B=2, C=3 and B tapped, C drops to 2, the count falls to
                // 2 and B becomes -1, leaving A=1 and C=2.
                if (isSelect) {
                    for (int i = 0; i < mDataList.size(); i++) {
                        if (position != i) {
                            // Compares against the tapped row's old number, which is why that
                            // number is reset to -1 only after this loop.
                            if (mDataList.get(i).sortNumber > mDataList.get(position).sortNumber) {
                                mDataList.get(i).sortNumber -= 1;
                            }
                        }
                    }
                    mSelectorCount--;
                    mDataList.get(position).sortNumber = -1;
                } else {
                    mSelectorCount++;
                    mDataList.get(position).sortNumber = mSelectorCount;
                }
                if (mListener != null) {
                    // Sorts a copy so the row order of mDataList stays as given.
                    List<SortBean> mList = new ArrayList<>();
                    mList.addAll(mDataList);
                    Collections.sort(mList);
                    mListener.onChanged(mList);
                }
                // Full refresh, because a deselect can renumber many rows.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView nameTV, numberTV;
        RelativeLayout parentView;

        MyViewHolder(View itemView) {
            super(itemView);
            nameTV = itemView.findViewById(R.id.view_item_multi_selector_content);
            numberTV = itemView.findViewById(R.id.view_item_multi_selector_num);
            parentView = itemView.findViewById(R.id.view_item_multi_selector_parent);
        }
    }

}
