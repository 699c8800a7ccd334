/*
 * A stateless singleton Kotlin function that appends each download URL it receives to the shared
 * wallpaper list, which is later indexed by grid position.
 */
package app.callbacks;

import com.example.ramringtone.MyApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Collects wallpaper download URLs: each URL passed in is added, as text, to
 * MyApplication.wallpapers.
 */
public final class WallpaperUrlCollector implements Function1<Object, Unit> {
    public static final WallpaperUrlCollector INSTANCE = new WallpaperUrlCollector();

    private WallpaperUrlCollector() {
    }

    @Override
    public Unit invoke(Object uri) {
        // String.valueOf turns a Uri into its text form and a null into the string "null". The add
        // order sets the position each wallpaper is later looked up by.
        MyApplication.wallpapers.add(String.valueOf(uri));
        return Unit.INSTANCE;
    }
}
