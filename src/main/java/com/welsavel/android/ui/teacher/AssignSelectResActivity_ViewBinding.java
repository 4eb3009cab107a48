/*
 * Binds the five view fields of an AssignSelectResActivity and sends clicks on back, tv_go_next
 * and select_all to its onViewClicked, which tells them apart by the id of the view passed in.
 * unbind clears the fields and detaches the three listeners, and it may be called only once.
 */
package com.welsavel.android.ui.teacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class AssignSelectResActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind to mark the bindings as cleared.
     */
    private AssignSelectResActivity target;

    /**
     * One field per clickable view, kept only so unbind can remove its listener.
     */
    private View view7f090131;
    private View view7f090e12;
    private View view7f090bab;

    public AssignSelectResActivity_ViewBinding(AssignSelectResActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AssignSelectResActivity_ViewBinding(final AssignSelectResActivity target, View source) {
        this.target = target;

        View view;
        // A missing view or a wrong type throws at bind time, with this text naming the field and
        // the handler.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view7f090131 = view;
        // The clicked view is passed on because onViewClicked switches on its id. The debouncing
        // base class drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_go_next, "field 'tvGoNext' and method 'onViewClicked'");
        target.tvGoNext = Utils.castView(view, R.id.tv_go_next, "field 'tvGoNext'", TextView.class);
        view7f090e12 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_all, "field 'selectAll' and method 'onViewClicked'");
        target.selectAll = Utils.castView(view, R.id.select_all, "field 'selectAll'", ImageView.class);
        view7f090bab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // dataList gets no listener here. Row taps are handled by the touch listener the activity
        // adds.
        target.dataList = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'dataList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AssignSelectResActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Because target is cleared first, a repeated unbind throws above instead of reaching the
        // views that were already nulled.
        this.target = null;

        target.back = null;
        target.title = null;
        target.tvGoNext = null;
        target.selectAll = null;
        target.dataList = null;

        // The listeners are removed because each one captures the activity.
        view7f090131.setOnClickListener(null);
        view7f090131 = null;
        view7f090e12.setOnClickListener(null);
        view7f090e12 = null;
        view7f090bab.setOnClickListener(null);
        view7f090bab = null;
    }
}
