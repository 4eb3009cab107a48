/*
 * Finds the views of a CompositionActivity under a root view, stores them in the activity's
 * fields, and sends clicks on four of them to the activity's single onClick. The constructor must
 * run after the activity's layout exists, since each lookup requires its view. unbind reverses the
 * binding: it clears the fields, removes the listeners, and may be called only once per binding.
 */
package com.welsavel.android.youdao;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class CompositionActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, so a null value means this binding has already been cleared.
     */
    private CompositionActivity target;
    /**
     * The four clickable views are kept here only so that unbind can remove their listeners.
     * rlCaremView has no matching field on the activity.
     */
    private View rlInputView;
    private View tvChooseGradeView;
    private View tvIntroView;
    private View rlCaremView;


    public CompositionActivity_ViewBinding(CompositionActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CompositionActivity_ViewBinding(final CompositionActivity target, View source) {

        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string is used in that
        // error message.
        view = Utils.findRequiredView(source, R.id.rl_input, "field 'rl_input' and method 'onClick'");
        target.rl_input = Utils.castView(view, R.id.rl_input, "field 'rl_input'", RelativeLayout.class);

        rlInputView = view;
        // All four click targets share the activity's onClick, which must tell them apart by view
        // id.
        rlInputView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rl_choose_grade = Utils.findRequiredViewAsType(source, R.id.rl_choose_grade, "field 'rl_choose_grade'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_choose_grade, "field 'tv_choose_grade' and method 'onClick'");
        target.tv_choose_grade = Utils.castView(view, R.id.tv_choose_grade, "field 'tv_choose_grade'", TextView.class);

        tvChooseGradeView = view;
        tvChooseGradeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_intro, "field 'tv_intro' and method 'onClick'");
        target.tv_intro = Utils.castView(view, R.id.tv_intro, "field 'tv_intro'", TextView.class);

        tvIntroView = view;
        tvIntroView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This view is bound only for its click listener. It is never assigned to the activity.
        view = Utils.findRequiredView(source, R.id.rl_caream, "method 'onClick'");

        rlCaremView = view;
        rlCaremView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }


    @Override
    public void unbind() {

        CompositionActivity target = this.target;
        // A second call to unbind fails here instead of clearing things twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rl_input = null;
        target.rl_choose_grade = null;
        target.recyclerView = null;
        target.tv_choose_grade = null;
        target.ll_bg = null;
        target.tv_intro = null;

        // Removing the listeners drops the anonymous classes' references to the activity held by
        // the views.
        rlInputView.setOnClickListener(null);
        rlInputView = null;
        tvChooseGradeView.setOnClickListener(null);
        tvChooseGradeView = null;
        tvIntroView.setOnClickListener(null);
        tvIntroView = null;
        rlCaremView.setOnClickListener(null);
        rlCaremView = null;
    }

}
