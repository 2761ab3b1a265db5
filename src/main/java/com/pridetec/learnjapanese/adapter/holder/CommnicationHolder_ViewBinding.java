/*
 * Resolves all thirteen views of a CommnicationHolder from the source view in the order the fields
 * are declared, then offers unbind to drop every reference. Once unbind has run, the holder's
 * fields are null and this binding cannot be used again.
 */
package com.pridetec.learnjapanese.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridetec.learnjapanese.R;

public class CommnicationHolder_ViewBinding implements Unbinder {
  private CommnicationHolder target;

  /**
   * source is the row view given to the holder's constructor; each call searches its tree for one
   * id.
   */
  public CommnicationHolder_ViewBinding(CommnicationHolder target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not the given class; the error reports the quoted
    // field name, not the id.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvRomaji = Utils.findRequiredViewAsType(source, R.id.tvRomaji, "field 'tvRomaji'", TextView.class);
    target.ivRead = Utils.findRequiredViewAsType(source, R.id.ivRead, "field 'ivRead'", ImageView.class);
    target.ivSpeakSlow = Utils.findRequiredViewAsType(source, R.id.ivSpeakSlow, "field 'ivSpeakSlow'", ImageView.class);
    target.ivSpeak = Utils.findRequiredViewAsType(source, R.id.ivSpeak, "field 'ivSpeak'", ImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
    // flActive is looked up under the id layoutActive, matching the annotation on the holder.
    target.flActive = Utils.findRequiredViewAsType(source, R.id.layoutActive, "field 'flActive'", FrameLayout.class);
    target.ivStar1 = Utils.findRequiredViewAsType(source, R.id.img_star1, "field 'ivStar1'", ImageView.class);
    target.ivStar2 = Utils.findRequiredViewAsType(source, R.id.img_star2, "field 'ivStar2'", ImageView.class);
    target.ivStar3 = Utils.findRequiredViewAsType(source, R.id.img_star3, "field 'ivStar3'", ImageView.class);
    target.ivStar4 = Utils.findRequiredViewAsType(source, R.id.img_star4, "field 'ivStar4'", ImageView.class);
    target.ivStar5 = Utils.findRequiredViewAsType(source, R.id.img_star5, "field 'ivStar5'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommnicationHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing fields means a repeated unbind fails at the check above
    // instead of clearing twice.
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.tvRomaji = null;
    target.ivRead = null;
    target.ivSpeakSlow = null;
    target.ivSpeak = null;
    target.ivMore = null;
    target.flActive = null;
    target.ivStar1 = null;
    target.ivStar2 = null;
    target.ivStar3 = null;
    target.ivStar4 = null;
    target.ivStar5 = null;
  }
}
