/*
 * Binds ListenChooseItemView's seven view fields, the PlayAudioView among them, to views found by
 * ID under a source view, and releases them on unbind.
 */
package com.welsavel.android.ui.oraltest.report.component;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class ListenChooseItemView_ViewBinding implements Unbinder {
  private ListenChooseItemView target;

  public ListenChooseItemView_ViewBinding(ListenChooseItemView target) {
    this(target, target);
  }

  public ListenChooseItemView_ViewBinding(ListenChooseItemView target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the ID is missing or its view cannot be cast to the
    // requested class. In particular, the aplayview entry must be a PlayAudioView in the layout.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.que_title, "field 'titleTxt'", TextView.class);
    target.choiceLay = Utils.findRequiredViewAsType(source, R.id.choice_layout, "field 'choiceLay'", LinearLayout.class);
    target.resultTxt = Utils.findRequiredViewAsType(source, R.id.result_txt, "field 'resultTxt'", TextView.class);
    target.originalView = Utils.findRequiredViewAsType(source, R.id.original_layout, "field 'originalView'", LinearLayout.class);
    target.originalTxt = Utils.findRequiredViewAsType(source, R.id.original_txt, "field 'originalTxt'", TextView.class);
    target.result_mine_txt = Utils.findRequiredViewAsType(source, R.id.result_mine_txt, "field 'result_mine_txt'", TextView.class);
    target.audioView = Utils.findRequiredViewAsType(source, R.id.aplayview, "field 'audioView'", PlayAudioView.class);
  }

  @Override
  public void unbind() {
    ListenChooseItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind throw rather than pass silently.
    // After unbind the view's fields are null, so a later setData would fail when it dereferences
    // them.
    this.target = null;

    target.titleTxt = null;
    target.choiceLay = null;
    target.resultTxt = null;
    target.originalView = null;
    target.originalTxt = null;
    target.result_mine_txt = null;
    target.audioView = null;
  }
}
