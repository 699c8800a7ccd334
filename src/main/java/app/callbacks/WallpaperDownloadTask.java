/*
 * Downloads a wallpaper image with AsyncTask. onPreExecute shows a progress dialog stored on the
 * activity, and doInBackground opens the first URL and decodes the response into a Bitmap.
 * onPostExecute then either hands the bitmap to a DeferredAction through the interstitial helper
 * or shows a failure toast, and the dialog is dismissed in both cases.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.example.ramringtone.ui.activity.ViewWallpaperActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import app.deferred.DeferredAction;

public final class WallpaperDownloadTask extends AsyncTask {
    public final ViewWallpaperActivity activity;

    public WallpaperDownloadTask(ViewWallpaperActivity viewWallpaperActivity) {
        this.activity = viewWallpaperActivity;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        // Only the first URL is used; any others are ignored.
        String[] urls = (String[]) objArr;
        Bitmap bitmap = null;
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(urls[0]).openConnection();
            httpURLConnection.setDoInput(true);
            httpURLConnection.connect();
            // decodeStream returns null for data it cannot decode, which leads to the failure
            // toast just like a network error.
            bitmap = BitmapFactory.decodeStream(httpURLConnection.getInputStream());
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException is only printed, and the null bitmap is returned.
            return bitmap;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        ViewWallpaperActivity wallpaperActivity = this.activity;
        if (bitmap != null) {
            try {
                if (wallpaperActivity.wallpaperView != null) {
                    // Whatever comes next with the bitmap is left to the DeferredAction; the
                    // dialog is dismissed as soon as showInterstitial returns.
                    wallpaperActivity.helper.showInterstitial(new DeferredAction(wallpaperActivity, bitmap, 5));
                    wallpaperActivity.progressDialog.dismiss();
                }
            } catch (Exception e2) {
                // Exceptions in this block are only logged.
                Log.e("abcd :: ", String.valueOf(e2.getMessage()));
            }
        } else {
            Toast.makeText(wallpaperActivity, "Failed to load image", Toast.LENGTH_SHORT).show();
            wallpaperActivity.progressDialog.dismiss();
        }
    }

    @Override
    public final void onPreExecute() {
        ViewWallpaperActivity wallpaperActivity = this.activity;
        ProgressDialog progressDialog = new ProgressDialog(wallpaperActivity);
        // The dialog is kept on the activity so that onPostExecute can dismiss it later.
        wallpaperActivity.progressDialog = progressDialog;
        progressDialog.setMessage("Please Wait....");
        wallpaperActivity.progressDialog.setTitle("Set Wallpaper");
        wallpaperActivity.progressDialog.show();
        super.onPreExecute();
    }
}
