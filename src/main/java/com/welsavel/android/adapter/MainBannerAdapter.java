/*
 * ViewPager adapter for banner images. The page count and image URLs come from mData, while the
 * click target comes from list at the same position, so both lists must line up index by index. A
 * click parses the banner type and starts the matching screen with the banner value as an extra.
 */
package com.welsavel.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.welsavel.android.R;
import com.welsavel.android.api.response.GetBannerListResponse;
import com.welsavel.android.ui.alumb.AlumbDetailActivity;
import com.welsavel.android.ui.category.RecommendCatagoryActivity;
import com.welsavel.android.ui.discovery.PhoneticLearnActivity;
import com.welsavel.android.ui.home.BannerWebViewActivity;
import com.welsavel.android.ui.home.SpecialActivity;

import java.util.ArrayList;
import java.util.List;

public class MainBannerAdapter extends PagerAdapter {

    private Context mContext;
    private List<String> mData;
    /**
     * The constructor replaces this initial empty list.
     */
    List<GetBannerListResponse.RowsBean> list = new ArrayList<>();

    public MainBannerAdapter(Context context, List<String> data, List<GetBannerListResponse.RowsBean> list) {
        mContext = context;
        mData = data;
        this.list = list;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // The view is inflated without a parent and added to the container. The same view is
        // returned as the page key, which isViewFromObject matches by identity and destroyItem
        // removes.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_splash, null, false);
        ImageView imageView = (ImageView) contentView.findViewById(R.id.img);
        Glide.with(mContext).load(mData.get(position)).into(imageView);
        container.addView(contentView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the page's position, so list must be at least as long as mData or get
                // throws.
                GetBannerListResponse.RowsBean data = list.get(position);
                int type;
                try {
                    String type_ = data.getType();
                    // A null, empty or non-numeric type becomes -1. Both -1 and any value not
                    // handled below, such as 4, do nothing on a tap.
                    if (type_ == null || type_.isEmpty()) {
                        type_ = "-1";
                    }

                    type = Integer.parseInt(type_);
                } catch (NumberFormatException e) {
                    // 处理转换失败的情况
                    type = -1;
                }
                // 在这里根据 type 进行后续操作
                if (type == 1){//专辑的id
                    // Type 1 passes the value under "_id".
                    Intent intent = new Intent(mContext, AlumbDetailActivity.class);
                    intent.putExtra("_id",data.getValue());
                    mContext.startActivity(intent);

                }else if (type == 2){//url地址
                    // Types 2 and 3 open the same web screen and differ only in the "type" extra,
                    // "url" or "text".
                    Intent intent = new Intent(mContext, BannerWebViewActivity.class);
                    intent.putExtra("_url",data.getValue());
                    intent.putExtra("type","url");
                    mContext.startActivity(intent);
                }else if (type == 3){//文本
                    Intent intent = new Intent(mContext, BannerWebViewActivity.class);
                    intent.putExtra("_url",data.getValue());
                    intent.putExtra("type","text");
                    mContext.startActivity(intent);
                }else if (type == 5){//推荐分类
                    // Types 5 and 6 pass the value under "id".
                    Intent intent = new Intent(mContext, RecommendCatagoryActivity.class);
                    intent.putExtra("id",data.getValue());
                    mContext.startActivity(intent);
                }else if (type == 7){//音标学习
                    // Type 7 passes no value.
                    Intent intent = new Intent(mContext, PhoneticLearnActivity.class);
                    mContext.startActivity(intent);
                }else if (type == 6){//专题
                    Intent intent = new Intent(mContext, SpecialActivity.class);
                    intent.putExtra("id",data.getValue());
                    mContext.startActivity(intent);
                }
            }
        });

        return contentView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
