/*
 * Binds `FragmentSchoolRes` to its layout: the constructor looks up each required view by id into
 * the fragment's fields and attaches debounced click listeners to the panel overlay and the upload
 * button, both forwarding to the fragment's `onClick`. `unbind` undoes this once, clearing the
 * fragment's view fields and detaching the listeners.
 */
package com.welsavel.android.simplemode.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentSchoolRes_ViewBinding implements Unbinder {
  private FragmentSchoolRes target;

  /**
   * Kept so `unbind` can remove the overlay's click listener.
   */
  private View view7f0907cb;

  /**
   * Kept so `unbind` can remove the upload button's click listener.
   */
  private View view7f090f01;

  public FragmentSchoolRes_ViewBinding(final FragmentSchoolRes target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the view is missing or of another type, using the quoted field name in
    // its message.
    target.refreshLayoutSchoolType = Utils.findRequiredViewAsType(source, R.id.refreshLayout_school_type, "field 'refreshLayoutSchoolType'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.recyview_typetitle = Utils.findRequiredViewAsType(source, R.id.recyview_typetitle, "field 'recyview_typetitle'", RecyclerView.class);
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
    target.tv_schoolname = Utils.findRequiredViewAsType(source, R.id.tv_schoolname, "field 'tv_schoolname'", TextView.class);
    // The overlay is both a field and a click target, so it is fetched once and cast separately.
    view = Utils.findRequiredView(source, R.id.ll_category_item, "field 'll_category_item' and method 'onClick'");
    target.ll_category_item = Utils.castView(view, R.id.ll_category_item, "field 'll_category_item'", LinearLayout.class);
    view7f0907cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.categoryType_list = Utils.findRequiredViewAsType(source, R.id.categoryType_list, "field 'categoryType_list'", RecyclerView.class);
    // The upload button is only a click target and is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_upload, "method 'onClick'");
    view7f090f01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentSchoolRes target = this.target;
    // A second call throws, since `target` was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayoutSchoolType = null;
    target.rvList = null;
    target.recyview_typetitle = null;
    target.img_logo = null;
    target.tv_schoolname = null;
    target.ll_category_item = null;
    target.categoryType_list = null;

    // Listeners are detached so the views no longer call into the fragment.
    view7f0907cb.setOnClickListener(null);
    view7f0907cb = null;
    view7f090f01.setOnClickListener(null);
    view7f090f01 = null;
  }
}
