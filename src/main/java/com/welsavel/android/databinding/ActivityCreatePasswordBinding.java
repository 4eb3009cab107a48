/*
 * Gives the create-password screen typed access to its two password fields, two images, a hint
 * text, a confirm button and an inner LinearLayout, all under a ScrollView root. Both inflate
 * overloads defer to bind, which checks the seven ids in order. bind builds the binding only when
 * every one is found, and otherwise throws for the first missing id. The fields are final, so the
 * binding only reflects the tree it was built from.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

/**
 * Binding for {@code R.layout.activity_create_password}: ScrollView root with the
 * @+id/root LinearLayout, the password fields (@+id/et_password, @+id/et_confirm_password),
 * their show/hide toggles (@+id/iv_show_pwd1, @+id/iv_show_pwd2), tv_hint and the ok Button.
 */
public final class ActivityCreatePasswordBinding implements ViewBinding {

    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final EditText etConfirmPassword;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final ImageView ivShowPwd1;
    @NonNull
    public final ImageView ivShowPwd2;
    @NonNull
    public final Button ok;
    /**
     * Distinct from rootView: this is the LinearLayout with id root found inside the ScrollView,
     * while getRoot returns the ScrollView itself.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView tvHint;

    /**
     * etConfirmPassword and etPassword share a type, as do ivShowPwd1 and ivShowPwd2. A swapped
     * argument here or at bind's return compiles but binds the wrong view.
     */
    private ActivityCreatePasswordBinding(@NonNull ScrollView rootView,
            @NonNull EditText etConfirmPassword,
            @NonNull EditText etPassword,
            @NonNull ImageView ivShowPwd1,
            @NonNull ImageView ivShowPwd2,
            @NonNull Button ok,
            @NonNull LinearLayout root,
            @NonNull TextView tvHint) {
        this.rootView = rootView;
        this.etConfirmPassword = etConfirmPassword;
        this.etPassword = etPassword;
        this.ivShowPwd1 = ivShowPwd1;
        this.ivShowPwd2 = ivShowPwd2;
        this.ok = ok;
        this.root = root;
        this.tvHint = tvHint;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The local named root is the inflated ScrollView, not the root field. parent supplies
        // layout params only, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_create_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreatePasswordBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup and kept outside the block, so the exception can name
        // the view that failed.
        int id;
        ID_MISSING: {
            // Lookups run in this order, so a layout missing both password fields reports
            // et_confirm_password first.
            id = R.id.et_confirm_password;
            EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
            if (etConfirmPassword == null) {
                break ID_MISSING;
            }
            id = R.id.et_password;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break ID_MISSING;
            }
            id = R.id.iv_show_pwd1;
            ImageView ivShowPwd1 = ViewBindings.findChildViewById(rootView, id);
            if (ivShowPwd1 == null) {
                break ID_MISSING;
            }
            id = R.id.iv_show_pwd2;
            ImageView ivShowPwd2 = ViewBindings.findChildViewById(rootView, id);
            if (ivShowPwd2 == null) {
                break ID_MISSING;
            }
            id = R.id.ok;
            Button ok = ViewBindings.findChildViewById(rootView, id);
            if (ok == null) {
                break ID_MISSING;
            }
            // findChildViewById searches only below rootView. This id must therefore sit on a
            // descendant of the ScrollView, not on the ScrollView itself.
            id = R.id.root;
            LinearLayout root = ViewBindings.findChildViewById(rootView, id);
            if (root == null) {
                break ID_MISSING;
            }
            id = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break ID_MISSING;
            }
            return new ActivityCreatePasswordBinding((ScrollView) rootView, etConfirmPassword, etPassword,
                    ivShowPwd1, ivShowPwd2, ok, root, tvHint);
        }
        // The message gives the full resource name, e.g.
        // "com.welsavel.android:id/et_password".
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
