/*
 * ButterKnife binding for DubbingReportActivity: the constructor looks up each view by id in the
 * source view, assigns it to the activity's fields, and routes clicks on btn_save, img_landscape
 * and back to target.onClick. The one-argument constructor uses the window's decor view as that
 * source. unbind reverses the work: it clears the fields, detaches the three listeners and refuses
 * a second call.
 */
package com.welsavel.android.ui.discovery;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class DubbingReportActivity_ViewBinding implements Unbinder {
  private DubbingReportActivity target;

  /**
   * The click views are kept so that unbind can remove their listeners.
   */
  private View btnSaveView;

  private View imgLandscapeView;

  private View backView;

  public DubbingReportActivity_ViewBinding(DubbingReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DubbingReportActivity_ViewBinding(final DubbingReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or has the wrong type; the description
    // string names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.progressTv, "field 'progressTv'", TextView.class);
    target.durationTv = Utils.findRequiredViewAsType(source, R.id.durationTv, "field 'durationTv'", TextView.class);
    target.progressSb = Utils.findRequiredViewAsType(source, R.id.progressSb, "field 'progressSb'", SeekBar.class);
    target.playPauseIv = Utils.findRequiredViewAsType(source, R.id.playPauseIv, "field 'playPauseIv'", ImageView.class);
    target.rl_video_content = Utils.findRequiredViewAsType(source, R.id.rl_video_content, "field 'rl_video_content'", RelativeLayout.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.fl_layout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'fl_layout'", FrameLayout.class);
    target.tv_accuracyScore = Utils.findRequiredViewAsType(source, R.id.tv_accuracyScore, "field 'tv_accuracyScore'", TextView.class);
    target.tv_doneScore = Utils.findRequiredViewAsType(source, R.id.tv_doneScore, "field 'tv_doneScore'", TextView.class);
    target.tv_fluentScore = Utils.findRequiredViewAsType(source, R.id.tv_fluentScore, "field 'tv_fluentScore'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    // btn_save is looked up once and then cast, because it is both a bound field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onClick'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    btnSaveView = view;
    // The debouncing listener lets only the first of several rapid clicks through to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.img_level = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'img_level'", ImageView.class);
    // img_landscape and back have no fields; they are looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.img_landscape, "method 'onClick'");
    imgLandscapeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DubbingReportActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.surfaceView = null;
    target.progressTv = null;
    target.durationTv = null;
    target.progressSb = null;
    target.playPauseIv = null;
    target.rl_video_content = null;
    target.rl_content = null;
    target.fl_layout = null;
    target.tv_accuracyScore = null;
    target.tv_doneScore = null;
    target.tv_fluentScore = null;
    target.tv_score = null;
    target.btn_save = null;
    target.tv_tips = null;
    target.img_level = null;

    // Listeners are removed so the views no longer hold references to the activity.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    imgLandscapeView.setOnClickListener(null);
    imgLandscapeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
