/*
 * Binds the listening-test screen's views into ListenActivity's fields and sends clicks on the
 * media-status image and the commit text to the activity's onClick. The constructor looks up each
 * view straight away, and any view missing from the layout makes it fail. unbind reverses the
 * work. It clears the fields and detaches both listeners, and it can succeed only once per binding
 * object.
 */
package com.welsavel.android.ui.listentest;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class ListenActivity_ViewBinding implements Unbinder {
  private ListenActivity target;

  /**
   * Kept apart from the target's field so unbind can still reach the view and remove its listener
   * after the target fields are nulled.
   */
  private View imgMediaStatusView;

  private View tvCommitView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public ListenActivity_ViewBinding(ListenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ListenActivity_ViewBinding(final ListenActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.exam_layout, "field 'mRootView'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.uc_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mTimeText = Utils.findRequiredViewAsType(source, R.id.uc_time_tx, "field 'mTimeText'", TextView.class);
    // This view serves as both a bound field and a click source, so it is found once and then
    // cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.img_media_staus, "field 'img_media_staus' and method 'onClick'");
    target.img_media_staus = Utils.castView(view, R.id.img_media_staus, "field 'img_media_staus'", ImageView.class);
    imgMediaStatusView = view;
    // The debouncing listener drops extra taps that arrive before the main thread re-enables
    // clicks, which keeps a double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.rl_titlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rl_titlebar'", RelativeLayout.class);
    target.tv_testtips = Utils.findRequiredViewAsType(source, R.id.tv_testtips, "field 'tv_testtips'", TextView.class);
  }

  @Override
  public void unbind() {
    ListenActivity target = this.target;
    // Nulling target before clearing anything makes a second unbind call fail here instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.tv_title = null;
    target.tv_tips = null;
    target.mProgressBar = null;
    target.mTimeText = null;
    target.img_media_staus = null;
    target.tv_commit = null;
    target.scrollView = null;
    target.rl_titlebar = null;
    target.tv_testtips = null;

    // Listeners are removed through the saved view references because the target's fields were
    // nulled just above.
    imgMediaStatusView.setOnClickListener(null);
    imgMediaStatusView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
