/*
 * Finds the views of an ancient-poetry detail screen by id under a root view, stores them in the
 * activity's fields, and sends clicks on nine of them to the activity's single onClick method. The
 * constructor does all lookups and wiring at once. The nine view2131... fields keep the clickable
 * views, so unbind can detach their listeners after it nulls the activity's fields. unbind may run
 * only once per binding, because a second call finds target null and throws.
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
import com.welsavel.android.widget.record.VoiceWaveView;

public class AncientPoetryDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set to null by unbind, and that null is how a repeated
   * unbind is detected.
   */
  private AncientPoetryDetailActivity target;

  /**
   * Each of the nine view2131... fields holds one view that got a click listener, including
   * ll_read, ll_back, ll_recite and ll_report, which have no activity field; unbind needs these
   * references to remove the listeners.
   */
  private View view2131297819;

  private View view2131297723;

  private View view2131297772;

  private View view2131297257;

  private View view2131297569;

  private View view2131297555;

  private View view2131297553;

  private View view2131297621;

  private View view2131297628;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public AncientPoetryDetailActivity_ViewBinding(AncientPoetryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup passes a description string that only appears in the exception thrown when the id
   * is missing from source or the view has the wrong type.
   */
  public AncientPoetryDetailActivity_ViewBinding(final AncientPoetryDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Views that need both a field and a listener are found once as a plain View, then cast, so
    // the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_translation, "field 'tv_translation' and method 'onClick'");
    target.tv_translation = Utils.castView(view, R.id.tv_translation, "field 'tv_translation'", TextView.class);
    view2131297819 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same onClick, so the activity must tell the source apart by
        // the clicked view, for example by its id.
        target.onClick(p0);
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_content_word = Utils.findRequiredViewAsType(source, R.id.tv_content_word, "field 'tv_content_word'", TextView.class);
    target.ll_notes = Utils.findRequiredViewAsType(source, R.id.ll_notes, "field 'll_notes'", LinearLayout.class);
    target.ll_menu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'll_menu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rl_finish' and method 'onClick'");
    target.rl_finish = Utils.castView(view, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    view2131297723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_content is stored as a plain View in the field named view, with no cast, so any view type
    // with that id is accepted.
    target.view = Utils.findRequiredView(source, R.id.ll_content, "field 'view'");
    target.blurring_view = Utils.findRequiredViewAsType(source, R.id.blurring_view, "field 'blurring_view'", BlurringView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.rl_blurring_view = Utils.findRequiredViewAsType(source, R.id.rl_blurring_view, "field 'rl_blurring_view'", RelativeLayout.class);
    // ll_recite_finish is bound the same way as tv_translation and rl_finish: one lookup, a cast
    // for the field, then a listener.
    view = Utils.findRequiredView(source, R.id.ll_recite_finish, "field 'll_recite_finish' and method 'onClick'");
    target.ll_recite_finish = Utils.castView(view, R.id.ll_recite_finish, "field 'll_recite_finish'", LinearLayout.class);
    view2131297772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleIv = Utils.findRequiredViewAsType(source, R.id.titleIv, "field 'titleIv'", TextView.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.subTitleTv, "field 'subTitleTv'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextView.class);
    target.tv_translationinfo = Utils.findRequiredViewAsType(source, R.id.tv_translationinfo, "field 'tv_translationinfo'", TextView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.voicewave_left = Utils.findRequiredViewAsType(source, R.id.voicewave_left, "field 'voicewave_left'", VoiceWaveView.class);
    target.voicewave_right = Utils.findRequiredViewAsType(source, R.id.voicewave_right, "field 'voicewave_right'", VoiceWaveView.class);
    target.voicewave_recite_left = Utils.findRequiredViewAsType(source, R.id.voicewave_recite_left, "field 'voicewave_recite_left'", VoiceWaveView.class);
    target.voicewave_recite_right = Utils.findRequiredViewAsType(source, R.id.voicewave_recite_right, "field 'voicewave_recite_right'", VoiceWaveView.class);
    // img_font is an ImageView but still takes clicks; its listener is set on the looked-up View,
    // not the cast field.
    view = Utils.findRequiredView(source, R.id.img_font, "field 'img_font' and method 'onClick'");
    target.img_font = Utils.castView(view, R.id.img_font, "field 'img_font'", ImageView.class);
    view2131297257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_mic = Utils.findRequiredViewAsType(source, R.id.img_mic, "field 'img_mic'", ImageView.class);
    target.img_recite_mic = Utils.findRequiredViewAsType(source, R.id.img_recite_mic, "field 'img_recite_mic'", ImageView.class);
    target.tv_seconds = Utils.findRequiredViewAsType(source, R.id.tv_seconds, "field 'tv_seconds'", TextView.class);
    target.tv_recite_seconds = Utils.findRequiredViewAsType(source, R.id.tv_recite_seconds, "field 'tv_recite_seconds'", TextView.class);
    // ll_voice is both stored and clickable, while img_voice and tv_voice below are only stored.
    view = Utils.findRequiredView(source, R.id.ll_voice, "field 'll_voice' and method 'onClick'");
    target.ll_voice = Utils.castView(view, R.id.ll_voice, "field 'll_voice'", LinearLayout.class);
    view2131297569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_voice = Utils.findRequiredViewAsType(source, R.id.img_voice, "field 'img_voice'", ImageView.class);
    target.tv_voice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tv_voice'", TextView.class);
    // ll_read has no field on the activity; view2131297555 is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.ll_read, "method 'onClick'");
    view2131297555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view2131297553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recite, "method 'onClick'");
    view2131297621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_report is the last of the nine clickable views, and its listener is detached last in
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll_report, "method 'onClick'");
    view2131297628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AncientPoetryDetailActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a later unbind fails even if something below throws.
    this.target = null;

    // Nulling each field stops the activity from using views after unbind; any access then gets
    // null.
    target.tv_translation = null;
    target.tv_content = null;
    target.tv_content_word = null;
    target.ll_notes = null;
    target.ll_menu = null;
    target.rl_finish = null;
    target.view = null;
    target.blurring_view = null;
    target.rl_bottom = null;
    target.ll_bottom = null;
    target.rl_blurring_view = null;
    target.ll_recite_finish = null;
    target.titleIv = null;
    target.subTitleTv = null;
    target.tv_title = null;
    target.tv_author = null;
    target.tv_translationinfo = null;
    target.ll_top = null;
    target.voicewave_left = null;
    target.voicewave_right = null;
    target.voicewave_recite_left = null;
    target.voicewave_recite_right = null;
    target.img_font = null;
    target.img_mic = null;
    target.img_recite_mic = null;
    target.tv_seconds = null;
    target.tv_recite_seconds = null;
    target.ll_voice = null;
    target.img_voice = null;
    target.tv_voice = null;

    // Removing each listener drops the anonymous listener, which holds the activity, from the
    // view; the field is then nulled too.
    view2131297819.setOnClickListener(null);
    view2131297819 = null;
    view2131297723.setOnClickListener(null);
    view2131297723 = null;
    view2131297772.setOnClickListener(null);
    view2131297772 = null;
    view2131297257.setOnClickListener(null);
    view2131297257 = null;
    view2131297569.setOnClickListener(null);
    view2131297569 = null;
    view2131297555.setOnClickListener(null);
    view2131297555 = null;
    view2131297553.setOnClickListener(null);
    view2131297553 = null;
    view2131297621.setOnClickListener(null);
    view2131297621 = null;
    view2131297628.setOnClickListener(null);
    view2131297628 = null;
  }
}
