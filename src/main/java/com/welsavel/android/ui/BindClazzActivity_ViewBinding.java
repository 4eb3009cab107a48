/*
 * Connects BindClazzActivity's annotated fields to views found by id under a source view, the
 * window's decor view by default. Each lookup is required, so a missing id or wrong view type
 * throws with the field name in the message. The submit view also gets a debouncing click listener
 * that calls onViewClicked; unbind clears every field and that listener, and may run only once.
 */
package com.welsavel.android.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.jaredrummler.materialspinner.MaterialSpinner;

public class BindClazzActivity_ViewBinding implements Unbinder {
  private BindClazzActivity target;

  /**
   * Kept so unbind can remove the click listener from the submit view.
   */
  private View viewSource;

  public BindClazzActivity_ViewBinding(BindClazzActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindClazzActivity_ViewBinding(final BindClazzActivity target, View source) {
    this.target = target;

    View view;
    target.etTeacherMobile = Utils.findRequiredViewAsType(source, R.id.et_teacher_mobile, "field 'etTeacherMobile'", EditText.class);
    target.clazzName = Utils.findRequiredViewAsType(source, R.id.clazz_name, "field 'clazzName'", MaterialSpinner.class);
    target.etStuName = Utils.findRequiredViewAsType(source, R.id.et_stu_name, "field 'etStuName'", EditText.class);
    // Looked up once and used both as the submit field and as the click source.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.schoolName = Utils.findRequiredViewAsType(source, R.id.school_name, "field 'schoolName'", TextView.class);
    target.tvBindTeacher = Utils.findRequiredViewAsType(source, R.id.tv_bindTeacher, "field 'tvBindTeacher'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'tvBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    BindClazzActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTeacherMobile = null;
    target.clazzName = null;
    target.etStuName = null;
    target.submit = null;
    target.tvTeacherName = null;
    target.schoolName = null;
    target.tvBindTeacher = null;
    target.tvBack = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
