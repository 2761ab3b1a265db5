/*
 * Assigns a CategoryHolder's four view fields by looking each id up in the source view, and unbind
 * sets them back to null.
 */
package com.pridetec.learnjapanese.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridetec.learnjapanese.R;

public class CategoryHolder_ViewBinding implements Unbinder {
  private CategoryHolder target;

  public CategoryHolder_ViewBinding(CategoryHolder target, View source) {
    this.target = target;

    // A lookup throws if the id is missing or the view has another class, naming the quoted field
    // in the message, so a layout change that drops or retypes a view fails here at bind time.
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.ivThumb, "field 'ivThumb'", ImageView.class);
  }

  @Override
  public void unbind() {
    CategoryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the null check above and throw.
    this.target = null;

    target.tvLevel = null;
    target.tvTitle = null;
    target.tvHint = null;
    target.ivThumb = null;
  }
}
