package app.callbacks;

import android.util.Log;
import android.view.View;

import com.example.ramringtone.MyApplication;
import com.example.ramringtone.ui.activity.WallpaperActivity;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * The wallpaper listing failed: the spinner goes, and the empty message shows when no wallpaper
 * is known.
 */
public final class ListFailureListener implements OnFailureListener {
    public final WallpaperActivity activity;
    public final int kind;

    public ListFailureListener(WallpaperActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception exception) {
        Log.e("WallpaperActivity", "Listing wallpapers failed", exception);
        activity.progressBar.setVisibility(View.GONE);
        activity.noImageMessage.setVisibility(MyApplication.wallpapers.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
