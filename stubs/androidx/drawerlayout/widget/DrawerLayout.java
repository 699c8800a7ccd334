// Stand-in for AndroidX DrawerLayout: a FrameLayout whose start/end-gravity children are drawers, hidden until opened.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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

    // The horizontal side (LEFT or RIGHT) of a child with a start/end/left/right layout gravity, else 0
    private int side(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (!(lp instanceof FrameLayout.LayoutParams)) {
            return 0;
        }
        int gravity = ((FrameLayout.LayoutParams) lp).gravity;
        return gravity == -1 ? 0 : Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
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
    public View e(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && side(child) == wanted) {
                return child;
            }
        }
        return null;
    }

    // Whether a drawer is open
    public static boolean n(View drawerView) {
        return drawerView.getParent() instanceof DrawerLayout && drawerView.getVisibility() == View.VISIBLE;
    }

    public void openDrawer(View drawerView) {
        if (isDrawer(drawerView) && !n(drawerView)) {
            drawerView.setVisibility(View.VISIBLE);
            drawerView.bringToFront();
            if (listener != null) {
                listener.onDrawerOpened(drawerView);
            }
        }
    }

    // Closes one drawer (no animation here either way)
    public void b(View drawerView, boolean animate) {
        if (isDrawer(drawerView) && n(drawerView)) {
            drawerView.setVisibility(View.GONE);
            if (listener != null) {
                listener.onDrawerClosed(drawerView);
            }
        }
    }

    // Closes all drawers
    public void c() {
        d(false);
    }

    public void d(boolean animate) {
        for (int i = 0; i < getChildCount(); i++) {
            b(getChildAt(i), animate);
        }
    }

    // A touch outside an open drawer closes the drawers and is not passed on
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Rect hit = new Rect();
            boolean open = false;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (isDrawer(child) && n(child)) {
                    open = true;
                    child.getHitRect(hit);
                    if (hit.contains((int) ev.getX(), (int) ev.getY())) {
                        return super.onInterceptTouchEvent(ev);
                    }
                }
            }
            if (open) {
                d(true);
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
