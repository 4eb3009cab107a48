/*
 * Shows a music item's subtitle images as a swipeable gallery with a page indicator. The item
 * arrives as JSON in the intent's "MusicInfo" extra, and later replacements arrive as RxBus
 * PlayingMusicChangeMsg events. Both paths set musicInfo and call initData, and the event path
 * hides the gallery first. Only subtitle type 1 is rendered; any other type leaves the screen
 * empty.
 */
package com.welsavel.android.ui.alumb;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.rxbus.RxBus;
import com.bumptech.glide.Glide;
import com.welsavel.android.R;
import com.welsavel.android.bean.Music;
import com.welsavel.android.msg.PlayingMusicChangeMsg;
import com.welsavel.android.ui.BaseDbActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.hz.framework.view.CirclePageIndicator;

public class SubTitlePicHorizontalActivity extends BaseDbActivity implements View.OnClickListener {
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.banner)
    ViewPager banner;

    /**
     * Image URLs read by GalleryPagerAdapter, replaced on every type-1 render.
     */
    List<String> list = new ArrayList<>();

    @BindView(R.id.indicator)
    CirclePageIndicator indicator;
    @BindView(R.id.rl_pic)
    RelativeLayout rl_pic;

    /**
     * Current item. It must be set before initData, which dereferences it.
     */
    Music musicInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_title_pic;
    }

    @Override
    public void beforeInflateNofit() {
        super.beforeInflateNofit();
        setNoFits();
    }

    @Override
    public void initViewAndData() {
        inVisableDbTitleBar();
        backIv.setOnClickListener(this);

        // When another track becomes current, the gallery is hidden and then shown again only if
        // the new item is type 1.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<PlayingMusicChangeMsg>() {
            @Override
            public void onEvent(PlayingMusicChangeMsg msg) {
                musicInfo = msg.getMusic();
                clearUi();
                initData();
            }
        });

        Gson gson = new Gson();
        musicInfo = gson.fromJson(getIntent().getStringExtra("MusicInfo"), Music.class);
        initData();
    }


    public void clearUi() {
        rl_pic.setVisibility(View.GONE);
    }

    /**
     * A null or empty type shows nothing, and any parsed value other than 1 leaves the gallery
     * hidden.
     */
    public void initData() {
        if (!TextUtils.isEmpty(musicInfo.getSubTitleType())) {
            switch (Integer.parseInt(musicInfo.getSubTitleType())) {
                case 1:
                    // Material "a.jpg,b.jpg,c.jpg" gives three pages, and the indicator then shows
                    // three dots.
                    list = Arrays.asList(musicInfo.getMaterial().split(","));
                    // A new adapter per render makes the pager rebuild its pages from the new
                    // list.
                    GalleryPagerAdapter adapter = new GalleryPagerAdapter();
                    banner.setAdapter(adapter);
                    indicator.setViewPager(banner);
                    rl_pic.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIv:
                finish();
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bus subscription so events no longer reach this activity after destruction.
        RxBus.getDefault().unregister(this);
    }

    class GalleryPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // One new ImageView per page, filled asynchronously by Glide and stretched to the
            // pager's size.
            ImageView imageView = new ImageView(SubTitlePicHorizontalActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(SubTitlePicHorizontalActivity.this).load(list.get(position)).into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view added by instantiateItem when the pager discards that
            // position.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
