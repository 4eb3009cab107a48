/*
 * Binds the activity_device_manage layout to seven typed child views: an image, a device info
 * container, a no-device panel, a RecyclerView and three text views. The inflate overloads produce
 * a detached root, attach it to a parent when asked, and hand it to bind. bind checks each
 * required id in turn and either returns a binding holding all seven views or throws naming the
 * first one absent.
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
 * A view binding for the xml layout file activity_device_manage.xml.
 */
@SuppressWarnings("unused")
public final class ActivityDeviceManageBinding implements ViewBinding {
    /**
     * Kept private; getRoot returns it so callers can display the entire tree.
     */
    private final LinearLayout rootView;

    /**
     * Each child field is final and set only through a fully successful bind, so it is never null.
     */
    public final ImageView ivDeviceImg;
    public final LinearLayout llDeviceInfo;
    public final RelativeLayout pnlNoDevice;
    public final RecyclerView rvDeviceInfo;
    public final TextView tvDeviceName;
    public final TextView tvScanDevice;
    public final TextView tvTitle;

    /**
     * Private, so a binding can only come from bind with all views verified.
     */
    private ActivityDeviceManageBinding(LinearLayout rootView, ImageView ivDeviceImg,
            LinearLayout llDeviceInfo, RelativeLayout pnlNoDevice, RecyclerView rvDeviceInfo,
            TextView tvDeviceName, TextView tvScanDevice, TextView tvTitle) {
        this.rootView = rootView;
        this.ivDeviceImg = ivDeviceImg;
        this.llDeviceInfo = llDeviceInfo;
        this.pnlNoDevice = pnlNoDevice;
        this.rvDeviceInfo = rvDeviceInfo;
        this.tvDeviceName = tvDeviceName;
        this.tvScanDevice = tvScanDevice;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * @return A new instance of the binding class generated for the layout file.
     */
    @NonNull
    public static ActivityDeviceManageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout params on the root are left unset until the caller
        // adds it somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * @return A new instance of the binding class generated for the layout file.
     */
    @NonNull
    public static ActivityDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root, which is the view bind expects.
        View root = inflater.inflate(R.layout.activity_device_manage, parent, false);
        // Attaches manually when requested; parent must then be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind is given the inflated root whether or not it was attached.
        return bind(root);
    }

    /**
     * @return A new instance of the binding class generated for the layout file.
     */
    @NonNull
    public static ActivityDeviceManageBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; a missing one breaks out with its id.
        int id;
        // A break here abandons the remaining lookups; id still holds the value from the lookup
        // that failed.
        missingId: {
            id = R.id.iv_device_img;
            ImageView ivDeviceImg = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceImg == null) {
                break missingId;
            }

            id = R.id.ll_device_info;
            LinearLayout llDeviceInfo = ViewBindings.findChildViewById(rootView, id);
            if (llDeviceInfo == null) {
                break missingId;
            }

            // For example, if pnl_no_device is missing, the two earlier lookups pass, id becomes
            // R.id.pnl_no_device, and the exception names it.
            id = R.id.pnl_no_device;
            RelativeLayout pnlNoDevice = ViewBindings.findChildViewById(rootView, id);
            if (pnlNoDevice == null) {
                break missingId;
            }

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

            // Casting the root to LinearLayout means a layout with another root type fails here
            // with ClassCastException.
            return new ActivityDeviceManageBinding((LinearLayout) rootView, ivDeviceImg, llDeviceInfo,
                    pnlNoDevice, rvDeviceInfo, tvDeviceName, tvScanDevice, tvTitle);
        }
        // Turns the failing numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown once for the first absent view; views after it are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
