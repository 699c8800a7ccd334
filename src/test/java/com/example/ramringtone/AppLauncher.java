/*
 * Drives the app end to end under Robolectric, with native graphics so screens render real pixels.
 * launch sets the data locations as system properties and starts a local StorageServer. It then
 * keeps building whichever activity the app last asked for and lets rest run it until the next is
 * requested. The server is stopped in finally even when a step throws.
 */
package com.example.ramringtone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import storageserver.StorageServer;

/**
 * Starts the app as its host would: `mvn test -Dtest=AppLauncher`. Points Remote Config and
 * Storage at the samples in stubs/data, launches the manifest's launcher activity, starts every
 * activity the app asks for until it rests, and prints each screen's texts and writes a PNG of
 * it to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        System.setProperty("remoteconfig.server.file", new File("stubs/data/remote-config.json").getAbsolutePath());
        StorageServer server = new StorageServer();
        // server.start gives the base URL for the stubs/data files; both properties are set before
        // any activity is built.
        System.setProperty("storage.base.url", server.start(new File("stubs/data")));
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
            // The first activity matching the launcher filter is used; if none is found, get(0)
            // throws IndexOutOfBoundsException.
            Intent next = launch.setComponent(new ComponentName(app, found.get(0).activityInfo.name));
            File screens = new File("target/screens");
            screens.mkdirs();
            int index = 0;
            while (next != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // setup takes the activity through create, start and resume and makes it visible,
                // using the intent that asked for it.
                Activity activity = Robolectric.buildActivity(type, next).setup().get();
                // rest runs before the dump, so each screen's texts and picture show the state it
                // settled in.
                next = rest(app);
                index++;
                // (finished) marks an activity that has already called finish.
                System.out.println("== Screen " + index + ": " + type.getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
                List<String> texts = new ArrayList<>();
                collectTexts(activity.getWindow().getDecorView(), texts);
                System.out.println(String.join(" | ", texts));
                // Named by order and class, so screen 2 of a RingtoneListActivity is
                // 2-RingtoneListActivity.png.
                File png = new File(screens, index + "-" + type.getSimpleName() + ".png");
                writePng(activity.getWindow().getDecorView(), png);
                System.out.println("   picture: " + png.getPath());
            }
        } finally {
            server.stop();
        }
    }

    // Runs the main looper and waits for background work until the app asks for an activity
    // of its own or nothing more happens for a while.
    private static Intent rest(Application app) throws InterruptedException {
        // The counter never resets, so at most 30 rounds run; each advances the looper clock 3
        // seconds and sleeps 100 ms for background threads, about 90 seconds of app time in all.
        for (int quiet = 0; quiet < 30; quiet++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
            Intent started;
            while ((started = shadowOf(app).getNextStartedActivity()) != null) {
                // Only an explicit intent into the app's own package ends the wait; implicit
                // requests and requests to other packages are printed and skipped.
                if (started.getComponent() != null && started.getComponent().getPackageName().equals(app.getPackageName())) {
                    return started;
                }
                System.out.println("   (asked the system for: " + started + ")");
            }
            Thread.sleep(100);
        }
        return null;
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is not visible, so whole hidden subtrees
        // are skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static void writePng(View root, File file) throws Exception {
        // Each side is at least 1 pixel, since createBitmap rejects a zero width or height.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so quality 100 changes nothing; try-with-resources closes the file
            // even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
