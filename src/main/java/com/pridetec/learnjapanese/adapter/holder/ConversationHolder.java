/*
 * Keeps the views of one list row laid out as mirrored left and right sides, each with a person
 * image, a content layout, message and meaning text, a speech progress view from the
 * net.gotev.speech library and a recording text view, plus one shared active overlay frame.
 * ButterKnife fills all thirteen fields in the constructor; the class has getters only, so callers
 * pick a side by choosing the Left or Right getter.
 */
package com.pridetec.learnjapanese.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridetec.learnjapanese.R;

import net.gotev.speech.ui.SpeechProgressView;

public class ConversationHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ivPersonLeft)
    ImageView ivPersonLeft;
    @BindView(R.id.ivPersonRight)
    ImageView ivPersonRight;
    @BindView(R.id.llContentLeft)
    LinearLayout llContentLeft;
    @BindView(R.id.llContentRight)
    LinearLayout llContentRight;
    @BindView(R.id.tvMsgLeft)
    TextView tvMsgLeft;
    @BindView(R.id.tvMsgRight)
    TextView tvMsgRight;
    @BindView(R.id.tvMeanLeft)
    TextView tvMeanLeft;
    @BindView(R.id.tvMeanRight)
    TextView tvMeanRight;
    /**
     * Unlike the paired fields, there is one flActive for the whole row, bound to the id
     * layoutActive.
     */
    @BindView(R.id.layoutActive)
    FrameLayout flActive;
    /**
     * SpeechProgressView is bound like any widget, so the layout must hold that exact class at
     * these ids.
     */
    @BindView(R.id.spvLeft)
    SpeechProgressView spvLeft;
    @BindView(R.id.spvRight)
    SpeechProgressView spvRight;
    @BindView(R.id.tvRecordingLeft)
    TextView tvRecordingLeft;
    @BindView(R.id.tvRecordingRight)
    TextView tvRecordingRight;

    public ConversationHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public SpeechProgressView getSpvLeft() {
        return spvLeft;
    }

    public SpeechProgressView getSpvRight() {
        return spvRight;
    }

    public ImageView getIvPersonLeft() {
        return ivPersonLeft;
    }

    public ImageView getIvPersonRight() {
        return ivPersonRight;
    }

    public LinearLayout getLlContentLeft() {
        return llContentLeft;
    }

    public LinearLayout getLlContentRight() {
        return llContentRight;
    }

    public TextView getTvMsgLeft() {
        return tvMsgLeft;
    }

    public TextView getTvMsgRight() {
        return tvMsgRight;
    }

    public TextView getTvMeanLeft() {
        return tvMeanLeft;
    }

    public TextView getTvMeanRight() {
        return tvMeanRight;
    }

    public FrameLayout getFlActive() {
        return flActive;
    }

    public TextView getTvRecordingLeft() {
        return tvRecordingLeft;
    }

    public TextView getTvRecordingRight() {
        return tvRecordingRight;
    }
}
