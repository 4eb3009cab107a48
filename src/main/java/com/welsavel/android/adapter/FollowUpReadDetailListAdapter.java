/*
 * Shows detail rows for follow-up reading: the content, a score label, and an action menu opened
 * only for the row chosen through chooseSelect. When a record score exists and colouring is on,
 * the content is styled word by word through ReportResultUtil. Both setters change adapter state
 * and then rebind every row.
 */
package com.welsavel.android.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.model.FollowUpReadDetailBean;
import com.welsavel.android.api.model.FollowUpReadWords;
import com.welsavel.android.utils.ReportResultUtil;

import java.util.List;

public class FollowUpReadDetailListAdapter extends BaseQuickAdapter<FollowUpReadDetailBean, BaseViewHolder> {

    public FollowUpReadDetailListAdapter(Context mContext, List<FollowUpReadDetailBean> list) {
        super(R.layout.adapter_followup_read_detail, list);
        this.mContext = mContext;
    }

    /**
     * selectStr and index together pick the row with the open menu. The defaults match no row
     * unless an item has the content "选中条目" and index -1.
     */
    String selectStr = "选中条目";
    int index = -1;
    boolean isShowColor = true;
    /**
     * Both the content and the index must match, so two rows with the same text stay distinct.
     * Rebinding all rows closes the menu that was open before.
     */
    public void chooseSelect(String s,int index){
        this.selectStr = s;
        this.index = index;
        notifyDataSetChanged();
    }

    /**
     * 是否显示评分颜色
     */
    public void showContentColor(boolean isShowColor){
        this.isShowColor = isShowColor;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowUpReadDetailBean item) {
        // Routes clicks on these child views to the adapter's item-child click listener, so the
        // host handles the voice and my-record buttons for each position.
        helper.addOnClickListener(R.id.ll_followup_voice);
        helper.addOnClickListener(R.id.ll_followup_minerecord);

        if(selectStr.equals(item.getContent()) && index == item.getIndex()){
            helper.setGone(R.id.ll_menu,true);
        }else{
            helper.setGone(R.id.ll_menu,false);
        }

        // A null or empty score shows "未读" instead of the score with the 分 suffix.
        if(!TextUtils.isEmpty(item.getScore())){
            helper.setGone(R.id.tv_score,true);
            helper.setText(R.id.tv_score,item.getScore()+"分");
        }else{
            helper.setText(R.id.tv_score,"未读");
            helper.setGone(R.id.tv_score,true);
        }

        //设置内容
        if(item.getRecordScore()!=null){
            // After showContentColor(false), the plain text is shown even when a score exists.
            if(isShowColor){
                helper.setText(R.id.tv_content,recordResult(item.getContent(), item.getRecordScore()));
            }else{
                helper.setText(R.id.tv_content,item.getContent());
            }
        }else{
            helper.setText(R.id.tv_content,item.getContent());
        }

    }

    public CharSequence recordResult(String result, List<FollowUpReadWords> wordList) {
        return ReportResultUtil.buildSpannableSequential(result, wordList);
    }

}
