/*
 * Click handler for the wallpaper viewer, where the action number picks the effect. Action 0
 * downloads the wallpaper at the activity's clickPosition in the background. Any other action
 * calls requestStoragePermission and then shows an interstitial with a kind-2 ClickAction as the
 * step that follows it.
 */
package app.callbacks;

import android.view.View;

import com.example.ramringtone.MyApplication;
import com.example.ramringtone.ui.activity.ViewWallpaperActivity;

import app.click.ClickAction;

public final class ViewClickHandler implements View.OnClickListener {
    public final int action;

    public final ViewWallpaperActivity activity;

    public ViewClickHandler(ViewWallpaperActivity viewWallpaperActivity, int i) {
        this.action = i;
        this.activity = viewWallpaperActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ViewWallpaperActivity wallpaperActivity = this.activity;
        switch (action) {
            case 0:
                // String.valueOf turns the list entry into the URL string the task opens; a null
                // entry becomes the text "null".
                new WallpaperDownloadTask(wallpaperActivity).execute(new String[]{String.valueOf(MyApplication.wallpapers.get(wallpaperActivity.clickPosition))});
                return;
            default:
                wallpaperActivity.requestStoragePermission();
                wallpaperActivity.helper.showInterstitial(new ClickAction(this, 2));
                return;
        }
    }
}
