// Stand-in for material's drop-down menu end icon: a tap opens or closes the field's drop-down.
package s5;

import android.view.View;
import android.widget.AutoCompleteTextView;

public class k_2 {
    public final AutoCompleteTextView autoComplete;
    public final View endIcon;

    public k_2(AutoCompleteTextView autoComplete, View endIcon) {
        this.autoComplete = autoComplete;
        this.endIcon = endIcon;
    }

    /** Toggles the drop-down; the icon is activated while it is open. */
    public void u() {
        if (autoComplete.isPopupShowing()) {
            autoComplete.dismissDropDown();
        } else {
            autoComplete.requestFocus();
            autoComplete.showDropDown();
        }
        endIcon.setActivated(autoComplete.isPopupShowing());
    }
}
