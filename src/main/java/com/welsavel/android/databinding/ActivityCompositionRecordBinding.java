/*
 * Wraps the composition-record screen's view tree so callers reach its list and its
 * pull-to-refresh view as typed fields instead of repeated lookups. Callers either inflate the
 * layout through one of the inflate methods or hand an existing tree to bind. Both paths end in
 * bind, which resolves every required child once and stores it in a final field. A binding is only
 * built when all lookups succeed, so its fields are never null.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for {@code R.layout.activity_composition_record}: RelativeLayout root with a
 * RecyclerView (@+id/recyclerView) and a SmartRefreshLayout (@+id/refreshLayout).
 */
public final class ActivityCompositionRecordBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private ActivityCompositionRecordBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCompositionRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCompositionRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params from it, but attaching is
        // always left to the next step. With attachToParent true the parent must therefore be
        // non-null.
        View root = inflater.inflate(R.layout.activity_composition_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCompositionRecordBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last id tried, so after a break it names the first missing view. For
        // example, if recyclerView is found but refreshLayout is absent, the message reports
        // refreshLayout.
        ID_MISSING: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break ID_MISSING;
            }
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break ID_MISSING;
            }
            return new ActivityCompositionRecordBinding((RelativeLayout) rootView, recyclerView, refreshLayout);
        }
        // The name comes back as package:type/entry, e.g.
        // "com.welsavel.android:id/refreshLayout".
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
