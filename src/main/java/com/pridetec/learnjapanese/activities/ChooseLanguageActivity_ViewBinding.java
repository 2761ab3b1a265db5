/*
 * Links ChooseLanguageActivity's fields and click handlers to views in its layout, and later
 * unlinks them. The constructor looks up each id under the source view and assigns rlHeader and
 * tvTitle. For ivBack, rlVi and rlEn it keeps the view and installs a listener that forwards
 * clicks to the matching activity method. unbind undoes all of this and can succeed only once per
 * binding.
 */
package com.pridetec.learnjapanese.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridetec.learnjapanese.R;

public class ChooseLanguageActivity_ViewBinding implements Unbinder {
  private ChooseLanguageActivity target;

  private View viewIvBack;

  private View viewRlVi;

  private View viewRlEn;

  public ChooseLanguageActivity_ViewBinding(ChooseLanguageActivity target) {
    // The window's decor view is the root of the whole activity, so every id in the content layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseLanguageActivity_ViewBinding(final ChooseLanguageActivity target, View source) {
    this.target = target;

    View view;
    target.rlHeader = Utils.findOptionalViewAsType(source, R.id.rlHeader, "field 'rlHeader'", RelativeLayout.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findOptionalViewAsType(source, R.id.ivBack, "method 'clickBack'", View.class);
    // The view is kept so unbind can later remove the listener installed on it.
    viewIvBack = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickBack(clickedView);
      }
    });
    view = Utils.findOptionalViewAsType(source, R.id.rlVi, "method 'clickVi'", View.class);
    viewRlVi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickVi(clickedView);
      }
    });
    view = Utils.findOptionalViewAsType(source, R.id.rlEn, "method 'clickEn'", View.class);
    viewRlEn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickEn(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseLanguageActivity target = this.target;
    // A second call finds target already cleared and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlHeader = null;
    target.tvTitle = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlVi.setOnClickListener(null);
    viewRlVi = null;
    viewRlEn.setOnClickListener(null);
    viewRlEn = null;
  }
}
