/*
 * Builds one card page per follow-up reading item for a ViewPager. Each page shows a highlighted
 * position counter, an optional score, and phoneme analysis with feedback when evaluation words
 * exist. The content is either scored styled text or blurred until the item is finished, and a tip
 * is taken from the item's card content. notifyDataSetChanged and getItemPosition work together so
 * every live page is rebuilt after a data change.
 */
package com.welsavel.android.adapter;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.MaskFilterSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.welsavel.android.R;
import com.welsavel.android.api.model.FollowUpReadBean;
import com.welsavel.android.api.model.RecordScore;
import com.welsavel.android.ui.oraltest.speech.model.EvalResult;
import com.welsavel.android.ui.oraltest.speech.xf.PhonemeLib;
import com.welsavel.android.utils.ReportResultUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 跟读卡片
 */
public class FollowUpReadViewPagerAdapter  extends PagerAdapter {

   Context context;
   List<FollowUpReadBean> data = new ArrayList<>();
   public FollowUpReadViewPagerAdapter(Context mContext, List<FollowUpReadBean> list) {
      this.data = list;
      this.context = mContext;
   }

    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * The number of pages still to be reported as changed since the last notifyDataSetChanged.
     */
    private int mChildCount = 0;

    @Override
    public void notifyDataSetChanged() {
        // Setting the counter to the item count makes the next getItemPosition calls return
        // POSITION_NONE, so the ViewPager destroys and re-creates that many pages. The default
        // result would keep stale cards.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Each call uses up one unit of the counter; at 0, the superclass result applies again.
        if ( mChildCount > 0) {
            mChildCount --;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new view is inflated for every page, so visibility set here never carries over to
        // another item. The null parent is fine because the view is added to the container below.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_followup_read_card, null);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_tips = view.findViewById(R.id.tv_tips);
        TextView tv_score = view.findViewById(R.id.tv_score);
        TextView tv_pagecount = view.findViewById(R.id.tv_pagecount);
        TextView tv_phoneme = view.findViewById(R.id.tv_phoneme);
        TextView tv_feedback = view.findViewById(R.id.tv_feedback);

        FollowUpReadBean followUpReadBean = data.get(position);

        SpannableStringBuilder textSpan = new SpannableStringBuilder();
        textSpan.append("当前在第");
        //设置开始
        int start = textSpan.length();
        // Only the position number is coloured. start is the length of "当前在第", which is 4, so for
        // position 2 the span covers "3", characters 4 to 5.
        textSpan.append(""+(position+1)+"句(词)/共");
        textSpan.append(data.size()+"句(词)");
        ForegroundColorSpan foregroundColorSpan = (new ForegroundColorSpan(context.getResources().getColor(R.color.text_new_red)));
        textSpan.setSpan(foregroundColorSpan,start,start+(""+(position+1)).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_pagecount.setText(textSpan);

        //音素解析

        if(followUpReadBean.getRecordScore()!=null && followUpReadBean.getEvalWords()!=null && !followUpReadBean.getEvalWords().isEmpty()) {
            // Reached only when a record score and a non-empty list of evaluation words exist.
            // Feedback is shown only if buildPhonemeText returns non-null.
            List<EvalResult.WordResult> rawWords = followUpReadBean.getEvalWords();
            SpannableStringBuilder phonemeDisplay = PhonemeLib.buildPhonemeText(rawWords);
            if (phonemeDisplay != null) {
                tv_phoneme.setText(phonemeDisplay);
                tv_phoneme.setVisibility(View.VISIBLE);
                // 构建反馈建议
                List<EvalResult.SyllableResult> allSyllables = new ArrayList<>();
                // Syllables from all words are merged into one list for the feedback; words with
                // null syllables are skipped.
                for (EvalResult.WordResult word : rawWords) {
                    if (word.syllables != null) {
                        allSyllables.addAll(word.syllables);
                    }
                }
                tv_feedback.setText(PhonemeLib.buildFeedback(allSyllables, followUpReadBean.getRecordScore().getResult().getOverall()));
                tv_feedback.setVisibility(View.VISIBLE);
            }
        }

        if(!TextUtils.isEmpty(data.get(position).getScore())){
            tv_score.setVisibility(View.VISIBLE);
            tv_score.setText(data.get(position).getScore());
        }else{
            tv_score.setVisibility(View.GONE);
        }

        //设置内容
        if(data.get(position).isFinsihRecite()){

            // A finished item shows styled text from buildSpannableAll when a record score exists,
            // and plain content otherwise.
            if(data.get(position).getRecordScore()!=null){

                tv_content.setText(recordResult(data.get(position).getContent(), data.get(position).getRecordScore()));
            }else{
                tv_content.setText(data.get(position).getContent());
            }
        }else{

            //设置模糊效果，需要关闭硬件加速
            tv_content.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
            // Grey text plus a radius-20 blur over the whole string hides the sentence until the
            // item is finished.
            tv_content.setTextColor(Color.parseColor("#999999"));

            //设置模糊效果，默认是正常
            SpannableString ss = new SpannableString(data.get(position).getContent());
            MaskFilterSpan span = new MaskFilterSpan(new BlurMaskFilter(20,BlurMaskFilter.Blur. NORMAL));/*NORMAL,SOLID,INNER,OUTER*/
            ss.setSpan(span,0,ss.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_content.setText(ss);
        }

        int length =  data.get(position).getContentCard().length();

        String s;
        // The tip is the text after the "[-注释-]" marker, which is 6 characters long, hence the +6.
        // For "ab[-注释-]cd", the index is 2 + 6 = 8 and s is "cd". Without the marker, the whole
        // card content is used, and each "[-换行-]" becomes a newline.
        if(data.get(position).getContentCard().contains("[-注释-]")){
            int index = data.get(position).getContentCard().indexOf("[-注释-]")+6;
            s = data.get(position).getContentCard().substring(index, length);
        }else{
            s = data.get(position).getContentCard();
        }
        tv_tips.setText(s.replace("[-换行-]", "\n"));

        container.addView(view);
        return view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // Removes the view that instantiateItem returned, which isViewFromObject matches by
        // reference.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public CharSequence recordResult(String result, RecordScore recordScore) {
        return ReportResultUtil.buildSpannableAll(result, recordScore);
    }

}
