/*
 * Handles a click in one of two ways, chosen by kind. Kind 0 defers the click behind the wallpaper
 * adapter's interstitial by wrapping it in a PendingAction. Any other kind treats the adapter as a
 * w_2 and builds an n_2 from index and the month read through its d field. That value is clamped
 * between the constraints' start and end and then passed to d.
 */
package app.wallpaper;

import android.view.View;

import com.google.android.material.datepicker.k_2;
import com.google.android.material.datepicker.n_2;
import com.google.android.material.datepicker.w_2;

import java.util.Calendar;

import imageload.PendingAction;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryClickHandler implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. WallpaperAdapter passes 0 for every thumbnail it binds.
     */
    public final int kind;
    public final RecyclerView.Adapter adapter;
    /**
     * For kind 0 this is the bound item position. For any other kind it is the first argument to
     * n_2.a, paired with the current month.
     */
    public final int index;

    public CategoryClickHandler(RecyclerView.Adapter adapter, int index, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        RecyclerView.Adapter adapter = this.adapter;
        switch (kind) {
            case 0:
                ((WallpaperAdapter) adapter).imageLoader.showInterstitial(new PendingAction(this, view, 6));
                return;
            default: {
                w_2 yearAdapter = (w_2) adapter;
                int month = yearAdapter.d.k.i;
                n_2 picked = n_2.a(this.index, month);
                k_2 calendarView = yearAdapter.d;
                com.google.android.material.datepicker.c_2 constraints = calendarView.j;
                n_2 start = constraints.h;
                Calendar startCalendar = start.h;
                Calendar pickedCalendar = picked.h;
                // Keep the picked month inside the allowed range
                if (pickedCalendar.compareTo(startCalendar) < 0) {
                    picked = start;
                } else {
                    n_2 end = constraints.i;
                    if (pickedCalendar.compareTo(end.h) > 0) {
                        picked = end;
                    }
                }
                // The clamped value is passed to f before g(1) is called, and that order is kept.
                calendarView.f(picked);
                calendarView.g(1);
                return;
            }
        }
    }
}
