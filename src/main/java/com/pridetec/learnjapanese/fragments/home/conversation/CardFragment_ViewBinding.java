/*
 * Connects CardFragment's fields to views in an inflated layout. The constructor looks up each
 * required view by id and stores it in the fragment. It also routes taps on the audio icon through
 * a debouncing listener to clickAudio. unbind reverses this by clearing the fields and the
 * listener, and it throws if called a second time.
 */
package com.pridetec.learnjapanese.fragments.home.conversation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridetec.learnjapanese.R;

public class CardFragment_ViewBinding implements Unbinder {
    private CardFragment target;

    /**
     * Kept so unbind can detach the click listener, because the fragment has no field for the
     * audio icon.
     */
    private View audioView;

    public CardFragment_ViewBinding(final CardFragment target, View source) {
        this.target = target;

        target.ivMale = Utils.findRequiredViewAsType(source, R.id.ivMale, "field 'ivMale'", ImageView.class);
        target.ivFeMale = Utils.findRequiredViewAsType(source, R.id.ivFeMale, "field 'ivFeMale'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ivAudio, "method 'clickAudio'");
        audioView = view;
        // The anonymous listener holds target, so the fragment stays reachable from the view until
        // unbind clears it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickAudio(v);
            }
        });
    }

    @Override
    public void unbind() {
        CardFragment target = this.target;
        // target is nulled on the next line, so a second unbind reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMale = null;
        target.ivFeMale = null;
        target.tvTitle = null;
        target.tvDesc = null;

        audioView.setOnClickListener(null);
        audioView = null;
    }
}
