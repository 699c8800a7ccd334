/*
 * Lists the wallpapers stored under the RamWallpaper folder in Firebase Storage in a two-column
 * grid. onCreate logs a screen view, loads a native ad and sets up the toolbar with an up arrow.
 * It then starts an asynchronous listAll: a successful listing goes to ListSuccessListener, which
 * wraps a WallpaperCallback, and a failure goes to ListFailureListener. A WallpaperAdapter is made
 * over the shared MyApplication.wallpapers list, which is then shuffled in place.
 */
package com.example.ramringtone.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.NativeAdLoader;

import app.callbacks.ListFailureListener;
import app.callbacks.ListSuccessListener;
import app.callbacks.WallpaperCallback;
import app.wallpaper.WallpaperAdapter;

import com.example.ramringtone.MyApplication;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.shri.ram.app.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;

public final class WallpaperActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public TextView noImageMessage;
    public WallpaperAdapter wallpaperAdapter;
    public ProgressBar progressBar;
    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "WallpaperActivity");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "WallpaperActivity");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.my_recycler_view);
        progressBar = findViewById(R.id.progressDialog);
        noImageMessage = findViewById(R.id.noImageMsg);
        NativeAdLoader controller=new NativeAdLoader(this);
        controller.load(true);



        setSupportActionBar(toolbar);
        getSupportActionBar().i0();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().c0();

        FirebaseStorage storage = FirebaseStorage.getInstance();
        StorageReference listRef = storage.getReference().child("RamWallpaper");
        try {
            // listAll only starts the request. The catch below handles errors thrown while
            // starting it, while a failed listing arrives later at ListFailureListener.
            listRef.listAll()
                    .addOnSuccessListener(new ListSuccessListener(DEFAULT_CODE, new WallpaperCallback(this, 1)))
                    .addOnFailureListener(new ListFailureListener(this,0));

        }catch (Exception e){
            // On such an error the no-image message shows only when the shared list is still
            // empty; otherwise just the spinner is hidden.
            if (MyApplication.wallpapers.isEmpty()){
                progressBar.setVisibility(View.GONE);
                noImageMessage.setVisibility(View.VISIBLE);
            }else {
                noImageMessage.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }e.printStackTrace();
        }
        RecyclerView.LayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        ArrayList<String> ws = MyApplication.wallpapers;
        wallpaperAdapter = new WallpaperAdapter(this,
                ws);
        // The shuffle reorders MyApplication.wallpapers in place, so the new order holds for every
        // screen reading that list, including the position lookup in ViewWallpaperActivity.
        Collections.shuffle(ws);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

}
