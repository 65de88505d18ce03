// Stand-in for the PersianMaterialDateTimePicker library (DatePickerDialog), which isn't served
// here. Only the members the app calls: newInstance(...), OnDateSetListener and the inherited
// DialogFragment.show(FragmentManager, String).
package com.mohamadamin.persianmaterialdatetimepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * A Solar Hijri (Persian) date picker: an AlertDialog with year, month and day NumberPickers and
 * an OK button that reports the chosen date with a zero-based month.
 */
@SuppressWarnings("deprecation")
public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private static final String[] MONTHS = {
        "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
        "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"
    };

    private static final String ARG_YEAR = "year";
    private static final String ARG_MONTH = "month";
    private static final String ARG_DAY = "day";

    private OnDateSetListener callback;

    /** monthOfYear is zero-based (0 = Farvardin). */
    public static DatePickerDialog newInstance(OnDateSetListener callback, int year,
            int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.callback = callback;
        // The date goes in the arguments so a recreated dialog still opens on it.
        Bundle args = new Bundle();
        args.putInt(ARG_YEAR, year);
        args.putInt(ARG_MONTH, monthOfYear);
        args.putInt(ARG_DAY, dayOfMonth);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        int initialYear = args.getInt(ARG_YEAR);
        int initialMonth = args.getInt(ARG_MONTH);
        int initialDay = args.getInt(ARG_DAY);

        final NumberPicker yearPicker = new NumberPicker(getActivity());
        yearPicker.setMinValue(Math.min(1300, initialYear));
        yearPicker.setMaxValue(Math.max(1500, initialYear));
        yearPicker.setValue(initialYear);
        yearPicker.setWrapSelectorWheel(false);

        final NumberPicker monthPicker = new NumberPicker(getActivity());
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setDisplayedValues(MONTHS);
        monthPicker.setValue(initialMonth + 1);

        final NumberPicker dayPicker = new NumberPicker(getActivity());
        dayPicker.setMinValue(1);
        dayPicker.setMaxValue(daysInMonth(yearPicker.getValue(), monthPicker.getValue()));
        dayPicker.setValue(initialDay);

        NumberPicker.OnValueChangeListener limitDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // A lower maximum also clamps the current day.
                dayPicker.setMaxValue(daysInMonth(yearPicker.getValue(), monthPicker.getValue()));
            }
        };
        yearPicker.setOnValueChangedListener(limitDays);
        monthPicker.setOnValueChangedListener(limitDays);

        LinearLayout row = new LinearLayout(getActivity());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        row.addView(yearPicker, params);
        row.addView(monthPicker, new LinearLayout.LayoutParams(params));
        row.addView(dayPicker, new LinearLayout.LayoutParams(params));

        return new AlertDialog.Builder(getActivity())
                .setView(row)
                .setPositiveButton("تایید", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Commits a value typed into a picker's text field.
                        yearPicker.clearFocus();
                        monthPicker.clearFocus();
                        dayPicker.clearFocus();
                        if (callback != null) {
                            callback.onDateSet(DatePickerDialog.this, yearPicker.getValue(),
                                    monthPicker.getValue() - 1, dayPicker.getValue());
                        }
                    }
                })
                .setNegativeButton("انصراف", null)
                .create();
    }

    /** Months 1-6 have 31 days, 7-11 have 30, and 12 has 29 (30 in a leap year). */
    private static int daysInMonth(int year, int month) {
        if (month <= 6) {
            return 31;
        }
        if (month <= 11) {
            return 30;
        }
        // Same 33-year cycle as PersianCalendar: leap where (25 * year + 11) mod 33 < 8.
        int r = (25 * year + 11) % 33;
        return (r < 0 ? r + 33 : r) < 8 ? 30 : 29;
    }
}
