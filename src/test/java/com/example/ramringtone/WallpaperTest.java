/*
 * Robolectric tests of the wallpaper screens against a local storage server: the grid built from a
 * folder listing, opening a thumbnail in the viewer, setting and saving the image, and failure
 * cases. Each test writes PNGs into a RamWallpaper folder under the server's root, and the app
 * finds the server through the storage.base.url property. Images load on other threads, so until()
 * keeps idling the main looper until a condition holds, and grid() waits for every thumbnail's
 * spinner to go.
 */
package com.example.ramringtone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ramringtone.ui.activity.RingtoneListActivity;
import com.example.ramringtone.ui.activity.SplashActivity;
import com.example.ramringtone.ui.activity.ViewWallpaperActivity;
import com.example.ramringtone.ui.activity.WallpaperActivity;
import com.shri.ram.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import storageserver.StorageServer;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Serves the temporary folder's files; start() returns the base URL that the expected
     * wallpaper URLs begin with.
     */
    private final StorageServer server = new StorageServer();
    private File folder;
    private String base;

    @Before
    public void setUp() throws Exception {
        folder = tmp.newFolder("RamWallpaper");
        base = server.start(tmp.getRoot());
        System.setProperty("storage.base.url", base);
        // wallpapers is static, so entries from an earlier test would change the counts grid()
        // waits for.
        MyApplication.wallpapers.clear();
        SplashActivity.adConfig.interad_showing = null; // the interstitial lets every tap through at once
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("storage.base.url");
    }

    // A PNG whose width tells it apart
    private File png(String name, int width) throws Exception {
        File file = new File(folder, name);
        // The height is fixed at 20, so width alone tells which file a bitmap came from.
        ImageIO.write(new BufferedImage(width, 20, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /**
     * Checks between rounds of idling and 20 ms sleeps, up to 300 tries (about 6 s), then asserts
     * so a timeout fails here.
     */
    private static void until(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Depth-first walk that collects every view with the thumbnail id and does not descend into a
     * matching view.
     */
    private static List<ImageView> thumbs(View view, List<ImageView> found) {
        if (view.getId() == R.id.wallpaper_thumbnail) {
            found.add((ImageView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                thumbs(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /**
     * A thumbnail counts as loaded once the progress bar in its own item is gone.
     */
    private static boolean loaded(ImageView thumb) {
        return ((View) thumb.getParent()).findViewById(R.id.progressBar).getVisibility() == View.GONE;
    }

    private static int width(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
    }

    // The wallpaper screen, once n thumbnails have finished loading
    private static List<ImageView> grid(WallpaperActivity screen, int n) throws Exception {
        // Waits on three things: the static list has n URLs, n thumbnails are bound, and none
        // still shows its spinner.
        until(() -> MyApplication.wallpapers.size() == n && thumbs(screen.recyclerView, new ArrayList<>()).size() == n
                && thumbs(screen.recyclerView, new ArrayList<>()).stream().allMatch(WallpaperTest::loaded));
        return thumbs(screen.recyclerView, new ArrayList<>());
    }

    /**
     * Taps the thumbnail, builds the viewer from the intent that tap started and waits until its
     * loading bar is gone.
     */
    private static ViewWallpaperActivity open(WallpaperActivity screen, ImageView thumb) throws Exception {
        thumb.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        ViewWallpaperActivity viewer = Robolectric.buildActivity(ViewWallpaperActivity.class, next).setup().get();
        until(() -> viewer.loadingBar.getVisibility() == View.GONE);
        return viewer;
    }

    private static WallpaperActivity screen() {
        return Robolectric.buildActivity(WallpaperActivity.class).setup().get();
    }

    @Test
    public void drawerOpensTheGridOfTheStorageFolder() throws Exception {
        png("a.png", 11);
        png("b c.png", 12); // its URL must be encoded
        png("c.png", 13);
        // Only files directly in the folder count, so d.png inside old is left out and three
        // thumbnails come back, not four.
        new File(folder, "old").mkdir(); // a subfolder is not a wallpaper
        png("old/d.png", 14);
        RingtoneListActivity list = Robolectric.buildActivity(RingtoneListActivity.class).setup().get();
        for (int i = 0; i < list.navigationView.getChildCount(); i++) {
            TextView row = (TextView) list.navigationView.getChildAt(i);
            if (row.getText().toString().equals("Wallpapers")) {
                row.performClick();
            }
        }
        Intent next = shadowOf(list).getNextStartedActivity();
        WallpaperActivity screen = Robolectric.buildActivity(WallpaperActivity.class, next).setup().get();

        Set<Integer> widths = new HashSet<>();
        for (ImageView thumb : grid(screen, 3)) {
            widths.add(width(thumb));
        }
        assertEquals(Set.of(11, 12, 13), widths);
        // Each URL is the base, the folder and the file name, with the space encoded as %20.
        assertEquals(Set.of(base + "/RamWallpaper/a.png", base + "/RamWallpaper/b%20c.png", base + "/RamWallpaper/c.png"),
                new HashSet<>(MyApplication.wallpapers));
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        assertEquals(View.GONE, screen.noImageMessage.getVisibility());
    }

    @Test
    public void thumbnailOpensThatWallpaperInTheViewer() throws Exception {
        png("a.png", 11);
        png("b.png", 12);
        WallpaperActivity screen = screen();
        // Index 1 is the second bound thumbnail; the viewer must get click_position 1 and show an
        // image of the same width.
        ImageView thumb = grid(screen, 2).get(1);
        ViewWallpaperActivity viewer = open(screen, thumb);
        assertEquals(1, viewer.getIntent().getIntExtra("click_position", -1));
        assertEquals(width(thumb), width(viewer.wallpaperView));
    }

    @Test
    public void setAsWallpaperSetsTheFetchedImage() throws Exception {
        png("a.png", 11);
        WallpaperActivity screen = screen();
        ViewWallpaperActivity viewer = open(screen, grid(screen, 1).get(0));
        viewer.findViewById(R.id.ic_setWallpaper).performClick();
        WallpaperManager manager = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
        // Setting runs asynchronously; the check reads the system wallpaper held by Robolectric's
        // WallpaperManager shadow.
        until(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        assertEquals(11, shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
        assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(viewer.progressDialog.isShowing());
    }

    @Test
    public void downloadAsksForStorageAndSavesTheBytesUnderPictures() throws Exception {
        File source = png("a.png", 11);
        WallpaperActivity screen = screen();
        ViewWallpaperActivity viewer = open(screen, grid(screen, 1).get(0));
        // Comparing the last permission request before and after the tap shows that this tap made
        // a request of its own.
        PermissionsRequest before = shadowOf(viewer).getLastRequestedPermission();
        viewer.findViewById(R.id.ic_download).performClick();
        PermissionsRequest asked = shadowOf(viewer).getLastRequestedPermission();
        assertNotSame(before, asked);
        assertArrayEquals(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, asked.requestedPermissions);
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "a.png");
        // The file lands in the public Pictures folder under its original name, byte for byte.
        until(() -> ("Wallpaper saved to " + saved.getPath()).equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void failedListingHidesTheSpinnerAndShowsTheMessage() throws Exception {
        // A stale URL in the static list must not be shown when a new listing fails.
        MyApplication.wallpapers.add(base + "/RamWallpaper/earlier.png"); // from an earlier visit
        assertTrue(folder.delete()); // first no such folder, then no server
        // Round 0 asks the server for a deleted folder; round 1 removes the base URL property, so
        // there is no server to ask. Both must end with the spinner gone, the message shown and an
        // empty grid.
        for (int i = 0; i < 2; i++) {
            if (i == 1) {
                System.clearProperty("storage.base.url");
            }
            WallpaperActivity screen = screen();
            until(() -> screen.progressBar.getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, screen.noImageMessage.getVisibility());
            assertEquals(0, screen.recyclerView.getChildCount());
        }
    }

    @Test
    public void wallpaperGoneFromStorageFailsToShowToSetAndToSave() throws Exception {
        File gone = png("a.png", 11);
        WallpaperActivity screen = screen();
        ImageView thumb = grid(screen, 1).get(0);
        // The file is deleted after the grid loaded it, so the viewer's own fetch gets nothing: no
        // drawable, both set and download report failure through toasts, and no file is saved.
        assertTrue(gone.delete());
        ViewWallpaperActivity viewer = open(screen, thumb);
        assertNull(viewer.wallpaperView.getDrawable());
        viewer.findViewById(R.id.ic_setWallpaper).performClick();
        until(() -> "Failed to load image".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(viewer.progressDialog.isShowing());
        viewer.findViewById(R.id.ic_download).performClick();
        until(() -> "Download failed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "a.png").exists());
    }
}
