/*
 * Looks up FragmentAlumbCategory's eight view fields by id. Five of them (playAll, downloadAll,
 * transToDevice, tvAssignTask and tv_sort) send their clicks to the single method onViewClicked,
 * which has to tell them apart by view id. refreshLayout, mp3Lv and count are only found and cast.
 * Any missing id or wrong type makes the constructor throw. unbind clears every field and
 * listener, and it works only once.
 */
package com.welsavel.android.ui.fragment.alumb;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentAlumbCategory_ViewBinding implements Unbinder {
  private FragmentAlumbCategory target;

  /**
   * One view is kept for each clickable control, so unbind can remove its listener after the
   * target fields are set to null.
   */
  private View playAllView;

  private View downloadAllView;

  private View transToDeviceView;

  private View tvAssignTaskView;

  private View tvSortView;

  /**
   * target is final so the anonymous listeners below can capture it.
   */
  public FragmentAlumbCategory_ViewBinding(final FragmentAlumbCategory target, View source) {
    this.target = target;

    View view;
    // These views are only looked up and cast to their type. No listener is attached to them.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.play_all, "field 'playAll' and method 'onViewClicked'");
    target.playAll = Utils.castView(view, R.id.play_all, "field 'playAll'", LinearLayout.class);
    playAllView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.download_all, "field 'downloadAll' and method 'onViewClicked'");
    target.downloadAll = Utils.castView(view, R.id.download_all, "field 'downloadAll'", TextView.class);
    downloadAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.trans_to_device, "field 'transToDevice' and method 'onViewClicked'");
    target.transToDevice = Utils.castView(view, R.id.trans_to_device, "field 'transToDevice'", TextView.class);
    transToDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mp3Lv and count come between the clickable views, which shows that lookup order does not
    // matter to the binding.
    target.mp3Lv = Utils.findRequiredViewAsType(source, R.id.mp3_lv, "field 'mp3Lv'", RecyclerView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_assign_task, "field 'tvAssignTask' and method 'onViewClicked'");
    target.tvAssignTask = Utils.castView(view, R.id.tv_assign_task, "field 'tvAssignTask'", TextView.class);
    tvAssignTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tv_sort' and method 'onViewClicked'");
    target.tv_sort = Utils.castView(view, R.id.tv_sort, "field 'tv_sort'", TextView.class);
    tvSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentAlumbCategory target = this.target;
    // this.target is set to null below, so a repeated call throws here instead of acting on a
    // fragment that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.playAll = null;
    target.downloadAll = null;
    target.transToDevice = null;
    target.mp3Lv = null;
    target.count = null;
    target.tvAssignTask = null;
    target.tv_sort = null;

    // Each listener is removed so the five views stop referring to the fragment through the
    // captured target.
    playAllView.setOnClickListener(null);
    playAllView = null;
    downloadAllView.setOnClickListener(null);
    downloadAllView = null;
    transToDeviceView.setOnClickListener(null);
    transToDeviceView = null;
    tvAssignTaskView.setOnClickListener(null);
    tvAssignTaskView = null;
    tvSortView.setOnClickListener(null);
    tvSortView = null;
  }
}
