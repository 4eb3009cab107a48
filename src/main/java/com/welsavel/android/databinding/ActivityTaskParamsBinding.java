/*
 * Turns the task parameter layout into one object whose public final fields point at its buttons,
 * text inputs, radio buttons, radio groups, containers and text views, so screen code can reach
 * them without its own ID lookups. The two inflate overloads build the view tree from the
 * activity_task_params layout and hand its root to bind. bind looks up every child by ID in a
 * fixed order and passes them all to the private constructor. If any lookup fails, bind throws
 * before an object exists, so a binding that is returned has every field set. Nothing changes
 * after construction, and getRoot returns the same root on each call.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.welsavel.android.ui.teacher.FlowRadioGroup;

/**
 * 作业参数配置页的 ViewBinding。
 */
public final class ActivityTaskParamsBinding implements ViewBinding {
  /**
   * The view bind was given, cast to LinearLayout; it is private so callers reach it only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the child found under the root by the matching ID in bind; none
   * is null, because bind throws rather than construct with a missing view.
   */
  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrev;

  @NonNull
  public final Button btnScoreMinus;

  @NonNull
  public final Button btnScorePlus;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final EditText etScoreLimit;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llEndTimePicker;

  @NonNull
  public final LinearLayout llExamModeTip;

  @NonNull
  public final LinearLayout llPublishTimePicker;

  @NonNull
  public final LinearLayout llRecite;

  @NonNull
  public final LinearLayout llScoreLimit;

  @NonNull
  public final LinearLayout llScoreLimitValue;

  @NonNull
  public final LinearLayout llScoreQuick;

  @NonNull
  public final RadioButton rbEndNoLimit;

  @NonNull
  public final RadioButton rbEndSet;

  @NonNull
  public final RadioButton rbPublishLater;

  @NonNull
  public final RadioButton rbPublishNow;

  @NonNull
  public final RadioButton rbReciteNo;

  @NonNull
  public final RadioButton rbReciteYes;

  @NonNull
  public final RadioButton rbScoreLimit;

  @NonNull
  public final RadioButton rbScoreNoLimit;

  @NonNull
  public final RadioGroup rgCompletionMethod;

  /**
   * Declared as the project's FlowRadioGroup rather than a plain RadioGroup, so the view with the
   * rg_completion_method_child ID must be of that class, or bind fails with a ClassCastException
   * at the assignment.
   */
  @NonNull
  public final FlowRadioGroup rgCompletionMethodChild;

  @NonNull
  public final RadioGroup rgEndTime;

  @NonNull
  public final RadioGroup rgPublishTime;

  @NonNull
  public final RadioGroup rgRecite;

  @NonNull
  public final RadioGroup rgScoreLimit;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvExamModeTip;

  @NonNull
  public final TextView tvExamModeTipClose;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvScore60;

  @NonNull
  public final TextView tvScore70;

  @NonNull
  public final TextView tvScore80;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument
   * against null.
   */
  private ActivityTaskParamsBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnPrev, @NonNull Button btnScoreMinus, @NonNull Button btnScorePlus,
      @NonNull EditText etRemarks, @NonNull EditText etScoreLimit, @NonNull ImageView ivBack,
      @NonNull LinearLayout llEndTimePicker, @NonNull LinearLayout llExamModeTip,
      @NonNull LinearLayout llPublishTimePicker, @NonNull LinearLayout llRecite,
      @NonNull LinearLayout llScoreLimit, @NonNull LinearLayout llScoreLimitValue,
      @NonNull LinearLayout llScoreQuick, @NonNull RadioButton rbEndNoLimit,
      @NonNull RadioButton rbEndSet, @NonNull RadioButton rbPublishLater,
      @NonNull RadioButton rbPublishNow, @NonNull RadioButton rbReciteNo,
      @NonNull RadioButton rbReciteYes, @NonNull RadioButton rbScoreLimit,
      @NonNull RadioButton rbScoreNoLimit, @NonNull RadioGroup rgCompletionMethod,
      @NonNull FlowRadioGroup rgCompletionMethodChild, @NonNull RadioGroup rgEndTime,
      @NonNull RadioGroup rgPublishTime, @NonNull RadioGroup rgRecite,
      @NonNull RadioGroup rgScoreLimit, @NonNull TextView tvEndTime,
      @NonNull TextView tvExamModeTip, @NonNull TextView tvExamModeTipClose,
      @NonNull TextView tvPublishTime, @NonNull TextView tvScore60, @NonNull TextView tvScore70,
      @NonNull TextView tvScore80) {
    // Assignments only; no view is checked, looked up again or changed here.
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.btnScoreMinus = btnScoreMinus;
    this.btnScorePlus = btnScorePlus;
    this.etRemarks = etRemarks;
    this.etScoreLimit = etScoreLimit;
    this.ivBack = ivBack;
    this.llEndTimePicker = llEndTimePicker;
    this.llExamModeTip = llExamModeTip;
    this.llPublishTimePicker = llPublishTimePicker;
    this.llRecite = llRecite;
    this.llScoreLimit = llScoreLimit;
    this.llScoreLimitValue = llScoreLimitValue;
    this.llScoreQuick = llScoreQuick;
    this.rbEndNoLimit = rbEndNoLimit;
    this.rbEndSet = rbEndSet;
    this.rbPublishLater = rbPublishLater;
    this.rbPublishNow = rbPublishNow;
    this.rbReciteNo = rbReciteNo;
    this.rbReciteYes = rbReciteYes;
    this.rbScoreLimit = rbScoreLimit;
    this.rbScoreNoLimit = rbScoreNoLimit;
    this.rgCompletionMethod = rgCompletionMethod;
    this.rgCompletionMethodChild = rgCompletionMethodChild;
    this.rgEndTime = rgEndTime;
    this.rgPublishTime = rgPublishTime;
    this.rgRecite = rgRecite;
    this.rgScoreLimit = rgScoreLimit;
    this.tvEndTime = tvEndTime;
    this.tvExamModeTip = tvExamModeTip;
    this.tvExamModeTipClose = tvExamModeTipClose;
    this.tvPublishTime = tvPublishTime;
    this.tvScore60 = tvScore60;
    this.tvScore70 = tvScore70;
    this.tvScore80 = tvScore80;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, the same object bind cast, so callers can
   * use it as a LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): without a parent the root gets no layout params from
   * one, so use the three-argument form when the container is known.
   */
  @NonNull
  public static ActivityTaskParamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; parent is still
    // passed so the root gets layout params generated by that parent, and attaching is then done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_task_params, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing, the root is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, but the root must be a LinearLayout, or the cast at
   * the return throws ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static ActivityTaskParamsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // Labelled block: each failed lookup breaks out of it to the throw below, and only the final
    // return leaves bind normally.
    missingId: {
      id = R.id.btn_next;
      // findChildViewById searches rootView's descendants for the ID; because its return is
      // generic, the assignment casts to Button, so a view of another class with this ID fails
      // here with ClassCastException rather than producing null.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      Button btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.btn_score_minus;
      Button btnScoreMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnScoreMinus == null) {
        break missingId;
      }

      id = R.id.btn_score_plus;
      Button btnScorePlus = ViewBindings.findChildViewById(rootView, id);
      if (btnScorePlus == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.et_score_limit;
      EditText etScoreLimit = ViewBindings.findChildViewById(rootView, id);
      if (etScoreLimit == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_end_time_picker;
      LinearLayout llEndTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (llEndTimePicker == null) {
        break missingId;
      }

      id = R.id.ll_exam_mode_tip;
      LinearLayout llExamModeTip = ViewBindings.findChildViewById(rootView, id);
      if (llExamModeTip == null) {
        break missingId;
      }

      id = R.id.ll_publish_time_picker;
      LinearLayout llPublishTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (llPublishTimePicker == null) {
        break missingId;
      }

      id = R.id.ll_recite;
      LinearLayout llRecite = ViewBindings.findChildViewById(rootView, id);
      if (llRecite == null) {
        break missingId;
      }

      id = R.id.ll_score_limit;
      LinearLayout llScoreLimit = ViewBindings.findChildViewById(rootView, id);
      if (llScoreLimit == null) {
        break missingId;
      }

      id = R.id.ll_score_limit_value;
      LinearLayout llScoreLimitValue = ViewBindings.findChildViewById(rootView, id);
      if (llScoreLimitValue == null) {
        break missingId;
      }

      id = R.id.ll_score_quick;
      LinearLayout llScoreQuick = ViewBindings.findChildViewById(rootView, id);
      if (llScoreQuick == null) {
        break missingId;
      }

      // The lookup order decides which ID is reported when several are missing: with both
      // rb_end_no_limit and tv_score_80 absent, id still holds rb_end_no_limit's value when the
      // block is left, so only that one is named.
      id = R.id.rb_end_no_limit;
      RadioButton rbEndNoLimit = ViewBindings.findChildViewById(rootView, id);
      if (rbEndNoLimit == null) {
        break missingId;
      }

      id = R.id.rb_end_set;
      RadioButton rbEndSet = ViewBindings.findChildViewById(rootView, id);
      if (rbEndSet == null) {
        break missingId;
      }

      id = R.id.rb_publish_later;
      RadioButton rbPublishLater = ViewBindings.findChildViewById(rootView, id);
      if (rbPublishLater == null) {
        break missingId;
      }

      id = R.id.rb_publish_now;
      RadioButton rbPublishNow = ViewBindings.findChildViewById(rootView, id);
      if (rbPublishNow == null) {
        break missingId;
      }

      id = R.id.rb_recite_no;
      RadioButton rbReciteNo = ViewBindings.findChildViewById(rootView, id);
      if (rbReciteNo == null) {
        break missingId;
      }

      id = R.id.rb_recite_yes;
      RadioButton rbReciteYes = ViewBindings.findChildViewById(rootView, id);
      if (rbReciteYes == null) {
        break missingId;
      }

      id = R.id.rb_score_limit;
      RadioButton rbScoreLimit = ViewBindings.findChildViewById(rootView, id);
      if (rbScoreLimit == null) {
        break missingId;
      }

      id = R.id.rb_score_no_limit;
      RadioButton rbScoreNoLimit = ViewBindings.findChildViewById(rootView, id);
      if (rbScoreNoLimit == null) {
        break missingId;
      }

      id = R.id.rg_completion_method;
      RadioGroup rgCompletionMethod = ViewBindings.findChildViewById(rootView, id);
      if (rgCompletionMethod == null) {
        break missingId;
      }

      id = R.id.rg_completion_method_child;
      FlowRadioGroup rgCompletionMethodChild = ViewBindings.findChildViewById(rootView, id);
      if (rgCompletionMethodChild == null) {
        break missingId;
      }

      id = R.id.rg_end_time;
      RadioGroup rgEndTime = ViewBindings.findChildViewById(rootView, id);
      if (rgEndTime == null) {
        break missingId;
      }

      id = R.id.rg_publish_time;
      RadioGroup rgPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (rgPublishTime == null) {
        break missingId;
      }

      id = R.id.rg_recite;
      RadioGroup rgRecite = ViewBindings.findChildViewById(rootView, id);
      if (rgRecite == null) {
        break missingId;
      }

      id = R.id.rg_score_limit;
      RadioGroup rgScoreLimit = ViewBindings.findChildViewById(rootView, id);
      if (rgScoreLimit == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_exam_mode_tip;
      TextView tvExamModeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvExamModeTip == null) {
        break missingId;
      }

      id = R.id.tv_exam_mode_tip_close;
      TextView tvExamModeTipClose = ViewBindings.findChildViewById(rootView, id);
      if (tvExamModeTipClose == null) {
        break missingId;
      }

      id = R.id.tv_publish_time;
      TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.id.tv_score_60;
      TextView tvScore60 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore60 == null) {
        break missingId;
      }

      id = R.id.tv_score_70;
      TextView tvScore70 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore70 == null) {
        break missingId;
      }

      id = R.id.tv_score_80;
      TextView tvScore80 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore80 == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null; the cast of rootView to LinearLayout is
      // checked only now, so a wrong root type shows up as ClassCastException rather than as the
      // missing-view message.
      return new ActivityTaskParamsBinding((LinearLayout) rootView, btnNext, btnPrev, btnScoreMinus,
          btnScorePlus, etRemarks, etScoreLimit, ivBack, llEndTimePicker, llExamModeTip,
          llPublishTimePicker, llRecite, llScoreLimit, llScoreLimitValue, llScoreQuick,
          rbEndNoLimit, rbEndSet, rbPublishLater, rbPublishNow, rbReciteNo, rbReciteYes,
          rbScoreLimit, rbScoreNoLimit, rgCompletionMethod, rgCompletionMethodChild, rgEndTime,
          rgPublishTime, rgRecite, rgScoreLimit, tvEndTime, tvExamModeTip, tvExamModeTipClose,
          tvPublishTime, tvScore60, tvScore70, tvScore80);
    }
    // getResourceName turns the numeric ID left in id into its full resource name, in the form
    // package:id/entry, so the message names the view instead of a bare number; for a missing
    // btn_prev the name ends in id/btn_prev.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null returned, which keeps the @NonNull return
    // true; callers that treat a missing view as optional have to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
