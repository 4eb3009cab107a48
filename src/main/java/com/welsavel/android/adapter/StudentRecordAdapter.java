/*
 * Binds one row per student record: name with class, number of textbooks, last listening date and
 * a round avatar. The detail button is registered as a child click so the hosting list handles it.
 */
package com.welsavel.android.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.model.StudentRecordBean;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import me.hz.framework.picasso.CircleTransform;

public class StudentRecordAdapter extends BaseQuickAdapter<StudentRecordBean, BaseViewHolder> {
    public StudentRecordAdapter(int layoutResId, List<StudentRecordBean> list) {
        super(layoutResId, list);
    }


    @Override
    protected void convert(BaseViewHolder helper, StudentRecordBean item) {
        String className = "";
        String lastTime = "";
        // Parses addTime with the "yyyy-MM-dd HH:mm" pattern and keeps only the date part. A value
        // that fails to parse is swallowed and leaves lastTime empty.
        if (!TextUtils.isEmpty(item.getAddTime())) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date = sdf.parse(item.getAddTime());

                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
                lastTime = sdf2.format(date);
            } catch (Exception e) {
            }
        }
        // A null class name becomes an empty string, so the text "null" never follows the student
        // name.
        if (item.getClassName() != null)
            className = item.getClassName();
        // An empty album count falls back to 0, so the line then reads as zero textbooks.
        helper.setText(R.id.tv_student_name, item.getStudentName() + "    " + className)
                .setText(R.id.tv_book_count, String.format("共计%s本教材", TextUtils.isEmpty(item.getAlbumNum()) ? 0 : item.getAlbumNum()))
                .setText(R.id.tv_last_record_time, String.format("上一次听力时间：%s", lastTime))
                .addOnClickListener(R.id.tv_detail);
        ImageView imghead = helper.getView(R.id.iv_student_head);
        // Without a portrait URL, the default head drawable is loaded directly. Either way, the
        // same placeholder, error image and circular crop apply.
        if (StringUtils.isEmpty(item.getPortraitUrl())) {
            Picasso.with(mContext).load(R.drawable.ic_default_userhead)
                    .placeholder(R.drawable.ic_default_userhead)
                    .error(R.drawable.ic_default_userhead)
                    .transform(new CircleTransform())
                    .into(imghead);
        } else {
            Picasso.with(mContext).load(item.getPortraitUrl())
                    .placeholder(R.drawable.ic_default_userhead)
                    .error(R.drawable.ic_default_userhead)
                    .transform(new CircleTransform())
                    .into(imghead);
        }


    }
}
