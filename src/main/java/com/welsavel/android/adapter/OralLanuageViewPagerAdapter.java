/*
 * Pages sentence entries in a ViewPager, inflating one view per page with the English text styled
 * through StrMatchUtil and an optional translation line. Three settings (translation text, font
 * size, not-read highlight) are shared by all pages, and each setter calls notifyDataSetChanged.
 * The overridden notifyDataSetChanged and getItemPosition work together: the first loads a
 * counter, and the second spends it by returning POSITION_NONE, so the pager destroys live pages
 * and rebuilds them with the new settings.
 */
package com.welsavel.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.welsavel.android.R;
import com.welsavel.android.api.model.OralLanguageBean;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.utils.StrMatchUtil;

import java.util.ArrayList;
import java.util.List;

public class OralLanuageViewPagerAdapter extends PagerAdapter {

    Context context;

    /**
     * The caller's list is stored as passed, so getCount and instantiateItem read whatever that
     * list holds when the pager asks.
     */
    List<OralLanguageBean> data = new ArrayList<>();

    /**
     * When true, the English text is tinted by the logged-in user's role and styled with this flag
     * passed to StrMatchUtil.changeTextStyle.
     */
    boolean showNoread = false;

    float size = 16f;

    /**
     * Number of pending POSITION_NONE answers, reloaded to the page count on every
     * notifyDataSetChanged.
     */
    private int mChildCount = 0;

    /**
     * A single translation string shared by every page. It is shown only on pages whose item has
     * isShowTran set.
     */
    String tran = "";

    public OralLanuageViewPagerAdapter(Context context, List<OralLanguageBean> data){
        this.data = data;
        this.context = context;
    }

    public void showTranslate(String tran) {
        this.tran = tran;
        notifyDataSetChanged();
    }

    public void setFont(float size) {
        this.size = size;
        notifyDataSetChanged();
    }

    public void showNoread(boolean showNoread){
        this.showNoread = showNoread;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * 每次刷新时记录当前页数，使已有的页面全部重新生成
     */
    @Override
    public void notifyDataSetChanged() {
        // Must run before super, because the pager calls getItemPosition during that super call.
        // For 4 items, the next 4 calls return POSITION_NONE.
        this.mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    /**
     * mChildCount>0时返回POSITION_NONE并将mChildCount减一，使页面重新生成
     */
    @Override
    public int getItemPosition(Object object) {
        // Each call counts down by one. Once the counter reaches 0, the default answer from
        // PagerAdapter applies, which keeps the existing page.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with no parent, so the view is attached by the explicit addView below.
        View contentView = LayoutInflater.from(context).inflate(R.layout.adapter_oral_language, null);
        TextView tv_english = (TextView) contentView.findViewById(R.id.tv_english);
        TextView tv_chinese = (TextView) contentView.findViewById(R.id.tv_chinese);
        tv_english.setTextSize(size);
        tv_chinese.setTextSize(size);

        if (showNoread) {
            // Role 1 gets teacher_blue and any other role gets text_new_red. The logged-in user
            // must be available here, because getRole is called on it directly.
            if (GlobalVariable.getLoginUser().getRole() == 1) { //老师
                tv_english.setTextColor(context.getResources().getColor(R.color.teacher_blue));
            } else {    //学生
                tv_english.setTextColor(context.getResources().getColor(R.color.text_new_red));
            }
            // Both branches pass the same text through changeTextStyle; only the colour and the
            // flag value differ.
            tv_english.setText(StrMatchUtil.changeTextStyle(data.get(position).getData(), showNoread));
        }else {
            tv_english.setTextColor(context.getResources().getColor(R.color.black_333));
            tv_english.setText(StrMatchUtil.changeTextStyle(data.get(position).getData(), showNoread));
        }

        // The else branch clears the text as well as hiding the view, so a rebuilt page never
        // shows a stale translation.
        if (data.get(position).isShowTran()){
            tv_chinese.setVisibility(View.VISIBLE);
            tv_chinese.setText(StrMatchUtil.moveStyle(tran));
        }else {
            tv_chinese.setVisibility(View.GONE);
            tv_chinese.setText("");
        }

        // The page view itself is returned as the key object, which is why isViewFromObject
        // compares by identity and destroyItem casts the key back to View.
        container.addView(contentView);
        return contentView;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
