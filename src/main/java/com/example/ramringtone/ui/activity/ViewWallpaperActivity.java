/*
 * Shows one wallpaper full screen. The image is picked from the shared MyApplication.wallpapers
 * list by the click_position extra and loaded with Glide, center-cropped, into the image view,
 * with WallpaperLoadCallback receiving the load result. onCreate also logs a screen view, asks for
 * write-storage permission, loads a banner when the config allows it, and binds the set and
 * download icons to ViewClickHandler actions 0 and 1. The WallpaperManager, progress bar and
 * interstitial helper are kept in public fields, where code outside this class can reach them.
 */
package com.example.ramringtone.ui.activity;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.os.BuildCompat;

import ads.BannerAdLoader;
import ads.InterstitialManager;

import app.callbacks.ViewClickHandler;
import app.callbacks.WallpaperLoadCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.ramringtone.MyApplication;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.shri.ram.app.R;

import androidx.appcompat.app.AppCompatActivity;

public class ViewWallpaperActivity extends AppCompatActivity {
    /**
     * Fallback for the position extra, and also the index 0 used to read the first permission
     * result.
     */
    public static final int DEFAULT_CODE = 0;
    /**
     * Index into MyApplication.wallpapers; a value past the end of the list makes get throw
     * IndexOutOfBoundsException during onCreate.
     */
    public int clickPosition=0;
    public ImageView wallpaperView;
    public ProgressDialog progressDialog;
    public WallpaperManager wallpaperManager;
    public ProgressBar loadingBar;
    public InterstitialManager helper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_wallpaper);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "ViewWallpaperActivity");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "ViewWallpaperActivity");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        // The permission is requested on every onCreate, before the image starts loading.
        requestStoragePermission();
        wallpaperManager = WallpaperManager.getInstance(getApplicationContext());

        helper = new InterstitialManager(this);
        // A banner loads only when bannerad_showing is non-null and true and banner_id is set;
        // checking for null first avoids unboxing a null Boolean.
        if (SplashActivity.adConfig.bannerad_showing!=null){
            if (SplashActivity.adConfig.bannerad_showing && SplashActivity.adConfig.banner_id !=
                    null){
                BannerAdLoader bannerAdsLoader = new BannerAdLoader(this);
                bannerAdsLoader.load();
            }
        }

        ImageView setWallpaper = findViewById(R.id.ic_setWallpaper);
        ImageView downloadWallpaper = findViewById(R.id.ic_download);

        wallpaperView = findViewById(R.id.viewWallpaper);
        loadingBar = findViewById(R.id.progressBar);


        Intent intent = getIntent();
        clickPosition = intent.getIntExtra("click_position", DEFAULT_CODE);
        RequestManager requestManager = Glide.get(ViewWallpaperActivity.this).requestManagerRetriever.get(ViewWallpaperActivity.this);
        Object wallpaper = MyApplication.wallpapers.get(clickPosition);
        // The list entry is passed as an Object, so Glide chooses how to load it from its runtime
        // type; CenterCrop fills the view and trims whatever overflows.
        new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(wallpaper)
                .transform(new CenterCrop())
                .listener(new WallpaperLoadCallback(this)).into(wallpaperView);
        setWallpaper.setOnClickListener(new ViewClickHandler(this,0));
        downloadWallpaper.setOnClickListener(new ViewClickHandler(this,1));
    }
    public final void requestStoragePermission() {
        boolean isPermissionNeededToShow;
        if (BuildCompat.isAtLeastT() || !TextUtils.equals("android.permission.POST_NOTIFICATIONS",
                "android.permission.WRITE_EXTERNAL_STORAGE")) {
            // The rationale flag is read before the request, so the long toast appears only when
            // the system reports that the user turned the permission down before.
            isPermissionNeededToShow=ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        } else {
            isPermissionNeededToShow=false;
        }
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        if (isPermissionNeededToShow) {
            Toast.makeText(this, "Write External Storage permission allows us to " +
                    "do store images. Please allow this permission in App Settings.", Toast.LENGTH_LONG).show();
        }
    }
    @Override
    public final void onResume(){
        super.onResume();
    }
    /**
     * Takes a View parameter so it matches the signature android:onClick handlers need; it just
     * runs the normal back handling.
     */
    public void clickback(View view) {
        onBackPressed();
    }
    /**
     * Handles every request code. An empty result array is ignored.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > DEFAULT_CODE) {
            if (grantResults[DEFAULT_CODE] == PackageManager.PERMISSION_GRANTED) {
                // Only a granted first permission is logged; a denial does nothing here.
                Log.v("ContentValues", "Permission: " + permissions[DEFAULT_CODE] + "was " + grantResults[DEFAULT_CODE]);
            }
        }
    }
}
