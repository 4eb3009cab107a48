/*
 * Butter Knife binding for FragmentMoni: copies its list, refresh layout, empty hint and load-more
 * text from the given source view into its fields, and unbind nulls them. There is no
 * single-argument constructor, so the caller must pass the fragment's inflated view.
 */
package com.welsavel.android.ui.mine;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class FragmentMoni_ViewBinding implements Unbinder {
  private FragmentMoni target;

  public FragmentMoni_ViewBinding(FragmentMoni target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.rvOralMoni = Utils.findRequiredViewAsType(source, R.id.rv_oral_moni, "field 'rvOralMoni'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvEmptyHint = Utils.findRequiredViewAsType(source, R.id.tv_empty_hint, "field 'tvEmptyHint'", TextView.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tvLoadMore'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentMoni target = this.target;
    // A second unbind throws IllegalStateException because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOralMoni = null;
    target.refreshLayout = null;
    target.tvEmptyHint = null;
    target.tvLoadMore = null;
  }
}
