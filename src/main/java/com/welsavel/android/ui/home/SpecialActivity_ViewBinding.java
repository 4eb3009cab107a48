/*
 * Connects each of SpecialActivity's view fields to its view in the inflated layout, and sets them
 * back to null on unbind.
 */
package com.welsavel.android.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpecialActivity_ViewBinding implements Unbinder {
  private SpecialActivity target;

  public SpecialActivity_ViewBinding(SpecialActivity target) {
    // With no view given, the activity window's decor view is the root that every lookup searches.
    this(target, target.getWindow().getDecorView());
  }

  public SpecialActivity_ViewBinding(SpecialActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type, so a layout mismatch shows up at bind time.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.recyview_content, "field 'rvList'", RecyclerView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img_spe, "field 'img'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_read = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tv_read'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back_spe, "field 'img_back'", ImageView.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
  }

  @Override
  public void unbind() {
    SpecialActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views.
    target.refreshLayout = null;
    target.rvList = null;
    target.img = null;
    target.tv_title = null;
    target.tv_time = null;
    target.tv_read = null;
    target.tv_content = null;
    target.img_back = null;
    target.tv_top_title = null;
  }
}
