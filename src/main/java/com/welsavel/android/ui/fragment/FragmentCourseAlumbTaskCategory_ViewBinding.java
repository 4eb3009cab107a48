/*
 * Connects FragmentCourseAlumbTaskCategory's annotated fields to views found in the inflated
 * layout and routes tv_sort clicks to its onClick. The constructor does every lookup, and unbind
 * reverses it by nulling those fields and removing the click listener, so the fragment must treat
 * the fields as possibly null afterwards.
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

public class FragmentCourseAlumbTaskCategory_ViewBinding implements Unbinder {
  private FragmentCourseAlumbTaskCategory target;

  private View tvSortView;

  public FragmentCourseAlumbTaskCategory_ViewBinding(FragmentCourseAlumbTaskCategory target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the layout lacks the id or
    // the view has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.netscrollview = Utils.findRequiredViewAsType(source, R.id.netscrollview, "field 'netscrollview'", NestedScrollView.class);
    target.rl_sort = Utils.findRequiredViewAsType(source, R.id.rl_sort, "field 'rl_sort'", RelativeLayout.class);
    target.mp3Lv = Utils.findRequiredViewAsType(source, R.id.mp3_lv, "field 'mp3Lv'", RecyclerView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tv_sort' and method 'onClick'");
    target.tv_sort = Utils.castView(view, R.id.tv_sort, "field 'tv_sort'", TextView.class);
    tvSortView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before it calls the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentCourseAlumbTaskCategory target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.netscrollview = null;
    target.rl_sort = null;
    target.mp3Lv = null;
    target.count = null;
    target.tv_sort = null;

    // Clears the listener so the view no longer holds a reference back to the fragment.
    tvSortView.setOnClickListener(null);
    tvSortView = null;
  }
}
