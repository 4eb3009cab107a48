/*
 * Wraps one follow-read detail row: inflate builds it from its layout and hands the root to bind,
 * which resolves three LinearLayout sections and the content and score texts. Lookups run in field
 * order and stop at the first miss, so a successful bind means all five public fields are set, and
 * a failed one throws naming the first absent ID. The row itself is reached through getRoot, typed
 * as LinearLayout.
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

public final class AdapterFollowupReadDetailBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final LinearLayout llFollowupMinerecord;

  public final LinearLayout llFollowupVoice;

  public final LinearLayout llMenu;

  public final TextView tvContent;

  public final TextView tvScore;

  private AdapterFollowupReadDetailBinding(LinearLayout rootView,
      LinearLayout llFollowupMinerecord, LinearLayout llFollowupVoice, LinearLayout llMenu,
      TextView tvContent, TextView tvScore) {
    this.rootView = rootView;
    this.llFollowupMinerecord = llFollowupMinerecord;
    this.llFollowupVoice = llFollowupVoice;
    this.llMenu = llMenu;
    this.tvContent = tvContent;
    this.tvScore = tvScore;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterFollowupReadDetailBinding inflate(LayoutInflater inflater) {
    // A null parent means no container LayoutParams are created for the root, so its XML size
    // attributes take effect only once it is added to a container that supplies them.
    return inflate(inflater, null, false);
  }

  public static AdapterFollowupReadDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false keeps the returned view as the row instead of the parent; when attachToParent is true
    // the row is added afterwards, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.adapter_followup_read_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterFollowupReadDetailBinding bind(View rootView) {
    // Looks up each required child in turn; on a miss, id holds the ID that was not found.
    int id;
    missingId: {
      // The order of these checks decides the error: if ll_followup_voice and tv_score are both
      // absent, ll_followup_voice is reported and tv_score is never looked up.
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

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast assumes a LinearLayout root and
      // throws ClassCastException for any other root type.
      return new AdapterFollowupReadDetailBinding((LinearLayout) rootView, llFollowupMinerecord,
          llFollowupVoice, llMenu, tvContent, tvScore);
    }
    // getResourceName maps the int ID to a package:id/name string, so the message identifies the
    // element, for example id/ll_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
