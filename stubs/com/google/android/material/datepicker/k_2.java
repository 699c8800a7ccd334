// Stand-in for material's calendar view: its bounds, the month shown and the selector (1 day grid, 2 year grid).
package com.google.android.material.datepicker;

public final class k_2 {
    public final c_2 j;
    public n_2 k;
    public int selectorMode = 1;

    public k_2(c_2 constraints, n_2 current) {
        j = constraints;
        k = current;
    }

    /** Shows the month. */
    public void f(n_2 month) {
        k = month;
    }

    /** Switches the selector: 1 the day grid, 2 the year grid. */
    public void g(int mode) {
        selectorMode = mode;
    }
}
