// Stand-in for AndroidX WindowInsetsCompat (obfuscated name): wraps the framework WindowInsets.
package l0;

import android.graphics.Insets;
import android.view.WindowInsets;

import d0.c_2;

public final class e2_2 {
    // Consumed insets: nothing is passed on to child views
    public static final e2_2 b = new e2_2(null);

    // null when consumed
    public final WindowInsets insets;

    public e2_2(WindowInsets insets) {
        this.insets = insets;
    }

    // Insets of the given types: 1 status bars, 2 navigation bars, 4 caption bar (7 = system bars)
    public c_2 a(int typeMask) {
        int types = 0;
        if ((typeMask & 1) != 0) {
            types |= WindowInsets.Type.statusBars();
        }
        if ((typeMask & 2) != 0) {
            types |= WindowInsets.Type.navigationBars();
        }
        if ((typeMask & 4) != 0) {
            types |= WindowInsets.Type.captionBar();
        }
        Insets i = insets.getInsets(types);
        return new c_2(i.left, i.top, i.right, i.bottom);
    }

    // The framework insets to hand back
    public WindowInsets toWindowInsets() {
        return insets != null ? insets : WindowInsets.CONSUMED;
    }
}
