/*
 * Binds DubbingListActivity's refreshable list, its title and category lists, and the filter
 * controls. Clicks on the reset button, the OK button and the category row go to the activity's
 * onClick(View). The constructor looks each view up under a root and records the clickable ones.
 * unbind() may run once; it nulls the fields and removes the listeners it set.
 */
package com.welsavel.android.ui.discovery;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class DubbingListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which uses it to detect a repeated call.
   */
  private DubbingListActivity target;

  /**
   * Held only so unbind() can detach the click listeners.
   */
  private View view_btn_reset;
  private View view_btn_ok;
  private View view_ll_category_item;

  @UiThread
  public DubbingListActivity_ViewBinding(DubbingListActivity target) {
    // Views are resolved under the window's decor view, which holds the content set by the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DubbingListActivity_ViewBinding(final DubbingListActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The field rvList comes from layout id rv_list; the quoted name is used only in the error
    // message when the view is missing.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // One lookup serves both the typed field and the listener, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btn_reset' and method 'onClick'");
    target.btn_reset = Utils.castView(view, R.id.btn_reset, "field 'btn_reset'", Button.class);
    view_btn_reset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onClick'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    view_btn_ok = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyview_title = Utils.findRequiredViewAsType(source, R.id.recyview_title, "field 'recyview_title'", RecyclerView.class);
    target.categoryType_list = Utils.findRequiredViewAsType(source, R.id.categoryType_list, "field 'categoryType_list'", RecyclerView.class);
    // The category row must be a LinearLayout; any other view type under this id makes castView
    // throw.
    view = Utils.findRequiredView(source, R.id.ll_category_item, "field 'll_category_item' and method 'onClick'");
    target.ll_category_item = Utils.castView(view, R.id.ll_category_item, "field 'll_category_item'", LinearLayout.class);
    view_ll_category_item = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DubbingListActivity target = this.target;
    // A repeated call throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvList = null;
    target.btn_reset = null;
    target.btn_ok = null;
    target.recyview_title = null;
    target.categoryType_list = null;
    target.ll_category_item = null;

    // Detaching the listeners lets the views drop the activity reference that the anonymous
    // listeners captured.
    view_btn_reset.setOnClickListener(null);
    view_btn_reset = null;
    view_btn_ok.setOnClickListener(null);
    view_btn_ok = null;
    view_ll_category_item.setOnClickListener(null);
    view_ll_category_item = null;
  }
}
