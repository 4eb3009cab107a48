/*
 * Wraps the view tree inflated from the activity_device_family_phone layout so callers reach each
 * required child through a typed final field instead of repeated lookups. Both inflate overloads
 * end in bind, which resolves every child beneath the root, hands them to the private constructor,
 * and throws if any is absent. getRoot then returns that same root, for example to set as an
 * activity's content view.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.welsavel.android.widget.CountDownTextView;

/**
 * A view binding for the xml layout file activity_device_family_phone.xml.
 */
@SuppressWarnings("unused")
public final class ActivityDeviceFamilyPhoneBinding implements ViewBinding {
    /**
     * Root the children were found under; it is kept private and reached only through getRoot.
     */
    private final LinearLayout rootView;

    /**
     * Each public child reference is assigned once in the constructor and is never null, because
     * bind throws before constructing if any lookup fails.
     */
    public final Button btnBind;
    public final EditText edMsgcode;
    public final EditText edPhone2;
    public final CountDownTextView tvCode;
    public final TextView tvPhone1;
    public final TextView tvQuit;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * null.
     */
    private ActivityDeviceFamilyPhoneBinding(LinearLayout rootView, Button btnBind, EditText edMsgcode,
            EditText edPhone2, CountDownTextView tvCode, TextView tvPhone1, TextView tvQuit) {
        this.rootView = rootView;
        this.btnBind = btnBind;
        this.edMsgcode = edMsgcode;
        this.edPhone2 = edPhone2;
        this.tvCode = tvCode;
        this.tvPhone1 = tvPhone1;
        this.tvQuit = tvQuit;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * @return A new instance of the binding class generated for the layout file.
     */
    @NonNull
    public static ActivityDeviceFamilyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to resolve the root's layout_
        // attributes against, so the root carries no layout params until something adds it.
        return inflate(inflater, null, false);
    }

    /**
     * @return A new instance of the binding class generated for the layout file.
     */
    @NonNull
    public static ActivityDeviceFamilyPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so inflate returns the layout's own root rather than the
        // parent, while a non-null parent still lets matching layout params be generated for the
        // root.
        View root = inflater.inflate(R.layout.activity_device_family_phone, parent, false);
        // Attaching is done by hand after inflation; a true flag with a null parent fails at
        // addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * @return A new instance of the binding class generated for the layout file.
     */
    @NonNull
    public static ActivityDeviceFamilyPhoneBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; a missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.btn_bind;
            Button btnBind = ViewBindings.findChildViewById(rootView, id);
            if (btnBind == null) {
                break missingId;
            }

            id = R.id.ed_msgcode;
            EditText edMsgcode = ViewBindings.findChildViewById(rootView, id);
            if (edMsgcode == null) {
                break missingId;
            }

            id = R.id.ed_phone2;
            EditText edPhone2 = ViewBindings.findChildViewById(rootView, id);
            if (edPhone2 == null) {
                break missingId;
            }

            // For example, if tv_code is absent, the first three lookups succeed, id is left as
            // R.id.tv_code, and the exception names that resource.
            id = R.id.tv_code;
            CountDownTextView tvCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tv_phone1;
            TextView tvPhone1 = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone1 == null) {
                break missingId;
            }

            id = R.id.tv_quit;
            TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
            if (tvQuit == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a LinearLayout; any other root type
            // raises ClassCastException here.
            return new ActivityDeviceFamilyPhoneBinding((LinearLayout) rootView, btnBind, edMsgcode,
                    edPhone2, tvCode, tvPhone1, tvQuit);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported, since the lookups stop at the first null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
