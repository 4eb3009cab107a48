/*
 * Fills PicTranActivity's view fields by id and routes clicks from five views to its single
 * onClick. The constructor keeps those five views in clickViews so unbind can detach their
 * listeners before it nulls the fields. A second unbind throws.
 */
package com.welsavel.android.youdao;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;

/**
 * Binds PicTranActivity's views and sends clicks on img_close, img_exchange, tv_tran,
 * img_playvoice and ll_caream_tran to its onClick.
 */
public class PicTranActivity_ViewBinding implements Unbinder {
  private PicTranActivity target;

  /**
   * The views given click listeners, kept so unbind can remove them.
   */
  private View[] clickViews;

  public PicTranActivity_ViewBinding(PicTranActivity target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PicTranActivity_ViewBinding(final PicTranActivity target, View source) {
    this.target = target;

    target.ed_tran = Utils.findRequiredViewAsType(source, R.id.ed_tran, "field 'ed_tran'", EditText.class);
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close' and method 'onClick'", ImageView.class);
    target.img_exchange = Utils.findRequiredViewAsType(source, R.id.img_exchange, "field 'img_exchange' and method 'onClick'", ImageView.class);
    target.img_playvoice = Utils.findRequiredViewAsType(source, R.id.img_playvoice, "field 'img_playvoice' and method 'onClick'", ImageView.class);
    target.ll_query = Utils.findRequiredViewAsType(source, R.id.ll_query, "field 'll_query'", LinearLayout.class);
    target.ll_tran_result = Utils.findRequiredViewAsType(source, R.id.ll_tran_result, "field 'll_tran_result'", LinearLayout.class);
    target.rl_tran = Utils.findRequiredViewAsType(source, R.id.rl_tran, "field 'rl_tran'", RelativeLayout.class);
    target.tv_from = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tv_from'", TextView.class);
    target.tv_query = Utils.findRequiredViewAsType(source, R.id.tv_query, "field 'tv_query'", TextView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.tv_to = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tv_to'", TextView.class);
    target.tv_tran = Utils.findRequiredViewAsType(source, R.id.tv_tran, "field 'tv_tran' and method 'onClick'", TextView.class);
    // ll_caream_tran only needs a click listener, so it is held in this array and in no field.
    View camera = Utils.findRequiredView(source, R.id.ll_caream_tran, "method 'onClick'");
    clickViews = new View[]{target.img_close, target.img_exchange, target.tv_tran, target.img_playvoice, camera};
    for (View view : clickViews) {
      // The debouncing listener ignores further clicks on any debounced view until the main thread
      // runs its reset, so a quick double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          // Passes the clicked view, so onClick can tell the five sources apart by id.
          target.onClick(clicked);
        }
      });
    }
  }

  @Override
  public void unbind() {
    PicTranActivity target = this.target;
    // Fails on a repeated unbind, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners go first, so a click cannot reach onClick after the fields are null.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews = null;
    target.ed_tran = null;
    target.img_close = null;
    target.img_exchange = null;
    target.img_playvoice = null;
    target.ll_query = null;
    target.ll_tran_result = null;
    target.rl_tran = null;
    target.tv_from = null;
    target.tv_query = null;
    target.tv_result = null;
    target.tv_tips = null;
    target.tv_to = null;
    target.tv_tran = null;
  }
}
