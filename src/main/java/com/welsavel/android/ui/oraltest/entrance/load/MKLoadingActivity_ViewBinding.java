/*
 * Connects MKLoadingActivity's annotated fields and its close handler to views in the layout, and
 * releases them on unbind. The one-argument constructor searches the window's decor view; unbind
 * nulls the fields and detaches the click listener, and a second unbind throws.
 */
package com.welsavel.android.ui.oraltest.entrance.load;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class MKLoadingActivity_ViewBinding implements Unbinder {
  private MKLoadingActivity target;

  /**
   * Held so unbind can detach the click listener from the close image.
   */
  private View view7f090320;

  public MKLoadingActivity_ViewBinding(MKLoadingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MKLoadingActivity_ViewBinding(final MKLoadingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a view missing from the layout, or of another type, throws rather
    // than leaving a null field.
    target.mEntranceBg = Utils.findRequiredViewAsType(source, R.id.talkentrance_bg, "field 'mEntranceBg'", ImageView.class);
    target.mEntranceDownloadText = Utils.findRequiredViewAsType(source, R.id.talk_entrance_download_text, "field 'mEntranceDownloadText'", TextView.class);
    target.mEntranceProgressBar = Utils.findRequiredViewAsType(source, R.id.talk_entrance_progress_bar, "field 'mEntranceProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.close_img, "method 'close'");
    view7f090320 = view;
    // Debounced, so a burst of taps within one frame calls close once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    MKLoadingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEntranceBg = null;
    target.mEntranceDownloadText = null;
    target.mEntranceProgressBar = null;

    view7f090320.setOnClickListener(null);
    view7f090320 = null;
  }
}
