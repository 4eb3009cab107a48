/*
 * Binds CameraTranActivity's view fields by id and routes clicks on three views to its onClick
 * through debouncing listeners. unbind undoes all of it once, nulling the fields and removing the
 * listeners.
 */
package com.welsavel.android.youdao;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class CameraTranActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CameraTranActivity target;

  private View view7f0906a6;

  private View view7f0906b5;

  private View view7f090e65;

  @UiThread
  public CameraTranActivity_ViewBinding(CameraTranActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraTranActivity_ViewBinding(final CameraTranActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.img_pic_tran = Utils.findRequiredViewAsType(source, R.id.img_pic_tran, "field 'img_pic_tran'", ImageView.class);
    target.tv_from = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tv_from'", TextView.class);
    target.tv_to = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tv_to'", TextView.class);
    // tv_pic_tran is both a bound field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_pic_tran, "field 'tv_pic_tran' and method 'onClick'");
    target.tv_pic_tran = Utils.castView(view, R.id.tv_pic_tran, "field 'tv_pic_tran'", TextView.class);
    view7f090e65 = view;
    // DebouncingOnClickListener drops further clicks until it re-enables after handling one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back_pictran, "method 'onClick'");
    view7f0906a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_exchange, "method 'onClick'");
    view7f0906b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraTranActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_pic_tran = null;
    target.tv_from = null;
    target.tv_to = null;
    target.tv_pic_tran = null;
    target.recyclerView = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbinding.
    view7f090e65.setOnClickListener(null);
    view7f090e65 = null;
    view7f0906a6.setOnClickListener(null);
    view7f0906a6 = null;
    view7f0906b5.setOnClickListener(null);
    view7f0906b5 = null;
  }
}
