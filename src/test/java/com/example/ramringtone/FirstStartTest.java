/*
 * Drives a cold start end to end: a local remote-config file with an empty ad list is supplied,
 * the splash screen is created, the test waits for it to hand off to the ringtone list, and it
 * then checks that the list's grid holds 46 cells titled in order.
 */
package com.example.ramringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.example.ramringtone.ui.activity.RingtoneListActivity;
import com.example.ramringtone.ui.activity.SplashActivity;
import com.shri.ram.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void firstStartEndsOnTheRingtoneListWith46TitledCells() throws Exception {
        File config = folder.newFile("remote-config.json");
        Files.writeString(config.toPath(), "{\"Ram_ringtone_Ads\": \"[]\"}");
        // The property and the launch mode are set before the splash is built, which is the
        // earliest point startup can read them.
        System.setProperty("remoteconfig.server.file", config.getAbsolutePath());
        MyApplication.launchMode = 0;

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // The hand-off can depend on work off the main thread, so each pass drains the main looper
        // and sleeps 50 ms, stopping after 50 passes (about 2.5 s); next stays null if nothing was
        // started.
        for (int i = 0; i < 50 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertEquals(RingtoneListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        RingtoneListActivity list = Robolectric.buildActivity(RingtoneListActivity.class, next).setup().get();
        GridView grid = list.findViewById(R.id.ringtone_recyclerview);
        assertEquals(46, grid.getAdapter().getCount());
        // Index 45 is the last of 46 cells, so its title shows that numbering runs one ahead of
        // the position.
        TextView title = grid.getAdapter().getView(45, null, grid).findViewById(R.id.ringtone_title);
        assertEquals("Ringtone 46", title.getText().toString());
    }
}
