/*
 * Looks up the tv_sequence text view of a title row, assigns it to the holder and clears it again
 * on unbind. The lookup throws if the id is missing or is not a TextView, and a second unbind
 * throws IllegalStateException.
 */
package com.dormeria.bbfs.ui.home.todaymeal.page.viewbinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormeria.bbfs.R;

public class TMTitleViewBinder$TMTitleBodyViewHolder_ViewBinding implements Unbinder {
  private TMTitleViewBinder.TMTitleBodyViewHolder target;

  @UiThread
  public TMTitleViewBinder$TMTitleBodyViewHolder_ViewBinding(TMTitleViewBinder.TMTitleBodyViewHolder target,
      View source) {
    this.target = target;

    target.tv_sequence = Utils.findRequiredViewAsType(source, R.id.tv_sequence, "field 'tv_sequence'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMTitleViewBinder.TMTitleBodyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sequence = null;
  }
}
