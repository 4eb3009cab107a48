/*
 * Looks up FragmentOralTestTaskCategory's view fields by id in the source view and sends tv_sort
 * clicks to its onClick through a debouncing listener. The constructor throws if a required id is
 * missing or has the wrong type. unbind clears the fields and the listener, and it may run only
 * once.
 */
package com.welsavel.android.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentOralTestTaskCategory_ViewBinding implements Unbinder {
  private FragmentOralTestTaskCategory target;

  /**
   * The sort view is kept here so unbind can still remove its listener after the fragment's field
   * has been cleared.
   */
  private View tvSortView;

  public FragmentOralTestTaskCategory_ViewBinding(FragmentOralTestTaskCategory target,
      View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.netscrollview = Utils.findRequiredViewAsType(source, R.id.netscrollview, "field 'netscrollview'", NestedScrollView.class);
    target.rl_sort = Utils.findRequiredViewAsType(source, R.id.rl_sort, "field 'rl_sort'", RelativeLayout.class);
    target.mp3Lv = Utils.findRequiredViewAsType(source, R.id.mp3_lv, "field 'mp3Lv'", RecyclerView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    // A single lookup serves both purposes: the view is stored in the field and also receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tv_sort' and method 'onClick'");
    target.tv_sort = Utils.castView(view, R.id.tv_sort, "field 'tv_sort'", TextView.class);
    tvSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentOralTestTaskCategory target = this.target;
    // The target is cleared on the first call, so a second unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.netscrollview = null;
    target.rl_sort = null;
    target.mp3Lv = null;
    target.count = null;
    target.tv_sort = null;

    // Removing the listener means the view no longer refers to the fragment through this binding.
    tvSortView.setOnClickListener(null);
    tvSortView = null;
  }
}
