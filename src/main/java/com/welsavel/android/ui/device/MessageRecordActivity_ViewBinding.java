/*
 * ButterKnife binding for MessageRecordActivity: the constructor finds the refresh layout and the
 * RecyclerView in the given root, fails at bind time if either id is missing, and stores both
 * views in the activity's fields.
 */
package com.welsavel.android.ui.device;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageRecordActivity_ViewBinding implements Unbinder {
	private MessageRecordActivity target;

	public MessageRecordActivity_ViewBinding(MessageRecordActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public MessageRecordActivity_ViewBinding(MessageRecordActivity target, View source) {
		this.target = target;

		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
		target.recyview_message = Utils.findRequiredViewAsType(source, R.id.recyview_message, "field 'recyview_message'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		MessageRecordActivity target = this.target;
		// unbind nulls both fields so the views are no longer held, and a second call throws
		// because target has already been cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.refreshLayout = null;
		target.recyview_message = null;
	}
}
