/*
 * Shows a user's dubbing records. Each row gets the album name, creation time, score, a formatted
 * duration and a thumbnail from the record's video image. Duration strings are parsed as seconds
 * and turned into clock text by generateVideoTime.
 */
package com.welsavel.android.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.response.CourseAlumbResponse;
import com.welsavel.android.utils.GlideUtils;

import java.util.List;

public class DubbingRecordListAdapter extends BaseQuickAdapter<CourseAlumbResponse.PageData, BaseViewHolder> {

    public DubbingRecordListAdapter(Context mContext, List<CourseAlumbResponse.PageData> list) {
        super(R.layout.adapter_dubbing_record_list, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseAlumbResponse.PageData item) {

        // A null or empty total score shows as "0分"; otherwise the raw score string gets the 分
        // suffix.
        holder.setText(R.id.alumb_name, item.getAlbumName())
                .setText(R.id.alumb_desc, item.getCreateTime())
              .setText(R.id.tv_score, (item.getTotalScore()!=null&&!item.getTotalScore().isEmpty()?item.getTotalScore():"0")+"分");

        String videoDuration = item.getDuration();
        // Null, empty and unparseable durations all fall back to "00:00", so the field never keeps
        // a recycled row's value.
        if (videoDuration != null && !videoDuration.isEmpty()) {
            try {
                float seconds = Float.parseFloat(videoDuration);
                holder.setText(R.id.tv_dur, generateVideoTime(seconds));
            } catch (NumberFormatException e) {
                holder.setText(R.id.tv_dur, "00:00");
            }
        } else {
            holder.setText(R.id.tv_dur, "00:00");
        }

        GlideUtils.displayImage(mContext, (ImageView) holder.getView(R.id.icon), item.getVideoImage());
    }

    /**
     * Splits seconds into hours, minutes and seconds, dropping fractions. For example, 3725.5
     * gives 1 h, 2 min and 5 s, so "01:02:05", while 125 gives "02:05" with no hour field.
     */
    public String generateVideoTime(float seconds){
        int remainingSeconds = (int) (seconds % 60);
        int minutes = (int) ((seconds / 60) % 60);
        int hours = (int) (seconds / 3600);
        String time;
        if(hours > 0){
            time = String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds);
        }else{
            time = String.format("%02d:%02d", minutes, remainingSeconds);
        }

        return time;
    }

}
