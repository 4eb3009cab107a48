/*
 * Binds the activity_device_info layout to typed fields for its filter container, refresh layout,
 * RecyclerView, classify panels and text views. Callers inflate through either overload, which
 * never lets the inflater attach, optionally adds the root to a parent, and then calls bind. bind
 * resolves the nine required children beneath the root in a fixed sequence and builds the binding
 * only when all are present, otherwise it throws with the first missing id's name.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A view binding for the xml layout file activity_device_info.xml.
 */
@SuppressWarnings("unused")
public final class ActivityDeviceInfoBinding implements ViewBinding {
    /**
     * LinearLayout root handed to bind; returned by getRoot.
     */
    private final LinearLayout rootView;

    /**
     * All nine child fields are final and assigned once, and bind guarantees none is null.
     */
    public final FrameLayout mFilterContentView;
    public final TextView memoryTip;
    public final LinearLayout pnlClassify;
    public final LinearLayout pnlSubClassify;
    /**
     * Typed as the SmartRefreshLayout from the scwang library, so the view with this id in the
     * layout must be that class or a subclass.
     */
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rvList;
    public final TextView status;
    public final TextView tvClassify;
    public final TextView tvSubClassify;

    /**
     * Called only by bind once every lookup has returned a view.
     */
    private ActivityDeviceInfoBinding(LinearLayout rootView, FrameLayout mFilterContentView,
            TextView memoryTip, LinearLayout pnlClassify, LinearLayout pnlSubClassify,
            SmartRefreshLayout refreshLayout, RecyclerView rvList, TextView status,
            TextView tvClassify, TextView tvSubClassify) {
        this.rootView = rootView;
        this.mFilterContentView = mFilterContentView;
        this.memoryTip = memoryTip;
        this.pnlClassify = pnlClassify;
        this.pnlSubClassify = pnlSubClassify;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.status = status;
        this.tvClassify = tvClassify;
        this.tvSubClassify = tvSubClassify;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * @return A new instance of the binding class generated for the layout file.
     */
    @NonNull
    public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent; the caller is responsible for adding the
        // returned root to a hierarchy.
        return inflate(inflater, null, false);
    }

    /**
     * @return A new instance of the binding class generated for the layout file.
     */
    @NonNull
    public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root instead of the parent,
        // which bind needs.
        View root = inflater.inflate(R.layout.activity_device_info, parent, false);
        // Adds the root only when asked; a null parent with attachToParent true fails here with
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so the returned binding's root is the view now inside
        // parent.
        return bind(root);
    }

    /**
     * @return A new instance of the binding class generated for the layout file.
     */
    @NonNull
    public static ActivityDeviceInfoBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; a missing one breaks out with its id.
        int id;
        // Leaving this block by break skips the constructor call; id keeps the value of the lookup
        // that failed.
        missingId: {
            // The first id, mFilterContentView, is a camel-case resource id, unlike the underscore
            // ids that follow.
            id = R.id.mFilterContentView;
            FrameLayout mFilterContentView = ViewBindings.findChildViewById(rootView, id);
            if (mFilterContentView == null) {
                break missingId;
            }

            id = R.id.memory_tip;
            TextView memoryTip = ViewBindings.findChildViewById(rootView, id);
            if (memoryTip == null) {
                break missingId;
            }

            id = R.id.pnl_classify;
            LinearLayout pnlClassify = ViewBindings.findChildViewById(rootView, id);
            if (pnlClassify == null) {
                break missingId;
            }

            id = R.id.pnl_sub_classify;
            LinearLayout pnlSubClassify = ViewBindings.findChildViewById(rootView, id);
            if (pnlSubClassify == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            // For example, when status is absent, six lookups succeed before id is set to
            // R.id.status and the break sends control to the error path naming status.
            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.tv_classify;
            TextView tvClassify = ViewBindings.findChildViewById(rootView, id);
            if (tvClassify == null) {
                break missingId;
            }

            id = R.id.tv_sub_classify;
            TextView tvSubClassify = ViewBindings.findChildViewById(rootView, id);
            if (tvSubClassify == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so the layout's root element must be one or this
            // throws ClassCastException.
            return new ActivityDeviceInfoBinding((LinearLayout) rootView, mFilterContentView, memoryTip,
                    pnlClassify, pnlSubClassify, refreshLayout, rvList, status, tvClassify, tvSubClassify);
        }
        // Runs only after a break; converts the failed id to its resource name so the message
        // identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports just the first missing view, since later ids were never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
