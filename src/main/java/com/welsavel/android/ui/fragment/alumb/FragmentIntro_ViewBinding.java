/*
 * Finds the ScrollWebView with id wv_introduce and assigns it to FragmentIntro.wvIntroduce,
 * throwing if it is missing or has the wrong type. unbind clears the field, and a second call
 * throws.
 */
package com.welsavel.android.ui.fragment.alumb;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.widget.ScrollWebView;

public class FragmentIntro_ViewBinding implements Unbinder {
  private FragmentIntro target;

  public FragmentIntro_ViewBinding(FragmentIntro target, View source) {
    this.target = target;

    target.wvIntroduce = Utils.findRequiredViewAsType(source, R.id.wv_introduce, "field 'wvIntroduce'", ScrollWebView.class);
  }

  @Override
  public void unbind() {
    FragmentIntro target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvIntroduce = null;
  }
}
