/*
 * Binds DubbingPreviewActivity's video area, its playback widgets and its score texts and level
 * image. The playback widgets are the duration and progress texts, the play/pause icon and the
 * seek bar. The constructor wires the save, back and landscape views to the activity's
 * onClick(View). Every view is required, so a missing id or a wrong type makes Utils throw while
 * the binding is built. unbind() runs once: it clears each bound field and removes the three click
 * listeners, and throws if called again.
 */
package com.welsavel.android.ui.discovery;

import android.view.View;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class DubbingPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind(); unbind() uses null to spot a repeated call.
   */
  private DubbingPreviewActivity target;

  /**
   * None of these three views has a field on the activity; they are kept only so unbind() can
   * detach their listeners.
   */
  private View view_btn_save;
  private View view_back;
  private View view_img_landscape;

  @UiThread
  public DubbingPreviewActivity_ViewBinding(DubbingPreviewActivity target) {
    // Views are resolved from the decor view, so the content layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DubbingPreviewActivity_ViewBinding(final DubbingPreviewActivity target, View source) {
    this.target = target;

    View view;
    // Each view is cast to the field's declared type, so a layout/field mismatch fails here rather
    // than at first use.
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.rl_video_content = Utils.findRequiredViewAsType(source, R.id.rl_video_content, "field 'rl_video_content'", RelativeLayout.class);
    target.fl_layout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'fl_layout'", FrameLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.durationTv = Utils.findRequiredViewAsType(source, R.id.durationTv, "field 'durationTv'", TextView.class);
    target.playPauseIv = Utils.findRequiredViewAsType(source, R.id.playPauseIv, "field 'playPauseIv'", ImageView.class);
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.progressTv, "field 'progressTv'", TextView.class);
    // The SeekBar is only assigned here; this binding attaches listeners to the three click views
    // and nothing to the seek bar.
    target.progressSb = Utils.findRequiredViewAsType(source, R.id.progressSb, "field 'progressSb'", SeekBar.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_fluentScore = Utils.findRequiredViewAsType(source, R.id.tv_fluentScore, "field 'tv_fluentScore'", TextView.class);
    target.tv_doneScore = Utils.findRequiredViewAsType(source, R.id.tv_doneScore, "field 'tv_doneScore'", TextView.class);
    target.tv_accuracyScore = Utils.findRequiredViewAsType(source, R.id.tv_accuracyScore, "field 'tv_accuracyScore'", TextView.class);
    target.img_level = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'img_level'", ImageView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    // The debouncing listener ignores repeat taps until the main thread runs again, so a double
    // tap on save reaches onClick once.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view_btn_save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_landscape, "method 'onClick'");
    view_img_landscape = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DubbingPreviewActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_content = null;
    target.rl_video_content = null;
    target.fl_layout = null;
    target.tv_title = null;
    target.durationTv = null;
    target.playPauseIv = null;
    target.progressTv = null;
    target.progressSb = null;
    target.surfaceView = null;
    target.tv_score = null;
    target.tv_fluentScore = null;
    target.tv_doneScore = null;
    target.tv_accuracyScore = null;
    target.img_level = null;
    target.tv_tips = null;

    // Removing the listeners breaks the link from these views to the activity held by the
    // anonymous classes.
    view_btn_save.setOnClickListener(null);
    view_btn_save = null;
    view_back.setOnClickListener(null);
    view_back = null;
    view_img_landscape.setOnClickListener(null);
    view_img_landscape = null;
  }
}
