/*
 * Connects the player screen's layout to the fields and click handling of PlayerActivity through
 * ButterKnife. The constructor looks up each required view by id and casts it into the matching
 * target field. For seven views it also installs a debouncing listener that forwards to
 * target.onClick, and keeps those views so unbind can detach them. unbind clears every field and
 * listener, and it may be called only once.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;

/**
 * Keeps the target and the clickable views so that unbind releases exactly the objects that were
 * wired; target is null after unbind.
 */
public class PlayerActivity_ViewBinding implements Unbinder {
  private PlayerActivity target;

  private View rlBackView;
  private View shareView;
  private View tvSubtitleView;
  private View tvLearnModeView;
  private View rlSetspeedView;
  private View imgBefore15View;
  private View imgNext15View;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set, or the required lookups fail.
   */
  public PlayerActivity_ViewBinding(PlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayerActivity_ViewBinding(final PlayerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type. The description string names the field in that error.
    target.playingBgIv = Utils.findRequiredViewAsType(source, R.id.playingBgIv, "field 'playingBgIv'", ImageView.class);
    // view is reused for each clickable entry. Each one is found once, cast into the activity
    // field if there is one, kept in a local field for unbind, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener suppresses a click that follows a handled one too quickly, so rapid
    // taps reach onClick once. Every listener here calls the same target.onClick, which has to
    // tell views apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleIv = Utils.findRequiredViewAsType(source, R.id.titleIv, "field 'titleIv'", TextView.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.subTitleTv, "field 'subTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.civCover = Utils.findRequiredViewAsType(source, R.id.civ_cover, "field 'civCover'", ImageView.class);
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
    view = Utils.findRequiredView(source, R.id.tv_subtitle, "field 'tv_subtitle' and method 'onClick'");
    target.tv_subtitle = Utils.castView(view, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    tvSubtitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_speed = Utils.findRequiredViewAsType(source, R.id.rl_speed, "field 'rl_speed'", RelativeLayout.class);
    target.tv_speed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tv_speed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_learn_mode, "field 'tv_learn_mode' and method 'onClick'");
    target.tv_learn_mode = Utils.castView(view, R.id.tv_learn_mode, "field 'tv_learn_mode'", TextView.class);
    tvLearnModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and the next two have no field on the activity; they are kept here only so their
    // listeners can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.rl_setspeed, "method 'onClick'");
    rlSetspeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_before15, "method 'onClick'");
    imgBefore15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    PlayerActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree once that tree is torn
    // down.
    target.playingBgIv = null;
    target.rl_back = null;
    target.titleIv = null;
    target.subTitleTv = null;
    target.share = null;
    target.civCover = null;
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
    target.tv_subtitle = null;
    target.rl_speed = null;
    target.tv_speed = null;
    target.tv_learn_mode = null;

    // Listeners are removed from the kept views because each one holds a reference to the target
    // activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    tvSubtitleView.setOnClickListener(null);
    tvSubtitleView = null;
    tvLearnModeView.setOnClickListener(null);
    tvLearnModeView = null;
    rlSetspeedView.setOnClickListener(null);
    rlSetspeedView = null;
    imgBefore15View.setOnClickListener(null);
    imgBefore15View = null;
    imgNext15View.setOnClickListener(null);
    imgNext15View = null;
  }
}
