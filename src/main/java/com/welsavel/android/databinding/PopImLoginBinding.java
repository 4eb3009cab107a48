/*
 * Binds the pop_im_login layout, a LinearLayout root containing tvExit, tvLogin and tvTips. Both
 * inflate overloads end in bind. bind resolves the three TextViews by id in that order and either
 * returns a binding with all of them set or throws with the resource name of the first one
 * missing.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

/**
 * 未登录IM弹框
 */
public final class PopImLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvExit;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvTips;

    private PopImLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView tvExit,
            @NonNull TextView tvLogin, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.tvExit = tvExit;
        this.tvLogin = tvLogin;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopImLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopImLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added afterwards so bind can cast the returned root to
        // LinearLayout. With attachToParent true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.pop_im_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopImLoginBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The checks run exit, login, tips. A layout lacking both tv_login and tv_tips reports
        // only tv_login, since the break skips the tv_tips lookup.
        missingId: {
            id = R.id.tv_exit;
            TextView tvExit = ViewBindings.findChildViewById(rootView, id);
            if (tvExit == null) {
                break missingId;
            }

            id = R.id.tv_login;
            TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            return new PopImLoginBinding((LinearLayout) rootView, tvExit, tvLogin, tvTips);
        }
        // id here is whatever the last failed lookup set. Converting it to a name before throwing
        // keeps the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
