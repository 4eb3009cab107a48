/*
 * Binds the pop_getlocation_level layout, a LinearLayout root holding five TextViews, tvLevel1 to
 * tvLevel5. inflate builds the views and defers to bind. bind looks up tv_level1 through tv_level5
 * in ascending order and builds the binding only when all five are present; otherwise it throws
 * naming the lowest-numbered missing id.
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
 * 获取位置 弹窗
 */
public final class PopGetlocationLevelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The five level views are separate fields rather than an array, so code that picks one by
     * number has to map 1 to 5 onto these names itself.
     */
    @NonNull
    public final TextView tvLevel1;

    @NonNull
    public final TextView tvLevel2;

    @NonNull
    public final TextView tvLevel3;

    @NonNull
    public final TextView tvLevel4;

    @NonNull
    public final TextView tvLevel5;

    /**
     * All five parameters share the type TextView, so argument order here is what ties each view
     * to its level. bind passes them in ascending order.
     */
    private PopGetlocationLevelBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLevel1,
            @NonNull TextView tvLevel2, @NonNull TextView tvLevel3, @NonNull TextView tvLevel4,
            @NonNull TextView tvLevel5) {
        this.rootView = rootView;
        this.tvLevel1 = tvLevel1;
        this.tvLevel2 = tvLevel2;
        this.tvLevel3 = tvLevel3;
        this.tvLevel4 = tvLevel4;
        this.tvLevel5 = tvLevel5;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopGetlocationLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopGetlocationLevelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent but attaching later keeps the layout params from parent while returning
        // the inflated root to bind. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.pop_getlocation_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopGetlocationLevelBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.tv_level1;
            TextView tvLevel1 = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel1 == null) {
                break missingId;
            }

            id = R.id.tv_level2;
            TextView tvLevel2 = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel2 == null) {
                break missingId;
            }

            id = R.id.tv_level3;
            TextView tvLevel3 = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel3 == null) {
                break missingId;
            }

            id = R.id.tv_level4;
            TextView tvLevel4 = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel4 == null) {
                break missingId;
            }

            // Reaching this lookup means levels 1 to 4 were found. If tv_level5 is also found the
            // block returns; otherwise the break carries R.id.tv_level5 to the message.
            id = R.id.tv_level5;
            TextView tvLevel5 = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel5 == null) {
                break missingId;
            }

            return new PopGetlocationLevelBinding((LinearLayout) rootView, tvLevel1, tvLevel2,
                    tvLevel3, tvLevel4, tvLevel5);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
