/*
 * Colors lyric rows for a learn-mode player from state shared across all rows. Each setter stores
 * a playing time, the single-loop state or an A/B loop bound, then calls notifyDataSetChanged so
 * that convert repaints every row. The row matching the current time gets a role color: teacher
 * blue for role 1, red otherwise. Single-loop mode controls the cancel label and the selected-row
 * background. A/B mode controls the start and end markers. Taps on the cancel label and the
 * content, and long presses on the content, are registered for the host's child listeners.
 */
package com.welsavel.android.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.ui.player.learnmode.LrcRow;

import java.util.List;

public class LearnModeListAdapter extends BaseQuickAdapter<LrcRow, BaseViewHolder> {

    /**
     * Start-time string of the current row, compared with each row's getStartTimeString.
     */
    String time;
    /**
     * A and B loop bounds, compared with the string form of each row's start and end time.
     */
    String startTime;
    String endTime;
    /**
     * Row whose background is highlighted in single-loop mode.
     */
    String selectTime;
    boolean singLoop;
    /**
     * Whether the current row shows the cancel label while single loop is on.
     */
    boolean singLoopCancle;
    boolean singLoopAB;

    public LearnModeListAdapter(int layoutId, List<LrcRow> data) {
        super(layoutId, data);
        // Strings start empty rather than null, so the equals calls in convert have a non-null
        // receiver until a setter stores null.
        time = "";
        startTime = "";
        endTime = "";
        selectTime="";
        singLoop = false;
        singLoopCancle = false;
        singLoopAB = false;
    }

    @Override
    protected void convert(BaseViewHolder helper, LrcRow item) {
        TextView textView = helper.getView(R.id.tv_content);
        TextView canclelopp = helper.getView(R.id.tv_cancel_readloop);
        ImageView start = helper.getView(R.id.img_start);
        ImageView end = helper.getView(R.id.img_end);
        helper.addOnClickListener(R.id.tv_cancel_readloop);
        helper.addOnLongClickListener(R.id.tv_content);
        helper.addOnClickListener(R.id.tv_content);
        textView.setText(item.content);
        // Rows with an empty start time only get their text, so their other views keep whatever
        // the recycled view last had.
        if (!TextUtils.isEmpty(item.getStartTimeString())) {
            if(!TextUtils.isEmpty(time)&&!TextUtils.isEmpty(item.getStartTimeString())){
                if (time.equals(item.getStartTimeString())) {
                    // The role check repeats in three places; a null login user gets the
                    // non-teacher colors.
                    if(GlobalVariable.getLoginUser() != null && GlobalVariable.getLoginUser().getRole() == 1){
                        textView.setTextColor(mContext.getResources().getColor(R.color.teacher_blue));
                    }else{
                        textView.setTextColor(mContext.getResources().getColor(R.color.text_new_red));
                    }

                } else {
                    textView.setTextColor(mContext.getResources().getColor(R.color.black_333));
                }
                textView.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            // Markers are hidden first; only the A/B branch can show them again.
            start.setVisibility(View.GONE);
            end.setVisibility(View.GONE);
            // Single loop takes precedence over A/B loop, which takes precedence over plain mode.
            if (singLoop) {
                if (!TextUtils.isEmpty(time) && time.equals(item.getStartTimeString())) {
                    if (singLoopCancle) {
                        canclelopp.setVisibility(View.VISIBLE);
                    } else {
                        canclelopp.setVisibility(View.GONE);
                    }
                } else {
                    textView.setBackgroundColor(Color.parseColor("#ffffff"));
                    canclelopp.setVisibility(View.GONE);
                }
                // The selected row gets a role-colored background and all other rows get white, so
                // this overrides the white set above.
                if(selectTime.equals(item.getStartTimeString())){
                    if(GlobalVariable.getLoginUser() != null && GlobalVariable.getLoginUser().getRole() == 1){
                        textView.setBackgroundColor(Color.parseColor("#4046A1F8"));
                    }else{
                        textView.setBackgroundColor(Color.parseColor("#FDF0E8"));
                    }

                }else{
                    textView.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            } else if (singLoopAB) {
                if(GlobalVariable.getLoginUser() != null && GlobalVariable.getLoginUser().getRole() == 1){
                    start.setImageResource(R.mipmap.ic_read_start_teacher);
                    end.setImageResource(R.mipmap.ic_read_end_teacher);
                }
                // Markers are updated only while A or B is set. With both empty, the start and end
                // icons stay hidden.
                if (!TextUtils.isEmpty(startTime) || !TextUtils.isEmpty(endTime)) {
                    // Row matching on string equality; a bound of "" matches no row.
                    if (startTime.equals(item.getStartTime() + "")) {
                        start.setVisibility(View.VISIBLE);
                    } else {
                        start.setVisibility(View.GONE);
                    }
                    // The cancel label follows the B marker, so it appears only on the row where
                    // the loop ends.
                    if (endTime.equals(item.getEndTime() + "")) {
                        end.setVisibility(View.VISIBLE);
                        canclelopp.setVisibility(View.VISIBLE);
                    } else {
                        end.setVisibility(View.GONE);
                        canclelopp.setVisibility(View.GONE);
                    }
                }
            } else {
                // Plain mode clears the cancel label and background on every row.
                canclelopp.setVisibility(View.GONE);
                textView.setBackgroundColor(Color.parseColor("#ffffff"));
            }

        }

    }

    public void setTime(String time) {
        this.time = time;
        notifyDataSetChanged();
    }

    /**
     * Also replaces the current time, so the text color and the cancel label move together.
     */
    public void setSingleLoop(String timeString, boolean isSingleLoop, boolean isCancle) {
        singLoop = isSingleLoop;
        singLoopCancle = isCancle;
        this.time = timeString;
        notifyDataSetChanged();
    }

    public void setSingleLoopBg(String timeString, boolean start){
        // Shares the single-loop flag with setSingleLoop, so passing false here also turns single
        // loop off.
        singLoop=start;
        selectTime=timeString;
        notifyDataSetChanged();
    }

    public void setStartTime(String startTime, boolean isABLoop) {
        this.startTime = startTime;
        // Each bound setter also sets the A/B flag, and the later call wins.
        singLoopAB = isABLoop;
        notifyDataSetChanged();
    }

    public void setEndTime(String endTime, boolean isABLoop) {
        this.endTime = endTime;
        singLoopAB = isABLoop;
        notifyDataSetChanged();
    }
}
