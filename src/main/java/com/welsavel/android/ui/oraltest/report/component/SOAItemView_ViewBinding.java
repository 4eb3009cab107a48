/*
 * Wires SOAItemView's fields to the views of its inflated layout and clears them again.
 * ButterKnife.bind(this) finds this class from the target's class name and calls the
 * single-argument constructor.
 */
package com.welsavel.android.ui.oraltest.report.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class SOAItemView_ViewBinding implements Unbinder {
  private SOAItemView target;

  public SOAItemView_ViewBinding(SOAItemView target) {
    // The view itself is the root to search, because its layout was inflated into it.
    this(target, target);
  }

  public SOAItemView_ViewBinding(SOAItemView target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // the wrong type, so every view listed here must exist in the layout.
    target.answerTxt = Utils.findRequiredViewAsType(source, R.id.answer_txt, "field 'answerTxt'", TextView.class);
    target.titleTxtView = Utils.findRequiredViewAsType(source, R.id.que_index, "field 'titleTxtView'", TextView.class);
    target.scoreTxtView = Utils.findRequiredViewAsType(source, R.id.item_score, "field 'scoreTxtView'", TextView.class);
    target.aAudioView = Utils.findRequiredView(source, R.id.aplayview, "field 'aAudioView'");
    target.aAudioImage = Utils.findRequiredViewAsType(source, R.id.aplay_image, "field 'aAudioImage'", ImageView.class);
    target.bAudioView = Utils.findRequiredViewAsType(source, R.id.bplayview, "field 'bAudioView'", PlayAudioView.class);
    target.dplayview = Utils.findRequiredViewAsType(source, R.id.dplayview, "field 'dplayview'", PlayAudioView.class);
    target.mListeningTextLayout = Utils.findRequiredViewAsType(source, R.id.listening_text_layout, "field 'mListeningTextLayout'", LinearLayout.class);
    target.mListeningTextView = Utils.findRequiredViewAsType(source, R.id.listening_text_view, "field 'mListeningTextView'", TextView.class);
    target.cplayview = Utils.findRequiredViewAsType(source, R.id.cplayview, "field 'cplayview'", PlayAudioView.class);
  }

  @Override
  public void unbind() {
    SOAItemView target = this.target;
    // unbind may run only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerTxt = null;
    target.titleTxtView = null;
    target.scoreTxtView = null;
    target.aAudioView = null;
    target.aAudioImage = null;
    target.bAudioView = null;
    target.dplayview = null;
    target.mListeningTextLayout = null;
    target.mListeningTextView = null;
    target.cplayview = null;
  }
}
