package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

/**
 * A view binding for the xml layout file activity_device_manager_list.xml.
 */
@SuppressWarnings("unused")
public final class ActivityDeviceManagerListBinding implements ViewBinding {
    /**
     * bind casts its argument to this type, so the layout root must be a LinearLayout.
     */
    private final LinearLayout rootView;

    public final RecyclerView recyview;
    public final RelativeLayout rlAddDevice;

    private ActivityDeviceManagerListBinding(LinearLayout rootView, RecyclerView recyview,
            RelativeLayout rlAddDevice) {
        this.rootView = rootView;
        this.recyview = recyview;
        this.rlAddDevice = rlAddDevice;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * @return A new instance of the binding class generated for the layout file.
     */
    @NonNull
    public static ActivityDeviceManagerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * @return A new instance of the binding class generated for the layout file.
     */
    @NonNull
    public static ActivityDeviceManagerListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed so the root is returned. Attaching happens below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_device_manager_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * @return A new instance of the binding class generated for the layout file.
     */
    @NonNull
    public static ActivityDeviceManagerListBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; a missing one breaks out with its id.
        int id;
        // Two required lookups run in order. The first null breaks out with id naming that view,
        // and the second is then skipped.
        missingId: {
            id = R.id.recyview;
            RecyclerView recyview = ViewBindings.findChildViewById(rootView, id);
            if (recyview == null) {
                break missingId;
            }

            id = R.id.rl_add_device;
            RelativeLayout rlAddDevice = ViewBindings.findChildViewById(rootView, id);
            if (rlAddDevice == null) {
                break missingId;
            }

            return new ActivityDeviceManagerListBinding((LinearLayout) rootView, recyview, rlAddDevice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing recyview or rl_add_device is reported by resource name as a
        // NullPointerException; no binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
