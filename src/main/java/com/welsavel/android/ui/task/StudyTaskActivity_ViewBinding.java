/*
 * Binds the tab layout and pager fields of a StudyTaskActivity and sends clicks on the back view
 * to onViewClicked. unbind reverses both steps, and it may be called only once after construction.
 */
package com.welsavel.android.ui.task;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.google.android.material.tabs.TabLayout;

public class StudyTaskActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call sees null and throws.
     */
    private StudyTaskActivity target;

    /**
     * The back view has no field on the activity, so this reference is the only way unbind can
     * reach it to detach its listener.
     */
    private View view7f090131;

    public StudyTaskActivity_ViewBinding(StudyTaskActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StudyTaskActivity_ViewBinding(final StudyTaskActivity target, View source) {
        this.target = target;

        View view;
        target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        // Looked up only for its click, so the description names just the method for the
        // missing-view error.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view7f090131 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onViewClicked takes no argument, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        StudyTaskActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.top = null;
        target.viewpager = null;

        // Clearing the listener frees the captured target from the view.
        view7f090131.setOnClickListener(null);
        view7f090131 = null;
    }
}
