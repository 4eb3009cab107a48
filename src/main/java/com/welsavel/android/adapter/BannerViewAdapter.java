/*
 * Feeds a ViewPager with banner pages. Each page inflates one layout and loads its banner image
 * rounded, with a placeholder. Tapping the image posts message 1002 with the page index to the
 * supplied Handler. The page count follows the size of the images list and is zero when that list
 * is null.
 */
package com.welsavel.android.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.welsavel.android.R;
import com.welsavel.android.api.response.GetBannerListResponse;

import java.util.List;

import me.hz.framework.picasso.ImageLoader;

public class BannerViewAdapter extends PagerAdapter {
    /**
     * 广告数据列表
     */
    private List<GetBannerListResponse.RowsBean> images;

    /**
     * 用于创建广告的布局
     */
    private Activity context;

    private final Handler mHandler;

    public BannerViewAdapter(Activity context, List<GetBannerListResponse.RowsBean> images, Handler mHandler) {
        this.context = context;
        this.images = images;
        this.mHandler = mHandler;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {//创建要展示的子View
        // Inflated without a parent; the page is attached to the container further down.
        View item = LayoutInflater.from(context).inflate(R.layout.viewpager_list_item, null);
        ImageView imageView = item.findViewById(R.id.img);
        ImageLoader.showRoundImageViewWithPlaceHolder(context, R.drawable.ic_gf_default_photo,
                images.get(position).getBannerUrl(), imageView, context.getResources().getDimensionPixelOffset(R.dimen.px20));

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // arg1 carries the position captured when the page was created, so the receiving
                // Handler knows which banner was tapped.
                Message message = new Message();
                message.what = 1002;
                message.arg1 = position;
                mHandler.sendMessage(message);
            }
        });

        // Adding the page to the container is required before returning it, since destroyItem
        // later removes the same view.
        container.addView(item, 0);
        return item;
    }

    @Override
    public int getCount() {
        return images != null ? images.size() : 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {//这个方法用来销毁一个子View
        // Removes the view that instantiateItem returned, which works because the page view itself
        // serves as the key object.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The key object is the page view, so a reference comparison is enough.
        return view == o;
    }
}
