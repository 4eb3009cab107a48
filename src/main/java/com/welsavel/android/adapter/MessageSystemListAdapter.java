/*
 * Binds system message rows with title, body, a date-only creation date and a read indicator. The
 * indicator is hidden when the status is 1.
 */
package com.welsavel.android.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.response.SystemMessageResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MessageSystemListAdapter extends BaseQuickAdapter<SystemMessageResponse.PageData, BaseViewHolder> {
    public MessageSystemListAdapter(int layoutId, List<SystemMessageResponse.PageData> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMessageResponse.PageData item) {
        helper.setText(R.id.tv_message_type, item.getTitle())
                .setText(R.id.tv_message_content, item.getMessage())
                .setText(R.id.tv_message_date, dealDateFormat(item.getCreateTime()));
        TextView tv = helper.getView(R.id.tv_read);
        // The indicator is visible for every status except 1.
        tv.setVisibility(item.getStatus() == 1 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Turns a "T"-separated timestamp into "yyyy-MM-dd" by swapping the T for a space, parsing
     * with seconds, and formatting only the date. Null or empty input gives "". Unparseable input
     * is returned unchanged. Text after the seconds is ignored, because parse reads only a leading
     * match.
     */
    public String dealDateFormat(String oldDateStr) {
        if (oldDateStr == null || oldDateStr.isEmpty())
            return "";
        String newDate = oldDateStr;
        try {
            newDate = oldDateStr.replace("T", " ");


            SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date date = myFormat.parse(newDate);
            if (date == null) {
                return oldDateStr;
            }
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            newDate = formatter.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            newDate = oldDateStr;
        }
        return newDate;
    }

}
