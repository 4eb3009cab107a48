/*
 * Holds typed references to the views of the mokao_general_scriptview layout, whose root is a
 * RelativeLayout. Both inflate overloads build that layout and pass its root to bind. bind finds
 * ten required children by id and hands them to the private constructor. If any child is absent,
 * bind throws rather than return a partial object, so every public field of a returned binding is
 * non-null.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.mkrunner.scriptview.component.NoScrollGridView;
import com.welsavel.android.ui.oraltest.mkrunner.scriptview.component.RecordImageView;
import com.welsavel.android.widget.HorVoiceView;

public final class MokaoGeneralScriptviewBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView contentImage;

  public final TextView contentTxt;

  public final NoScrollGridView fillblankView;

  public final ImageView imgCircle;

  public final RecordImageView readRecordImage;

  public final RelativeLayout recordIconLayout;

  public final TextView subContentTxt;

  public final HorVoiceView voicewaveLeft;

  public final HorVoiceView voicewaveRight;

  public final TextView writeAnswerTip;

  /**
   * Private, so instances come only from bind, after each argument has passed its null check.
   */
  private MokaoGeneralScriptviewBinding(RelativeLayout rootView, ImageView contentImage,
      TextView contentTxt, NoScrollGridView fillblankView, ImageView imgCircle,
      RecordImageView readRecordImage, RelativeLayout recordIconLayout, TextView subContentTxt,
      HorVoiceView voicewaveLeft, HorVoiceView voicewaveRight, TextView writeAnswerTip) {
    this.rootView = rootView;
    this.contentImage = contentImage;
    this.contentTxt = contentTxt;
    this.fillblankView = fillblankView;
    this.imgCircle = imgCircle;
    this.readRecordImage = readRecordImage;
    this.recordIconLayout = recordIconLayout;
    this.subContentTxt = subContentTxt;
    this.voicewaveLeft = voicewaveLeft;
    this.voicewaveRight = voicewaveRight;
    this.writeAnswerTip = writeAnswerTip;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers need no
   * cast.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the view gets no parent for layout params and is
   * attached nowhere.
   */
  public static MokaoGeneralScriptviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MokaoGeneralScriptviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than the parent. Attaching
    // is done by hand below, and bind then searches that root either way.
    View root = inflater.inflate(R.layout.mokao_general_scriptview, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static MokaoGeneralScriptviewBinding bind(View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first child
    // that was not found and skips the rest. For example, if both content_txt and img_circle are
    // absent, content_txt is reported since it is checked earlier.
    missingId: {
      id = R.id.content_image;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.content_txt;
      TextView contentTxt = ViewBindings.findChildViewById(rootView, id);
      if (contentTxt == null) {
        break missingId;
      }

      id = R.id.fillblank_view;
      NoScrollGridView fillblankView = ViewBindings.findChildViewById(rootView, id);
      if (fillblankView == null) {
        break missingId;
      }

      id = R.id.img_circle;
      ImageView imgCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgCircle == null) {
        break missingId;
      }

      id = R.id.read_record_image;
      RecordImageView readRecordImage = ViewBindings.findChildViewById(rootView, id);
      if (readRecordImage == null) {
        break missingId;
      }

      id = R.id.record_icon_layout;
      RelativeLayout recordIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordIconLayout == null) {
        break missingId;
      }

      id = R.id.sub_content_txt;
      TextView subContentTxt = ViewBindings.findChildViewById(rootView, id);
      if (subContentTxt == null) {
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

      id = R.id.write_answer_tip;
      TextView writeAnswerTip = ViewBindings.findChildViewById(rootView, id);
      if (writeAnswerTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a RelativeLayout, even when all ten
      // children were found.
      return new MokaoGeneralScriptviewBinding((RelativeLayout) rootView, contentImage, contentTxt,
          fillblankView, imgCircle, readRecordImage, recordIconLayout, subContentTxt, voicewaveLeft,
          voicewaveRight, writeAnswerTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
