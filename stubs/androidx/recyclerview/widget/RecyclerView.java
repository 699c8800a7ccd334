// Stand-in for AndroidX RecyclerView: a vertical LinearLayout holding a view for every item of its adapter.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    private LayoutManager layoutManager;
    private Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LayoutManager manager) {
        layoutManager = manager;
        bindAll();
    }

    // Setting an adapter (even the same one again) rebinds every item.
    public void setAdapter(Adapter itemAdapter) {
        adapter = itemAdapter;
        bindAll();
    }

    // Kotlin's `adapter = ..` needs the getter for its property syntax
    public Adapter getAdapter() {
        return adapter;
    }

    // Creates and binds a holder per item, in rows of the grid's column count.
    private void bindAll() {
        removeAllViews();
        if (adapter == null || layoutManager == null) {
            return;
        }
        int columns = layoutManager.columns;
        LinearLayout row = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Every item gets its own holder and viewType is always 0; AndroidX creates holders
            // only for visible items, reuses them and asks getItemViewType.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, i);
            if (i % columns == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            row.addView(holder.itemView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    // The items a RecyclerView shows
    public abstract static class Adapter {
        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);
    }

    // Holds one item's view
    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    // Says how the items are placed: a grid of columns.
    public static class LayoutManager {
        final int columns;

        LayoutManager(int columns) {
            this.columns = columns;
        }
    }
}
