/*
 * Wraps the item_scan_device_info layout: a RelativeLayout root holding an ImageView and a
 * TextView. inflate builds the tree and bind finds both children by id, keeping them in final
 * fields read directly by callers, with the root available through getRoot.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ItemScanDeviceInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivRightarrow;

    @NonNull
    public final TextView tvSsid;

    private ItemScanDeviceInfoBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivRightarrow, @NonNull TextView tvSsid) {
        this.rootView = rootView;
        this.ivRightarrow = ivRightarrow;
        this.tvSsid = tvSsid;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScanDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScanDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_scan_device_info, parent, false);
        // Attaching is done by hand after inflation; with attachToParent true a null parent fails
        // at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScanDeviceInfoBinding bind(@NonNull View rootView) {
        int id;
        // iv_rightarrow is checked before tv_ssid; if both are absent the error names
        // iv_rightarrow, because the break happens while id still holds it.
        missingId: {
            id = R.id.iv_rightarrow;
            ImageView ivRightarrow = ViewBindings.findChildViewById(rootView, id);
            if (ivRightarrow == null) {
                break missingId;
            }

            id = R.id.tv_ssid;
            TextView tvSsid = ViewBindings.findChildViewById(rootView, id);
            if (tvSsid == null) {
                break missingId;
            }

            // The cast to RelativeLayout throws ClassCastException when bind is given a root of
            // another type.
            return new ItemScanDeviceInfoBinding((RelativeLayout) rootView, ivRightarrow, tvSsid);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
