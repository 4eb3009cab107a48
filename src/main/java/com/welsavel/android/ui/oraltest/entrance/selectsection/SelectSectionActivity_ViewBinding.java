/*
 * Binds mContainer to the section_list_view LinearLayout, taken from the window's decor view
 * unless a root is given. unbind clears the field, nulling the target first so that a second
 * unbind throws IllegalStateException.
 */
package com.welsavel.android.ui.oraltest.entrance.selectsection;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class SelectSectionActivity_ViewBinding implements Unbinder {
  private SelectSectionActivity target;

  public SelectSectionActivity_ViewBinding(SelectSectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectSectionActivity_ViewBinding(SelectSectionActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a LinearLayout.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.section_list_view, "field 'mContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectSectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
  }
}
