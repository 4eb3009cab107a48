/*
 * Connects a `FragmentAlumbTaskCategory` to its layout: each annotated view is looked up by id and
 * stored in the fragment's field. Clicks on play-all, sort and send-to-device are forwarded to
 * `onViewClicked`. `unbind` later undoes all of this, and it may run only once.
 */
package com.welsavel.android.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentAlumbTaskCategory_ViewBinding implements Unbinder {
	private FragmentAlumbTaskCategory target;

	/**
	 * These three fields keep the clickable views so `unbind` can remove their listeners; the
	 * send-to-device view has a listener but no fragment field.
	 */
	private View view7f0909da;
	private View view7f090ea9;
	private View view7f090d56;

	public FragmentAlumbTaskCategory_ViewBinding(final FragmentAlumbTaskCategory target, View source) {
		this.target = target;

		View view;
		// A required lookup throws if the id is missing from the layout, naming the field or
		// method in the message.
		view = Utils.findRequiredView(source, R.id.play_all, "field 'playAll' and method 'onViewClicked'");
		target.playAll = Utils.castView(view, R.id.play_all, "field 'playAll'", LinearLayout.class);
		view7f0909da = view;
		// ButterKnife's debouncing listener drops a repeat click that arrives while a previous
		// click is still being handled.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.downloadAll = Utils.findRequiredViewAsType(source, R.id.download_all, "field 'downloadAll'", TextView.class);
		target.mp3Lv = Utils.findRequiredViewAsType(source, R.id.mp3_lv, "field 'mp3Lv'", RecyclerView.class);
		target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tv_sort' and method 'onViewClicked'");
		target.tv_sort = Utils.castView(view, R.id.tv_sort, "field 'tv_sort'", TextView.class);
		view7f090ea9 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
		target.netscrollview = Utils.findRequiredViewAsType(source, R.id.netscrollview, "field 'netscrollview'", NestedScrollView.class);
		view = Utils.findRequiredView(source, R.id.trans_to_device, "method 'onViewClicked'");
		view7f090d56 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	public void unbind() {
		FragmentAlumbTaskCategory target = this.target;
		// A second call throws, because the target reference is cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.playAll = null;
		target.downloadAll = null;
		target.mp3Lv = null;
		target.count = null;
		target.tv_sort = null;
		target.refreshLayout = null;
		target.netscrollview = null;

		// Listeners are removed before the references are dropped, so the views no longer call
		// into the fragment.
		view7f0909da.setOnClickListener(null);
		view7f0909da = null;
		view7f090ea9.setOnClickListener(null);
		view7f090ea9 = null;
		view7f090d56.setOnClickListener(null);
		view7f090d56 = null;
	}
}
