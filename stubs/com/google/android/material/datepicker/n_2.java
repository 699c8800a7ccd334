// Stand-in for material's calendar month: one month of a year, as a UTC calendar on its first day.
package com.google.android.material.datepicker;

import java.util.Calendar;
import java.util.TimeZone;

public final class n_2 {
    /** The first day of the month, midnight UTC. */
    public final Calendar h;
    /** The month, 0 (January) to 11. */
    public final int i;

    private n_2(Calendar calendar) {
        h = calendar;
        i = calendar.get(Calendar.MONTH);
    }

    /** The month of the year; month counts from 0 (January). */
    public static n_2 a(int year, int month) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month, 1);
        return new n_2(calendar);
    }
}
