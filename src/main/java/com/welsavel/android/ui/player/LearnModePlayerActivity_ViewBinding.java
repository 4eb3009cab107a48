/*
 * Binds the views of the LearnModePlayerActivity layout to the activity's fields and routes clicks
 * on its controls to the activity's onClick method. The constructor looks up each view by id in
 * the source view, casts it to the field's type and installs click listeners, keeping every
 * clickable view in a private field. unbind reverses this: it clears the activity's fields,
 * removes the listeners and can be called only once. Creating the binding after the layout is set
 * and calling unbind before the activity goes away keeps the views and the activity from being
 * held past their lifetime.
 */
package com.welsavel.android.ui.player;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class LearnModePlayerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private LearnModePlayerActivity target;

  /**
   * These fields keep every view that received a click listener, including ones the activity has
   * no field for, so unbind can remove the listeners.
   */
  private View backIvView;
  private View setSpeedView;
  private View modeSetView;
  private View sameTimeView;
  private View leadReadView;
  private View readLoopView;
  private View imgBefore15View;
  private View imgNext15View;

  /**
   * Uses the window's decor view as the root for the lookups, so the layout must already be set on
   * the activity.
   */
  public LearnModePlayerActivity_ViewBinding(LearnModePlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id makes the lookup throw, and the description string names
   * the field or method in that error.
   */
  public LearnModePlayerActivity_ViewBinding(final LearnModePlayerActivity target, View source) {
    this.target = target;

    View view;
    // The back button is both stored on the activity and wired to onClick, so it is fetched once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.backIv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.backIv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, then passes
    // the clicked view to onClick, which tells controls apart by the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only assigned to fields; they get no listener here.
    target.titleIv = Utils.findRequiredViewAsType(source, R.id.titleIv, "field 'titleIv'", TextView.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.subTitleTv, "field 'subTitleTv'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.progressTv, "field 'progressTv'", TextView.class);
    target.progressSb = Utils.findRequiredViewAsType(source, R.id.progressSb, "field 'progressSb'", SeekBar.class);
    target.durationTv = Utils.findRequiredViewAsType(source, R.id.durationTv, "field 'durationTv'", TextView.class);
    target.playPauseIv = Utils.findRequiredViewAsType(source, R.id.playPauseIv, "field 'playPauseIv'", ImageView.class);
    target.loadingPb = Utils.findRequiredViewAsType(source, R.id.loadingPb, "field 'loadingPb'", ProgressBar.class);
    target.centerLayout = Utils.findRequiredViewAsType(source, R.id.center_layout, "field 'centerLayout'", FrameLayout.class);
    target.prevPlayIv = Utils.findRequiredViewAsType(source, R.id.prevPlayIv, "field 'prevPlayIv'", ImageView.class);
    target.playModeIv = Utils.findRequiredViewAsType(source, R.id.playModeIv, "field 'playModeIv'", ImageView.class);
    target.nextPlayIv = Utils.findRequiredViewAsType(source, R.id.nextPlayIv, "field 'nextPlayIv'", ImageView.class);
    target.playQueueIv = Utils.findRequiredViewAsType(source, R.id.playQueueIv, "field 'playQueueIv'", ImageView.class);
    target.detailView = Utils.findRequiredViewAsType(source, R.id.detailView, "field 'detailView'", LinearLayout.class);
    // The speed row has a click handler but no activity field, so only the local field keeps it
    // for unbind.
    view = Utils.findRequiredView(source, R.id.rl_setspeed, "field 'rl_setspeed' and method 'onClick'");
    setSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The speed label and the list are bound without listeners.
    target.tv_speed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tv_speed'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The mode setting label is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_modeset, "field 'tv_modeset' and method 'onClick'");
    target.tv_modeset = Utils.castView(view, R.id.tv_modeset, "field 'tv_modeset'", TextView.class);
    modeSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The chooser container is only assigned.
    target.ll_chooseType = Utils.findRequiredViewAsType(source, R.id.ll_chooseType, "field 'll_chooseType'", LinearLayout.class);
    // Each of the three mode rows is stored on the activity and sends its clicks to onClick.
    view = Utils.findRequiredView(source, R.id.rl_sametime, "field 'rl_sametime' and method 'onClick'");
    target.rl_sametime = Utils.castView(view, R.id.rl_sametime, "field 'rl_sametime'", RelativeLayout.class);
    sameTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_leadread, "field 'rl_leadread' and method 'onClick'");
    target.rl_leadread = Utils.castView(view, R.id.rl_leadread, "field 'rl_leadread'", RelativeLayout.class);
    leadReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_readloop, "field 'rl_readloop' and method 'onClick'");
    target.rl_readloop = Utils.castView(view, R.id.rl_readloop, "field 'rl_readloop'", RelativeLayout.class);
    readLoopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The labels inside the three mode rows are bound as plain text views.
    target.tv_sametime = Utils.findRequiredViewAsType(source, R.id.tv_sametime, "field 'tv_sametime'", TextView.class);
    target.tv_leadread = Utils.findRequiredViewAsType(source, R.id.tv_leadread, "field 'tv_leadread'", TextView.class);
    target.tv_readloopab = Utils.findRequiredViewAsType(source, R.id.tv_readloopab, "field 'tv_readloopab'", TextView.class);
    // The two skip buttons are wired to onClick without being stored on the activity.
    view = Utils.findRequiredView(source, R.id.img_before15, "method 'onClick'");
    imgBefore15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same handling as the previous button.
    view = Utils.findRequiredView(source, R.id.img_next15, "method 'onClick'");
    imgNext15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and the field cleared before any other work, so a second call fails at
    // once with IllegalStateException.
    LearnModePlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field stops the activity from holding these views after unbinding.
    target.backIv = null;
    target.titleIv = null;
    target.subTitleTv = null;
    target.share = null;
    target.progressTv = null;
    target.progressSb = null;
    target.durationTv = null;
    target.playPauseIv = null;
    target.loadingPb = null;
    target.centerLayout = null;
    target.prevPlayIv = null;
    target.playModeIv = null;
    target.nextPlayIv = null;
    target.playQueueIv = null;
    target.detailView = null;
    target.tv_speed = null;
    target.recyclerView = null;
    target.tv_modeset = null;
    target.ll_chooseType = null;
    target.rl_sametime = null;
    target.rl_leadread = null;
    target.rl_readloop = null;
    target.tv_sametime = null;
    target.tv_leadread = null;
    target.tv_readloopab = null;

    // Each stored view loses its listener, which holds a reference to the activity, and then the
    // stored reference is dropped.
    backIvView.setOnClickListener(null);
    backIvView = null;
    setSpeedView.setOnClickListener(null);
    setSpeedView = null;
    modeSetView.setOnClickListener(null);
    modeSetView = null;
    sameTimeView.setOnClickListener(null);
    sameTimeView = null;
    leadReadView.setOnClickListener(null);
    leadReadView = null;
    readLoopView.setOnClickListener(null);
    readLoopView = null;
    imgBefore15View.setOnClickListener(null);
    imgBefore15View = null;
    imgNext15View.setOnClickListener(null);
    imgNext15View = null;
  }
}
