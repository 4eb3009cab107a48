/*
 * Fills the fragment's annotated view fields by looking up each id in the source view. It also
 * connects tv_sort's clicks to the fragment's onClick through a DebouncingOnClickListener. unbind
 * undoes this once: it sets every bound field to null and removes the click listener, and a second
 * call throws because target is already cleared.
 */
package com.welsavel.android.ui.fragment.alumb;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentOralTestCategory_ViewBinding implements Unbinder {
    private FragmentOralTestCategory target;
    /**
     * Keeps the tv_sort view so unbind can remove its click listener after the fragment's fields
     * are cleared.
     */
    private View view2131300009;

    public FragmentOralTestCategory_ViewBinding(final FragmentOralTestCategory target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has the
        // wrong type, so layout changes must keep these ids.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.netscrollview = Utils.findRequiredViewAsType(source, R.id.netscrollview, "field 'netscrollview'", NestedScrollView.class);
        target.rl_sort = Utils.findRequiredViewAsType(source, R.id.rl_sort, "field 'rl_sort'", RelativeLayout.class);
        target.mp3Lv = Utils.findRequiredViewAsType(source, R.id.mp3_lv, "field 'mp3Lv'", RecyclerView.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tv_sort' and method 'onClick'");
        target.tv_sort = Utils.castView(view, R.id.tv_sort, "field 'tv_sort'", TextView.class);
        view2131300009 = view;
        // A DebouncingOnClickListener drops a click that follows too soon after the last one, so
        // onClick runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FragmentOralTestCategory target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any repeat unbind fail at the null check above.
        this.target = null;

        target.refreshLayout = null;
        target.netscrollview = null;
        target.rl_sort = null;
        target.mp3Lv = null;
        target.count = null;
        target.tv_sort = null;

        view2131300009.setOnClickListener(null);
        view2131300009 = null;
    }
}
