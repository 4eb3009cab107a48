/*
 * Wires a QuestionSOAView to its inflated layout. The constructor looks up the four required child
 * views by id, stores them in the view's fields, and attaches a click listener on the choose area
 * that forwards to optionClicked. unbind reverses both steps and may be called only once.
 */
package com.welsavel.android.ui.listentest.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class QuestionSOAView_ViewBinding implements Unbinder {
  private QuestionSOAView target;

  private View chooseLayoutView;

  public QuestionSOAView_ViewBinding(QuestionSOAView target) {
    this(target, target);
  }

  public QuestionSOAView_ViewBinding(final QuestionSOAView target, View source) {
    this.target = target;

    target.tv_option = Utils.findRequiredViewAsType(source, R.id.option_id, "field 'tv_option'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.content, "field 'tv_content'", TextView.class);
    View view;
    // A missing id fails here with an exception whose message includes the description string.
    view = Utils.findRequiredView(source, R.id.txt_layout, "field 'mChooseLayout' and method 'optionClicked'");
    target.mChooseLayout = Utils.castView(view, R.id.txt_layout, "field 'mChooseLayout'", RelativeLayout.class);
    chooseLayoutView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap reaches
    // optionClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.optionClicked();
      }
    });
    target.card_view = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'card_view'", CardView.class);
  }

  @Override
  public void unbind() {
    QuestionSOAView target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_option = null;
    target.tv_content = null;
    target.mChooseLayout = null;
    target.card_view = null;

    // The listener is removed through the kept view reference, because the matching field on the
    // target has already been cleared.
    chooseLayoutView.setOnClickListener(null);
    chooseLayoutView = null;
  }
}
