/*
 * Keeps the title and description text views and the main container layout of one list row;
 * ButterKnife fills them in the constructor and the getters only hand them out.
 */
package com.pridetec.learnjapanese.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridetec.learnjapanese.R;

public class UnitHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    /**
     * Bound to the id main_layout, which differs from the field name.
     */
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;

    public UnitHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvDesc() {
        return tvDesc;
    }

    public LinearLayout getMainLayout() {
        return mainLayout;
    }
}
