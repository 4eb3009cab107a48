/*
 * Shows a menu of five study-record categories in a vertical list, and tapping an entry opens its
 * own record screen. initData builds the fixed entry list, then initRecyclerView passes the same
 * list to the adapter and uses it again to resolve taps by position. Users for whom isTeacher()
 * returns true are sent to TeacherBlockedActivity, and this screen closes before any list is
 * built.
 */
package com.welsavel.android.ui.mine;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.adapter.UnifiedStudyRecordAdapter;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.common.TeacherBlockedActivity;
import com.welsavel.android.ui.discovery.DubbingRecordActivity;
import com.welsavel.android.ui.discovery.ListenTestRecordActivity;
import com.welsavel.android.ui.discovery.StudyRecordActivity;

import java.util.ArrayList;
import java.util.List;

public class UnifiedStudyRecordActivity extends BaseDbActivity {

    @BindView(R.id.rv_unified_study_record)
    RecyclerView rvUnifiedStudyRecord;

    private UnifiedStudyRecordAdapter mAdapter;
    private List<UnifiedStudyRecordAdapter.RecordItem> mDataList;

    @Override
    public void initViewAndData() {
        // The return matters: without it, the title and list would still be set up on an activity
        // that is finishing.
        if (isTeacher()) {
            TeacherBlockedActivity.start(this);
            finish();
            return;
        }
        setTitle("学习记录");
        initData();
        initRecyclerView();
    }

    private void initData() {
        // The order of entries here is the on-screen order, and the click handler relies on it by
        // indexing this list with the adapter position.
        mDataList = new ArrayList<>();
        // Each entry pairs an icon, a title, a subtitle and the activity class opened on tap; this
        // first entry is the audio/video learning record.
        mDataList.add(new UnifiedStudyRecordAdapter.RecordItem(
                R.drawable.ic_record_video,
                "音视频学习记录",
                "查看音视频学习资源的学习历史",
                ListenStudyRecordActivity.class
        ));
        mDataList.add(new UnifiedStudyRecordAdapter.RecordItem(
                R.drawable.ic_record_speaking,
                "口语学习记录",
                "查看课文、单词等学习资源的口语练习记录",
                StudyRecordActivity.class
        ));
        mDataList.add(new UnifiedStudyRecordAdapter.RecordItem(
                R.drawable.ic_record_test,
                "听说测试学习记录",
                "查看听说模考及专项训练的练习记录",
                OralStudyRecordActivity.class
        ));
        mDataList.add(new UnifiedStudyRecordAdapter.RecordItem(
                R.drawable.ic_record_listening,
                "听力学习记录",
                "查看听力测试的练习记录",
                ListenTestRecordActivity.class
        ));
        mDataList.add(new UnifiedStudyRecordAdapter.RecordItem(
                R.drawable.ic_record_dubbing,
                "趣味配音记录",
                "查看我的趣味配音作品历史",
                DubbingRecordActivity.class
        ));
    }

    private void initRecyclerView() {
        // Must come after initData, because the adapter takes mDataList, which is null before that
        // call.
        mAdapter = new UnifiedStudyRecordAdapter(this, mDataList);
        mAdapter.setOnItemClickListener(new UnifiedStudyRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 跳转到对应的学习记录页面
                Intent intent = new Intent(UnifiedStudyRecordActivity.this,
                        mDataList.get(position).getTargetClass());
                // This is an explicit intent to the entry's class; no extras are passed.
                startActivity(intent);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvUnifiedStudyRecord.setLayoutManager(layoutManager);
        rvUnifiedStudyRecord.setAdapter(mAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unified_study_record;
    }
}
