/*
 * Binds each album track row: a position number, the title, and two action buttons (tv_read and
 * tv_followup_read). A global menu name, the item's numeric type and its lyric status decide which
 * buttons show. sort() only sets the flag, so the caller must refresh the list for bound rows to
 * change.
 */
package com.welsavel.android.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.response.CourseAlumbResponse;
import com.welsavel.android.common.GlobalVariable;

import java.util.List;

/**
 * 专辑资源列表的适配器
 */
public class AlumbCourseListAdapter extends BaseQuickAdapter<CourseAlumbResponse.PageData, BaseViewHolder> {
    /**
     * Read in convert on each bind, so a change affects only rows bound after it.
     */
    public boolean sort = true;//true：正序  false：倒序

    public AlumbCourseListAdapter(Context mContext, List<CourseAlumbResponse.PageData> data) {
        super(R.layout.adapter_alumb_course_list, data);
        this.mContext = mContext;
    }

    public void sort(boolean sort) {
        this.sort = sort;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseAlumbResponse.PageData item) {
        if (sort) {
            helper.setText(R.id.index, helper.getAdapterPosition() + 1 + "");
        } else {
            // Reverse numbering counts down from the list size: with 10 items, position 0 shows 10
            // and position 9 shows 1.
            helper.setText(R.id.index, getData().size() - helper.getAdapterPosition() + "");
        }

        helper.setText(R.id.res_name, item.getTitle());

        // Replaces the index text set just above with the item's own sort number, which is what
        // the row finally shows.
        helper.setText(R.id.index, item.getSortNum() + "");

        // When GlobalVariable.APP_FIND_MENU_NAME is non-empty, both buttons are hidden and no
        // child clicks are registered for them.
        if (!TextUtils.isEmpty(GlobalVariable.APP_FIND_MENU_NAME)) {
            helper.setGone(R.id.tv_followup_read, false);
            helper.setGone(R.id.tv_read, false);
        } else {
            helper.addOnClickListener(R.id.tv_read);
            helper.addOnClickListener(R.id.tv_followup_read);

            /**
             * 1-听力
             * 2-单词
             * 3-阅读
             * 4-语法
             * 5-课件
             */

            if (!TextUtils.isEmpty(item.getType())) {
                // Starts at -1 so that a type that fails to parse, such as "abc", matches none of
                // 2 to 5 and falls through to the lyric-status branch below.
                int type = -1;
                try {
                    type = Integer.parseInt(item.getType());
                } catch (NumberFormatException e) {

                }

                if (type == 2 || type == 3 || type == 4) {
                    //单词、阅读、语法不显示跟读
                    helper.setGone(R.id.tv_followup_read, false);
                    helper.setGone(R.id.tv_read, true);
                } else if (type == 5) {

                    //课件不展示按钮
                    helper.setGone(R.id.tv_followup_read, false);
                    helper.setGone(R.id.tv_read, false);
                } else {

                    //状态 0-原政 1-跟读
                    if (item.getLrcStatus() == 0) {
                        //原政不显示跟读
                        helper.setGone(R.id.tv_followup_read, false);
                        helper.setGone(R.id.tv_read, true);
                    } else {
                        helper.setGone(R.id.tv_followup_read, true);
                        helper.setGone(R.id.tv_read, true);
                    }
                }
            } else {
                // An empty or null type hides both buttons, though their click listeners were
                // already registered above.
                helper.setGone(R.id.tv_followup_read, false);
                helper.setGone(R.id.tv_read, false);
            }
        }
    }
}
