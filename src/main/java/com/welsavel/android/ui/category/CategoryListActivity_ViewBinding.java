/*
 * Connects CategoryListActivity's annotated fields to views looked up by id under a root view, and
 * sends clicks on the panel container and both buttons to its onClick through debouncing
 * listeners. Each lookup is required and throws when the id is absent, so binding must follow
 * setting the layout. unbind nulls the same fields and detaches the three listeners, and it may
 * run only once.
 */
package com.welsavel.android.ui.category;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CategoryListActivity_ViewBinding implements Unbinder {
  private CategoryListActivity target;

  /**
   * Kept so that unbind can remove the listener from this view after the target's field has been
   * cleared.
   */
  private View viewLlCategoryItem;

  private View viewBtnReset;

  private View viewBtnOk;

  @UiThread
  public CategoryListActivity_ViewBinding(CategoryListActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryListActivity_ViewBinding(final CategoryListActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mFilterContentView = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'mFilterContentView'", FrameLayout.class);
    target.view_top = Utils.findRequiredView(source, R.id.view, "field 'view_top'");
    target.recyview_typetitle = Utils.findRequiredViewAsType(source, R.id.recyview_typetitle, "field 'recyview_typetitle'", RecyclerView.class);
    // The message names both the field and the method, for the error thrown when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.ll_category_item, "field 'll_category_item' and method 'onClick'");
    target.ll_category_item = Utils.castView(view, R.id.ll_category_item, "field 'll_category_item'", LinearLayout.class);
    viewLlCategoryItem = view;
    // Debounced so that rapid repeated taps do not run onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.categoryType_list = Utils.findRequiredViewAsType(source, R.id.categoryType_list, "field 'categoryType_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btn_reset' and method 'onClick'");
    target.btn_reset = Utils.castView(view, R.id.btn_reset, "field 'btn_reset'", Button.class);
    viewBtnReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onClick'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    viewBtnOk = view;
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
    CategoryListActivity target = this.target;
    // A second call throws instead of running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
    target.mFilterContentView = null;
    target.view_top = null;
    target.recyview_typetitle = null;
    target.ll_category_item = null;
    target.categoryType_list = null;
    target.btn_reset = null;
    target.btn_ok = null;

    // Listeners are removed through the saved views, because the target's fields were already
    // nulled above.
    viewLlCategoryItem.setOnClickListener(null);
    viewLlCategoryItem = null;
    viewBtnReset.setOnClickListener(null);
    viewBtnReset = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
