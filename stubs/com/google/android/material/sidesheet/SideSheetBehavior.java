// Stand-in for material's side sheet behaviour: holds the sheet's state (3 expanded, 5 hidden) and shows or hides the sheet.
package com.google.android.material.sidesheet;

import android.view.View;

public class SideSheetBehavior {
    public final View sheet;
    public int state = 5;

    public SideSheetBehavior(View sheet) {
        this.sheet = sheet;
    }

    /** Sets the state; dragging (1) and settling (2) are the sheet's own and may not be set. */
    public void w(int state) {
        if (state == 1 || state == 2) {
            throw new IllegalArgumentException("STATE_" + (state == 1 ? "DRAGGING" : "SETTLING") + " should not be set externally.");
        }
        this.state = state;
        if (sheet != null) {
            sheet.setVisibility(state == 5 ? View.GONE : View.VISIBLE);
        }
    }
}
