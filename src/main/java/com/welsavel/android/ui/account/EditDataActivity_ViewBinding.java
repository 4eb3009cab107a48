/*
 * Binds EditDataActivity's EditText with id et_input. The one-argument constructor searches the
 * window's decor view, and unbind clears the field once.
 */
package com.welsavel.android.ui.account;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class EditDataActivity_ViewBinding implements Unbinder {
  private EditDataActivity target;

  public EditDataActivity_ViewBinding(EditDataActivity target) {
    // The decor view is the root of the whole window, so the lookup covers the activity's full
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public EditDataActivity_ViewBinding(EditDataActivity target, View source) {
    this.target = target;

    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
  }

  @Override
  public void unbind() {
    EditDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
  }
}
