/*
 * Shows one answer choice as a label with rich-text content inside a tappable card. Each tap flips
 * the choice's checked look and reports its option label to a listener. A caller builds it with
 * the Options constructor, calls showOption, and may register a listener with setCheckedListener.
 */
package com.welsavel.android.ui.listentest.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welsavel.android.R;
import com.welsavel.android.ui.listentest.model.Options;

public class QuestionMOAView extends LinearLayout {
    /**
     * Receives the option label on every tap, whether the choice has just been checked or
     * unchecked, so the receiver must track selection state itself.
     */
    public interface OnSelectedListener {
        void onSelected(String option);
    }
    private static final int NORMAL_TEXT_COLOR = Color.parseColor("#000000");
    private static final int CHECKED_TEXT_COLOR = Color.parseColor("#ffffff");
    @BindView(R.id.option_id)
    TextView tv_option;
    @BindView(R.id.content)
    TextView tv_content;
    @BindView(R.id.txt_layout)
    RelativeLayout mChooseLayout;
    /**
     * Starts as false; only optionClicked changes it, and it does so through setChecked.
     */
    private boolean isChecked = false;
    Options options;
    @BindView(R.id.card_view)
    CardView card_view;

    public QuestionMOAView(Context context) {
        this(context,(AttributeSet) null);
    }

    public QuestionMOAView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public QuestionMOAView(Context context, Options options) {
        super(context);
        initView(context);
        this.options=options;
        this.context=context;
    }
    private void  initView(Context context){
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.tingli_question_soc_view,this));
    }
    public void showOption(){
        tv_option.setText(options.option);
        if (!TextUtils.isEmpty(options.content)){
            ImagePreviewDialog.bindRichTextWithPreview(tv_content, options.content);
        }else {
            tv_content.setVisibility(GONE);
        }
    }
     @OnClick(R.id.txt_layout)
    public void optionClicked() {
            // The state flips before the listener is told, so the listener sees the view already
            // in its new look.
            if (!isChecked) {
                this.setChecked(true);
            } else {
                this.setChecked(false);
            }
            if (mListener != null) {
                mListener.onSelected(options.option);
            }
    }

    /**
     * When checked, the label shows white text on the selection background. When unchecked, the
     * label and content text go back to black and the label background to white.
     */
    private void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
        if (isChecked) {
            tv_option.setTextColor(CHECKED_TEXT_COLOR);
            tv_option.setBackground(getResources().getDrawable(R.drawable.bg_choose_select_item));
        } else {
            tv_option.setTextColor(NORMAL_TEXT_COLOR);
            tv_content.setTextColor(NORMAL_TEXT_COLOR);
            tv_option.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }
    private OnSelectedListener mListener;
    public void setCheckedListener(OnSelectedListener listener) {
        this.mListener = listener;
    }
    /**
     * Set only by the Options constructor.
     */
    Context context;

}
