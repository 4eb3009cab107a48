/*
 * Lists the teacher's student groups and lets the user create, rename or delete a group or open
 * its student page, all through DFService calls. Groups and the teacher's classes are loaded on
 * start and on swipe refresh into two lists of raw maps; the class list only feeds the class
 * picker used when creating. Each successful create, update or delete reloads the group list,
 * which then rebinds the adapter. Ids arrive as JSON numbers and are sent back as decimal strings
 * built from their long value.
 */
package com.welsavel.android.ui.teacher;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.TeacherBaseResponse;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.utils.SetParamsUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.http.BaseSubscriber;

/**
 * 学生分组管理：分组列表、新建、编辑、删除分组，跳转分组学生页
 */
public class TeacherGroupActivity extends BaseDbActivity {

    private RecyclerView rv;
    private SwipeRefreshLayout swipe;
    private Button btnAdd;
    /**
     * Rows from the group page response; each map is read for id, groupName, className, classId
     * and countNum.
     */
    private List<Map<String, Object>> groupList = new ArrayList<>();
    /**
     * Classes from teacherMyClasses, read for id, alias and className; only the create dialog uses
     * them.
     */
    private List<Map<String, Object>> classList = new ArrayList<>();
    private GroupAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_group;
    }

    @Override
    public void initViewAndData() {
        setTitle("分组管理");
        rv = (RecyclerView) findViewById(R.id.rv_group);
        swipe = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        btnAdd = (Button) findViewById(R.id.btn_add_group);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GroupAdapter();
        rv.setAdapter(adapter);
        // A refresh reloads both lists, but only the group callbacks turn the spinner off.
        swipe.setOnRefreshListener(() -> {
            loadGroups();
            loadClasses();
        });
        // Passing null opens the dialog in create mode.
        btnAdd.setOnClickListener(v -> showEditDialog(null));
        loadGroups();
        loadClasses();
    }

    private void loadGroups() {
        // 分组列表为分页接口
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        // Asks for page 0 with up to 100 groups, nested under a param key, and no further pages
        // are requested.
        param.put("currentPage", 0);
        param.put("pageSize", 100);
        map.put("param", param);
        request(
                ApiProvider.getInstance(this).DFService
                        .teacherClassGroupsGetPage(SetParamsUtil.getRequestBodyfromMap(this, map)),
                new BaseSubscriber<TeacherBaseResponse>(this) {
                    @Override
                    public void onNext(TeacherBaseResponse response) {
                        swipe.setRefreshing(false);
                        // parseList clears groupList first, so the new response replaces the old
                        // rows.
                        parseList(response, groupList);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The spinner is stopped before the base subscriber does its usual error
                        // handling.
                        swipe.setRefreshing(false);
                        super.onError(e);
                    }
                });
    }

    private void loadClasses() {
        // 班级列表：用于"添加分组"时选择所属班级
        HashMap<String, String> param = new HashMap<>();
        // Sends an empty parameter map, and the rows are taken only when the response holds them
        // as a plain list.
        request(
                ApiProvider.getInstance(this).DFService.teacherMyClasses(SetParamsUtil.getRequestBodyfromParam(this, param)),
                new BaseSubscriber<TeacherBaseResponse>(this) {
                    @Override
                    public void onNext(TeacherBaseResponse response) {
                        // The list is cleared only on success, so a failed call keeps the earlier
                        // classes, while a success whose rows are not a list leaves it empty.
                        classList.clear();
                        if (response.getRows() instanceof List) {
                            classList.addAll((List<Map<String, Object>>) response.getRows());
                        }
                    }
                });
    }

    /**
     * Opens a bottom sheet that creates a group when group is null and renames the given group
     * otherwise. In create mode the user picks a class on a NumberPicker that expands under the
     * class label. In edit mode the class controls are hidden and no class id is sent.
     */
    private void showEditDialog(Map<String, Object> group) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View sheetView = LayoutInflater.from(this).inflate(R.layout.dialog_teacher_group_edit, null);
        bottomSheetDialog.setContentView(sheetView);

        EditText etName = (EditText) sheetView.findViewById(R.id.et_group_name);
        TextView tvTitle = (TextView) sheetView.findViewById(R.id.tv_title);
        ImageView ivClose = (ImageView) sheetView.findViewById(R.id.iv_close);
        TextView tvClassLabel = (TextView) sheetView.findViewById(R.id.tv_class_label);
        TextView tvClassValue = (TextView) sheetView.findViewById(R.id.tv_class_value);
        View llClassPicker = sheetView.findViewById(R.id.ll_class_picker);
        NumberPicker npClass = (NumberPicker) sheetView.findViewById(R.id.np_class);
        Button btnConfirm = (Button) sheetView.findViewById(R.id.btn_confirm);

        boolean isEdit = group != null;
        tvTitle.setText(isEdit ? "编辑分组" : "新建分组");
        btnConfirm.setText(isEdit ? "保存修改" : "确认创建");

        if (isEdit) {
            // 编辑模式：隐藏班级选项
            tvClassLabel.setVisibility(View.GONE);
            tvClassValue.setVisibility(View.GONE);
            llClassPicker.setVisibility(View.GONE);
            etName.setText(group.get("groupName") != null ? group.get("groupName").toString() : "");
        }

        // 构建班级名称数组
        final List<Map<String, Object>> dialogClasses = new ArrayList<>(classList);
        int classCount = dialogClasses.size();
        final String[] classNameArray = new String[classCount];
        for (int i = 0; i < classList.size(); i++) {
            Map<String, Object> item = classList.get(i);
            String className = item.get("alias") != null ? item.get("alias").toString()
                    : item.get("className") != null ? item.get("className").toString() : "";
            // The label falls back from alias to className to a numbered placeholder; an alias
            // that is present but empty goes straight to the placeholder without trying className,
            // so the third such class gets suffix 3.
            classNameArray[i] = className.isEmpty() ? ("班级" + (i + 1)) : className;
        }

        // The picker is set up only when classes exist; with none, both the label tap and confirm
        // show a no-class toast.
        if (classCount > 0) {
            npClass.setMinValue(0);
            npClass.setMaxValue(Math.max(0, classCount - 1));
            npClass.setDisplayedValues(classNameArray);
            npClass.setWrapSelectorWheel(false);
        }

        // A one-element array lets the lambda flip the expanded state.
        final boolean[] classPickerExpanded = { false };

        tvClassValue.setOnClickListener(v -> {
            if (dialogClasses.isEmpty()) {
                Toast.makeText(this, "暂无可用班级", Toast.LENGTH_SHORT).show();
                return;
            }
            classPickerExpanded[0] = !classPickerExpanded[0];
            llClassPicker.setVisibility(classPickerExpanded[0] ? View.VISIBLE : View.GONE);
        });

        // The label changes only when the wheel moves, yet confirm reads the picker value, so a
        // user who never scrolls still creates the group in class index 0.
        npClass.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (newVal >= 0 && newVal < classNameArray.length) {
                tvClassValue.setText(classNameArray[newVal]);
                tvClassValue.setTextColor(0xFF2C2C2C);
            }
        });

        ivClose.setOnClickListener(v -> bottomSheetDialog.dismiss());

        btnConfirm.setOnClickListener(v -> {
            String name = etName.getText().toString().trim();
            if (name.isEmpty()) {
                Toast.makeText(this, "请输入分组名称", Toast.LENGTH_SHORT).show();
                return;
            }

            // 班级ID：从 npClass 索引取真实接口 ID
            String classId = "";
            // Create mode requires a class: the picker index is mapped to that class's numeric id,
            // so an id read as 42.0 is sent as "42".
            if (!isEdit) {
                if (dialogClasses.isEmpty()) {
                    Toast.makeText(this, "暂无可用班级", Toast.LENGTH_SHORT).show();
                    return;
                }
                int idx = npClass.getValue();
                if (idx >= 0 && idx < dialogClasses.size()) {
                    Object classIdObj = dialogClasses.get(idx).get("id");
                    if (classIdObj != null) {
                        classId = String.valueOf(((Number) classIdObj).longValue());
                    }
                }
                // A chosen class whose map has no id leaves classId empty and blocks creation.
                if (classId.isEmpty()) {
                    Toast.makeText(this, "请选择班级", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // The sheet closes before the request is sent, so the typed name is not kept if the
            // call fails.
            bottomSheetDialog.dismiss();
            if (isEdit) {
                // classId is always empty in edit mode, so updateGroup sends only the id and the
                // new name.
                updateGroup(group, name, classId);
            } else {
                addGroup(name, classId);
            }
        });

        bottomSheetDialog.show();
    }

    /**
     * classId is added only when non-empty, and on success the list is reloaded from the server
     * rather than patched locally.
     */
    private void addGroup(String groupName, String classId) {
        Map<String, Object> map = new HashMap<>();
        map.put("groupName", groupName);
        if (!classId.isEmpty()) {
            map.put("classId", classId);
        }
        request(
                ApiProvider.getInstance(this).DFService.teacherClassGroupsAdd(SetParamsUtil.getRequestBodyfromMap(this, map)),
                new BaseSubscriber<TeacherBaseResponse>(this) {
                    @Override
                    public void onNext(TeacherBaseResponse response) {
                        Toast.makeText(TeacherGroupActivity.this, "操作成功", Toast.LENGTH_SHORT).show();
                        loadGroups();
                    }
                });
    }

    private void updateGroup(Map<String, Object> group, String groupName, String classId) {
        Map<String, Object> map = new HashMap<>();
        // A missing id is sent as an empty string; a present id must be a Number, since it is cast
        // to one.
        map.put("id", group.get("id") != null ? String.valueOf(((Number) group.get("id")).longValue()) : "");
        map.put("groupName", groupName);
        if (!classId.isEmpty()) {
            map.put("classId", classId);
        }
        request(
                ApiProvider.getInstance(this).DFService.teacherClassGroupsUpdate(SetParamsUtil.getRequestBodyfromMap(this, map)),
                new BaseSubscriber<TeacherBaseResponse>(this) {
                    @Override
                    public void onNext(TeacherBaseResponse response) {
                        Toast.makeText(TeacherGroupActivity.this, "操作成功", Toast.LENGTH_SHORT).show();
                        loadGroups();
                    }
                });
    }

    private void deleteGroup(Map<String, Object> group) {
        new AlertDialog.Builder(this)
                .setTitle("删除分组")
                .setMessage("删除后分组及分组内学生信息将无法恢复，确定删除吗？")
                .setPositiveButton("确定删除", (dialog, which) -> {
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", group.get("id") != null ? String.valueOf(((Number) group.get("id")).longValue()) : "");
                    request(
                            ApiProvider.getInstance(this).DFService
                                    .teacherClassGroupsDelete(SetParamsUtil.getRequestBodyfromMap(this, map)),
                            new BaseSubscriber<TeacherBaseResponse>(this) {
                                @Override
                                public void onNext(TeacherBaseResponse response) {
                                    Toast.makeText(TeacherGroupActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                                    loadGroups();
                                }
                            });
                })
                .setNegativeButton("取消", null)
                .show();
    }

    // ── 分组学生 ───────────────────────────────────
    private void showStudents(Map<String, Object> group) {
        // 跳转分组学生管理页
        String groupId = group.get("id") != null ? String.valueOf(((Number) group.get("id")).longValue()) : "";
        String classId = group.get("classId") != null ? String.valueOf(((Number) group.get("classId")).longValue()) : "";
        // Both ids go to the student page as strings, and a group without classId passes an empty
        // string.
        Intent intent = new Intent(this, TeacherGroupStudentActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("classId", classId);
        startActivity(intent);
    }

    @SuppressWarnings("unchecked")
    private void parseList(TeacherBaseResponse response, List<Map<String, Object>> target) {
        target.clear();
        if (response.getRows() instanceof List) {
            target.addAll((List<Map<String, Object>>) response.getRows());
        } else if (response.getRows() instanceof Map) {
            Map<String, Object> rows = (Map<String, Object>) response.getRows();
            Object dataObj = rows.get("pageData");
            if (dataObj instanceof List)
                target.addAll((List<Map<String, Object>>) dataObj);
        }
    }

    // ── Adapter ─────────────────────────────────
    private class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(TeacherGroupActivity.this)
                    .inflate(R.layout.item_teacher_group_card, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder h, int pos) {
            final Map<String, Object> item = groupList.get(pos);
            h.tvIndex.setText(String.valueOf(pos + 1));
            h.tvName.setText(item.get("groupName") != null ? item.get("groupName").toString() : "未命名");
            String className = item.get("className") != null ? item.get("className").toString() : "";
            h.tvClass.setText(className.isEmpty() ? "未关联班级" : className);
            // countNum shows as 0 when it is absent or not a number, and a fractional value is
            // truncated by intValue.
            int countNum = item.get("countNum") instanceof Number ? ((Number) item.get("countNum")).intValue() : 0;
            h.tvCount.setText(countNum + " 人");

            // Each listener captures this row's map, so edit, students and delete act on the group
            // bound at this position.
            h.btnEdit.setOnClickListener(v -> showEditDialog(item));
            h.btnStudent.setOnClickListener(v -> showStudents(item));
            h.btnDelete.setOnClickListener(v -> deleteGroup(item));
        }

        @Override
        public int getItemCount() {
            return groupList.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView tvIndex, tvName, tvClass, tvCount;
            Button btnEdit, btnStudent, btnDelete;

            Holder(View v) {
                super(v);
                tvIndex = (TextView) v.findViewById(R.id.tv_index);
                tvName = (TextView) v.findViewById(R.id.tv_group_name);
                tvClass = (TextView) v.findViewById(R.id.tv_class_name);
                tvCount = (TextView) v.findViewById(R.id.tv_count);
                btnEdit = (Button) v.findViewById(R.id.btn_edit);
                btnStudent = (Button) v.findViewById(R.id.btn_student);
                btnDelete = (Button) v.findViewById(R.id.btn_delete);
            }
        }
    }
}
