/*
 * Looks up the code field, the commit button and the paste button of ActiveVipCommitActivity by id
 * and stores them in its fields. unbind releases them, following the same lookup-then-clear cycle
 * as the other bindings here.
 */
package com.welsavel.android.ui.common.auth;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.welsavel.android.widget.SpaceEditText;

public class ActiveVipCommitActivity_ViewBinding implements Unbinder {
  private ActiveVipCommitActivity target;

  public ActiveVipCommitActivity_ViewBinding(ActiveVipCommitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActiveVipCommitActivity_ViewBinding(ActiveVipCommitActivity target, View source) {
    this.target = target;

    // Construction throws if any of these three ids is missing or bound to another view type, so
    // the layout must define all of them.
    target.etVipCode = Utils.findRequiredViewAsType(source, R.id.et_vip_code, "field 'etVipCode'", SpaceEditText.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.btn_paste = Utils.findRequiredViewAsType(source, R.id.btn_paste, "field 'btn_paste'", Button.class);
  }

  @Override
  public void unbind() {
    ActiveVipCommitActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etVipCode = null;
    target.btnCommit = null;
    target.btn_paste = null;
  }
}
