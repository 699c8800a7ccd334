/*
 * Opens the wallpaper viewer for the tapped grid cell once the ad step is over, reading the
 * context from the handler's adapter and passing the handler's index as the click_position extra.
 */
package imageload;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import ads.ProceedCallback;

import app.wallpaper.CategoryClickHandler;
import app.wallpaper.WallpaperAdapter;

import com.example.ramringtone.ui.activity.ViewWallpaperActivity;

/**
 * Run once the interstitial is done (kind 6, the only one): the target is the tapped wallpaper's
 * CategoryClickHandler, and the viewer opens on that wallpaper.
 */
public final class PendingAction implements ProceedCallback {
    public final CategoryClickHandler target;

    public PendingAction(Object target, View view, int kind) {
        // A target of any other type throws ClassCastException at construction rather than when
        // proceed runs.
        this.target = (CategoryClickHandler) target;
    }

    @Override
    public void proceed() {
        Context context = ((WallpaperAdapter) target.adapter).context;
        Intent intent = new Intent(context, ViewWallpaperActivity.class);
        intent.putExtra("click_position", target.index);
        context.startActivity(intent);
    }
}
