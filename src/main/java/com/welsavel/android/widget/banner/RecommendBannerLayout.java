/*
 * Keeps BannerLayout's paging and auto-play and changes only the RecyclerView's spacing, set up in
 * the constructor.
 */
package com.welsavel.android.widget.banner;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 推荐位轮播：与 BannerLayout 相同的翻页和自动播放，页与页之间留出间隔，左右露出相邻页的边缘。
 */
public class RecommendBannerLayout extends BannerLayout {

    public RecommendBannerLayout(Context context) {
        this(context, null);
    }

    public RecommendBannerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendBannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final int peek = dp(16);
        final int gap = dp(4);
        // 16 dp side padding with padding clipping off lets pages draw into the padding, so the
        // neighbours' edges show beside the centred page.
        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(peek, 0, peek, 0);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // 4 dp on both sides of every page puts adjacent pages 8 dp apart.
                outRect.left = gap;
                outRect.right = gap;
            }
        });
    }
}
