/*
 * Renders study records grouped by date, each row holding a date heading and a nested list of that
 * date's records. Type 0 uses StudyRecordAdapter rows, whose delete icon calls
 * ListenStudyRecordActivity. Any other type uses StudentRecordDetailAdapter rows, whose delete
 * goes to StudyRecordDetailActivity. In both cases, tapping a record opens AlumbDetailActivity
 * with that record's id. A delete is only passed on when the stored context is the matching
 * activity.
 */
package com.welsavel.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welsavel.android.R;
import com.welsavel.android.api.response.GetStudyRecordListResponse;
import com.welsavel.android.ui.alumb.AlumbDetailActivity;
import com.welsavel.android.ui.mine.ListenStudyRecordActivity;
import com.welsavel.android.ui.teacher.StudyRecordDetailActivity;

import java.util.List;

public class StudyRecordTimeAdapter extends BaseQuickAdapter<GetStudyRecordListResponse.StudyRecordData, BaseViewHolder> {
    /** 0 播放 */
    int type = 0;

    public StudyRecordTimeAdapter(Context mContext, List<GetStudyRecordListResponse.StudyRecordData> data, int type){
        super(R.layout.adapter_studyrecord_time, data);
        this.mContext = mContext;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GetStudyRecordListResponse.StudyRecordData item) {

        helper.setText(R.id.tv_time,item.getDate());
        RecyclerView view = helper.getView(R.id.recyview);
        // The inner adapter and its listeners are rebuilt on every bind, so they always refer to
        // the current item's list.
        view.setLayoutManager(new LinearLayoutManager(mContext));

        if (type == 0) {
            StudyRecordAdapter adapter = new StudyRecordAdapter(R.layout.item_study_record_content, item.getList());
            // The listeners capture the final item, so each nested position is looked up in that
            // item's list.
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        // Only the delete icon is handled, and any other child click on the nested
                        // adapter is ignored.
                        case R.id.iv_delete:
                            // position indexes item.getList(), the same list handed to the nested
                            // adapter.
                            if (mContext instanceof ListenStudyRecordActivity) {
                                ((ListenStudyRecordActivity) mContext).deleteStudyRecord(item.getList().get(position).getLearningRecordId());
                            }
                            break;
                    }
                }
            });

            // Tapping anywhere on a record opens the album detail screen, with the record id
            // passed as a string extra under "_id".
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, AlumbDetailActivity.class);
                    intent.putExtra("_id", String.valueOf(item.getList().get(position).getId()));
                    mContext.startActivity(intent);
                }
            });
            view.setAdapter(adapter);
        } else {
            // Same wiring as the type 0 branch, but with the detail row layout and
            // StudyRecordDetailActivity as the delete target.
            StudentRecordDetailAdapter adapter = new StudentRecordDetailAdapter(R.layout.item_study_record_detail, item.getList());
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.iv_delete:
                            // If the context is any other activity, the delete click has no
                            // effect.
                            if (mContext instanceof StudyRecordDetailActivity) {
                                ((StudyRecordDetailActivity) mContext).deleteStudyRecord(item.getList().get(position).getLearningRecordId());
                            }
                            break;
                    }
                }
            });

            // Tapping a row works the same as in the type 0 branch.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, AlumbDetailActivity.class);
                    intent.putExtra("_id", String.valueOf(item.getList().get(position).getId()));
                    mContext.startActivity(intent);
                }
            });
            view.setAdapter(adapter);
        }
    }
}
