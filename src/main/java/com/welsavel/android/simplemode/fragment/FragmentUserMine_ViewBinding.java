/*
 * Binds the views of a FragmentUserMine layout to that fragment and routes their clicks to it,
 * using ButterKnife's helpers. The constructor finds each view by id under the given root and
 * stores most of them in the fragment's fields. It gives fourteen of them a debouncing click
 * listener, and every one of those listeners calls the fragment's single onViewClick. Those
 * fourteen views are also kept in this object's own fields so that unbind can later detach their
 * listeners. unbind may run only once; afterwards the fragment's view fields are null and the
 * stored views no longer call back into it.
 */
package com.welsavel.android.simplemode.fragment;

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

public class FragmentUserMine_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views and click callbacks; unbind sets it to null, which is how a
   * second unbind call is detected.
   */
  private FragmentUserMine target;

  /**
   * Each field of this type holds one clickable view found in the constructor so that unbind can
   * clear its listener. For four of these views, this binding holds the only reference, because
   * the fragment has no field for them.
   */
  private View view2131296359;

  private View view2131296371;

  private View view2131296370;

  private View view2131296372;

  private View view2131296356;

  private View view2131296473;

  private View view2131296357;

  private View view2131296367;

  private View view2131296979;

  private View view2131296378;

  private View view2131296377;

  private View view2131296376;

  private View view2131296368;

  private View view2131296369;

  /**
   * source is the root that is searched, so every id looked up here must exist inside it. Each
   * listener below captures the final target parameter rather than this.target, so clicks still
   * reach the fragment until unbind removes the listeners.
   */
  public FragmentUserMine_ViewBinding(final FragmentUserMine target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException when the id is missing under source. The
    // description string names the field and method in that error, so a layout mismatch points at
    // the right member.
    view = Utils.findRequiredView(source, R.id.iv_account_userhead, "field 'ivAccountUserhead' and method 'onViewClick'");
    // castView checks the found view against ImageView and throws if the layout uses another
    // widget type. The failure then happens here, at bind time, instead of later inside the
    // fragment.
    target.ivAccountUserhead = Utils.castView(view, R.id.iv_account_userhead, "field 'ivAccountUserhead'", ImageView.class);
    view2131296359 = view;
    // DebouncingOnClickListener ignores further clicks until the re-enable it posts after handling
    // a click has run, so a rapid double tap calls onViewClick only once. Every clickable view
    // here uses this same listener type.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to this same method and passes the tapped view. That
        // argument is the only thing onViewClick has to tell the fourteen views apart.
        target.onViewClick(p0);
      }
    });
    // Views that the fragment only reads or updates, and never takes clicks from, are found and
    // type-checked in one call. They are not kept in this object, so unbind only nulls their
    // fragment fields.
    target.tvAccountUsername = Utils.findRequiredViewAsType(source, R.id.tv_account_username, "field 'tvAccountUsername'", TextView.class);
    target.tvAccountPhone = Utils.findRequiredViewAsType(source, R.id.tv_account_phone, "field 'tvAccountPhone'", TextView.class);
    target.tvAccountUserclass = Utils.findRequiredViewAsType(source, R.id.tv_account_userclass, "field 'tvAccountUserclass'", TextView.class);
    target.tvAccountTeachername = Utils.findRequiredViewAsType(source, R.id.tv_account_teachername, "field 'tvAccountTeachername'", TextView.class);
    target.rlAccountHead = Utils.findRequiredViewAsType(source, R.id.rl_account_head, "field 'rlAccountHead'", RelativeLayout.class);
    target.tvAccountMessagecenter = Utils.findRequiredViewAsType(source, R.id.tv_account_messagecenter, "field 'tvAccountMessagecenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_account_messagecenter, "field 'rlAccountMessagecenter' and method 'onViewClick'");
    target.rlAccountMessagecenter = Utils.castView(view, R.id.rl_account_messagecenter, "field 'rlAccountMessagecenter'", RelativeLayout.class);
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvAccountActivevip = Utils.findRequiredViewAsType(source, R.id.tv_account_activevip, "field 'tvAccountActivevip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_account_activevip, "field 'rlAccountActivevip' and method 'onViewClick'");
    target.rlAccountActivevip = Utils.castView(view, R.id.rl_account_activevip, "field 'rlAccountActivevip'", RelativeLayout.class);
    view2131296370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvAccountSetting = Utils.findRequiredViewAsType(source, R.id.tv_account_setting, "field 'tvAccountSetting'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_account_setting, "field 'rlAccountSetting' and method 'onViewClick'");
    target.rlAccountSetting = Utils.castView(view, R.id.rl_account_setting, "field 'rlAccountSetting'", RelativeLayout.class);
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvMessageDot = Utils.findRequiredViewAsType(source, R.id.tv_message_dot, "field 'tvMessageDot'", TextView.class);
    target.tv_familyphone_dot = Utils.findRequiredViewAsType(source, R.id.tv_familyphone_dot, "field 'tv_familyphone_dot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_safe, "field 'rlSafe' and method 'onViewClick'");
    target.rlSafe = Utils.castView(view, R.id.rl_safe, "field 'rlSafe'", RelativeLayout.class);
    view2131296356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_renew, "field 'btnRenew' and method 'onViewClick'");
    target.btnRenew = Utils.castView(view, R.id.btn_renew, "field 'btnRenew'", Button.class);
    view2131296473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btn_buy' and method 'onViewClick'");
    target.btn_buy = Utils.castView(view, R.id.btn_buy, "field 'btn_buy'", Button.class);
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The lookup and type check go by the id rl_normal_question, while the fragment field it fills
    // is reNormalQuestion. Renaming either side means changing this call as well.
    view = Utils.findRequiredView(source, R.id.rl_normal_question, "field 'reNormalQuestion' and method 'onViewClick'");
    target.reNormalQuestion = Utils.castView(view, R.id.rl_normal_question, "field 'reNormalQuestion'", RelativeLayout.class);
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvVipTitle = Utils.findRequiredViewAsType(source, R.id.tv_vip_title, "field 'tvVipTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_vip, "field 'llVip' and method 'onViewClick'");
    target.llVip = Utils.castView(view, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    view2131296979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
    target.tv_teacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tv_teacher'", TextView.class);
    target.tv_account_id = Utils.findRequiredViewAsType(source, R.id.tv_account_id, "field 'tv_account_id'", TextView.class);
    target.ivMineDeviceRes = Utils.findRequiredViewAsType(source, R.id.iv_mine_device_res, "field 'ivMineDeviceRes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_family_phone, "field 'rl_family_phone' and method 'onViewClick'");
    target.rl_family_phone = Utils.castView(view, R.id.rl_family_phone, "field 'rl_family_phone'", RelativeLayout.class);
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.iv_mine_msg = Utils.findRequiredViewAsType(source, R.id.iv_mine_msg, "field 'iv_mine_msg'", ImageView.class);
    // This panel and the three views after it are pure click targets. Their description names only
    // the method, nothing is assigned on the fragment, and the field set here is the only
    // reference kept.
    view = Utils.findRequiredView(source, R.id.pnl_mine_device_res, "method 'onViewClick'");
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pnl_mine_msg, "method 'onViewClick'");
    view2131296376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account_feedback, "method 'onViewClick'");
    view2131296368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_member_order, "method 'onViewClick'");
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentUserMine target = this.target;
    // Testing the target field makes a second unbind call fail at once, because the line below
    // clears it on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so this binding drops its reference to the fragment and any
    // later unbind hits the check above.
    this.target = null;

    // Nulling the fragment's view fields lets the view hierarchy be released while the fragment
    // object lives on. Any use of these fields after unbind sees null.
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
    target.tv_familyphone_dot = null;
    target.rlSafe = null;
    target.btnRenew = null;
    target.btn_buy = null;
    target.reNormalQuestion = null;
    target.tvVipTitle = null;
    target.llVip = null;
    target.tvVipTime = null;
    target.tv_teacher = null;
    target.tv_account_id = null;
    target.ivMineDeviceRes = null;
    target.rl_family_phone = null;
    target.iv_mine_msg = null;

    // Removing each listener cuts the link from the view to the anonymous listener that holds the
    // fragment. Without this, a view that outlives the binding would keep the fragment reachable
    // and could still call onViewClick.
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
    view2131296473.setOnClickListener(null);
    view2131296473 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131296979.setOnClickListener(null);
    view2131296979 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    // This is the last of the fourteen clickable views stored by the constructor. Any view that
    // gains a click listener there needs a matching field and a matching pair of lines here.
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
  }
}
