/*
 * Lists the students of one class, named by the classId and className intent extras, under a
 * statistics header. The response handler in loadStudents filters the rows, then calls
 * computeVipStats and sortStudentList before notifying the adapter, so the counters and the order
 * are ready for binding. The adapter reads the shared studentList and count fields: position 0 is
 * the header, and position n shows studentList index n minus 1. A student is VIP when vipType is
 * non-null and vipEndTime parses to a time later than now, and bound when isBind is a Number above
 * zero.
 */
package com.welsavel.android.ui.teacher;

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
import com.welsavel.android.utils.SetParamsUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.hz.framework.http.BaseSubscriber;

public class TeacherStudentActivity extends BaseDbActivity {

    private RecyclerView rv;
    /**
     * Filled only in the response handler and read directly by the adapter; it is cleared on each
     * load so rows never repeat.
     */
    private List<Map<String, Object>> studentList = new ArrayList<>();
    private String classId;
    private String className;
    private StudentAdapter adapter;

    // 统计数据
    private int totalCount = 0;
    /**
     * Set only by computeVipStats; they stay zero, and the header shows zeros, until a response
     * arrives.
     */
    private int vipCount = 0;
    private int bindCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_students;
    }

    @Override
    public void initViewAndData() {
        // A null classId is sent as an empty string and turns off the class filter below; a null
        // className gives the generic title.
        classId = getIntent().getStringExtra("classId");
        className = getIntent().getStringExtra("className");
        setTitle(className != null ? className + " - 学生" : "学生列表");

        rv = findViewById(R.id.rv_students);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StudentAdapter();
        rv.setAdapter(adapter);

        loadStudents();
    }

    private void loadStudents() {
        Map<String, String> map = new HashMap<>();
        map.put("classId", classId != null ? classId : "");
        request(ApiProvider.getInstance(this).DFService.teacherClassesGetStudents(
                SetParamsUtil.getRequestBodyfromParam(this, map)),
                new BaseSubscriber<TeacherBaseResponse>(this) {
            @Override
            public void onNext(TeacherBaseResponse response) {
                studentList.clear();
                // With an unparsable classId such as "abc" this stays -1, so only rows whose
                // classId is absent or non-numeric pass the filter.
                long selectedClassId = -1;
                if (classId != null) {
                    try {
                        selectedClassId = Long.parseLong(classId);
                    } catch (NumberFormatException ignored) {
                    }
                }
                // Anything other than a List counts as no rows, and non-Map entries are skipped; a
                // row whose classId is a Number is kept only when it equals the request, so "5"
                // keeps 5 or 5.0 and drops 6.
                if (response.getRows() instanceof List) {
                    for (Object obj : (List<?>) response.getRows()) {
                        if (obj instanceof Map) {
                            Map<String, Object> student = (Map<String, Object>) obj;
                            Object studentClassId = student.get("classId");
                            if (classId == null || !(studentClassId instanceof Number)
                                    || ((Number) studentClassId).longValue() == selectedClassId) {
                                studentList.add(student);
                            }
                        }
                    }
                }
                // 从学生列表中计算统计值
                computeVipStats();
                // 排序：VIP+绑定 > VIP > 绑定 > 普通，同类按ID倒序
                sortStudentList();
                // The header and every row read the counters and the order during binding, so both
                // are computed before this call.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 从学生列表中计算VIP、绑定等统计数据
     */
    private void computeVipStats() {
        // The counters are reset on each call; totalCount includes every kept row, VIP or not.
        totalCount = studentList.size();
        vipCount = 0;
        bindCount = 0;

        // The current time is read once so the whole pass compares against one instant; a
        // vipEndTime that does not fit this pattern throws and is simply not counted.
        long now = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        for (Map<String, Object> student : studentList) {
            // VIP: vipType非空 且 vipEndTime > 当前时间
            Object vipType = student.get("vipType");
            if (vipType != null) {
                Object endTime = student.get("vipEndTime");
                if (endTime instanceof String) {
                    try {
                        Date endDate = sdf.parse((String) endTime);
                        if (endDate != null && endDate.getTime() > now) {
                            vipCount++;
                        }
                    } catch (Exception ignored) {
                    }
                }
            }

            Object isBind = student.get("isBind");
            // 1 or 1.0 counts as bound; 0, the string "1" or a missing value does not.
            if (isBind instanceof Number && ((Number) isBind).intValue() > 0) {
                bindCount++;
            }
        }
    }

    /**
     * 排序：VIP+绑定 > VIP > 绑定 > 普通，同优先级按ID倒序
     */
    private void sortStudentList() {
        // Lower priority numbers come first; ties compare ids in reverse, so id 12 comes before id
        // 7 in the same group.
        Collections.sort(studentList, (a, b) -> {
            int pa = sortPriority(a);
            int pb = sortPriority(b);
            if (pa != pb) return Integer.compare(pa, pb);
            return Long.compare(toLongId(b.get("id")), toLongId(a.get("id")));
        });
    }

    /**
     * 排序优先级：VIP+绑定 = 1, VIP = 2, 绑定 = 3, 普通 = 4
     */
    private int sortPriority(Map<String, Object> student) {
        // Applies the same VIP and binding tests as computeVipStats, so the order matches the
        // header counts; for example, a bound non-VIP student gets 3.
        boolean vip = isVip(student);
        Object isBind = student.get("isBind");
        boolean bound = isBind instanceof Number && ((Number) isBind).intValue() > 0;
        if (vip && bound) return 1;
        if (vip) return 2;
        if (bound) return 3;
        return 4;
    }

    /**
     * Numbers are truncated, so 12.0 gives 12; other values go through their string form, so "12"
     * gives 12 and null or "abc" give 0.
     */
    private long toLongId(Object idObj) {
        if (idObj instanceof Number) {
            return ((Number) idObj).longValue();
        }
        try {
            return Long.parseLong(String.valueOf(idObj));
        } catch (Exception ignored) {
            return 0L;
        }
    }

    private boolean isVip(Map<String, Object> student) {
        Object vipType = student.get("vipType");
        // Any missing field or parse failure yields false rather than an exception, so the row
        // shows as a regular student.
        if (vipType == null) return false;
        Object endTime = student.get("vipEndTime");
        if (!(endTime instanceof String)) return false;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date endDate = sdf.parse((String) endTime);
            return endDate != null && endDate.getTime() > System.currentTimeMillis();
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Keeps the first ten characters, the date part of yyyy-MM-dd HH:mm:ss; a non-string or a
     * shorter string ends in an empty result.
     */
    private String getVipExpireShort(Map<String, Object> student) {
        Object endTime = student.get("vipEndTime");
        if (!(endTime instanceof String)) return "";
        try {
            String raw = (String) endTime;
            return raw.substring(0, 10); // yyyy-MM-dd
        } catch (Exception ignored) {
        }
        return "";
    }

    // ==================== Adapter ====================

    private class StudentAdapter extends RecyclerView.Adapter<StudentAdapter.Holder> {

        private static final int TYPE_HEADER = 0;
        private static final int TYPE_STUDENT = 1;

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_HEADER : TYPE_STUDENT;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                View v = LayoutInflater.from(TeacherStudentActivity.this)
                        .inflate(R.layout.header_teacher_student_stats, parent, false);
                return new Holder(v);
            }
            View v = LayoutInflater.from(TeacherStudentActivity.this)
                    .inflate(R.layout.item_teacher_student_card, parent, false);
            return new Holder(v);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // The header reuses Holder, whose student fields may be null there, so it fills the
            // counters and returns before any student code runs.
            if (position == 0) {
                // 填充统计数据
                TextView tvTotal = holder.itemView.findViewById(R.id.tv_total);
                TextView tvVip = holder.itemView.findViewById(R.id.tv_vip);
                TextView tvBind = holder.itemView.findViewById(R.id.tv_bind_count);
                if (tvTotal != null) tvTotal.setText(String.valueOf(totalCount));
                if (tvVip != null) tvVip.setText(String.valueOf(vipCount));
                if (tvBind != null) tvBind.setText(String.valueOf(bindCount));
                return;
            }
            Map<String, Object> student = studentList.get(position - 1);
            String name = student.get("name") != null ? student.get("name").toString() : "未知";
            holder.tvName.setText(name);

            String phone = student.get("phone") != null ? student.get("phone").toString() : "";
            holder.tvPhone.setText(phone);

            // VIP标签
            boolean vip = isVip(student);
            // Tags are set to GONE in the else branches because a recycled holder may still show a
            // previous student's tag.
            if (holder.tvVipTag != null) {
                if (vip) {
                    holder.tvVipTag.setVisibility(View.VISIBLE);
                    holder.tvVipTag.setBackgroundResource(R.drawable.bg_tag_vip);
                    holder.tvVipTag.setTextColor(0xFFE6A817);
                    // The label is "VIP " plus the expiry date, or just "VIP " when no date could
                    // be cut out.
                    String expire = getVipExpireShort(student);
                    holder.tvVipTag.setText("VIP " + expire);
                } else {
                    holder.tvVipTag.setVisibility(View.GONE);
                }
            }

            // 绑定标签
            if (holder.tvBindTag != null) {
                Object isBind = student.get("isBind");
                boolean bound = isBind instanceof Number && ((Number) isBind).intValue() > 0;
                if (bound) {
                    holder.tvBindTag.setVisibility(View.VISIBLE);
                    holder.tvBindTag.setBackgroundResource(R.drawable.bg_tag_bind);
                    holder.tvBindTag.setTextColor(0xFF4CAF50);
                    holder.tvBindTag.setText("已绑定设备");
                } else {
                    holder.tvBindTag.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public int getItemCount() {
            // The extra item is the header, so it shows even with no students.
            return studentList.size() + 1; // +1 for header
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView tvName, tvPhone, tvVipTag, tvBindTag;

            Holder(View v) {
                super(v);
                tvName = v.findViewById(R.id.tv_name);
                tvPhone = v.findViewById(R.id.tv_phone);
                tvVipTag = v.findViewById(R.id.tv_vip_tag);
                tvBindTag = v.findViewById(R.id.tv_bind_tag);
            }
        }
    }
}
