/*
 * Resolves the thirteen views of a ConversationHolder from one source view, left and right pairs
 * side by side, and unbind drops every reference again. The constructor runs from the holder's
 * ButterKnife.bind call; until then the holder's fields are null.
 */
package com.pridetec.learnjapanese.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridetec.learnjapanese.R;

import net.gotev.speech.ui.SpeechProgressView;

public class ConversationHolder_ViewBinding implements Unbinder {
  private ConversationHolder target;

  public ConversationHolder_ViewBinding(ConversationHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id, then checks the class; a missing id or a different
    // class throws with the quoted field name in the message, and fields assigned before the
    // failing one stay set.
    target.ivPersonLeft = Utils.findRequiredViewAsType(source, R.id.ivPersonLeft, "field 'ivPersonLeft'", ImageView.class);
    target.ivPersonRight = Utils.findRequiredViewAsType(source, R.id.ivPersonRight, "field 'ivPersonRight'", ImageView.class);
    target.llContentLeft = Utils.findRequiredViewAsType(source, R.id.llContentLeft, "field 'llContentLeft'", LinearLayout.class);
    target.llContentRight = Utils.findRequiredViewAsType(source, R.id.llContentRight, "field 'llContentRight'", LinearLayout.class);
    target.tvMsgLeft = Utils.findRequiredViewAsType(source, R.id.tvMsgLeft, "field 'tvMsgLeft'", TextView.class);
    target.tvMsgRight = Utils.findRequiredViewAsType(source, R.id.tvMsgRight, "field 'tvMsgRight'", TextView.class);
    target.tvMeanLeft = Utils.findRequiredViewAsType(source, R.id.tvMeanLeft, "field 'tvMeanLeft'", TextView.class);
    target.tvMeanRight = Utils.findRequiredViewAsType(source, R.id.tvMeanRight, "field 'tvMeanRight'", TextView.class);
    target.flActive = Utils.findRequiredViewAsType(source, R.id.layoutActive, "field 'flActive'", FrameLayout.class);
    // These two need the layout to hold SpeechProgressView instances at spvLeft and spvRight; any
    // other view class there makes this type check throw.
    target.spvLeft = Utils.findRequiredViewAsType(source, R.id.spvLeft, "field 'spvLeft'", SpeechProgressView.class);
    target.spvRight = Utils.findRequiredViewAsType(source, R.id.spvRight, "field 'spvRight'", SpeechProgressView.class);
    target.tvRecordingLeft = Utils.findRequiredViewAsType(source, R.id.tvRecordingLeft, "field 'tvRecordingLeft'", TextView.class);
    target.tvRecordingRight = Utils.findRequiredViewAsType(source, R.id.tvRecordingRight, "field 'tvRecordingRight'", TextView.class);
  }

  @Override
  public void unbind() {
    ConversationHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails at the null check above rather
    // than touching a holder already cleared.
    this.target = null;

    target.ivPersonLeft = null;
    target.ivPersonRight = null;
    target.llContentLeft = null;
    target.llContentRight = null;
    target.tvMsgLeft = null;
    target.tvMsgRight = null;
    target.tvMeanLeft = null;
    target.tvMeanRight = null;
    target.flActive = null;
    target.spvLeft = null;
    target.spvRight = null;
    target.tvRecordingLeft = null;
    target.tvRecordingRight = null;
  }
}
