/*
 * Keeps the thumbnail image and the title and description text views of one list row so an adapter
 * can fill them without repeated lookups; the getters and setters only read or swap these
 * references.
 */
package com.pridetec.learnjapanese.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridetec.learnjapanese.R;

public class AppHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ivThumb)
    ImageView ivThumb;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;

    public AppHolder(View itemView) {
        super(itemView);
        // Fills the three annotated fields from itemView; a missing id makes this call throw.
        ButterKnife.bind(this, itemView);
    }

    public ImageView getIvThumb() {
        return ivThumb;
    }

    public void setIvThumb(ImageView ivThumb) {
        this.ivThumb = ivThumb;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvDesc() {
        return tvDesc;
    }

    public void setTvTitle(TextView tvTitle) {
        this.tvTitle = tvTitle;
    }

    public void setTvDesc(TextView tvDesc) {
        this.tvDesc = tvDesc;
    }
}
