/*
 * Shows the students assigned to one group as name tags in a four-column staggered grid, loaded
 * from the server by group ID. initViewAndData reads groupId and classId from the launching
 * Intent, wires pull-to-refresh and the manage button, then loads once. loadStudents refills the
 * shared studentList that TagAdapter reads from, and updates the empty view. Opening the manage
 * screen sets needRefresh, so the list reloads once in onResume when the user comes back, and it
 * passes along the IDs of the students already shown.
 */
package com.welsavel.android.ui.teacher;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.TeacherBaseResponse;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.utils.SetParamsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.hz.framework.http.BaseSubscriber;

/**
 * 组别管理 - 组别详情（已分配学生）
 */
public class TeacherGroupStudentActivity extends BaseDbActivity {

    private RecyclerView rv;
    private SwipeRefreshLayout swipe;
    private Button btnManage;
    private TagAdapter adapter;
    private String groupId;
    private String classId;
    /**
     * Backing list for TagAdapter, holding one raw map per response row, read for "name" and
     * "studentId". It is only cleared and refilled in place, never reassigned, so the adapter
     * always reads this same instance.
     */
    private List<Map<String, Object>> studentList = new ArrayList<>();
    /**
     * Set when the manage screen is opened and reset by the next onResume, so only the return from
     * that screen triggers a reload; other resumes leave the list as is.
     */
    private boolean needRefresh = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_group_student;
    }

    @Override
    public void initViewAndData() {
        setTitle("分组学生");
        groupId = getIntent().getStringExtra("groupId");
        classId = getIntent().getStringExtra("classId");

        rv = findViewById(R.id.rv_tags);
        swipe = findViewById(R.id.swipe_refresh);
        btnManage = findViewById(R.id.btn_manage);

        StaggeredGridLayoutManager lm = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from shifting items between the four spans to
        // close gaps.
        lm.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rv.setLayoutManager(lm);
        adapter = new TagAdapter();
        rv.setAdapter(adapter);

        // The spinner started by a pull is stopped in both onNext and onError of the request.
        swipe.setOnRefreshListener(this::loadStudents);
        btnManage.setOnClickListener(v -> openManageStudents());

        loadStudents();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            needRefresh = false;
            loadStudents();
        }
    }

    private void loadStudents() {
        Map<String, Object> paramMap = new HashMap<>();
        // A missing groupId extra is sent as an empty string rather than null.
        paramMap.put("groupId", groupId != null ? groupId : "");
        request(ApiProvider.getInstance(this).DFService.teacherClassGroupsGetStudentList(
                SetParamsUtil.getRequestBodyfromMap(this, paramMap)),
                new BaseSubscriber<TeacherBaseResponse>(this) {
                    @Override
                    public void onNext(TeacherBaseResponse result) {
                        swipe.setRefreshing(false);
                        // Clearing first makes a refresh replace the list instead of appending. If
                        // rows is not a List, the list stays empty and the empty view is shown.
                        studentList.clear();
                        // 学生列表通过 getRows() 提取
                        if (result.getRows() instanceof List) {
                            // The cast is not checked per element, so each row is assumed to be a
                            // map.
                            studentList.addAll((List<Map<String, Object>>) result.getRows());
                        }
                        adapter.notifyDataSetChanged();
                        updateEmptyView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The spinner is stopped before the error is passed on to BaseSubscriber's
                        // default handling.
                        swipe.setRefreshing(false);
                        super.onError(e);
                    }
                });
    }

    private void updateEmptyView() {
        // If the layout has no empty_view, neither view's visibility is changed.
        View emptyView = findViewById(R.id.empty_view);
        if (emptyView != null) {
            emptyView.setVisibility(studentList.isEmpty() ? View.VISIBLE : View.GONE);
            rv.setVisibility(studentList.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    private void openManageStudents() {
        // Set before launching, so the onResume on return reloads the possibly changed membership.
        needRefresh = true;
        Intent intent = new Intent(this, TeacherStudentManageActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("classId", classId);
        // 已包含的学生 ID
        Set<Integer> ids = new HashSet<>();
        // The set drops duplicate IDs, and rows whose studentId is missing or not numeric are
        // skipped. A value parsed as 12.0 becomes 12 through intValue.
        for (Map<String, Object> s : studentList) {
            Object sid = s.get("studentId");
            if (sid instanceof Number) {
                ids.add(((Number) sid).intValue());
            }
        }
        // Copied into an ArrayList because the Intent extra needs one; the order follows the
        // HashSet, not the list.
        intent.putIntegerArrayListExtra("currentStudentIds", new ArrayList<>(ids));
        startActivity(intent);
    }

    private class TagAdapter extends RecyclerView.Adapter<TagAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(TeacherGroupStudentActivity.this)
                    .inflate(R.layout.item_group_student_tag, parent, false);
            return new Holder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Map<String, Object> student = studentList.get(position);
            // Shows "未知" when the name key is missing or null; any non-string value is shown
            // through toString.
            holder.tvName.setText(student.get("name") != null ? student.get("name").toString() : "未知");
        }

        @Override
        public int getItemCount() {
            return studentList.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView tvName;

            Holder(View v) {
                super(v);
                tvName = v.findViewById(R.id.tv_name);
            }
        }
    }
}
