/*
 * Binds the pop_followupread_card_history layout, whose LinearLayout root holds a single
 * RecyclerView named recyview. bind looks it up below the root and throws if it is absent, so code
 * holding a binding can use recyview without a null check.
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

public final class PopFollowupreadCardHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyview;

    private PopFollowupreadCardHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyview) {
        this.rootView = rootView;
        this.recyview = recyview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopFollowupreadCardHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopFollowupreadCardHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. With attachToParent true it must be non-null, since
        // addView is called on it.
        View root = inflater.inflate(R.layout.pop_followupread_card_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopFollowupreadCardHistoryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // With only one required child, the labeled block has a single exit. The break reaches the
        // error path with id still set to R.id.recyview, whose resource name goes into the
        // message.
        missingId: {
            id = R.id.recyview;
            RecyclerView recyview = ViewBindings.findChildViewById(rootView, id);
            if (recyview == null) {
                break missingId;
            }

            return new PopFollowupreadCardHistoryBinding((LinearLayout) rootView, recyview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
