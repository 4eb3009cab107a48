/*
 * Butterknife binding for JuBaoActivity. It finds ed_content and the commit button in the source
 * view and routes debounced clicks on the button to target.onClick.
 */
package com.welsavel.android.ui.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class JuBaoActivity_ViewBinding implements Unbinder {
  private JuBaoActivity target;

  private View view7f0901fc;

  public JuBaoActivity_ViewBinding(JuBaoActivity target) {
    // The activity's window decor view serves as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public JuBaoActivity_ViewBinding(final JuBaoActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups are required, so a missing id fails during binding and not later.
    target.ed_content = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'ed_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    view7f0901fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JuBaoActivity target = this.target;
    // A second unbind throws, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_content = null;

    // The listener is removed so the button no longer holds a reference back to the activity.
    view7f0901fc.setOnClickListener(null);
    view7f0901fc = null;
  }
}
