/*
 * Binds QuestionMOAView's label, content, choice layout and card views by id under a source view,
 * and sends clicks on the choice layout to optionClicked. unbind clears the fields and removes
 * that click listener. It throws if called a second time.
 */
package com.welsavel.android.ui.listentest.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class QuestionMOAView_ViewBinding implements Unbinder {
  private QuestionMOAView target;

  /**
   * Kept so that unbind can still detach the click listener after the layout field on the target
   * has been cleared.
   */
  private View chooseLayoutView;

  @UiThread
  public QuestionMOAView_ViewBinding(QuestionMOAView target) {
    this(target, target);
  }

  @UiThread
  public QuestionMOAView_ViewBinding(final QuestionMOAView target, View source) {
    this.target = target;

    target.tv_option = Utils.findRequiredViewAsType(source, R.id.option_id, "field 'tv_option'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.content, "field 'tv_content'", TextView.class);
    View view;
    // The view is looked up once and used for both the field and the click handler. The message
    // names both, so a missing view reports each use.
    view = Utils.findRequiredView(source, R.id.txt_layout, "field 'mChooseLayout' and method 'optionClicked'");
    target.mChooseLayout = Utils.castView(view, R.id.txt_layout, "field 'mChooseLayout'", RelativeLayout.class);
    chooseLayoutView = view;
    // The debouncing listener drops a quick repeated click. A double call to optionClicked would
    // otherwise toggle the choice straight back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.optionClicked();
      }
    });
    target.card_view = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'card_view'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionMOAView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_option = null;
    target.tv_content = null;
    target.mChooseLayout = null;
    target.card_view = null;

    chooseLayoutView.setOnClickListener(null);
    chooseLayoutView = null;
  }
}
