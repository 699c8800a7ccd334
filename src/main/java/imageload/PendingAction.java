package imageload;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import ads.ProceedCallback;

import app.wallpaper.CategoryClickHandler;
import app.wallpaper.WallpaperAdapter;

import com.example.ramringtone.ui.activity.ViewWallpaperActivity;

/**
 * An action run once the interstitial is done; {@code kind} says which one. Kind 6: the target is
 * the tapped wallpaper's CategoryClickHandler, and the viewer opens on that wallpaper.
 */
public final class PendingAction implements ProceedCallback {
    public final Object target;
    public final View view;
    public final int kind;

    public PendingAction(Object target, View view, int kind) {
        this.target = target;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void proceed() {
        if (kind != 6) {
            throw new IllegalStateException("Unknown action kind " + kind);
        }
        CategoryClickHandler handler = (CategoryClickHandler) target;
        Context context = ((WallpaperAdapter) handler.adapter).context;
        Intent intent = new Intent(context, ViewWallpaperActivity.class);
        intent.putExtra("click_position", handler.index);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
