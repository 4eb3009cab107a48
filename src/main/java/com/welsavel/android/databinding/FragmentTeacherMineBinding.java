/*
 * Binds the views of the fragment_teacher_mine layout to typed, final fields so callers reach each
 * one without repeated lookups. The inflate overloads turn the layout resource into a view tree
 * and pass its root to bind. bind finds thirty named children in a fixed order, stops at the first
 * one that is absent, and otherwise hands them all to the private constructor. An instance keeps
 * references only into the one tree it was built from, so each new inflation needs a new binding.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class FragmentTeacherMineBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed only through getRoot. bind fills it by casting the view it
   * receives to LinearLayout, and that cast runs only after every child lookup has passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Image views come first, then the two LinearLayout children, the RelativeLayout containers and
   * the TextViews. Each is public and final and is set once in the constructor. bind refuses to
   * build the object if any of them is absent, so none is ever null.
   */
  @NonNull
  public final ImageView ivAccountUserhead;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivMineDeviceRes;

  @NonNull
  public final ImageView ivMineMsg;

  @NonNull
  public final ImageView ivMineStudent;

  @NonNull
  public final ImageView ivNormalQuestion;

  @NonNull
  public final ImageView ivSafe;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivVip;

  /**
   * These are nested LinearLayout children, separate from rootView even though they share its
   * type. bind finds them by id, not by position.
   */
  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout pnlAccount;

  /**
   * bind looks these containers up in this same order, so when several are missing the error names
   * the first one listed here.
   */
  @NonNull
  public final RelativeLayout pnlMineDeviceRes;

  @NonNull
  public final RelativeLayout pnlMineMsg;

  @NonNull
  public final RelativeLayout rlAccountActivevip;

  @NonNull
  public final RelativeLayout rlAccountFeedback;

  @NonNull
  public final RelativeLayout rlAccountHead;

  @NonNull
  public final RelativeLayout rlAccountSetting;

  @NonNull
  public final RelativeLayout rlMyStudent;

  @NonNull
  public final RelativeLayout rlNormalQuestion;

  @NonNull
  public final RelativeLayout rlSafe;

  @NonNull
  public final RelativeLayout teacherInvisiblePlaceholder;

  /**
   * The text views close the list and are also the last ids bind checks. A missing tv_teacher is
   * noticed only after every other lookup has already passed.
   */
  @NonNull
  public final TextView tvAccountActivevip;

  @NonNull
  public final TextView tvAccountFeedback;

  @NonNull
  public final TextView tvAccountId;

  @NonNull
  public final TextView tvAccountPhone;

  @NonNull
  public final TextView tvAccountSetting;

  @NonNull
  public final TextView tvAccountTeachername;

  @NonNull
  public final TextView tvAccountUserclass;

  @NonNull
  public final TextView tvAccountUsername;

  @NonNull
  public final TextView tvTeacher;

  /**
   * The constructor is private, so bind is the only way in, and bind passes only views it actually
   * found. The constructor does no checks of its own.
   */
  private FragmentTeacherMineBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAccountUserhead, @NonNull ImageView ivFeedback,
      @NonNull ImageView ivMineDeviceRes, @NonNull ImageView ivMineMsg,
      @NonNull ImageView ivMineStudent, @NonNull ImageView ivNormalQuestion,
      @NonNull ImageView ivSafe, @NonNull ImageView ivSettings, @NonNull ImageView ivVip,
      @NonNull LinearLayout llAccount, @NonNull LinearLayout pnlAccount,
      @NonNull RelativeLayout pnlMineDeviceRes, @NonNull RelativeLayout pnlMineMsg,
      @NonNull RelativeLayout rlAccountActivevip, @NonNull RelativeLayout rlAccountFeedback,
      @NonNull RelativeLayout rlAccountHead, @NonNull RelativeLayout rlAccountSetting,
      @NonNull RelativeLayout rlMyStudent, @NonNull RelativeLayout rlNormalQuestion,
      @NonNull RelativeLayout rlSafe, @NonNull RelativeLayout teacherInvisiblePlaceholder,
      @NonNull TextView tvAccountActivevip, @NonNull TextView tvAccountFeedback,
      @NonNull TextView tvAccountId, @NonNull TextView tvAccountPhone,
      @NonNull TextView tvAccountSetting, @NonNull TextView tvAccountTeachername,
      @NonNull TextView tvAccountUserclass, @NonNull TextView tvAccountUsername,
      @NonNull TextView tvTeacher) {
    this.rootView = rootView;
    this.ivAccountUserhead = ivAccountUserhead;
    this.ivFeedback = ivFeedback;
    this.ivMineDeviceRes = ivMineDeviceRes;
    this.ivMineMsg = ivMineMsg;
    this.ivMineStudent = ivMineStudent;
    this.ivNormalQuestion = ivNormalQuestion;
    this.ivSafe = ivSafe;
    this.ivSettings = ivSettings;
    this.ivVip = ivVip;
    this.llAccount = llAccount;
    this.pnlAccount = pnlAccount;
    this.pnlMineDeviceRes = pnlMineDeviceRes;
    this.pnlMineMsg = pnlMineMsg;
    this.rlAccountActivevip = rlAccountActivevip;
    this.rlAccountFeedback = rlAccountFeedback;
    this.rlAccountHead = rlAccountHead;
    this.rlAccountSetting = rlAccountSetting;
    this.rlMyStudent = rlMyStudent;
    this.rlNormalQuestion = rlNormalQuestion;
    this.rlSafe = rlSafe;
    this.teacherInvisiblePlaceholder = teacherInvisiblePlaceholder;
    this.tvAccountActivevip = tvAccountActivevip;
    this.tvAccountFeedback = tvAccountFeedback;
    this.tvAccountId = tvAccountId;
    this.tvAccountPhone = tvAccountPhone;
    this.tvAccountSetting = tvAccountSetting;
    this.tvAccountTeachername = tvAccountTeachername;
    this.tvAccountUserclass = tvAccountUserclass;
    this.tvAccountUsername = tvAccountUsername;
    this.tvTeacher = tvTeacher;
  }

  /**
   * Returns the same LinearLayout instance on every call, the one handed to bind, whether or not
   * it has been attached to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes that depend on a container are not
   * turned into layout params. The caller attaches the view later.
   */
  @NonNull
  public static FragmentTeacherMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is
   * called on it directly.
   */
  @NonNull
  public static FragmentTeacherMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build layout params that suit the parent's
    // type without attaching the root. Attaching is done explicitly just below.
    View root = inflater.inflate(R.layout.fragment_teacher_mine, parent, false);
    // Example: inflate(inflater, container, true) adds the root as the last child of container
    // before bind runs, so the binding comes back already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so if bind throws for a missing view, the root stays added
    // to parent.
    return bind(root);
  }

  /**
   * Assigns each id before its lookup, so a break leaves the failing id in place. The only return
   * is at the end of the labelled block, and falling out of the block always leads to the
   * exception.
   */
  @NonNull
  public static FragmentTeacherMineBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // A labelled block is used rather than a loop. Each break skips the remaining lookups and the
    // constructor call, so no partial binding is ever created.
    missingId: {
      id = R.id.iv_account_userhead;
      // ViewBindings.findChildViewById searches the views under rootView and returns null, rather
      // than throwing, when the id is not found.
      ImageView ivAccountUserhead = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountUserhead == null) {
        break missingId;
      }

      id = R.id.iv_feedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.iv_mine_device_res;
      ImageView ivMineDeviceRes = ViewBindings.findChildViewById(rootView, id);
      if (ivMineDeviceRes == null) {
        break missingId;
      }

      id = R.id.iv_mine_msg;
      ImageView ivMineMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMineMsg == null) {
        break missingId;
      }

      id = R.id.iv_mine_student;
      ImageView ivMineStudent = ViewBindings.findChildViewById(rootView, id);
      if (ivMineStudent == null) {
        break missingId;
      }

      id = R.id.iv_normal_question;
      ImageView ivNormalQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalQuestion == null) {
        break missingId;
      }

      id = R.id.iv_safe;
      ImageView ivSafe = ViewBindings.findChildViewById(rootView, id);
      if (ivSafe == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      // The result is typed by the local variable. A view with this id but of an unrelated class
      // would therefore raise ClassCastException at the assignment, not a missing-view error.
      id = R.id.ll_account;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.pnl_account;
      LinearLayout pnlAccount = ViewBindings.findChildViewById(rootView, id);
      if (pnlAccount == null) {
        break missingId;
      }

      id = R.id.pnl_mine_device_res;
      RelativeLayout pnlMineDeviceRes = ViewBindings.findChildViewById(rootView, id);
      if (pnlMineDeviceRes == null) {
        break missingId;
      }

      id = R.id.pnl_mine_msg;
      RelativeLayout pnlMineMsg = ViewBindings.findChildViewById(rootView, id);
      if (pnlMineMsg == null) {
        break missingId;
      }

      id = R.id.rl_account_activevip;
      RelativeLayout rlAccountActivevip = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountActivevip == null) {
        break missingId;
      }

      id = R.id.rl_account_feedback;
      RelativeLayout rlAccountFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountFeedback == null) {
        break missingId;
      }

      id = R.id.rl_account_head;
      RelativeLayout rlAccountHead = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountHead == null) {
        break missingId;
      }

      id = R.id.rl_account_setting;
      RelativeLayout rlAccountSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountSetting == null) {
        break missingId;
      }

      id = R.id.rl_my_student;
      RelativeLayout rlMyStudent = ViewBindings.findChildViewById(rootView, id);
      if (rlMyStudent == null) {
        break missingId;
      }

      id = R.id.rl_normal_question;
      RelativeLayout rlNormalQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rlNormalQuestion == null) {
        break missingId;
      }

      id = R.id.rl_safe;
      RelativeLayout rlSafe = ViewBindings.findChildViewById(rootView, id);
      if (rlSafe == null) {
        break missingId;
      }

      id = R.id.teacher_invisible_placeholder;
      RelativeLayout teacherInvisiblePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (teacherInvisiblePlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_account_activevip;
      TextView tvAccountActivevip = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountActivevip == null) {
        break missingId;
      }

      id = R.id.tv_account_feedback;
      TextView tvAccountFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountFeedback == null) {
        break missingId;
      }

      id = R.id.tv_account_id;
      TextView tvAccountId = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountId == null) {
        break missingId;
      }

      id = R.id.tv_account_phone;
      TextView tvAccountPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountPhone == null) {
        break missingId;
      }

      id = R.id.tv_account_setting;
      TextView tvAccountSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSetting == null) {
        break missingId;
      }

      id = R.id.tv_account_teachername;
      TextView tvAccountTeachername = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTeachername == null) {
        break missingId;
      }

      id = R.id.tv_account_userclass;
      TextView tvAccountUserclass = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountUserclass == null) {
        break missingId;
      }

      id = R.id.tv_account_username;
      TextView tvAccountUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountUsername == null) {
        break missingId;
      }

      // This is the last check. Getting past it means all thirty views exist in the tree.
      id = R.id.tv_teacher;
      TextView tvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacher == null) {
        break missingId;
      }

      // The cast to LinearLayout is the only check on the root's own type. It runs after all
      // children are found, so a wrong root type throws ClassCastException here.
      return new FragmentTeacherMineBinding((LinearLayout) rootView, ivAccountUserhead, ivFeedback,
          ivMineDeviceRes, ivMineMsg, ivMineStudent, ivNormalQuestion, ivSafe, ivSettings, ivVip,
          llAccount, pnlAccount, pnlMineDeviceRes, pnlMineMsg, rlAccountActivevip,
          rlAccountFeedback, rlAccountHead, rlAccountSetting, rlMyStudent, rlNormalQuestion, rlSafe,
          teacherInvisiblePlaceholder, tvAccountActivevip, tvAccountFeedback, tvAccountId,
          tvAccountPhone, tvAccountSetting, tvAccountTeachername, tvAccountUserclass,
          tvAccountUsername, tvTeacher);
    }
    // This line is reached only through a break, with id holding the lookup that failed. For
    // example, if iv_feedback is absent, the block stops at the second check and getResourceName
    // turns R.id.iv_feedback into its package:id/iv_feedback name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, so a maintainer can see which required view the
    // inflated tree lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
