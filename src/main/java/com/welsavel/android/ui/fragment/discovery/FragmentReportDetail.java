/*
 * Shows one block of text, which setData stores and initViewAndData puts into tv_content.
 */
package com.welsavel.android.ui.fragment.discovery;

import android.widget.TextView;

import butterknife.BindView;

import com.welsavel.android.R;

import me.hz.framework.base.BaseFragment;

public class FragmentReportDetail extends BaseFragment{
    @BindView(R.id.tv_content)
    TextView tv_content;
    private String content;
    @Override
    public void initViewAndData() {
        tv_content.setText(content);
    }

    /**
     * Call before the views are set up; content stays null until then and is read only in
     * initViewAndData.
     */
    public FragmentReportDetail setData(String content){
        this.content = content;
        return this;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_report_detail;
    }
}
