/*
 * Binds UserBean students into rows showing name, class name and phone, plus a bound flag that
 * shows no when isBind is 0 and yes for any other value.
 */
package com.welsavel.android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.model.UserBean;

import java.util.List;

public class MyStudentAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {

    public MyStudentAdapter(int layoutResId, List<UserBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper,UserBean item) {
        helper.setText(R.id.tv_name, item.getName()).setText(R.id.tv_classname, item.getClassName())
        .setText(R.id.tv_phone, item.getPhone());
        if (item.getIsBind()==0){
            helper.setText(R.id.tv_status,"否");
        }else {
            helper.setText(R.id.tv_status,"是");
        }
    }
}
