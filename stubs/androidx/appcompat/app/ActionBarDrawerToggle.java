// Stand-in for AndroidX ActionBarDrawerToggle: the toolbar's navigation button opens and closes the start drawer.
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    public final DrawerLayout drawerLayout;
    // Content descriptions of the button while closed / open (no framework string fits: none)
    public final int openDescRes = 0;
    public final int closeDescRes = 0;
    public boolean warnedNavigationIcon;
    public final ArrowDrawable arrowDrawable;
    public final Delegate delegate;

    /**
     * Unlike AndroidX, no open or close description resources are taken; both stay 0.
     */
    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        this.drawerLayout = drawerLayout;
        this.delegate = new Delegate(toolbar);
        float density = activity.getResources().getDisplayMetrics().density;
        this.arrowDrawable = new ArrowDrawable((int) (24 * density));
        toolbar.setNavigationOnClickListener(v -> toggle());
    }

    /**
     * Unlike AndroidX, drawer lock modes are ignored, so a locked drawer still toggles.
     */
    private void toggle() {
        View drawer = drawerLayout.findDrawerWithGravity(Gravity.START);
        if (DrawerLayout.isDrawerOpen(drawer)) {
            drawerLayout.closeDrawer(drawer, true);
        } else {
            drawerLayout.openDrawer(drawer);
        }
    }

    // 0 = closed (three bars), 1 = open (the bars turned half a circle)
    public void setPosition(float position) {
        arrowDrawable.progress = position;
        arrowDrawable.invalidateSelf();
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Unlike AndroidX, the content description is not switched on open or close.
        setPosition(1f);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        setPosition(0f);
    }

    public static final class Delegate {
        private final Toolbar toolbar;

        Delegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        public boolean isNavigationVisible() {
            return toolbar.getVisibility() == View.VISIBLE;
        }

        public void setUpIndicator(Drawable indicator, int contentDescRes) {
            toolbar.setNavigationIcon(indicator);
            toolbar.setNavigationContentDescription(contentDescRes);
        }
    }

    // The drawer indicator: three bars, rotated by the drawer's position
    public static final class ArrowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int size;
        float progress;

        ArrowDrawable(int size) {
            this.size = size;
            paint.setColor(0xFFFFFFFF);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect r = getBounds();
            float bar = r.height() / 8f;
            canvas.save();
            // Unlike the AndroidX drawer arrow, which morphs the bars into an arrow, this only
            // rotates them.
            canvas.rotate(180f * progress, r.exactCenterX(), r.exactCenterY());
            for (int i = 0; i < 3; i++) {
                float top = r.top + r.height() / 4f + i * r.height() / 4f - bar / 2;
                canvas.drawRect(r.left + bar, top, r.right - bar, top + bar, paint);
            }
            canvas.restore();
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
