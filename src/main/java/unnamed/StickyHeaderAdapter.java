package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * An adapter whose rows fall into groups; each group gets a header drawn by StickyHeaderDecoration.
 */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {
	long getHeaderId(int position);

	T onCreateHeaderViewHolder(ViewGroup parent);

	void onBindHeaderViewHolder(T viewholder, int position);
}
