/*
 * ButterKnife binding for the baby-tip card holder. The constructor looks up the card, cover,
 * title and count views under source and assigns them to the holder, and findRequiredViewAsType
 * throws if an id is missing or the view has the wrong class. unbind then clears those fields and
 * can run only once.
 */
package com.dormeria.bbfs.ui.babytip.viewbinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormeria.bbfs.R;

public class BabyKnowItemViewBinder$BabyKnowBodyViewHolder_ViewBinding implements Unbinder {
  private BabyKnowItemViewBinder.BabyKnowBodyViewHolder target;

  @UiThread
  public BabyKnowItemViewBinder$BabyKnowBodyViewHolder_ViewBinding(
      BabyKnowItemViewBinder.BabyKnowBodyViewHolder target, View source) {
    this.target = target;

    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", SimpleDraweeView.class);
    target.bigTitle = Utils.findRequiredViewAsType(source, R.id.bigTitle, "field 'bigTitle'", TextView.class);
    target.collectNumber = Utils.findRequiredViewAsType(source, R.id.collectNumber, "field 'collectNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyKnowItemViewBinder.BabyKnowBodyViewHolder target = this.target;
    // A second unbind finds target already nulled by the first and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card = null;
    target.iv_cover = null;
    target.bigTitle = null;
    target.collectNumber = null;
  }
}
