// Stand-in for the API 36 platform class android.app.wallpaper.WallpaperDescription: Robolectric 4.18.1's
// ShadowWallpaperManager names it in its methods, and SDK 35 lacks it, so WallpaperManager could not load.
package android.app.wallpaper;

/**
 * Declares no fields or methods, only the implicit public no-argument constructor.
 */
public final class WallpaperDescription {
}
