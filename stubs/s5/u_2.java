// Stand-in for material's password toggle end icon: the icon is activated while the password shows.
package s5;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

public class u_2 {
    public EditText f;
    public View endIcon;

    public u_2(EditText field, View endIcon) {
        this.f = field;
        this.endIcon = endIcon;
    }

    /** Refreshes the icon from the field: activated when the text is not hidden. */
    public void q() {
        endIcon.setActivated(!(f.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
