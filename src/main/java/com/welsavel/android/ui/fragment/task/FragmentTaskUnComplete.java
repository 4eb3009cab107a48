/*
 * Shows a vertical list of student tasks inside a fragment. It inflates its layout and builds a
 * task adapter over the in-memory list field. That adapter is attached to the bound RecyclerView
 * with fixed spacing between rows, and then getData is called. The adapter and the field share one
 * list object, so rows appear only when that list is filled and the adapter is notified.
 */
package com.welsavel.android.ui.fragment.task;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welsavel.android.R;
import com.welsavel.android.adapter.StudentTaskListAdapter;
import com.welsavel.android.api.model.StudentTaskBean;
import com.welsavel.android.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.hz.framework.base.BaseFragment;

/**
 * 未完成任务
 */
public class FragmentTaskUnComplete extends BaseFragment {

    @BindView(R.id.home_student_task_lv)
    RecyclerView recyclerView;

    private StudentTaskListAdapter studentTaskAdapter=null;
    /**
     * Handed to the adapter at construction, so this exact instance is what the RecyclerView
     * displays.
     */
    private List<StudentTaskBean> studentTaskList = new ArrayList<>();

    @Override
    public int setContent() {
        return R.layout.fragment_task_uncomplete;
    }


    @Override
    public void initViewAndData() {
        studentTaskAdapter=new StudentTaskListAdapter(getContext(),studentTaskList,false);
        // Rows animate only the first time they appear, and the first four rows skip the
        // animation.
        studentTaskAdapter.isFirstOnly(true);
        studentTaskAdapter.setNotDoAnimationCount(4);

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // getDimension returns a float in pixels for the px8 resource, and the cast drops any
        // fraction before the spacing decoration uses it.
        recyclerView.addItemDecoration(new SpacesItemDecoration((int) getResources().getDimension(R.dimen.px8)));
        recyclerView.setAdapter(studentTaskAdapter);


        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        getData();
    }

    private void getData(){


    }


}
