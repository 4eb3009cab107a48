/*
 * Shows one class's students as a checkable list and returns the chosen student ids to the caller.
 * start packs the class name, the student list and the already selected ids into the intent as
 * Gson JSON extras, and onCreate decodes them into allStudents and selectedIds. The row adapter,
 * the select-all toggle and updateUI all read and change the same selectedIds list, so each change
 * is followed by an adapter refresh and an updateUI call. Tapping done sends the class name and
 * the selection back as a JSON result.
 */
package com.welsavel.android.ui.teacher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsavel.android.R;
import com.welsavel.android.api.model.UserBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class StudentDetailActivity extends AppCompatActivity {

    /**
     * Extra keys shared by start and onCreate. The done handler reuses EXTRA_CLASS_NAME for its
     * result but writes the ids under a separate "selected_ids" key.
     */
    private static final String EXTRA_CLASS_NAME = "class_name";
    private static final String EXTRA_STUDENTS_JSON = "students_json";
    private static final String EXTRA_SELECTED_IDS = "selected_ids_json";

    // COLOR_TEXT_SELECTED: #46A1F8, COLOR_TEXT_NORMAL: #333333
    private static final int COLOR_TEXT_SELECTED = 0xFF46A1F8;
    private static final int COLOR_TEXT_NORMAL = 0xFF333333;

    private TextView tvTitle;
    private TextView tvSelectedCount;
    private TextView tvSelectAll;
    private RecyclerView rvStudents;

    private StudentAdapter adapter;
    private String className;
    /**
     * Starts empty so the adapter and the counters still work when no JSON is passed.
     */
    private List<UserBean> allStudents = new ArrayList<>();
    /**
     * Holds student ids, not list positions. Its size compared with allStudents.size() decides
     * both the select-all label and what the toggle does.
     */
    private List<Integer> selectedIds = new ArrayList<>();

    /**
     * The lists travel as JSON strings rather than Parcelables, so UserBean only needs to be
     * Gson-serialisable.
     */
    public static void start(Context context, String className, List<UserBean> students, List<Integer> selectedIds) {
        Intent intent = new Intent(context, StudentDetailActivity.class);
        intent.putExtra(EXTRA_CLASS_NAME, className);
        intent.putExtra(EXTRA_STUDENTS_JSON, new Gson().toJson(students));
        intent.putExtra(EXTRA_SELECTED_IDS, new Gson().toJson(selectedIds));
        // Only an AppCompatActivity caller gets a result, under request code 2001. Any other
        // Context starts the screen with no result coming back.
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).startActivityForResult(intent, 2001);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_detail);

        // 获取传入参数
        className = getIntent().getStringExtra(EXTRA_CLASS_NAME);
        String studentsJson = getIntent().getStringExtra(EXTRA_STUDENTS_JSON);
        String selectedIdsJson = getIntent().getStringExtra(EXTRA_SELECTED_IDS);

        // A missing extra leaves the empty default list. The null check that follows also covers
        // JSON that Gson parses to null, such as the string "null".
        if (studentsJson != null) {
            Type listType = new TypeToken<ArrayList<UserBean>>() {}.getType();
            allStudents = new Gson().fromJson(studentsJson, listType);
        }
        if (allStudents == null) allStudents = new ArrayList<>();

        if (selectedIdsJson != null) {
            Type listType = new TypeToken<ArrayList<Integer>>() {}.getType();
            selectedIds = new Gson().fromJson(selectedIdsJson, listType);
        }
        if (selectedIds == null) selectedIds = new ArrayList<>();

        // Order matters: initViews binds the count and toggle views, setupRecyclerView creates the
        // adapter that the select-all listener uses, and updateUI needs both.
        initViews();
        setupRecyclerView();
        updateUI();
    }

    private void initViews() {
        tvTitle = findViewById(R.id.tv_title);
        tvSelectedCount = findViewById(R.id.tv_selected_count);
        tvSelectAll = findViewById(R.id.tv_select_all);
        rvStudents = findViewById(R.id.rv_students);

        tvTitle.setText(className);

        // 返回按钮
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        // 完成按钮：将选中结果传回
        TextView tvDone = findViewById(R.id.tv_done);
        tvDone.setOnClickListener(v -> {
            Intent result = new Intent();
            result.putExtra(EXTRA_CLASS_NAME, className);
            // This key differs from the input extra "selected_ids_json", so the caller must read
            // "selected_ids".
            result.putExtra("selected_ids", new Gson().toJson(selectedIds));
            setResult(RESULT_OK, result);
            finish();
        });

        // 全选/全不选
        tvSelectAll.setOnClickListener(v -> {
            // Compares counts only. With 3 students and 3 ids selected, a tap clears all of them;
            // with 2 selected, it clears the list and re-adds all 3 ids, so no duplicates remain.
            // With no students, 0 equals 0 and the tap just clears.
            if (selectedIds.size() == allStudents.size()) {
                // 全不选
                selectedIds.clear();
            } else {
                // 全选
                selectedIds.clear();
                for (UserBean student : allStudents) {
                    selectedIds.add(student.getId());
                }
            }
            // Any row may have changed, so the whole list is rebound rather than single items.
            adapter.notifyDataSetChanged();
            updateUI();
        });
    }

    private void setupRecyclerView() {
        adapter = new StudentAdapter();
        rvStudents.setLayoutManager(new LinearLayoutManager(this));
        rvStudents.setAdapter(adapter);
    }

    private void updateUI() {
        // Refreshes the count and flips the toggle label. An empty class shows "全不选" because 0
        // equals 0.
        tvSelectedCount.setText("已选 " + selectedIds.size() + " 人");
        tvSelectAll.setText(selectedIds.size() == allStudents.size() ? "全不选" : "全选");
    }

    private class StudentAdapter extends RecyclerView.Adapter<StudentAdapter.VH> {

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_student_name, parent, false);
            return new VH(v);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            // The shown name falls back from getStudentName to getName, and then to "未知" when both
            // are missing or the first is empty.
            UserBean student = allStudents.get(position);
            String name = student.getStudentName();
            if (name == null || name.isEmpty()) {
                name = student.getName();
            }
            holder.tvName.setText(name != null ? name : "未知");

            // contains compares with Integer.equals, so selection matches by id value.
            boolean isSelected = selectedIds.contains(student.getId());

            // 选择框图标
            holder.ivCheck.setImageResource(isSelected ? R.drawable.radio_circle_checked : R.drawable.radio_circle_unchecked);

            // 文字颜色
            holder.tvName.setTextColor(isSelected ? COLOR_TEXT_SELECTED : COLOR_TEXT_NORMAL);

            // 点击切换选择状态
            holder.itemView.setOnClickListener(v -> {
                // Keeping id as Integer makes the call below resolve to remove(Object), which
                // deletes the id itself; an int would call remove(int) and treat the id as an
                // index.
                Integer id = student.getId();
                if (selectedIds.contains(id)) {
                    selectedIds.remove(id);
                } else {
                    selectedIds.add(id);
                }
                // Uses the holder's current position, because the bound position may be stale
                // after other updates. Only this row is rebound.
                notifyItemChanged(holder.getAdapterPosition());
                updateUI();
            });
        }

        @Override
        public int getItemCount() {
            return allStudents.size();
        }

        class VH extends RecyclerView.ViewHolder {
            TextView tvName;
            ImageView ivCheck;

            VH(View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tv_student_name);
                ivCheck = itemView.findViewById(R.id.iv_check);
            }
        }
    }
}
