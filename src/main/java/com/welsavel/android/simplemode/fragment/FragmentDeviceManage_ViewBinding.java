/*
 * Finds the WebView with id webview under the given root view and stores it on the fragment.
 * unbind clears that field and this binding's own reference.
 */
package com.welsavel.android.simplemode.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class FragmentDeviceManage_ViewBinding implements Unbinder {
  private FragmentDeviceManage target;

  public FragmentDeviceManage_ViewBinding(FragmentDeviceManage target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    FragmentDeviceManage target = this.target;
    // target is nulled on the first call, so a second unbind lands here and throws instead of
    // clearing a fragment twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
