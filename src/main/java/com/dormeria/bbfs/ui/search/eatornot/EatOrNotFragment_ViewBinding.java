/*
 * Butter Knife binding that fills the fragment's two view fields from the inflated layout and
 * clears them on unbind.
 */
package com.dormeria.bbfs.ui.search.eatornot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormeria.bbfs.R;

public class EatOrNotFragment_ViewBinding implements Unbinder {
  private EatOrNotFragment target;

  @UiThread
  public EatOrNotFragment_ViewBinding(EatOrNotFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has another type.
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_pages, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EatOrNotFragment target = this.target;
    // A second unbind call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlContent = null;
    target.mRecyclerView = null;
  }
}
