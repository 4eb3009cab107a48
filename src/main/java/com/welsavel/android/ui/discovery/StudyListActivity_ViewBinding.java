/*
 * Binds StudyListActivity's annotated fields to views found by id and sends clicks on the panel
 * background, btn_reset and btn_ok to its onClick. The constructor fills the fields and keeps the
 * three clickable views in fields. unbind nulls the target's fields and detaches those listeners,
 * and may run only once per binder.
 */
package com.welsavel.android.ui.discovery;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudyListActivity_ViewBinding implements Unbinder {
  private StudyListActivity target;

  private View view7f0907cb;

  private View view7f090218;

  private View view7f09020b;

  public StudyListActivity_ViewBinding(StudyListActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public StudyListActivity_ViewBinding(final StudyListActivity target, View source) {
    this.target = target;

    target.recyview_title = Utils.findRequiredViewAsType(source, R.id.recyview_title, "field 'recyview_title'", RecyclerView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    // findRequiredView fails if the id is absent from the layout, and the message names the field
    // and method bound to it.
    view = Utils.findRequiredView(source, R.id.ll_category_item, "field 'll_category_item' and method 'onClick'");
    target.ll_category_item = Utils.castView(view, R.id.ll_category_item, "field 'll_category_item'", LinearLayout.class);
    view7f0907cb = view;
    // A debouncing listener ignores rapid repeat clicks before calling the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.categoryType_list = Utils.findRequiredViewAsType(source, R.id.categoryType_list, "field 'categoryType_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btn_reset' and method 'onClick'");
    target.btn_reset = Utils.castView(view, R.id.btn_reset, "field 'btn_reset'", Button.class);
    view7f090218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onClick'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    view7f09020b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudyListActivity target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview_title = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.ll_category_item = null;
    target.categoryType_list = null;
    target.btn_reset = null;
    target.btn_ok = null;

    // The stored views let their listeners be detached after the target's fields are already
    // cleared.
    view7f0907cb.setOnClickListener(null);
    view7f0907cb = null;
    view7f090218.setOnClickListener(null);
    view7f090218 = null;
    view7f09020b.setOnClickListener(null);
    view7f09020b = null;
  }
}
