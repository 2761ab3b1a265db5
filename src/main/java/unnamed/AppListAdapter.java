package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.pridetec.learnjapanese.R;
import com.pridetec.learnjapanese.adapter.holder.AppHolder;

import java.util.List;

/**
 * Store rows: title, description and thumbnail. A tap opens the app's store page.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppHolder> {
	private Context context;
	private List<AppInfo> list;

	public AppListAdapter(Context context, List<AppInfo> list) {
		this.context = context;
		// The list is held by reference, so the item count and rows reflect whatever the list
		// holds when the RecyclerView asks.
		this.list = list;
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	@Override
	public void onBindViewHolder(AppHolder holder, int position) {
		final AppInfo app = list.get(position);
		holder.getTvTitle().setText(app.getTitle());
		holder.getTvDesc().setText(app.getDesc());
		Glide.with(context).load(app.getThumb()).into(holder.getIvThumb());
		// A new listener is set on every bind, so a recycled itemView opens the app it now shows
		// and not the one it showed before.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName())));
			}
		});
	}

	@Override
	public AppHolder onCreateViewHolder(ViewGroup group, int viewType) {
		return new AppHolder(LayoutInflater.from(context).inflate(R.layout.item_app, group, false));
	}
}
