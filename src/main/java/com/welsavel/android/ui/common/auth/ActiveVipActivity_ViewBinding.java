/*
 * Binds the fifteen views of ActiveVipActivity into its fields in one pass, looking each one up by
 * id under a root view, and clears those fields again in unbind. Construction does every lookup at
 * once. Each listed id must therefore exist in the layout with a matching view type, or
 * construction fails. Each instance is meant to be unbound once: a second unbind throws.
 */
package com.welsavel.android.ui.common.auth;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.welsavel.android.widget.SpaceEditText;

public class ActiveVipActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind. Its null value is what marks the
   * bindings as already cleared.
   */
  private ActiveVipActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this constructor runs.
   */
  public ActiveVipActivity_ViewBinding(ActiveVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws if the id is absent under source or the view is not of
   * the given class. The quoted field text only feeds that error message.
   */
  public ActiveVipActivity_ViewBinding(ActiveVipActivity target, View source) {
    this.target = target;

    target.llActiveVip = Utils.findRequiredViewAsType(source, R.id.ll_active_vip, "field 'llActiveVip'", LinearLayout.class);
    target.tvActivie = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'tvActivie'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.tv_quit = Utils.findRequiredViewAsType(source, R.id.tv_quit, "field 'tv_quit'", TextView.class);
    target.ll_jihuo = Utils.findRequiredViewAsType(source, R.id.ll_jihuo, "field 'll_jihuo'", LinearLayout.class);
    target.ll_xufei = Utils.findRequiredViewAsType(source, R.id.ll_xufei, "field 'll_xufei'", LinearLayout.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.img_vip_back = Utils.findRequiredViewAsType(source, R.id.img_vip_back, "field 'img_vip_back'", ImageView.class);
    target.etVipCode = Utils.findRequiredViewAsType(source, R.id.et_vip_code, "field 'etVipCode'", SpaceEditText.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.btn_get_vipcode = Utils.findRequiredViewAsType(source, R.id.btn_get_vipcode, "field 'btn_get_vipcode'", Button.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.btn_paste = Utils.findRequiredViewAsType(source, R.id.btn_paste, "field 'btn_paste'", Button.class);
    target.sc_bg = Utils.findRequiredViewAsType(source, R.id.sc_bg, "field 'sc_bg'", ScrollView.class);
    target.ll_intro = Utils.findRequiredViewAsType(source, R.id.ll_intro, "field 'll_intro'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActiveVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the view fields are cleared, so any later call hits the null
    // check above and throws instead of clearing twice.
    this.target = null;

    // After this point, any use of these fields in the activity sees null.
    target.llActiveVip = null;
    target.tvActivie = null;
    target.tvBuy = null;
    target.tv_quit = null;
    target.ll_jihuo = null;
    target.ll_xufei = null;
    target.tv_right = null;
    target.img_vip_back = null;
    target.etVipCode = null;
    target.btnCommit = null;
    target.btn_get_vipcode = null;
    target.ll_container = null;
    target.btn_paste = null;
    target.sc_bg = null;
    target.ll_intro = null;
  }
}
