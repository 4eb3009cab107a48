/*
 * Collects the parameters for assigning a task (completion method, the repeat option, publish and
 * end times, a score limit and remarks), writes them into the shared task-info cache and opens the
 * student-selection screen. The completion-method options come from a server call keyed by
 * albumId. When the call fails or returns no options, a fixed list chosen by albumType is used
 * instead. Options can be one level (parent chips only) or two levels (parent chips plus child
 * chips), and selectedParentValue and selectedChildValue are combined into
 * selectedCompletionMethod. Every RadioGroup is drawn as capsule chips by updateCapsuleGroup,
 * which must run again after any change to its checked state.
 */
package com.welsavel.android.ui.teacher;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.TeacherBaseResponse;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.model.AssignTaskParamBean;
import com.welsavel.android.utils.ScoreLimitUtil;
import com.welsavel.android.utils.SetParamsUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.hz.framework.http.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 布置任务页面 - 任务参数
 */
public class TaskParamsActivity extends AppCompatActivity {

    // 颜色定义
    private static final int COLOR_MAIN = 0xFF46A1F8;
    private static final int COLOR_CHILD_MAIN = 0xFF7C5CFC;
    private static final int COLOR_BG_NORMAL = 0xFFFFFFFF;
    /**
     * ARGB colors. The selected backgrounds reuse the RGB of the matching border and text colors
     * but with a low 0x1F alpha, so a checked chip gets a light tint of its accent color.
     */
    private static final int COLOR_BG_SELECTED = 0x1F46A1F8;
    private static final int COLOR_CHILD_BG_SELECTED = 0x1F7C5CFC;
    private static final int COLOR_BORDER_NORMAL = 0xFFF0F0F0;
    private static final int COLOR_BORDER_SELECTED = 0xFF46A1F8;
    private static final int COLOR_CHILD_BORDER_SELECTED = 0xFF7C5CFC;
    private static final int COLOR_TEXT_NORMAL = 0xFF404040;
    private static final int COLOR_TEXT_SELECTED = 0xFF46A1F8;
    private static final int COLOR_CHILD_TEXT_SELECTED = 0xFF7C5CFC;
    private static final int COLOR_TEXT_DISABLED = 0xFFBBBBBB;

    /**
     * Tip text shown in tvExamModeTip. examModeTipSpanned applies bold and underline spans at
     * fixed character offsets into this exact string, so those offsets must be updated whenever
     * the text changes.
     */
    private static final String EXAM_MODE_TIP = "\u6ce8\u610f\uff1a\u9009\u62e9\u8003\u8bd5\u6a21\u5f0f\u540e\uff0c\u4f1a\u4e25\u683c\u6309\u7167\u8003\u8bd5\u8981\u6c42\uff0c\u5b66\u751f\u5728\u5b8c\u6210\u8fc7\u7a0b\u4e2d\u65e0\u6cd5\u8df3\u8fc7\u63d0\u793a\u97f3\u548c\u7b49\u5f85\u65f6\u95f4\uff0c\u5b66\u751f\u5c06\u6d88\u8017\u5927\u91cf\u7684\u7b49\u5f85\u65f6\u95f4\u3002\u8003\u8bd5\u6a21\u5f0f\u548c\u7ec3\u4e60\u6a21\u5f0f\u5728\u8bc4\u5206\u6548\u679c\u7b49\u65b9\u9762\u6ca1\u6709\u4efb\u4f55\u533a\u522b\uff0c\u8bf7\u8c28\u614e\u9009\u62e9\uff01";

    /**
     * Comes from the launching intent. When false, the REPEAT chip is drawn dimmed, and choosing
     * it is bounced back to READ with a toast.
     */
    private boolean allSupportRepeat = true;

    // 完成方式
    private RadioGroup rgCompletionMethod;
    private RadioGroup rgCompletionMethodChild;
    private LinearLayout llExamModeTip;
    private TextView tvExamModeTip;
    /**
     * Final value written to the cache. In one-level mode it is the chip tag itself; in two-level
     * mode updateCompletionMethod sets it to "parent-child", or to the parent value alone when
     * there is no child.
     */
    private String selectedCompletionMethod = "READ";
    /**
     * Options parsed from the server response. When it is empty, the screen is in fallback mode
     * and the chips come from loadCompletionMethods.
     */
    private final List<MethodOption> methodOptions = new ArrayList<>();
    /**
     * Value of the checked parent chip. An empty string means that the first option is used when
     * rendering.
     */
    private String selectedParentValue = "";
    /**
     * completionMethod of the checked child chip. It is cleared whenever the parent changes so
     * that renderMethodChild picks that parent's first child.
     */
    private String selectedChildValue = "";
    /**
     * Set by the close button on the tip and reset only when a different parent is chosen in
     * two-level mode, so the tip stays hidden across child changes.
     */
    private boolean examModeTipDismissed = false;

    // 跟读
    private LinearLayout llRecite;
    private RadioGroup rgRecite;
    /**
     * 1 when the "yes" button of the repeat group is checked, otherwise 0; copied to the cache as
     * is.
     */
    private int recite = 0;

    // 发布时间
    private RadioGroup rgPublishTime;
    private LinearLayout llPublishTimePicker;
    private TextView tvPublishTime;
    /**
     * 0 means publish now and 1 means a scheduled time. When it is 1, pushTime must be non-null
     * and in the future for validateParams to pass.
     */
    private int pushTimeStatus = 0;
    /**
     * Set only by the picker dialog's confirm button; stays null until the user confirms a time.
     */
    private Date pushTime;

    // 截止时间
    private RadioGroup rgEndTime;
    private LinearLayout llEndTimePicker;
    private TextView tvEndTime;
    /**
     * 0 means no end time and 1 means an end time must be chosen. validateParams compares it
     * against pushTime when both are scheduled, otherwise against the current time.
     */
    private int endTimeStatus = 0;
    private Date endTime;

    // 分数限制
    private LinearLayout llScoreLimit;
    private RadioGroup rgScoreLimit;
    private LinearLayout llScoreLimitValue;
    private LinearLayout llScoreQuick;
    private EditText etScoreLimit;
    /**
     * 1 when a score limit is enabled. Only then is the text of etScoreLimit parsed and stored;
     * otherwise 0 is stored.
     */
    private int setScoreLimit = 0;
    private int scoreLimit = 0;

    // 备注
    private EditText etRemarks;
    private String remarks = "";

    // 按钮
    private Button btnPrev;
    private Button btnNext;
    private ImageView ivBack;

    // 任务参数
    private int albumType;
    private long albumId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_params);

        // 获取传递的参数
        albumType = getIntent().getIntExtra("albumType", 0);
        // The extra is read as an int and widened to the long field, so the caller must put it as
        // an int extra or the default 0 is used.
        albumId = getIntent().getIntExtra("albumId", 0);
        allSupportRepeat = getIntent().getBooleanExtra("allSupportRepeat", true);

        // The server fetch is asynchronous and its callback arrives on the main thread after
        // onCreate returns, so the listeners set up next are already attached when the chips are
        // built.
        initViews();
        fetchCompletionMethods();
        setupListeners();
        updateAllCapsuleStyles();
    }

    private void initViews() {
        ivBack = findViewById(R.id.iv_back);

        // 完成方式
        rgCompletionMethod = findViewById(R.id.rg_completion_method);
        rgCompletionMethodChild = findViewById(R.id.rg_completion_method_child);
        llExamModeTip = findViewById(R.id.ll_exam_mode_tip);
        tvExamModeTip = findViewById(R.id.tv_exam_mode_tip);

        // 跟读
        llRecite = findViewById(R.id.ll_recite);
        rgRecite = findViewById(R.id.rg_recite);

        // 发布时间
        rgPublishTime = findViewById(R.id.rg_publish_time);
        llPublishTimePicker = findViewById(R.id.ll_publish_time_picker);
        tvPublishTime = findViewById(R.id.tv_publish_time);

        // 截止时间
        rgEndTime = findViewById(R.id.rg_end_time);
        llEndTimePicker = findViewById(R.id.ll_end_time_picker);
        tvEndTime = findViewById(R.id.tv_end_time);

        // 分数限制
        llScoreLimit = findViewById(R.id.ll_score_limit);
        rgScoreLimit = findViewById(R.id.rg_score_limit);
        llScoreLimitValue = findViewById(R.id.ll_score_limit_value);
        llScoreQuick = findViewById(R.id.ll_score_quick);
        etScoreLimit = findViewById(R.id.et_score_limit);

        etRemarks = findViewById(R.id.et_remarks);
        btnPrev = findViewById(R.id.btn_prev);
        btnNext = findViewById(R.id.btn_next);

        ivBack.setOnClickListener(v -> finish());

        // 根据任务类型显示/隐藏字段
        if (albumType == 3) {
            // Only albumType 3 shows the repeat row, which matches the fallback list where only
            // type 3 offers REPEAT.
            llRecite.setVisibility(View.VISIBLE);
        }
        // The score-limit section is shown only for albumType 2, 3 and 6; for the other types
        // setScoreLimit stays 0.
        if (albumType == 2
                || albumType == 3
                || albumType == 6) {
            llScoreLimit.setVisibility(View.VISIBLE);
        }

        // Replaces any existing filters on the remarks field, so no length limit from the layout
        // survives this call.
        etRemarks.setFilters(new InputFilter[]{emojiFilter});
        // The same spanned text is set once here; later code only toggles the visibility of its
        // container.
        tvExamModeTip.setText(examModeTipSpanned());
    }

    /**
     * Builds the fallback one-level chips from albumType. For example, type 5 yields two chips
     * whose tags are LISTEN_TEST and LISTEN_EXAM, and any type not listed yields a single READ
     * chip.
     */
    private void loadCompletionMethods() {
        String[] methods;
        String[] labels;

        switch (albumType) {
            case 3:
                methods = new String[]{"READ", "REPEAT"};
                labels = new String[]{"朗读", "跟读"};
                break;
            case 2:
                methods = new String[]{"TEST-TEST", "TEST-EXERCISE"};
                labels = new String[]{"模拟考试", "专项训练"};
                break;
            case 5:
                methods = new String[]{"LISTEN_TEST", "LISTEN_EXAM"};
                labels = new String[]{"练习模式", "考试模式"};
                break;
            default:
                methods = new String[]{"READ"};
                labels = new String[]{"朗读"};
                break;
        }

        // The first method is chosen by default. Adding the checked chip below also notifies the
        // group's change listener, which sets the same value again.
        selectedCompletionMethod = methods[0];

        rgCompletionMethod.removeAllViews();
        int chipGapDp = 8;

        for (int i = 0; i < methods.length; i++) {
            String method = methods[i];
            // Only REPEAT can be disabled, and it is never at index 0, so the first chip is always
            // the one checked.
            boolean isDisabledItem = "REPEAT".equals(method) && !allSupportRepeat;

            RadioButton rb = new RadioButton(this);
            rb.setText(labels[i]);
            rb.setTag(method);
            rb.setId(View.generateViewId());
            // The chip is checked before addView so that the RadioGroup registers it as its
            // checked child while it is being added.
            rb.setChecked(i == 0 && !isDisabledItem);
            rb.setCompoundDrawablePadding(dpToPx(8));
            boolean isSelected = (i == 0 && !isDisabledItem);
            Drawable indicator = getResources().getDrawable(isSelected
                    ? R.drawable.radio_circle_checked
                    : R.drawable.radio_circle_unchecked);
            int indSize = dpToPx(18);
            int indGap = dpToPx(4);
            indicator.setBounds(indGap, 0, indGap + indSize, indSize);
            rb.setCompoundDrawables(indicator, null, null, null);
            // The colors set here are a first pass. updateAllCapsuleStyles or updateCapsuleGroup
            // later replaces the text color, background and indicator, but not the 0.4 alpha of a
            // disabled chip.
            rb.setTextColor(isSelected ? COLOR_TEXT_SELECTED : (isDisabledItem ? COLOR_TEXT_DISABLED : COLOR_TEXT_NORMAL));
            rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            rb.setTypeface(null, Typeface.BOLD);
            rb.setGravity(android.view.Gravity.CENTER);
            rb.setPadding(dpToPx(16), dpToPx(6), dpToPx(18), dpToPx(6));
            if (isDisabledItem) {
                rb.setAlpha(0.4f);
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only a right margin is used, so the chips sit in a row with an 8dp gap and no gap
            // after the group's start edge.
            params.setMargins(0, 0, dpToPx(chipGapDp), 0);
            rb.setLayoutParams(params);

            rgCompletionMethod.addView(rb);
        }
    }

    /**
     * Requests the completion options for albumId. The body is {"param": {"albumId": id}}, built
     * by SetParamsUtil, and the call runs on the io scheduler with the result observed on the main
     * thread.
     */
    private void fetchCompletionMethods() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("albumId", albumId);

        Map<String, Object> jsonParam = new HashMap<>();
        jsonParam.put("param", paramMap);

        ApiProvider.getInstance(this).DFService.taskGetCompletionMethod(SetParamsUtil.getRequestBodyfromMap(this, jsonParam))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<TeacherBaseResponse>(this) {
                    @Override
                    public void onNext(TeacherBaseResponse response) {
                        parseCompletionMethods(response);
                        // An empty or malformed response falls back to the local list, the same as
                        // onError.
                        if (methodOptions.isEmpty()) {
                            loadCompletionMethods();
                            updateAllCapsuleStyles();
                        } else {
                            // The first server option is selected and the child is cleared so that
                            // renderMethodChild will default to that option's first child.
                            selectedParentValue = methodOptions.get(0).value;
                            selectedChildValue = "";
                            renderMethodParent();
                            // Adding the checked parent chip can already have driven the parent
                            // group's listener to build the children in two-level mode; this check
                            // avoids building them a second time.
                            if (rgCompletionMethodChild.getChildCount() == 0) {
                                renderMethodChild();
                            }
                            // Recomputes selectedCompletionMethod from the parent and child values
                            // now set, covering the case where the listener did not run.
                            updateCompletionMethod();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network or parse failure, the fallback chips are built and styled
                        // so that the screen stays usable.
                        loadCompletionMethods();
                        updateAllCapsuleStyles();
                    }
                });
    }

    /**
     * Fills methodOptions from response rows shaped as a map holding an "options" list. Each
     * option map may hold value, label and a children list. Elements that are not maps are
     * skipped, and a wrong top-level shape leaves the list empty.
     */
    @SuppressWarnings("unchecked")
    private void parseCompletionMethods(TeacherBaseResponse response) {
        methodOptions.clear();
        // The list is cleared before this check, so an earlier parse never survives a bad
        // response.
        if (response == null || !(response.getRows() instanceof Map)) return;
        Map<String, Object> rows = (Map<String, Object>) response.getRows();
        Object optionsObj = rows.get("options");
        if (!(optionsObj instanceof List)) return;
        List<Object> options = (List<Object>) optionsObj;

        for (Object item : options) {
            if (!(item instanceof Map)) continue;
            Map<String, Object> optMap = (Map<String, Object>) item;
            // A key that is present with a null value gives the text "null" through
            // String.valueOf, while a missing key gives an empty string.
            String value = optMap.containsKey("value") ? String.valueOf(optMap.get("value")) : "";
            // The label falls back to the value, so an option without a label shows its raw value.
            String label = optMap.containsKey("label") ? String.valueOf(optMap.get("label")) : value;
            MethodOption option = new MethodOption(value, label);

            Object childrenObj = optMap.get("children");
            if (childrenObj instanceof List) {
                List<Object> children = (List<Object>) childrenObj;
                for (Object childObj : children) {
                    if (!(childObj instanceof Map)) continue;
                    Map<String, Object> childMap = (Map<String, Object>) childObj;
                    Object methodObj = childMap.get("completionMethod");
                    // A child without completionMethod is dropped because its tag and the joined
                    // method would have no value.
                    if (methodObj == null) continue;
                    String completionMethod = String.valueOf(methodObj);
                    // The child text comes from completionMethodDepict first, then label, and
                    // finally the method itself.
                    String depictValue = childMap.containsKey("completionMethodDepict")
                            ? String.valueOf(childMap.get("completionMethodDepict"))
                            : (childMap.containsKey("label") ? String.valueOf(childMap.get("label")) : completionMethod);
                    // An empty description falls back to the method code, so a child chip is never
                    // blank.
                    if (depictValue.isEmpty()) depictValue = completionMethod;
                    option.children.add(new MethodChild(completionMethod, depictValue));
                }
            }
            methodOptions.add(option);
        }
    }

    /**
     * Rebuilds the parent chips from methodOptions, checking the one whose value equals
     * selectedParentValue, and then restyles the group.
     */
    private void renderMethodParent() {
        rgCompletionMethod.removeAllViews();
        if (methodOptions.isEmpty()) return;
        // Fills in an empty selection here, because a value missing from the options would leave
        // no chip checked.
        if (selectedParentValue.isEmpty()) {
            selectedParentValue = methodOptions.get(0).value;
        }
        int gap = dpToPx(8);
        for (MethodOption option : methodOptions) {
            RadioButton rb = new RadioButton(this);
            rb.setText(option.label);
            rb.setTag(option.value);
            rb.setId(View.generateViewId());
            // Only the matching chip is checked. If no option has this value, none is checked,
            // even though findParent would still resolve to the first option.
            rb.setChecked(option.value.equals(selectedParentValue));
            rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            rb.setTypeface(null, Typeface.BOLD);
            rb.setGravity(android.view.Gravity.CENTER);
            rb.setPadding(dpToPx(16), dpToPx(6), dpToPx(18), dpToPx(6));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, gap, 0);
            rb.setLayoutParams(params);
            rgCompletionMethod.addView(rb);
        }
        // Needed because new RadioButtons have no capsule background or indicator until the group
        // is restyled.
        updateCapsuleGroup(rgCompletionMethod);
    }

    /**
     * Rebuilds the child chips for the current parent. The child group is hidden when that parent
     * has no children, so a one-level option in a two-level list shows only parent chips.
     */
    private void renderMethodChild() {
        rgCompletionMethodChild.removeAllViews();
        MethodOption parent = findParent(selectedParentValue);
        // findParent returns null only when methodOptions is empty; otherwise an unknown value
        // resolves to the first option.
        if (parent == null || parent.children.isEmpty()) {
            rgCompletionMethodChild.setVisibility(View.GONE);
            return;
        }
        rgCompletionMethodChild.setVisibility(View.VISIBLE);
        // Defaults to the first child, so some child is always selected whenever children are
        // shown.
        if (selectedChildValue.isEmpty()) {
            selectedChildValue = parent.children.get(0).completionMethod;
        }
        int gap = dpToPx(6);
        int vPad = dpToPx(4);
        for (MethodChild child : parent.children) {
            RadioButton rb = new RadioButton(this);
            rb.setText(child.depict);
            rb.setTag(child.completionMethod);
            rb.setId(View.generateViewId());
            rb.setChecked(child.completionMethod.equals(selectedChildValue));
            rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            rb.setTypeface(null, Typeface.NORMAL);
            rb.setGravity(android.view.Gravity.CENTER);
            rb.setPadding(dpToPx(12), vPad, dpToPx(14), vPad);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, gap, gap);
            rb.setLayoutParams(params);
            rgCompletionMethodChild.addView(rb);
        }
        updateCapsuleGroup(rgCompletionMethodChild);
        // Runs here because the tip depends on the child just selected. The hidden-group branch
        // above returns before this line and does not update the tip.
        updateExamModeTipVisibility();
    }

    /**
     * Joins the two levels. For example, parent "X" with child "Y" gives "X-Y", and a parent
     * without children, or with no child selected, gives "X".
     */
    private void updateCompletionMethod() {
        MethodOption parent = findParent(selectedParentValue);
        if (parent == null || parent.children.isEmpty() || selectedChildValue.isEmpty()) {
            selectedCompletionMethod = selectedParentValue;
        } else {
            // The hyphen is the only separator, so a value that itself contains '-' cannot be
            // split back unambiguously.
            selectedCompletionMethod = selectedParentValue + "-" + selectedChildValue;
        }
    }

    /** 拼成 "父级 · 子级" 这样的完成方式展示文本 */
    private String buildCompletionMethodText() {
        // With no server options, an empty text is stored even though selectedCompletionMethod
        // holds a fallback value.
        if (methodOptions.isEmpty()) return "";
        MethodOption parent = findParent(selectedParentValue);
        if (parent == null) return "";
        // One-level lists return a fixed text for albumType 1 and 4 and the parent label
        // otherwise. Two-level lists join the parent label and the child description with " · ".
        boolean twoLevel = isTwoLevelMethod();
        if (!twoLevel) {
            if (albumType == 1) return "音频学习";
            if (albumType == 4) return "视频学习";
            return parent.label;
        }
        String parentLabel = parent.label;
        MethodChild child = getSelectedChild();
        if (child != null && !child.depict.isEmpty()) {
            return parentLabel + " · " + child.depict;
        }
        return parentLabel;
    }

    /**
     * Looks up an option by value and falls back to the first option, so callers get null only
     * when there are no options at all.
     */
    private MethodOption findParent(String value) {
        for (MethodOption option : methodOptions) {
            if (option.value.equals(value)) return option;
        }
        return methodOptions.isEmpty() ? null : methodOptions.get(0);
    }

    /**
     * The screen counts as two-level as soon as any single option has children, and that switches
     * the parent listener into its two-level branch.
     */
    private boolean isTwoLevelMethod() {
        if (methodOptions.isEmpty()) return false;
        for (MethodOption option : methodOptions) {
            if (!option.children.isEmpty()) return true;
        }
        return false;
    }

    /**
     * Bolds the first 2 characters and underlines characters 21 to 54, exclusive at the end.
     * setSpan throws if the tip text is ever shorter than 54 characters.
     */
    private CharSequence examModeTipSpanned() {
        String tip = EXAM_MODE_TIP;
        SpannableStringBuilder style = new SpannableStringBuilder(tip);
        style.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new UnderlineSpan(), 21, 54, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    // 是否为模拟考试下的考试模式
    private boolean isSimulateExamExamMode() {
        // The parent must both be found and have a label containing the given marker text; the
        // child then qualifies by its description or by a method code of "TEST" in any case.
        if (!isTwoLevelMethod()) return false;
        MethodOption parent = findParent(selectedParentValue);
        if (parent == null || !parent.label.contains("模拟考试")) return false;
        MethodChild child = getSelectedChild();
        if (child == null) return false;
        return child.depict.contains("考试模式")
                || child.completionMethod.toUpperCase(Locale.getDefault()).equals("TEST");
    }

    /**
     * Returns the child of the resolved parent whose method equals selectedChildValue, or null
     * when nothing is selected or the value belongs to another parent.
     */
    private MethodChild getSelectedChild() {
        MethodOption parent = findParent(selectedParentValue);
        if (parent == null) return null;
        for (MethodChild child : parent.children) {
            if (child.completionMethod.equals(selectedChildValue)) return child;
        }
        return null;
    }

    /**
     * Decides whether the exam-mode tip is shown. A dismissed tip stays hidden; type 2 checks the
     * two-level exam child; type 5 checks the joined method, then the child, then the parent
     * label. All other types never show it.
     */
    private boolean shouldShowExamModeTip() {
        if (examModeTipDismissed) return false;
        if (albumType == 2) {
            return isSimulateExamExamMode();
        }
        // Each of these checks matches either the fallback LISTEN_EXAM tag or server options whose
        // texts or codes mark exam mode, so both sources can show the tip.
        if (albumType == 5) {
            // completionMethod 形如 LISTEN_EXAM / LISTEN_TEST
            if (selectedCompletionMethod.toUpperCase(Locale.getDefault()).contains("LISTEN_EXAM")) {
                return true;
            }
            MethodChild child = getSelectedChild();
            if (child != null && (child.depict.contains("考试模式") || child.completionMethod.toUpperCase(Locale.getDefault()).equals("EXAM"))) {
                return true;
            }
            MethodOption parent = findParent(selectedParentValue);
            if (parent != null && parent.label.contains("考试模式")) {
                return true;
            }
        }
        return false;
    }

    private void updateExamModeTipVisibility() {
        // Guards against a layout without the tip container, in which case the tip is simply never
        // shown.
        if (llExamModeTip == null) return;
        llExamModeTip.setVisibility(shouldShowExamModeTip() ? View.VISIBLE : View.GONE);
    }

    /**
     * One parent chip: value is the tag and the selection key, label is the chip text, and
     * children is filled during parsing and empty for one-level options.
     */
    private static class MethodOption {
        final String value;
        final String label;
        final List<MethodChild> children = new ArrayList<>();

        MethodOption(String value, String label) {
            this.value = value;
            this.label = label;
        }
    }

    /**
     * One child chip: completionMethod is the tag and the suffix of the joined method, and depict
     * is the chip text.
     */
    private static class MethodChild {
        final String completionMethod;
        final String depict;

        MethodChild(String completionMethod, String depict) {
            this.completionMethod = completionMethod;
            this.depict = depict;
        }
    }

    /**
     * Wires every control. The completion, repeat, time and score groups update their state fields
     * and then restyle themselves.
     */
    private void setupListeners() {
        ivBack.setOnClickListener(v -> finish());
        btnPrev.setOnClickListener(v -> finish());

        btnNext.setOnClickListener(v -> {
            // Nothing is saved or opened unless validation passes; validateParams shows its own
            // toast on failure.
            if (!validateParams()) return;
            saveParamsAndGoNext();
        });

        // 完成方式（父级标签）
        rgCompletionMethod.setOnCheckedChangeListener((group, checkedId) -> {
            // The checked id can be -1 when the group is cleared, which findViewById resolves to
            // null and the null check skips.
            RadioButton rb = findViewById(checkedId);
            if (rb != null && rb.getTag() != null) {
                String tag = rb.getTag().toString();
                // In two-level mode, changing the parent resets the child and the dismissed tip
                // and rebuilds the child chips before the joined method is recomputed.
                if (isTwoLevelMethod()) {
                    selectedParentValue = tag;
                    selectedChildValue = "";
                    examModeTipDismissed = false;
                    renderMethodChild();
                    updateCompletionMethod();
                    updateCapsuleGroup(group);
                    return;
                }
                // Re-checking READ fires this listener again with the READ tag, which updates the
                // selection through the normal path below.
                if ("REPEAT".equals(tag) && !allSupportRepeat) {
                    Toast.makeText(this, "存在不支持跟读的课程，无法选择跟读模式", Toast.LENGTH_SHORT).show();
                    for (int i = 0; i < group.getChildCount(); i++) {
                        View child = group.getChildAt(i);
                        if (child instanceof RadioButton && "READ".equals(child.getTag())) {
                            ((RadioButton) child).setChecked(true);
                            break;
                        }
                    }
                    return;
                }
                // One-level mode: the chip tag becomes both the parent value and the final method
                // directly.
                selectedParentValue = tag;
                selectedCompletionMethod = tag;
                updateCapsuleGroup(group);
                updateExamModeTipVisibility();
            }
        });
        rgCompletionMethodChild.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton rb = findViewById(checkedId);
            if (rb != null && rb.getTag() != null) {
                // The child tag is its completionMethod, which updateCompletionMethod appends to
                // the parent value.
                selectedChildValue = rb.getTag().toString();
                updateCompletionMethod();
                updateCapsuleGroup(group);
                updateExamModeTipVisibility();
            }
        });
        // Hides the tip until another parent is chosen in two-level mode.
        findViewById(R.id.tv_exam_mode_tip_close).setOnClickListener(v -> {
            examModeTipDismissed = true;
            updateExamModeTipVisibility();
        });

        // 跟读
        rgRecite.setOnCheckedChangeListener((group, checkedId) -> {
            // These are fixed layout ids: only the "yes" button gives 1, and any other checked id
            // gives 0.
            recite = (checkedId == R.id.rb_recite_yes) ? 1 : 0;
            updateCapsuleGroup(group);
        });

        // 发布时间
        rgPublishTime.setOnCheckedChangeListener((group, checkedId) -> {
            // The time row is shown only for a scheduled publish. Switching back to "now" hides it
            // but keeps pushTime, which validateParams ignores while the status is 0.
            pushTimeStatus = (checkedId == R.id.rb_publish_now) ? 0 : 1;
            llPublishTimePicker.setVisibility(pushTimeStatus == 1 ? View.VISIBLE : View.GONE);
            updateCapsuleGroup(group);
        });
        tvPublishTime.setOnClickListener(v -> showTimePickerDialog(true));

        // 截止时间
        rgEndTime.setOnCheckedChangeListener((group, checkedId) -> {
            // As with the publish time, endTime keeps its value when the row is hidden, and
            // validation and the cache rely on endTimeStatus.
            endTimeStatus = (checkedId == R.id.rb_end_no_limit) ? 0 : 1;
            llEndTimePicker.setVisibility(endTimeStatus == 1 ? View.VISIBLE : View.GONE);
            updateCapsuleGroup(group);
        });
        tvEndTime.setOnClickListener(v -> showTimePickerDialog(false));

        // 分数限制
        rgScoreLimit.setOnCheckedChangeListener((group, checkedId) -> {
            // Both the value input and the quick-pick row follow the switch. The typed score is
            // kept while they are hidden but is saved only when the status is 1.
            setScoreLimit = (checkedId == R.id.rb_score_limit) ? 1 : 0;
            llScoreLimitValue.setVisibility(setScoreLimit == 1 ? View.VISIBLE : View.GONE);
            llScoreQuick.setVisibility(setScoreLimit == 1 ? View.VISIBLE : View.GONE);
            updateCapsuleGroup(group);
        });

        // 分数增减
        findViewById(R.id.btn_score_minus).setOnClickListener(v -> {
            String text = etScoreLimit.getText().toString();
            // An empty field counts as 0. Steps are 5, clamped to 0 to 100; for example, 3 minus
            // gives max(0, -2) = 0.
            int score = text.isEmpty() ? 0 : Integer.parseInt(text);
            if (score > 0) etScoreLimit.setText(String.valueOf(Math.max(0, score - 5)));
        });
        findViewById(R.id.btn_score_plus).setOnClickListener(v -> {
            String text = etScoreLimit.getText().toString();
            int score = text.isEmpty() ? 0 : Integer.parseInt(text);
            // For example, 98 plus gives min(100, 103) = 100; at 100 or more the button does
            // nothing.
            if (score < 100) etScoreLimit.setText(String.valueOf(Math.min(100, score + 5)));
        });

        // 快速设置分数
        setupScoreQuickBtn(R.id.tv_score_60, 60);
        // Each quick button overwrites the field with a fixed value of 60, 70 or 80.
        setupScoreQuickBtn(R.id.tv_score_70, 70);
        setupScoreQuickBtn(R.id.tv_score_80, 80);
    }

    /**
     * Gives the groups declared in the layout their capsule look at start-up. The child group is
     * left out because it has no chips until the server options arrive.
     */
    private void updateAllCapsuleStyles() {
        updateCapsuleGroup(rgCompletionMethod);
        updateCapsuleGroup(rgRecite);
        updateCapsuleGroup(rgPublishTime);
        updateCapsuleGroup(rgEndTime);
        updateCapsuleGroup(rgScoreLimit);
    }

    /**
     * Restyles every RadioButton in the group from its checked state, creating a new background
     * each time. It must run after any change to the checked state, because nothing restyles the
     * chips automatically.
     */
    private void updateCapsuleGroup(RadioGroup group) {
        if (group == null) return;
        // The child group is identified by reference and gets the COLOR_CHILD_* palette and a 16dp
        // indicator; every other group uses COLOR_* and 18dp.
        boolean isChild = (group == rgCompletionMethodChild);
        int bgSelected = isChild ? COLOR_CHILD_BG_SELECTED : COLOR_BG_SELECTED;
        int borderSelected = isChild ? COLOR_CHILD_BORDER_SELECTED : COLOR_BORDER_SELECTED;
        int textSelected = isChild ? COLOR_CHILD_TEXT_SELECTED : COLOR_TEXT_SELECTED;
        int indSize = isChild ? 16 : 18;

        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                RadioButton rb = (RadioButton) child;
                boolean checked = rb.isChecked();
                // A fresh GradientDrawable for each button with 12dp corners and a 1dp stroke, so
                // chips do not share drawable state.
                GradientDrawable shape = new GradientDrawable();
                shape.setCornerRadius(dpToPx(12));
                shape.setColor(checked ? bgSelected : COLOR_BG_NORMAL);
                shape.setStroke(dpToPx(1), checked ? borderSelected : COLOR_BORDER_NORMAL);
                rb.setBackground(shape);
                rb.setTextColor(checked ? textSelected : COLOR_TEXT_NORMAL);
                setRadioIndicator(rb, checked, isChild ? borderSelected : 0, indSize, isChild);
            }
        }
    }

    /**
     * Replaces the platform radio button with a left compound drawable: a check mark for a checked
     * child chip and a filled circle for a checked parent chip, with the empty circle when
     * unchecked.
     */
    private void setRadioIndicator(RadioButton rb, boolean checked, int tintColor, int indSizeDp, boolean isChild) {
        // Removing the default button drawable prevents two indicators from being drawn.
        rb.setButtonDrawable((Drawable) null);
        rb.setCompoundDrawablePadding(dpToPx(8));
        int resId;
        if (isChild) {
            resId = checked ? R.drawable.radio_check_mark : R.drawable.radio_circle_unchecked;
        } else {
            resId = checked ? R.drawable.radio_circle_checked : R.drawable.radio_circle_unchecked;
        }
        Drawable indicator = getResources().getDrawable(resId);
        // mutate() comes before the color filter so that the tint does not spread to other users
        // of the same drawable resource. In every other case any filter is cleared.
        if (checked && tintColor != 0 && !isChild) {
            indicator = indicator.mutate();
            indicator.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
        } else {
            indicator.clearColorFilter();
        }
        int sz = dpToPx(indSizeDp);
        int gap = dpToPx(4);
        // The indicator is offset 4dp from the left edge and drawn as a square of the given size
        // in dp.
        indicator.setBounds(gap, 0, gap + sz, sz);
        rb.setCompoundDrawables(indicator, null, null, null);
    }

    /**
     * 自定义时间选择弹窗
     * 包含年/月/日/时/分滚轮、快捷选项（今晚/明天/3天后）
     */
    private void showTimePickerDialog(boolean isPublishTime) {
        // Shows a dialog with year, month, day, hour and minute wheels, starting at the current
        // time. Confirming stores the chosen time in pushTime or endTime and shows it as text; a
        // time earlier than when the dialog opened is refused.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_time_picker, null);
        dialog.setContentView(view);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(dpToPx(320), ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
        }

        TextView tvTitle = view.findViewById(R.id.tv_picker_title);
        tvTitle.setText(isPublishTime ? "选择发布时间" : "选择截止时间");

        NumberPicker npYear = view.findViewById(R.id.np_year);
        NumberPicker npMonth = view.findViewById(R.id.np_month);
        NumberPicker npDay = view.findViewById(R.id.np_day);
        NumberPicker npHour = view.findViewById(R.id.np_hour);
        NumberPicker npMinute = view.findViewById(R.id.np_minute);

        // Taken once when the dialog opens; the quick buttons and the confirm check all compare
        // against this moment.
        Calendar now = Calendar.getInstance();
        int currentYear = now.get(Calendar.YEAR);
        int currentMonth = now.get(Calendar.MONTH) + 1;
        int currentDay = now.get(Calendar.DAY_OF_MONTH);
        int currentHour = now.get(Calendar.HOUR_OF_DAY);
        int currentMinute = now.get(Calendar.MINUTE);

        // Only the current year and the next one can be picked.
        npYear.setMinValue(currentYear);
        npYear.setMaxValue(currentYear + 1);
        npYear.setValue(currentYear);
        npYear.setWrapSelectorWheel(false);

        npMonth.setMinValue(1);
        npMonth.setMaxValue(12);
        npMonth.setValue(currentMonth);
        npMonth.setWrapSelectorWheel(true);

        npDay.setMinValue(1);
        // The day range starts from the current month and is recomputed only by the month listener
        // below.
        npDay.setMaxValue(getMaxDay(currentYear, currentMonth));
        npDay.setValue(currentDay);
        npDay.setWrapSelectorWheel(true);

        // Clamps the day when the month changes. For example, moving to month 4 gives a maximum of
        // 30, so a selected 31 becomes 30.
        npMonth.setOnValueChangedListener((picker, oldVal, newVal) -> {
            int maxDay = getMaxDay(npYear.getValue(), newVal);
            npDay.setMaxValue(maxDay);
            if (npDay.getValue() > maxDay) {
                npDay.setValue(maxDay);
            }
        });

        npHour.setMinValue(0);
        npHour.setMaxValue(23);
        npHour.setValue(currentHour);
        npHour.setWrapSelectorWheel(true);
        // Shows values with two digits, so 5 is shown as 05.
        npHour.setFormatter(value -> String.format(Locale.CHINA, "%02d", value));

        npMinute.setMinValue(0);
        npMinute.setMaxValue(59);
        npMinute.setValue(currentMinute);
        npMinute.setWrapSelectorWheel(true);
        npMinute.setFormatter(value -> String.format(Locale.CHINA, "%02d", value));

        // 快捷选项：今晚
        view.findViewById(R.id.tv_quick_tonight).setOnClickListener(v -> {
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.HOUR_OF_DAY, 23);
            cal.set(Calendar.MINUTE, 59);
            // Moves to the next day only when 23:59 today is already earlier than the moment the
            // dialog opened.
            if (cal.before(now)) {
                cal.add(Calendar.DAY_OF_MONTH, 1);
            }
            npYear.setValue(cal.get(Calendar.YEAR));
            npMonth.setValue(cal.get(Calendar.MONTH) + 1);
            npDay.setValue(cal.get(Calendar.DAY_OF_MONTH));
            npHour.setValue(23);
            npMinute.setValue(59);
        });

        // 快捷选项：明天
        view.findViewById(R.id.tv_quick_tomorrow).setOnClickListener(v -> {
            Calendar cal = Calendar.getInstance();
            // add() rolls over the month and year as needed, so the wheels receive a valid
            // calendar date.
            cal.add(Calendar.DAY_OF_MONTH, 1);
            cal.set(Calendar.HOUR_OF_DAY, 23);
            cal.set(Calendar.MINUTE, 59);
            npYear.setValue(cal.get(Calendar.YEAR));
            npMonth.setValue(cal.get(Calendar.MONTH) + 1);
            npDay.setValue(cal.get(Calendar.DAY_OF_MONTH));
            npHour.setValue(23);
            npMinute.setValue(59);
        });

        // 快捷选项：3天后
        view.findViewById(R.id.tv_quick_3days).setOnClickListener(v -> {
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DAY_OF_MONTH, 3);
            cal.set(Calendar.HOUR_OF_DAY, 23);
            cal.set(Calendar.MINUTE, 59);
            npYear.setValue(cal.get(Calendar.YEAR));
            npMonth.setValue(cal.get(Calendar.MONTH) + 1);
            npDay.setValue(cal.get(Calendar.DAY_OF_MONTH));
            npHour.setValue(23);
            npMinute.setValue(59);
        });

        // 确定按钮
        view.findViewById(R.id.btn_picker_confirm).setOnClickListener(v -> {
            Calendar selected = Calendar.getInstance();
            // The month wheel is 1-based while Calendar is 0-based. Seconds are set to 0, but
            // milliseconds keep the value of getInstance().
            selected.set(npYear.getValue(), npMonth.getValue() - 1,
                    npDay.getValue(), npHour.getValue(), npMinute.getValue(), 0);

            // Only times earlier than the dialog's opening moment are refused; validateParams
            // checks again against the clock when Next is pressed.
            if (selected.before(now)) {
                Toast.makeText(TaskParamsActivity.this, "请选择未来时间", Toast.LENGTH_SHORT).show();
                return;
            }

            // Formatted as "yyyy-MM-dd HH:mm", so the label shows minute precision.
            String formattedTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                    .format(selected.getTime());
            if (isPublishTime) {
                pushTime = selected.getTime();
                tvPublishTime.setText(formattedTime);
            } else {
                endTime = selected.getTime();
                tvEndTime.setText(formattedTime);
            }
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Returns the number of days in a 1-based month of a year, for example 30 for month 4; for
     * month 2 the calendar's leap-year rules decide between 28 and 29.
     */
    private int getMaxDay(int year, int month) {
        Calendar cal = Calendar.getInstance();
        // Day 1 is set first so that Calendar does not roll a large current day into the next
        // month before the maximum is read.
        cal.set(year, month - 1, 1);
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Binds a quick button that overwrites the score field with a fixed value.
     */
    private void setupScoreQuickBtn(int btnId, int score) {
        findViewById(btnId).setOnClickListener(v -> {
            etScoreLimit.setText(String.valueOf(score));
        });
    }

    /**
     * Checks the chosen times against each other and the clock, showing a toast and returning
     * false at the first failure.
     */
    private boolean validateParams() {
        // The null checks come first, so the comparisons below can call getTime on both dates
        // safely.
        if (pushTimeStatus == 1 && pushTime == null) {
            Toast.makeText(this, "请选择发布时间", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (endTimeStatus == 1 && endTime == null) {
            Toast.makeText(this, "请选择截止时间", Toast.LENGTH_SHORT).show();
            return false;
        }
        long now = System.currentTimeMillis();
        // Compares with the current time, which can have moved past a time that was valid when it
        // was picked.
        if (pushTimeStatus == 1 && pushTime.getTime() <= now) {
            Toast.makeText(this, "发布时间需晚于当前时间", Toast.LENGTH_SHORT).show();
            return false;
        }
        // When both are scheduled, the end time must be strictly after the publish time; an equal
        // time fails.
        if (endTimeStatus == 1 && pushTimeStatus == 1 && endTime.getTime() <= pushTime.getTime()) {
            Toast.makeText(this, "截止时间需晚于发布时间", Toast.LENGTH_SHORT).show();
            return false;
        }
        // With an immediate publish, the end time only needs to be after the current time.
        if (endTimeStatus == 1 && pushTimeStatus != 1 && endTime.getTime() <= now) {
            Toast.makeText(this, "截止时间需晚于当前时间", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Writes every parameter into the global task cache and opens the student-selection screen.
     * This activity stays in the back stack, so Prev on the next screen can return here.
     */
    private void saveParamsAndGoNext() {
        // The shared cache object is changed in place. Values from earlier steps that are not set
        // here are kept.
        AssignTaskParamBean cache = GlobalVariable.getInstance().getTaskInfoCache();
        cache.setCompletionMethod(selectedCompletionMethod);
        cache.setCompletionMethodText(buildCompletionMethodText());
        cache.setRecite(recite);
        cache.setPushTimeStatus(pushTimeStatus);
        cache.setPushTime(pushTime != null ? pushTime.getTime() : 0);
        cache.setEndTimeStatus(endTimeStatus);
        cache.setEndTime(endTime != null ? endTime.getTime() : 0);
        cache.setSetScoreLimit(setScoreLimit);
        // The score text is parsed by ScoreLimitUtil only when the limit is enabled; otherwise 0
        // is stored no matter what was typed.
        cache.setScoreLimit(setScoreLimit == 1 ? ScoreLimitUtil.parse(etScoreLimit.getText().toString()) : 0);
        cache.setRemarks(etRemarks.getText().toString().trim());

        // No extras are passed; the next screen reads the parameters from the global cache.
        Intent intent = new Intent(this, AssignSelectStudentActivity.class);
        startActivity(intent);
    }

    /**
     * Rounds to the nearest pixel. For example, 18dp at density 2.625 gives 47.25 + 0.5 = 47.75,
     * truncated to 47.
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        // The added 0.5 followed by truncation rounds half up for the positive values used here.
        return (int) (dp * density + 0.5f);
    }

    // ==================== Emoji 过滤 ====================

    private final InputFilter emojiFilter = (source, start, end, dest, dstart, dend) -> {
        // Rebuilds the typed text without the rejected characters. Surrogate halves are dropped,
        // so any character outside the Basic Multilingual Plane is removed, along with characters
        // of type OTHER_SYMBOL.
        StringBuilder sb = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            // A character is kept only if it passes all three tests: isEmoji is false and its type
            // is neither SURROGATE nor OTHER_SYMBOL.
            if (!isEmoji(c) && Character.getType(c) != Character.SURROGATE && Character.getType(c) != Character.OTHER_SYMBOL) {
                sb.append(c);
            }
        }
        // Always returns a new string, even when nothing was removed, so the input source is
        // always replaced by this copy.
        return sb.toString();
    };

    /**
     * Tests one UTF-16 char against fixed numeric ranges; the filter combines the result with its
     * surrogate and symbol-type checks.
     */
    private boolean isEmoji(char c) {
        return (c >= 0x2600 && c <= 0x27BF)
                || (c >= 0x1F600 && c <= 0x1F64F)
                || (c >= 0x1F300 && c <= 0x1F5FF)
                || (c >= 0x1F680 && c <= 0x1F6FF)
                || (c >= 0x1F1E0 && c <= 0x1F1FF)
                || (c >= 0xFE00 && c <= 0xFE0F)
                || (c >= 0x200D && c <= 0x200D)
                || (c >= 0x2300 && c <= 0x23FF)
                || (c >= 0x2B00 && c <= 0x2BFF)
                || (c >= 0x1F900 && c <= 0x1F9FF);
    }
}
