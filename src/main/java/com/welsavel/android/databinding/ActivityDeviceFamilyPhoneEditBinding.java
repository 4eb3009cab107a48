/*
 * Wraps the view tree inflated from the activity_device_family_phone_edit layout, exposing its two
 * buttons, two text inputs, edit image, bottom container and text views as typed final fields.
 * Either inflate overload builds the tree without attaching it, optionally adds it to a parent,
 * and passes the root to bind. bind looks up eight required children beneath that root in a fixed
 * order and either builds the binding or throws naming the first absent id.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.welsavel.android.widget.CountDownTextView;

/**
 * A view binding for the xml layout file activity_device_family_phone_edit.xml.
 */
@SuppressWarnings("unused")
public final class ActivityDeviceFamilyPhoneEditBinding implements ViewBinding {
    /**
     * Same view that bind was given; getRoot hands it back so the whole tree can be shown.
     */
    private final LinearLayout rootView;

    /**
     * All child fields are final and non-null once constructed, so callers may use them without
     * null checks.
     */
    public final Button btnCancle;
    public final Button btnOk;
    public final EditText edMsgcode;
    public final EditText edPhone2;
    public final ImageView imgEdit;
    public final RelativeLayout rlBottom;
    public final CountDownTextView tvCode;
    public final TextView tvPhone1;

    /**
     * Reached only from bind, after all eight lookups have succeeded.
     */
    private ActivityDeviceFamilyPhoneEditBinding(LinearLayout rootView, Button btnCancle, Button btnOk,
            EditText edMsgcode, EditText edPhone2, ImageView imgEdit, RelativeLayout rlBottom,
            CountDownTextView tvCode, TextView tvPhone1) {
        this.rootView = rootView;
        this.btnCancle = btnCancle;
        this.btnOk = btnOk;
        this.edMsgcode = edMsgcode;
        this.edPhone2 = edPhone2;
        this.imgEdit = imgEdit;
        this.rlBottom = rlBottom;
        this.tvCode = tvCode;
        this.tvPhone1 = tvPhone1;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * @return A new instance of the binding class generated for the layout file.
     */
    @NonNull
    public static ActivityDeviceFamilyPhoneEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller must place the returned root in
        // a hierarchy itself.
        return inflate(inflater, null, false);
    }

    /**
     * @return A new instance of the binding class generated for the layout file.
     */
    @NonNull
    public static ActivityDeviceFamilyPhoneEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root even when a parent is given;
        // the parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_device_family_phone_edit, parent, false);
        // If attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so the binding is built from the same root that was just
        // added.
        return bind(root);
    }

    /**
     * @return A new instance of the binding class generated for the layout file.
     */
    @NonNull
    public static ActivityDeviceFamilyPhoneEditBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; a missing one breaks out with its id.
        int id;
        // The labelled block lets any failed lookup jump straight to the error path while id still
        // holds the offending resource.
        missingId: {
            id = R.id.btn_cancle;
            Button btnCancle = ViewBindings.findChildViewById(rootView, id);
            if (btnCancle == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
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

            // A missing img_edit is detected only after the four earlier lookups pass; id then
            // holds R.id.img_edit for the message.
            id = R.id.img_edit;
            ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
            if (imgEdit == null) {
                break missingId;
            }

            id = R.id.rl_bottom;
            RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) {
                break missingId;
            }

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

            // The root is cast to LinearLayout, so a layout whose root is another type fails here
            // with ClassCastException.
            return new ActivityDeviceFamilyPhoneEditBinding((LinearLayout) rootView, btnCancle, btnOk,
                    edMsgcode, edPhone2, imgEdit, rlBottom, tvCode, tvPhone1);
        }
        // Reached only through a break; the numeric id is turned into its resource name so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException carrying the name of the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
