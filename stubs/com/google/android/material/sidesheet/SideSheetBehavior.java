// Stand-in for material's side sheet behaviour: holds the sheet's state (3 expanded, 5 hidden) and shows or hides the sheet.
package com.google.android.material.sidesheet;

import android.view.View;

public class SideSheetBehavior {
    public final View sheet;
    public int state = 5;

    public SideSheetBehavior(View sheet) {
        this.sheet = sheet;
    }

    /** Sets the state and shows or hides the sheet. */
    public void w(int state) {
        this.state = state;
        // Visibility changes at once, with no slide animation as in Material's side sheet.
        sheet.setVisibility(state == 5 ? View.GONE : View.VISIBLE);
    }
}
