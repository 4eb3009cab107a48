/*
 * Binds closed student tasks into list rows: each StudentTaskBean gets a cover image with rounded
 * corners, its title and its assigned time, while the closing tag only gets its typeface. The
 * adapter base class calls convert as each row is bound, and convert relies on formatTime to turn
 * the raw create-time text into a short display string or an empty one.
 */
package com.welsavel.android.adapter;

import android.graphics.Outline;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.model.StudentTaskBean;
import com.welsavel.android.utils.GlideUtils;
import com.welsavel.android.utils.TypefaceUtil;

import java.util.List;

public class MissionCloseAdapter extends BaseQuickAdapter<StudentTaskBean, BaseViewHolder> {

    public MissionCloseAdapter(int layoutResId, List<StudentTaskBean> data) {
        super(layoutResId, data);
    }

    protected void convert(BaseViewHolder helper, StudentTaskBean item) {

        ImageView iv_book_cover = helper.getView(R.id.iv_book_cover);
        GlideUtils.displayImage(mContext, iv_book_cover, item.getCoverImageUrl());
        iv_book_cover.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The radius is 5 density-independent pixels converted to physical pixels, so on a
                // screen with density 3 it is 15 px.
                float radius = view.getResources().getDisplayMetrics().density * 5;
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without clipping to the outline, the rounded rectangle above would only shape shadows
        // and not the drawn image.
        iv_book_cover.setClipToOutline(true);

        TextView tv_bookname = helper.getView(R.id.tv_bookname);
        tv_bookname.setText(item.getTitle());
        TypefaceUtil.apply(tv_bookname, 700);

        TextView tv_createTime = helper.getView(R.id.tv_createTime);
        String startTime = formatTime(item.getCreateTime());
        // 布置时间
        if (!TextUtils.isEmpty(startTime)) {
            tv_createTime.setText("布置时间: " + startTime);
            tv_createTime.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the row the same height whether or not a time is
            // shown. Both branches set visibility so that a reused row never keeps the previous
            // task's state.
            tv_createTime.setVisibility(View.INVISIBLE);
        }
        TypefaceUtil.apply(tv_createTime, 400);

        TextView tv_close_tag = helper.getView(R.id.tv_close_tag);
        TypefaceUtil.apply(tv_close_tag, 500);
    }

    private String formatTime(String time) {
        if (!TextUtils.isEmpty(time) && !time.contains("null")) {
            if (time.contains("T")) {
                time = time.replace("T", " ");
            }
            if (time.length() >= 16) {
                time = time.substring(0, 16);
            }
            return time;
        } else {
            return "";
        }
    }
}
