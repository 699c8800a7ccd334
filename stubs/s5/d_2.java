// Stand-in for material's clear-text end icon: the icon shows while the field holds text.
package s5;

import android.view.View;
import android.widget.EditText;

public class d_2 {
    public EditText i;
    public View endIcon;

    public d_2(EditText editText, View endIcon) {
        this.i = editText;
        this.endIcon = endIcon;
    }

    /** Refreshes the icon: visible when there is text to clear. */
    public void q() {
        // Ignores focus, while material shows the icon only when the field or icon has focus and
        // text is present.
        endIcon.setVisibility(i.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
