/*
 * Wraps one follow-read list row holding a circular progress view, six LinearLayout sections and
 * three texts for content, score and time. inflate builds the row from its layout and hands the
 * root to bind; bind resolves all ten children by ID in a fixed order and only then builds the
 * binding. A layout missing any of them makes bind throw instead of returning a partly filled
 * object, so every public field is non-null once construction succeeds.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.widget.CircularProgressView;

public final class AdapterFollowupReadBinding implements ViewBinding {

  private final LinearLayout rootView;

  /**
   * Typed as the custom CircularProgressView, so the circle_bar element in the layout must be that
   * class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  public final CircularProgressView circleBar;

  public final LinearLayout llFollowupMinerecord;

  public final LinearLayout llFollowupRecord;

  public final LinearLayout llFollowupVoice;

  public final LinearLayout llMenu;

  public final LinearLayout llPressRecord;

  public final LinearLayout llRecord;

  public final TextView tvContent;

  public final TextView tvScore;

  public final TextView tvTime;

  private AdapterFollowupReadBinding(LinearLayout rootView, CircularProgressView circleBar,
      LinearLayout llFollowupMinerecord, LinearLayout llFollowupRecord,
      LinearLayout llFollowupVoice, LinearLayout llMenu, LinearLayout llPressRecord,
      LinearLayout llRecord, TextView tvContent, TextView tvScore, TextView tvTime) {
    this.rootView = rootView;
    this.circleBar = circleBar;
    this.llFollowupMinerecord = llFollowupMinerecord;
    this.llFollowupRecord = llFollowupRecord;
    this.llFollowupVoice = llFollowupVoice;
    this.llMenu = llMenu;
    this.llPressRecord = llPressRecord;
    this.llRecord = llRecord;
    this.tvContent = tvContent;
    this.tvScore = tvScore;
    this.tvTime = tvTime;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterFollowupReadBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so the root's XML
    // width and height are not applied until the row is added somewhere that supplies them.
    return inflate(inflater, null, false);
  }

  public static AdapterFollowupReadBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false here makes inflate return the row's own root rather than the parent; a non-null parent
    // still provides layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.adapter_followup_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterFollowupReadBinding bind(View rootView) {
    // Looks up each required child in turn; on a miss, id holds the ID that was not found.
    int id;
    missingId: {
      // Lookups stop at the first null, so a layout missing several IDs reports only the earliest
      // in this order; for example, lacking both ll_menu and tv_time reports ll_menu.
      id = R.id.circle_bar;
      CircularProgressView circleBar = ViewBindings.findChildViewById(rootView, id);
      if (circleBar == null) {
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

      // Reached only when all ten lookups succeed; the cast assumes the layout's root element is a
      // LinearLayout and throws ClassCastException otherwise.
      return new AdapterFollowupReadBinding((LinearLayout) rootView, circleBar, llFollowupMinerecord,
          llFollowupRecord, llFollowupVoice, llMenu, llPressRecord, llRecord, tvContent, tvScore,
          tvTime);
    }
    // The int ID left by the failed lookup becomes a package:id/name string, so the message names
    // the missing element, such as id/tv_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
