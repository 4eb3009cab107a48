/*
 * Puts the back row, title and list into the activity's fields and sends clicks on the back row
 * and the commit button to the activity's onClick. unbind clears the fields and detaches both
 * listeners.
 */
package com.welsavel.android.ui.discovery;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class PhoneticDetailActivity_ViewBinding implements Unbinder {
  private PhoneticDetailActivity target;

  /**
   * Kept only so that unbind can detach the listener; the commit view below is kept for the same
   * reason.
   */
  private View viewLlBack;

  private View viewBtnCommit;

  public PhoneticDetailActivity_ViewBinding(PhoneticDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhoneticDetailActivity_ViewBinding(final PhoneticDetailActivity target, View source) {
    this.target = target;

    View view;
    // The back row needs a field and a listener both, so it is found first and cast apart from the
    // lookup.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onClick'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleIv = Utils.findRequiredViewAsType(source, R.id.titleIv, "field 'titleIv'", TextView.class);
    // The list must be a RecyclerView in the layout or binding throws here.
    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
    // Bound for its click alone, so the activity never holds a reference to this button.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneticDetailActivity target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.titleIv = null;
    target.recyview = null;

    // The listeners capture target, so removing them releases the views' link to the activity
    // after unbind.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
