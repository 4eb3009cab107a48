/*
 * Lists the sections of an oral test paper as rows that show only each section's title, using a
 * fixed layout and the caller's context.
 */
package com.welsavel.android.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.xml.model.PaperSectionInfo;

import java.util.List;

public class QuestionTypeAdapter extends BaseQuickAdapter<PaperSectionInfo, BaseViewHolder> {

    public QuestionTypeAdapter(Context mContext, List<PaperSectionInfo> list) {
        super(R.layout.item_question_type, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, PaperSectionInfo item) {
        helper.setText(R.id.tv_title, item.title);
    }
}
