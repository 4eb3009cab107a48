/*
 * Binds the views of AssignSelectStudentActivity's layout to its fields and sends clicks on the
 * back, OK, select-all and class-name views to the activity's onViewClicked. The constructor looks
 * up each view by resource ID and keeps the clickable ones in fields so unbind can later detach
 * their listeners. unbind clears every bound field and listener and may run only once.
 */
package com.welsavel.android.ui.teacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class AssignSelectStudentActivity_ViewBinding implements Unbinder {
    private AssignSelectStudentActivity target;

    /**
     * Each view7f field keeps a clickable view so unbind can remove its listener after the
     * activity's fields are cleared.
     */
    private View view7f090108;

    private View view7f090d97;

    private View view7f090b40;

    private View view7f0909a2;

    @UiThread
    public AssignSelectStudentActivity_ViewBinding(AssignSelectStudentActivity target) {
        // Uses the window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AssignSelectStudentActivity_ViewBinding(final AssignSelectStudentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the ID is absent from the layout; the text names the field
        // and method for that error.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view7f090108 = view;
        // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
        // triggers onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        view7f090d97 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_all, "field 'selectAll' and method 'onViewClicked'");
        target.selectAll = Utils.castView(view, R.id.select_all, "field 'selectAll'", ImageView.class);
        view7f090b40 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bottomMenu = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'bottomMenu'", LinearLayout.class);
        // Bound as a plain View, so no cast is applied.
        target.divier = Utils.findRequiredView(source, R.id.divier, "field 'divier'");
        target.dataList = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'dataList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.pnl_classname, "field 'pnlClassname' and method 'onViewClicked'");
        target.pnlClassname = Utils.castView(view, R.id.pnl_classname, "field 'pnlClassname'", LinearLayout.class);
        view7f0909a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvClassname = Utils.findRequiredViewAsType(source, R.id.tv_classname, "field 'tvClassname'", TextView.class);
    }

    @Override
    @CallSuper

    public void unbind() {
        AssignSelectStudentActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.tvOk = null;
        target.selectAll = null;
        target.bottomMenu = null;
        target.divier = null;
        target.dataList = null;
        target.pnlClassname = null;
        target.tvClassname = null;

        // Listeners are removed so the views no longer hold the activity through the click
        // handlers.
        view7f090108.setOnClickListener(null);

        view7f090108 = null;
        view7f090d97.setOnClickListener(null);
        view7f090d97 = null;
        view7f090b40.setOnClickListener(null);
        view7f090b40 = null;
        view7f0909a2.setOnClickListener(null);
        view7f0909a2 = null;
    }
}
