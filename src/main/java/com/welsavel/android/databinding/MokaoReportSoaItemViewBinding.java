/*
 * Holds typed references to the views of the mokao_report_soa_item_view layout, whose root is a
 * LinearLayout. Either inflate overload reads the layout and hands its root to bind. bind looks up
 * ten required child views by id, in a fixed order, and stores them in final fields through the
 * private constructor. If any lookup fails, bind throws instead of returning a partial object, so
 * every public field is non-null once an instance exists.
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
import com.welsavel.android.ui.oraltest.report.component.PlayAudioView;

public final class MokaoReportSoaItemViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerTxt;

  @NonNull
  public final ImageView aplayImage;

  @NonNull
  public final LinearLayout aplayview;

  /**
   * bplayview, cplayview and dplayview share the PlayAudioView type, while aplayview is a plain
   * LinearLayout.
   */
  @NonNull
  public final PlayAudioView bplayview;

  @NonNull
  public final PlayAudioView cplayview;

  @NonNull
  public final PlayAudioView dplayview;

  @NonNull
  public final TextView itemScore;

  @NonNull
  public final LinearLayout listeningTextLayout;

  @NonNull
  public final TextView listeningTextView;

  @NonNull
  public final TextView queIndex;

  /**
   * bind is the only caller and reaches it only after every lookup has succeeded, which is what
   * keeps the fields non-null.
   */
  private MokaoReportSoaItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView answerTxt, @NonNull ImageView aplayImage, @NonNull LinearLayout aplayview,
      @NonNull PlayAudioView bplayview, @NonNull PlayAudioView cplayview,
      @NonNull PlayAudioView dplayview, @NonNull TextView itemScore,
      @NonNull LinearLayout listeningTextLayout, @NonNull TextView listeningTextView,
      @NonNull TextView queIndex) {
    this.rootView = rootView;
    this.answerTxt = answerTxt;
    this.aplayImage = aplayImage;
    this.aplayview = aplayview;
    this.bplayview = bplayview;
    this.cplayview = cplayview;
    this.dplayview = dplayview;
    this.itemScore = itemScore;
    this.listeningTextLayout = listeningTextLayout;
    this.listeningTextView = listeningTextView;
    this.queIndex = queIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MokaoReportSoaItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params built from a
    // parent view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MokaoReportSoaItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand afterwards; the parent is
    // still passed so the inflater can build layout params for the root. A true attachToParent
    // needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.mokao_report_soa_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MokaoReportSoaItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if answer_txt and aplay_image are found but aplayview is not, id holds
    // R.id.aplayview at the break and that id is what the message reports; later views are never
    // searched.
    missingId: {
      id = R.id.answer_txt;
      TextView answerTxt = ViewBindings.findChildViewById(rootView, id);
      if (answerTxt == null) {
        break missingId;
      }

      id = R.id.aplay_image;
      ImageView aplayImage = ViewBindings.findChildViewById(rootView, id);
      if (aplayImage == null) {
        break missingId;
      }

      id = R.id.aplayview;
      LinearLayout aplayview = ViewBindings.findChildViewById(rootView, id);
      if (aplayview == null) {
        break missingId;
      }

      id = R.id.bplayview;
      PlayAudioView bplayview = ViewBindings.findChildViewById(rootView, id);
      if (bplayview == null) {
        break missingId;
      }

      id = R.id.cplayview;
      PlayAudioView cplayview = ViewBindings.findChildViewById(rootView, id);
      if (cplayview == null) {
        break missingId;
      }

      id = R.id.dplayview;
      PlayAudioView dplayview = ViewBindings.findChildViewById(rootView, id);
      if (dplayview == null) {
        break missingId;
      }

      id = R.id.item_score;
      TextView itemScore = ViewBindings.findChildViewById(rootView, id);
      if (itemScore == null) {
        break missingId;
      }

      id = R.id.listening_text_layout;
      LinearLayout listeningTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (listeningTextLayout == null) {
        break missingId;
      }

      id = R.id.listening_text_view;
      TextView listeningTextView = ViewBindings.findChildViewById(rootView, id);
      if (listeningTextView == null) {
        break missingId;
      }

      id = R.id.que_index;
      TextView queIndex = ViewBindings.findChildViewById(rootView, id);
      if (queIndex == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so binding a view of another type throws
      // ClassCastException after all lookups have passed.
      return new MokaoReportSoaItemViewBinding((LinearLayout) rootView, answerTxt, aplayImage,
          aplayview, bplayview, cplayview, dplayview, itemScore, listeningTextLayout,
          listeningTextView, queIndex);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the exception
    // message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
