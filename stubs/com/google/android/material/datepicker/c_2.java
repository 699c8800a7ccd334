// Stand-in for material's calendar constraints: the first and last month that may be shown.
package com.google.android.material.datepicker;

public final class c_2 {
    public final n_2 h;
    public final n_2 i;

    public c_2(n_2 start, n_2 end) {
        h = start;
        i = end;
    }
}
