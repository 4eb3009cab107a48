/*
 * Supplies image pages for a banner from a list of URLs. Each image is loaded through ImageLoader
 * with a default placeholder, and taps go to an optional BannerLayout listener. The bound position
 * is reduced modulo the list size, so the index given to the listener always lies inside the list.
 * The item count is the list size, or zero when the list is null.
 */
package com.welsavel.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsavel.android.R;
import com.welsavel.android.widget.banner.BannerLayout;

import java.util.List;

import me.hz.framework.picasso.ImageLoader;

public class SubTtileBannerAdapter extends RecyclerView.Adapter<SubTtileBannerAdapter.MzViewHolder> {

    /**
     * Optional. While it is null, taps do nothing, so it can be set before or after binding.
     */
    private BannerLayout.OnBannerItemClickListener onBannerItemClickListener;

    public void setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    private List<String> urlList;
    private Context context;
    public SubTtileBannerAdapter(Context context, List<String> urlList) {
        this.context = context;
        this.urlList = urlList;
    }


    @Override
    public MzViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_subtitle_image, parent, false);
        return new MzViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MzViewHolder holder, final int position) {
        // A null or empty list binds nothing, which also keeps the modulo below from dividing by
        // zero.
        if (null != urlList && !urlList.isEmpty()) {
            // Example: with three URLs, position 4 maps to index 1. Because the count equals the
            // list size, normally bound positions already fall in range.
            final int index = position % urlList.size();
            String url = urlList.get(index);
            ImageView imageview = holder.imageView;
            // The default photo drawable shows until the URL's image has loaded.
            ImageLoader.showImageViewWithPlaceHolder(context, R.drawable.ic_gf_default_photo, url, imageview);

            // Only the image view takes taps. The index captured in this bind is the one reported.
            imageview.setOnClickListener(new View.OnClickListener() {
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
            imageView = (ImageView) itemView.findViewById(R.id.image);
        }
    }
}
