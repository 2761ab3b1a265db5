/*
 * Fills a UnitHolder's three view fields by id from the source view, and unbind sets them to null
 * once; a second unbind throws.
 */
package com.pridetec.learnjapanese.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridetec.learnjapanese.R;

public class UnitHolder_ViewBinding implements Unbinder {
  private UnitHolder target;

  public UnitHolder_ViewBinding(UnitHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class throws here, reporting the quoted field name.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UnitHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the repeated call fail.
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.mainLayout = null;
  }
}
