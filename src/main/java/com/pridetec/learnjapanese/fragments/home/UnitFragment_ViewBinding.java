/*
 * Assigns UnitFragment's list and ad-container fields from a view tree and nulls them in unbind.
 * unbind can run only once, because target is cleared on the first call and a second call throws.
 * Both views are required, so a layout missing either id, or giving a view of the wrong type,
 * throws during binding.
 */
package com.pridetec.learnjapanese.fragments.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridetec.learnjapanese.R;

public class UnitFragment_ViewBinding implements Unbinder {
    private UnitFragment target;

    public UnitFragment_ViewBinding(UnitFragment target, View source) {
        this.target = target;

        target.rvUnit = Utils.findRequiredViewAsType(source, R.id.rvUnit, "field 'rvUnit'", RecyclerView.class);
        target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.adViewContainer, "field 'adViewContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        UnitFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvUnit = null;
        target.adViewContainer = null;
    }
}
