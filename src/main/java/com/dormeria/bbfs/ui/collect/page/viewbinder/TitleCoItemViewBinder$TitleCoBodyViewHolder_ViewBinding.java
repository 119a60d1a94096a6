/*
 * Sets a TitleCoBodyViewHolder's card field from the LinearLayout with id card inside a given
 * view, and clears it on unbind. The lookup happens once in the constructor, and unbind may be
 * called only once.
 */
package com.dormeria.bbfs.ui.collect.page.viewbinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormeria.bbfs.R;

public class TitleCoItemViewBinder$TitleCoBodyViewHolder_ViewBinding implements Unbinder {
  private TitleCoItemViewBinder.TitleCoBodyViewHolder target;

  @UiThread
  public TitleCoItemViewBinder$TitleCoBodyViewHolder_ViewBinding(
      TitleCoItemViewBinder.TitleCoBodyViewHolder target, View source) {
    this.target = target;

    // Throws when source has no view with this id or the view is not a LinearLayout; the quoted
    // field name is put in the message.
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleCoItemViewBinder.TitleCoBodyViewHolder target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card = null;
  }
}
