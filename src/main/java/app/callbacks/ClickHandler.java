/*
 * Handles view clicks with one of several actions, picked by the integer mode given at
 * construction, and casts the stored target to the type that mode expects. Mode 0 dismisses a
 * dialog. Mode 2 clears an edit field's text. Mode 3 calls a method on its target. Any other mode
 * except 1 switches a text view between masked and plain text. Each mode must be given a target of
 * the matching type, or the cast throws ClassCastException.
 */
package app.callbacks;

import android.app.Dialog;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Picks the branch in onClick, and every value other than 0 to 3 falls to the masked-text
     * branch, e.g. 4 or -1.
     */
    public final int mode;
    /**
     * Held only as Object, so each branch does its own cast.
     */
    public final Object target;

    public ClickHandler(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public void onClick(View view) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter((Dialog) obj, "$dialog");
                ((Dialog) obj).dismiss();
                return;
            case 1:
                com.google.android.material.datepicker.l_2 picker = (com.google.android.material.datepicker.l_2) obj;
                picker.f();
                throw null;
            case 2:
                s5.d_2 clearDelegate = (s5.d_2) obj;
                EditText editText = clearDelegate.i;
                // With no edit field attached, the click does nothing at all, and the follow-up
                // call is skipped too.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearDelegate.q();
                    return;
                }
                return;
            case 3:
                ((s5.k_2) obj).u();
                return;
            default:
                // Toggles between hidden and visible password text, keeping the cursor position
                s5.u_2 toggleDelegate = (s5.u_2) obj;
                TextView textView = toggleDelegate.f;
                if (textView != null) {
                    // Saved before the swap so the cursor can be put back afterwards. A value of
                    // -1 means there is no selection, and the restore is skipped.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = toggleDelegate.f;
                    // A masked field becomes plain text through a null transformation. Any other
                    // state, including no transformation at all, becomes masked.
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        toggleDelegate.f.setTransformationMethod(null);
                    } else {
                        toggleDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        toggleDelegate.f.setSelection(selectionEnd);
                    }
                    toggleDelegate.q();
                    return;
                }
                return;
        }
    }
}
