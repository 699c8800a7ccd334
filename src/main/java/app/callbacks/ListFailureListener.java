/*
 * Handles a failed wallpaper listing by logging the exception and swapping the activity's spinner
 * for its empty message. It only touches views, so it must be called on the main thread.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;

import com.example.ramringtone.ui.activity.WallpaperActivity;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * The wallpaper listing failed: the spinner goes and the empty message shows (no adapter is set,
 * so the URLs of an earlier listing are not shown either).
 */
public final class ListFailureListener implements OnFailureListener {
    public final WallpaperActivity activity;

    public ListFailureListener(WallpaperActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception exception) {
        Log.e("WallpaperActivity", "Listing wallpapers failed", exception);
        // Both views are changed together, so the screen never shows the spinner and the message
        // at once.
        activity.progressBar.setVisibility(View.GONE);
        activity.noImageMessage.setVisibility(View.VISIBLE);
    }
}
