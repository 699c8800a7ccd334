/*
 * Delivers content to a view by API level and returns the part the view did not consume.
 */
package viewcontent;

import android.os.Build;
import android.text.Editable;
import android.text.Selection;
import android.view.ContentInfo;
import android.view.View;
import android.widget.TextView;

/** Hands content to a view the way the running API level allows. */
public final class ContentInsertCompat {
    private ContentInsertCompat() {
    }

    /**
     * Gives the payload to the view and returns what it did not take, null when all was taken.
     * From API 31 the view's own receive-content path decides; before, an editable text view takes
     * the clip's items as text in place of its selection and any other view takes nothing.
     */
    public static Object performReceiveContent(View view, Object payload) {
        // A ContentInfoApi25 payload on API 31 or later fails the instanceof test and takes the
        // text path below.
        if (Build.VERSION.SDK_INT >= 31 && payload instanceof ContentInfo) {
            return view.performReceiveContent((ContentInfo) payload);
        }
        ContentInfoBuilder info = (ContentInfoBuilder) payload;
        Editable text = view instanceof TextView && view.onCheckIsTextEditor() ? ((TextView) view).getEditableText() : null;
        // If the view is not a TextView, is not a text editor or has no Editable, the whole
        // payload is returned as not taken.
        if (text == null) {
            return payload;
        }
        StringBuilder inserted = new StringBuilder();
        // Items are joined with no separator, so items a and b insert ab.
        for (int i = 0; i < info.clip.getItemCount(); i++) {
            inserted.append(info.clip.getItemAt(i).coerceToText(view.getContext()));
        }
        // getSelectionStart gives -1 when there is no selection, and max turns that into 0, so the
        // text goes at the start.
        int start = Math.max(0, Selection.getSelectionStart(text));
        int end = Math.max(0, Selection.getSelectionEnd(text));
        // min and max order a reversed selection, so a start of 5 and an end of 2 replaces
        // characters 2 to 5.
        text.replace(Math.min(start, end), Math.max(start, end), inserted);
        return null;
    }
}
