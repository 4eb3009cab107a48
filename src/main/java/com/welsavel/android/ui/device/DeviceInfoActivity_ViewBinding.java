/*
 * Binds views from a DeviceInfoActivity layout into the activity's fields by id and sends clicks
 * on the classify and sub-classify panels to target.onViewClick. The constructor looks each id up
 * under the source view and fails if one is missing. unbind undoes this by nulling the fields and
 * detaching both listeners. It can run only once per instance.
 */
package com.welsavel.android.ui.device;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeviceInfoActivity_ViewBinding implements Unbinder {
  private DeviceInfoActivity target;

  /**
   * Panel views are kept here as well as in the target so unbind can detach their listeners after
   * the target fields are nulled; the sub-classify panel has no target field, so this is its only
   * reference.
   */
  private View pnlClassifyView;

  private View pnlSubClassifyView;

  public DeviceInfoActivity_ViewBinding(DeviceInfoActivity target) {
    // The window's decor view is the lookup root, so every bound id must be inside the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceInfoActivity_ViewBinding(final DeviceInfoActivity target, View source) {
    this.target = target;

    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // One lookup serves both the field and the click listener; the description text names both in
    // the error thrown if the id is absent.
    View view = Utils.findRequiredView(source, R.id.pnl_classify, "field 'pnlClassify' and method 'onViewClick'");
    target.pnlClassify = Utils.castView(view, R.id.pnl_classify, "field 'pnlClassify'", LinearLayout.class);
    pnlClassifyView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClick, which
    // receives the clicked panel and can tell the two apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tvClassify'", TextView.class);
    target.tvSubClassify = Utils.findRequiredViewAsType(source, R.id.tv_sub_classify, "field 'tvSubClassify'", TextView.class);
    target.memoryTip = Utils.findRequiredViewAsType(source, R.id.memory_tip, "field 'memoryTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pnl_sub_classify, "method 'onViewClick'");
    pnlSubClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceInfoActivity target = this.target;
    // this.target is cleared on the first call, so a second call throws instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.pnlClassify = null;
    target.tvClassify = null;
    target.tvSubClassify = null;
    target.memoryTip = null;

    pnlClassifyView.setOnClickListener(null);
    pnlClassifyView = null;
    pnlSubClassifyView.setOnClickListener(null);
    pnlSubClassifyView = null;
  }
}
