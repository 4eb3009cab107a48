/*
 * Binds an activity's views to its fields and routes their clicks to it. The constructor looks up
 * each view by resource id under a source view and assigns it to the target's field. The back,
 * download and select-all views also get a click listener that calls the target's onViewClicked,
 * and each is kept so that unbind can detach it. unbind clears all of this, and it can do so only
 * once.
 */
package com.welsavel.android.ui.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DownLoadListActivity_ViewBinding implements Unbinder {
  private DownLoadListActivity target;

  private View view2131296919;

  private View view2131297221;

  private View view2131298032;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be set
   * when this runs.
   */
  public DownLoadListActivity_ViewBinding(DownLoadListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DownLoadListActivity_ViewBinding(final DownLoadListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Lookup and cast are split so the same view can also be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share onViewClicked, which gets the clicked view to tell them
        // apart.
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.download, "field 'download' and method 'onViewClicked'");
    target.download = Utils.castView(view, R.id.download, "field 'download'", TextView.class);
    view2131297221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_all, "field 'selectAll' and method 'onViewClicked'");
    target.selectAll = Utils.castView(view, R.id.select_all, "field 'selectAll'", ImageView.class);
    view2131298032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dataList = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'dataList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DownLoadListActivity target = this.target;
    // A second unbind call throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.back = null;
    target.title = null;
    target.download = null;
    target.selectAll = null;
    target.dataList = null;

    // Removing the listeners keeps the views from holding anonymous listeners that still reference
    // the activity.
    view2131296919.setOnClickListener(null);
    view2131296919 = null;
    view2131297221.setOnClickListener(null);
    view2131297221 = null;
    view2131298032.setOnClickListener(null);
    view2131298032 = null;
  }
}
