/*
 * Holds direct references to the views of R.layout.fragment_moni: a SmartRefreshLayout, a
 * RecyclerView and two TextViews under a RelativeLayout root. Both inflate overloads end in bind,
 * and bind can also be called on an already inflated view. bind looks up each child by id in a
 * fixed order and throws a NullPointerException naming the first id it cannot find, so a returned
 * binding has every field set.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@SuppressWarnings("all")
public final class FragmentMoniBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvOralMoni;

    @NonNull
    public final TextView tvEmptyHint;

    @NonNull
    public final TextView tvLoadMore;

    private FragmentMoniBinding(@NonNull RelativeLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvOralMoni,
            @NonNull TextView tvEmptyHint, @NonNull TextView tvLoadMore) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rvOralMoni = rvOralMoni;
        this.tvEmptyHint = tvEmptyHint;
        this.tvLoadMore = tvLoadMore;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMoniBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMoniBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, even when attaching is wanted, so bind always
        // receives the layout root rather than the parent; parent still supplies the root's layout
        // params. With attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_moni, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMoniBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported.
        int id;
        // The labeled block lets any failed lookup break out with id still holding that view's id;
        // if rv_oral_moni is absent, the message names rv_oral_moni and the two TextViews are
        // never searched for.
        missingId: {
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_oral_moni;
            RecyclerView rvOralMoni = ViewBindings.findChildViewById(rootView, id);
            if (rvOralMoni == null) {
                break missingId;
            }

            id = R.id.tv_empty_hint;
            TextView tvEmptyHint = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyHint == null) {
                break missingId;
            }

            id = R.id.tv_load_more;
            TextView tvLoadMore = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadMore == null) {
                break missingId;
            }

            // The layout's top element must be a RelativeLayout, or this cast throws
            // ClassCastException.
            return new FragmentMoniBinding((RelativeLayout) rootView, refreshLayout, rvOralMoni,
                    tvEmptyHint, tvLoadMore);
        }
        // getResourceName turns the int id into its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
