// Stand-in for AndroidX RecyclerView.ViewHolder: holds one item's view.
package recycler;

import android.view.View;

public class ItemViewHolder {
    public final View itemView;

    public ItemViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
