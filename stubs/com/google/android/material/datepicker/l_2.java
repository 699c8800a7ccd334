// Stand-in for material's date picker dialog: f() confirms the current selection.
package com.google.android.material.datepicker;

public class l_2 {
    public Object selection;
    /** The last confirmed selection, null before any. */
    public Object confirmed;

    public void f() {
        confirmed = selection;
    }
}
