/*
 * Butter Knife binding for FragmentZhuanxiang: copies its list, load-more text, refresh layout and
 * empty hint from the given source view into its fields, and unbind nulls them again. There is
 * only the source-view constructor, so the caller must pass the fragment's inflated view.
 */
package com.welsavel.android.ui.mine;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class FragmentZhuanxiang_ViewBinding implements Unbinder {
  private FragmentZhuanxiang target;

  public FragmentZhuanxiang_ViewBinding(FragmentZhuanxiang target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // appears in that error.
    target.rvOralZhuanxiang = Utils.findRequiredViewAsType(source, R.id.rv_oral_zhuanxiang, "field 'rvOralZhuanxiang'", RecyclerView.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tvLoadMore'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvEmptyHint = Utils.findRequiredViewAsType(source, R.id.tv_empty_hint, "field 'tvEmptyHint'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentZhuanxiang target = this.target;
    // A second unbind throws IllegalStateException because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOralZhuanxiang = null;
    target.tvLoadMore = null;
    target.refreshLayout = null;
    target.tvEmptyHint = null;
  }
}
