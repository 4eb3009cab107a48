/*
 * Binds the views of the composition report screen into the fields of a CompositionReportActivity
 * and wires two text views to its onClick handler, using ButterKnife helpers. The constructor
 * looks up every view by id under a root view and assigns it to the matching field. unbind later
 * nulls those same fields and detaches the two listeners. The binding must be built after the
 * activity's layout is set, because every lookup is required. unbind may run only once, since it
 * throws when the target is already cleared.
 */
package com.welsavel.android.youdao;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class CompositionReportActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private CompositionReportActivity target;
    /**
     * Kept only so unbind can remove the click listener from this view; the activity's own field
     * for it is nulled separately.
     */
    private View tvExchangView;
    private View tvSeePicView;

    /**
     * Uses the window's decor view as the search root, so each id below is resolved anywhere in
     * the activity's view tree.
     */
    public CompositionReportActivity_ViewBinding(CompositionReportActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public CompositionReportActivity_ViewBinding(final CompositionReportActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType throws when the id is absent or the view has another type,
        // and the quoted text names the field in that error.
        target.tv_graden = Utils.findRequiredViewAsType(source, R.id.tv_graden, "field 'tv_graden'", TextView.class);
        target.tv_totalscore = Utils.findRequiredViewAsType(source, R.id.tv_totalscore, "field 'tv_totalscore'", TextView.class);
        target.tv_fullscore = Utils.findRequiredViewAsType(source, R.id.tv_fullscore, "field 'tv_fullscore'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_essayAdvice = Utils.findRequiredViewAsType(source, R.id.tv_essayAdvice, "field 'tv_essayAdvice'", TextView.class);
        target.tv_wordScore = Utils.findRequiredViewAsType(source, R.id.tv_wordScore, "field 'tv_wordScore'", TextView.class);
        target.tv_structureScore = Utils.findRequiredViewAsType(source, R.id.tv_structureScore, "field 'tv_structureScore'", TextView.class);
        target.tv_grammarScore = Utils.findRequiredViewAsType(source, R.id.tv_grammarScore, "field 'tv_grammarScore'", TextView.class);
        target.tv_topicScore = Utils.findRequiredViewAsType(source, R.id.tv_topicScore, "field 'tv_topicScore'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.img_report_bg = Utils.findRequiredViewAsType(source, R.id.img_report_bg, "field 'img_report_bg'", ImageView.class);
        target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
        target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
        target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
        target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
        target.img5 = Utils.findRequiredViewAsType(source, R.id.img5, "field 'img5'", ImageView.class);
        // Bound as a plain View, so no cast is applied.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        View view;
        // Found once as a raw View so the same instance can be cast into the field, remembered for
        // unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_exchang, "field 'tv_exchang' and method 'onClick'");
        target.tv_exchang = Utils.castView(view, R.id.tv_exchang, "field 'tv_exchang'", TextView.class);
        tvExchangView = view;
        // The debouncing listener forwards a click to the activity's shared onClick, which has to
        // tell the two clickable views apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_see_pic, "field 'tv_see_pic' and method 'onClick'");
        target.tv_see_pic = Utils.castView(view, R.id.tv_see_pic, "field 'tv_see_pic'", TextView.class);
        tvSeePicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.img_right = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'img_right'", ImageView.class);
    }

    @Override
    public void unbind() {
        CompositionReportActivity target = this.target;
        // A second unbind call is rejected with an exception rather than silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_graden = null;
        target.tv_totalscore = null;
        target.tv_fullscore = null;
        target.tv_content = null;
        target.tv_essayAdvice = null;
        target.tv_wordScore = null;
        target.tv_structureScore = null;
        target.tv_grammarScore = null;
        target.tv_topicScore = null;
        target.recyclerView = null;
        target.img_report_bg = null;
        target.img1 = null;
        target.img2 = null;
        target.img3 = null;
        target.img4 = null;
        target.img5 = null;
        target.view = null;
        target.tv_exchang = null;
        target.tv_see_pic = null;
        target.img_right = null;

        // The listeners are removed as well, because the anonymous handlers capture the activity
        // and would otherwise keep it reachable from the views.
        tvExchangView.setOnClickListener(null);
        tvExchangView = null;
        tvSeePicView.setOnClickListener(null);
        tvSeePicView = null;
    }
}
