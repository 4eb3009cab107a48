/*
 * Wires PhoneDetailActivity to its layout. The two TextViews are assigned straight into its
 * fields, and each of the three buttons gets a debouncing listener that forwards to
 * target.onClick. The clicked views are kept here so that unbind can detach their listeners and
 * null every field it set.
 */
package com.welsavel.android.ui.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class PhoneDetailActivity_ViewBinding implements Unbinder {
    private PhoneDetailActivity target;

    /**
     * These references exist only so unbind can remove the click listeners set in the constructor.
     */
    private View view7f090202;
    private View view7f090219;
    private View view7f090b18;

    public PhoneDetailActivity_ViewBinding(PhoneDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners capture it to call onClick.
     */
    public PhoneDetailActivity_ViewBinding(final PhoneDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_detele, "method 'onClick'");
        view7f090202 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on delete
        // shows one confirmation popup.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        view7f090219 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_select_name, "method 'onClick'");
        view7f090b18 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PhoneDetailActivity target = this.target;
        // The first unbind nulls target, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.tv_phone = null;

        // Clearing the listeners stops the views from calling back into the activity after unbind.
        view7f090202.setOnClickListener(null);
        view7f090202 = null;
        view7f090219.setOnClickListener(null);
        view7f090219 = null;
        view7f090b18.setOnClickListener(null);
        view7f090b18 = null;
    }
}
