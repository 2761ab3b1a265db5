/*
 * Fills MainFragment's bottom-bar field from an inflated view tree and clears it again in unbind.
 * After the first unbind, target is null, so a second call throws.
 */
package com.pridetec.learnjapanese.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridetec.learnjapanese.R;
import com.pridetec.learnjapanese.view.BottomBar;

public class MainFragment_ViewBinding implements Unbinder {
    private MainFragment target;

    public MainFragment_ViewBinding(MainFragment target, View source) {
        this.target = target;

        // Throws if the tree has no R.id.bottomBar view or if that view is not a BottomBar.
        target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'mBottomBar'", BottomBar.class);
    }

    @Override
    public void unbind() {
        MainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBottomBar = null;
    }
}
