// Stand-in for AndroidX DrawerLayout: a FrameLayout whose start/end-gravity children are drawers, hidden until opened.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    private DrawerListener listener;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    public void setDrawerListener(DrawerListener drawerListener) {
        listener = drawerListener;
    }

    // The horizontal side (LEFT or RIGHT) of a child's layout gravity
    private int side(View child) {
        int gravity = ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity;
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private boolean isDrawer(View child) {
        int side = side(child);
        return side == Gravity.LEFT || side == Gravity.RIGHT;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawer(child)) {
            child.setVisibility(View.GONE);
        }
    }

    // Finds the drawer on the side of the given gravity (e.g. Gravity.START)
    public View findDrawerWithGravity(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && side(child) == wanted) {
                return child;
            }
        }
        return null;
    }

    /**
     * Static here; AndroidX's isDrawerOpen is an instance method.
     */
    public static boolean isDrawerOpen(View drawerView) {
        return drawerView.getVisibility() == View.VISIBLE;
    }

    public void openDrawer(View drawerView) {
        drawerView.setVisibility(View.VISIBLE);
        // Called even when the drawer was already open, and with no null check, so it throws
        // without setDrawerListener; AndroidX skips absent listeners.
        listener.onDrawerOpened(drawerView);
    }

    // No animation here either way
    public void closeDrawer(View drawerView, boolean animate) {
        if (isDrawer(drawerView) && isDrawerOpen(drawerView)) {
            drawerView.setVisibility(View.GONE);
            listener.onDrawerClosed(drawerView);
        }
    }

    public void closeDrawers() {
        closeDrawers(false);
    }

    public void closeDrawers(boolean animate) {
        for (int i = 0; i < getChildCount(); i++) {
            closeDrawer(getChildAt(i), animate);
        }
    }
}
