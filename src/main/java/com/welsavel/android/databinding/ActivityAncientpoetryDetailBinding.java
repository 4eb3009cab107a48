/*
 * Wraps the views of the activity_ancientpoetry_detail layout in one object, so callers reach each
 * child through a typed final field instead of looking it up each time. Either inflate overload
 * creates the layout and passes its root to bind. bind looks up every required child by id in a
 * fixed order and throws at the first one it cannot find. Only when all are present does it call
 * the private constructor to store them, so a binding always holds a complete set of non-null
 * views under the LinearLayout that getRoot returns.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.welsavel.android.widget.BlurringView;
import com.welsavel.android.widget.record.VoiceWaveView;

public final class ActivityAncientpoetryDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the object bind received, cast to
   * LinearLayout, so a layout whose top element is another type fails in bind with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final BlurringView blurringView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView imgFont;

  @NonNull
  public final ImageView imgMic;

  @NonNull
  public final ImageView imgRead;

  @NonNull
  public final ImageView imgReciteMic;

  @NonNull
  public final ImageView imgVoice;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llFinish;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llNotes;

  @NonNull
  public final LinearLayout llRead;

  @NonNull
  public final LinearLayout llRecite;

  @NonNull
  public final LinearLayout llReciteFinish;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final RelativeLayout rlBlurringView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView subTitleTv;

  /**
   * titleIv is declared as a TextView and bind assigns its lookup to a TextView local, so the view
   * with this id must be a TextView or bind throws ClassCastException.
   */
  @NonNull
  public final TextView titleIv;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentWord;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvReciteSeconds;

  @NonNull
  public final TextView tvSeconds;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTranslation;

  @NonNull
  public final TextView tvTranslationinfo;

  @NonNull
  public final TextView tvVoice;

  /**
   * Each of the four VoiceWaveView fields is looked up under its own id, so all four ids must
   * exist in the layout for bind to succeed.
   */
  @NonNull
  public final VoiceWaveView voicewaveLeft;

  @NonNull
  public final VoiceWaveView voicewaveReciteLeft;

  @NonNull
  public final VoiceWaveView voicewaveReciteRight;

  @NonNull
  public final VoiceWaveView voicewaveRight;

  /**
   * Private, so a binding can only come from bind, which has already checked every argument for
   * null. The parameter order must match the call at the end of bind: many neighbours share a
   * type, so a swapped pair would still compile but wire the wrong views.
   */
  private ActivityAncientpoetryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIv, @NonNull BlurringView blurringView,
      @NonNull RelativeLayout content, @NonNull ImageView imgFont, @NonNull ImageView imgMic,
      @NonNull ImageView imgRead, @NonNull ImageView imgReciteMic, @NonNull ImageView imgVoice,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llBottom, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llFinish, @NonNull LinearLayout llMenu, @NonNull LinearLayout llNotes,
      @NonNull LinearLayout llRead, @NonNull LinearLayout llRecite,
      @NonNull LinearLayout llReciteFinish, @NonNull LinearLayout llReport,
      @NonNull LinearLayout llTop, @NonNull LinearLayout llVoice,
      @NonNull RelativeLayout rlBlurringView, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlFinish, @NonNull TextView share, @NonNull TextView subTitleTv,
      @NonNull TextView titleIv, @NonNull TextView tvAuthor, @NonNull TextView tvContent,
      @NonNull TextView tvContentWord, @NonNull TextView tvRead, @NonNull TextView tvReciteSeconds,
      @NonNull TextView tvSeconds, @NonNull TextView tvTitle, @NonNull TextView tvTranslation,
      @NonNull TextView tvTranslationinfo, @NonNull TextView tvVoice,
      @NonNull VoiceWaveView voicewaveLeft, @NonNull VoiceWaveView voicewaveReciteLeft,
      @NonNull VoiceWaveView voicewaveReciteRight, @NonNull VoiceWaveView voicewaveRight) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.blurringView = blurringView;
    this.content = content;
    this.imgFont = imgFont;
    this.imgMic = imgMic;
    this.imgRead = imgRead;
    this.imgReciteMic = imgReciteMic;
    this.imgVoice = imgVoice;
    this.llBack = llBack;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.llFinish = llFinish;
    this.llMenu = llMenu;
    this.llNotes = llNotes;
    this.llRead = llRead;
    this.llRecite = llRecite;
    this.llReciteFinish = llReciteFinish;
    this.llReport = llReport;
    this.llTop = llTop;
    this.llVoice = llVoice;
    this.rlBlurringView = rlBlurringView;
    this.rlBottom = rlBottom;
    this.rlFinish = rlFinish;
    this.share = share;
    this.subTitleTv = subTitleTv;
    this.titleIv = titleIv;
    this.tvAuthor = tvAuthor;
    this.tvContent = tvContent;
    this.tvContentWord = tvContentWord;
    this.tvRead = tvRead;
    this.tvReciteSeconds = tvReciteSeconds;
    this.tvSeconds = tvSeconds;
    this.tvTitle = tvTitle;
    this.tvTranslation = tvTranslation;
    this.tvTranslationinfo = tvTranslationinfo;
    this.tvVoice = tvVoice;
    this.voicewaveLeft = voicewaveLeft;
    this.voicewaveReciteLeft = voicewaveReciteLeft;
    this.voicewaveReciteRight = voicewaveReciteRight;
    this.voicewaveRight = voicewaveRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed from View to LinearLayout, which an override may do, so callers
    // get the stored root without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityAncientpoetryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is attached to nothing and its layout_*
    // attributes are not resolved against a parent; the caller must place it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAncientpoetryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Passing parent still
    // lets the inflater build layout params for it, and attaching separately means inflate returns
    // the layout's own root rather than parent, which is the view bind must search.
    View root = inflater.inflate(R.layout.activity_ancientpoetry_detail, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, so a parent
    // must be given whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required child is missing, the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAncientpoetryDetailBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block and set before each lookup, so when a failed
    // lookup leaves the block early, id still holds the failing id for the error message after the
    // block.
    int id;
    // The first missing view ends the block. For example, if img_mic is absent, backIv through
    // img_font are found and then discarded, and no lookup after img_mic runs.
    missingId: {
      id = R.id.backIv;
      // findChildViewById is generic, so each local's declared type sets the expected class; a
      // view with this id that is not an ImageView throws ClassCastException here instead of
      // taking the null path.
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.blurring_view;
      BlurringView blurringView = ViewBindings.findChildViewById(rootView, id);
      if (blurringView == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img_font;
      ImageView imgFont = ViewBindings.findChildViewById(rootView, id);
      if (imgFont == null) {
        break missingId;
      }

      id = R.id.img_mic;
      ImageView imgMic = ViewBindings.findChildViewById(rootView, id);
      if (imgMic == null) {
        break missingId;
      }

      id = R.id.img_read;
      ImageView imgRead = ViewBindings.findChildViewById(rootView, id);
      if (imgRead == null) {
        break missingId;
      }

      id = R.id.img_recite_mic;
      ImageView imgReciteMic = ViewBindings.findChildViewById(rootView, id);
      if (imgReciteMic == null) {
        break missingId;
      }

      id = R.id.img_voice;
      ImageView imgVoice = ViewBindings.findChildViewById(rootView, id);
      if (imgVoice == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_finish;
      LinearLayout llFinish = ViewBindings.findChildViewById(rootView, id);
      if (llFinish == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.ll_notes;
      LinearLayout llNotes = ViewBindings.findChildViewById(rootView, id);
      if (llNotes == null) {
        break missingId;
      }

      id = R.id.ll_read;
      LinearLayout llRead = ViewBindings.findChildViewById(rootView, id);
      if (llRead == null) {
        break missingId;
      }

      id = R.id.ll_recite;
      LinearLayout llRecite = ViewBindings.findChildViewById(rootView, id);
      if (llRecite == null) {
        break missingId;
      }

      id = R.id.ll_recite_finish;
      LinearLayout llReciteFinish = ViewBindings.findChildViewById(rootView, id);
      if (llReciteFinish == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.rl_blurring_view;
      RelativeLayout rlBlurringView = ViewBindings.findChildViewById(rootView, id);
      if (rlBlurringView == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.subTitleTv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.titleIv;
      TextView titleIv = ViewBindings.findChildViewById(rootView, id);
      if (titleIv == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_word;
      TextView tvContentWord = ViewBindings.findChildViewById(rootView, id);
      if (tvContentWord == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_recite_seconds;
      TextView tvReciteSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvReciteSeconds == null) {
        break missingId;
      }

      id = R.id.tv_seconds;
      TextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_translation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      id = R.id.tv_translationinfo;
      TextView tvTranslationinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslationinfo == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      id = R.id.voicewave_left;
      VoiceWaveView voicewaveLeft = ViewBindings.findChildViewById(rootView, id);
      if (voicewaveLeft == null) {
        break missingId;
      }

      id = R.id.voicewave_recite_left;
      VoiceWaveView voicewaveReciteLeft = ViewBindings.findChildViewById(rootView, id);
      if (voicewaveReciteLeft == null) {
        break missingId;
      }

      id = R.id.voicewave_recite_right;
      VoiceWaveView voicewaveReciteRight = ViewBindings.findChildViewById(rootView, id);
      if (voicewaveReciteRight == null) {
        break missingId;
      }

      id = R.id.voicewave_right;
      VoiceWaveView voicewaveRight = ViewBindings.findChildViewById(rootView, id);
      if (voicewaveRight == null) {
        break missingId;
      }

      // Reached only when all forty lookups succeeded. The cast of rootView is the only check on
      // the root's own type and comes last, so a non-LinearLayout root fails only after every
      // child was found.
      return new ActivityAncientpoetryDetailBinding((LinearLayout) rootView, backIv, blurringView,
          content, imgFont, imgMic, imgRead, imgReciteMic, imgVoice, llBack, llBottom, llContent,
          llFinish, llMenu, llNotes, llRead, llRecite, llReciteFinish, llReport, llTop, llVoice,
          rlBlurringView, rlBottom, rlFinish, share, subTitleTv, titleIv, tvAuthor, tvContent,
          tvContentWord, tvRead, tvReciteSeconds, tvSeconds, tvTitle, tvTranslation,
          tvTranslationinfo, tvVoice, voicewaveLeft, voicewaveReciteLeft, voicewaveReciteRight,
          voicewaveRight);
    }
    // getResourceName turns the numeric id into a readable name, so a missing backIv gives
    // "Missing required view with ID: com.welsavel.android:id/backIv". Throwing rather than
    // returning null means callers never receive a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    // The block exits only through this return or a break, so id here is always one of the ids
    // assigned inside it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
