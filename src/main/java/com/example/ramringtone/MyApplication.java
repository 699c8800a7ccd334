/*
 * The application class holds state shared across screens in static fields and starts the app-open
 * ad manager when the process is created.
 */
package com.example.ramringtone;

import android.app.Application;

import com.example.ramringtone.Ads_utils.AppOpenAdManager;

import java.util.ArrayList;

public class MyApplication extends Application {
    // 0 while the splash has not resolved, 1 in the main flow, 2 when leaving the app
    public static int launchMode = 0;
    /**
     * This is shared by every screen for the life of the process, and static fields reset only
     * when the process restarts.
     */
    public static int counter = 0;
    // Download URLs of the wallpapers listed from storage
    public static ArrayList<String> wallpapers = new ArrayList<>();
    /**
     * A raw list, so it holds elements of any type.
     */
    public static ArrayList items = new ArrayList();

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is not stored here, so whatever it needs to keep alive it must register
        // itself.
        new AppOpenAdManager(this);
    }
}
