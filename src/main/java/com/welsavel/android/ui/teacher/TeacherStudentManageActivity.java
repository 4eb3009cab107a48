/*
 * Lets a teacher pick which students of a class belong to one group and applies the difference on
 * the server. initViewAndData seeds both initialGroupIds and checkedIds from the currentStudentIds
 * extra. loadAllStudents then fetches the class's students and prunes both sets to those listed.
 * The grid adapter and the select-all buttons edit only checkedIds. submitStudents diffs
 * checkedIds against initialGroupIds and, after a confirm dialog, doSubmit runs the add request
 * first and then the removal, which needs a member lookup before its delete. Only a successful
 * final step sets RESULT_OK and finishes.
 */
package com.welsavel.android.ui.teacher;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.UserBean;
import com.welsavel.android.api.response.GetStudentListResponse;
import com.welsavel.android.api.response.TeacherBaseResponse;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.utils.LogUtil;
import com.welsavel.android.utils.SetParamsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.hz.framework.http.BaseSubscriber;

public class TeacherStudentManageActivity extends BaseDbActivity {

    private RecyclerView rv;
    private TextView tvCount;
    private Button btnConfirm;
    /**
     * Rows reduced to maps holding only id and name; the adapter indexes them by position.
     */
    private List<Map<String, Object>> allStudents = new ArrayList<>();
    /**
     * checkedIds is the live selection and initialGroupIds the membership it is diffed against;
     * both hold integer student ids and are replaced in initViewAndData before use.
     */
    private Set<Integer> checkedIds = new HashSet<>();
    private Set<Integer> initialGroupIds = new HashSet<>();
    private StudentCheckAdapter adapter;
    /**
     * Both come from intent extras and may be null; the requests substitute "0" or an empty
     * string.
     */
    private String groupId;
    private String classId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_student_manage;
    }

    @Override
    public void initViewAndData() {
        setTitle("选择学生");
        groupId = getIntent().getStringExtra("groupId");
        classId = getIntent().getStringExtra("classId");
        ArrayList<Integer> currentIds = getIntent().getIntegerArrayListExtra("currentStudentIds");
        if (currentIds != null) {
            // A missing extra starts from an empty group, so every checked student later counts as
            // an addition.
            initialGroupIds = new HashSet<>(currentIds);
        } else {
            initialGroupIds = new HashSet<>();
        }
        // 预填分组当前成员
        checkedIds = new HashSet<>(initialGroupIds);

        rv = findViewById(R.id.rv_students);
        tvCount = findViewById(R.id.tv_count);
        btnConfirm = findViewById(R.id.btn_confirm);
        TextView btnSelectAll = findViewById(R.id.btn_select_all);
        TextView btnDeselectAll = findViewById(R.id.btn_deselect_all);

        // Four cards per row; the adapter uses a single view type.
        rv.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new StudentCheckAdapter();
        rv.setAdapter(adapter);
        // 全选
        btnSelectAll.setOnClickListener(v -> {
            // Adds every listed student that has a numeric id; the set keeps duplicates out, so
            // pressing it twice changes nothing.
            for (Map<String, Object> s : allStudents) {
                Object id = s.get("id");
                if (id instanceof Number) {
                    checkedIds.add(((Number) id).intValue());
                }
            }
            adapter.notifyDataSetChanged();
            updateCount();
        });
        // 全不选
        btnDeselectAll.setOnClickListener(v -> {
            // Clears the selection but not initialGroupIds, so confirming afterwards turns every
            // current member into a removal.
            checkedIds.clear();
            adapter.notifyDataSetChanged();
            updateCount();
        });

        btnConfirm.setOnClickListener(v -> submitStudents());
        loadAllStudents();
    }

    private void loadAllStudents() {
        // 使用JSON格式获取学生列表，并按当前班级过滤
        Map<String, Object> bodyMap = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        // classId is wrapped inside a param object; a null classId is sent as an empty string,
        // which also turns off the client-side filter below.
        param.put("classId", classId != null ? classId : "");
        bodyMap.put("param", param);

        request(ApiProvider.getInstance(this).DFService.getStudentList(
                SetParamsUtil.getRequestBodyfromMap(this, bodyMap)),
                new BaseSubscriber<GetStudentListResponse>(this) {
                    @Override
                    public void onNext(GetStudentListResponse response) {
                        allStudents.clear();
                        // selectedClassId stays -1 for an unparsable classId such as "abc", which
                        // then keeps only students whose class id is 0.
                        int selectedClassId = -1;
                        if (classId != null && !classId.isEmpty()) {
                            try {
                                selectedClassId = Integer.parseInt(classId);
                            } catch (NumberFormatException ignored) {
                            }
                        }
                        int total = response.getRows() != null ? response.getRows().size() : 0;
                        if (response.getRows() != null) {
                            // A student is dropped only when a class was requested and the student
                            // has a different non-zero class id; with classId "5", class ids 5 and
                            // 0 stay and 6 is skipped.
                            for (UserBean u : response.getRows()) {
                                // 只保留当前班级（或未设班级）的学生
                                if (classId != null && !classId.isEmpty()
                                        && u.getClassId() != 0 && u.getClassId() != selectedClassId) {
                                    continue;
                                }
                                // Only id and name are copied; the adapter and select-all read
                                // nothing else.
                                Map<String, Object> s = new HashMap<>();
                                s.put("id", u.getId());
                                s.put("name", u.getName());
                                allStudents.add(s);
                            }
                        }
                        Log.d("ManageStudent", "API返回" + total + "人, 过滤后" + allStudents.size() + "人, classId=" + classId);
                        // 只保留列表中仍存在的学生
                        Set<Integer> existingIds = new HashSet<>();
                        for (Map<String, Object> s : allStudents) {
                            Object id = s.get("id");
                            if (id instanceof Number) {
                                existingIds.add(((Number) id).intValue());
                            }
                        }
                        // Pruning both sets to listed students means group members outside this
                        // list are neither added nor removed on submit; initial {1, 9} with only 1
                        // listed becomes {1}, so member 9 is left as it is.
                        initialGroupIds.retainAll(existingIds);
                        checkedIds.retainAll(existingIds);
                        adapter.notifyDataSetChanged();
                        updateCount();
                    }
                });
    }

    private void updateCount() {
        // Shows selected over listed, for example 3 of 10 students; it runs after each load and
        // each selection change.
        tvCount.setText("已选 " + checkedIds.size() + " / " + allStudents.size() + " 人");
    }

    private void submitStudents() {
        List<String> toAdd = new ArrayList<>();
        // Builds the two difference lists as strings: with initial {1, 2} and checked {2, 3},
        // toAdd is ["3"] and toRemove is ["1"].
        for (Integer id : checkedIds) {
            if (!initialGroupIds.contains(id)) {
                toAdd.add(String.valueOf(id));
            }
        }
        List<String> toRemove = new ArrayList<>();
        for (Integer id : initialGroupIds) {
            if (!checkedIds.contains(id)) {
                toRemove.add(String.valueOf(id));
            }
        }

        // Nothing is sent when the selection equals the starting membership.
        if (toAdd.isEmpty() && toRemove.isEmpty()) {
            Toast.makeText(this, "未做任何变更", Toast.LENGTH_SHORT).show();
            return;
        }

        // 构建确认提示文本
        StringBuilder msg = new StringBuilder();
        if (!toAdd.isEmpty()) {
            msg.append("添加 ").append(toAdd.size()).append(" 名学生");
        }
        if (!toRemove.isEmpty()) {
            if (msg.length() > 0) msg.append("\n");
            msg.append("移除 ").append(toRemove.size()).append(" 名学生");
        }
        // The message lists only the non-empty changes, one per line, before the closing question.
        msg.append("\n\n确定操作吗？");

        // 自定义样式对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_confirm_action, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        // The transparent window background lets the inflated layout's own background be what
        // shows.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        TextView tvMessage = dialogView.findViewById(R.id.tv_message);
        Button btnCancel = dialogView.findViewById(R.id.btn_cancel);
        Button btnConfirm = dialogView.findViewById(R.id.btn_confirm);

        tvTitle.setText("确认变更");
        tvMessage.setText(msg.toString());

        btnCancel.setOnClickListener(v -> dialog.dismiss());
        // The lambda captures the lists, so the submission uses the diff computed when the dialog
        // was built.
        btnConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            doSubmit(toAdd, toRemove);
        });

        dialog.show();
    }

    private void doSubmit(List<String> toAdd, List<String> toRemove) {
        if (!toAdd.isEmpty()) {
            // Removals are chained after the add succeeds rather than sent alongside it; null
            // tells doAddStudents to finish right after adding.
            doAddStudents(toAdd, toRemove.isEmpty() ? null : toRemove);
        } else if (!toRemove.isEmpty()) {
            doRemoveStudents(toRemove);
        }
    }

    private void doAddStudents(List<String> addIds, List<String> toRemoveAfter) {
        // Ids are sent as one comma-separated string, so ["3", "5"] becomes "3,5"; a null groupId
        // is sent as "0".
        String idsStr = String.join(",", addIds);
        Map<String, Object> bodyMap = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        param.put("groupId", groupId != null ? groupId : "0");
        param.put("studentIds", idsStr);
        bodyMap.put("param", param);
        request(ApiProvider.getInstance(this).DFService.teacherClassGroupsAddStudent(
                SetParamsUtil.getRequestBodyfromMap(this, bodyMap)),
                new BaseSubscriber<TeacherBaseResponse>(this) {
                    @Override
                    public void onNext(TeacherBaseResponse response) {
                        // The removal starts only from this success callback, so an add that fails
                        // never reaches onNext and no removal is attempted.
                        if (toRemoveAfter != null && !toRemoveAfter.isEmpty()) {
                            doRemoveStudents(toRemoveAfter);
                        } else {
                            Toast.makeText(TeacherStudentManageActivity.this, "操作成功", Toast.LENGTH_SHORT).show();
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void doRemoveStudents(List<String> removeIds) {
        // 获取分组成员列表以找到成员记录ID
        Map<String, Object> bodyMap = new HashMap<>();
        // Unlike the other requests, this body puts groupId at the top level rather than inside a
        // param object.
        bodyMap.put("groupId", groupId != null ? groupId : "");

        // 需要获取成员列表来找到要删除的成员记录ID
        Set<Integer> removeSet = new HashSet<>();
        // Ids that do not parse as integers are logged and skipped, so they can never match a
        // member row.
        for (String id : removeIds) {
            try {
                removeSet.add(Integer.parseInt(id));
            } catch (NumberFormatException e) {
                LogUtil.w("TeacherStudentManageActivity", e.toString());
            }
        }

        request(ApiProvider.getInstance(this).DFService.teacherClassGroupsGetStudentList(
                SetParamsUtil.getRequestBodyfromMap(this, bodyMap)),
                new BaseSubscriber<TeacherBaseResponse>(this) {
                    @Override
                    public void onNext(TeacherBaseResponse response) {
                        // 找到需要删除的成员记录ID
                        List<Long> ids = new ArrayList<>();
                        // The delete takes member record ids, not student ids. Each row with a
                        // numeric studentId and id contributes its id when that student is being
                        // removed, so {studentId: 1, id: 40} yields 40 when student 1 is removed.
                        if (response.getRows() instanceof List) {
                            for (Object obj : (List<?>) response.getRows()) {
                                if (obj instanceof Map) {
                                    Map<String, Object> m = (Map<String, Object>) obj;
                                    Object sidObj = m.get("studentId");
                                    Object midObj = m.get("id");
                                    if (sidObj instanceof Number && midObj instanceof Number) {
                                        if (removeSet.contains(((Number) sidObj).intValue())) {
                                            ids.add(((Number) midObj).longValue());
                                        }
                                    }
                                }
                            }
                        }
                        // When no member row matches, there is nothing to delete, so the activity
                        // reports success and finishes without a further request.
                        if (ids.isEmpty()) {
                            Toast.makeText(TeacherStudentManageActivity.this, "操作成功", Toast.LENGTH_SHORT).show();
                            setResult(Activity.RESULT_OK);
                            finish();
                            return;
                        }
                        Map<String, Object> deleteBody = new HashMap<>();
                        Map<String, Object> param = new HashMap<>();
                        // The ids go as a list of longs inside param, unlike the comma-joined
                        // string used for adding.
                        param.put("ids", ids);
                        deleteBody.put("param", param);
                        TeacherStudentManageActivity.this.request(ApiProvider.getInstance(TeacherStudentManageActivity.this).DFService
                                        .teacherClassGroupsDeleteStudent(SetParamsUtil.getRequestBodyfromMap(
                                                TeacherStudentManageActivity.this, deleteBody)),
                                new BaseSubscriber<TeacherBaseResponse>(TeacherStudentManageActivity.this) {
                                    @Override
                                    public void onNext(TeacherBaseResponse response) {
                                        Toast.makeText(TeacherStudentManageActivity.this, "操作成功",
                                                Toast.LENGTH_SHORT).show();
                                        setResult(Activity.RESULT_OK);
                                        finish();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private class StudentCheckAdapter extends RecyclerView.Adapter<StudentCheckAdapter.Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(TeacherStudentManageActivity.this)
                    .inflate(R.layout.item_student_check, parent, false);
            return new Holder(v);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // Rows map one to one onto positions, with no header.
            Map<String, Object> student = allStudents.get(position);
            String name = student.get("name") != null ? student.get("name").toString() : "未知";
            holder.tvName.setText(name);

            Object idObj = student.get("id");
            // A missing or non-numeric id is treated as 0, so such rows share one selection state.
            int id = idObj instanceof Number ? ((Number) idObj).intValue() : 0;
            boolean checked = checkedIds.contains(id);
            // The selected state and the icon are both set on every bind, so a recycled card never
            // keeps the previous student's look.
            holder.itemView.setSelected(checked);
            holder.ivCheck.setImageResource(checked ? R.drawable.ic_check_circle_selected : R.drawable.ic_check_circle_empty);

            // The listener captures this bind's id and position; a tap toggles only checkedIds,
            // then redraws this card and the counter.
            holder.itemView.setOnClickListener(v -> {
                if (checkedIds.contains(id)) {
                    checkedIds.remove(id);
                } else {
                    checkedIds.add(id);
                }
                notifyItemChanged(position);
                updateCount();
            });
        }

        @Override
        public int getItemCount() {
            return allStudents.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView tvName;
            ImageView ivCheck;

            Holder(View v) {
                super(v);
                ivCheck = v.findViewById(R.id.iv_check);
                tvName = v.findViewById(R.id.tv_name);
            }
        }
    }
}
