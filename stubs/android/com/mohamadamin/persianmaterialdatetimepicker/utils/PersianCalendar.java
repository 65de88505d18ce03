// Stand-in for the PersianMaterialDateTimePicker library (PersianCalendar), which isn't served
// here. Only the members the app calls: the no-arg constructor, getPersianYear(),
// getPersianMonth() and getPersianDay().
package com.mohamadamin.persianmaterialdatetimepicker.utils;

import java.util.GregorianCalendar;

/**
 * A GregorianCalendar (now, by default) that also reports its date in the Solar Hijri (Jalali)
 * calendar. The Persian fields are computed from the current Gregorian date on each call.
 */
public class PersianCalendar extends GregorianCalendar {

    /** Julian day number of 1403/01/01, which is 2024-03-20. */
    private static final long ANCHOR_JDN = julianDay(2024, 3, 20);
    private static final int ANCHOR_YEAR = 1403;

    public PersianCalendar() {
        super();
    }

    public int getPersianYear() {
        return toPersian()[0];
    }

    /** Zero-based: 0 is Farvardin, 11 is Esfand. */
    public int getPersianMonth() {
        return toPersian()[1];
    }

    public int getPersianDay() {
        return toPersian()[2];
    }

    /** {year, zero-based month, day} of this calendar's Gregorian date. */
    private int[] toPersian() {
        long days = julianDay(get(YEAR), get(MONTH) + 1, get(DAY_OF_MONTH)) - ANCHOR_JDN;
        int year = ANCHOR_YEAR;
        while (days < 0) {
            year--;
            days += yearLength(year);
        }
        while (days >= yearLength(year)) {
            days -= yearLength(year);
            year++;
        }
        int dayOfYear = (int) days; // zero-based
        int month;
        int day;
        if (dayOfYear < 186) { // months 1-6 have 31 days
            month = dayOfYear / 31;
            day = dayOfYear % 31 + 1;
        } else { // months 7-11 have 30, month 12 the rest
            month = 6 + (dayOfYear - 186) / 30;
            day = (dayOfYear - 186) % 30 + 1;
        }
        return new int[] {year, month, day};
    }

    /** 33-year cycle: leap years fall where (25 * year + 11) mod 33 < 8 (e.g. 1399, 1403, 1408). */
    private static int yearLength(int persianYear) {
        int r = (25 * persianYear + 11) % 33;
        return (r < 0 ? r + 33 : r) < 8 ? 366 : 365;
    }

    /** Julian day number of a proleptic Gregorian date (month 1-12). */
    private static long julianDay(int year, int month, int day) {
        int a = (14 - month) / 12;
        long y = year + 4800L - a;
        int m = month + 12 * a - 3;
        return day + (153 * m + 2) / 5 + 365 * y + y / 4 - y / 100 + y / 400 - 32045;
    }
}
