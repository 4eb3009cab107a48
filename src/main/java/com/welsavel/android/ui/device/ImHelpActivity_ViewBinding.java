/*
 * ButterKnife binding for ImHelpActivity: the constructor finds the required WebView in the given
 * root, which is the window's decor view by default, and stores it in the activity's field; unbind
 * nulls that field and throws if it is called a second time.
 */
package com.welsavel.android.ui.device;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class ImHelpActivity_ViewBinding implements Unbinder {
	private ImHelpActivity target;

	public ImHelpActivity_ViewBinding(ImHelpActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public ImHelpActivity_ViewBinding(ImHelpActivity target, View source) {
		this.target = target;

		target.wvContentAbout = Utils.findRequiredViewAsType(source, R.id.wv_content_about, "field 'wvContentAbout'", WebView.class);
	}

	@Override
	public void unbind() {
		ImHelpActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.wvContentAbout = null;
	}
}
