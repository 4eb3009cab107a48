/*
 * Connects PhoneticReportDetailActivity's four view fields (score text, tips text, level image and
 * word list) to views found by id, and clears them on unbind.
 */
package com.welsavel.android.ui.discovery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class PhoneticReportDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; unbind sets it to null so that a second unbind can be detected.
   */
  private PhoneticReportDetailActivity target;

  public PhoneticReportDetailActivity_ViewBinding(PhoneticReportDetailActivity target) {
    // Without an explicit root view, the search uses the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneticReportDetailActivity_ViewBinding(PhoneticReportDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested type, and the
    // quoted field name appears in that error.
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
    target.img_level = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'img_level'", ImageView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
  }

  @Override
  public void unbind() {
    PhoneticReportDetailActivity target = this.target;
    // A repeated unbind throws instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the activity's own recyview != null check stops late JSON
    // messages from updating the list.
    target.tv_score = null;
    target.recyview = null;
    target.img_level = null;
    target.tv_tips = null;
  }
}
