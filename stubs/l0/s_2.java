// Stand-in for AndroidX OnApplyWindowInsetsListener (obfuscated name): answers a view's window insets.
package l0;

import android.view.View;

public interface s_2 {
    e2_2 o(View view, e2_2 insets);
}
