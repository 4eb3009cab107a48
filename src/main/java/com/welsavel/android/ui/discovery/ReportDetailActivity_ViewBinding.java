/*
 * Connects ReportDetailActivity's score, content, voice, image and loading view fields to views
 * found by id. It also routes clicks on the ll_voice container to the activity's onClick. Unbind
 * clears every field and removes that click listener, so the activity no longer receives clicks or
 * holds views after unbinding.
 */
package com.welsavel.android.ui.discovery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class ReportDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; unbind sets it to null so that a second unbind can be detected.
   */
  private ReportDetailActivity target;

  /**
   * Keeps the ll_voice view so that unbind can remove its click listener even after the activity's
   * field has been cleared.
   */
  private View llVoiceView;

  public ReportDetailActivity_ViewBinding(ReportDetailActivity target) {
    // Without an explicit root view, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ReportDetailActivity_ViewBinding(final ReportDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is the wrong type, and the quoted field
    // name appears in the error.
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    // The ll_bg field is looked up as a RelativeLayout, so the layout must declare that id with a
    // matching type.
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", RelativeLayout.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_accuracyScore = Utils.findRequiredViewAsType(source, R.id.tv_accuracyScore, "field 'tv_accuracyScore'", TextView.class);
    target.tv_doneScore = Utils.findRequiredViewAsType(source, R.id.tv_doneScore, "field 'tv_doneScore'", TextView.class);
    target.tv_fluentScore = Utils.findRequiredViewAsType(source, R.id.tv_fluentScore, "field 'tv_fluentScore'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_content_chinese = Utils.findRequiredViewAsType(source, R.id.tv_content_chinese, "field 'tv_content_chinese'", TextView.class);
    // ll_voice is found as a plain View first because the same object needs both the typed field
    // and a click listener; the error text names both uses.
    view = Utils.findRequiredView(source, R.id.ll_voice, "field 'll_voice' and method 'onClick'");
    target.ll_voice = Utils.castView(view, R.id.ll_voice, "field 'll_voice'", LinearLayout.class);
    llVoiceView = view;
    // Routes the click to the activity's onClick with the clicked view. DebouncingOnClickListener
    // ignores extra clicks that arrive before the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_voice = Utils.findRequiredViewAsType(source, R.id.img_voice, "field 'img_voice'", ImageView.class);
    target.tv_voice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tv_voice'", TextView.class);
    target.ll_segments = Utils.findRequiredViewAsType(source, R.id.ll_segments, "field 'll_segments'", LinearLayout.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.tv_content_chinese_word = Utils.findRequiredViewAsType(source, R.id.tv_content_chinese_word, "field 'tv_content_chinese_word'", TextView.class);
    target.img_report_bg = Utils.findRequiredViewAsType(source, R.id.img_report_bg, "field 'img_report_bg'", ImageView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    target.img5 = Utils.findRequiredViewAsType(source, R.id.img5, "field 'img5'", ImageView.class);
    // This field is kept as a plain View, so no type check is made.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.img_level = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'img_level'", ImageView.class);
    target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'll_loading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReportDetailActivity target = this.target;
    // A repeated unbind throws instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the views be released and makes later access to them fail visibly.
    target.rl_top = null;
    target.ll_bg = null;
    target.tv_score = null;
    target.tv_accuracyScore = null;
    target.tv_doneScore = null;
    target.tv_fluentScore = null;
    target.tv_content = null;
    target.tv_content_chinese = null;
    target.ll_voice = null;
    target.img_voice = null;
    target.tv_voice = null;
    target.ll_segments = null;
    target.tv_tips = null;
    target.tv_content_chinese_word = null;
    target.img_report_bg = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.view = null;
    target.img_level = null;
    target.ll_loading = null;

    // The listener is removed as well, because it holds the activity and would otherwise keep
    // sending clicks to it.
    llVoiceView.setOnClickListener(null);
    llVoiceView = null;
  }
}
