/*
 * Keeps the views of one list row: title, description and romaji text, four further images, an
 * active overlay frame and five star images. ButterKnife fills all thirteen fields in the
 * constructor, and the class exposes them only through getters, so an adapter can read and style
 * these views but cannot swap them.
 */
package com.pridetec.learnjapanese.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridetec.learnjapanese.R;

public class CommnicationHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvRomaji)
    TextView tvRomaji;
    @BindView(R.id.ivRead)
    ImageView ivRead;
    @BindView(R.id.ivSpeakSlow)
    ImageView ivSpeakSlow;
    @BindView(R.id.ivSpeak)
    ImageView ivSpeak;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    /**
     * The field name differs from its id, layoutActive; the binding looks up the id, so renaming
     * the field alone does not change which view it gets.
     */
    @BindView(R.id.layoutActive)
    FrameLayout flActive;
    /**
     * The five star images are separate fields bound to img_star1 through img_star5, so code that
     * handles them all must call each getter by name.
     */
    @BindView(R.id.img_star1)
    ImageView ivStar1;
    @BindView(R.id.img_star2)
    ImageView ivStar2;
    @BindView(R.id.img_star3)
    ImageView ivStar3;
    @BindView(R.id.img_star4)
    ImageView ivStar4;
    @BindView(R.id.img_star5)
    ImageView ivStar5;

    public CommnicationHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public FrameLayout getFlActive() {
        return flActive;
    }

    public ImageView getIvStar1() {
        return ivStar1;
    }

    public ImageView getIvStar2() {
        return ivStar2;
    }

    public ImageView getIvStar3() {
        return ivStar3;
    }

    public ImageView getIvStar4() {
        return ivStar4;
    }

    public ImageView getIvStar5() {
        return ivStar5;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvDesc() {
        return tvDesc;
    }

    public TextView getTvRomaji() {
        return tvRomaji;
    }

    public ImageView getIvRead() {
        return ivRead;
    }

    public ImageView getIvSpeakSlow() {
        return ivSpeakSlow;
    }

    public ImageView getIvSpeak() {
        return ivSpeak;
    }

    public ImageView getIvMore() {
        return ivMore;
    }
}
