/*
 * Shows Category entries in a RecyclerView with one item_category row each. A row shows a level
 * number, the Japanese title, a hint translated into the native language from AppSettings, and a
 * Glide thumbnail for some categories. A row click goes to the listener set through
 * setOnClickItemListener, which gets the whole list and the position. Entries that are not
 * Category are left unbound.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pridetec.learnjapanese.R;
import com.pridetec.learnjapanese.adapter.holder.CategoryHolder;

import java.util.List;

public class CategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = CategoryListAdapter.class.getSimpleName();
    private Context context;
    private List<Object> list;
    private AppSettings japanPref;

    public CategoryListAdapter(Context context, List<Object> list) {
        super();
        this.context = context;
        this.list = list;
        japanPref = new AppSettings(context);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Object obj = list.get(position);
        if (obj instanceof Category) {
            Category item = (Category) obj;
            CategoryHolder categoryHolder = (CategoryHolder) holder;
            // The level comes from the list position plus one, so the first row reads "Level 1"
            // whatever the category's own fields are.
            categoryHolder.getTvLevel().setText("Level "+(position+1));
            categoryHolder.getTvTitle().setText(item.getJa());
            categoryHolder.getTvHint().setText(LessonUtils.getCategoryNameTrans(item, japanPref.getNativeLanguage()));
            // Only categories with unit id 2 and parent id 0 get a thumbnail. All others set the
            // view to GONE so a recycled holder does not keep an earlier image.
            if (item.getUnitId() == 2 && item.getParentId() == 0) {
                categoryHolder.getIvThumb().setVisibility(View.VISIBLE);
                // The drawable is found by the lowercased English name, so "Food" would resolve to
                // a drawable named food. getIdentifier returns 0 when no such resource exists.
                int drawableResourceId = context.getResources().getIdentifier(item.getEn().toLowerCase(), "drawable", context.getPackageName());
                Glide.with(context)
                        .load(Integer.valueOf(drawableResourceId))
                        .apply(new RequestOptions()
                                .override(600,200))
                        .into(categoryHolder.getIvThumb());
            } else{
                categoryHolder.getIvThumb().setVisibility(View.GONE);
            }
            categoryHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener must be set before a row is clicked, and the position passed is
                    // the one captured when the row was bound.
                    onClickItemListener.onClick(list, position);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View vh = LayoutInflater.from(context).inflate(R.layout.item_category, parent, false);
        // Every view type gets the same CategoryHolder, which is why onBindViewHolder can cast
        // without checking.
        return new CategoryHolder(vh);
    }

    //Custom
    private OnCategoryClickListener onClickItemListener;

    public void setOnClickItemListener(OnCategoryClickListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public interface OnCategoryClickListener {
        public void onClick(List<Object> listVoca, int position);
    }
}
