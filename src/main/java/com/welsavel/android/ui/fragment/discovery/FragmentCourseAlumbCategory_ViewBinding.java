/*
 * Attaches the views of a FragmentCourseAlumbCategory to its fields and routes clicks on the sort
 * label to the fragment's onClick, then undoes this in unbind. The constructor looks up each
 * required id under the root view, casts it to the field's type, and keeps the sort view in its
 * own field. unbind nulls the target first, so a second call throws instead of clearing twice.
 */
package com.welsavel.android.ui.fragment.discovery;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentCourseAlumbCategory_ViewBinding implements Unbinder {
  private FragmentCourseAlumbCategory target;

  /**
   * Holds the sort label so unbind can remove its listener even after the fragment's tv_sort field
   * has been nulled.
   */
  private View view7f090ea9;

  @UiThread
  public FragmentCourseAlumbCategory_ViewBinding(final FragmentCourseAlumbCategory target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is absent from the inflated layout, so the layout must
    // contain all of these ids.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.netscrollview = Utils.findRequiredViewAsType(source, R.id.netscrollview, "field 'netscrollview'", NestedScrollView.class);
    target.rl_sort = Utils.findRequiredViewAsType(source, R.id.rl_sort, "field 'rl_sort'", RelativeLayout.class);
    target.mp3Lv = Utils.findRequiredViewAsType(source, R.id.mp3_lv, "field 'mp3Lv'", RecyclerView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tv_sort' and method 'onClick'");
    target.tv_sort = Utils.castView(view, R.id.tv_sort, "field 'tv_sort'", TextView.class);
    view7f090ea9 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap gives one onClick.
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
    FragmentCourseAlumbCategory target = this.target;
    // Reading and clearing target up front makes unbind usable only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.netscrollview = null;
    target.rl_sort = null;
    target.mp3Lv = null;
    target.count = null;
    target.tv_sort = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    view7f090ea9.setOnClickListener(null);
    view7f090ea9 = null;
  }
}
