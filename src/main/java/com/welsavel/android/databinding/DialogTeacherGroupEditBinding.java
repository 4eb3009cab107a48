/*
 * Binds the dialog_teacher_group_edit layout: a LinearLayout root holding an EditText, a Button,
 * an ImageView, a nested LinearLayout, a NumberPicker and three TextViews. inflate builds the tree
 * and passes the root to bind, which resolves all eight ids and stores them in public final
 * fields. The binding reads or configures nothing; text, picker range and click handling are all
 * left to the caller.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogTeacherGroupEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final EditText etGroupName;
    
    @NonNull
    public final TextView tvTitle;
    
    @NonNull
    public final ImageView ivClose;
    
    @NonNull
    public final Button btnConfirm;
    
    @NonNull
    public final TextView tvClassLabel;
    
    @NonNull
    public final TextView tvClassValue;
    
    @NonNull
    public final LinearLayout llClassPicker;
    
    /**
     * The binding sets no minimum, maximum or displayed values on this picker; those come from the
     * layout or from the caller.
     */
    @NonNull
    public final NumberPicker npClass;

    /**
     * Parameters follow the alphabetical order of the id names, matching bind's lookup order but
     * not the field declaration order; bind passes them positionally, and the three TextView
     * parameters could be swapped without a compile error.
     */
    private DialogTeacherGroupEditBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
            @NonNull EditText etGroupName, @NonNull ImageView ivClose,
            @NonNull LinearLayout llClassPicker, @NonNull NumberPicker npClass,
            @NonNull TextView tvClassLabel, @NonNull TextView tvClassValue,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.etGroupName = etGroupName;
        this.ivClose = ivClose;
        this.llClassPicker = llClassPicker;
        this.npClass = npClass;
        this.tvClassLabel = tvClassLabel;
        this.tvClassValue = tvClassValue;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTeacherGroupEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTeacherGroupEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; when attachToParent is true, parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(com.welsavel.android.R.layout.dialog_teacher_group_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTeacherGroupEditBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks to the shared throw with id still holding the id just tried;
        // for example, if np_class is missing, the five views already found are dropped and the
        // message names np_class.
        missingId: {
            id = com.welsavel.android.R.id.btn_confirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = com.welsavel.android.R.id.et_group_name;
            EditText etGroupName = ViewBindings.findChildViewById(rootView, id);
            if (etGroupName == null) {
                break missingId;
            }

            id = com.welsavel.android.R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = com.welsavel.android.R.id.ll_class_picker;
            LinearLayout llClassPicker = ViewBindings.findChildViewById(rootView, id);
            if (llClassPicker == null) {
                break missingId;
            }

            id = com.welsavel.android.R.id.np_class;
            // A view with id np_class that is not a NumberPicker makes this assignment throw
            // ClassCastException instead of reaching the missing-id path.
            NumberPicker npClass = ViewBindings.findChildViewById(rootView, id);
            if (npClass == null) {
                break missingId;
            }

            id = com.welsavel.android.R.id.tv_class_label;
            TextView tvClassLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvClassLabel == null) {
                break missingId;
            }

            id = com.welsavel.android.R.id.tv_class_value;
            TextView tvClassValue = ViewBindings.findChildViewById(rootView, id);
            if (tvClassValue == null) {
                break missingId;
            }

            id = com.welsavel.android.R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Runs only after all eight lookups succeeded; the cast requires the inflated root to
            // be a LinearLayout.
            return new DialogTeacherGroupEditBinding((LinearLayout) rootView, btnConfirm, etGroupName,
                    ivClose, llClassPicker, npClass, tvClassLabel, tvClassValue, tvTitle);
        }
        // getResourceName gives the package:type/entry form of the id, for example
        // com.welsavel.android:id/tv_title, so the message names the layout id and not a raw
        // number.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
