/*
 * Connects VideoPlayerActivity's annotated fields and click handler to the views under a root
 * view; the one-argument constructor uses the window's decor view. Each field is looked up by id
 * and must exist with the declared type, otherwise the lookup throws. img_landscape and back get
 * debouncing listeners that forward to target.onClick. unbind reverses all of this once.
 */
package com.welsavel.android.ui.player;

import android.view.SurfaceView;
import android.view.View;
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

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  private VideoPlayerActivity target;

  /**
   * Holds the img_landscape view so unbind can remove its listener.
   */
  private View view7f0906b8;

  /**
   * Holds the back view for the same reason.
   */
  private View view7f090131;

  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
    this.target = target;

    View view;
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.progressTv, "field 'progressTv'", TextView.class);
    target.durationTv = Utils.findRequiredViewAsType(source, R.id.durationTv, "field 'durationTv'", TextView.class);
    target.progressSb = Utils.findRequiredViewAsType(source, R.id.progressSb, "field 'progressSb'", SeekBar.class);
    target.playPauseIv = Utils.findRequiredViewAsType(source, R.id.playPauseIv, "field 'playPauseIv'", ImageView.class);
    target.fl_layout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'fl_layout'", FrameLayout.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // The message names the handler, so a missing view is reported against onClick.
    view = Utils.findRequiredView(source, R.id.img_landscape, "method 'onClick'");
    view7f0906b8 = view;
    // The debouncing listener ignores a repeat tap that comes before the first one is handled,
    // then calls the shared handler with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f090131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoPlayerActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.tv_title = null;
    target.tv_content = null;
    target.tv_intro = null;
    target.progressTv = null;
    target.durationTv = null;
    target.progressSb = null;
    target.playPauseIv = null;
    target.fl_layout = null;
    target.rl_content = null;
    target.ll_bottom = null;

    // Removing the listeners stops stored references back to the activity through its views.
    view7f0906b8.setOnClickListener(null);
    view7f0906b8 = null;
    view7f090131.setOnClickListener(null);
    view7f090131 = null;
  }
}
