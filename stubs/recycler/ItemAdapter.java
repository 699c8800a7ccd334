// Stand-in for AndroidX RecyclerView.Adapter: the items a RecyclerView shows.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemAdapter {
    private RecyclerView attached;

    public abstract int getItemCount();

    public abstract ItemViewHolder onCreateViewHolder(RecyclerView parent, int viewType);

    public abstract void onBindViewHolder(ItemViewHolder holder, int position);

    // Called by the RecyclerView this adapter is set on
    public void attach(RecyclerView recyclerView) {
        attached = recyclerView;
    }

    // Rebinds every item of the RecyclerView showing this adapter
    public void notifyDataSetChanged() {
        if (attached != null && attached.getAdapter() == this) {
            attached.bindAll();
        }
    }
}
