/*
 * Binds an account screen's views to fields of a FragmentAccount and sends taps on sixteen of them
 * to its single onViewClick method. The constructor finds each view by resource id under the given
 * root, casts it to the declared widget type and stores it in the fragment's field. For each
 * clickable view it also keeps its own reference and attaches a debounced listener. Because every
 * listener calls the same handler, only the view passed in tells the handler which one was tapped.
 * unbind reverses all of this and may run only once per binding.
 */
package com.welsavel.android.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class FragmentAccount_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is set to null by unbind, and that null is how a second unbind is
   * detected.
   */
  private FragmentAccount target;

  /**
   * These references exist only so unbind can detach listeners; pnl_mine_msg and pnl_mine_coll
   * have no fragment field, so msgClick and collClick are the only handles kept to those views.
   */
  private View userheadClick;
  private View messageCenterClick;
  private View activeVipClick;
  private View settingClick;
  private View myStudentClick;
  private View listenClick;
  private View safeClick;
  private View renewClick;
  private View normalQuestionClick;
  private View mineOfflineClick;
  private View studyRecordClick;
  private View studyMissionClick;
  private View deviceResClick;
  private View historyClick;
  private View msgClick;
  private View collClick;

  /**
   * Lookups run in order and each result is stored at once, so if a later required id is missing
   * and an exception is thrown, fields assigned earlier and listeners attached earlier stay in
   * place.
   */
  public FragmentAccount_ViewBinding(final FragmentAccount target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // absent from source. castView then throws if the view is not an ImageView, so the layout must
    // contain every id used here with the matching widget type.
    view = Utils.findRequiredView(source, R.id.iv_account_userhead, "field 'ivAccountUserhead' and method 'onViewClick'");
    target.ivAccountUserhead = Utils.castView(view, R.id.iv_account_userhead, "field 'ivAccountUserhead'", ImageView.class);
    // The raw view is kept here as well as in the fragment, so unbind can still reach it after
    // clearing the fragment's field.
    userheadClick = view;
    // DebouncingOnClickListener shares one static enabled flag across all instances. After one
    // accepted tap, taps on any bound view are ignored until a runnable posted to the view's
    // message queue re-enables it. Two of these panels tapped in the same frame therefore produce
    // one onViewClick, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Views with no click handler are looked up and cast in one call, and no extra reference is
    // kept because there is no listener to detach later.
    target.tvAccountUsername = Utils.findRequiredViewAsType(source, R.id.tv_account_username, "field 'tvAccountUsername'", TextView.class);
    target.tvAccountPhone = Utils.findRequiredViewAsType(source, R.id.tv_account_phone, "field 'tvAccountPhone'", TextView.class);
    target.tvAccountUserclass = Utils.findRequiredViewAsType(source, R.id.tv_account_userclass, "field 'tvAccountUserclass'", TextView.class);
    target.tvAccountTeachername = Utils.findRequiredViewAsType(source, R.id.tv_account_teachername, "field 'tvAccountTeachername'", TextView.class);
    target.rlAccountHead = Utils.findRequiredViewAsType(source, R.id.rl_account_head, "field 'rlAccountHead'", RelativeLayout.class);
    target.tvAccountMessagecenter = Utils.findRequiredViewAsType(source, R.id.tv_account_messagecenter, "field 'tvAccountMessagecenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_account_messagecenter, "field 'rlAccountMessagecenter' and method 'onViewClick'");
    target.rlAccountMessagecenter = Utils.castView(view, R.id.rl_account_messagecenter, "field 'rlAccountMessagecenter'", RelativeLayout.class);
    messageCenterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvAccountActivevip = Utils.findRequiredViewAsType(source, R.id.tv_account_activevip, "field 'tvAccountActivevip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_account_activevip, "field 'rlAccountActivevip' and method 'onViewClick'");
    target.rlAccountActivevip = Utils.castView(view, R.id.rl_account_activevip, "field 'rlAccountActivevip'", RelativeLayout.class);
    activeVipClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvAccountSetting = Utils.findRequiredViewAsType(source, R.id.tv_account_setting, "field 'tvAccountSetting'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_account_setting, "field 'rlAccountSetting' and method 'onViewClick'");
    target.rlAccountSetting = Utils.castView(view, R.id.rl_account_setting, "field 'rlAccountSetting'", RelativeLayout.class);
    settingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // tvMessageDot is only assigned here; any showing or hiding of it is left to the fragment.
    target.tvMessageDot = Utils.findRequiredViewAsType(source, R.id.tv_message_dot, "field 'tvMessageDot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_student, "field 'rlMyStudent' and method 'onViewClick'");
    target.rlMyStudent = Utils.castView(view, R.id.rl_my_student, "field 'rlMyStudent'", RelativeLayout.class);
    myStudentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The description string only feeds error messages; the id argument alone selects which view
    // is bound.
    view = Utils.findRequiredView(source, R.id.pnl_listen, "field 'pnl_listen' and method 'onViewClick'");
    target.pnl_listen = Utils.castView(view, R.id.pnl_listen, "field 'pnl_listen'", RelativeLayout.class);
    listenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // lineMyStudent is stored as a plain View with no cast, so any widget type with this id is
    // accepted.
    target.lineMyStudent = Utils.findRequiredView(source, R.id.line_my_student, "field 'lineMyStudent'");
    view = Utils.findRequiredView(source, R.id.rl_safe, "field 'rlSafe' and method 'onViewClick'");
    target.rlSafe = Utils.castView(view, R.id.rl_safe, "field 'rlSafe'", RelativeLayout.class);
    safeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // btnRenew is the one field cast to Button; a layout that declares a different type under
    // btn_renew fails here with an exception.
    view = Utils.findRequiredView(source, R.id.btn_renew, "field 'btnRenew' and method 'onViewClick'");
    target.btnRenew = Utils.castView(view, R.id.btn_renew, "field 'btnRenew'", Button.class);
    renewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The field is named reNormalQuestion while the id is rl_normal_question; both the field and
    // the unbind line for it use the re- name.
    view = Utils.findRequiredView(source, R.id.rl_normal_question, "field 'reNormalQuestion' and method 'onViewClick'");
    target.reNormalQuestion = Utils.castView(view, R.id.rl_normal_question, "field 'reNormalQuestion'", RelativeLayout.class);
    normalQuestionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // llVip, tvVipTime and tv_teacher are only assigned; they get no listener, so no Click
    // reference is stored for them.
    target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
    target.tv_teacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tv_teacher'", TextView.class);
    target.ivMineOffline = Utils.findRequiredViewAsType(source, R.id.iv_mine_offline, "field 'ivMineOffline'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pnl_mine_offline, "field 'pnlMineOffline' and method 'onViewClick'");
    target.pnlMineOffline = Utils.castView(view, R.id.pnl_mine_offline, "field 'pnlMineOffline'", RelativeLayout.class);
    mineOfflineClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.ivMineStudyRecord = Utils.findRequiredViewAsType(source, R.id.iv_mine_study_record, "field 'ivMineStudyRecord'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pnl_mine_study_record, "field 'pnlMineStudyRecord' and method 'onViewClick'");
    target.pnlMineStudyRecord = Utils.castView(view, R.id.pnl_mine_study_record, "field 'pnlMineStudyRecord'", RelativeLayout.class);
    studyRecordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.ivMineStudyMission = Utils.findRequiredViewAsType(source, R.id.iv_mine_study_mission, "field 'ivMineStudyMission'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pnl_mine_study_mission, "field 'pnlMineStudyMission' and method 'onViewClick'");
    target.pnlMineStudyMission = Utils.castView(view, R.id.pnl_mine_study_mission, "field 'pnlMineStudyMission'", RelativeLayout.class);
    studyMissionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.ivMineDeviceRes = Utils.findRequiredViewAsType(source, R.id.iv_mine_device_res, "field 'ivMineDeviceRes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pnl_mine_device_res, "field 'pnlMineDeviceRes' and method 'onViewClick'");
    target.pnlMineDeviceRes = Utils.castView(view, R.id.pnl_mine_device_res, "field 'pnlMineDeviceRes'", RelativeLayout.class);
    deviceResClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pnl_mine_history, "field 'pnlMineHistory' and method 'onViewClick'");
    target.pnlMineHistory = Utils.castView(view, R.id.pnl_mine_history, "field 'pnlMineHistory'", RelativeLayout.class);
    historyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // These two icons are bound as fields, but the taps are taken on their surrounding panels
    // bound just below.
    target.iv_mine_msg = Utils.findRequiredViewAsType(source, R.id.iv_mine_msg, "field 'iv_mine_msg'", ImageView.class);
    target.iv_mine_coll = Utils.findRequiredViewAsType(source, R.id.iv_mine_coll, "field 'iv_mine_coll'", ImageView.class);
    // The description names only the method because pnl_mine_msg is not written into any fragment
    // field.
    view = Utils.findRequiredView(source, R.id.pnl_mine_msg, "method 'onViewClick'");
    msgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // This is the last lookup, so the constructor finishes only after all sixteen clickable views
    // have listeners.
    view = Utils.findRequiredView(source, R.id.pnl_mine_coll, "method 'onViewClick'");
    collClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading into a local and then clearing this.target means any later call to unbind sees null
    // and throws IllegalStateException instead of clearing fields twice.
    FragmentAccount target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, fragment code that reads any of these thirty-three fields gets null, so it
    // must not touch them once its view is torn down.
    target.ivAccountUserhead = null;
    target.tvAccountUsername = null;
    target.tvAccountPhone = null;
    target.tvAccountUserclass = null;
    target.tvAccountTeachername = null;
    target.rlAccountHead = null;
    target.tvAccountMessagecenter = null;
    target.rlAccountMessagecenter = null;
    target.tvAccountActivevip = null;
    target.rlAccountActivevip = null;
    target.tvAccountSetting = null;
    target.rlAccountSetting = null;
    target.tvMessageDot = null;
    target.rlMyStudent = null;
    target.pnl_listen = null;
    target.lineMyStudent = null;
    target.rlSafe = null;
    target.btnRenew = null;
    target.reNormalQuestion = null;
    target.llVip = null;
    target.tvVipTime = null;
    target.tv_teacher = null;
    target.ivMineOffline = null;
    target.pnlMineOffline = null;
    target.ivMineStudyRecord = null;
    target.pnlMineStudyRecord = null;
    target.ivMineStudyMission = null;
    target.pnlMineStudyMission = null;
    target.ivMineDeviceRes = null;
    target.pnlMineDeviceRes = null;
    target.pnlMineHistory = null;
    target.iv_mine_msg = null;
    target.iv_mine_coll = null;

    // Each listener captures the fragment through the final constructor parameter. Removing them
    // ensures a view that outlives the binding can no longer keep the fragment reachable or call
    // onViewClick after unbind. None of these fields can be null here, because a successful
    // constructor set all sixteen.
    userheadClick.setOnClickListener(null);
    userheadClick = null;
    messageCenterClick.setOnClickListener(null);
    messageCenterClick = null;
    activeVipClick.setOnClickListener(null);
    activeVipClick = null;
    settingClick.setOnClickListener(null);
    settingClick = null;
    myStudentClick.setOnClickListener(null);
    myStudentClick = null;
    listenClick.setOnClickListener(null);
    listenClick = null;
    safeClick.setOnClickListener(null);
    safeClick = null;
    renewClick.setOnClickListener(null);
    renewClick = null;
    normalQuestionClick.setOnClickListener(null);
    normalQuestionClick = null;
    mineOfflineClick.setOnClickListener(null);
    mineOfflineClick = null;
    studyRecordClick.setOnClickListener(null);
    studyRecordClick = null;
    studyMissionClick.setOnClickListener(null);
    studyMissionClick = null;
    deviceResClick.setOnClickListener(null);
    deviceResClick = null;
    historyClick.setOnClickListener(null);
    historyClick = null;
    // msgClick and collClick are cleared like the others even though the fragment never held these
    // two views.
    msgClick.setOnClickListener(null);
    msgClick = null;
    collClick.setOnClickListener(null);
    collClick = null;
  }
}
