/*
 * Binds the course-album fragment's views by resource id and routes clicks from five of them to
 * the fragment's single onViewClicked handler. The constructor looks up the required views and
 * stores them in the target's fields. Clickable views are also kept here, because unbind must
 * remove their listeners. After unbind, the target and the views no longer reference each other.
 * Unbind may be called only once.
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

/**
 * Holds the bound target and each clickable view until unbind, so the listeners can be detached
 * later.
 */
public class FragmentVideoAlumbCategory_ViewBinding implements Unbinder {
  private FragmentVideoAlumbCategory target;

  private View playAllView;

  private View downloadAllView;

  private View transToDeviceView;

  private View tvAssignTaskView;

  private View tvSortView;

  public FragmentVideoAlumbCategory_ViewBinding(FragmentVideoAlumbCategory target, View source) {
    this.target = target;

    // The find and cast helpers throw IllegalStateException, naming the field in the message, if
    // the id is missing from the layout or the view has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.play_all, "field 'playAll' and method 'onViewClicked'");
    target.playAll = Utils.castView(view, R.id.play_all, "field 'playAll'", LinearLayout.class);
    playAllView = view;
    // Within a short window, the debouncing listener lets only the first click through, so a
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five click listeners call the same onViewClicked, so the fragment must tell the
        // views apart by their id.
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
    // These views are bound as fields but get no click listener.
    target.videoLv = Utils.findRequiredViewAsType(source, R.id.mp3_lv, "field 'videoLv'", RecyclerView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    View view2=Utils.findRequiredView(source, R.id.tv_assign_task, "field 'tvAssignTask' and method 'onViewClicked'");
    target.tvAssignTask =  Utils.castView(view2, R.id.tv_assign_task, "field 'tvAssignTask'", TextView.class);
    tvAssignTaskView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view3=Utils.findRequiredView(source, R.id.tv_sort, "field 'tv_sort' and method 'onViewClicked'");
    target.tv_sort =  Utils.castView(view3, R.id.tv_sort, "field 'tv_sort'", TextView.class);
    tvSortView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_menu =  Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'll_menu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentVideoAlumbCategory target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.playAll = null;
    target.downloadAll = null;
    target.transToDevice = null;
    target.videoLv = null;
    target.count = null;
    target.tvAssignTask = null;
    target.tv_sort = null;
    target.ll_menu = null;

    // Listeners are cleared before the view references are dropped, so a view that outlives the
    // fragment does not keep it reachable.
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
