/*
 * Connects FlashCardFragment's bound fields and its clickBack handler to views in the inflated
 * layout, and unbind undoes both. The constructor fills rlHeader, tvTitle and vpFlashCard and
 * hooks the ivBack click. unbind may run only once, and afterwards the fragment's view fields are
 * null again.
 */
package com.pridetec.learnjapanese.fragments.home.conversation;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridetec.learnjapanese.R;

public class FlashCardFragment_ViewBinding implements Unbinder {
  private FlashCardFragment target;

  private View ivBack;

  public FlashCardFragment_ViewBinding(final FlashCardFragment target, View source) {
    this.target = target;

    View view;
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rlHeader, "field 'rlHeader'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.vpFlashCard = Utils.findRequiredViewAsType(source, R.id.vpFlashCard, "field 'vpFlashCard'", ViewPager.class);
    // ivBack is kept so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'clickBack'");
    ivBack = view;
    // Back icon taps pass through DebouncingOnClickListener before reaching clickBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack(v);
      }
    });
  }

  @Override
  public void unbind() {
    FlashCardFragment target = this.target;
    // A second unbind throws, because target was cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlHeader = null;
    target.tvTitle = null;
    target.vpFlashCard = null;

    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
