/*
 * Supplies image pages for a banner. Each item inflates item_image, loads one URL from the list
 * into its ImageView through GlideUtils, and reports taps to an optional BannerLayout listener
 * with the index inside the URL list. The click handler reads the listener field when tapped, so a
 * listener set after binding still receives clicks.
 */
package com.welsavel.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welsavel.android.R;
import com.welsavel.android.utils.GlideUtils;
import com.welsavel.android.widget.banner.BannerLayout;

import java.util.List;

public class WebBannerAdapter extends RecyclerView.Adapter<WebBannerAdapter.MzViewHolder> {
    private Context context;
    private List<String> urlList;
    private BannerLayout.OnBannerItemClickListener onBannerItemClickListener;

    public WebBannerAdapter(Context context, List<String> urlList) {
        this.context = context;
        this.urlList = urlList;
    }

    public void setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    @NonNull
    @Override
    public MzViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
        return new MzViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull MzViewHolder holder, int position) {
        // A null or empty list skips binding altogether; getItemCount then returns zero, so this
        // guard mostly protects a list emptied between count and bind.
        if (urlList != null && !urlList.isEmpty()) {
            // The modulo keeps the index inside the list: with 3 URLs, position 4 maps to index 1,
            // and that index is what the listener receives.
            final int realPosition = position % urlList.size();
            String data = urlList.get(realPosition);
            ImageView imageView = holder.imageView;
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            GlideUtils.displayImage(context, imageView, data);
            // A new listener is attached on every bind, capturing this bind's realPosition, so a
            // recycled holder reports the item it now shows.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The listener is optional and only set through setOnBannerItemClickListener,
                    // so taps are ignored until one is set.
                    if (onBannerItemClickListener != null) {
                        onBannerItemClickListener.onItemClick(realPosition);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so no holder is bound for it.
        return urlList != null ? urlList.size() : 0;
    }

    class MzViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        MzViewHolder(View itemView) {
            super(itemView);
            // The item_image layout must contain a view with id image, or imageView is null and
            // binding fails.
            imageView = itemView.findViewById(R.id.image);
        }
    }
}
