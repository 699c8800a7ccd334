// Stand-in for Play Billing's internal immutable list (obfuscated name).
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class zzco {
    private zzco() {
    }

    // Unmodifiable copy.
    public static <E> List<E> zzk(Collection<? extends E> items) {
        return Collections.unmodifiableList(new ArrayList<E>(items));
    }

    // Empty list.
    public static <E> List<E> zzl() {
        return Collections.emptyList();
    }
}
