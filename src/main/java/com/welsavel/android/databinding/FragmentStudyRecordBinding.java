/*
 * Binds R.layout.fragment_study_record, a LinearLayout root holding one RecyclerView exposed as
 * rvStudyRecord. inflate creates the tree and hands it to bind, which finds the RecyclerView by id
 * or throws a NullPointerException naming rv_study_record.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

@SuppressWarnings("all")
public final class FragmentStudyRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvStudyRecord;

    private FragmentStudyRecordBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvStudyRecord) {
        this.rootView = rootView;
        this.rvStudyRecord = rvStudyRecord;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStudyRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStudyRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root; attaching, if
        // asked, is done by addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_study_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStudyRecordBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported.
        int id;
        missingId: {
            // With a single lookup, the code after the block is reached only when rv_study_record
            // is absent under rootView.
            id = R.id.rv_study_record;
            RecyclerView rvStudyRecord = ViewBindings.findChildViewById(rootView, id);
            if (rvStudyRecord == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayout.
            return new FragmentStudyRecordBinding((LinearLayout) rootView, rvStudyRecord
                    );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
