/*
 * Binds the school-share screen's views into CategorySchoolShareActivity's fields and routes
 * clicks on the category item to the activity's onClick handler. The constructor looks up each
 * view by id under a root view, and unbind later nulls those fields and detaches the click
 * listener. Unbind may run only once per binding instance.
 */
package com.welsavel.android.ui.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CategorySchoolShareActivity_ViewBinding implements Unbinder {
    private CategorySchoolShareActivity target;

    /**
     * Keeps the clickable category item view so that unbind can remove its listener after the
     * activity's field has been cleared.
     */
    private View categoryItemView;

    public CategorySchoolShareActivity_ViewBinding(CategorySchoolShareActivity target) {
        // Uses the window's decor view as the lookup root, so every id must be somewhere in the
        // activity's inflated content.
        this(target, target.getWindow().getDecorView());
    }

    public CategorySchoolShareActivity_ViewBinding(final CategorySchoolShareActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error message.
        target.refreshLayoutSchoolType = Utils.findRequiredViewAsType(source, R.id.refreshLayout_school_type, "field 'refreshLayoutSchoolType'", SmartRefreshLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.recyview_typetitle = Utils.findRequiredViewAsType(source, R.id.recyview_typetitle, "field 'recyview_typetitle'", RecyclerView.class);
        target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back_white, "field 'img_back'", ImageView.class);
        target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
        target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
        target.tv_schoolname = Utils.findRequiredViewAsType(source, R.id.tv_schoolname, "field 'tv_schoolname'", TextView.class);
        target.img_search = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'img_search'", ImageView.class);
        View view;
        // The item is looked up as a plain View first, so the same reference can be cast for the
        // field and kept for the listener.
        view = Utils.findRequiredView(source, R.id.ll_category_item, "field 'll_category_item' and method 'onClick'");
        target.ll_category_item = Utils.castView(view, R.id.ll_category_item, "field 'll_category_item'", LinearLayout.class);
        categoryItemView = view;
        // The debouncing listener drops rapid repeat clicks, so onClick is not run again for a
        // quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.categoryType_list = Utils.findRequiredViewAsType(source, R.id.categoryType_list, "field 'categoryType_list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CategorySchoolShareActivity target = this.target;
        // Clearing target first makes a second unbind call fail here instead of nulling fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayoutSchoolType = null;
        target.rvList = null;
        target.recyview_typetitle = null;
        target.img_back = null;
        target.img_logo = null;
        target.ll_bg = null;
        target.tv_schoolname = null;
        target.img_search = null;
        target.ll_category_item = null;
        target.categoryType_list = null;

        // Detaches the listener so the anonymous class, which holds the activity, is no longer
        // reachable from the view.
        categoryItemView.setOnClickListener(null);
        categoryItemView = null;
    }
}
