/*
 * Keeps the level, title and hint text views and the thumbnail image of one list row for an
 * adapter to fill. Getters cover all four views; setters cover only the three text views.
 */
package com.pridetec.learnjapanese.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridetec.learnjapanese.R;

public class CategoryHolder extends RecyclerView.ViewHolder {

    /**
     * Fields stay package-private so the binding class in this package can assign them directly.
     */
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.ivThumb)
    ImageView ivThumb;

    public CategoryHolder(View itemView) {
        super(itemView);
        // ButterKnife fills the four fields here; before this line they are null.
        ButterKnife.bind(this, itemView);
    }

    public TextView getTvLevel() {
        return tvLevel;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvHint() {
        return tvHint;
    }

    public ImageView getIvThumb() {
        return ivThumb;
    }

    public void setTvLevel(TextView tvLevel) {
        this.tvLevel = tvLevel;
    }

    public void setTvTitle(TextView tvTitle) {
        this.tvTitle = tvTitle;
    }

    public void setTvHint(TextView tvHint) {
        this.tvHint = tvHint;
    }
}
