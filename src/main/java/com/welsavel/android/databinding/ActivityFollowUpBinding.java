/*
 * Holds typed references to the views of the activity_follow_up layout, so callers can reach them
 * without their own findViewById calls. A caller gets an instance in one of two ways: inflate
 * builds the layout from R.layout.activity_follow_up and hands its root to bind, or the caller
 * calls bind directly on a root view it already has. bind looks up every view by id in a fixed
 * order. Only when all of them are found does it call the private constructor, which stores them
 * in final fields. The binding keeps no state beyond these references.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.widget.CircularProgressView;
import com.welsavel.android.widget.HorVoiceView;
import com.welsavel.android.widget.NoScrollViewPager;

/**
 * Implements ViewBinding so that getRoot can be handed to code that only knows the interface, such
 * as passing binding.getRoot() to an activity's setContentView.
 */
public final class ActivityFollowUpBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout. bind casts the view it is given to RelativeLayout
   * only after all lookups succeed, so a layout rooted in another class fails with
   * ClassCastException there, after any missing-view error would already have been raised.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is final and set once by the constructor. They cannot be reassigned,
   * but the views they point to stay mutable, so callers change text, visibility or listeners
   * through them.
   */
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final Button btnCardcommit;

  @NonNull
  public final Button btnCommit;

  /**
   * Like every field, this one is filled from a generic lookup whose result is cast to the
   * declared type at the assignment in bind. A view that has this id but a different class
   * therefore fails there with ClassCastException instead of being stored.
   */
  @NonNull
  public final CircularProgressView circleBar;

  @NonNull
  public final ImageView imgEvaluat;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgMic;

  @NonNull
  public final ImageView imgPlaystatus;

  @NonNull
  public final ImageView imgRecite;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final LinearLayout llEvaluatMenu;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llMinerecord;

  @NonNull
  public final LinearLayout llRecite;

  @NonNull
  public final LinearLayout llReciteFinish;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final RecyclerView recyview;

  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final RelativeLayout rlEvaluat;

  @NonNull
  public final RelativeLayout rlList;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView titleIv;

  @NonNull
  public final TextView tvCardList;

  @NonNull
  public final TextView tvChangeMode;

  @NonNull
  public final TextView tvEvaluat;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvRecite;

  @NonNull
  public final NoScrollViewPager viewpager;

  @NonNull
  public final HorVoiceView voicewaveLeft;

  @NonNull
  public final HorVoiceView voicewaveRight;

  private ActivityFollowUpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
      @NonNull Button btnCardcommit, @NonNull Button btnCommit,
      @NonNull CircularProgressView circleBar, @NonNull ImageView imgEvaluat,
      @NonNull ImageView imgLeft, @NonNull ImageView imgMic, @NonNull ImageView imgPlaystatus,
      @NonNull ImageView imgRecite, @NonNull ImageView imgRight, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llBottomMenu,
      @NonNull LinearLayout llEvaluatMenu, @NonNull LinearLayout llMenu,
      @NonNull LinearLayout llMinerecord, @NonNull LinearLayout llRecite,
      @NonNull LinearLayout llReciteFinish, @NonNull LinearLayout llRecord,
      @NonNull LinearLayout llReport, @NonNull RelativeLayout llTop, @NonNull LinearLayout llVoice,
      @NonNull RecyclerView recyview, @NonNull RelativeLayout rlCard,
      @NonNull RelativeLayout rlEvaluat, @NonNull RelativeLayout rlList,
      @NonNull RelativeLayout rlTop, @NonNull TextView subTitleTv, @NonNull TextView titleIv,
      @NonNull TextView tvCardList, @NonNull TextView tvChangeMode, @NonNull TextView tvEvaluat,
      @NonNull TextView tvFinish, @NonNull TextView tvRecite, @NonNull NoScrollViewPager viewpager,
      @NonNull HorVoiceView voicewaveLeft, @NonNull HorVoiceView voicewaveRight) {
    // Parameter order must match the argument list in bind exactly. Many neighbouring parameters
    // share a type, such as the run of LinearLayout ones, so a swap would still compile but bind
    // the wrong view to a field.
    this.rootView = rootView;
    this.backIv = backIv;
    this.btnCardcommit = btnCardcommit;
    this.btnCommit = btnCommit;
    this.circleBar = circleBar;
    this.imgEvaluat = imgEvaluat;
    this.imgLeft = imgLeft;
    this.imgMic = imgMic;
    this.imgPlaystatus = imgPlaystatus;
    this.imgRecite = imgRecite;
    this.imgRight = imgRight;
    this.llBack = llBack;
    this.llBottom = llBottom;
    this.llBottomMenu = llBottomMenu;
    this.llEvaluatMenu = llEvaluatMenu;
    this.llMenu = llMenu;
    this.llMinerecord = llMinerecord;
    this.llRecite = llRecite;
    this.llReciteFinish = llReciteFinish;
    this.llRecord = llRecord;
    this.llReport = llReport;
    this.llTop = llTop;
    this.llVoice = llVoice;
    this.recyview = recyview;
    this.rlCard = rlCard;
    this.rlEvaluat = rlEvaluat;
    this.rlList = rlList;
    this.rlTop = rlTop;
    this.subTitleTv = subTitleTv;
    this.titleIv = titleIv;
    this.tvCardList = tvCardList;
    this.tvChangeMode = tvChangeMode;
    this.tvEvaluat = tvEvaluat;
    this.tvFinish = tvFinish;
    this.tvRecite = tvRecite;
    this.viewpager = viewpager;
    this.voicewaveLeft = voicewaveLeft;
    this.voicewaveRight = voicewaveRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object on every call: the view passed to bind, narrowed to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityFollowUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout's root element gets no LayoutParams from a parent. Its
    // layout_* attributes therefore have no effect until some container assigns its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller asked to attach, so LayoutInflater
    // returns the layout's own root rather than parent. Passing parent still lets the root get
    // LayoutParams built from it.
    View root = inflater.inflate(R.layout.activity_follow_up, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException after the layout has already been inflated.
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the layout root that bind
      // expects, not at parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind either returns a binding with every view filled in or throws. It never returns a partly
   * filled one, and it reports only the first id that cannot be found.
   */
  @NonNull
  public static ActivityFollowUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it, with id
    // still holding the id that was not found. Example: if backIv and btn_cardcommit are found but
    // btn_commit is not, id equals R.id.btn_commit at the break. The message then ends with that
    // name, and circle_bar and the views after it are never searched.
    missingId: {
      id = R.id.backIv;
      // findChildViewById yields null when no view with this id exists under rootView, which is
      // what each null check below tests for.
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.btn_cardcommit;
      Button btnCardcommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCardcommit == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.circle_bar;
      CircularProgressView circleBar = ViewBindings.findChildViewById(rootView, id);
      if (circleBar == null) {
        break missingId;
      }

      id = R.id.img_evaluat;
      ImageView imgEvaluat = ViewBindings.findChildViewById(rootView, id);
      if (imgEvaluat == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_mic;
      ImageView imgMic = ViewBindings.findChildViewById(rootView, id);
      if (imgMic == null) {
        break missingId;
      }

      id = R.id.img_playstatus;
      ImageView imgPlaystatus = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaystatus == null) {
        break missingId;
      }

      id = R.id.img_recite;
      ImageView imgRecite = ViewBindings.findChildViewById(rootView, id);
      if (imgRecite == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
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

      id = R.id.ll_bottom_menu;
      LinearLayout llBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenu == null) {
        break missingId;
      }

      id = R.id.ll_evaluat_menu;
      LinearLayout llEvaluatMenu = ViewBindings.findChildViewById(rootView, id);
      if (llEvaluatMenu == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.ll_minerecord;
      LinearLayout llMinerecord = ViewBindings.findChildViewById(rootView, id);
      if (llMinerecord == null) {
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

      id = R.id.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.ll_top;
      RelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.recyview;
      RecyclerView recyview = ViewBindings.findChildViewById(rootView, id);
      if (recyview == null) {
        break missingId;
      }

      id = R.id.rl_card;
      RelativeLayout rlCard = ViewBindings.findChildViewById(rootView, id);
      if (rlCard == null) {
        break missingId;
      }

      id = R.id.rl_evaluat;
      RelativeLayout rlEvaluat = ViewBindings.findChildViewById(rootView, id);
      if (rlEvaluat == null) {
        break missingId;
      }

      id = R.id.rl_list;
      RelativeLayout rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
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

      id = R.id.tv_card_list;
      TextView tvCardList = ViewBindings.findChildViewById(rootView, id);
      if (tvCardList == null) {
        break missingId;
      }

      id = R.id.tv_change_mode;
      TextView tvChangeMode = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeMode == null) {
        break missingId;
      }

      id = R.id.tv_evaluat;
      TextView tvEvaluat = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluat == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_recite;
      TextView tvRecite = ViewBindings.findChildViewById(rootView, id);
      if (tvRecite == null) {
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

      id = R.id.voicewave_right;
      HorVoiceView voicewaveRight = ViewBindings.findChildViewById(rootView, id);
      if (voicewaveRight == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, because every failure breaks out of the block
      // before this point.
      return new ActivityFollowUpBinding((RelativeLayout) rootView, backIv, btnCardcommit,
          btnCommit, circleBar, imgEvaluat, imgLeft, imgMic, imgPlaystatus, imgRecite, imgRight,
          llBack, llBottom, llBottomMenu, llEvaluatMenu, llMenu, llMinerecord, llRecite,
          llReciteFinish, llRecord, llReport, llTop, llVoice, recyview, rlCard, rlEvaluat, rlList,
          rlTop, subTitleTv, titleIv, tvCardList, tvChangeMode, tvEvaluat, tvFinish, tvRecite,
          viewpager, voicewaveLeft, voicewaveRight);
    }
    // getResourceName turns the integer id into a name of the form package:id/entry, for example
    // ending in id/btn_commit, which is far easier to match to the layout than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The throw is reached only through a break, since the success path returns inside the block,
    // so the message always names the id that is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
