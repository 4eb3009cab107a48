/*
 * ButterKnife binding class for FamilyPhoneActivity. The constructor looks up each required view,
 * fills the activity's view fields and attaches debouncing click listeners that all forward to the
 * activity's single onClick. unbind reverses this by nulling the activity's fields and detaching
 * the listeners, and it may be called only once.
 */
package com.welsavel.android.ui.device;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class FamilyPhoneActivity_ViewBinding implements Unbinder {
	private FamilyPhoneActivity target;

	/**
	 * Kept so unbind can detach the listeners; the tips bar is both a field on the activity and a
	 * click target.
	 */
	private View rlTipsView;
	private View imgCloseView;
	private View llSmsView;
	private View llPhoneView;

	public FamilyPhoneActivity_ViewBinding(FamilyPhoneActivity target) {
		// Uses the window's decor view as the root, so the lookups cover the whole activity
		// layout.
		this(target, target.getWindow().getDecorView());
	}

	public FamilyPhoneActivity_ViewBinding(final FamilyPhoneActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView fails at bind time if the id is missing from the layout; the message
		// names the field and the method that need the view.
		view = Utils.findRequiredView(source, R.id.rl_tips, "field 'rl_tips' and method 'onClick'");
		target.rl_tips = Utils.castView(view, R.id.rl_tips, "field 'rl_tips'", RelativeLayout.class);
		rlTipsView = view;
		// DebouncingOnClickListener drops repeated clicks that arrive together, so a quick double
		// tap does not forward twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.tv_new_sms = Utils.findRequiredViewAsType(source, R.id.tv_new_sms, "field 'tv_new_sms'", TextView.class);
		target.tv_new_phone = Utils.findRequiredViewAsType(source, R.id.tv_new_phone, "field 'tv_new_phone'", TextView.class);
		target.tv_phone_time = Utils.findRequiredViewAsType(source, R.id.tv_phone_time, "field 'tv_phone_time'", TextView.class);
		target.tv_call_status = Utils.findRequiredViewAsType(source, R.id.tv_call_status, "field 'tv_call_status'", TextView.class);
		view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
		imgCloseView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_sms, "method 'onClick'");
		llSmsView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
		llPhoneView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind() {
		FamilyPhoneActivity target = this.target;
		// A second unbind throws because target was already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rl_tips = null;
		target.tv_new_sms = null;
		target.tv_new_phone = null;
		target.tv_phone_time = null;
		target.tv_call_status = null;

		rlTipsView.setOnClickListener(null);
		rlTipsView = null;
		imgCloseView.setOnClickListener(null);
		imgCloseView = null;
		llSmsView.setOnClickListener(null);
		llSmsView = null;
		llPhoneView.setOnClickListener(null);
		llPhoneView = null;
	}
}
