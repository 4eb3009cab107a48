/*
 * Holds typed references to the views of the fragment_user_mine layout, whose root must be a
 * LinearLayout, so callers reach 44 child views without their own findViewById calls. Callers
 * either inflate the layout through one of the inflate overloads, which both end in bind, or pass
 * an already inflated root straight to bind. bind looks up each required view by id in a fixed
 * order. It then either hands them all to the private constructor or throws on the first one it
 * cannot find. Once built, the object only stores these views; it keeps no other state and changes
 * nothing on them.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot. Every reference is
 * final and set once in the constructor, so a binding stays tied to the one view tree it was built
 * from.
 */
public final class FragmentUserMineBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to LinearLayout. It is kept private and
   * exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is non-null by contract: bind returns no binding unless each lookup
   * found a view, so callers need no null checks.
   */
  @NonNull
  public final Button btnBuy;

  @NonNull
  public final Button btnRenew;

  @NonNull
  public final ImageView ivAccountUserhead;

  @NonNull
  public final ImageView ivFamilyPhone;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivMemberOrder;

  @NonNull
  public final ImageView ivMessageCenter;

  @NonNull
  public final ImageView ivMineDeviceRes;

  @NonNull
  public final ImageView ivMineMsg;

  @NonNull
  public final ImageView ivNormalQuestion;

  @NonNull
  public final ImageView ivSafe;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivStudent;

  @NonNull
  public final ImageView ivVip;

  /**
   * Declared as plain View, so bind accepts a view of any class carrying this id; the same holds
   * for lineMyStudent.
   */
  @NonNull
  public final View lineMessage;

  @NonNull
  public final View lineMyStudent;

  /**
   * The LinearLayout fields, pnlAccount included, require the found view to be a LinearLayout or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final LinearLayout pnlAccount;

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
  public final RelativeLayout rlAccountMessagecenter;

  @NonNull
  public final RelativeLayout rlAccountSetting;

  @NonNull
  public final RelativeLayout rlFamilyPhone;

  @NonNull
  public final RelativeLayout rlMemberOrder;

  @NonNull
  public final RelativeLayout rlNormalQuestion;

  @NonNull
  public final RelativeLayout rlSafe;

  @NonNull
  public final TextView tvAccountActivevip;

  @NonNull
  public final TextView tvAccountFeedback;

  @NonNull
  public final TextView tvAccountId;

  @NonNull
  public final TextView tvAccountMessagecenter;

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
  public final TextView tvFamilyphoneDot;

  @NonNull
  public final TextView tvMessageDot;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvVipTime;

  @NonNull
  public final TextView tvVipTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The constructor does no checks of its own and just stores the 45 references in parameter
   * order.
   */
  private FragmentUserMineBinding(@NonNull LinearLayout rootView, @NonNull Button btnBuy,
      @NonNull Button btnRenew, @NonNull ImageView ivAccountUserhead,
      @NonNull ImageView ivFamilyPhone, @NonNull ImageView ivFeedback,
      @NonNull ImageView ivMemberOrder, @NonNull ImageView ivMessageCenter,
      @NonNull ImageView ivMineDeviceRes, @NonNull ImageView ivMineMsg,
      @NonNull ImageView ivNormalQuestion, @NonNull ImageView ivSafe, @NonNull ImageView ivSettings,
      @NonNull ImageView ivStudent, @NonNull ImageView ivVip, @NonNull View lineMessage,
      @NonNull View lineMyStudent, @NonNull LinearLayout llAccount, @NonNull LinearLayout llVip,
      @NonNull LinearLayout pnlAccount, @NonNull RelativeLayout pnlMineDeviceRes,
      @NonNull RelativeLayout pnlMineMsg, @NonNull RelativeLayout rlAccountActivevip,
      @NonNull RelativeLayout rlAccountFeedback, @NonNull RelativeLayout rlAccountHead,
      @NonNull RelativeLayout rlAccountMessagecenter, @NonNull RelativeLayout rlAccountSetting,
      @NonNull RelativeLayout rlFamilyPhone, @NonNull RelativeLayout rlMemberOrder,
      @NonNull RelativeLayout rlNormalQuestion, @NonNull RelativeLayout rlSafe,
      @NonNull TextView tvAccountActivevip, @NonNull TextView tvAccountFeedback,
      @NonNull TextView tvAccountId, @NonNull TextView tvAccountMessagecenter,
      @NonNull TextView tvAccountPhone, @NonNull TextView tvAccountSetting,
      @NonNull TextView tvAccountTeachername, @NonNull TextView tvAccountUserclass,
      @NonNull TextView tvAccountUsername, @NonNull TextView tvFamilyphoneDot,
      @NonNull TextView tvMessageDot, @NonNull TextView tvTeacher, @NonNull TextView tvVipTime,
      @NonNull TextView tvVipTitle) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnRenew = btnRenew;
    this.ivAccountUserhead = ivAccountUserhead;
    this.ivFamilyPhone = ivFamilyPhone;
    this.ivFeedback = ivFeedback;
    this.ivMemberOrder = ivMemberOrder;
    this.ivMessageCenter = ivMessageCenter;
    this.ivMineDeviceRes = ivMineDeviceRes;
    this.ivMineMsg = ivMineMsg;
    this.ivNormalQuestion = ivNormalQuestion;
    this.ivSafe = ivSafe;
    this.ivSettings = ivSettings;
    this.ivStudent = ivStudent;
    this.ivVip = ivVip;
    this.lineMessage = lineMessage;
    this.lineMyStudent = lineMyStudent;
    this.llAccount = llAccount;
    this.llVip = llVip;
    this.pnlAccount = pnlAccount;
    this.pnlMineDeviceRes = pnlMineDeviceRes;
    this.pnlMineMsg = pnlMineMsg;
    this.rlAccountActivevip = rlAccountActivevip;
    this.rlAccountFeedback = rlAccountFeedback;
    this.rlAccountHead = rlAccountHead;
    this.rlAccountMessagecenter = rlAccountMessagecenter;
    this.rlAccountSetting = rlAccountSetting;
    this.rlFamilyPhone = rlFamilyPhone;
    this.rlMemberOrder = rlMemberOrder;
    this.rlNormalQuestion = rlNormalQuestion;
    this.rlSafe = rlSafe;
    this.tvAccountActivevip = tvAccountActivevip;
    this.tvAccountFeedback = tvAccountFeedback;
    this.tvAccountId = tvAccountId;
    this.tvAccountMessagecenter = tvAccountMessagecenter;
    this.tvAccountPhone = tvAccountPhone;
    this.tvAccountSetting = tvAccountSetting;
    this.tvAccountTeachername = tvAccountTeachername;
    this.tvAccountUserclass = tvAccountUserclass;
    this.tvAccountUsername = tvAccountUsername;
    this.tvFamilyphoneDot = tvFamilyphoneDot;
    this.tvMessageDot = tvMessageDot;
    this.tvTeacher = tvTeacher;
    this.tvVipTime = tvVipTime;
    this.tvVipTitle = tvVipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind. The return type is narrower than ViewBinding's View,
    // so callers can use LinearLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentUserMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout attributes produce no LayoutParams and
    // nothing is attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching. Passing parent still lets the inflater
    // build the root's LayoutParams from it, while the explicit addView below does the attaching,
    // so the method always binds the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_user_mine, parent, false);
    // A true attachToParent needs a non-null parent; with parent null, addView throws
    // NullPointerException. The view is added before bind runs, so a missing-view error leaves it
    // already attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentUserMineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups run in the order of the fields. When several views are missing, only the first one
    // in this order is reported, and the rest are never searched.
    missingId: {
      // id is assigned before each lookup so that, at any break, it still names the view that was
      // not found.
      id = R.id.btn_buy;
      // findChildViewById returns null when no view with this id is found. Its result type is
      // inferred from the variable, so a view with the right id but another class fails here with
      // ClassCastException rather than with the missing-view error.
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      // Example: if btn_buy is found but btn_renew is not, the break leaves id equal to
      // R.id.btn_renew, and the thrown message ends in id/btn_renew.
      id = R.id.btn_renew;
      Button btnRenew = ViewBindings.findChildViewById(rootView, id);
      if (btnRenew == null) {
        break missingId;
      }

      // Each block repeats the same pattern: set id, look up, break on null. Adding a view needs a
      // field, a constructor parameter and assignment, a block here, and the same position in the
      // constructor call below.
      id = R.id.iv_account_userhead;
      ImageView ivAccountUserhead = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountUserhead == null) {
        break missingId;
      }

      id = R.id.iv_family_phone;
      ImageView ivFamilyPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyPhone == null) {
        break missingId;
      }

      id = R.id.iv_feedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.iv_member_order;
      ImageView ivMemberOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberOrder == null) {
        break missingId;
      }

      id = R.id.iv_message_center;
      ImageView ivMessageCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageCenter == null) {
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

      id = R.id.iv_student;
      ImageView ivStudent = ViewBindings.findChildViewById(rootView, id);
      if (ivStudent == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      // Looked up as plain View, so any class of view with this id counts as present.
      id = R.id.line_message;
      View lineMessage = ViewBindings.findChildViewById(rootView, id);
      if (lineMessage == null) {
        break missingId;
      }

      id = R.id.line_my_student;
      View lineMyStudent = ViewBindings.findChildViewById(rootView, id);
      if (lineMyStudent == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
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

      // The RelativeLayout lookups, like pnlMineDeviceRes and pnlMineMsg above, need a
      // RelativeLayout or subclass under this id.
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

      id = R.id.rl_account_messagecenter;
      RelativeLayout rlAccountMessagecenter = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountMessagecenter == null) {
        break missingId;
      }

      id = R.id.rl_account_setting;
      RelativeLayout rlAccountSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountSetting == null) {
        break missingId;
      }

      id = R.id.rl_family_phone;
      RelativeLayout rlFamilyPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlFamilyPhone == null) {
        break missingId;
      }

      id = R.id.rl_member_order;
      RelativeLayout rlMemberOrder = ViewBindings.findChildViewById(rootView, id);
      if (rlMemberOrder == null) {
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

      // The TextView lookups start here; any TextView subclass, such as Button or EditText, would
      // also pass these checks.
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

      id = R.id.tv_account_messagecenter;
      TextView tvAccountMessagecenter = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountMessagecenter == null) {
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

      id = R.id.tv_familyphone_dot;
      TextView tvFamilyphoneDot = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyphoneDot == null) {
        break missingId;
      }

      id = R.id.tv_message_dot;
      TextView tvMessageDot = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDot == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tv_vip_time;
      TextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      // This is the last lookup. Once it falls through, every local holds a non-null view.
      id = R.id.tv_vip_title;
      TextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      // Reached only when all 44 lookups succeeded. The cast of rootView happens only here, so a
      // root of another class passes every lookup first and then fails with ClassCastException.
      return new FragmentUserMineBinding((LinearLayout) rootView, btnBuy, btnRenew,
          ivAccountUserhead, ivFamilyPhone, ivFeedback, ivMemberOrder, ivMessageCenter,
          ivMineDeviceRes, ivMineMsg, ivNormalQuestion, ivSafe, ivSettings, ivStudent, ivVip,
          lineMessage, lineMyStudent, llAccount, llVip, pnlAccount, pnlMineDeviceRes, pnlMineMsg,
          rlAccountActivevip, rlAccountFeedback, rlAccountHead, rlAccountMessagecenter,
          rlAccountSetting, rlFamilyPhone, rlMemberOrder, rlNormalQuestion, rlSafe,
          tvAccountActivevip, tvAccountFeedback, tvAccountId, tvAccountMessagecenter,
          tvAccountPhone, tvAccountSetting, tvAccountTeachername, tvAccountUserclass,
          tvAccountUsername, tvFamilyphoneDot, tvMessageDot, tvTeacher, tvVipTime, tvVipTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full package,
    // type and entry name, so the message names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull promise of bind and of both inflate overloads, which pass the
    // exception on to their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
