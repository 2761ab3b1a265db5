/*
 * Looks up the required rvApp RecyclerView in the inflated view and assigns it to
 * StoreFragment.rvApp. unbind clears that field and may run only once; a second call throws
 * IllegalStateException.
 */
package com.pridetec.learnjapanese.fragments.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridetec.learnjapanese.R;

public class StoreFragment_ViewBinding implements Unbinder {
  private StoreFragment target;

  public StoreFragment_ViewBinding(StoreFragment target, View source) {
    this.target = target;

    target.rvApp = Utils.findRequiredViewAsType(source, R.id.rvApp, "field 'rvApp'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvApp = null;
  }
}
