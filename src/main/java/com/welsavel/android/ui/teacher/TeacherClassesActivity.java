/*
 * Shows a teacher's classes as cards. One request fetches the class list from the rows' pageData,
 * then one request per class fetches that class's students to count active VIPs. Class rows are
 * kept in classList and the counts in vipCountMap, keyed by the class id as an int, and the
 * adapter reads both when it binds a card. A shared countdown set to the number of classes lets
 * the last student request to finish, whether it succeeds or fails, reveal the list and hide the
 * loading view. Tapping a card opens TeacherStudentActivity with the class id and its display
 * name.
 */
package com.welsavel.android.ui.teacher;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.TeacherBaseResponse;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.utils.LogUtil;
import com.welsavel.android.utils.SetParamsUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import me.hz.framework.http.BaseSubscriber;

/**
 * 班级管理页面
 *
 * 进入页面：
 * 1. 调用 teacherMyClassesDetail 获取班级列表
 * 2. 对每个班级调用 teacherClassesGetStudents 获取成员，统计 VIP 人数
 *
 * VIP 人数：
 * - 调用 teacherClassesGetStudents，检查 vipType 和 vipEndTime 是否未过期。
 *
 * 点班级卡片：
 * - 跳转 TeacherStudentActivity，传递 classId + className
 */
public class TeacherClassesActivity extends BaseDbActivity {

    private RecyclerView rv;
    private View layoutLoading;
    private ClassAdapter adapter;
    /**
     * Raw class rows from pageData, one map per class. The adapter binds straight from this list,
     * so its order is the card order.
     */
    private List<Map<String, Object>> classList = new ArrayList<>();
    // classId -> vipCount
    private Map<Integer, Integer> vipCountMap = new HashMap<>();
    @Override public int getLayoutId() { return R.layout.activity_teacher_classes; }

    @Override
    public void initViewAndData() {
        setTitle("班级管理");

        rv = findViewById(R.id.rv_classes);
        layoutLoading = findViewById(R.id.layout_loading);

        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ClassAdapter();
        rv.setAdapter(adapter);
        // The list stays hidden behind the loading view until every VIP count request has been
        // attempted, or until the class request fails.
        rv.setVisibility(View.GONE);
        layoutLoading.setVisibility(View.VISIBLE);

        loadClasses();
    }

    /**
     * 1. 调用 teacherMyClassesDetail 获取班级列表
     * 2. 对每个班级调用 teacherClassesGetStudents 统计 VIP 人数
     * 3. 所有请求完成后统一刷新页面
     */
    private void loadClasses() {
        HashMap<String, String> paramMap = new HashMap<>();
        request(
            ApiProvider.getInstance(this).DFService
                .teacherMyClassesDetail(SetParamsUtil.getRequestBodyfromParam(this, paramMap)),
            new BaseSubscriber<TeacherBaseResponse>(this) {
                @Override public void onNext(TeacherBaseResponse response) {
                    // The list is cleared before parsing. A reply whose rows is not a map, or
                    // whose pageData is not a list, leaves it empty, and loadVipCounts then shows
                    // the empty list at once.
                    classList.clear();
                    if (response.getRows() instanceof java.util.Map) {
                        Object rows = ((java.util.Map<?, ?>) response.getRows()).get("pageData");
                        if (rows instanceof List) classList.addAll((List<Map<String, Object>>) rows);
                    }
                    // Cards are built here with every VIP count still missing, but the list stays
                    // hidden until the counts finish.
                    adapter.notifyDataSetChanged();
                    loadVipCounts();
                }
                @Override public void onError(Throwable t) {
                    super.onError(t);
                    // If the class request fails, the list is revealed with whatever classList
                    // already held, and no VIP requests are made.
                    rv.setVisibility(View.VISIBLE);
                    layoutLoading.setVisibility(View.GONE);
                }
            }
        );
    }

    /**
     * 对每个班级调用 teacherClassesGetStudents，统计 VIP 人数。
     * 所有班级请求完成后统一刷新页面。
     */
    private void loadVipCounts() {
        // Counts from an earlier load are dropped, so each card shows the placeholder until its
        // own class's reply arrives.
        vipCountMap.clear();
        if (classList.isEmpty()) {
            rv.setVisibility(View.VISIBLE);
            layoutLoading.setVisibility(View.GONE);
            return;
        }
        // One formatter and one timestamp are shared by every student request, so all classes are
        // judged against the same moment. A vipEndTime that does not match this pattern counts as
        // not VIP.
        SimpleDateFormat sdf =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        long nowMs = System.currentTimeMillis();
        // Counts the requests still outstanding. With 3 classes it starts at 3, and whichever
        // reply brings it to 0 refreshes and reveals the list, whatever order the replies arrive
        // in.
        AtomicInteger pending = new AtomicInteger(classList.size());
        for (Map<String, Object> cls : classList) {
            Object clsIdObj = cls.get("id");
            // A non-numeric id becomes map key 0 and is sent as an empty classId.
            final int classIdInt = clsIdObj instanceof Number ? ((Number) clsIdObj).intValue() : 0;
            // The id is sent as the text of its long value, so 12.0 from a JSON double is sent as
            // "12" rather than "12.0".
            String classIdStr = clsIdObj instanceof Number
                ? String.valueOf(((Number) clsIdObj).longValue()) : "";

            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("classId", classIdStr);
            request(
                ApiProvider.getInstance(this).DFService
                    .teacherClassesGetStudents(SetParamsUtil.getRequestBodyfromParam(this, paramMap)),
                new BaseSubscriber<TeacherBaseResponse>(this) {
                    @Override public void onNext(TeacherBaseResponse response) {
                        int vip = 0;
                        if (response.getRows() instanceof List) {
                            // 只统计属于当前班级的学员
                            for (Object row : (List<?>) response.getRows()) {
                                if (!(row instanceof Map)) continue;
                                Map<String, Object> s = (Map<String, Object>) row;
                                Object sClassId = s.get("classId");
                                // A student is skipped only when it carries a numeric classId that
                                // differs from this class. Rows with no classId, or a non-numeric
                                // one, are still counted.
                                if (sClassId instanceof Number
                                        && ((Number) sClassId).intValue() != classIdInt) continue;
                                if (isStudentVip(s, sdf, nowMs)) vip++;
                            }
                        }
                        // This is stored even when rows is not a list, so the card then shows 0
                        // instead of the placeholder.
                        vipCountMap.put(classIdInt, vip);
                        if (pending.decrementAndGet() <= 0) {
                            adapter.notifyDataSetChanged();
                            rv.setVisibility(View.VISIBLE);
                            layoutLoading.setVisibility(View.GONE);
                        }
                    }
                    // No count is stored for a failed class, so its card keeps the grey
                    // placeholder after the list is shown.
                    @Override public void onError(Throwable t) {
                        // 请求失败时也计入完成，避免页面一直停在加载状态
                        if (pending.decrementAndGet() <= 0) {
                            adapter.notifyDataSetChanged();
                            rv.setVisibility(View.VISIBLE);
                            layoutLoading.setVisibility(View.GONE);
                        }
                    }
                }
            );
        }
    }

    /**
     * 判断学员是否为有效 VIP：vipType 有值 且 vipEndTime 在当前时间之后
     */
    private boolean isStudentVip(Map<String, Object> student,
                                  SimpleDateFormat sdf, long nowMs) {
        if (student.get("vipType") == null) return false;
        Object endObj = student.get("vipEndTime");
        if (!(endObj instanceof String)) return false;
        try {
            // An end time exactly equal to nowMs is not VIP. Parse failures are logged and also
            // count as not VIP.
            Date end = sdf.parse((String) endObj);
            return end != null && end.getTime() > nowMs;
        } catch (Exception e) { LogUtil.w("TeacherClassesActivity", e.toString()); return false; }
    }

    /**
     * Numbers are truncated to int. Strings are parsed as a double and then truncated, so "7.9"
     * gives 7. A null value, any other type or an unparseable string gives 0.
     */
    private int getInt(Map<String, Object> map, String key) {
        Object o = map.get(key);
        if (o instanceof Number) return ((Number) o).intValue();
        if (o instanceof String) try { return (int) Double.parseDouble((String) o); } catch (Exception e) { LogUtil.w("TeacherClassesActivity", e.toString()); }
        return 0;
    }

    private class ClassAdapter extends RecyclerView.Adapter<ClassAdapter.ClassHolder> {

        @Override
        public ClassHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ClassHolder(LayoutInflater.from(TeacherClassesActivity.this)
                .inflate(R.layout.item_teacher_class_card, parent, false));
        }

        @Override
        public void onBindViewHolder(ClassHolder holder, int position) {
            Map<String, Object> data = classList.get(position);

            String alias = data.get("alias") != null ? data.get("alias").toString() : "未命名";
            holder.tvName.setText(alias);
            String subject = data.get("subjectName") != null ? data.get("subjectName").toString() : "";
            holder.tvSubject.setText(subject.isEmpty() ? "未设置" : subject);
            int total = getInt(data, "countNum");
            holder.tvTotalCount.setText(String.valueOf(total));
            // Each part counts as 0 when it is absent.
            int deviceCount = getInt(data, "t1Num") + getInt(data, "t2Num");
            holder.tvDeviceCount.setText(String.valueOf(deviceCount));

            // 从已加载的 VIP 数据填入，未加载完显示占位
            int classId = getInt(data, "id");
            // A numeric id yields the same int key that loadVipCounts stored under.
            Integer vip = vipCountMap.get(classId);
            if (vip != null) {
                holder.tvVipCount.setText(String.valueOf(vip));
                holder.tvVipCount.setTextColor(0xFFE6A817);
            } else {
                holder.tvVipCount.setText("···");
                holder.tvVipCount.setTextColor(0xFFBBBBBB);
            }

            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(TeacherClassesActivity.this, TeacherStudentActivity.class);
                Object idObj = data.get("id");
                // This is the same text form sent as classId in loadVipCounts, or empty when the
                // id is not a number.
                intent.putExtra("classId", idObj instanceof Number
                    ? String.valueOf(((Number) idObj).longValue()) : "");
                intent.putExtra("className", alias);
                startActivity(intent);
            });
        }

        @Override public int getItemCount() { return classList.size(); }

        class ClassHolder extends RecyclerView.ViewHolder {
            TextView tvName, tvSubject, tvTotalCount, tvDeviceCount, tvVipCount;
            ClassHolder(View v) {
                super(v);
                tvName        = v.findViewById(R.id.tv_class_name);
                tvSubject     = v.findViewById(R.id.tv_subject);
                tvTotalCount  = v.findViewById(R.id.tv_total_count);
                tvDeviceCount = v.findViewById(R.id.tv_device_count);
                tvVipCount    = v.findViewById(R.id.tv_vip_count);
            }
        }
    }
}
