/*
 * Shows study records in a vertical RecyclerView through a StudyRecordAdapter backed by mList. The
 * code in this class never adds rows to mList.
 */
package com.welsavel.android.ui.mine;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.adapter.StudyRecordAdapter;
import com.welsavel.android.api.model.StudyRecordBean;

import java.util.ArrayList;
import java.util.List;

import me.hz.framework.base.BaseFragment;

//学习记录
public class FragmentStudyRecord extends BaseFragment {

    @BindView(R.id.rv_study_record)
    RecyclerView rvStudyRecord;

    private List<StudyRecordBean> mList;
    private StudyRecordAdapter mAdapter;

    @Override
    public int setContent() {
        return R.layout.fragment_study_record;
    }

    @Override
    public void initViewAndData() {
        // The null checks let a repeated call reuse the existing list and adapter, so the
        // RecyclerView is always given the same adapter instance.
        if (mList == null) {
            mList = new ArrayList<>();
        }

        if (mAdapter == null) {
            mAdapter = new StudyRecordAdapter(R.layout.item_study_record_content, mList);
        }

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvStudyRecord.setLayoutManager(manager);
        rvStudyRecord.setAdapter(mAdapter);
    }
}
