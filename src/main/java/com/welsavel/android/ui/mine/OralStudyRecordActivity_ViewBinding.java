/*
 * Binds the three views of OralStudyRecordActivity, the tab bar, pager and content panel, to their
 * fields and releases them on unbind. The lookups run against the window decor view, so
 * construction must come after the layout is inflated.
 */
package com.welsavel.android.ui.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.google.android.material.tabs.TabLayout;

public class OralStudyRecordActivity_ViewBinding implements Unbinder {
  private OralStudyRecordActivity target;

  @UiThread
  public OralStudyRecordActivity_ViewBinding(OralStudyRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OralStudyRecordActivity_ViewBinding(OralStudyRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or points to a view of another type, so the layout
    // and these fields must stay in step.
    target.tlOralRecordTitle = Utils.findRequiredViewAsType(source, R.id.tl_oral_record_title, "field 'tlOralRecordTitle'", TabLayout.class);
    target.vpOralRecordContent = Utils.findRequiredViewAsType(source, R.id.vp_oral_record_content, "field 'vpOralRecordContent'", ViewPager.class);
    target.pnlOralRecordContent = Utils.findRequiredViewAsType(source, R.id.pnl_oral_record_content, "field 'pnlOralRecordContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OralStudyRecordActivity target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlOralRecordTitle = null;
    target.vpOralRecordContent = null;
    target.pnlOralRecordContent = null;
  }
}
