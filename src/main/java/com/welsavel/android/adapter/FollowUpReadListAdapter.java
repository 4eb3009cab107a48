/*
 * Drives the follow-up reading list. Each row shows the sentence, an optional score, an action
 * menu for the row picked by chooseSelect, and a circular countdown while recording. The item's
 * time and total time feed the progress percentage and the remaining-time text. A record score
 * switches the content to styled results from ReportResultUtil.
 */
package com.welsavel.android.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.model.FollowUpReadBean;
import com.welsavel.android.api.model.RecordScore;
import com.welsavel.android.ui.oraltest.widget.CircularProgressView;
import com.welsavel.android.utils.ReportResultUtil;

import java.util.List;

public class FollowUpReadListAdapter extends BaseQuickAdapter<FollowUpReadBean, BaseViewHolder> {

    public FollowUpReadListAdapter(Context mContext, List<FollowUpReadBean> list) {
        super(R.layout.adapter_followup_read, list);
        this.mContext = mContext;
    }

    String selectStr = "选中条目";
    int index = -1;

    /**
     * The menu opens only where both the content and the index match. Rebinding every row closes
     * any menu opened earlier.
     */
    public void chooseSelect(String s,int index){
        this.selectStr = s;
        this.index = index;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowUpReadBean item) {
        // Clicks on these three child views go through the adapter's item-child click listener, so
        // the host handles play, record and my-record.
        helper.addOnClickListener(R.id.ll_followup_voice);
        helper.addOnClickListener(R.id.ll_followup_record);
        helper.addOnClickListener(R.id.ll_followup_minerecord);

        if(selectStr.equals(item.getContent()) && index == item.getIndex()){
            helper.setGone(R.id.ll_menu,true);
        }else{
            helper.setGone(R.id.ll_menu,false);
        }

        if(!TextUtils.isEmpty(item.getScore())){
            helper.setGone(R.id.tv_score,true);
            helper.setText(R.id.tv_score,item.getScore());
        }else{
            helper.setGone(R.id.tv_score,false);
        }

        CircularProgressView circularProgressView = (CircularProgressView) helper.getView(R.id.circle_bar);

        // A null time leaves the recording views as they are. A time of -1 shows the
        // press-to-record button with progress 0 and "00:00"; any other value shows the running
        // recorder.
        if(item.getTime()!=null){

            if(item.getTime()==-1){
                helper.setGone(R.id.ll_press_record,true);
                helper.setGone(R.id.ll_record,false);
                circularProgressView.setProgress(0);
                helper.setText(R.id.tv_time,"00:00");
            }else{
                helper.setGone(R.id.ll_press_record,false);
                helper.setGone(R.id.ll_record,true);

                // A null or non-positive total becomes 0, which keeps the percent at 0 and avoids
                // dividing by zero. For example, time 15 of total 60 gives 15*100/60 = 25, and the
                // label shows the 45 seconds left as "00:45".
                int totalSeconds = item.getTotalTime()==null||item.getTotalTime()<=0?0:item.getTotalTime();
                int percent = totalSeconds<=0?0:item.getTime()*100/totalSeconds;

                circularProgressView.setProgress(percent);
                helper.setText(R.id.tv_time,generateTime((totalSeconds-item.getTime())));
            }
        }

        //设置内容
        if(item.getRecordScore()!=null){

            helper.setText(R.id.tv_content,recordResult(item.getContent(), item.getRecordScore()));
        }else{
            helper.setText(R.id.tv_content,item.getContent());
        }

    }

    /**
     * Formats seconds as mm:ss with no hour field, so minutes wrap: 125 gives "02:05", and so does
     * 3725.
     */
    public  String generateTime(Integer seconds) {
        int remainingSeconds = seconds%60 ;
        int minutes = (seconds/60)%60;
        String  time = String.format("%02d:%02d", minutes, remainingSeconds);

        return time;
    }

    public CharSequence recordResult(String result, RecordScore recordScore) {
        return ReportResultUtil.buildSpannableSequential(result, recordScore);
    }

}
