/*
 * Sets an EmptyBodyViewHolder's card field from the LinearLayout with id card inside a given view,
 * and clears it again on unbind. The constructor looks the view up, and unbind works once per
 * instance.
 */
package com.dormeria.bbfs.ui.collect.page.viewbinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormeria.bbfs.R;

public class EmptyItemViewBinder$EmptyBodyViewHolder_ViewBinding implements Unbinder {
  private EmptyItemViewBinder.EmptyBodyViewHolder target;

  @UiThread
  public EmptyItemViewBinder$EmptyBodyViewHolder_ViewBinding(
      EmptyItemViewBinder.EmptyBodyViewHolder target, View source) {
    this.target = target;

    // Throws if source holds no view with this id or it is not a LinearLayout; the quoted name is
    // used in that error message.
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyItemViewBinder.EmptyBodyViewHolder target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card = null;
  }
}
