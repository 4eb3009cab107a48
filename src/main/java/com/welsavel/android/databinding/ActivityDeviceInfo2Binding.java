/*
 * Binds the activity_device_info2 layout, whose root is a RelativeLayout, to twelve typed child
 * fields: images, containers, a RecyclerView and text views. inflate builds the tree detached,
 * attaches it manually when asked, and defers to bind. bind walks the required ids one after
 * another and constructs the binding only if every lookup returns a view; otherwise it throws
 * naming the first id that was not found. The fields never change after construction, so one
 * binding stays tied to the single tree it was built from.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

/**
 * A view binding for the xml layout file activity_device_info2.xml.
 */
@SuppressWarnings("unused")
public final class ActivityDeviceInfo2Binding implements ViewBinding {
    /**
     * Root of the bound tree; its type differs from the other bindings here because this layout's
     * root is a RelativeLayout.
     */
    private final RelativeLayout rootView;

    /**
     * Each public field is final and set only from a successful bind, so none can be null.
     */
    public final ImageView imgDeviceStatus;
    public final ImageView imgHead;
    public final ImageView ivDeviceImg;
    /**
     * Note the declared type: ll_bottom is a RelativeLayout in this layout despite its prefix, and
     * the lookup below must match it.
     */
    public final RelativeLayout llBottom;
    public final LinearLayout llDeviceInfo;
    public final LinearLayout llDeviceSet;
    public final RelativeLayout pnlNoDevice;
    public final RecyclerView rvDeviceInfo;
    public final TextView tvDeviceName;
    public final TextView tvDeviceStatus;
    public final TextView tvScanDevice;
    public final TextView tvTitle;

    /**
     * Private so the only way to obtain a binding is through bind's checked lookups.
     */
    private ActivityDeviceInfo2Binding(RelativeLayout rootView, ImageView imgDeviceStatus,
            ImageView imgHead, ImageView ivDeviceImg, RelativeLayout llBottom, LinearLayout llDeviceInfo,
            LinearLayout llDeviceSet, RelativeLayout pnlNoDevice, RecyclerView rvDeviceInfo,
            TextView tvDeviceName, TextView tvDeviceStatus, TextView tvScanDevice, TextView tvTitle) {
        this.rootView = rootView;
        this.imgDeviceStatus = imgDeviceStatus;
        this.imgHead = imgHead;
        this.ivDeviceImg = ivDeviceImg;
        this.llBottom = llBottom;
        this.llDeviceInfo = llDeviceInfo;
        this.llDeviceSet = llDeviceSet;
        this.pnlNoDevice = pnlNoDevice;
        this.rvDeviceInfo = rvDeviceInfo;
        this.tvDeviceName = tvDeviceName;
        this.tvDeviceStatus = tvDeviceStatus;
        this.tvScanDevice = tvScanDevice;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the RelativeLayout root, narrowing the View return type of the ViewBinding
     * interface.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * @return A new instance of the binding class generated for the layout file.
     */
    @NonNull
    public static ActivityDeviceInfo2Binding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attach; the root's layout_ attributes are
        // not resolved against any container.
        return inflate(inflater, null, false);
    }

    /**
     * @return A new instance of the binding class generated for the layout file.
     */
    @NonNull
    public static ActivityDeviceInfo2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false, so the result is the layout root even when
        // parent is non-null.
        View root = inflater.inflate(R.layout.activity_device_info2, parent, false);
        // Manual attach keeps root pointing at the inflated view; with a null parent and true
        // flag, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the layout root, which is what its RelativeLayout cast expects.
        return bind(root);
    }

    /**
     * @return A new instance of the binding class generated for the layout file.
     */
    @NonNull
    public static ActivityDeviceInfo2Binding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; a missing one breaks out with its id.
        int id;
        // A break from this block abandons the remaining lookups and falls through to the error
        // path with id unchanged.
        missingId: {
            id = R.id.img_device_status;
            ImageView imgDeviceStatus = ViewBindings.findChildViewById(rootView, id);
            if (imgDeviceStatus == null) {
                break missingId;
            }

            id = R.id.img_head;
            ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
            if (imgHead == null) {
                break missingId;
            }

            id = R.id.iv_device_img;
            ImageView ivDeviceImg = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceImg == null) {
                break missingId;
            }

            // Each lookup's generic result is assigned to the declared type, so a view with this
            // id but another class would fail with ClassCastException rather than be reported as
            // missing.
            id = R.id.ll_bottom;
            RelativeLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_device_info;
            LinearLayout llDeviceInfo = ViewBindings.findChildViewById(rootView, id);
            if (llDeviceInfo == null) {
                break missingId;
            }

            id = R.id.ll_device_set;
            LinearLayout llDeviceSet = ViewBindings.findChildViewById(rootView, id);
            if (llDeviceSet == null) {
                break missingId;
            }

            id = R.id.pnl_no_device;
            RelativeLayout pnlNoDevice = ViewBindings.findChildViewById(rootView, id);
            if (pnlNoDevice == null) {
                break missingId;
            }

            // For example, if rv_device_info is absent, seven lookups succeed, id is set to
            // R.id.rv_device_info, the break fires, and the message names rv_device_info.
            id = R.id.rv_device_info;
            RecyclerView rvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
            if (rvDeviceInfo == null) {
                break missingId;
            }

            id = R.id.tv_device_name;
            TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_device_status;
            TextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceStatus == null) {
                break missingId;
            }

            id = R.id.tv_scan_device;
            TextView tvScanDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvScanDevice == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded; the root is cast to RelativeLayout,
            // so a differently rooted layout raises ClassCastException.
            return new ActivityDeviceInfo2Binding((RelativeLayout) rootView, imgDeviceStatus, imgHead,
                    ivDeviceImg, llBottom, llDeviceInfo, llDeviceSet, pnlNoDevice, rvDeviceInfo,
                    tvDeviceName, tvDeviceStatus, tvScanDevice, tvTitle);
        }
        // Resolves the last id tried, which is the one that came back null, into its
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // Only one missing view is ever reported per call, even if several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
