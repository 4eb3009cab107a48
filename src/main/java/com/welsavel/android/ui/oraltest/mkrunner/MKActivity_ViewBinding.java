/*
 * Connects MKActivity's views and click handlers to a root view and can disconnect them again. The
 * one-argument constructor uses the activity window's decor view as that root. Every listed view
 * is required, and ll_back and submit_btn both route to MKActivity.onClick through ButterKnife's
 * debouncing listeners.
 */
package com.welsavel.android.ui.oraltest.mkrunner;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class MKActivity_ViewBinding implements Unbinder {
  private MKActivity target;

  /**
   * Kept only so that unbind can remove their click listeners.
   */
  private View llBackView;
  private View submitBtnView;

  public MKActivity_ViewBinding(MKActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MKActivity_ViewBinding(final MKActivity target, View source) {
    this.target = target;

    View view;
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.exam_layout, "field 'mRootView'", LinearLayout.class);
    target.ll_submitview = Utils.findRequiredViewAsType(source, R.id.ll_submitview, "field 'll_submitview'", LinearLayout.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.titleIv = Utils.findRequiredViewAsType(source, R.id.titleIv, "field 'titleIv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onClick'");
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Clears the target first, so a second call throws. It then nulls the activity's view fields and
   * detaches both listeners, so the views no longer point back at the activity.
   */
  @Override
  public void unbind() {
    MKActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.ll_submitview = null;
    target.tv_tips = null;
    target.titleIv = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
