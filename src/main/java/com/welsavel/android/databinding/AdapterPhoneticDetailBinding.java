/*
 * Binds the adapter_phonetic_detail layout, the largest here, with fourteen child views: a
 * CircularProgressView, an image view, six LinearLayouts and six text views. inflate builds the
 * tree and calls bind, which resolves every child by id in a fixed order and stops at the first
 * one that is absent. So a binding exists only when all fourteen were found. After construction
 * the fields never change, and callers reach every view through them instead of calling
 * findViewById themselves.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.widget.CircularProgressView;

public final class AdapterPhoneticDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgressView circleBar;

  @NonNull
  public final ImageView imgReocrdStatus;

  @NonNull
  public final LinearLayout llFollowupMinerecord;

  @NonNull
  public final LinearLayout llFollowupRecord;

  @NonNull
  public final LinearLayout llFollowupVoice;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llPressRecord;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPhontic;

  @NonNull
  public final TextView tvPhonticContent;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  /**
   * Takes all fourteen children in the same order bind finds them. Several parameters share a
   * type, so mixing up their positions would compile but assign views to the wrong fields.
   */
  private AdapterPhoneticDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressView circleBar, @NonNull ImageView imgReocrdStatus,
      @NonNull LinearLayout llFollowupMinerecord, @NonNull LinearLayout llFollowupRecord,
      @NonNull LinearLayout llFollowupVoice, @NonNull LinearLayout llMenu,
      @NonNull LinearLayout llPressRecord, @NonNull LinearLayout llRecord,
      @NonNull TextView tvContent, @NonNull TextView tvPhontic, @NonNull TextView tvPhonticContent,
      @NonNull TextView tvScore, @NonNull TextView tvTime, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.circleBar = circleBar;
    this.imgReocrdStatus = imgReocrdStatus;
    this.llFollowupMinerecord = llFollowupMinerecord;
    this.llFollowupRecord = llFollowupRecord;
    this.llFollowupVoice = llFollowupVoice;
    this.llMenu = llMenu;
    this.llPressRecord = llPressRecord;
    this.llRecord = llRecord;
    this.tvContent = tvContent;
    this.tvPhontic = tvPhontic;
    this.tvPhonticContent = tvPhonticContent;
    this.tvScore = tvScore;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPhoneticDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent-derived layout parameters and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPhoneticDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; when attachToParent is true it must be
    // non-null for the addView that follows.
    View root = inflater.inflate(R.layout.adapter_phonetic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPhoneticDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Example: if circle_bar and img_reocrd_status exist but ll_followup_minerecord does not, id
    // is R.id.ll_followup_minerecord at the break. The remaining eleven lookups are skipped.
    missingId: {
      id = R.id.circle_bar;
      // The lookup's result is cast to the declared type without a check, so a circle_bar declared
      // as another view class fails with ClassCastException here rather than returning null.
      CircularProgressView circleBar = ViewBindings.findChildViewById(rootView, id);
      if (circleBar == null) {
        break missingId;
      }

      id = R.id.img_reocrd_status;
      ImageView imgReocrdStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgReocrdStatus == null) {
        break missingId;
      }

      id = R.id.ll_followup_minerecord;
      LinearLayout llFollowupMinerecord = ViewBindings.findChildViewById(rootView, id);
      if (llFollowupMinerecord == null) {
        break missingId;
      }

      id = R.id.ll_followup_record;
      LinearLayout llFollowupRecord = ViewBindings.findChildViewById(rootView, id);
      if (llFollowupRecord == null) {
        break missingId;
      }

      id = R.id.ll_followup_voice;
      LinearLayout llFollowupVoice = ViewBindings.findChildViewById(rootView, id);
      if (llFollowupVoice == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.ll_press_record;
      LinearLayout llPressRecord = ViewBindings.findChildViewById(rootView, id);
      if (llPressRecord == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_phontic;
      TextView tvPhontic = ViewBindings.findChildViewById(rootView, id);
      if (tvPhontic == null) {
        break missingId;
      }

      id = R.id.tv_phontic_content;
      TextView tvPhonticContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonticContent == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast. The arguments follow the constructor's order
      // exactly.
      return new AdapterPhoneticDetailBinding((LinearLayout) rootView, circleBar, imgReocrdStatus,
          llFollowupMinerecord, llFollowupRecord, llFollowupVoice, llMenu, llPressRecord, llRecord,
          tvContent, tvPhontic, tvPhonticContent, tvScore, tvTime, tvTips);
    }
    // Resolving the name needs the root's Resources, so the message reports the resource name
    // rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
