/*
 * Connects BindTeacherActivity's five view fields to the views with matching ids under a root
 * view, and clears those fields again on unbind.
 */
package com.welsavel.android.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class BindTeacherActivity_ViewBinding implements Unbinder {
  private BindTeacherActivity target;

  @UiThread
  public BindTeacherActivity_ViewBinding(BindTeacherActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindTeacherActivity_ViewBinding(BindTeacherActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name is used in that error message.
    target.etTeacherMobile = Utils.findRequiredViewAsType(source, R.id.et_teacher_mobile, "field 'etTeacherMobile'", EditText.class);
    target.dataList = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'dataList'", RecyclerView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'tvBack'", ImageView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.tv_input = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'tv_input'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindTeacherActivity target = this.target;
    // Unbind is allowed only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are nulled, so this binding no longer
    // holds the activity.
    this.target = null;

    target.etTeacherMobile = null;
    target.dataList = null;
    target.tvBack = null;
    target.tv_search = null;
    target.tv_input = null;
  }
}
