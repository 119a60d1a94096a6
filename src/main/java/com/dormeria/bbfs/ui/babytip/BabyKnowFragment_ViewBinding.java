/*
 * Links a BabyKnowFragment's mRecyclerView to the rv_category view inside the given root, and
 * unbind clears that link exactly once.
 */
package com.dormeria.bbfs.ui.babytip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormeria.bbfs.R;

public class BabyKnowFragment_ViewBinding implements Unbinder {
  private BabyKnowFragment target;

  @UiThread
  public BabyKnowFragment_ViewBinding(BabyKnowFragment target, View source) {
    this.target = target;

    // The lookup fails when rv_category is missing from the root view or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyKnowFragment target = this.target;
    // The target reference is nulled on the first unbind, so a second call throws instead of
    // clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
