// Stand-in for material's year grid adapter: one cell per year within the calendar's bounds; a tap picks that year.
package com.google.android.material.datepicker;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

import app.wallpaper.CategoryClickHandler;

public final class w_2 extends RecyclerView.Adapter {
    public final k_2 d;

    public w_2(k_2 calendar) {
        d = calendar;
    }

    private int firstYear() {
        return d.j.h.h.get(Calendar.YEAR);
    }

    @Override
    public int getItemCount() {
        return d.j.i.h.get(Calendar.YEAR) - firstYear() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(recyclerView.getContext()));
    }

    /**
     * Unlike material, binding sets only the year text, with no selected- or current-year styling
     * and no content description.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int year = firstYear() + position;
        TextView view = (TextView) holder.itemView;
        view.setText(String.valueOf(year));
        view.setOnClickListener(new CategoryClickHandler(this, year, 1));
    }
}
