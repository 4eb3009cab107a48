/*
 * Binds the contacts screen's tree to one typed field, its bottom LinearLayout, under a
 * RelativeLayout root. Inflation and external trees both go through bind, which does a single
 * lookup and throws if the view is absent.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

/**
 * View binding for {@code activity_contacts.xml}: RelativeLayout root with the
 * bottom LinearLayout (@+id/ll_bottom).
 */
public final class ActivityContactsBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llBottom;

    private ActivityContactsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llBottom) {
        this.rootView = rootView;
        this.llBottom = llBottom;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the layout params here, and attaching is done separately. With
        // attachToParent true the parent must therefore be non-null.
        View root = inflater.inflate(R.layout.activity_contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContactsBinding bind(@NonNull View rootView) {
        // With only one required view the check needs no labeled block. id is kept in a local so
        // the message can name it as its full resource name, for example ending in id/ll_bottom.
        int id = R.id.ll_bottom;
        LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
        if (llBottom == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityContactsBinding((RelativeLayout) rootView, llBottom);
    }
}
