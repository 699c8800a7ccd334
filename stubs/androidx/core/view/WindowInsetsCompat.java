// Stand-in for AndroidX WindowInsetsCompat: wraps the framework WindowInsets.
package androidx.core.view;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

public final class WindowInsetsCompat {
    // Consumed insets: nothing is passed on to child views
    public static final WindowInsetsCompat CONSUMED = new WindowInsetsCompat(null);

    // null when consumed
    public final WindowInsets insets;

    public WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    public Insets getInsets(int typeMask) {
        // On CONSUMED, whose insets are null, this throws NullPointerException; AndroidX returns
        // Insets.NONE there.
        android.graphics.Insets i = insets.getInsets(typeMask);
        return new Insets(i.left, i.top, i.right, i.bottom);
    }

    // The framework insets to hand back
    public WindowInsets toWindowInsets() {
        return insets != null ? insets : WindowInsets.CONSUMED;
    }

    public static final class Type {
        private Type() {
        }

        public static int statusBars() {
            return WindowInsets.Type.statusBars();
        }

        public static int navigationBars() {
            return WindowInsets.Type.navigationBars();
        }

        public static int systemBars() {
            return WindowInsets.Type.systemBars();
        }
    }
}
