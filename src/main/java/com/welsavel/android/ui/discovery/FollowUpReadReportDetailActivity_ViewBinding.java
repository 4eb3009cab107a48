/*
 * Butter Knife binding that looks up the activity's five views by id and assigns them to its
 * fields, then clears those fields on unbind. The one-argument constructor binds against the
 * window's decor view.
 */
package com.welsavel.android.ui.discovery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class FollowUpReadReportDetailActivity_ViewBinding implements Unbinder {
    private FollowUpReadReportDetailActivity target;

    public FollowUpReadReportDetailActivity_ViewBinding(FollowUpReadReportDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: a missing view, or a view of another type, fails with an error
     * naming the field.
     */
    public FollowUpReadReportDetailActivity_ViewBinding(FollowUpReadReportDetailActivity target, View source) {
        this.target = target;

        target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
        target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
        target.img_level = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'img_level'", ImageView.class);
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'll_loading'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FollowUpReadReportDetailActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_score = null;
        target.recyview = null;
        target.img_level = null;
        target.tv_tips = null;
        target.ll_loading = null;
    }
}
