/*
 * Shows a list of units as clickable rows with the Japanese name as title, a translation in the
 * user's native language and a gradient background, and reports clicks to a listener. Null entries
 * in the list render as placeholder rows through their own view type.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridetec.learnjapanese.R;
import com.pridetec.learnjapanese.adapter.holder.UnitHolder;

import java.util.List;

public class UnitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private final String TAG = UnitAdapter.class.getSimpleName();
	private Context context;
	private List<Object> list;
	public static final int TYPE_DEFAULT = 0;
	public static final int TYPE_ADS_FB = 1;
	public static final int TYPE_NULL = 2;
	private AppSettings japanPref;
	private OnClickItemListener onClickItemListener;

	public UnitAdapter(Context context, List<Object> list) {
		this.context = context;
		this.list = list;
		japanPref = new AppSettings(context);
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	/**
	 * Null entries get TYPE_NULL and everything else TYPE_DEFAULT; a failing lookup, such as an
	 * index out of range, is logged and falls back to TYPE_DEFAULT.
	 */
	@Override
	public int getItemViewType(int position) {
		int viewType = TYPE_DEFAULT;
		try {
			if (list.get(position) == null)
				viewType = TYPE_NULL;
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}
		return viewType;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
		Object obj = list.get(position);
		if (obj instanceof Unit) {
			Unit obUnit = (Unit) obj;
			UnitHolder mHolder = (UnitHolder) viewHolder;
			mHolder.getTvTitle().setText(obUnit.getJpName());
			mHolder.getTvDesc().setText(LessonUtils.getUnitNameTrans(obUnit, japanPref.getNativeLanguage()));
			mHolder.getMainLayout().setBackgroundResource(LessonUtils.getGradientResource());
			mHolder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The listener is called without a null check, so setOnClickItemListener must
					// run before any row is clicked; position is the one captured at bind time.
					onClickItemListener.onClick(list, position);
				}
			});
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
		if (viewType == TYPE_NULL) {
			// Empty anonymous subclass because RecyclerView.ViewHolder is abstract.
			return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_null, group, false)) {};
		}
		return new UnitHolder(LayoutInflater.from(context).inflate(R.layout.item_unit, group, false));
	}

	public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
		this.onClickItemListener = onClickItemListener;
	}

	public interface OnClickItemListener{
		void onClick(List<Object> list, int position);
	}

}
