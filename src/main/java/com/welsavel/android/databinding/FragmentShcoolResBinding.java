/*
 * Binds R.layout.fragment_shcool_res, a LinearLayout root with eleven child views: three
 * RecyclerViews, two ImageViews, two LinearLayouts, a SmartRefreshLayout and three TextViews.
 * Either inflate overload inflates the layout and calls bind. bind resolves the eleven ids one by
 * one, in the order their fields are declared, and throws a NullPointerException for the first one
 * that is missing. The constructor only stores references, so bindings come only from bind or
 * inflate and hold every view non-null.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@SuppressWarnings("all")
public final class FragmentShcoolResBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView categoryTypeList;

    @NonNull
    public final ImageView imgBackWhite;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final LinearLayout llBg;

    @NonNull
    public final LinearLayout llCategoryItem;

    @NonNull
    public final RecyclerView recyviewTypetitle;

    @NonNull
    public final SmartRefreshLayout refreshLayoutSchoolType;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvCenter;

    @NonNull
    public final TextView tvSchoolname;

    @NonNull
    public final TextView tvUpload;

    /**
     * The private constructor only assigns; all checks happen in bind before it is called, which
     * is why every field can be marked NonNull.
     */
    private FragmentShcoolResBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView categoryTypeList, @NonNull ImageView imgBackWhite,
            @NonNull ImageView imgLogo, @NonNull LinearLayout llBg,
            @NonNull LinearLayout llCategoryItem, @NonNull RecyclerView recyviewTypetitle,
            @NonNull SmartRefreshLayout refreshLayoutSchoolType, @NonNull RecyclerView rvList,
            @NonNull TextView tvCenter, @NonNull TextView tvSchoolname, @NonNull TextView tvUpload) {
        this.rootView = rootView;
        this.categoryTypeList = categoryTypeList;
        this.imgBackWhite = imgBackWhite;
        this.imgLogo = imgLogo;
        this.llBg = llBg;
        this.llCategoryItem = llCategoryItem;
        this.recyviewTypetitle = recyviewTypetitle;
        this.refreshLayoutSchoolType = refreshLayoutSchoolType;
        this.rvList = rvList;
        this.tvCenter = tvCenter;
        this.tvSchoolname = tvSchoolname;
        this.tvUpload = tvUpload;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShcoolResBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no parent, no layout params from a
        // container, not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShcoolResBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; when attachToParent is true, addView attaches the
        // root, and a null parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_shcool_res, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShcoolResBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported.
        int id;
        // Lookups run in a fixed order and stop at the first failure; if img_logo is missing, id
        // still holds R.id.img_logo, the message names it, and the eight later ids are not
        // searched.
        missingId: {
            id = R.id.categoryType_list;
            // The local's declared type picks the generic result type, so a view found under this
            // id that is not a RecyclerView throws ClassCastException instead of breaking out.
            RecyclerView categoryTypeList = ViewBindings.findChildViewById(rootView, id);
            if (categoryTypeList == null) {
                break missingId;
            }

            id = R.id.img_back_white;
            ImageView imgBackWhite = ViewBindings.findChildViewById(rootView, id);
            if (imgBackWhite == null) {
                break missingId;
            }

            id = R.id.img_logo;
            ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.ll_bg;
            LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
            if (llBg == null) {
                break missingId;
            }

            id = R.id.ll_category_item;
            LinearLayout llCategoryItem = ViewBindings.findChildViewById(rootView, id);
            if (llCategoryItem == null) {
                break missingId;
            }

            id = R.id.recyview_typetitle;
            RecyclerView recyviewTypetitle = ViewBindings.findChildViewById(rootView, id);
            if (recyviewTypetitle == null) {
                break missingId;
            }

            id = R.id.refreshLayout_school_type;
            SmartRefreshLayout refreshLayoutSchoolType = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayoutSchoolType == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            // tv_center is also looked up by FragmentStudentListBinding; each binding searches
            // only under its own rootView, so sharing an id across layouts does not mix their
            // views.
            id = R.id.tv_center;
            TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
            if (tvCenter == null) {
                break missingId;
            }

            id = R.id.tv_schoolname;
            TextView tvSchoolname = ViewBindings.findChildViewById(rootView, id);
            if (tvSchoolname == null) {
                break missingId;
            }

            id = R.id.tv_upload;
            TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
            if (tvUpload == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order; the root cast requires the
            // layout's top element to be a LinearLayout.
            return new FragmentShcoolResBinding((LinearLayout) rootView, categoryTypeList,
                    imgBackWhite, imgLogo, llBg, llCategoryItem, recyviewTypetitle,
                    refreshLayoutSchoolType, rvList, tvCenter, tvSchoolname, tvUpload);
        }
        // getResourceName resolves the stored int into the package:id/name string used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
