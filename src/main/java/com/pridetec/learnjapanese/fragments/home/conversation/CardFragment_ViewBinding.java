package com.pridetec.learnjapanese.fragments.home.conversation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pridetec.learnjapanese.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

/**
 * Binds CardFragment's views by id and sends ivAudio clicks to clickAudio.
 */
public class CardFragment_ViewBinding implements Unbinder {
    private CardFragment target;

    private View audioView;

    public CardFragment_ViewBinding(final CardFragment target, View source) {
        this.target = target;

        target.ivMale = ViewFinder.findRequiredViewAsType(source, R.id.ivMale, "field 'ivMale'", ImageView.class);
        target.ivFeMale = ViewFinder.findRequiredViewAsType(source, R.id.ivFeMale, "field 'ivFeMale'", ImageView.class);
        target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDesc = ViewFinder.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        View view;
        view = ViewFinder.findRequiredView(source, R.id.ivAudio, "method 'clickAudio'");
        audioView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.clickAudio(v);
            }
        });
    }

    @Override
    public void unbind() {
        CardFragment target = this.target;
        // Unbinding is allowed once. A second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMale = null;
        target.ivFeMale = null;
        target.tvTitle = null;
        target.tvDesc = null;

        // Removing the listener stops the view from calling back into the target after unbind.
        audioView.setOnClickListener(null);
        audioView = null;
    }
}
