/*
 * Connects ChooseAnsOneOptionView's fields to the views in its inflated layout and routes clicks
 * on the option row to optionClicked. The constructor looks up each required id and fails if one
 * is missing or has the wrong type. unbind clears every field and the click listener, and may run
 * only once.
 */
package com.welsavel.android.ui.oraltest.mkrunner.scriptview.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class ChooseAnsOneOptionView_ViewBinding implements Unbinder {
  private ChooseAnsOneOptionView target;

  private View view1ef2;

  public ChooseAnsOneOptionView_ViewBinding(ChooseAnsOneOptionView target) {
    this(target, target);
  }

  public ChooseAnsOneOptionView_ViewBinding(final ChooseAnsOneOptionView target, View source) {
    this.target = target;

    View view;
    target.mOptionIdTxt = Utils.findRequiredViewAsType(source, R.id.option_id, "field 'mOptionIdTxt'", TextView.class);
    target.mContentTxt = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContentTxt'", TextView.class);
    target.mContentImg = Utils.findRequiredViewAsType(source, R.id.content_img, "field 'mContentImg'", ImageView.class);
    // The row view is stored both in mChooseLayout and in view1ef2, so unbind can detach its click
    // listener.
    view = Utils.findRequiredView(source, R.id.txt_layout, "field 'mChooseLayout' and method 'optionClicked'");
    target.mChooseLayout = Utils.castView(view, R.id.txt_layout, "field 'mChooseLayout'", RelativeLayout.class);
    view1ef2 = view;
    // The debouncing listener filters rapid repeat taps before calling optionClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.optionClicked();
      }
    });
    target.card_view = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'card_view'", CardView.class);
  }

  @Override
  public void unbind() {
    ChooseAnsOneOptionView target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOptionIdTxt = null;
    target.mContentTxt = null;
    target.mContentImg = null;
    target.mChooseLayout = null;
    target.card_view = null;

    view1ef2.setOnClickListener(null);
    view1ef2 = null;
  }
}
