/*
 * Wires a CompositionDetailActivity to its layout. The constructor looks up the text, title and
 * commit-button views by id and stores them in the activity's fields. Clicks on the commit button
 * and on the back image both go to the activity's single onClick method. unbind reverses this by
 * clearing those fields and detaching both listeners, so it must run after construction and only
 * once.
 */
package com.welsavel.android.youdao;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class CompositionDetailActivity_ViewBinding implements Unbinder {
  private CompositionDetailActivity target;

  private View btnCommitView;

  private View imgBackCompositionView;

  public CompositionDetailActivity_ViewBinding(CompositionDetailActivity target) {
    // The single-argument form binds against the activity window's decor view, so the views must
    // already be in the window when it runs.
    this(target, target.getWindow().getDecorView());
  }

  public CompositionDetailActivity_ViewBinding(final CompositionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.ed_content = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'ed_content'", EditText.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.tv_words_count = Utils.findRequiredViewAsType(source, R.id.tv_words_count, "field 'tv_words_count'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The commit button is looked up once and used both as a field and as a click source. Its view
    // is kept so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The back image has no field on the activity. Only its listener is bound, and the view is
    // kept just for unbinding.
    view = Utils.findRequiredView(source, R.id.img_back_composition, "method 'onClick'");
    imgBackCompositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CompositionDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_content = null;
    target.tv_tips = null;
    target.tv_words_count = null;
    target.tv_title = null;
    target.btn_commit = null;

    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    imgBackCompositionView.setOnClickListener(null);
    imgBackCompositionView = null;
  }
}
