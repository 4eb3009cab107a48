/*
 * Binds RecommendCatagoryActivity's refresh layout and its two lists by view id, and nulls those
 * fields again in unbind. Unbind may run only once per binding instance.
 */
package com.welsavel.android.ui.category;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommendCatagoryActivity_ViewBinding implements Unbinder {
    private RecommendCatagoryActivity target;

    public RecommendCatagoryActivity_ViewBinding(RecommendCatagoryActivity target) {
        // Looks the views up under the window's decor view, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public RecommendCatagoryActivity_ViewBinding(RecommendCatagoryActivity target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyview_title = Utils.findRequiredViewAsType(source, R.id.recyview_title, "field 'recyview_title'", RecyclerView.class);
        // The content list with id recyview_content is stored in the field named rvList.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.recyview_content, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RecommendCatagoryActivity target = this.target;
        // Clearing target first makes a repeat unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyview_title = null;
        target.rvList = null;
    }
}
