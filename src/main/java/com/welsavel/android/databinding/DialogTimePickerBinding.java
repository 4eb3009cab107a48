/*
 * Binds the dialog_time_picker layout: a LinearLayout root holding five NumberPickers, a Button
 * and four TextViews. inflate builds the tree and passes the root to bind, which resolves every id
 * once and stores the results in public final fields. The binding only wires references together;
 * ranges, initial values, listeners and what the confirm button does all belong to the caller.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogTimePickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    /**
     * Declared as Button, so the view with id btn_picker_confirm must be a Button or a subclass,
     * or bind throws ClassCastException at its lookup.
     */
    @NonNull
    public final Button btnPickerConfirm;
    
    @NonNull
    public final TextView tvQuick3days;
    
    @NonNull
    public final TextView tvQuickTomorrow;
    
    @NonNull
    public final TextView tvQuickTonight;
    
    @NonNull
    public final TextView tvPickerTitle;
    
    /**
     * The five pickers are separate widgets; this class sets no ranges on them and adds no
     * listeners between them, so any bounds or links between their values have to be set up by the
     * caller.
     */
    @NonNull
    public final NumberPicker npDay;
    
    @NonNull
    public final NumberPicker npHour;
    
    @NonNull
    public final NumberPicker npMinute;
    
    @NonNull
    public final NumberPicker npMonth;
    
    @NonNull
    public final NumberPicker npYear;

    /**
     * bind passes arguments positionally in this order, which follows the alphabetical order of
     * the id names. Five parameters share the NumberPicker type, so swapping two of them, such as
     * npDay and npMonth, would compile and bind the wrong pickers.
     */
    private DialogTimePickerBinding(@NonNull LinearLayout rootView, @NonNull Button btnPickerConfirm,
            @NonNull NumberPicker npDay, @NonNull NumberPicker npHour, @NonNull NumberPicker npMinute,
            @NonNull NumberPicker npMonth, @NonNull NumberPicker npYear,
            @NonNull TextView tvPickerTitle, @NonNull TextView tvQuick3days,
            @NonNull TextView tvQuickTomorrow, @NonNull TextView tvQuickTonight) {
        this.rootView = rootView;
        this.btnPickerConfirm = btnPickerConfirm;
        this.npDay = npDay;
        this.npHour = npHour;
        this.npMinute = npMinute;
        this.npMonth = npMonth;
        this.npYear = npYear;
        this.tvPickerTitle = tvPickerTitle;
        this.tvQuick3days = tvQuick3days;
        this.tvQuickTomorrow = tvQuickTomorrow;
        this.tvQuickTonight = tvQuickTonight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout given to bind; show this view, not a fresh inflation, so the
        // fields refer to views that are on screen.
        return rootView;
    }

    @NonNull
    public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params; with attachToParent true, parent must be non-null
        // because addView is called on it.
        View root = inflater.inflate(com.welsavel.android.R.layout.dialog_time_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTimePickerBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks to the shared throw with id set to the id just tried. Lookups run
        // in alphabetical order, so if np_hour and tv_quick_tonight are both missing, the message
        // names np_hour.
        missingId: {
            id = com.welsavel.android.R.id.btn_picker_confirm;
            Button btnPickerConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnPickerConfirm == null) {
                break missingId;
            }

            id = com.welsavel.android.R.id.np_day;
            NumberPicker npDay = ViewBindings.findChildViewById(rootView, id);
            if (npDay == null) {
                break missingId;
            }

            id = com.welsavel.android.R.id.np_hour;
            NumberPicker npHour = ViewBindings.findChildViewById(rootView, id);
            if (npHour == null) {
                break missingId;
            }

            id = com.welsavel.android.R.id.np_minute;
            NumberPicker npMinute = ViewBindings.findChildViewById(rootView, id);
            if (npMinute == null) {
                break missingId;
            }

            id = com.welsavel.android.R.id.np_month;
            NumberPicker npMonth = ViewBindings.findChildViewById(rootView, id);
            if (npMonth == null) {
                break missingId;
            }

            id = com.welsavel.android.R.id.np_year;
            NumberPicker npYear = ViewBindings.findChildViewById(rootView, id);
            if (npYear == null) {
                break missingId;
            }

            id = com.welsavel.android.R.id.tv_picker_title;
            TextView tvPickerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPickerTitle == null) {
                break missingId;
            }

            // The id tv_quick_3days maps to the field tvQuick3days; renaming the id in the layout
            // requires changing this lookup to match.
            id = com.welsavel.android.R.id.tv_quick_3days;
            TextView tvQuick3days = ViewBindings.findChildViewById(rootView, id);
            if (tvQuick3days == null) {
                break missingId;
            }

            id = com.welsavel.android.R.id.tv_quick_tomorrow;
            TextView tvQuickTomorrow = ViewBindings.findChildViewById(rootView, id);
            if (tvQuickTomorrow == null) {
                break missingId;
            }

            id = com.welsavel.android.R.id.tv_quick_tonight;
            TextView tvQuickTonight = ViewBindings.findChildViewById(rootView, id);
            if (tvQuickTonight == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed; the cast then requires the root itself
            // to be a LinearLayout.
            return new DialogTimePickerBinding((LinearLayout) rootView, btnPickerConfirm,
                    npDay, npHour, npMinute, npMonth, npYear,
                    tvPickerTitle, tvQuick3days, tvQuickTomorrow, tvQuickTonight);
        }
        // getResourceName gives the package:type/entry form of the failing id, for example
        // com.welsavel.android:id/np_year.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
