/*
 * Handles three callbacks for the ringtone list screen: drawer menu choices, the step that follows
 * an interstitial, and window insets. The wallpaper item shows an interstitial through the
 * activity's InterstitialManager, passing a new handler whose proceed opens WallpaperActivity.
 * Policy and rate-us open links with a VIEW intent, contact starts an email, and share opens a
 * chooser with the store link; after each of these four the drawer closes. The insets handler
 * sizes the top and bottom spacer views to the system bars and consumes the insets.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import com.example.ramringtone.ui.activity.RingtoneListActivity;
import com.example.ramringtone.ui.activity.WallpaperActivity;
import com.google.android.material.navigation.NavigationView;
import com.shri.ram.app.R;

import ads.InterstitialManager;
import ads.ProceedCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.internal.Intrinsics;

public final class RingtoneListNavHandler implements OnApplyWindowInsetsListener, ProceedCallback, NavigationView.OnNavigationItemSelectedListener {
    public final RingtoneListActivity activity;

    public RingtoneListNavHandler(RingtoneListActivity ringtoneListActivity) {
        this.activity = ringtoneListActivity;
    }

    @Override
    public void proceed() {
        RingtoneListActivity listActivity = this.activity;
        Intrinsics.checkNotNullParameter(listActivity, "this$0");
        listActivity.startActivity(new Intent(listActivity, WallpaperActivity.class));
    }

    @Override
    public void onNavigationItemSelected(MenuItem menuItem) {
        Intent intent;
        RingtoneListActivity listActivity = this.activity;
        Intrinsics.checkNotNullParameter(listActivity, "this$0");
        Intrinsics.checkNotNullParameter(menuItem, "item");
        int itemId = menuItem.getItemId();
        if (itemId == R.id.nav_wallpaper) {
            InterstitialManager interstitialManager = listActivity.interstitialManager;
            // Throws NullPointerException if the activity has no interstitial manager yet.
            Intrinsics.checkNotNull(interstitialManager);
            interstitialManager.showInterstitial(new RingtoneListNavHandler(listActivity));
            // This branch returns without closing the drawer.
            return;
        }
        if (itemId == R.id.nav_policy) {
            // Policy and rate-us only build the intent here; the code after the if chain starts it
            // and closes the drawer.
            intent = new Intent("android.intent.action.VIEW", Uri.parse("https://policy.example/privacy-policy/"));
        } else if (itemId == R.id.nav_rate_us) {
            // The store URL is built from this app's package name, so it points to this app's own
            // listing.
            intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + listActivity.getPackageName()));
        } else {
            if (itemId == R.id.nav_contactus) {
                try {
                    Intent emailIntent = new Intent("android.intent.action.SENDTO");
                    // SENDTO with a mailto: URI limits the choice to email apps; if none can
                    // handle it, the exception is printed and the drawer still closes.
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{listActivity.getString(R.string.contact_email)});
                    emailIntent.putExtra("android.intent.extra.SUBJECT", "Shree Ram Ringtone Feedback");
                    listActivity.startActivity(emailIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (itemId == R.id.nav_share) {
                try {
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra("android.intent.extra.SUBJECT", listActivity.getResources().getString(R.string.app_name));
                    shareIntent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + listActivity.getPackageName());
                    // Any failure while sharing is ignored without a log, and the drawer still
                    // closes.
                    listActivity.startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception ignored) {
                }
            } else {
                // An unknown item id returns before touching the drawer, so the drawer stays open.
                return;
            }
            DrawerLayout drawerLayout = listActivity.drawerLayout;
            Intrinsics.checkNotNull(drawerLayout);
            drawerLayout.closeDrawers(false);
            return;
        }
        listActivity.startActivity(intent);
        DrawerLayout openedDrawer = listActivity.drawerLayout;
        Intrinsics.checkNotNull(openedDrawer);
        NavigationView navigationView = listActivity.navigationView;
        Intrinsics.checkNotNull(navigationView);
        // The navigation view is closed with animation, then closeDrawers(false) runs on the same
        // layout, the same call the contact and share branches make.
        openedDrawer.closeDrawer(navigationView, true);
        DrawerLayout closingDrawer = listActivity.drawerLayout;
        Intrinsics.checkNotNull(closingDrawer);
        closingDrawer.closeDrawers(false);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        RingtoneListActivity listActivity = this.activity;
        Intrinsics.checkNotNullParameter(listActivity, "this$0");
        Intrinsics.checkNotNullParameter(view, "view");
        // All three inset sets come from one call; a spacer receives only the edge it stands in
        // for.
        Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        Intrinsics.checkNotNullExpressionValue(systemBars, "windowInsets.getInsets(W\u2026Compat.Type.systemBars())");
        Insets statusBars = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars());
        Intrinsics.checkNotNullExpressionValue(statusBars, "windowInsets.getInsets(W\u2026Compat.Type.statusBars())");
        Insets navigationBars = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());
        Intrinsics.checkNotNullExpressionValue(navigationBars, "windowInsets.getInsets(W\u2026at.Type.navigationBars())");
        View statusBarView = listActivity.statusBarSpacer;
        ViewGroup.LayoutParams layoutParams = statusBarView == null ? null : statusBarView.getLayoutParams();
        if (layoutParams != null) {
            // Example: a 24-pixel status bar gives the top spacer a height of 24. A null spacer or
            // null layout params skips that spacer.
            layoutParams.height = statusBars.top;
        }
        if (statusBarView != null) {
            statusBarView.requestLayout();
        }
        View navigationBarView = listActivity.navigationBarSpacer;
        ViewGroup.LayoutParams navigationParams = navigationBarView != null ? navigationBarView.getLayoutParams() : null;
        if (navigationParams != null) {
            navigationParams.height = navigationBars.bottom;
        }
        if (navigationBarView != null) {
            navigationBarView.requestLayout();
        }
        // Vertical padding is set to 0 because the spacers take up the bar heights, and the left
        // and right system-bar insets become horizontal padding.
        view.setPadding(systemBars.left, 0, systemBars.right, 0);
        // Returning CONSUMED keeps child views from applying the same insets a second time.
        return WindowInsetsCompat.CONSUMED;
    }
}
