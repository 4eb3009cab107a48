/*
 * Shows one single-choice answer option: a label from options.option and optional rich content,
 * with a tappable area that reports the label to a listener and marks itself checked. A parent
 * builds it with an Options, calls showOption to fill the texts, and registers an
 * OnSelectedListener. Later it can call refreshChecked to set the checked look from a selected
 * label. Once checked, further taps are ignored until refreshChecked clears the state.
 */
package com.welsavel.android.ui.listentest.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welsavel.android.R;
import com.welsavel.android.ui.listentest.model.Options;

/**
 * 听力 单选 (one of all)
 */
public class QuestionSOAView extends LinearLayout {

    private static final int NORMAL_TEXT_COLOR = Color.parseColor("#000000");
    private static final int CHECKED_TEXT_COLOR = Color.parseColor("#ffffff");
    /**
     * Set only by the Options constructor. showOption, optionClicked and refreshChecked all read
     * it, so a view built through the other constructors has no options for them.
     */
    Options options;
    Context context;
    @BindView(R.id.txt_layout)
    RelativeLayout mChooseLayout;//选择按钮
    @BindView(R.id.option_id)
    TextView tv_option;
    @BindView(R.id.content)
    TextView tv_content;
    @BindView(R.id.card_view)
    CardView card_view;

    private OnSelectedListener mListener;

    /**
     * Guards optionClicked so that a checked option does not notify the listener again.
     */
    private boolean isChecked = false;

    public QuestionSOAView(Context context) {
        this(context, (AttributeSet) null);
    }

    public QuestionSOAView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public QuestionSOAView(Context context, Options options) {
        super(context);

        initView(context);
        this.options = options;
        this.context = context;
    }

    private void initView(final Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout and returns this view, so the bind call
        // fills this view's annotated fields.
        View view = inflater.inflate(R.layout.tingli_question_soc_view, this);
        ButterKnife.bind(view);
    }

    public void showOption() {
        tv_option.setText(options.option);
        if (!TextUtils.isEmpty(options.content)) {
            ImagePreviewDialog.bindRichTextWithPreview(tv_content, options.content);
        } else {
            tv_content.setVisibility(GONE);
        }

    }

    @OnClick(R.id.txt_layout)
    public void optionClicked() {
        // A tap does nothing without a listener. setChecked(true) runs after the listener, so this
        // view ends up checked even if the listener's own refresh unchecked it.
        if (mListener != null && !isChecked) {
            mListener.onSelected(options.option);
            setChecked(true);
        }
    }

    private void setChecked(boolean checked) {
        isChecked = checked;
        if (checked) {
            tv_option.setTextColor(CHECKED_TEXT_COLOR);

            tv_option.setBackground(getResources().getDrawable(R.drawable.bg_choose_select_item));
        } else {
            tv_option.setTextColor(NORMAL_TEXT_COLOR);
            tv_content.setTextColor(NORMAL_TEXT_COLOR);
            tv_option.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    public void setCheckedListener(OnSelectedListener listener) {
        mListener = listener;
    }

    public void refreshChecked(String checkedId) {
        // Checked only when checkedId equals this option's label; any other string unchecks it and
        // resets the text colours.
        setChecked(options.option.equals(checkedId));
    }

    public interface OnSelectedListener {
        void onSelected(String key);
    }
}
