/*
 * Finds the oral-practice screen's views in the activity's view tree, stores them in the
 * activity's fields, and attaches debounced click listeners to twelve of them. Every listener
 * passes the clicked view to the activity's single onClick method, so that method must tell the
 * views apart itself. Each view with a listener is also kept in a private field of this class.
 * unbind clears the activity's fields first, then detaches and drops those kept views.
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
import com.welsavel.android.widget.BlurringView;
import com.welsavel.android.widget.HorVoiceView;
import com.welsavel.android.widget.NoScrollViewPager;

public class OralLanguageDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; unbind throws if it is already null.
   */
  private OralLanguageDetailActivity target;

  /**
   * This and the other private View fields exist only so that unbind can remove the click
   * listeners again.
   */
  private View viewTvTranslation;

  private View viewImgFont;

  private View viewLlBack;

  private View viewTvUp;

  private View viewTvDown;

  private View viewLlRead;

  private View viewLlRecite;

  private View viewRlCommit;

  private View viewLlVoice;

  private View viewLlFinish;

  private View viewTvFinish;

  private View viewLlReport;

  public OralLanguageDetailActivity_ViewBinding(OralLanguageDetailActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it to call onClick.
   */
  public OralLanguageDetailActivity_ViewBinding(final OralLanguageDetailActivity target,
      View source) {
    this.target = target;

    // One local variable is reused for every view that needs both a field and a listener.
    View view;
    // findRequiredViewAsType throws when the id is absent or the type does not match, so a layout
    // change that drops one of these views fails here and not later.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", RelativeLayout.class);
    // The description names both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_translation, "field 'tv_translation' and method 'onClick'");
    // castView checks the type of a view that was already found, keeping the lookup and the cast
    // apart so that the same view can then get its listener.
    target.tv_translation = Utils.castView(view, R.id.tv_translation, "field 'tv_translation'", TextView.class);
    // Kept so that unbind can detach this listener later.
    viewTvTranslation = view;
    // The debouncing listener drops rapid repeated taps, so onClick does not run twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_voice = Utils.findRequiredViewAsType(source, R.id.img_voice, "field 'img_voice'", ImageView.class);
    target.tv_voice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tv_voice'", TextView.class);
    target.img_read = Utils.findRequiredViewAsType(source, R.id.img_read, "field 'img_read'", ImageView.class);
    target.tv_read = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tv_read'", TextView.class);
    // Same field-plus-listener pattern as tv_translation, for the font image.
    view = Utils.findRequiredView(source, R.id.img_font, "field 'img_font' and method 'onClick'");
    target.img_font = Utils.castView(view, R.id.img_font, "field 'img_font'", ImageView.class);
    viewImgFont = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back row goes to the same onClick, so back handling depends on that method checking the
    // id.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onClick'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four text views are display-only and get no listener.
    target.titleIv = Utils.findRequiredViewAsType(source, R.id.titleIv, "field 'titleIv'", TextView.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.subTitleTv, "field 'subTitleTv'", TextView.class);
    target.tv_nowpage = Utils.findRequiredViewAsType(source, R.id.tv_nowpage, "field 'tv_nowpage'", TextView.class);
    target.tv_totalpage = Utils.findRequiredViewAsType(source, R.id.tv_totalpage, "field 'tv_totalpage'", TextView.class);
    // The up and down texts both call onClick; the page counters above are fields only.
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'tv_up' and method 'onClick'");
    target.tv_up = Utils.castView(view, R.id.tv_up, "field 'tv_up'", TextView.class);
    viewTvUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down, "field 'tv_down' and method 'onClick'");
    target.tv_down = Utils.castView(view, R.id.tv_down, "field 'tv_down'", TextView.class);
    viewTvDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a field here, with no click handling.
    target.ll_evaluat = Utils.findRequiredViewAsType(source, R.id.ll_evaluat, "field 'll_evaluat'", LinearLayout.class);
    // The read and recite rows follow, each with its own listener and kept view.
    view = Utils.findRequiredView(source, R.id.ll_read, "field 'll_read' and method 'onClick'");
    target.ll_read = Utils.castView(view, R.id.ll_read, "field 'll_read'", LinearLayout.class);
    viewLlRead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recite, "field 'll_recite' and method 'onClick'");
    target.ll_recite = Utils.castView(view, R.id.ll_recite, "field 'll_recite'", LinearLayout.class);
    viewLlRecite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_start is stored as a LinearLayout, so the layout must declare that id with a LinearLayout
    // or this throws.
    target.rl_start = Utils.findRequiredViewAsType(source, R.id.rl_start, "field 'rl_start'", LinearLayout.class);
    target.tv_seconds = Utils.findRequiredViewAsType(source, R.id.tv_seconds, "field 'tv_seconds'", TextView.class);
    // The commit row is clickable, while tv_commit below is only a field.
    view = Utils.findRequiredView(source, R.id.rl_commit, "field 'rl_commit' and method 'onClick'");
    target.rl_commit = Utils.castView(view, R.id.rl_commit, "field 'rl_commit'", RelativeLayout.class);
    viewRlCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The voice row gets a listener, while img_voice and tv_voice above are fields only.
    view = Utils.findRequiredView(source, R.id.ll_voice, "field 'll_voice' and method 'onClick'");
    target.ll_voice = Utils.castView(view, R.id.ll_voice, "field 'll_voice'", LinearLayout.class);
    viewLlVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    // Both wave views must be HorVoiceView instances in the layout.
    target.voicewave_left = Utils.findRequiredViewAsType(source, R.id.voicewave_left, "field 'voicewave_left'", HorVoiceView.class);
    target.voicewave_right = Utils.findRequiredViewAsType(source, R.id.voicewave_right, "field 'voicewave_right'", HorVoiceView.class);
    // Finish row: a field and a listener both, unlike tv_finish further down.
    view = Utils.findRequiredView(source, R.id.ll_finish, "field 'll_finish' and method 'onClick'");
    target.ll_finish = Utils.castView(view, R.id.ll_finish, "field 'll_finish'", LinearLayout.class);
    viewLlFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_mic = Utils.findRequiredViewAsType(source, R.id.img_mic, "field 'img_mic'", ImageView.class);
    // The blur view must be a BlurringView in the layout.
    target.blurring_view = Utils.findRequiredViewAsType(source, R.id.blurring_view, "field 'blurring_view'", BlurringView.class);
    // No type is given here, so rl_content is stored as a plain View in the field named view.
    target.view = Utils.findRequiredView(source, R.id.rl_content, "field 'view'");
    // tv_finish is bound only for its click, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
    viewTvFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_report, like tv_finish, has a listener but no field in the activity.
    view = Utils.findRequiredView(source, R.id.ll_report, "method 'onClick'");
    viewLlReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local variable so the field can be cleared before the activity's fields are
    // reset.
    OralLanguageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These assignments match the constructor's assignments one for one, and a field added there
    // must be cleared here as well.
    target.viewpager = null;
    target.ll_top = null;
    target.tv_translation = null;
    target.img_voice = null;
    target.tv_voice = null;
    target.img_read = null;
    target.tv_read = null;
    target.img_font = null;
    target.ll_back = null;
    target.titleIv = null;
    target.subTitleTv = null;
    target.tv_nowpage = null;
    target.tv_totalpage = null;
    target.tv_up = null;
    target.tv_down = null;
    target.ll_evaluat = null;
    target.ll_read = null;
    target.ll_recite = null;
    target.rl_start = null;
    target.tv_seconds = null;
    target.rl_commit = null;
    target.ll_voice = null;
    target.tv_commit = null;
    target.voicewave_left = null;
    target.voicewave_right = null;
    target.ll_finish = null;
    target.img_mic = null;
    target.blurring_view = null;
    target.view = null;

    // The listeners are removed after the fields are cleared. Each one holds target, so detaching
    // it drops that link from the view.
    viewTvTranslation.setOnClickListener(null);
    viewTvTranslation = null;
    viewImgFont.setOnClickListener(null);
    viewImgFont = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvUp.setOnClickListener(null);
    viewTvUp = null;
    viewTvDown.setOnClickListener(null);
    viewTvDown = null;
    viewLlRead.setOnClickListener(null);
    viewLlRead = null;
    viewLlRecite.setOnClickListener(null);
    viewLlRecite = null;
    viewRlCommit.setOnClickListener(null);
    viewRlCommit = null;
    viewLlVoice.setOnClickListener(null);
    viewLlVoice = null;
    viewLlFinish.setOnClickListener(null);
    viewLlFinish = null;
    viewTvFinish.setOnClickListener(null);
    viewTvFinish = null;
    viewLlReport.setOnClickListener(null);
    viewLlReport = null;
  }
}
