package androidx.activity;

import com.example.ramringtone.MyApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Collects wallpaper download URLs: each URL passed in is added, as text, to
 * MyApplication.wallpapers.
 */
public final class e0_2 implements Function1<Object, Unit> {
    public static final e0_2 m = new e0_2();

    private e0_2() {
    }

    @Override
    public Unit invoke(Object uri) {
        MyApplication.wallpapers.add(String.valueOf(uri));
        return Unit.INSTANCE;
    }
}
