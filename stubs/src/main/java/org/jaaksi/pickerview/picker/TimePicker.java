// Stand-in for org.jaaksi.pickerview (jaaksi/pickerview), which no registry serves.
package org.jaaksi.pickerview.picker;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.jaaksi.pickerview.dialog.DefaultPickerDialog;
import org.jaaksi.pickerview.widget.PickerView;

/**
 * Date and time picker in a bottom dialog. The type is a sum of column bits: 1 year, 2 month,
 * 4 day, 8 hour, 16 minute (7 is a date, 31 a date and time). Each column is a {@link PickerView}
 * tagged with its bit. The columns only offer values inside the range given to the builder, so
 * the confirmed date lies in that range.
 */
public class TimePicker {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
        Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private static final String[] SUFFIXES = {"年", "月", "日", "时", "分"};

    /** Receives the confirmed date. */
    public interface OnTimeSelectListener {
        void onTimeSelect(TimePicker picker, Date date);
    }

    /** Styles each column before it is added; params are the column's layout params. */
    public interface Interceptor {
        void intercept(PickerView pickerView, LinearLayout.LayoutParams params);
    }

    private final Calendar mStart = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();
    /** Selected calendar value of each of FIELDS (month 0-based). */
    private final int[] mValues = new int[FIELDS.length];
    private final PickerView[] mColumns = new PickerView[FIELDS.length];
    private DefaultPickerDialog mDialog;

    private TimePicker() {
    }

    public static class Builder {
        private final Context mContext;
        private final int mType;
        private final OnTimeSelectListener mListener;
        private long mStart = 0;
        private long mEnd = 4102444800000L; // 2100-01-01
        private Interceptor mInterceptor;

        public Builder(Context context, int type, OnTimeSelectListener listener) {
            mContext = context;
            mType = type;
            mListener = listener;
        }

        public Builder setRangDate(long startDate, long endDate) {
            mStart = startDate;
            mEnd = endDate;
            return this;
        }

        public Builder setInterceptor(Interceptor interceptor) {
            mInterceptor = interceptor;
            return this;
        }

        public TimePicker create() {
            TimePicker picker = new TimePicker();
            picker.mStart.setTimeInMillis(mStart);
            picker.mEnd.setTimeInMillis(mEnd);
            LinearLayout columns = new LinearLayout(mContext);
            for (int i = 0; i < FIELDS.length; i++) {
                if ((mType & (1 << i)) == 0) {
                    continue;
                }
                PickerView view = new PickerView(mContext);
                view.setTag(1 << i);
                String suffix = SUFFIXES[i];
                view.setFormatter(v -> String.format(Locale.getDefault(), "%02d%s", v, suffix));
                int index = i;
                view.setOnValueChangedListener((v, oldVal, newVal) -> {
                    picker.mValues[index] = newVal - (FIELDS[index] == Calendar.MONTH ? 1 : 0);
                    picker.refresh();
                });
                LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                if (mInterceptor != null) {
                    mInterceptor.intercept(view, params);
                }
                columns.addView(view, params);
                picker.mColumns[i] = view;
            }
            picker.setSelectedDate(mStart);
            picker.mDialog = new DefaultPickerDialog(mContext, columns,
                () -> mListener.onTimeSelect(picker, picker.getSelectedDate()));
            return picker;
        }
    }

    public DefaultPickerDialog dialog() {
        return mDialog;
    }

    /** Selects the given moment, moved into the range if it lies outside. */
    public void setSelectedDate(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(Math.max(mStart.getTimeInMillis(), Math.min(mEnd.getTimeInMillis(), millis)));
        for (int i = 0; i < FIELDS.length; i++) {
            mValues[i] = c.get(FIELDS[i]);
        }
        refresh();
    }

    public void show() {
        mDialog.show();
    }

    private Date getSelectedDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mValues[0], mValues[1], mValues[2], mValues[3], mValues[4]);
        // The columns stop at the minute; seconds of the range's ends are kept inside it.
        return new Date(Math.max(mStart.getTimeInMillis(), Math.min(mEnd.getTimeInMillis(), c.getTimeInMillis())));
    }

    /**
     * Clamps every field, from year down, to what the range allows given the fields above it, and
     * updates the columns' bounds and values.
     */
    private void refresh() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int max;
            if (field == Calendar.DAY_OF_MONTH) {
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(mValues[0], mValues[1], 1);
                max = month.getActualMaximum(field);
            } else {
                max = mStart.getMaximum(field);
            }
            int lo = atStart ? mStart.get(field) : mStart.getMinimum(field);
            int hi = atEnd ? mEnd.get(field) : max;
            mValues[i] = Math.max(lo, Math.min(hi, mValues[i]));
            atStart &= mValues[i] == mStart.get(field);
            atEnd &= mValues[i] == mEnd.get(field);
            PickerView column = mColumns[i];
            if (column != null) {
                int offset = field == Calendar.MONTH ? 1 : 0;
                column.setMinValue(lo + offset);
                column.setMaxValue(hi + offset);
                column.setValue(mValues[i] + offset);
            }
        }
    }
}
