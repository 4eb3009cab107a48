/*
 * Binds DubbingStartActivity's views: the constructor finds each required view by id under source,
 * stores it in the activity's field, and gives btn, img_landscape and back debounced click
 * listeners that all call target.onClick. unbind undoes this by nulling the fields and removing
 * those listeners, and a second call throws.
 */
package com.welsavel.android.ui.discovery;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class DubbingStartActivity_ViewBinding implements Unbinder {

    private DubbingStartActivity target;
    /**
     * Clicked views are kept here so unbind can detach their listeners; img_landscape and back
     * have no activity field of their own.
     */
    private View btnView;
    private View landscapeView;
    private View backView;

    public DubbingStartActivity_ViewBinding(DubbingStartActivity target) {
        // Searches the window's decor view, so it must run after the activity's content view is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public DubbingStartActivity_ViewBinding(final DubbingStartActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and this description names the field and
        // method in that error; btn serves as both field and click target from one lookup.
        view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
        target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
        btnView = view;
        // DebouncingOnClickListener drops further clicks until it re-enables itself on a later
        // main-thread pass, so a fast double tap runs onClick once, for example opening
        // DubbingDetailActivity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_uploadname = Utils.findRequiredViewAsType(source, R.id.tv_uploadname, "field 'tv_uploadname'", TextView.class);
        target.rl_intro = Utils.findRequiredViewAsType(source, R.id.rl_intro, "field 'rl_intro'", RelativeLayout.class);
        target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
        target.progressTv = Utils.findRequiredViewAsType(source, R.id.progressTv, "field 'progressTv'", TextView.class);
        target.durationTv = Utils.findRequiredViewAsType(source, R.id.durationTv, "field 'durationTv'", TextView.class);
        target.progressSb = Utils.findRequiredViewAsType(source, R.id.progressSb, "field 'progressSb'", SeekBar.class);
        target.playPauseIv = Utils.findRequiredViewAsType(source, R.id.playPauseIv, "field 'playPauseIv'", ImageView.class);
        target.rl_video_content = Utils.findRequiredViewAsType(source, R.id.rl_video_content, "field 'rl_video_content'", RelativeLayout.class);
        target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
        target.fl_layout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'fl_layout'", FrameLayout.class);
        target.ll_addview1 = Utils.findRequiredViewAsType(source, R.id.ll_addview1, "field 'll_addview1'", LinearLayout.class);
        target.ll_addview2 = Utils.findRequiredViewAsType(source, R.id.ll_addview2, "field 'll_addview2'", LinearLayout.class);
        target.ll_addview3 = Utils.findRequiredViewAsType(source, R.id.ll_addview3, "field 'll_addview3'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.img_landscape, "method 'onClick'");
        landscapeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        DubbingStartActivity target = this.target;
        // Clearing target first makes any second unbind fail here rather than repeat the teardown.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.btn = null;
        target.tv_title = null;
        target.tv_uploadname = null;
        target.rl_intro = null;
        target.surfaceView = null;
        target.progressTv = null;
        target.durationTv = null;
        target.progressSb = null;
        target.playPauseIv = null;
        target.rl_video_content = null;
        target.rl_content = null;
        target.fl_layout = null;
        target.ll_addview1 = null;
        target.ll_addview2 = null;
        target.ll_addview3 = null;

        // The anonymous listeners reach the activity through target, so removing them lets these
        // views stop referencing it.
        btnView.setOnClickListener(null);
        btnView = null;
        landscapeView.setOnClickListener(null);
        landscapeView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
