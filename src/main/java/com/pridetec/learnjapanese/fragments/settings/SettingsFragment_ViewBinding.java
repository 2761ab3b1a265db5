/*
 * Hooks a click on the rlChangeLang view to SettingsFragment.clickChangeLang through a debouncing
 * listener, and keeps the view so that unbind can detach the listener. No fields of
 * SettingsFragment are bound here.
 */
package com.pridetec.learnjapanese.fragments.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridetec.learnjapanese.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  private View rlChangeLang;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlChangeLang, "method 'clickChangeLang'");
    rlChangeLang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickChangeLang(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    rlChangeLang.setOnClickListener(null);
    rlChangeLang = null;
  }
}
