/*
 * Wires the five views of a dish row into the holder's fields and clears them again. The
 * constructor looks up each view by id in the row and assigns it to target. unbind later nulls
 * those fields and drops target, so it can run only once per binding.
 */
package com.dormeria.bbfs.ui.home.todaymeal.page.viewbinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormeria.bbfs.R;

public class TMDishViewBinder$TMDishBodyViewHolder_ViewBinding implements Unbinder {
  private TMDishViewBinder.TMDishBodyViewHolder target;

  @UiThread
  public TMDishViewBinder$TMDishBodyViewHolder_ViewBinding(TMDishViewBinder.TMDishBodyViewHolder target,
      View source) {
    // Kept so that unbind can reach the same holder. Once it is null, the binding counts as
    // cleared.
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another type, and the
    // quoted field name appears in that error.
    target.rl_card = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rl_card'", RelativeLayout.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", SimpleDraweeView.class);
    target.tv_bitTitle = Utils.findRequiredViewAsType(source, R.id.tv_bitTitle, "field 'tv_bitTitle'", TextView.class);
    target.tv_tip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tv_tip1'", TextView.class);
    target.tv_tip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'tv_tip2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMDishViewBinder.TMDishBodyViewHolder target = this.target;
    // A second unbind call stops here instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_card = null;
    target.iv_cover = null;
    target.tv_bitTitle = null;
    target.tv_tip1 = null;
    target.tv_tip2 = null;
  }
}
