package com.pridetec.learnjapanese.fragments.home.communication;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.pridetec.learnjapanese.R;

/**
 * Connects the fragment's fields and click handlers to views in the inflated layout. unbind
 * reverses this.
 */
public class CommunicationFragment_ViewBinding implements Unbinder {
  private CommunicationFragment target;

  /**
   * Each clickable view is kept so unbind can detach its listener later.
   */
  private View view2131230846;

  private View view2131230841;

  private View view2131230844;

  private View view2131230831;

  public CommunicationFragment_ViewBinding(final CommunicationFragment target, View source) {
    this.target = target;

    View view;
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rlHeader, "field 'rlHeader'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivSpeakPerson, "field 'ivSpeakPerson' and method 'clickSpeakPerson'");
    target.ivSpeakPerson = Utils.castView(view, R.id.ivSpeakPerson, "field 'ivSpeakPerson'", ImageView.class);
    view2131230846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSpeakPerson(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPlay, "field 'ivPlay' and method 'clickPlay'");
    target.ivPlay = Utils.castView(view, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    view2131230841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPlay(p0);
      }
    });
    target.rvCommunication = Utils.findRequiredViewAsType(source, R.id.rvCommunication, "field 'rvCommunication'", RecyclerView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.rlDownload = Utils.findRequiredViewAsType(source, R.id.rlDownload, "field 'rlDownload'", RelativeLayout.class);
    target.npbDownload = Utils.findRequiredViewAsType(source, R.id.npbDownload, "field 'npbDownload'", NumberProgressBar.class);
    target.tvMsgDown = Utils.findRequiredViewAsType(source, R.id.tvMsgDown, "field 'tvMsgDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivReload, "field 'ivReload' and method 'clickReload'");
    target.ivReload = Utils.castView(view, R.id.ivReload, "field 'ivReload'", ImageView.class);
    view2131230844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickReload(p0);
      }
    });
    // ivBack has a click handler but no field on the fragment.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'clickBack'");
    view2131230831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommunicationFragment target = this.target;
    // Bindings can be cleared only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlHeader = null;
    target.tvTitle = null;
    target.ivSpeakPerson = null;
    target.ivPlay = null;
    target.rvCommunication = null;
    target.rlContent = null;
    target.rlDownload = null;
    target.npbDownload = null;
    target.tvMsgDown = null;
    target.ivReload = null;

    // Removing the listeners releases the view's reference to the fragment through the anonymous
    // listener.
    view2131230846.setOnClickListener(null);
    view2131230846 = null;
    view2131230841.setOnClickListener(null);
    view2131230841 = null;
    view2131230844.setOnClickListener(null);
    view2131230844 = null;
    view2131230831.setOnClickListener(null);
    view2131230831 = null;
  }
}
