/*
 * Connects StudyRecordActivity's three view fields to their views by id, and clears them again.
 * The one-argument constructor searches the activity's decor view. findRequiredViewAsType fails
 * when an id is missing or has the wrong type, and the quoted field name identifies it in that
 * error.
 */
package com.welsavel.android.ui.discovery;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudyRecordActivity_ViewBinding implements Unbinder {
    private StudyRecordActivity target;

    public StudyRecordActivity_ViewBinding(StudyRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StudyRecordActivity_ViewBinding(StudyRecordActivity target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back_black, "field 'img_back'", ImageView.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Copying target and nulling the field makes a second unbind throw instead of clearing the
        // fields again.
        StudyRecordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.refreshLayout = null;
        target.img_back = null;
        target.recycler_view = null;
    }
}
