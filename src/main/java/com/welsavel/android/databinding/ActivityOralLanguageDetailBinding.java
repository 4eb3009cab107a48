/*
 * Binds the activity_oral_language_detail layout to typed fields. inflate builds the view tree
 * from that layout resource and passes its root to bind. bind looks up thirty-six views under the
 * root by id and hands them to the private constructor, which keeps them in final fields beside
 * the root. Callers reach the root through getRoot and each child through its public field. Every
 * id must be present: the first lookup that comes back null ends the search, and bind throws a
 * NullPointerException naming that id.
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
import com.welsavel.android.widget.HorVoiceView;
import com.welsavel.android.widget.NoScrollViewPager;

/**
 * Each field is set once in the constructor and none is reassigned, so a binding stays tied to the
 * one view tree it was built from.
 */
public final class ActivityOralLanguageDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the very view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final BlurringView blurringView;

  @NonNull
  public final ImageView imgFont;

  @NonNull
  public final ImageView imgMic;

  @NonNull
  public final ImageView imgRead;

  @NonNull
  public final ImageView imgRecite;

  @NonNull
  public final ImageView imgVoice;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llEvaluat;

  @NonNull
  public final LinearLayout llFinish;

  @NonNull
  public final LinearLayout llRead;

  @NonNull
  public final LinearLayout llRecite;

  @NonNull
  public final LinearLayout llReport;

  /**
   * Typed as RelativeLayout, and bind assigns the ll_top lookup to this type. The layout must put
   * that id on a RelativeLayout or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlCommit;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Typed as LinearLayout, so the view with id rl_start has to be a LinearLayout or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final LinearLayout rlStart;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView titleIv;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvNowpage;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvRecite;

  @NonNull
  public final TextView tvSeconds;

  @NonNull
  public final TextView tvTotalpage;

  @NonNull
  public final TextView tvTranslation;

  @NonNull
  public final TextView tvUp;

  @NonNull
  public final TextView tvVoice;

  /**
   * This field and the two below use the app's own widget classes; bind casts the views found for
   * viewpager, voicewave_left and voicewave_right to these types.
   */
  @NonNull
  public final NoScrollViewPager viewpager;

  @NonNull
  public final HorVoiceView voicewaveLeft;

  @NonNull
  public final HorVoiceView voicewaveRight;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check; the
   * constructor itself only copies arguments into fields and checks nothing.
   */
  private ActivityOralLanguageDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull BlurringView blurringView, @NonNull ImageView imgFont, @NonNull ImageView imgMic,
      @NonNull ImageView imgRead, @NonNull ImageView imgRecite, @NonNull ImageView imgVoice,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llBottom, @NonNull LinearLayout llEvaluat,
      @NonNull LinearLayout llFinish, @NonNull LinearLayout llRead, @NonNull LinearLayout llRecite,
      @NonNull LinearLayout llReport, @NonNull RelativeLayout llTop, @NonNull LinearLayout llVoice,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlCommit,
      @NonNull RelativeLayout rlContent, @NonNull LinearLayout rlStart,
      @NonNull TextView subTitleTv, @NonNull TextView titleIv, @NonNull TextView tvCommit,
      @NonNull TextView tvDown, @NonNull TextView tvFinish, @NonNull TextView tvNowpage,
      @NonNull TextView tvRead, @NonNull TextView tvRecite, @NonNull TextView tvSeconds,
      @NonNull TextView tvTotalpage, @NonNull TextView tvTranslation, @NonNull TextView tvUp,
      @NonNull TextView tvVoice, @NonNull NoScrollViewPager viewpager,
      @NonNull HorVoiceView voicewaveLeft, @NonNull HorVoiceView voicewaveRight) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.blurringView = blurringView;
    this.imgFont = imgFont;
    this.imgMic = imgMic;
    this.imgRead = imgRead;
    this.imgRecite = imgRecite;
    this.imgVoice = imgVoice;
    this.llBack = llBack;
    this.llBottom = llBottom;
    this.llEvaluat = llEvaluat;
    this.llFinish = llFinish;
    this.llRead = llRead;
    this.llRecite = llRecite;
    this.llReport = llReport;
    this.llTop = llTop;
    this.llVoice = llVoice;
    this.rlBottom = rlBottom;
    this.rlCommit = rlCommit;
    this.rlContent = rlContent;
    this.rlStart = rlStart;
    this.subTitleTv = subTitleTv;
    this.titleIv = titleIv;
    this.tvCommit = tvCommit;
    this.tvDown = tvDown;
    this.tvFinish = tvFinish;
    this.tvNowpage = tvNowpage;
    this.tvRead = tvRead;
    this.tvRecite = tvRecite;
    this.tvSeconds = tvSeconds;
    this.tvTotalpage = tvTotalpage;
    this.tvTranslation = tvTranslation;
    this.tvUp = tvUp;
    this.tvVoice = tvVoice;
    this.viewpager = viewpager;
    this.voicewaveLeft = voicewaveLeft;
    this.voicewaveRight = voicewaveRight;
  }

  /**
   * The LinearLayout return type narrows ViewBinding.getRoot, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and attachToParent false. The result is not attached
   * anywhere, and with no parent the root's layout_ attributes are not turned into LayoutParams.
   */
  @NonNull
  public static ActivityOralLanguageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOralLanguageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that LayoutInflater returns the layout's own root rather
    // than parent. A non-null parent still supplies LayoutParams for the root, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_oral_language_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if an id is missing, the exception comes with the root already
    // added to parent.
    return bind(root);
  }

  /**
   * Works on a tree inflated anywhere from this layout. It never returns null: either all
   * thirty-six views are found or it throws.
   */
  @NonNull
  public static ActivityOralLanguageDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the exception below, with its id in "id".
    int id;
    // Lookups run in field order and only the first failure is reported. If img_mic and tv_up were
    // both absent, the block leaves at img_mic and the message names only that id; once img_mic
    // exists, the next call stops at tv_up.
    missingId: {
      id = R.id.backIv;
      // findChildViewById searches the direct children of rootView and their subtrees, not
      // rootView itself. It returns the first match in child order when an id repeats, or null if
      // there is none; a rootView that is not a ViewGroup yields null, so this first check fails.
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.blurring_view;
      // The found view is cast to BlurringView on this assignment, so a view of another class
      // under blurring_view throws ClassCastException instead of reaching the missing-id message.
      BlurringView blurringView = ViewBindings.findChildViewById(rootView, id);
      if (blurringView == null) {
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

      id = R.id.img_recite;
      ImageView imgRecite = ViewBindings.findChildViewById(rootView, id);
      if (imgRecite == null) {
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

      id = R.id.ll_evaluat;
      LinearLayout llEvaluat = ViewBindings.findChildViewById(rootView, id);
      if (llEvaluat == null) {
        break missingId;
      }

      id = R.id.ll_finish;
      LinearLayout llFinish = ViewBindings.findChildViewById(rootView, id);
      if (llFinish == null) {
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

      id = R.id.ll_report;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.ll_top;
      // The class of the view, not the ll_ prefix of its id, decides whether this RelativeLayout
      // assignment succeeds.
      RelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_commit;
      RelativeLayout rlCommit = ViewBindings.findChildViewById(rootView, id);
      if (rlCommit == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_start;
      LinearLayout rlStart = ViewBindings.findChildViewById(rootView, id);
      if (rlStart == null) {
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

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_down;
      TextView tvDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_nowpage;
      TextView tvNowpage = ViewBindings.findChildViewById(rootView, id);
      if (tvNowpage == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_recite;
      TextView tvRecite = ViewBindings.findChildViewById(rootView, id);
      if (tvRecite == null) {
        break missingId;
      }

      id = R.id.tv_seconds;
      TextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      id = R.id.tv_totalpage;
      TextView tvTotalpage = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalpage == null) {
        break missingId;
      }

      id = R.id.tv_translation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      id = R.id.tv_up;
      TextView tvUp = ViewBindings.findChildViewById(rootView, id);
      if (tvUp == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.voicewave_left;
      HorVoiceView voicewaveLeft = ViewBindings.findChildViewById(rootView, id);
      if (voicewaveLeft == null) {
        break missingId;
      }

      // Passing this last check means all thirty-six lookups returned non-null views, which the
      // constructor below relies on.
      id = R.id.voicewave_right;
      HorVoiceView voicewaveRight = ViewBindings.findChildViewById(rootView, id);
      if (voicewaveRight == null) {
        break missingId;
      }

      // rootView is cast only after every child is found, so a root of another class fails here
      // with ClassCastException even when all ids are present.
      return new ActivityOralLanguageDetailBinding((LinearLayout) rootView, backIv, blurringView,
          imgFont, imgMic, imgRead, imgRecite, imgVoice, llBack, llBottom, llEvaluat, llFinish,
          llRead, llRecite, llReport, llTop, llVoice, rlBottom, rlCommit, rlContent, rlStart,
          subTitleTv, titleIv, tvCommit, tvDown, tvFinish, tvNowpage, tvRead, tvRecite, tvSeconds,
          tvTotalpage, tvTranslation, tvUp, tvVoice, viewpager, voicewaveLeft, voicewaveRight);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, such as one ending in id/img_mic, so the message names the layout
    // entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull promise on bind and on both inflate
    // methods, which return its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
