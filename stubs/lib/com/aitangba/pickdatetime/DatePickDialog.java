// Stand-in for pickdatetime (com.aitangba.pickdatetime.DatePickDialog): a bottom dialog with one NumberPicker per requested field
// (year, month, day, hour, minute), kept between the start and end dates; 确定 returns the picked date to the OnSureListener.
package com.aitangba.pickdatetime;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.aitangba.pickdatetime.bean.DateParams;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Builder collects the field types (year, month and day by default), the current date, the bounds
 * and the listener, and show builds the dialog from them. The constructor sets mCal from the
 * current date, or now when none is given, and fills missing bounds with 1900-01-01 00:00 and
 * 2100-12-31 23:59. Each wheel change goes through onPicked, then clamp pulls mCal back inside the
 * bounds, and refresh resets every shown picker's range and the header text. Changing the year or
 * month keeps the day where it can, so picking February from 31 March gives 28 or 29. The month
 * wheel shows value + 1 because Calendar months start at zero.
 */
public class DatePickDialog extends Dialog {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private static final int[] TYPES = {DateParams.TYPE_YEAR, DateParams.TYPE_MONTH, DateParams.TYPE_DAY, DateParams.TYPE_HOUR, DateParams.TYPE_MINUTE};

    private final Builder mBuilder;
    private final DateParams mParams;
    private final Calendar mCal = Calendar.getInstance();
    private final Calendar mStart = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();
    private final NumberPicker[] mPickers = new NumberPicker[FIELDS.length];
    private TextView mMessage;

    private DatePickDialog(Context context, Builder builder) {
        super(context);
        mBuilder = builder;
        mParams = new DateParams(builder.types);
        mParams.currentDate = builder.currentDate != null ? builder.currentDate : new Date();
        mParams.startDate = builder.startDate;
        mParams.endDate = builder.endDate;
        mCal.setTime(mParams.currentDate);
        if (builder.startDate != null) mStart.setTime(builder.startDate);
        else mStart.set(1900, Calendar.JANUARY, 1, 0, 0);
        if (builder.endDate != null) mEnd.setTime(builder.endDate);
        else mEnd.set(2100, Calendar.DECEMBER, 31, 23, 59);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context ctx = getContext();
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(ctx);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button(ctx, "取消");
        cancel.setOnClickListener(v -> dismiss());
        mMessage = new TextView(ctx);
        mMessage.setGravity(Gravity.CENTER);
        TextView sure = button(ctx, "确定");
        sure.setOnClickListener(v -> {
            dismiss();
            if (mBuilder.onSureListener != null) mBuilder.onSureListener.onSure(mCal.getTime());
        });
        bar.addView(cancel);
        bar.addView(mMessage, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(sure);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(ctx);
        for (int i = 0; i < FIELDS.length; i++) {
            if (!shown(TYPES[i])) continue;
            final int field = FIELDS[i];
            NumberPicker picker = new NumberPicker(ctx);
            picker.setWrapSelectorWheel(false);
            if (field == Calendar.MONTH) picker.setFormatter(value -> String.valueOf(value + 1));
            picker.setOnValueChangedListener((p, oldVal, newVal) -> onPicked(field, newVal));
            mPickers[i] = picker;
            wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        clamp();
        refresh();
    }

    private static TextView button(Context ctx, String text) {
        TextView tv = new TextView(ctx);
        tv.setText(text);
        int pad = (int) (16 * ctx.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private boolean shown(int type) {
        for (int t : mParams.types) if (t == type) return true;
        return false;
    }

    private void onPicked(int field, int value) {
        int day = mCal.get(Calendar.DAY_OF_MONTH);
        if (field == Calendar.YEAR || field == Calendar.MONTH) mCal.set(Calendar.DAY_OF_MONTH, 1);
        mCal.set(field, value);
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            mCal.set(Calendar.DAY_OF_MONTH, Math.min(day, mCal.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        clamp();
        refresh();
    }

    private void clamp() {
        if (mCal.before(mStart)) mCal.setTime(mStart.getTime());
        if (mCal.after(mEnd)) mCal.setTime(mEnd.getTime());
    }

    /** Each picker's range follows the higher fields: at the start (end) date's year, month … it begins (stops) there. */
    private void refresh() {
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int f = FIELDS[i];
            int min = atStart ? mStart.get(f) : mCal.getActualMinimum(f);
            int max = atEnd ? mEnd.get(f) : mCal.getActualMaximum(f);
            atStart &= mCal.get(f) == mStart.get(f);
            atEnd &= mCal.get(f) == mEnd.get(f);
            NumberPicker picker = mPickers[i];
            if (picker == null) continue;
            picker.setMinValue(0);
            picker.setMaxValue(Math.max(max, 0));
            picker.setMinValue(min);
            picker.setValue(mCal.get(f));
        }
        String format = DateParams.getFormat(mParams.types);
        mMessage.setText(new SimpleDateFormat(format.isEmpty() ? "yyyy-MM-dd" : format, Locale.getDefault()).format(mCal.getTime()));
    }

    public static class Builder {
        private int[] types = {DateParams.TYPE_YEAR, DateParams.TYPE_MONTH, DateParams.TYPE_DAY};
        private Date currentDate;
        private Date startDate;
        private Date endDate;
        private OnSureListener onSureListener;

        public Builder setTypes(int... types) {
            this.types = types;
            return this;
        }

        public Builder setCurrentDate(Date currentDate) {
            this.currentDate = currentDate;
            return this;
        }

        public Builder setStartDate(Date startDate) {
            this.startDate = startDate;
            return this;
        }

        public Builder setEndDate(Date endDate) {
            this.endDate = endDate;
            return this;
        }

        public Builder setOnSureListener(OnSureListener onSureListener) {
            this.onSureListener = onSureListener;
            return this;
        }

        public void show(Context context) {
            new DatePickDialog(context, this).show();
        }
    }
}
