/*
 * Row holder whose constructor binds its ButterKnife-annotated view fields, subclasses' included,
 * to the row view.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class BindingViewHolder extends RecyclerView.ViewHolder {

	public BindingViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}
}
