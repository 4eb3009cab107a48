/*
 * Shows a list of study-record entries, each with an icon, a title and a description, and tints
 * every icon with one fixed colour. RecordItem carries a target class next to the display data,
 * but the adapter starts nothing itself. Taps are reported with the view and position to an
 * optional listener, which can look up the item and its target class. The data list is held by
 * reference, and a null list yields zero rows.
 */
package com.welsavel.android.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welsavel.android.R;

import java.util.List;

public class UnifiedStudyRecordAdapter extends RecyclerView.Adapter<UnifiedStudyRecordAdapter.ViewHolder> {

    private Context mContext;
    private List<RecordItem> mDataList;
    /**
     * Read from the btn_positive colour resource when the adapter is built.
     */
    private int themeColor;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Holds one row's data, which is set in the constructor and only read afterwards. The target
     * class is there for the click listener to use.
     */
    public static class RecordItem {
        private int iconRes;
        private String title;
        private String desc;
        private Class<?> targetClass;

        public RecordItem(int iconRes, String title, String desc, Class<?> targetClass) {
            this.iconRes = iconRes;
            this.title = title;
            this.desc = desc;
            this.targetClass = targetClass;
        }

        public int getIconRes() {
            return iconRes;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public Class<?> getTargetClass() {
            return targetClass;
        }
    }

    public UnifiedStudyRecordAdapter(Context context, List<RecordItem> dataList) {
        mContext = context;
        mDataList = dataList;
        this.themeColor = ContextCompat.getColor(context, R.color.btn_positive);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context and attaches to the parent only for layout
        // params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_unified_study_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        RecordItem item = mDataList.get(position);
        holder.ivIcon.setImageResource(item.getIconRes());
        // SRC_IN keeps the icon's shape and replaces its pixels with this fixed opaque colour.
        holder.ivIcon.setColorFilter(0xFFFF7A2A, PorterDuff.Mode.SRC_IN);
        holder.tvTitle.setText(item.getTitle());
        holder.tvDesc.setText(item.getDesc());

        // The listener receives the position from this bind, so callers that change the list
        // should rebind it to keep positions current. Taps do nothing while no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return mDataList == null ? 0 : mDataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvTitle;
        TextView tvDesc;

        ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDesc = itemView.findViewById(R.id.tv_desc);
        }
    }
}
