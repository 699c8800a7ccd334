/*
 * One method acting on a given view, returning whether it was handled.
 */
package viewcompat;

import android.view.View;

/** An accessibility-style command on a view; true when it was handled. */
public interface ViewCommand {
    boolean selectSideSheetItem(View view);
}
