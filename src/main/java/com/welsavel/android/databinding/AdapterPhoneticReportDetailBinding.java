/*
 * Binds the adapter_phonetic_report_detail layout and holds seven children: an image view, three
 * LinearLayouts and three text views. Its ids are a subset of those the phonetic detail binding
 * looks up, but each class checks only its own layout. inflate hands the new root to bind, which
 * resolves the children in a fixed order. bind throws on the first absent child and otherwise
 * builds a binding whose fields never change.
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

public final class AdapterPhoneticReportDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgReocrdStatus;

  @NonNull
  public final LinearLayout llFollowupMinerecord;

  @NonNull
  public final LinearLayout llFollowupVoice;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPhonticContent;

  @NonNull
  public final TextView tvScore;

  /**
   * Parameters come in the same order bind resolves them. LinearLayouts and TextViews repeat, so a
   * positional swap compiles but misassigns fields.
   */
  private AdapterPhoneticReportDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgReocrdStatus, @NonNull LinearLayout llFollowupMinerecord,
      @NonNull LinearLayout llFollowupVoice, @NonNull LinearLayout llMenu,
      @NonNull TextView tvContent, @NonNull TextView tvPhonticContent, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.imgReocrdStatus = imgReocrdStatus;
    this.llFollowupMinerecord = llFollowupMinerecord;
    this.llFollowupVoice = llFollowupVoice;
    this.llMenu = llMenu;
    this.tvContent = tvContent;
    this.tvPhonticContent = tvPhonticContent;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPhoneticReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent-derived layout parameters and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPhoneticReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root, which bind needs.
    // Attaching happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_phonetic_report_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPhoneticReportDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // If img_reocrd_status is absent, the block exits at the first check and the message names it;
    // none of the other six ids are looked up.
    missingId: {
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      // The root must be a LinearLayout for this cast to succeed.
      return new AdapterPhoneticReportDetailBinding((LinearLayout) rootView, imgReocrdStatus,
          llFollowupMinerecord, llFollowupVoice, llMenu, tvContent, tvPhonticContent, tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first missing child, and the exception type is
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
