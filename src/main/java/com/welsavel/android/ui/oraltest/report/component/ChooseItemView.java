/*
 * Renders one option row of a choice question in the report: the option letter, its text or image,
 * and a correct-answer style when the option matches the answer passed in. A parent creates one
 * instance per option and calls show once. show only adds the style and the text-to-image swap and
 * never resets them, so reusing an instance for another option would keep the earlier look.
 */
package com.welsavel.android.ui.oraltest.report.component;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.mkrunner.mkresult.model.QuestionResult;
import com.welsavel.android.ui.oraltest.utils.MKPathUtil;
import com.welsavel.android.utils.GlideUtils;

import java.io.File;

public class ChooseItemView extends LinearLayout {
    @BindView(R.id.option_id)
    TextView option_id;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.content_img)
    ImageView content_img;

    public ChooseItemView(Context context) {
        super(context);
        // Passing true attaches the inflated layout to this view, so ButterKnife.bind(this) must
        // follow it. If bind ran first, the ID lookups would find nothing.
        LayoutInflater.from(context).inflate(R.layout.mokao_report_choose_item, this, true);
        ButterKnife.bind(this);

    }


    /**
     * 展示单个选择题
     *
     * @param your       正确答案
     * @param option     选项内容
     */
    public void show(String pagerID, String sectionID, String userAnswer, String your, QuestionResult.OptionInfo option, String imgPath) {
        option_id.setText(option.option);
        content.setText(option.content);


        //是正确的答案，设置样式
        if (StringUtils.equals(your, option.option)) {
            option_id.setTextColor(Color.parseColor("#ffffff"));
            content.setTextColor(Color.parseColor("#7AC23C"));
            option_id.setBackground(getResources().getDrawable(R.drawable.bg_choose_right_item));
            option_id.setText("√");
        }


        //是图片的话加载试卷目录中的图片
        if (option.content.startsWith("img://")) {
            String requiredPath = MKPathUtil.getPaperDir(pagerID, sectionID) + File.separator + option.content.substring("img://".length());

            GlideUtils.displayImage(getContext(), content_img, requiredPath);
            content.setVisibility(GONE);
            content_img.setVisibility(VISIBLE);

        }

    }
}
