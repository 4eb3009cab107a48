/*
 * Lets the user pick a time in a bottom dialog with year, month, day, hour and minute wheels, kept
 * within the begin and end times given to the constructor. mSelectedTime is the one shared state.
 * show seeds it, and each wheel selection changes one of its fields through onPicked. clamp pulls
 * it back into range, and refreshColumns rebuilds every column's allowed values from it. The
 * dialog is built once in the constructor. Confirm reports the selection in milliseconds; any
 * click dismisses the dialog.
 */
package com.welsavel.android.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.welsavel.android.databinding.DialogDatePickerBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Bottom dialog to pick a date (and optionally hour and minute) between a begin and an end time.
 */
public class CustomDatePicker implements View.OnClickListener {

    /**
     * Receives the chosen time as epoch milliseconds, and only when confirm is pressed.
     */
    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    private final Context mContext;
    private final Callback mCallback;
    private final Calendar mBeginTime;
    private final Calendar mEndTime;
    /**
     * The one time being edited. Begin and end stay fixed, and every change to this value passes
     * through clamp before the columns are rebuilt.
     */
    private final Calendar mSelectedTime = Calendar.getInstance();
    private Dialog mPickerDialog;
    private DialogDatePickerBinding binding;
    private boolean mCanShowPreciseTime = true;
    private boolean mScrollLoop = true;
    private boolean mCanShowAnim = true;

    /**
     * @param beginTimestamp earliest selectable time (ms)
     * @param endTimestamp   latest selectable time (ms)
     */
    public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp) {
        mContext = context;
        mCallback = callback;
        mBeginTime = Calendar.getInstance();
        // min and max make the argument order irrelevant: begin 2000 and end 1000 still give a
        // range of 1000 to 2000.
        mBeginTime.setTimeInMillis(Math.min(beginTimestamp, endTimestamp));
        mEndTime = Calendar.getInstance();
        mEndTime.setTimeInMillis(Math.max(beginTimestamp, endTimestamp));
        initView();
    }

    private void initView() {
        binding = DialogDatePickerBinding.inflate(LayoutInflater.from(mContext));
        mPickerDialog = new Dialog(mContext);
        mPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mPickerDialog.setContentView(binding.getRoot());
        Window window = mPickerDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        binding.tvCancel.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.dpvYear.setOnSelectListener((v, s) -> onPicked(Calendar.YEAR, s));
        binding.dpvMonth.setOnSelectListener((v, s) -> onPicked(Calendar.MONTH, s));
        binding.dpvDay.setOnSelectListener((v, s) -> onPicked(Calendar.DAY_OF_MONTH, s));
        binding.dpvHour.setOnSelectListener((v, s) -> onPicked(Calendar.HOUR_OF_DAY, s));
        binding.dpvMinute.setOnSelectListener((v, s) -> onPicked(Calendar.MINUTE, s));
    }

    @Override
    public void onClick(View v) {
        // Only the confirm view reports the time, and only when a callback was given.
        if (v == binding.tvConfirm && mCallback != null) {
            mCallback.onTimeSelected(mSelectedTime.getTimeInMillis());
        }
        if (mPickerDialog.isShowing()) {
            mPickerDialog.dismiss();
        }
    }

    /** Opens the picker on the given time, clamped to the allowed range. */
    public void show(long timestamp) {
        if (mPickerDialog == null) return;
        // Seconds and milliseconds are always zeroed, and in date-only mode hour and minute are
        // zeroed too. This makes the reported time match the wheels.
        mSelectedTime.setTimeInMillis(timestamp);
        if (!mCanShowPreciseTime) {
            mSelectedTime.set(Calendar.HOUR_OF_DAY, 0);
            mSelectedTime.set(Calendar.MINUTE, 0);
        }
        mSelectedTime.set(Calendar.SECOND, 0);
        mSelectedTime.set(Calendar.MILLISECOND, 0);
        clamp();
        refreshColumns();
        mPickerDialog.show();
    }

    public void show(String dateStr) {
        long time = DateFormatUtils.str2Long(dateStr, mCanShowPreciseTime);
        show(time > 0 ? time : System.currentTimeMillis());
    }

    public void setCancelable(boolean cancelable) {
        if (mPickerDialog != null) mPickerDialog.setCancelable(cancelable);
    }

    /** With false only year, month and day are shown and the time of day is 00:00. */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        // show and clamp read this flag, so the stored time is affected from the next show or
        // pick. The columns hide or reappear at once.
        mCanShowPreciseTime = canShowPreciseTime;
        int visibility = canShowPreciseTime ? View.VISIBLE : View.GONE;
        binding.dpvHour.setVisibility(visibility);
        binding.tvHourUnit.setVisibility(visibility);
        binding.dpvMinute.setVisibility(visibility);
        binding.tvMinuteUnit.setVisibility(visibility);
    }

    public void setScrollLoop(boolean canLoop) {
        mScrollLoop = canLoop;
        for (PickerView pv : columns()) pv.setCanScrollLoop(canLoop);
    }

    public void setCanShowAnim(boolean canShowAnim) {
        mCanShowAnim = canShowAnim;
        for (PickerView pv : columns()) pv.setCanShowAnim(canShowAnim);
    }

    public void onDestroy() {
        if (mPickerDialog != null) {
            mPickerDialog.dismiss();
            mPickerDialog = null;
        }
    }

    private PickerView[] columns() {
        return new PickerView[]{binding.dpvYear, binding.dpvMonth, binding.dpvDay, binding.dpvHour, binding.dpvMinute};
    }

    /**
     * Applies one wheel selection, then clamps and refreshes, because changing one field can
     * narrow the ranges of the others.
     */
    private void onPicked(int field, String text) {
        if (text == null) return;
        int value = Integer.parseInt(text);
        // The month column shows 01 to 12, while Calendar.MONTH runs 0 to 11, so 1 is subtracted.
        if (field == Calendar.MONTH) value -= 1;
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            // keep the day valid in the new month, e.g. 31 March -> February gives the 28th/29th
            int day = mSelectedTime.get(Calendar.DAY_OF_MONTH);
            // Setting day 1 first stops Calendar from rolling over into the next month. Without
            // it, 31 March with the month set to April would become 1 May.
            mSelectedTime.set(Calendar.DAY_OF_MONTH, 1);
            mSelectedTime.set(field, value);
            mSelectedTime.set(Calendar.DAY_OF_MONTH, Math.min(day, mSelectedTime.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            mSelectedTime.set(field, value);
        }
        clamp();
        refreshColumns();
    }

    /**
     * Moves the selection to exactly begin or end when it falls outside them, then zeroes the time
     * of day in date-only mode.
     */
    private void clamp() {
        if (mSelectedTime.before(mBeginTime)) mSelectedTime.setTimeInMillis(mBeginTime.getTimeInMillis());
        if (mSelectedTime.after(mEndTime)) mSelectedTime.setTimeInMillis(mEndTime.getTimeInMillis());
        if (!mCanShowPreciseTime) {
            mSelectedTime.set(Calendar.HOUR_OF_DAY, 0);
            mSelectedTime.set(Calendar.MINUTE, 0);
            mSelectedTime.set(Calendar.SECOND, 0);
            mSelectedTime.set(Calendar.MILLISECOND, 0);
        }
    }

    /** Fills every column with the values allowed for the current selection and selects it. */
    private void refreshColumns() {
        int year = mSelectedTime.get(Calendar.YEAR);
        int month = mSelectedTime.get(Calendar.MONTH);
        int day = mSelectedTime.get(Calendar.DAY_OF_MONTH);
        int hour = mSelectedTime.get(Calendar.HOUR_OF_DAY);
        // Each flag also requires every larger field to match. minMonth holds only in begin's year
        // and minDay only in begin's month, so a column is limited only when every field above it
        // sits at the same bound.
        boolean minYear = year == mBeginTime.get(Calendar.YEAR);
        boolean maxYear = year == mEndTime.get(Calendar.YEAR);
        boolean minMonth = minYear && month == mBeginTime.get(Calendar.MONTH);
        boolean maxMonth = maxYear && month == mEndTime.get(Calendar.MONTH);
        boolean minDay = minMonth && day == mBeginTime.get(Calendar.DAY_OF_MONTH);
        boolean maxDay = maxMonth && day == mEndTime.get(Calendar.DAY_OF_MONTH);
        boolean minHour = minDay && hour == mBeginTime.get(Calendar.HOUR_OF_DAY);
        boolean maxHour = maxDay && hour == mEndTime.get(Calendar.HOUR_OF_DAY);

        // Example: begin 2020-03-15, end 2021-06-10 and selection 2020-05-01 give years 2020 to
        // 2021. Months run 03 to 12 because minYear holds. Days run 01 to 31 because May is not
        // begin's month.
        fill(binding.dpvYear, mBeginTime.get(Calendar.YEAR), mEndTime.get(Calendar.YEAR), year, "%d");
        fill(binding.dpvMonth, minYear ? mBeginTime.get(Calendar.MONTH) + 1 : 1,
                maxYear ? mEndTime.get(Calendar.MONTH) + 1 : 12, month + 1, "%02d");
        fill(binding.dpvDay, minMonth ? mBeginTime.get(Calendar.DAY_OF_MONTH) : 1,
                maxMonth ? mEndTime.get(Calendar.DAY_OF_MONTH) : mSelectedTime.getActualMaximum(Calendar.DAY_OF_MONTH),
                day, "%02d");
        fill(binding.dpvHour, minDay ? mBeginTime.get(Calendar.HOUR_OF_DAY) : 0,
                maxDay ? mEndTime.get(Calendar.HOUR_OF_DAY) : 23, hour, "%02d");
        fill(binding.dpvMinute, minHour ? mBeginTime.get(Calendar.MINUTE) : 0,
                maxHour ? mEndTime.get(Calendar.MINUTE) : 59, mSelectedTime.get(Calendar.MINUTE), "%02d");
    }

    /**
     * Formats min to max as text, with Locale.US keeping the digits ASCII. It then selects index
     * selected minus min, clamped into the list: min 3 with selected 5 selects index 2.
     */
    private void fill(PickerView view, int min, int max, int selected, String format) {
        List<String> values = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            values.add(String.format(Locale.US, format, i));
        }
        view.setDataList(values);
        view.setSelected(Math.max(0, Math.min(values.size() - 1, selected - min)));
        // A column with a single value can neither scroll nor loop, whatever mScrollLoop says.
        view.setCanScroll(values.size() > 1);
        view.setCanScrollLoop(mScrollLoop && values.size() > 1);
        view.setCanShowAnim(mCanShowAnim);
    }
}
