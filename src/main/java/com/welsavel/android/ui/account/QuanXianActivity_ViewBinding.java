/*
 * Connects a QuanXianActivity to its layout in ButterKnife's generated-binding style. The
 * constructor looks up the four status labels and stores them in the activity's fields. It then
 * finds the four permission rows and gives each one a listener that forwards to target.onClick.
 * The clickable rows are kept in fields so that unbind() can remove their listeners and drop every
 * reference to the activity. unbind() may be called only once.
 */
package com.welsavel.android.ui.account;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class QuanXianActivity_ViewBinding implements Unbinder {
  private QuanXianActivity target;

  /**
   * The four row views are kept only so unbind() can detach their listeners.
   */
  private View view7f090b0e;

  private View view7f090b0f;

  private View view7f090b10;

  private View view7f090b11;

  @UiThread
  public QuanXianActivity_ViewBinding(QuanXianActivity target) {
    // With no root given, the search starts at the window's decor view, so the activity must have
    // set its content view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuanXianActivity_ViewBinding(final QuanXianActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong type, fails here with an exception whose message
    // includes the quoted field name.
    target.tv_mictatus = Utils.findRequiredViewAsType(source, R.id.tv_mictatus, "field 'tv_mictatus'", TextView.class);
    target.tv_savetatus = Utils.findRequiredViewAsType(source, R.id.tv_savetatus, "field 'tv_savetatus'", TextView.class);
    target.tv_filemanagerstatus = Utils.findRequiredViewAsType(source, R.id.tv_filemanagerstatus, "field 'tv_filemanagerstatus'", TextView.class);
    target.tv_xiangjistatus = Utils.findRequiredViewAsType(source, R.id.tv_xiangjistatus, "field 'tv_xiangjistatus'", TextView.class);
    // The same local variable is reused for each row; the field assigned next is what keeps each
    // one for unbind().
    view = Utils.findRequiredView(source, R.id.rl_quanxian1, "method 'onClick'");
    view7f090b0e = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a double tap does not open settings twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_quanxian2, "method 'onClick'");
    view7f090b0f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_quanxian3, "method 'onClick'");
    view7f090b10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_quanxian4, "method 'onClick'");
    view7f090b11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuanXianActivity target = this.target;
    // A second unbind() fails fast instead of silently writing nulls into an activity that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_mictatus = null;
    target.tv_savetatus = null;
    target.tv_filemanagerstatus = null;
    target.tv_xiangjistatus = null;

    // Clearing the listeners breaks the link from each row view back to the activity through the
    // anonymous listener classes.
    view7f090b0e.setOnClickListener(null);
    view7f090b0e = null;
    view7f090b0f.setOnClickListener(null);
    view7f090b0f = null;
    view7f090b10.setOnClickListener(null);
    view7f090b10 = null;
    view7f090b11.setOnClickListener(null);
    view7f090b11 = null;
  }
}
