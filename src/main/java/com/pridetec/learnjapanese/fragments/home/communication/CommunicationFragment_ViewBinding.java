/*
 * Connects CommunicationFragment to its layout. The constructor looks up each required view by id
 * and assigns it to the matching fragment field. It also sets debounced click listeners on four
 * views, which forward to the fragment's click methods. unbind undoes this by nulling the fragment
 * fields and removing the listeners, and can run only once per instance.
 */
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

public class CommunicationFragment_ViewBinding implements Unbinder {
  private CommunicationFragment target;

  private View speakPersonView;

  private View playView;

  private View reloadView;

  /**
   * The back icon has no field in the fragment, so this is the only reference through which unbind
   * can detach its listener.
   */
  private View backView;

  /**
   * findRequiredView throws when an id is missing from source, and the description string names
   * the field or method in that error. The debouncing listener ignores a click that arrives
   * immediately after another, so a quick double tap does not fire twice.
   */
  public CommunicationFragment_ViewBinding(final CommunicationFragment target, View source) {
    this.target = target;

    View view;
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rlHeader, "field 'rlHeader'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivSpeakPerson, "field 'ivSpeakPerson' and method 'clickSpeakPerson'");
    target.ivSpeakPerson = Utils.castView(view, R.id.ivSpeakPerson, "field 'ivSpeakPerson'", ImageView.class);
    speakPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSpeakPerson(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPlay, "field 'ivPlay' and method 'clickPlay'");
    target.ivPlay = Utils.castView(view, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPlay(v);
      }
    });
    target.rvCommunication = Utils.findRequiredViewAsType(source, R.id.rvCommunication, "field 'rvCommunication'", RecyclerView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.rlDownload = Utils.findRequiredViewAsType(source, R.id.rlDownload, "field 'rlDownload'", RelativeLayout.class);
    target.npbDownload = Utils.findRequiredViewAsType(source, R.id.npbDownload, "field 'npbDownload'", NumberProgressBar.class);
    target.tvMsgDown = Utils.findRequiredViewAsType(source, R.id.tvMsgDown, "field 'tvMsgDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivReload, "field 'ivReload' and method 'clickReload'");
    target.ivReload = Utils.castView(view, R.id.ivReload, "field 'ivReload'", ImageView.class);
    reloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickReload(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommunicationFragment target = this.target;
    // target is cleared first, so a second unbind throws here instead of nulling fields again.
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

    // Removing the listeners stops the views from holding references back to the fragment after
    // unbinding.
    speakPersonView.setOnClickListener(null);
    speakPersonView = null;
    playView.setOnClickListener(null);
    playView = null;
    reloadView.setOnClickListener(null);
    reloadView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
