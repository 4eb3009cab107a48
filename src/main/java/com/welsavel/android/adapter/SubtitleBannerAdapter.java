/*
 * Supplies banner pages from a list of image URLs and loads each one through GlideUtils into a
 * subtitle image layout. Taps are reported to an optional BannerLayout listener with the item's
 * index in the list. The bound position is wrapped modulo the list size before lookup. A null list
 * yields zero items, and a null or empty list binds nothing.
 */
package com.welsavel.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsavel.android.R;
import com.welsavel.android.utils.GlideUtils;
import com.welsavel.android.widget.banner.BannerLayout;

import java.util.List;

public class SubtitleBannerAdapter extends RecyclerView.Adapter<SubtitleBannerAdapter.MzViewHolder> {

    /**
     * Can stay null; taps are then simply ignored.
     */
    private BannerLayout.OnBannerItemClickListener onBannerItemClickListener;

    public void setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    private List<String> urlList;
    private Context context;
    public SubtitleBannerAdapter(Context context, List<String> urlList) {
        this.context = context;
        this.urlList = urlList;
    }


    @Override
    public SubtitleBannerAdapter.MzViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_image_subtitle, parent, false);
        return new SubtitleBannerAdapter.MzViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SubtitleBannerAdapter.MzViewHolder holder, final int position) {
        // The size check comes before the modulo, so an empty list never divides by zero.
        if (null != urlList && !urlList.isEmpty()) {
            // Example: with four URLs, position 6 maps to index 2. With the count equal to the
            // size, positions normally already lie in range.
            final int index = position % urlList.size();
            String url = urlList.get(index);
            // Loading is left to GlideUtils with this adapter's stored context, not the parent's
            // context.
            GlideUtils.displayImage(context, holder.imageView, url);
            // The listener is attached to the image view alone and reports the index captured at
            // bind time.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (onBannerItemClickListener != null) {
                        onBannerItemClickListener.onItemClick(index);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return urlList != null ? urlList.size() : 0;
    }

    class MzViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public MzViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image_subtitle);
        }
    }
}
