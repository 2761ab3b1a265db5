/*
 * Uses the adapter's header ids to find where groups start. getItemOffsets reserves the header's
 * height above the first row of each group, and onDrawOver draws the headers. Each header id gets
 * one header view, which is created, bound, measured and laid out once and then cached in headers,
 * so offsets and drawing reuse the same view.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Leaves room above the first row of each header id and draws that header there. The header of
 * the topmost visible group stays pinned at the top of the list.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
	private StickyHeaderAdapter adapter;
	private Map<Long, RecyclerView.ViewHolder> headers = new HashMap<>();

	public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
		this.adapter = adapter;
	}

	private boolean hasHeader(int position) {
		// Position 0 always starts a group; after that, a group starts wherever the id differs
		// from the row above, so ids A,A,B,B give headers at 0 and 2.
		return position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1);
	}

	@SuppressWarnings("unchecked")
	private View getHeader(RecyclerView parent, int position) {
		long headerId = adapter.getHeaderId(position);
		// The cache is keyed by header id, so a header is bound with the first position that asked
		// for it and is never rebound.
		RecyclerView.ViewHolder holder = headers.get(headerId);
		if (holder == null) {
			holder = adapter.onCreateHeaderViewHolder(parent);
			adapter.onBindHeaderViewHolder(holder, position);
			View header = holder.itemView;
			// The width is exact to the list and the height is unspecified, so the header takes
			// its own height; the layout call then gives it the size it is drawn at.
			int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
			int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
			header.measure(ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width),
					ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height));
			header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
			headers.put(headerId, holder);
		}
		return holder.itemView;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// NO_POSITION, which a row leaving the adapter can report, gets no offset.
		int position = parent.getChildAdapterPosition(view);
		if (position != RecyclerView.NO_POSITION && hasHeader(position)) {
			outRect.set(0, getHeader(parent, position).getHeight(), 0, 0);
		}
	}

	@Override
	public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			View child = parent.getChildAt(i);
			int position = parent.getChildAdapterPosition(child);
			// The first visible child is always handled so its group's header can stick even in
			// the middle of a group; other children are handled only where a group starts.
			if (position == RecyclerView.NO_POSITION || (i > 0 && !hasHeader(position))) {
				continue;
			}
			View header = getHeader(parent, position);
			int top = child.getTop() - header.getHeight();
			canvas.save();
			// Only the top child's header is clamped: a child at top 30 with a 48-high header
			// would draw it at -18, so it is pinned at 0 instead.
			canvas.translate(child.getLeft(), i == 0 ? Math.max(0, top) : top);
			header.draw(canvas);
			canvas.restore();
		}
	}
}
